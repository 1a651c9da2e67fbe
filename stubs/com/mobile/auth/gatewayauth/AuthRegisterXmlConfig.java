// Stand-in for the Aliyun phone-number auth SDK's AuthRegisterXmlConfig (com.mobile.auth.gatewayauth, not served here): a custom layout for the auth
// page and its delegate.
package com.mobile.auth.gatewayauth;

import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;

public class AuthRegisterXmlConfig {
    final int layout;
    final AbstractPnsViewDelegate delegate;

    AuthRegisterXmlConfig(int layout, AbstractPnsViewDelegate delegate) {
        this.layout = layout;
        this.delegate = delegate;
    }

    public static class Builder {
        private int layout;
        private AbstractPnsViewDelegate delegate;

        public Builder setLayout(int layout, AbstractPnsViewDelegate delegate) {
            this.layout = layout;
            this.delegate = delegate;
            return this;
        }

        public AuthRegisterXmlConfig build() {
            return new AuthRegisterXmlConfig(layout, delegate);
        }
    }
}
