/*
 * Static SDK helpers for device details, the app version code, main-thread toasts and a
 * maintenance dialog, a network check, reading assets and external-storage files, and PNG
 * encoding. The readers catch every exception and return "", so "" stands for both an empty and an
 * unreadable file. The UI helpers post to the main looper, so callers on any thread can use them.
 */
package com.lorvaria.platform;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.widget.Toast;

import com.lorvaria.interfaces.OnMoyoProcessListener;
import com.lorvaria.sdk.GameSDK;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * SDK的工具方法
 */
public class UtilsMoyo {
	/**
	 * Stays 0 until setVersionCode succeeds, and also when the package lookup fails.
	 */
	public static int verCode = 0;

	public static void setVersionCode(Context context) {
		try {
			verCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}

	public static String getUA() {
		return Build.MODEL;
	}

	public static String getSize(Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		// Size in physical pixels, e.g. "1080x1920".
		return dm.widthPixels + "x" + dm.heightPixels;
	}

	public static String getImei(Context context) {
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		return tm.getDeviceId();
	}

	/** 可在任意线程调用 */
	public static void showToast(final Context context, final String msg) {
		// Posting to the main looper lets background threads show the toast.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
			}
		});
	}

	/** 服务器维护提示，可在任意线程调用；点确定后回调 MAINTENANCE */
	public static void showMaintenance(final Context context, final String msg,
			final OnMoyoProcessListener listener) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				new AlertDialog.Builder(context).setMessage(msg).setCancelable(false)
						.setPositiveButton("确定", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								// The dialog cannot be cancelled, so only the button leads to this
								// callback, which passes null data.
								listener.callback(GameSDK.Const.MAINTENANCE, null);
							}
						}).show();
			}
		});
	}

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		// No active network gives null, reported as false.
		return info != null && info.isConnected();
	}

	/** 读取assets中的文件，不存在时返回"" */
	public static String getFromAssets(Context context, String fileName) {
		try {
			return new String(readAll(context.getAssets().open(fileName)), "UTF-8");
		} catch (Exception e) {
			return "";
		}
	}

	/** 读取assets中文件的第line行，不存在时返回"" */
	public static String getFromAssets(Context context, int line, String fileName) {
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(fileName), "UTF-8"));
			String text = "";
			for (int i = 0; i < line && text != null; i++) {
				text = reader.readLine();
			}
			reader.close();
			return text == null ? "" : text;
		} catch (Exception e) {
			return "";
		}
	}

	/** 读取SD卡根目录下的文件，不存在时返回"" */
	public static String readToSDCard(String fileName) {
		try {
			// The name is resolved against the external storage root, not the app's own directory.
			return new String(readAll(new FileInputStream(new File(Environment.getExternalStorageDirectory(), fileName))), "UTF-8");
		} catch (Exception e) {
			return "";
		}
	}

	public static void saveToSDCard(String fileName, String text) {
		try {
			// Creates or overwrites the whole file; errors are only printed.
			FileOutputStream out = new FileOutputStream(new File(Environment.getExternalStorageDirectory(), fileName));
			out.write(text.getBytes("UTF-8"));
			out.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
		if (needRecycle) {
			// Recycling happens after compression, so the bytes stay valid but the bitmap can no
			// longer be drawn.
			bmp.recycle();
		}
		return out.toByteArray();
	}

	private static byte[] readAll(InputStream in) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		int n;
		// Reads in 4 KB chunks until read returns -1 (or 0), then closes the stream.
		while ((n = in.read(buf)) > 0) {
			out.write(buf, 0, n);
		}
		in.close();
		return out.toByteArray();
	}
}
