// Stand-in for HMS Push Kit's RemoteMessage (com.huawei.hms.push, not served here): a pushed message; Huawei's push service
// does not run here, so none arrives.
package com.huawei.hms.push;

import android.os.Bundle;

public class RemoteMessage {
    private final Bundle data;

    public RemoteMessage(Bundle data) {
        this.data = data;
    }

    public String getData() {
        return data == null ? null : data.getString("data");
    }
}
