// Stand-in for the Baidu Map SDK's BaiduMapSDKException (com.baidu.mapapi.common, not served here).
package com.baidu.mapapi.common;

public class BaiduMapSDKException extends RuntimeException {
    public BaiduMapSDKException(String message) {
        super(message);
    }
}
