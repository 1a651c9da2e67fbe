/*
 * Shows the security settings menu and a logout row. Menu entry type 2 opens a password screen
 * through an activity-result launcher: PswActivity when a password is already set,
 * SettingPswActivity otherwise. Type 3 opens AuthorizeFragment in ContainerActivity, and the
 * logout row opens LogoutFragment the same way. Clicks are bound after initViews creates the
 * adapter.
 */
package com.valrevan.gps.module.mine

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.valrevan.gps.R
import com.valrevan.gps.adapter.MineFuncDetailAdapter
import com.valrevan.gps.base.BaseFragment
import com.valrevan.gps.bean.MineFucBean
import com.valrevan.gps.constant.DeviceMenuBuilder
import com.valrevan.gps.databinding.FragmentSecurityBinding
import com.valrevan.gps.module.main.ContainerActivity
import com.valrevan.gps.util.AccountManager
import com.valrevan.gps.util.LocaleHelper

/**
 * @description：安全
 */
class SecurityFragment: BaseFragment<FragmentSecurityBinding>() {

    // adapter
    var adapter: MineFuncDetailAdapter? = null

    private fun handleResult(result: ActivityResult) {
        // Returns early on any result other than RESULT_OK or when no data Intent comes back.
        if (result.resultCode != Activity.RESULT_OK) return
        val data = result.data ?: return
    }

    /**
     * Registered in a field initializer because the activity-result API requires registration
     * before the fragment reaches STARTED; registering later, for example in a click handler,
     * would throw.
     */
    private val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        handleResult(it)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        // Must run after initViews, because bindAdapterClicks uses adapter?., which is null until
        // initViews assigns it.
        bindAdapterClicks()
    }

    private fun bindAdapterClicks() {
        adapter?.setOnItemClickListener { baseAdapter, view, position -> onItemClick(baseAdapter, view, position) }
    }

    private fun onItemClick(baseAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Reads from the adapter field rather than baseAdapter; once bound they are the same
        // instance. A null item leaves funcType null, and the click is ignored.
        val bean = adapter?.getItem(position) as MineFucBean?
        val funcType = bean?.funcType
        funcType?.let {
            // Any funcType other than 2 or 3 is ignored.
            when (it) {
                2 -> {
                    val intent = Intent()
                    if (AccountManager.isPasswordSet) {
                        intent.setClass(mActivity, PswActivity::class.java)
                    } else {
                        intent.setClass(mActivity, SettingPswActivity::class.java)
                    }
                    launcher.launch(intent)
                }
                3 -> ContainerActivity.start(mActivity, AuthorizeFragment::class.java.name)
            }
        }
    }

    private fun initViews() {
        viewBinding.apply {
            adapter = MineFuncDetailAdapter(DeviceMenuBuilder.getSettingsMenus().toMutableList())
            viewRecycler.layoutManager = LinearLayoutManager(mActivity)
            viewRecycler.adapter = adapter
            includeDelete.apply {
                tvName.text = StringUtils.getString(R.string.seting_login_out)
                // Non-Chinese locales get an empty description rather than a hidden view.
                tvDesc.text = if (LocaleHelper.isNotChinese()) "" else StringUtils.getString(R.string.desc_account_login_out)
                root.setOnClickListener { onLogoutClick(it) }
                // The color is set after the text; the row's click leads only to LogoutFragment
                // and does not log out directly.
                tvName.setTextColor(ColorUtils.getColor(R.color.text_read))
            }
        }
    }

    private fun onLogoutClick(view: View) {
        ContainerActivity.start(mActivity, LogoutFragment::class.java.name)
    }
}
