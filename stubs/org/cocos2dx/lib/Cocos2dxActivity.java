// Stand-in for the Cocos2d-x engine's activity (org.cocos2dx.lib.Cocos2dxActivity): there is no
// native game here. It shows a plain full-screen view where the game would draw, and what the
// Java side sends to the game is logged under one tag (TAG) and kept in `sent` for a run to read.
package org.cocos2dx.lib;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class Cocos2dxActivity extends Activity {
	public static final String TAG = "Cocos2dxEngine";
	public static final List<String> sent = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View game = new View(this);
		game.setBackgroundColor(Color.rgb(40, 52, 70));
		setContentView(game);
	}

	/** What the game would receive from the Java side. */
	public static void sendToEngine(String msg) {
		Log.i(TAG, msg);
		sent.add(msg);
	}
}
