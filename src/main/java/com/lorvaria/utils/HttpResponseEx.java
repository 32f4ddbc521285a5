/*
 * Callbacks that NetManager's worker thread calls with a request's result: buffered bytes, a JSON
 * object, or an unread stream with its path.
 */
package com.lorvaria.utils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import org.json.JSONObject;

public interface HttpResponseEx {
    public void plainDataArrived(ByteArrayOutputStream byteResult);
    public void jsonDataArrived(JSONObject jsonResult);
    public void streamDataArrived(InputStream byteStream, String path);
}
