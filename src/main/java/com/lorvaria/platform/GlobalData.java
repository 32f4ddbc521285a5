package com.lorvaria.platform;

import android.os.Bundle;

/**
 * SDK的全局数据
 */
public class GlobalData {
	/** 当前渠道号(GameSDK.Const.CH_*) */
	public static byte curCh;
	/** 初始化数据: cid, app, moyoAppId, moyoAppKey, appName, sdkType, mid ... */
	public static Bundle initData = new Bundle();
}
