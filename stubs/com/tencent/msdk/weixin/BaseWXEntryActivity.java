// Stand-in for MSDK's WeChat entry activity (the base class of the app's wxapi.WXEntryActivity):
// WeChat's answers would be handed on to MSDK here; the stand-in just closes.
package com.tencent.msdk.weixin;

import android.app.Activity;
import android.os.Bundle;

public class BaseWXEntryActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		finish();
	}
}
