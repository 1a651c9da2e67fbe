/*
 * Lets the user pick the API base URL: a debug preset, a release preset chosen by locale, or
 * custom text. The stored "key_client" value chooses the starting radio button and fills the edit
 * field. A radio change puts the matching URL into the field. The navigation callback validates
 * the field, hands it to NetworkApi, and returns it as "parameter_key0" with RESULT_OK.
 */
package com.valrevan.gps.module.login

import android.app.Activity
import android.os.Bundle
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.databinding.ActivityClientBinding
import com.valrevan.gps.network.NetworkApi
import com.valrevan.gps.persistence.PreferenceStore
import com.valrevan.gps.util.LocaleHelper

class ClientActivity : BaseActivity<ActivityClientBinding>() {

    /**
     * Read once when the activity is created; if nothing is stored, the debug preset is used.
     */
    private var clientUrl: String = PreferenceStore.AppPreferences.getString("key_client", "http://test-internal.api-host.example/api/client/")

    private fun initView() {

        // Either release preset selects the release button; any other stored value, including an
        // empty one, selects custom.
        when (clientUrl) {
            "http://test-internal.api-host.example/api/client/" -> viewBinding.viewGroup.check(viewBinding.radioDebug.id)
            "https://global.api-host.example/api/client/", "https://union.api-host.example/api/client/" -> viewBinding.viewGroup.check(viewBinding.radioRelease.id)
            else -> viewBinding.viewGroup.check(viewBinding.radioCustom.id)
        }

        viewBinding.edtClient.setText(clientUrl)
    }

    private fun initListeners() {
        viewBinding.viewGroup.setOnCheckedChangeListener { _, i ->
            val str = when (i) {
                // Release depends on the current locale: non-Chinese gets the global host, Chinese
                // gets the union host.
                viewBinding.radioRelease.id -> if (LocaleHelper.isNotChinese()) "https://global.api-host.example/api/client/" else "https://union.api-host.example/api/client/"
                viewBinding.radioDebug.id -> "http://test-internal.api-host.example/api/client/"
                // Custom: start empty when the stored url is one of the presets
                else -> if (listOf(
                        "https://global.api-host.example/api/client/",
                        "https://union.api-host.example/api/client/",
                        "http://test-internal.api-host.example/api/client/"
                    ).contains(clientUrl)
                ) "" else clientUrl
            }
            // This replaces whatever the user had typed, every time the selection changes.
            viewBinding.edtClient.setText(str)
        }

        viewBinding.viewNavigation.setonViewCallBack { _, _ ->
            val url = viewBinding.edtClient.text.toString().trim()
            com.apkfuns.logutils.LogUtils.e("client:$url")
            // Requires an http or https scheme and a trailing slash, so an address ending in
            // "/api/" passes and one ending in "/api" is rejected.
            if ((url.startsWith("http://") || url.startsWith("https://")) && url.endsWith("/")) {
                NetworkApi.setBaseUrl(url)
                setResult(Activity.RESULT_OK, intent.putExtra("parameter_key0", url))
                finish()
            } else {
                ToastUtils.showShort(StringUtils.getString(R.string.valid_url))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initView must run first: RadioGroup.check fires a registered listener, which would
        // replace the stored URL in the field.
        initView()
        initListeners()
    }
}
