// Stand-in for the map search SDK's BaseObject (base of search results).
package com.tencent.lbssearch.httpresponse;

public class BaseObject {
}
