/*
 * Callback interface for the result of an HTTP request, delivered as a raw byte buffer, an input
 * stream with hint text, or a parsed JSON object.
 */
package com.lorvaria.net;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import org.json.JSONObject;

public interface HttpResponse {
	public void plainDataArrived(ByteArrayOutputStream data);
	public void streamDataArrived(InputStream data,String hintText);
	public void jsonDataArrived(JSONObject json);
}
