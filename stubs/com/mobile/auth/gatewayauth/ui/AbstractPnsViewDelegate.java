// Stand-in for the Aliyun phone-number auth SDK's AbstractPnsViewDelegate (com.mobile.auth.gatewayauth, not served here): sets up a custom auth-page
// layout once it is made.
package com.mobile.auth.gatewayauth.ui;

import android.view.View;

public abstract class AbstractPnsViewDelegate {
    private View rootView;

    public abstract void onViewCreated(View view);

    public void setRootView(View view) {
        rootView = view;
    }

    public View getRootView() {
        return rootView;
    }

    public View findViewById(int id) {
        return rootView == null ? null : rootView.findViewById(id);
    }
}
