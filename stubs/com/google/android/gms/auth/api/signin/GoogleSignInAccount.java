// Stand-in for Google Play services auth's GoogleSignInAccount (com.google.android.gms.auth.api.signin): a signed-in
// account. The stand-in sign-in never produces one.
package com.google.android.gms.auth.api.signin;

public final class GoogleSignInAccount {
    private final String idToken;

    private GoogleSignInAccount(String idToken) {
        this.idToken = idToken;
    }

    public String getIdToken() {
        return idToken;
    }
}
