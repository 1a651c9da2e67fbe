/*
 * Handles HMS push callbacks: a non-empty new token is saved in PushManager with push type 3, and
 * received messages only reach the base handler.
 */
package com.valrevan.gps.push

import android.os.Bundle
import android.text.TextUtils
import com.huawei.hms.push.HmsMessageService
import com.huawei.hms.push.RemoteMessage

class HmsMsgService : HmsMessageService() {
    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
    }

    override fun onNewToken(token: String, bundle: Bundle?) {
        if (!TextUtils.isEmpty(token)) {
            PushManager.setPushToken(token)
            PushManager.setPushType(3)
        }
    }
}
