/*
 * Wraps Google Sign-In for one activity. The constructor builds a client that asks for an ID token
 * and the email address. startSignIn launches the sign-in screen under a fixed request code, and
 * the activity must pass the matching result Intent back into handleSignInResult. On success the
 * listener receives the account; on failure the error is logged and a toast is shown, and the
 * listener is not called.
 */
package com.valrevan.gps.util

import android.app.Activity
import android.content.Intent
import com.apkfuns.logutils.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.valrevan.gps.R

private const val REQUEST_CODE_SIGN_IN = 9001

class GoogleSignInHelper(private val activity: Activity, private val listener: SignInListener) {
    private var client: GoogleSignInClient? = null

    init {
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken("your-web-client-id.apps.googleusercontent.com")
            .requestEmail()
            .build()
        client = GoogleSignIn.getClient(activity, gso)
    }

    /**
     * Call this from the activity's result callback when the request code equals getRequestCode().
     * getResult throws ApiException for a failed or cancelled sign-in, and that exception is
     * caught below.
     */
    fun handleSignInResult(data: Intent?) {
        try {
            // Google Sign-In was successful, authenticated with Google
            val account = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException::class.java)
            listener.onSignInSuccess(account)
        } catch (e: ApiException) {
            // Google Sign-In failed, log it and show a toast
            LogUtils.d(e.message)
            AppHelper.showToast(StringUtils.getString(R.string.google_sign_failed))
        }
    }

    fun startSignIn() {
        val signInIntent: Intent? = client?.signInIntent
        activity.startActivityForResult(signInIntent, REQUEST_CODE_SIGN_IN)
    }

    interface SignInListener {
        fun onSignInSuccess(account: GoogleSignInAccount)
    }

    companion object {
        /**
         * Exposes the private request code so the host activity can recognise its own result.
         */
        fun getRequestCode(): Int = REQUEST_CODE_SIGN_IN
    }
}
