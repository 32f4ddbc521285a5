package com.lorvaria.conan;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

public class VideoEngine implements MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener, View.OnTouchListener {

	private static final String TAG = "VideoEngine";
	GHVideoView mVideoView;
	boolean mIsPaused = false;
	Class<?> mNextClass = null;
	AppActivity mCallerClass = null;
	boolean mIsPreActivityFinished = false;
	Activity mActivity;
	int mLastPosition = 0;
	boolean mIsPrepared = false;
	
	private int mForceHeight = 0;
	private int mForceWidth = 0;
	String mFileName;

	/**
	 * @param activity
	 *            the activity which starts the video
	 * @param nextClass
	 *            the next class will be started
	 * @param isFinishPreActivity
	 *            whether or not needed to finish activity
	 * @param videoview
	 *            the view which is used to play video
	 * @param filename
	 *            video path
	 */
	public VideoEngine(Activity activity, Class<?> nextClass, boolean isFinishPreActivity, GHVideoView videoview,
			String filename, int width, int height) {
		mActivity = activity;
		mNextClass = nextClass;
		mIsPreActivityFinished = isFinishPreActivity;
		mVideoView = videoview;
		mVideoView.setOnCompletionListener(this);
		mVideoView.setOnPreparedListener(this);
		mFileName = filename;

		// 重新设置当前的音乐音量
		AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
		
		int nowVolume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, nowVolume, 0);
		
		mForceWidth = width;
		mForceHeight = height;
		mIsPrepared = true;
	}

	/**
	 * @param activity
	 *            the activity which starts the video
	 * @param videoview
	 *            the view which is used to play video
	 * @param splashLayout
	 *            not used
	 * @param filename
	 *            video path
	 */
	public VideoEngine(Activity activity, GHVideoView videoview, LinearLayout splashLayout, String filename, int width, int height) {
		mActivity = activity;
		mVideoView = videoview;
		mVideoView.setOnCompletionListener(this);
		mVideoView.setOnPreparedListener(this);
		mVideoView.setOnTouchListener(this);
		mFileName = filename;

		// 重新设置当前的音乐音量
		AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
		int nowVolume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, nowVolume, 0);

		mForceWidth = width;
		mForceHeight = height;
		mIsPrepared = true;
	}

	/**
	 * @param activity
	 *            the activity which starts the video
	 * @param videoview
	 *            the view which is used to play video
	 * @param filename
	 *            video path
	 */
	public VideoEngine(Activity activity, GHVideoView videoview, String filename, int width, int height) {
		mVideoView = videoview;
		mActivity = activity;
		mVideoView.setOnCompletionListener(this);
		mVideoView.setOnPreparedListener(this);
		mVideoView.setOnTouchListener(this);

		mFileName = filename;
		mForceWidth = width;
		mForceHeight = height;
		mIsPrepared = true;
	}

	public void start() {
		Uri uri = Uri.parse(mFileName);
		mVideoView.setVideoURI(uri);
		mVideoView.setDimensions(mForceWidth, mForceHeight);
	}

	/**
	 * 播放完毕回调
	 */
	@Override
	public void onCompletion(MediaPlayer mp) {
		((VideoActivity) this.mActivity).finishVideo();
	}

	public void onLowMemory() {
		Log.e("onLowMemory", "lowMemory at VideoEngine");
	}

	public void onPause() {
		if (mIsPrepared) {
			if (!mIsPaused) {
				mVideoView.pause();
				mIsPaused = true;
			}
		}
	}

	public void onResume() {
		if (mIsPrepared) {
			if (mIsPaused) {
				mVideoView.start();
				mIsPaused = false;
			}
		}
	}

	public boolean getPausedStatus() {
		return mIsPaused;
	}

	public void setPausedStatus(boolean isPaused) {
		mIsPaused = isPaused;
	}

	public void onDestroy() {
		Log.w("VideoEngine", "On Destroy called");
		if (mVideoView != null) {
			if (mVideoView.isPlaying()) {
				mVideoView.stopPlayback();
			}
			mVideoView = null;
			mActivity = null;
			mNextClass = null;
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		Log.i("Video Engine", "TOUCHED");
		if (mVideoView.isPlaying()) {
			mVideoView.stopPlayback();
		}
		((VideoActivity) this.mActivity).finishVideo();
		return false;
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		mp.start();
		mIsPaused = false;
	}
}
