// Stand-in for the 360 game SDK's screen (sign-in, pay, quit, settings...). The stand-in has no
// user to answer it: Matrix answers in the SDK's place, and the screen closes.
package com.qihoo.gamecenter.sdk.activity;

import android.app.Activity;
import android.os.Bundle;

public class ContainerActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		finish();
	}
}
