// Stand-in for the 360 game SDK's callback interface, written from SDK360Channel's calls.
package com.qihoo.gamecenter.sdk.common;

public interface IDispatcherCallback {
	void onFinished(String data);
}
