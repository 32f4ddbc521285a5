/*
 * Gathers device identifiers and cell and Wi-Fi data, and turns them into request payloads for a
 * location lookup. The constructor starts a background thread that fills the shared DeviceInfo
 * from the telephony, Wi-Fi and package managers and then counts down a one-shot latch. awaitInfo
 * blocks on that latch, so callers get the filled record only after that thread finishes. Static
 * helpers check cell identities, render a serving cell and its neighbours as formatted text or a
 * JSON array, compare Wi-Fi scans, compress and scramble payloads, hash strings and compute
 * great-circle distance. System managers are fetched lazily and cached in fields.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.telephony.NeighboringCellInfo;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.InflaterInputStream;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CellLocator {
	public static CellLocator instance;

	/**
	 * Starts at one and is released once, by the constructor's thread after info is filled;
	 * awaitInfo waits on it, and the latch's happens-before rule makes the collected fields
	 * visible to waiters.
	 */
	final CountDownLatch latch;
	public final Context context;
	public final ExecutorService executor;
	public LocationManager locationManager; 
	private WifiManager wifiManager;
	private TelephonyManager telephonyManager;
	final DeviceInfo info;

	public static String nullToEmpty(String str) {
		return str != null ? str : "";
	}

	public static boolean eitherNull(Object o1, Object o2) {
		return o1 == null || o2 == null;
	}

	/**
	 * True for null and for strings made only of whitespace, such as "  ".
	 */
	public static boolean isBlank(String cs) {
		if (cs == null || cs.trim().length() == 0) {
			return true;
		}
		return false;
	}

	/**
	 * A null argument is ignored and any IOException from close is dropped.
	 */
	public static void closeQuietly(Closeable closeable) {
		if (closeable != null) {
			try {
				closeable.close();
			} catch (IOException closeException) {
			}
		}
	}

	/**
	 * True only when firstObject and every element of rest are null; a null rest array gives false
	 * even when firstObject is null, and a null firstObject with an empty rest gives true.
	 */
	public static boolean allNull(Object firstObject, Object... rest) {
		if (rest != null && firstObject == null) {
			for (Object o : rest) {
				if (o != null) {
					return false;
				}
			}

			return true;
		}

		return false;
	}

	/**
	 * Returns at once, while the identifier fields of info keep their defaults until the started
	 * thread counts the latch down, so other code reads them through awaitInfo.
	 */
	public CellLocator(Context context) {
		this.context = context;
		this.executor = Executors.newFixedThreadPool(5);
		this.latch = new CountDownLatch(1);
		this.info = new DeviceInfo(this);
		final CellLocator locator = this;
		// collects device identifiers in the background and releases the latch when done
		new Thread(new Runnable() {
			@Override
			public final void run() {
				CellLocator owner = locator;
				Context appContext = owner.context;
				DeviceInfo deviceInfo = owner.info;
				TelephonyManager telephony = owner.getTelephonyManager();
				if (telephony != null) {
					deviceInfo.phoneType = telephony.getPhoneType();
					// Without phone-state permission these getters throw SecurityException, which
					// leaves deviceId, subscriberId and phoneNumber at null; a value that fails
					// its pattern is stored as an empty string instead.
					try {
						String deviceId = telephony.getDeviceId();
						String subscriberId = telephony.getSubscriberId();
						String line1Number = telephony.getLine1Number();
						String cleanDeviceId = PatternValidator.sanitize(deviceId, PatternValidator.tokenPattern);
						String cleanSubscriberId = PatternValidator.sanitize(subscriberId, PatternValidator.subscriberIdPattern);
						String cleanPhoneNumber = PatternValidator.sanitize(line1Number, PatternValidator.phoneNumberPattern);
						deviceInfo.deviceId = cleanDeviceId;
						deviceInfo.subscriberId = cleanSubscriberId;
						deviceInfo.phoneNumber = cleanPhoneNumber;
					} catch (SecurityException e) {
					}
				}
				WifiManager wifi = owner.getWifiManager();
				if (wifi != null) {
					WifiInfo connectionInfo = wifi.getConnectionInfo();
					// Colons are stripped and letters upper-cased, so aa:bb:cc:dd:ee:ff becomes
					// AABBCCDDEEFF and fits the twelve-character macPattern; any other shape is
					// stored as empty.
					deviceInfo.wifiMac = PatternValidator.sanitize(
							nullToEmpty(connectionInfo != null ? connectionInfo.getMacAddress() : "")
									.replaceAll(":", "").toUpperCase(Locale.ENGLISH),
							PatternValidator.macPattern);
				}
				PackageManager packageManager = appContext.getPackageManager();
				String packageName = appContext.getPackageName();
				String sdkKey = null;
				// The SDK key comes from the application meta-data entry; it stays null when there
				// is no meta-data or no such entry, and becomes empty when the package cannot be
				// found.
				try {
					Bundle metaData = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA).metaData;
					if (metaData != null) {
						sdkKey = metaData.getString("TencentMapSDK");
					}
				} catch (PackageManager.NameNotFoundException e) {
					sdkKey = "";
				}
				TextUtils.isEmpty(sdkKey);
				deviceInfo.mapSdkKey = sdkKey;
				PackageInfo packageInfo;
				try {
					packageInfo = packageManager.getPackageInfo(packageName, 0);
				} catch (PackageManager.NameNotFoundException e) {
					packageInfo = new PackageInfo();
				}
				int versionCode = packageInfo.versionCode;
				String versionName = packageInfo.versionName;
				// Must remain the last step: every caller of awaitInfo stays blocked until this
				// count-down runs.
				owner.latch.countDown();
			}
		}).start();
	}

	/**
	 * Fetched on the first call and cached; callers such as CellStateListener treat a null result
	 * as no telephony.
	 */
	public final TelephonyManager getTelephonyManager() {
		if (telephonyManager == null) {
			telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		}

		return telephonyManager;
	}

	// deflates the input, swaps xor-masked neighbouring blocks and prefixes the length in a shuffled byte order
	public static byte[] scramble(byte[] input) {
		// A null input or a deflate failure yields null here, and reading its length on the next
		// line then throws NullPointerException.
		input = deflate(input);
		final int length = input.length;
		byte[] swapped = new byte[length];
		System.arraycopy(input, 0, swapped, 0, length);

		// The block size is 7 to 11 and depends on the length. For a 23-byte deflated payload, 23
		// % 5 = 3 gives incr 10. Bytes 0-9 then trade places with bytes 10-19, each xored with
		// mask 0. The last 3 bytes stay as they are, because the loop needs a full pair of blocks
		// with room left after it.
		final int incr = 7 + length % 5;
		for (int i = 0; i + (incr << 1) < swapped.length; i += incr << 1) {
			byte mask = (byte) i;

			for (int j = 0; j < incr; j++) {
				byte b1 = swapped[(i + j)];
				swapped[(i + j)] = ((byte) (swapped[(i + incr + j)] ^ mask));
				swapped[(i + incr + j)] = ((byte) (b1 ^ mask));
			}
		}

		// The header carries the deflated length in four bytes in the order bits 8-15, 24-31,
		// 16-23, 0-7; a length of 300 (0x012C) becomes 01 00 00 2C.
		byte[] output = new byte[swapped.length + 4];

		output[0] = (byte) (length >> 8);
		output[1] = (byte) (length >> 24);
		output[2] = (byte) (length >> 16);
		output[3] = (byte) length;
		System.arraycopy(swapped, 0, output, 4, length);

		return output;
	}

	public final WifiManager getWifiManager() {
		if (wifiManager == null) {
			wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
		}

		return wifiManager;
	}

	/**
	 * A null snapshot is invalid; otherwise the snapshot's type and identity fields go to
	 * isValidCell.
	 */
	public static boolean isValidCellSnapshot(CellSnapshot cell) {
		if (cell == null) {
			return false;
		}

		return isValidCell(cell.networkType, cell.mcc, cell.mnc, cell.lac, cell.cid);
	}

	/**
	 * A negative mcc or mnc fails for every type. CDMA accepts zeros, needs lac and cellId within
	 * 0..65535, and rejects only the all-zero mnc, lac and cellId combination. Other types need
	 * lac strictly between 0 and 65535 and a positive cellId that is none of the listed excluded
	 * values. For example, a CDMA cell with lac 0 and cellId 5 passes, while the same values on
	 * GSM fail.
	 */
	private static boolean isValidCell(int networkType, int mcc, int mnc, int lac, int cellId) {
		boolean isCDMA = isCdma(networkType);
		if (isCDMA) {
			if ((mcc >= 0) && (mnc >= 0)) {
				if ((lac >= 0) && lac <= 65535) {
					if ((cellId >= 0) && cellId <= 65535) {
						if ((mnc == 0) && (lac == 0) && (cellId == 0)) {
							return false;
						}
						return true;
					}

					// invalid cellid
					return false;
				}
				// invalid lac
				return false;
			}

			// invalid mcc or mnc
			return false;
		}

		if ((mcc >= 0) && (mnc >= 0)) {
			if ((lac > 0) && (lac < 65535)) {
				if ((cellId != 0xfffffff) && (cellId != 0x7fffffff) && (cellId != 50594049) && (cellId != 65535) && (cellId > 0)) {
					if ((cellId == 65535) || (cellId <= 0)) {
						return false;
					}
				} else {
					// invalid cellid
					return false;
				}
			} else {
				return false;
			}
			return true;
		}

		// invalid mcc or mnc
		return false;
	}

	/**
	 * If the wait is interrupted, the interrupt flag is restored and info is returned even though
	 * it may still be unfilled.
	 */
	public final DeviceInfo awaitInfo() {
		try {
			latch.await();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		return this.info;
	}

	// returns true when the two scans differ noticeably
	public static boolean scansDiffer(List<ScanResult> firstList, List<ScanResult> secondList) {
		// Either list null counts as different, both empty as the same, and exactly one empty as
		// different.
		if ((firstList == null) || (secondList == null)) {
			return true;
		}

		int firstSize = firstList.size();
		int secondSize = secondList.size();
		if ((firstSize == 0) && (secondSize == 0)) {
			return false;
		}

		if ((firstSize == 0) || (secondSize == 0)) {
			return true;
		}

		int total = firstSize + secondSize;
		int matches = 0;
		if (!eitherNull(firstList, secondList) && (firstList.size() != 0) && (secondList.size() != 0)) {
			List<ScanResult> larger;
			List<ScanResult> smaller;
			if (firstList.size() > secondList.size()) {
				larger = firstList;
				smaller = secondList;
			} else {
				larger = secondList;
				smaller = firstList;
			}

			// Counts entries of the smaller list whose BSSID also appears in the larger one, at
			// most once per smaller entry.
			for (ScanResult smallerResult : smaller) {
				for (ScanResult largerResult : larger) {
					if (largerResult.BSSID.equals(smallerResult.BSSID)) {
						matches++;
						break;
					}
				}
			}
		}
		new StringBuilder("k=").append(matches).append(",f=").append(total);
		// The scans count as the same when twice the matches reach half the combined size, that is
		// matches >= total / 4; with 8 and 12 results (total 20), 5 shared BSSIDs give 10 >= 10,
		// so the method returns false.
		if ((matches << 1) >= total * 0.5D)
			return false;
		return true;
	}

	/**
	 * Rounds half-down at the given scale, so 1.2345 with scale 3 gives 1.234 and 1.2346 gives
	 * 1.235; NaN and infinite values make BigDecimal.valueOf throw, and the catch then returns
	 * 0.0.
	 */
	public static double roundTo(double value, int scale) {
		double d;
		try {
			BigDecimal rounded = BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_DOWN);
			if (!Double.isNaN(value)) {
				d = rounded.doubleValue();
				return d;
			}
		} catch (Exception e) {
		}
		d = 0.0D;
		return d;
	}

	public static boolean isGsm(int type) {
		if (type == TelephonyManager.PHONE_TYPE_GSM) {
			return true;
		}
		return false;
	}

	public static boolean isCdma(int type) {
		if (type == TelephonyManager.PHONE_TYPE_CDMA) {
			return true;
		}
		return false;
	}

	/**
	 * Produces the lowercase hex MD5 of text's bytes in the platform default charset. Or-ing each
	 * byte with 0x100 and dropping the first character keeps leading zeros, so 0x0a prints as
	 * "0a". If hashing fails, the text is returned unchanged; a null text also ends there, because
	 * its NullPointerException is caught.
	 */
	public static String md5(String text) {
		String str;
		try {
			MessageDigest digest = MessageDigest.getInstance("MD5");
			digest.update(text.getBytes());
			byte[] hash = digest.digest();
			StringBuilder hex = new StringBuilder();

			for (byte b : hash) {
				hex.append(Integer.toHexString((b & 0xff) | 0x100).substring(1));
			}

			str = hex.toString();
			return str;
		} catch (Exception e) {
		}
		str = text;
		return str;
	}

	/**
	 * Throws LocationException without calling LocationService when ServiceChecker.isAvailable is
	 * false; otherwise it returns the service's result and rethrows its exceptions unchanged.
	 */
	public static LocationResult locate(String client, String key, byte[] requestData) throws LocationException, ServiceException, Exception {
		if (!ServiceChecker.isAvailable())
			throw new LocationException();
		try {
			LocationResult result = LocationService.request(client, key, requestData);
			return result;
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * A null cell gives an empty string. Otherwise the valid serving cell, then each valid
	 * neighbour, is formatted with cellFormat, and the list goes to a RequestFormatter built from
	 * separator. Neighbours reuse the serving cell's type, mcc and mnc and have no station
	 * position. Their RSSI is converted as 2*rssi-113, so 20 becomes -73.
	 */
	public static String buildCellRequest(CellSnapshot cell, String cellFormat, String separator) {
		String result;
		if (cell == null) {
			result = "";
		} else {
			ArrayList<String> cells = new ArrayList<String>();
			int mcc = cell.mcc;
			int mnc = cell.mnc;
			boolean valid = isValidCell(cell.networkType, mcc, mnc, cell.lac, cell.cid);
			if (valid) {
				String cellStr = formatCellRequest(mcc, mnc, cell.lac, cell.cid, cell.rss, cell.stationLat, cell.stationLng, cellFormat);
				cells.add(cellStr);
			}

			List<NeighboringCellInfo> neighbouringCells = cell.neighboringCells;
			if (neighbouringCells != null) {
				Iterator<NeighboringCellInfo> iterator = neighbouringCells.iterator();
				while (iterator.hasNext()) {
					NeighboringCellInfo neighborInfo = iterator.next();
					int lac = neighborInfo.getLac();
					int cid = neighborInfo.getCid();
					boolean neighborValid = isValidCell(cell.networkType, mcc, mnc, lac, cid);
					if (neighborValid) {
						String neighbor = formatCellRequest(mcc, mnc, lac, cid, (neighborInfo.getRssi() << 1) - 113, Integer.MAX_VALUE, Integer.MAX_VALUE, cellFormat);
						cells.add(neighbor);
					}
				}
			}
			RequestFormatter formatter = RequestFormatter.of(separator);
			result = formatter.format(cells);
		}
		return result;
	}

	/**
	 * A null cell gives "[]". Otherwise the result is a JSON array text of the same cells that
	 * buildCellRequest keeps. counter decides when a comma is needed, so skipped invalid entries
	 * never leave a stray separator.
	 */
	public static String buildCellJson(CellSnapshot cell) {
		String result;
		if (cell == null) {
			result = "[]";
		} else {
			List<NeighboringCellInfo> neighbouringCells = cell.neighboringCells;
			StringBuilder resultBuilder = new StringBuilder();
			int counter = 0;
			resultBuilder.append("[");
			int mcc = cell.mcc;
			int mnc = cell.mnc;
			boolean isValidCell = isValidCell(cell.networkType, mcc, mnc, cell.lac, cell.cid);
			if (isValidCell) {
				String cellJson = toCellJson(mcc, mnc, cell.lac, cell.cid, cell.rss, cell.stationLat, cell.stationLng);
				resultBuilder.append(cellJson);
				counter++;
			} else {
				new StringBuilder("illeagal!! gsm=").append(isGsm(cell.networkType)).append(", lac=").append(cell.lac).append(", cid=").append(cell.cid).append(", mcc=").append(cell.mcc)
						.append(", mnc=").append(cell.mnc);
			}

			if (neighbouringCells != null) {
				try {
					// getLac is called through reflection. Any exception in this block stops
					// adding neighbours but keeps the ones already appended, and the array is
					// still closed below.
					Class cls = Class.forName("android.telephony.NeighboringCellInfo");
					Method lacMethod = cls.getMethod("getLac");
					for (NeighboringCellInfo neighbouringCellInfo : neighbouringCells) {
						int lac = Integer.parseInt(lacMethod.invoke(neighbouringCellInfo).toString());
						int cid = neighbouringCellInfo.getCid();
						isValidCell = isValidCell(cell.networkType, mcc, mnc, lac, neighbouringCellInfo.getCid());
						if (isValidCell) {
							if (counter > 0) {
								resultBuilder.append(",");
							}

							int rssi = (neighbouringCellInfo.getRssi() << 1) - 113;
							String str = toCellJson(mcc, mnc, lac, cid, rssi, Integer.MAX_VALUE, Integer.MAX_VALUE);
							resultBuilder.append(str);
							counter++;
						} else {
							new StringBuilder("illeagal neighboringCell!! gsm=")
									.append(isGsm(cell.networkType)).append(", lac=")
									.append(lac).append(", cid=")
									.append(cid).append(", mcc=")
									.append(cell.mcc).append(", mnc=")
									.append(cell.mnc);
						}
					}
				} catch (Exception e) {
				}
			}
			resultBuilder.append("]");
			result = resultBuilder.toString();
		}
		return result;
	}

	/**
	 * Station coordinates are divided by 14400 and printed with six decimals, so 1440000 becomes
	 * "100.000000". Integer.MAX_VALUE marks an unknown coordinate and prints as "0".
	 * Locale.ENGLISH keeps the decimal separator a dot.
	 */
	private static String formatCellRequest(int mcc, int mnc, int lac, int cid, int rss,
			int lat, int lng, String format) {
		Locale locale = Locale.ENGLISH;
		String latStr = lat != Integer.MAX_VALUE ? String.format(locale, "%.6f", Float.valueOf(lat / 14400.0F)) : "0";
		String lngStr = lng != Integer.MAX_VALUE ? String.format(locale, "%.6f", Float.valueOf(lng / 14400.0F)) : "0";
		return RequestFormatter.of(format)
				.format(Integer.valueOf(mcc), Integer.valueOf(mnc), Integer.valueOf(lac), Integer.valueOf(cid), Integer.valueOf(rss), latStr, lngStr);
	}

	/**
	 * The station fields appear only when both coordinates differ from Integer.MAX_VALUE, scaled
	 * as in formatCellRequest.
	 */
	private static String toCellJson(int mcc, int mnc, int lac, int cid, int rss, int lat, int lon) {
		StringBuilder sb = new StringBuilder();
		sb.append("{");
		sb.append("\"mcc\":");
		sb.append(mcc);
		sb.append(",\"mnc\":");
		sb.append(mnc);
		sb.append(",\"lac\":");
		sb.append(lac);
		sb.append(",\"cellid\":");
		sb.append(cid);
		sb.append(",\"rss\":");
		sb.append(rss);
		if ((lat != Integer.MAX_VALUE) && (lon != Integer.MAX_VALUE)) {
			sb.append(",\"stationLat\":");
			float lat2 = lat / 14400.0F;
			String latStr = String.format(Locale.ENGLISH, "%.6f", lat2);
			sb.append(latStr);
			sb.append(",\"stationLng\":");
			float lon2 = lon / 14400.0F;
			String lonStr = String.format(Locale.ENGLISH, "%.6f", lon2);
			sb.append(lonStr);
		}
		sb.append("}");
		return sb.toString();
	}

	/**
	 * Compresses with DeflaterOutputStream, which writes zlib-wrapped output; null input or any
	 * stream error gives null.
	 */
	public static byte[] deflate(byte[] data) {
		byte[] result = null;
		if (data == null) {
		} else {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			DeflaterOutputStream deflater = new DeflaterOutputStream(out);
			try {
				deflater.write(data, 0, data.length);
				// finish writes the remaining compressed data and trailer, so that toByteArray
				// holds a complete stream.
				deflater.finish();
				deflater.flush();
				deflater.close();
				byte[] compressed = out.toByteArray();
				result = compressed;
			} catch (Exception e) {
			}
		}
		return result;
	}

	/**
	 * Null input or corrupt data gives null, and an empty stream gives an empty array. Each chunk
	 * of up to 1024 bytes reallocates result to the exact running total, so n output bytes cost
	 * about n/1024 copies of the growing array.
	 */
	public static byte[] inflate(byte[] data) {
		byte[] result = null;
		if (data == null) {
		} else {
			ByteArrayInputStream input = new ByteArrayInputStream(data);
			InflaterInputStream inflater = new InflaterInputStream(input);
			result = new byte[0];
			byte[] buffer = new byte[1024];
			int total = 0;
			try {
				for (;;) {
					int count = inflater.read(buffer);
					if (count > 0) {
						total += count;
						byte[] grown = new byte[total];
						System.arraycopy(result, 0, grown, 0, result.length);
						System.arraycopy(buffer, 0, grown, result.length, count);
						result = grown;
					}
					// read returns -1 at the end of the stream, and a read of zero also ends the
					// loop.
					if (count <= 0)
						break;
				}
			} catch (Exception e) {
				closeQuietly(inflater);
				return null;
			}
			try {
				input.close();
				inflater.close();
			} catch (IOException e) {
				result = null;
			}
		}
		return result;
	}

	/**
	 * True when data parses as a JSON object and either contains the text "latitude" anywhere (a
	 * plain substring test) or has a non-empty cells or wifis array. Null or unparsable input
	 * gives false.
	 */
	public static boolean hasCellData(String data) {
		boolean hasData = false;

		try {
			JSONObject json = new JSONObject(data);
			int hasLatitude = data.contains("latitude") ? 1 : 0;
			JSONArray cellsJsonArray = json.optJSONArray("cells");
			int hasCells = cellsJsonArray != null && cellsJsonArray.length() > 0 ? 1 : 0;
			JSONArray wifisJsonArray = json.optJSONArray("wifis");
			int hasWifis = wifisJsonArray != null && wifisJsonArray.length() > 0 ? 1 : 0;

			if (hasLatitude != 0 || hasCells != 0 || hasWifis != 0) {
				hasData = true;
			}
		} catch (Exception e) {
		}

		return hasData;
	}

	private static double toRadians(double degrees) {
		return Math.PI * degrees / 180.0D;
	}

	/**
	 * Returns metres along a great circle with a radius of 6378.137 km. The kilometre value is
	 * rounded to four decimals before scaling, so results are multiples of 0.1 m; one degree of
	 * longitude at the equator gives about 111319.5.
	 */
	public static double haversineDistance(double lat1, double lng1, double lat2, double lng2) {
		double latRadians1 = toRadians(lat1);
		double latRadians2 = toRadians(lat2);
		double latRadiansDiff = latRadians1 - latRadians2;
		double lngRadiansDiff = toRadians(lng1) - toRadians(lng2);
		double haversine = Math.pow(Math.sin(latRadiansDiff / 2.0D), 2.0D) + Math.cos(latRadians1) * Math.cos(latRadians2) * Math.pow(Math.sin(lngRadiansDiff / 2.0D), 2.0D);
		double earthRadius = 6378.137D;
		double centralAngle = 2.0D * Math.asin(Math.sqrt(haversine));
		double distance = Math.round(centralAngle * earthRadius * 10000.0D) / 10000.0D;
		double result = distance * 1000.0D;
		return result;
	}
}
