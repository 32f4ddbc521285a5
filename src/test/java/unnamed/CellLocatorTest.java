/*
 * Robolectric tests for CellLocator and the classes around it. They cover the device identity from
 * awaitInfo, the CellStateListener callbacks driven by the shadow TelephonyManager, the cell JSON
 * and request strings, and locate against a local LocationServiceStub. They also cover merging and
 * comparing WifiScanSet objects and the numeric and hash helpers. setUp sets operator "46000",
 * from which every snapshot gets mcc 460 and mnc 0.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.CellSignalStrengthCdma;
import android.telephony.CellSignalStrengthGsm;
import android.telephony.CellSignalStrengthLte;
import android.telephony.CellSignalStrengthNr;
import android.telephony.CellSignalStrengthTdscdma;
import android.telephony.CellSignalStrengthWcdma;
import android.telephony.NeighboringCellInfo;
import android.telephony.ServiceState;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(RobolectricTestRunner.class)
public class CellLocatorTest {
	private Context context;
	private ShadowTelephonyManager telephony;

	@Before
	public void setUp() {
		context = RuntimeEnvironment.getApplication();
		telephony = shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));
		telephony.setNetworkOperator("46000");
	}

	private static GsmCellLocation gsm(int lac, int cid) {
		GsmCellLocation location = new GsmCellLocation();
		location.setLacAndCid(lac, cid);
		return location;
	}

	/**
	 * Only the GSM part carries the given dBm; the other technologies use their default
	 * constructors.
	 */
	private static SignalStrength gsmSignal(int dbm) {
		return new SignalStrength(new CellSignalStrengthCdma(), new CellSignalStrengthGsm(dbm, 0, 0),
				new CellSignalStrengthWcdma(), new CellSignalStrengthTdscdma(), new CellSignalStrengthLte(), new CellSignalStrengthNr());
	}

	// serving cell 4113/20001 at -73 dBm, a neighbour 4113/20002 (asu 15) and one with lac 0
	private CellSnapshot cellWithNeighbours(CellLocator locator) {
		CellSnapshot cell = CellSnapshot.create(locator, gsm(4113, 20001), gsmSignal(-73));
		// The asu 15 neighbour shows up later as rss -83, that is -113 + 2*15; the neighbour with
		// lac 0 does not appear in the JSON or the request.
		cell.neighboringCells = Arrays.asList(new NeighboringCellInfo(15, "10114E22", TelephonyManager.NETWORK_TYPE_GPRS),
				new NeighboringCellInfo(20, "00004E23", TelephonyManager.NETWORK_TYPE_GPRS));
		return cell;
	}

	@Test
	public void awaitInfoGivesTheCleanedDeviceIdentity() throws Exception {
		telephony.setPhoneType(TelephonyManager.PHONE_TYPE_GSM);
		telephony.setDeviceId("351234567890123");
		telephony.setSubscriberId("460001234567890");
		telephony.setLine1Number("138 0000 0000");
		WifiInfo wifiInfo = ShadowWifiInfo.newInstance();
		shadowOf(wifiInfo).setMacAddress("02:00:00:aa:bb:cc");
		shadowOf((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifiInfo);

		DeviceInfo info = new CellLocator(context).awaitInfo();
		assertEquals("351234567890123", info.deviceId);
		assertEquals("460001234567890", info.subscriberId);
		// The line number is set, yet phoneNumber is expected to be empty.
		assertEquals("", info.phoneNumber);
		// Colons are removed and letters upper-cased: "02:00:00:aa:bb:cc" becomes "020000AABBCC".
		assertEquals("020000AABBCC", info.wifiMac);
		assertEquals(TelephonyManager.PHONE_TYPE_GSM, info.phoneType);
		assertEquals("LORVARIA-MAP-KEY-PLACEHOLDER", info.mapSdkKey);

		// Without READ_PHONE_STATE the constructor must still release its latch within 5 s, and it
		// still fills mapSdkKey.
		telephony.setReadPhoneStatePermission(false);
		CellLocator locator = new CellLocator(context);
		assertTrue(locator.latch.await(5, TimeUnit.SECONDS));
		assertEquals("LORVARIA-MAP-KEY-PLACEHOLDER", locator.info.mapSdkKey);
	}

	@Test
	public void cellStateListenerReportsCellsAndServiceState() throws Exception {
		// Cell callbacks may arrive after the setter returns, so the cell checks poll with a 5 s
		// timeout.
		final LinkedBlockingQueue<Object[]> cells = new LinkedBlockingQueue<Object[]>();
		final LinkedBlockingQueue<Integer> states = new LinkedBlockingQueue<Integer>();
		telephony.setPhoneType(TelephonyManager.PHONE_TYPE_GSM);
		telephony.setCellLocation(gsm(4113, 20001));
		ServiceState inService = new ServiceState();
		inService.setState(ServiceState.STATE_IN_SERVICE);
		telephony.setServiceState(inService);
		CellStateListener listener = new CellStateListener(new CellLocator(context), new CellStateListener.CellChangeCallback() {
			public void onCellChanged(CellSnapshot cell, boolean changed) {
				cells.add(new Object[] { cell, changed });
			}

			public void onStateChanged(int eventType, int isConnected) {
				states.add(eventType);
				states.add(isConnected);
			}
		});
		listener.start();
		telephony.setSignalStrength(gsmSignal(-73));
		// The state event and its connected flag 1 are polled without waiting, so they must
		// already be queued.
		assertEquals(Arrays.asList(12003, 1), Arrays.asList(states.poll(), states.poll()));
		Object[] first = cells.poll(5, TimeUnit.SECONDS);
		CellSnapshot cell = (CellSnapshot) first[0];
		// The first report has networkType 1 and changed false.
		assertEquals(Arrays.asList(1, 460, 0, 4113, 20001, false), Arrays.asList(cell.networkType, cell.mcc, cell.mnc, cell.lac, cell.cid, first[1]));

		// Each change is made more than two seconds after the previous report, and the test relies
		// on that gap.
		Thread.sleep(2100);
		telephony.setCellLocation(gsm(4113, 20002));
		Object[] next = cells.poll(5, TimeUnit.SECONDS);
		cell = (CellSnapshot) next[0];
		// The new cid keeps the last signal of -73 and is reported with changed true.
		assertEquals(Arrays.asList(20002, -73, true), Arrays.asList(cell.cid, cell.rss, next[1]));

		// a stronger signal is stored and reported too
		Thread.sleep(2100);
		telephony.setSignalStrength(gsmSignal(-53));
		next = cells.poll(5, TimeUnit.SECONDS);
		listener.stop();
		assertEquals(-53, ((CellSnapshot) next[0]).rss);
	}

	@Test
	public void buildsCellJsonAndRequestLeavingOutInvalidCells() {
		CellLocator locator = new CellLocator(context);
		CellSnapshot cell = cellWithNeighbours(locator);
		assertEquals("[{\"mcc\":460,\"mnc\":0,\"lac\":4113,\"cellid\":20001,\"rss\":-73},"
				+ "{\"mcc\":460,\"mnc\":0,\"lac\":4113,\"cellid\":20002,\"rss\":-83}]", CellLocator.buildCellJson(cell));
		// The fields are mcc, mnc, lac, cid and rss, then two %s fields, each filled with "0".
		assertEquals("460,0,4113,20001,-73,0,0|460,0,4113,20002,-83,0,0",
				CellLocator.buildCellRequest(cell, "%d,%d,%d,%d,%d,%s,%s", "|"));

		CdmaCellLocation cdma = new CdmaCellLocation();
		// CDMA coordinates are in quarter-seconds, 14400 per degree, so these are 30° and 120°;
		// JSON maps systemId to mnc, networkId to lac and baseStationId to cellid, and a null
		// signal gives rss 0.
		cdma.setCellLocationData(3, 14400 * 30, 14400 * 120, 13824, 12);
		CellSnapshot cdmaCell = CellSnapshot.create(locator, cdma, null);
		Locale locale = Locale.getDefault();
		// German formatting uses a decimal comma; expecting "30.000000" checks that the output
		// does not depend on the locale, and the finally block restores the default.
		Locale.setDefault(Locale.GERMANY);
		try {
			assertEquals("[{\"mcc\":460,\"mnc\":13824,\"lac\":12,\"cellid\":3,\"rss\":0,\"stationLat\":30.000000,\"stationLng\":120.000000}]",
					CellLocator.buildCellJson(cdmaCell));
		} finally {
			Locale.setDefault(locale);
		}
	}

	@Test
	public void locateReachesTheServiceOrFails() throws Exception {
		Map<String, double[]> table = new HashMap<String, double[]>();
		// Keys are "mcc,mnc,lac,cid"; the expected 39.91/116.41 is the mean of these two entries.
		table.put("460,0,4113,20001", new double[] { 39.90, 116.40 });
		table.put("460,0,4113,20002", new double[] { 39.92, 116.42 });
		LocationServiceStub service = new LocationServiceStub(table);
		LocationService.URL = service.start();
		// locate uses the static instance, which finally resets to null.
		CellLocator.instance = new CellLocator(context);
		try {
			byte[] request = CellLocator.scramble(("{\"cells\":" + CellLocator.buildCellJson(cellWithNeighbours(CellLocator.instance)) + ",\"wifis\":[]}").getBytes("UTF-8"));
			LocationResult result = CellLocator.locate("client", "key", request);
			assertEquals(39.91, result.latitude, 1e-9);
			assertEquals(116.41, result.longitude, 1e-9);

			// Cell 7/7 is not in the table, so the service reply makes locate throw
			// ServiceException.
			CellSnapshot unknown = CellSnapshot.create(CellLocator.instance, gsm(7, 7), null);
			try {
				CellLocator.locate("client", "key", CellLocator.scramble(("{\"cells\":" + CellLocator.buildCellJson(unknown) + "}").getBytes("UTF-8")));
				fail();
			} catch (ServiceException expected) {
			}

			// With no active network, locate must throw LocationException.
			shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
			try {
				CellLocator.locate("client", "key", request);
				fail();
			} catch (LocationException expected) {
			}
		} finally {
			CellLocator.instance = null;
			service.stop();
		}
	}

	private static ScanResult scan(String bssid, int level) {
		ScanResult result = new ScanResult();
		result.BSSID = bssid;
		result.level = level;
		return result;
	}

	@Test
	public void wifiScansMergeOnceAndCompareByOverlap() {
		WifiScanSet first = new WifiScanSet(Arrays.asList(scan("a", -40), scan("b", -50)), 0, 1000);
		WifiScanSet second = new WifiScanSet(Arrays.asList(scan("b", -45), scan("c", -60)), 0, 2000);
		List<ScanResult> merged = first.merge(second).getResults();
		assertEquals(3, merged.size());
		// The merge keeps three distinct BSSIDs, with the later scan's b and c ahead of a; b
		// appears only once.
		assertEquals(Arrays.asList("b", "c", "a"), Arrays.asList(merged.get(0).BSSID, merged.get(1).BSSID, merged.get(2).BSSID));

		WifiScanSet other = new WifiScanSet(Arrays.asList(scan("x", -40), scan("y", -50)), 0, 3000);
		// Sets that share a BSSID (b) do not differ; sets with none in common differ, and so does
		// null.
		assertFalse(first.differsFrom(second));
		assertTrue(first.differsFrom(other));
		assertTrue(first.differsFrom(null));
		// Two empty lists do not differ, while a non-empty list differs from an empty one.
		assertFalse(CellLocator.scansDiffer(Arrays.<ScanResult>asList(), Arrays.<ScanResult>asList()));
		assertTrue(CellLocator.scansDiffer(first.getResults(), Arrays.<ScanResult>asList()));
	}

	@Test
	public void helpers() {
		// Beijing to Shanghai is about 1068.5 km, in metres, within 1 km.
		assertEquals(1068500, CellLocator.haversineDistance(39.9042, 116.4074, 31.2304, 121.4737), 1000);
		assertEquals(2.34, CellLocator.roundTo(2.345, 2), 0);
		// NaN rounds to 0.
		assertEquals(0.0, CellLocator.roundTo(Double.NaN, 2), 0);
		// Lowercase hex of the standard MD5 digest of "abc".
		assertEquals("900150983cd24fb0d6963f7d28e17f72", CellLocator.md5("abc"));
	}
}
