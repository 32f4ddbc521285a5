// Stand-in for the 360 game SDK's entry point (sign-in and billing), written from SDK360Channel's
// calls: it opens the SDK screen with the caller's intent and answers, on the main thread, in the
// JSON shapes the caller parses. Sign-in gives a new access token (an authorization code
// when the intent's response_type asks for "code"); pay answers unpaid unless a
// test sets paid; anti-addiction answers 2 (adult) once the user did real-name registration, else 0.
package com.qihoo.gamecenter.sdk.matrix;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class Matrix {
	/** Only tests set this. */
	public static boolean paid = false;
	private static Set<String> realNamed = new HashSet<String>();

	public static void init(Activity activity) {
		Log.i("Matrix", "init " + activity.getClass().getName());
	}

	public static void execute(Context context, Intent intent, IDispatcherCallback callback) {
		invokeActivity(context, intent, callback);
	}

	public static void invokeActivity(Context context, Intent intent, final IDispatcherCallback callback) {
		context.startActivity(intent);
		final String answer = answer(intent);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				callback.onFinished(answer);
			}
		});
	}

	private static String answer(Intent intent) {
		String user = intent.getStringExtra("qihoo_user_id");
		switch (intent.getIntExtra("function_code", 0)) {
		case 257:
		case 258:
			if ("code".equals(intent.getStringExtra("response_type"))) {
				return "{\"errno\":0,\"data\":{\"code\":\"" + UUID.randomUUID().toString().replace("-", "") + "\"}}";
			}
			return "{\"errno\":0,\"data\":{\"access_token\":\"" + UUID.randomUUID().toString().replace("-", "") + "\"}}";
		case 1025:
			return paid ? "{\"error_code\":0,\"error_msg\":\"支付成功\"}" : "{\"error_code\":-1,\"error_msg\":\"未支付\"}";
		case 2050:
			return "{\"which\":1}";
		case 2052:
			return "{\"error_code\":0,\"content\":{\"ret\":[{\"status\":" + (realNamed.contains(user) ? 2 : 0) + "}]}}";
		case 260:
			realNamed.add(user);
		default:
			return "{\"error_code\":0}";
		}
	}

	public static void destroy(Context context) {
		Log.i("Matrix", "destroy");
	}
}
