// Stand-in for the old WeChat SDK's factory. The WeChat app it stands for is installed and
// supports Moments; sendReq logs (tag "WXAPI") what WeChat would get.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;

public class WXAPIFactory {
	public static IWXAPI createWXAPI(Context context, String appId) {
		return new IWXAPI() {
			public boolean registerApp(String appId) {
				Log.i("WXAPI", "registerApp " + appId);
				return true;
			}

			public boolean isWXAppInstalled() {
				return true;
			}

			public boolean isWXAppSupportAPI() {
				return true;
			}

			public int getWXAppSupportAPI() {
				return 0x21020001;
			}

			public boolean sendReq(SendMessageToWX.Req req) {
				Bitmap thumb = BitmapFactory.decodeByteArray(req.message.thumbData, 0, req.message.thumbData.length);
				Log.i("WXAPI", "sendReq " + req.transaction + " scene " + req.scene + " "
						+ req.message.mediaObject.getClass().getSimpleName() + " thumb "
						+ thumb.getWidth() + "x" + thumb.getHeight());
				return true;
			}
		};
	}
}
