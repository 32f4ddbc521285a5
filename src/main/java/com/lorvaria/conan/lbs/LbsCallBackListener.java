/*
 * A single stateless object registered for the Tencent map SDK callbacks (HTTP search results,
 * marker presses, map clicks, camera moves, map load) and for view clicks. Each callback passes
 * its arguments unchanged to the MapHelper singleton, so all event handling lives there.
 */
package com.lorvaria.conan.lbs;

import android.view.View;

import com.lorvaria.conan.utils.AppUtils;
import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.mapsdk.raster.model.CameraPosition;
import com.tencent.mapsdk.raster.model.LatLng;
import com.tencent.mapsdk.raster.model.Marker;
import com.tencent.tencentmap.mapsdk.map.OnLoadedListener;
import com.tencent.tencentmap.mapsdk.map.OnMapCameraChangeListener;
import com.tencent.tencentmap.mapsdk.map.OnMapHitListener;
import com.tencent.tencentmap.mapsdk.map.OnMarkerPressListener;

import org.apache.http.Header;

public class LbsCallBackListener implements HttpResponseListener ,OnMarkerPressListener,OnMapHitListener,OnMapCameraChangeListener,OnLoadedListener,View.OnClickListener{
	
	@Override
	public void onFailure(int statusCode, Header[] headers, String responseString,
			Throwable throwable) {
		MapHelper.getInstance().onFailure(statusCode, headers, responseString, throwable);
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, BaseObject object) {
		MapHelper.getInstance().onSuccess(statusCode, headers, object);
	}

	@Override
	public void onMarkerPressed(Marker marker) {
		MapHelper.getInstance().onMarkerPressed(marker);	
	}
	
	@Override
	public void onMapClick(LatLng latlng) {
		MapHelper.getInstance().onMapClick(latlng);
	}
	
	@Override
	public void onCameraChange(CameraPosition campos) {
		MapHelper.getInstance().onCameraChange(campos);
	}
	
	@Override
	public void onCameraChangeFinish(CameraPosition campos) {
		MapHelper.getInstance().onCameraChangeFinish(campos);
	}


	@Override
	public void onMapLoaded() {
		MapHelper.getInstance().onMapLoaded();
	}

	@Override
	public void onClick(View v) {
		// The view tag must be an Integer. It is logged as text first and then unboxed, so a null
		// tag throws NullPointerException and any other type throws ClassCastException.
		AppUtils.trace(v.getTag()+"");
		MapHelper.getInstance().onButtonDown((Integer)(v.getTag()));
	}
}
