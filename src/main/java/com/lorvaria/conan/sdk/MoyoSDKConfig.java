/*
 * A single static byte that AppActivity copies into GlobalData.curCh on create.
 */
package com.lorvaria.conan.sdk;

public class MoyoSDKConfig {
	//渠道号, 由assets/channel读入
	public static byte channelId = 0;
}
