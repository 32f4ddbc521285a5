/*
 * Sends one statistics ping as an HTTP GET from a background AsyncTask. doInBackground calls
 * sendReport, which reads device, display, SIM and network details through the shared SdkContext
 * context. It appends these as query parameters to URL and fires the request. The response is
 * ignored and onPostExecute does nothing, so callers get no result. SystemInfo supplies the URL
 * encoding and the country code.
 */
package com.tencent.mapsdk.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * 统计上报信息线程
 *
 */
public final class ReportTask extends AsyncTask<Object, Void, Object> {
	/**
	 * 上报地址；运行与测试时指向本机的接收端
	 */
	public static String URL = "https://report.example/pingd?";
	/**
	 * 上报内容的类
	 */
	private SystemInfo systemInfo;
	private ReportTask(SystemInfo systemInfo) {
		super();
		this.systemInfo = systemInfo;
	}

	/**
	 * The byte argument is ignored; this constructor only forwards to the private one.
	 */
	ReportTask(SystemInfo systemInfo, byte b) {
		this(systemInfo);
	}

	private Void sendReport() {
		String did = "imei:"
				+ ((TelephonyManager) SdkContext.context.getSystemService(Context.TELEPHONY_SERVICE))
						.getDeviceId();
		// logid is always sent as the literal text null.
		String logInfo = "null";

		StringBuilder sb = new StringBuilder(300);
		sb.append(URL);
		sb.append("appid=").append("YOUR_APP_ID");
		sb.append("&did=").append(SystemInfo.urlEncode(did));
		sb.append("&logid=").append(logInfo);

		DisplayMetrics displayMetrics = SdkContext.context.getResources().getDisplayMetrics();
		int width = displayMetrics.widthPixels;
		int height = displayMetrics.heightPixels;
		int densityDpi = displayMetrics.densityDpi;

		sb.append("&sw=").append(width).append("&sh=").append(height).append("&dpr=").append(densityDpi);
		String appKey = AppKeys.getAppKey();
		// Values that may hold reserved characters go through SystemInfo.urlEncode, while the
		// numeric fields are appended without encoding.
		sb.append("&appk=").append(SystemInfo.urlEncode(appKey));
		sb.append("&vsn=").append(SystemInfo.urlEncode("1.1.0"));
		sb.append("&mac=").append(SystemInfo.urlEncode(((WifiManager) SdkContext.context.getSystemService(Context.WIFI_SERVICE)).getConnectionInfo().getMacAddress()));
		sb.append("&mmc=").append(SystemInfo.getMobileCountryCode()).append("&mnc=");
		String simOperator = ((TelephonyManager) SdkContext.context.getSystemService(Context.TELEPHONY_SERVICE)).getSimOperator();
		int mnc;
		// The SIM operator string is mapped to a small code: the three strings in the first test
		// give 0, the next gives 1, the third gives 2, and any other value or a null operator
		// gives -1. For example, an operator of 46001 appends mnc=1.
		if (simOperator != null) {
			if (simOperator.equals("46000") || simOperator.equals("46002")
					|| simOperator.equals("46007")) {
				mnc = 0;
			} else if (simOperator.equals("46001")) {
				mnc = 1;
			} else if (simOperator.equals("46003")) {
				mnc = 2;
			} else {
				mnc = -1;
			}
		} else {
			mnc = -1;
		}
		sb.append(mnc).append("&nwt=");

		Context context = SdkContext.context;
		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		String activeNetworkType;
		// nwt is none when there is no connectivity service or no active network, and wifi for a
		// Wi-Fi connection. For a mobile connection it is 3g, 2g or mobile depending on the
		// telephony network type, and any type not listed falls back to mobile.
		if (connectivityManager == null) {
			activeNetworkType = "none";
		} else {
			NetworkInfo networkInfo = connectivityManager
					.getActiveNetworkInfo();
			String typeName = "";
			if (networkInfo != null) {
				typeName = networkInfo.getTypeName();
			}
			if ("mobile".equalsIgnoreCase(typeName)) {
				switch (((TelephonyManager) context
						.getSystemService(Context.TELEPHONY_SERVICE))
						.getNetworkType()) {
				case TelephonyManager.NETWORK_TYPE_UMTS:
				case TelephonyManager.NETWORK_TYPE_EVDO_0:
				case TelephonyManager.NETWORK_TYPE_EVDO_A:
				case TelephonyManager.NETWORK_TYPE_HSDPA:
				case TelephonyManager.NETWORK_TYPE_HSUPA:
				case TelephonyManager.NETWORK_TYPE_HSPA:
				case TelephonyManager.NETWORK_TYPE_EVDO_B:
				case TelephonyManager.NETWORK_TYPE_LTE:
				case TelephonyManager.NETWORK_TYPE_EHRPD:
				case TelephonyManager.NETWORK_TYPE_HSPAP: {
					activeNetworkType = "3g";
					break;

				}
				case TelephonyManager.NETWORK_TYPE_GPRS:
				case TelephonyManager.NETWORK_TYPE_EDGE:
				case TelephonyManager.NETWORK_TYPE_CDMA:
				case TelephonyManager.NETWORK_TYPE_1xRTT:
				case TelephonyManager.NETWORK_TYPE_IDEN: {
					activeNetworkType = "2g";
					break;
				}
				default:
					activeNetworkType = "mobile";
					break;
				}
			} else if ("wifi".equalsIgnoreCase(typeName)) {
				activeNetworkType = "wifi";
			} else {
				activeNetworkType = "none";
			}
		}
		sb.append(activeNetworkType);

		HttpGet httpGet = new HttpGet(sb.toString());
		// Any failure, including network errors, is swallowed, and the response is never read.
		try {
			new DefaultHttpClient().execute(httpGet);
		} catch (Exception ex) {
		}
		return null;
	}

	@Override
	protected void onPostExecute(Object result) {
	}
	
	@Override
	protected Object doInBackground(Object... params) {
		return this.sendReport();
	}
}
