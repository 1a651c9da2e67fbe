/*
 * Shows a dialog announcing a new app version, which outside touches and back cannot close.
 * newInstance serializes VersionData to JSON in the arguments, onCreate parses it back, and
 * onViewCreated fills the texts, sets the close icon's visibility and wires both buttons. The
 * update button opens the app store without dismissing, so closing is left to ivClose.
 */
package com.valrevan.gps.module.home

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.StringUtils
import com.google.gson.Gson
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.bean.VersionData
import com.valrevan.gps.databinding.DialogUpdateVersionBinding
import com.valrevan.gps.util.AppHelper
import com.valrevan.gps.util.booleanToVisibility
import com.umeng.analytics.MobclickAgent

class UpdateVersionDialog : BaseDialogFragment<DialogUpdateVersionBinding>() {

    /**
     * Stays null when no JSON was passed or parsing failed; the views then keep their layout
     * contents.
     */
    private var versionData: VersionData? = null

    private fun bindListeners() {
        viewBinding.btnUpdate.setOnClickListener {
            AppHelper.openAppStore(context)
        }
        viewBinding.ivClose.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    /**
     * The analytics event after the block fires on every view creation, even when versionData is
     * null.
     */
    private fun bindVersionInfo() {
        versionData?.let { data ->
            viewBinding.tvVersion.text = StringUtils.getString(R.string.new_version_s, data.newVersion)
            viewBinding.tvTips.text = data.content
            viewBinding.tvVersionName.text = data.title
            // The close icon's visibility follows whether needUpdateFlag equals 2.
            viewBinding.ivClose.visibility = (data.needUpdateFlag == 2).booleanToVisibility()
            viewBinding.btnUpdate.text = data.buttonText
        }
        //友盟埋点
        MobclickAgent.onEvent(context, "Home_NewVersionUpdatePopup_UpdateNow")
    }

    override fun onViewReady() {
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
        dialog?.window?.let {
            val layoutParams = it.attributes
            // 72% of screen width, truncated: 1080 px gives 777 px.
            layoutParams.width = (ScreenUtils.getScreenWidth() * 0.72).toInt()
            it.attributes = layoutParams
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            it.getString("parameter_key0")?.let { json ->
                try {
                    versionData = Gson().fromJson(json, VersionData::class.java)
                } catch (e: Exception) {
                    // Malformed JSON is only logged, leaving versionData null.
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindVersionInfo()
        bindListeners()
    }

    companion object {
        @JvmStatic
        fun newInstance(versionData: VersionData?): UpdateVersionDialog {
            val fragment = UpdateVersionDialog()
            fragment.arguments = Bundle().apply {
                // A null versionData leaves the bundle empty, which onCreate treats as no data.
                versionData?.let {
                    putString("parameter_key0", Gson().toJson(versionData))
                }
            }
            return fragment
        }
    }
}
