// Stand-in for the location SDK's TencentPoi (named as a type only).
package com.tencent.map.geolocation;

public interface TencentPoi {
}
