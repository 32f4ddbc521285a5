/*
 * Plays one full-screen video chosen by the launching intent, then reports back to native code
 * when the screen closes. onCreate picks the file name, and playVideo turns the two known intro
 * names into raw-resource URIs and passes the view and display size to a VideoEngine. That engine
 * calls finishVideo when playback ends or the view is touched, and onDestroy then sends a JSON
 * callback with code 20.
 */
package com.lorvaria.conan;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;

import com.lorvaria.conan.utils.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoActivity extends Activity { 
	private GHVideoView mVideoView = null;
	private boolean mTransitToTitleScreen = false;
	public boolean finishVideo = false;
	private VideoEngine mVideoEngine = null;
	
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(AppUtils.getIdByName(this, "layout", "video_activity"));
		
		Bundle extras = getIntent().getExtras();
		String filename;
		// Without extras the short intro plays and mTransitToTitleScreen stays false.
		if ( extras == null ) {
			filename = "intro_movie_short.mp4";
		} else {
			filename = extras.getString("MovieFileName");
			mTransitToTitleScreen = extras.getBoolean("TransitToTitleScreen");
		}
		
		playVideo(filename);
		
	}//end of onCreate
	
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		mVideoEngine = null;
		mVideoView = null;
		
		// Sent on every destroy, whether the video ran to the end or was skipped by a touch.
		JSONObject videoPlayCompleteCallback = new JSONObject();
		try {
			videoPlayCompleteCallback.put("code", 20);
			AppActivity.runNativeCallback2(videoPlayCompleteCallback.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * play video
	 * 
	 * @param fileName
	 *            video name
	 */
	public void playVideo(String fileName) {
		
		// Only these two names become android.resource URIs; any other string reaches the engine
		// unchanged.
		if (fileName.equals("intro_movie_short.mp4")) {
			fileName = "android.resource://" + this.getPackageName() + "/" + AppUtils.getIdByName(this, "raw", "intro_movie_short");
		} else if (fileName.equals("intro_movie_long.mp4")) {
			fileName = "android.resource://" + this.getPackageName() + "/" + AppUtils.getIdByName(this, "raw", "intro_movie_long");
		}
		
		Log.d("Video Activity File Name", fileName);
		
		mVideoView = (GHVideoView) findViewById(AppUtils.getIdByName(this, "id", "video_view"));
		Display d = getWindowManager().getDefaultDisplay();
		int width = d.getWidth();
		int height = d.getHeight();
		
		mVideoEngine = new VideoEngine(this, mVideoView, fileName, width, height);
		
			mVideoEngine.start();
	}
	
	public void finishVideo() {
		finish();
	}
	
	@Override 
	public void onPause(){
		super.onPause();
		// mVideoEngine is set by playVideo during onCreate, which runs before the first onPause or
		// onResume.
		mVideoEngine.onPause();
	}
	
	@Override 
	public void onResume(){
		super.onResume();
		mVideoEngine.onResume();
	}
}
