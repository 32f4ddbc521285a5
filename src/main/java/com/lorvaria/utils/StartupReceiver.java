/*
 * Routes alarm and system broadcasts into the running MoyoPushService. While thePush is unset it
 * only starts the service; otherwise a "pushmsg" alarm calls the hourly pushMsg, a connectivity
 * change with Wi-Fi up polls the server if "wifiTime" is over 30 minutes old, and unlocking the
 * screen does so after 75 minutes. Both polls restamp "wifiTime" first and call getSvrPush(false),
 * so no random wait is applied.
 */
package com.lorvaria.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class StartupReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {

		// That broadcast's own action is not handled in this call.
		if (MoyoPushService.thePush == null) {
			Intent serverIntent = new Intent(context, MoyoPushService.class);
			context.startService(serverIntent);

		} else {

			MoyoPushService.thePush.loginfo("BroadcastReceiver: "
					+ intent.getAction());

			if ("com.lorvaria.moyo.pushmsg".equals(intent.getAction())) {

				MoyoPushService.thePush.pushMsg();

			} else {

				if ("android.net.conn.CONNECTIVITY_CHANGE".equals(intent.getAction())) { // 判断网络连接时间

					ConnectivityManager connectivityManager = (ConnectivityManager) context
							.getSystemService(Context.CONNECTIVITY_SERVICE);
					NetworkInfo activeNetInfo = connectivityManager
							.getActiveNetworkInfo();
					if (activeNetInfo != null) {
						NetworkInfo wifi = connectivityManager
								.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
						// Checks the Wi-Fi network itself, not which network is active.
						boolean ifwifi = wifi != null && wifi.isConnectedOrConnecting();

						if (ifwifi) {
							long last = Tools.readRMSLong(MoyoPushService.thePush,
									"wifiTime");
							// Stamp at 10:00: a change at 10:31 gives 31 > 30 and polls, one at
							// 10:30 gives 30 and does not.
							if (((System.currentTimeMillis() - last) / 60000) > 30) {
								MoyoPushService.thePush.loginfo("Active Network Type : "
										+ activeNetInfo.getTypeName() + ", "
										+ ifwifi);
								Tools.saveRMSLong(MoyoPushService.thePush, "wifiTime",
										System.currentTimeMillis());
								MoyoPushService.thePush.getSvrPush(false);
							}
						}
					}

				} else { // 亮屏时，距上次超过75分钟则轮询一次
					if (Intent.ACTION_USER_PRESENT.equals(intent.getAction())) {

						long last = Tools.readRMSLong(MoyoPushService.thePush, "wifiTime");

						if (((System.currentTimeMillis() - last) / 60000) > 75) {
							MoyoPushService.thePush.loginfo("phone screen is open");
							Tools.saveRMSLong(MoyoPushService.thePush, "wifiTime",
									System.currentTimeMillis());
							MoyoPushService.thePush.getSvrPush(false);
						}
					}

				}
			}
		}
	}
}
