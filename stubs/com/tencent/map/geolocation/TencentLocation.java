// Stand-in for the location SDK's TencentLocation: the methods MapHelper's implementation fixes.
package com.tencent.map.geolocation;

import android.os.Bundle;

import java.util.List;

/**
 * Unlike the SDK's TencentLocation, this stub declares no constants, such as ERROR_OK.
 */
public interface TencentLocation {
	double getAltitude();
	float getSpeed();
	float getBearing();
	long getTime();
	double getLatitude();
	double getLongitude();
	String getProvider();
	Bundle getExtra();
	float getAccuracy();
	Integer getAreaStat();
	String getAddress();
	String getNation();
	String getProvince();
	String getCity();
	String getDistrict();
	String getStreet();
	String getStreetNo();
	String getTown();
	String getVillage();
	String getName();
	List<TencentPoi> getPoiList();
}
