/*
 * Integer command codes for the map features. Interface fields are implicitly public static final,
 * so these are compile-time constants that can serve as switch labels.
 */
package com.lorvaria.conan.lbs;

public interface LbsInfo
{
	public static final int PLATFORM_SHOW_MAP = 1;
	public static final int PLATFORM_HIDLE_MAP = 2;
	public static final int PLATFORM_LOCATION = 3;
	public static final int PLATFORM_CREATE_BUILD = 8;
	public static final int PLATFORM_BUILD_CHCEK_CD = 101;
	public static final int PLATFORM_BUILD_REBUILD = 102;
	public static final int PLATFORM_SHOW_NEAR_BUILD = 11;
	
	/**
	 * A second group of codes in the 300 range; all twenty values in the interface are distinct,
	 * so none collide in a switch.
	 */
	public static final int PLATFORM_LOCATION_BUILD = 301;
	public static final int PLATFORM_LOCATION_BUILD_INTO = 310;
	public static final int PLATFORM_CREATE_BUILD_SUCESSFUL = 100;
	public static final int PLATFORM_SHOW_MSG_BOX = 302;
	public static final int PLATFORM_SHOW_DIALOG = 303;
	public static final int PLATFORM_SHOW_GB_MAP = 305;
	public static final int PLATFORM_SHOW_PB_MAP = 306;
	public static final int PLATFORM_SHOW_PB_IN_MAP = 307;
	public static final int PLATFORM_SHOW_GB_IN_MAP = 308;
	public static final int PLATFORM_GET_LOCATION = 309;
	public static final int PLATFORM_UPDATA_DATA = 312;
	public static final int PLATFORM_HIDE_PLAYER_INFO_VIEW = 313;
	public static final int PLATFORM_JS_TO_JAVA = 314;
}
