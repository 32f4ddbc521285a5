// Stand-in for the map search SDK's TencentSearch: the code names it only as a field type.
package com.tencent.lbssearch;

public class TencentSearch {
}
