package unnamed;

import android.telephony.CellLocation;
import android.telephony.NeighboringCellInfo;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;

import java.util.List;

// The serving cell at one moment: networkType is the phone type code (1 GSM, 2 CDMA); on CDMA mnc is the
// system id, lac the network id, cid the base station id, and stationLat/stationLng the station's position
// (quarter seconds, Integer.MAX_VALUE when unknown)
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

	// null when location is neither GSM nor CDMA; strength may be null (rss is then 0)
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
