// Stand-in for the map search SDK's Location (a result's position in degrees).
package com.tencent.lbssearch.object;

public class Location {
	public double lat;
	public double lng;
}
