// Stand-in for the Aliyun phone-number auth SDK's TokenResultListener (com.mobile.auth.gatewayauth, not served here): hears token results as JSON.
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String json);

    void onTokenFailed(String json);
}
