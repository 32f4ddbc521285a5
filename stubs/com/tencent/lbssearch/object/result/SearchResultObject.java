// Stand-in for the map search SDK's SearchResultObject (a POI search's results).
package com.tencent.lbssearch.object.result;

import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.object.Location;

import java.util.List;

public class SearchResultObject extends BaseObject {
	public List<SearchResultData> data;

	public static class SearchResultData {
		public Location location;
	}
}
