/*
 * Full-screen Activity that lays a web page over a background image with a close button. The page
 * depends on the int extra "type": 15 loads a news page for the SDK channel, and 201 loads
 * AppActivity.proposalUrl. Both init methods inflate the shared RelativeLayout once, add the
 * background, the WebView and the button in that order, and size them from screen pixels scaled
 * against a 540x960 design. The close button tears everything down and finishes the Activity.
 */
package com.lorvaria.conan;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import com.lorvaria.conan.sdk.MoyoSDKConfig;
import com.lorvaria.conan.utils.AppUtils;

public class WebViewActivity  extends Activity{
	
	/**
	 * Root overlay. The null check in each init method inflates it and adds it to the content only
	 * on the first call, and the close handler sets it back to null.
	 */
	private RelativeLayout webLayout = null;
	/**
	 * The close handler sets this to null after destroying it, so onDestroy skips a WebView that
	 * is already destroyed.
	 */
	private WebView webView =  null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		Bundle data = this.getIntent().getExtras();
		// Stays 0 when the intent has no extras, and getInt also gives 0 for a missing key; any
		// value other than 15 or 201 builds no views.
		int type = 0;
		
		if(data != null)
		{
			type = data.getInt("type");
		}
		if(type == 15)
		{
			initUrlPlacard();
		}else if(type == 201){
			initProposal();
		}
	}
	@SuppressLint("NewApi")
	public void initUrlPlacard()
	{
		if(webLayout == null)
		{
			LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View layout = inflater.inflate(AppUtils.getIdByName(this, "layout", "webview"),null);
			webLayout = (RelativeLayout)layout;
			LayoutParams build_params = new LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT);
			addContentView(webLayout, build_params);
		}
		
		// ARGB value: alpha 0xcc over black gives a mostly opaque dark backdrop.
		webLayout.setBackgroundColor(0xcc000000);
		webLayout.setTag(15); //添加公告返回按钮标识码
		webLayout.setVisibility(View.VISIBLE);
		final ImageButton btnClose = new ImageButton(this);
		final ImageView img_bg = new ImageView(this);
		webView = new WebView(this);
		
		DisplayMetrics displaysMetrics = new DisplayMetrics();
		WindowManager windowManager = getWindowManager();
		windowManager.getDefaultDisplay().getMetrics(displaysMetrics);
		int pixWidth = displaysMetrics.widthPixels;
		int pixHeight = displaysMetrics.heightPixels;
		// Scale factors against a 540x960 design size; on a 1080x1920 screen both are 2.0.
		float scaleX = pixWidth / 540f;
		float scaleY = pixHeight / 960f;
		Log.i("APPActivity", "scaleX = " + scaleX + "scaleY = " + scaleY);
		
		LayoutParams img_lp = new LayoutParams(pixWidth,pixHeight);
		img_bg.setBackgroundResource(AppUtils.getIdByName(this, "drawable", "conan_gonggao_bg"));
		img_bg.setLayoutParams(img_lp);
		webLayout.addView(img_bg);
		
		
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(pixWidth,pixHeight);
		// Each margin adds a scaled fixed offset to a screen fraction; at 1080x1920: left
		// 10+54=64, right 8+54=62, top 74+192=266 and bottom 150+96=246 pixels.
		lp.leftMargin = (int) (5 * scaleX + (pixWidth * 0.05f)); 
		lp.rightMargin = (int) (4 * scaleX + (pixWidth * 0.05f));
		lp.topMargin = (int) (37 * scaleY + (pixHeight * 0.1f));
		lp.bottomMargin = (int) (75 * scaleY + (pixHeight * 0.05f));
		webView.setPadding(5,5,5,5);
		// setLayerType exists only from API 11, so this guard keeps older devices from calling it,
		// which is why the NewApi lint warning is suppressed.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
	     }
		// The WebView is transparent, so the background image added before it shows through.
		webView.setBackgroundColor(getResources().getColor(android.R.color.transparent));
		webView.setLayoutParams(lp);
		webView.setVerticalScrollBarEnabled(false);	//去除webview的竖直滚动条
		webView.setHorizontalScrollBarEnabled(false);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.requestFocus();
		webView.loadUrl("http://open.news.example/news.php?cid="+(int) MoyoSDKConfig.channelId);
		// RelativeLayout draws children in the order they are added, so the page sits over the
		// background, and the button, added last, sits on top.
		webLayout.addView(webView);
		
		btnClose.setBackgroundResource(AppUtils.getIdByName(this, "drawable", "btn_colse"));
		btnClose.setScaleType(ScaleType.FIT_XY);
		// Both sides use scaleX, so the button keeps its 194:59 ratio; at 1080 wide it is 388x118.
		RelativeLayout.LayoutParams btnlp = new RelativeLayout.LayoutParams((int)(194 * scaleX),(int)(59 * scaleX));
		// Measured up from the screen bottom: at 1920 high, (int)(80+76.8)=156, so the top is at
		// 1764 and the 118-pixel button ends at 1882.
		btnlp.topMargin = pixHeight - (int)(40 * scaleY + (pixHeight * 0.04f));
		btnlp.addRule(RelativeLayout.CENTER_HORIZONTAL,RelativeLayout.TRUE);
		btnClose.setLayoutParams(btnlp);
		webLayout.addView(btnClose);
		
		OnClickListener btnListener = new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The handler nulls both fields before finish, so a later call to onDestroy finds
				// webView null.
				webLayout.removeAllViews();
				webView.removeAllViews();
				webView.destroy();
				img_bg.destroyDrawingCache();
				btnClose.destroyDrawingCache();
				webView = null;
				webLayout = null;
				WebViewActivity.this.finish();
			}
		};
		btnClose.setOnClickListener(btnListener);
	}
	
	@SuppressLint("NewApi")
	public void initProposal()
	{
		if(webLayout == null)
		{
			LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View layout = inflater.inflate(AppUtils.getIdByName(this, "layout", "webview"),null);
			webLayout = (RelativeLayout)layout;
			LayoutParams build_params = new LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT);
			addContentView(webLayout, build_params);
		}
		
		webLayout.setBackgroundColor(0xcc000000);
		webLayout.setTag(15); //添加公告返回按钮标识码
		webLayout.setVisibility(View.VISIBLE);
		final ImageButton btnClose = new ImageButton(this);
		final ImageView img_bg = new ImageView(this);
		webView = new WebView(this);
		
		DisplayMetrics displaysMetrics = new DisplayMetrics();
		WindowManager windowManager = getWindowManager();
		windowManager.getDefaultDisplay().getMetrics(displaysMetrics);
		int pixWidth = displaysMetrics.widthPixels;
		int pixHeight = displaysMetrics.heightPixels;
		float scaleX = pixWidth / 540f;
		float scaleY = pixHeight / 960f;
		Log.i("APPActivity", "scaleX = " + scaleX + "scaleY = " + scaleY);

		Drawable draw = AppUtils.Bytes2Drawable(AppUtils.getPngByte(this,"res/conan_ui/ui_res/bg/bg_style176.jpg"));
		LayoutParams img_lp = new LayoutParams(pixWidth,pixHeight);
		img_bg.setBackgroundDrawable(draw);
		img_bg.setLayoutParams(img_lp);
		webLayout.addView(img_bg);
		
		// No margins here, so the page spans the full screen size, unlike the news layout.
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(pixWidth,pixHeight);
		
		webView.setPadding(5,5,5,5);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
	     }
		webView.setBackgroundColor(getResources().getColor(android.R.color.transparent));
		webView.setLayoutParams(lp);
		webView.setVerticalScrollBarEnabled(false);	//去除webview的竖直滚动条
		webView.setHorizontalScrollBarEnabled(false);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.requestFocus();
		webView.loadUrl(AppActivity.proposalUrl);
		webLayout.addView(webView);
		
		btnClose.setBackgroundResource(AppUtils.getIdByName(this, "drawable", "btn_gg_style"));
		btnClose.setScaleType(ScaleType.FIT_XY);
		// At 1080x1920 this is 124x120 pixels, 70 from the top and 50 from the left; the top
		// margin uses scaleX.
		RelativeLayout.LayoutParams rl_topBtn = new RelativeLayout.LayoutParams((int)(62 * scaleX),(int)(60 * scaleY));
		rl_topBtn.topMargin = (int)(70 * scaleX/2f);
		rl_topBtn.leftMargin = (int)(25 * scaleX);
		btnClose.setLayoutParams(rl_topBtn);
		webLayout.addView(btnClose);
		
		OnClickListener btnListener = new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				webLayout.removeAllViews();
				webView.removeAllViews();
				webView.destroy();
				img_bg.destroyDrawingCache();
				btnClose.destroyDrawingCache();
				webView = null;
				webLayout = null;
				WebViewActivity.this.finish();
			}
		};
		btnClose.setOnClickListener(btnListener);
	}
	
	/**
	 * Returns false for every key without calling the base implementation, so the Activity's
	 * default key handling never runs here.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		return false;
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (webView != null) {
			webView.destroy();
		}
	}
}
