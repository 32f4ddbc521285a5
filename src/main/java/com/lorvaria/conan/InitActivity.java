/*
 * Launch screen that reads a channel id from a bundled asset and stores the app name, appid and
 * channel for the push service. It then starts that service and shows a splash image on white for
 * two seconds before opening AppActivity and finishing. If the splash asset cannot be opened, it
 * goes straight to AppActivity.
 */
package com.lorvaria.conan;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lorvaria.conan.sdk.MoyoSDKConfig;
import com.lorvaria.conan.utils.AppUtils;
import com.lorvaria.utils.MoyoPushService;
import com.lorvaria.utils.Tools;

import java.io.IOException;
import java.io.InputStream;

public class InitActivity extends Activity {

	static final String TAG = "INIT_ACTIVITY";
	
	/**
	 * Saved as its decimal text on every launch, so -1 is written if nothing has set it first.
	 */
	public static int appid = -1;
	public static String serverURL = "";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		String str = AppUtils.getFromAssets(this, "channel");
        // Keeps everything after the first ':'; "channel:12" gives "12". With no ':' indexOf
        // returns -1, and the whole text is used.
        String channelId = str.substring(str.indexOf(":")+1, str.length());
        // Byte.parseByte accepts only values from -128 to 127 and throws NumberFormatException
        // otherwise.
        if(channelId.equals("")) Log.e("InitActivity", "无渠道号");
        else MoyoSDKConfig.channelId = Byte.parseByte(channelId);
        
        //推送服务读取的应用信息: 名称, appid, 渠道
        Tools.saveRMS(this, "appName", getApplicationInfo().loadLabel(getPackageManager()).toString());
        Tools.saveRMS(this, "appid", appid + "");
        Tools.saveRMS(this, "platform", MoyoSDKConfig.channelId + "");
        // Started before the splash, so the service runs even when the splash asset fails to load.
        startPushService();
        showPlatformLogo();
	}
	
	private void showPlatformLogo() {
		Bitmap bitmap = null;
		InputStream is;
		try {
			is = getResources().getAssets().open("cpsplash.png");
			bitmap = BitmapFactory.decodeStream(is);
			is.close();
		} catch (IOException e) {
			toAppActivity();
			return;
		}
		
		RelativeLayout rl = new RelativeLayout(this);
		rl.setBackgroundColor(Color.WHITE);
		
		ImageView mImageView = new ImageView(this);
		mImageView.setImageBitmap(bitmap);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		params.addRule(RelativeLayout.CENTER_VERTICAL);
		mImageView.setLayoutParams(params);
		rl.addView(mImageView);
		
		setContentView(rl);
		// The Handler binds to the UI thread's looper because onCreate runs there; after 2000 ms
		// it opens AppActivity.
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				toAppActivity();
			}
		}, 2000L);
	}
	
	/**
	 * Same flow as showPlatformLogo, using a different image asset.
	 */
	private void showConanLogo() {
		Bitmap bitmap = null;
		InputStream is;
		try {
			is = getResources().getAssets().open("logo.jpg");
			bitmap = BitmapFactory.decodeStream(is);
			is.close();
		} catch (IOException e) {
			toAppActivity();
			return;
		}
		
		RelativeLayout rl = new RelativeLayout(this);
		rl.setBackgroundColor(Color.WHITE);
		
		ImageView mImageView = new ImageView(this);
		mImageView.setImageBitmap(bitmap);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		params.addRule(RelativeLayout.CENTER_VERTICAL);
		mImageView.setLayoutParams(params);
		rl.addView(mImageView);
		
		setContentView(rl);
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				toAppActivity();
			}
		}, 2000L);
	}
	
	private void toAppActivity() {
		Intent intent = new Intent(); 
	    intent.setClass(this, AppActivity.class);
	    this.startActivity(intent);
	    // Finishing removes this screen, so Back from AppActivity does not return to the splash.
	    finish();
	}
	
	 // 启动push服务
    public void startPushService(){
        Intent intent = new Intent();
        intent.setClass(this, MoyoPushService.class);
        startService(intent);
    }
}
