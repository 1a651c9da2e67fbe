// Stand-in for HMS Push Kit's HmsMessageService (com.huawei.hms.push, not served here): the service Huawei's push client
// calls with new tokens and messages. Huawei Mobile Services don't run here, so nothing calls it.
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public class HmsMessageService extends Service {
    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token, Bundle bundle) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
