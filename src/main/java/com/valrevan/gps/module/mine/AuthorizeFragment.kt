/*
 * Lists the account authorization steps and lets the user complete or undo each one: binding an
 * email when the locale is not Chinese, and otherwise real-name verification and WeChat
 * authorization. Each row is a MineFucBean whose funcType (1 email, 2 WeChat, 3 real name) picks
 * both the tap action and the row that gets refreshed. Results arrive through LoginViewModel
 * LiveData and the "wechat_auth_event" bus; each handler first writes the new flag into
 * AccountManager, then calls the adapter's updateItemStatus. onViewCreated builds the menu before
 * it attaches the listener and observers, so the adapter already exists when they run.
 */
package com.valrevan.gps.module.mine

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseFragment
import com.valrevan.gps.bean.MineFucBean
import com.valrevan.gps.databinding.FragmentAuthorizeBinding
import com.valrevan.gps.eventbus.XEventBus
import com.valrevan.gps.module.login.EmailBindFragment
import com.valrevan.gps.module.login.LoginViewModel
import com.valrevan.gps.module.main.ContainerActivity
import com.valrevan.gps.module.web.WebActivity
import com.valrevan.gps.network.ConstantUrl
import com.valrevan.gps.util.AccountManager
import com.valrevan.gps.util.AppHelper
import com.valrevan.gps.util.DeviceActionUtils
import com.valrevan.gps.util.LocaleHelper
import com.valrevan.gps.util.WeChatHelper

class AuthorizeFragment : BaseFragment<FragmentAuthorizeBinding>() {
    private var adapter: AuthorizeAdapter? = null
    private val viewModel: LoginViewModel by viewModels { defaultViewModelProviderFactory }
    private val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                val data = it.data
            }
        }

    private fun setItemClickListener() {
        adapter?.setOnItemClickListener { baseQuickAdapter, view, i ->
            val type = (adapter?.getItem(i)?.funcType)
            when (type) {
                1 -> {
                    // Binding opens only when no email is stored, so tapping an already bound
                    // email does nothing.
                    if (TextUtils.isEmpty(AccountManager.email))
                        ContainerActivity.start(mActivity, EmailBindFragment::class.java.name)
                }
                2 -> {
                    // This tap toggles the binding: if already authorized, the user confirms and
                    // the account is unbound; otherwise WeChat login starts, and its code comes
                    // back through the event observed below.
                    if (AccountManager.isWechatAuthorized) {
                        DeviceActionUtils.showConfirmDialog(
                            mActivity, StringUtils.getString(R.string.confirm_text_unbind_wechat_account)
                        ) {
                            // The progress shown here is hidden by the getExternalAccountResult
                            // observer, on success and on failure alike.
                            showProgress()
                            viewModel.unbindExternalAccount()
                        }
                    } else WeChatHelper.login(mActivity)
                }
                3 -> {
                    // The real-name page gets the token parameters appended to its URL, and no
                    // local state changes here. The new status appears only when onResume reloads
                    // the user info.
                    WebActivity.startActivity(
                        AppHelper.appendTokenParams(ConstantUrl.realNameUrl),
                        true
                    )
                }
            }

        }
    }

    private fun observeViewModel() {
        viewModel.getExternalAccountResult().observe(viewLifecycleOwner) { result ->
            hideProgress()
            // On success the WeChat row gets status 0, so it reads "uncompleted" in the orange-red
            // colour.
            result.fold(
                onSuccess = {
                    ToastUtils.showShort(StringUtils.getString(R.string.unbind_wechat_success))
                    AccountManager.updateWechatAuthorize(0)
                    adapter?.updateItemStatus(0, 2)
                },
                onFailure = { exception ->
                    exception.message?.let { ToastUtils.showShort(it) }
                }
            )
        }
        viewModel.wxLoginLiveData.observe(viewLifecycleOwner) { result ->
            hideProgress()
            result.fold(
                onSuccess = {
                    ToastUtils.showShort(StringUtils.getString(R.string.bind_wechat_success))
                    AccountManager.updateWechatAuthorize(1)
                    adapter?.updateItemStatus(1, 2)
                },
                onFailure = { exception ->
                    exception.message?.let {
                        ToastUtils.showShort(it)
                    }
                }
            )
        }
        // The code sent by WeChat login starts the bind request, and its result lands in the
        // wxLoginLiveData observer above.
        XEventBus.observe<String>(this, "wechat_auth_event") { code ->
            showProgress()
            viewModel.bindWeChat(code)
        }
        viewModel.userInfo.observe(viewLifecycleOwner) { result ->
            hideProgress()
            // A failed load only hides the progress. Stored flags and rows stay as they were.
            result.getOrNull()?.let {
                // The flag is written and the row refreshed only when the stored flag differs from
                // the loaded value. For example, stored verified = true with isRealName = 0
                // updates the flag to 0, and the row then shows false_unauthorized in orange-red.
                if (AccountManager.isRealNameVerified != (it.isRealName == 1)) {
                    AccountManager.updateRealNameStatus(it.isRealName)
                    adapter?.updateItemStatus(it.isRealName, 3)
                }
                if (AccountManager.isWechatAuthorized != (it.isWechatAuthorize == 1)) {
                    AccountManager.updateWechatAuthorize(it.isWechatAuthorize)
                    adapter?.updateItemStatus(it.isWechatAuthorize, 2)
                }
            }
        }
    }

    private fun initMenu() {
        val data: MutableList<MineFucBean>
        // In this branch the list holds only the email row, so the later updateItemStatus calls
        // for types 2 and 3 find no item and only trigger a redraw.
        if (LocaleHelper.isNotChinese()) {
            data = mutableListOf(
                MineFucBean(
                    StringUtils.getString(R.string.email), 0,
                    1, 0, 0,
                    SizeUtils.dp2px(16f),
                    if (AccountManager.isEmailUnbound) StringUtils.getString(R.string.uncompleted) else StringUtils.getString(
                        R.string.completed
                    ), if (AccountManager.isEmailUnbound) R.color.color_org_FF4C57 else R.color.color_green
                )
            )
        } else {
            data = mutableListOf(
                MineFucBean(
                    StringUtils.getString(R.string.real_name), 0,
                    3, 0, 0,
                    SizeUtils.dp2px(16f), StringUtils.getString(
                        if (AccountManager.isRealNameVerified) R.string.realname_authorized
                        else R.string.false_unauthorized
                    ), if (AccountManager.isRealNameVerified) R.color.color_green else R.color.color_org_FF4C57
                ),
                MineFucBean(
                    StringUtils.getString(R.string.auth_wechat), 0,
                    2, 0, 0,
                    SizeUtils.dp2px(16f),
                    StringUtils.getString(
                        if (AccountManager.isWechatAuthorized) R.string.completed else R.string.uncompleted
                    ),
                    if (AccountManager.isWechatAuthorized) R.color.color_green else R.color.color_org_FF4C57
                )
            )
        }
        adapter = AuthorizeAdapter(data)
        viewBinding.viewRecycler.layoutManager = LinearLayoutManager(mActivity)
        viewBinding.viewRecycler.adapter = adapter
        // The progress stays visible until the first userInfo result arrives from the loadUserInfo
        // call in onResume.
        showProgress()
    }

    override fun onResume() {
        super.onResume()
        // The user info is reloaded on every resume, so changes made on the web or in another
        // screen are picked up on return.
        viewModel.loadUserInfo()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initMenu()
        setItemClickListener()
        observeViewModel()
    }

    /**
     * Binds each MineFucBean to a row and rewrites a row's status text and colour in place after
     * authorization changes.
     */
    class AuthorizeAdapter(data: MutableList<MineFucBean>) :
        BaseQuickAdapter<MineFucBean, BaseViewHolder>(R.layout.item_mine_fuc_title, data) {

        override fun convert(holder: BaseViewHolder, item: MineFucBean) {
            // The title goes on a second line only when present. The size and colour settings
            // apply to the last appended span, which is that title part.
            SpanUtils.with(holder.getView<TextView>(R.id.account_tv_name))
                .append(item.name)
                .append(if (TextUtils.isEmpty(item.title)) "" else StringUtils.format("\n%s", item.title ?: ""))
                .setFontSize(10, true)
                .setForegroundColor(ColorUtils.getColor(R.color.color_green)).create()

            holder.setText(R.id.account_tv_des, item.desc ?: "")
            holder.setTextColor(
                R.id.account_tv_des,
                ColorUtils.getColor(item.textColor)
            )
        }

        // funcType 3 is the real-name item; any other type shows completed/uncompleted
        fun updateItemStatus(status: Int, funcType: Int) {
            // Only the first item with a matching funcType is changed. If none matches, nothing is
            // modified, but the list is still redrawn.
            data.firstOrNull { it.funcType == funcType }?.apply {
                desc = StringUtils.getString(
                    if (funcType == 3) {
                        if (status == 1) R.string.realname_authorized else R.string.false_unauthorized
                    } else {
                        if (status == 1) R.string.completed else R.string.uncompleted
                    }
                )
                // Any status other than 1 counts as not done and gets the orange-red colour.
                textColor = if (status == 1) R.color.color_green else R.color.color_org_FF4C57
            }
            notifyDataSetChanged()
        }
    }
}
