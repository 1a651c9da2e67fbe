// Stand-in for the Baidu Map SDK's CoordType (com.baidu.mapapi, not served here): the coordinate system the SDK is set to.
package com.baidu.mapapi;

public enum CoordType {
    BD09LL, GCJ02
}
