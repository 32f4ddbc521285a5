/*
 * Declares the same three result callbacks as HttpResponse; NetManager delivers every request
 * result through this interface.
 */
package com.lorvaria.net;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import org.json.JSONObject;

public interface HttpResponseEx {
	void plainDataArrived(ByteArrayOutputStream data);
	void streamDataArrived(InputStream data,String hintText);
	void jsonDataArrived(JSONObject json);
}
