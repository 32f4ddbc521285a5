package unnamed;

import android.telephony.CellLocation;
import android.telephony.NeighboringCellInfo;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;

import java.util.List;

// 某一时刻的服务小区: networkType 用电话类型的代码(1 GSM, 2 CDMA); CDMA 时 mnc 为系统号, lac 为网络号,
// cid 为基站号, stationLat/stationLng 为基站坐标(四分之一秒, 未知时为 Integer.MAX_VALUE)
public final class CellSnapshot {
	public int networkType;
	public int mcc = -1;
	public int mnc = -1;
	public int lac;
	public int cid;
	public int rss;
	public int stationLat = Integer.MAX_VALUE;
	public int stationLng = Integer.MAX_VALUE;
	public List<NeighboringCellInfo> neighboringCells;

	private CellSnapshot() {
	}

	// location 既非 GSM 亦非 CDMA 时返回 null; strength 可为 null(rss 则为 0)
	public static CellSnapshot create(CellLocator locator, CellLocation location, SignalStrength strength) {
		CellSnapshot cell = new CellSnapshot();
		String operator = CellLocator.nullToEmpty(locator.getTelephonyManager().getNetworkOperator());
		try {
			cell.mcc = Integer.parseInt(operator.substring(0, 3));
			cell.mnc = Integer.parseInt(operator.substring(3));
		} catch (Exception e) {
		}
		if (location instanceof GsmCellLocation) {
			GsmCellLocation gsm = (GsmCellLocation) location;
			cell.networkType = TelephonyManager.PHONE_TYPE_GSM;
			cell.lac = gsm.getLac();
			cell.cid = gsm.getCid();
			if (strength != null) {
				cell.rss = (strength.getGsmSignalStrength() << 1) - 113;
			}
		} else if (location instanceof CdmaCellLocation) {
			CdmaCellLocation cdma = (CdmaCellLocation) location;
			cell.networkType = TelephonyManager.PHONE_TYPE_CDMA;
			cell.mnc = cdma.getSystemId();
			cell.lac = cdma.getNetworkId();
			cell.cid = cdma.getBaseStationId();
			cell.stationLat = cdma.getBaseStationLatitude();
			cell.stationLng = cdma.getBaseStationLongitude();
			if (strength != null) {
				cell.rss = strength.getCdmaDbm();
			}
		} else {
			return null;
		}
		return cell;
	}
}
