/*
 * Static helpers that find resources by name, read assets as text or bytes, decode bytes into
 * bitmaps or drawables, scale and frame bitmaps, and log under the tag "conan". Asset and decode
 * failures come back as "" or null rather than exceptions.
 */
package com.lorvaria.conan.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class AppUtils {

	//按名字取资源id
	public static int getIdByName(Context context, String type, String name) {
		// getIdentifier returns 0 when nothing matches the name and type.
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}

	//读取assets中的文本, 没有时返回""
	public static String getFromAssets(Context context, String fileName) {
		String result = "";
		try {
			BufferedReader br = new BufferedReader(new InputStreamReader(context.getAssets().open(fileName), "UTF-8"));
			String line;
			while ((line = br.readLine()) != null) {
				// Lines are joined without separators, so a file "a\nb" reads as "ab"; a read
				// error mid-file returns the text read so far.
				result += line;
			}
			br.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return result;
	}

	//读取assets中的图片字节, 没有时返回null
	public static byte[] getPngByte(Context context, String fileName) {
		try {
			InputStream is = context.getAssets().open(fileName);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			int n;
			while ((n = is.read(buf)) != -1) {
				out.write(buf, 0, n);
			}
			is.close();
			return out.toByteArray();
		} catch (IOException e) {
			// Any IOException, including a missing asset, is logged and gives null.
			trace("no asset " + fileName);
			return null;
		}
	}

	public static Bitmap Bytes2Bitmap(byte[] b) {
		// Null or empty input returns null before decoding; decodeByteArray also returns null for
		// undecodable bytes, which both Bytes2Drawable overloads check.
		if (b == null || b.length == 0) {
			return null;
		}
		return BitmapFactory.decodeByteArray(b, 0, b.length);
	}

	public static Drawable Bytes2Drawable(byte[] b) {
		Bitmap bitmap = Bytes2Bitmap(b);
		return bitmap == null ? null : bitmap2Drawable(bitmap);
	}

	public static Drawable Bytes2Drawable(byte[] b, float scale) {
		Bitmap bitmap = Bytes2Bitmap(b);
		return bitmap == null ? null : bitmap2Drawable(scaleBitmap(bitmap, scale));
	}

	public static Drawable bitmap2Drawable(Bitmap bitmap) {
		return new BitmapDrawable(bitmap);
	}

	public static Bitmap scaleBitmap(Bitmap bitmap, float scale) {
		Matrix matrix = new Matrix();
		matrix.postScale(scale, scale);
		// Both axes are scaled by the same factor with filtering; 0.5 turns 200x100 into 100x50.
		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
	}

	//头像画在框内
	public static Bitmap mergeBitmap(Bitmap head, Bitmap frame) {
		int w = frame.getWidth(), h = frame.getHeight();
		Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(result);
		canvas.drawBitmap(frame, 0, 0, null);
		if (head != null) {
			// The head is stretched into the frame inset by a tenth on each side: a 100x80 frame
			// gives the rect 10,8,90,72.
			canvas.drawBitmap(head, null, new Rect(w / 10, h / 10, w - w / 10, h - h / 10), null);
		}
		return result;
	}

	public static void trace(String msg) {
		Log.d("conan", msg);
	}
}
