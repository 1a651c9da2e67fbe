// Stand-in for the PayPal Android SDK's CoreConfig under its obfuscated name corepayments.d (com.paypal.android.corepayments, not served
// here): the client id and environment.
package com.paypal.android.corepayments;

public class d {
    public final String clientId;
    public final Environment environment;

    public d(String clientId, Environment environment) {
        this.clientId = clientId;
        this.environment = environment;
    }
}
