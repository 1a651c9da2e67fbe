/*
 * Phone-number login screen that validates the number, keeps a picker of previously used numbers,
 * and requires the agreement checkbox (or a confirmed PrivacyDialog) before any login request.
 * onViewCreated runs initView, bindListener and initObserve in that order, so the history, adapter
 * and button state exist before listeners and observers touch them. Button taps and scan results
 * go to DeviceViewModel. Its message-code result opens CodeActivity, and its login result picks
 * the next screen. selectedPhone is shared between the history adapter's colouring and the click
 * handlers that change it.
 */
package com.valrevan.gps.module.login

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.FragmentUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseFragment
import com.valrevan.gps.bean.MsgCodeResp
import com.valrevan.gps.bean.User
import com.valrevan.gps.databinding.FragmentLoginPhoneBinding
import com.valrevan.gps.module.device.DeviceViewModel
import com.valrevan.gps.module.home.BindPhoneDialog
import com.valrevan.gps.module.main.MainActivity
import com.valrevan.gps.module.splash.PermissionActivity
import com.valrevan.gps.module.web.WebActivity
import com.valrevan.gps.persistence.PreferenceStore
import com.valrevan.gps.util.AppUtils
import com.valrevan.gps.util.ShareUtils
import com.valrevan.gps.util.ViewUtils
import com.valrevan.gps.widget.AccountNewView
import com.valrevan.gps.widget.zxing.ScanActivity

/**
 * @描述: 手机号登录
 */
class PhoneLoginFragment : BaseFragment<FragmentLoginPhoneBinding>() {

    val viewModel by viewModels<DeviceViewModel>()


    /**
     * Created in initView; the click listeners reach it through the quickAdapter lambda parameter
     * rather than this field.
     */
    private var adapter: MyAdapter? = null
    /**
     * The history entry drawn in the main colour; starts as the first history entry, or empty when
     * there is no history.
     */
    private var selectedPhone: String = ""

    /**
     * Rows of saved phone numbers, each with a delete child view (R.id.btnDelete) registered in
     * initView.
     */
    inner class MyAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.view_text) {

        override fun convert(holder: BaseViewHolder, item: String) {
            // The row whose text equals selectedPhone gets colorMain and all others get
            // verifyCodeSelect, so changing the selection needs a full rebind.
            holder.setText(R.id.btnText, item)
                    .setTextColor(R.id.btnText, ColorUtils.getColor(if (selectedPhone == item) R.color.colorMain else R.color.verifyCodeSelect))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
        bindListener()
        initObserve()
    }

    override fun onResume() {
        super.onResume()
        with(viewBinding) {
        }
    }

    fun initObserve() {
        // A non-null User means success; otherwise only a non-null exception message produces a
        // toast.
        viewModel.getLoginLiveData().observe(viewLifecycleOwner) { // 登录结果
            hideProgress()
            val user = it.getOrNull() as? User
            if (user != null) {
                // User type 5 without a bound phone must complete BindPhoneDialog first; any other
                // user type goes to PermissionActivity instead of MainActivity.
                if (user.userType == 5) {
                    if (user.isBoundPhone() == 1) {
                        MainActivity.start(requireContext())
                        activity?.finish()
                    } else {
                        // The user is saved only once the dialog's callback fires, and the
                        // callback's three arguments are ignored.
                        BindPhoneDialog.newInstance { _, _, _ ->
                            viewModel.saveUser(user)
                            MainActivity.start(requireContext())
                            activity?.finish()
                        }.showNow(childFragmentManager, "BindPhoneDialog")
                    }
                } else {
                    PermissionActivity.start(requireContext())
                    activity?.finish()
                }
            } else {
                it.exceptionOrNull()?.message?.let { message -> AppUtils.showIconToast(context, message, R.drawable.ic_toast_fail) }
            }
        }

        // On success, the phone number is read again from the input at response time and passed to
        // CodeActivity with the response's timeToLive and uuid.
        viewModel.getMsgCodeLiveData().observe(viewLifecycleOwner) {
            hideProgress()
            if (it.isSuccess) {
                val resp = it.getOrNull() as? MsgCodeResp
                resp?.let { pResp ->
                    CodeActivity.start(requireContext(), viewBinding.edtPhone.getEdtText(), pResp.timeToLive, pResp.uuid)
                    AppUtils.showToast("验证码已发送")
                }
            } else {
                // Reuses the name it for the message, shadowing the Result inside this lambda.
                it.exceptionOrNull()?.message?.let { AppUtils.showToast(it) }
            }
        }
    }

    fun initView() {
        viewBinding.edtPhone.setPhoneInputMode()
       // History is read once here. The first entry pre-fills the input and enables login
       // directly, because setEdtText may not go through the 11-digit check in the text watcher.
       val historyList =  viewModel.getPhoneHistory()
        viewBinding.edtPhone.setHistoryEnabled(historyList.isNotEmpty())
        if (historyList.isNotEmpty()) {
            this.selectedPhone = historyList[0]
            viewBinding.edtPhone.setEdtText(this.selectedPhone)
            viewBinding.btnLogin.isEnabled = true
            viewBinding.btnLogin.alpha = 1f
        }

        adapter = MyAdapter()
        viewBinding.viewRecycler.layoutManager = LinearLayoutManager(context)
        viewBinding.viewRecycler.addItemDecoration(DividerItemDecoration(context, LinearLayoutManager.VERTICAL))
        viewBinding.viewRecycler.adapter = adapter
        // With no item animator, the full notifyDataSetChanged after a selection does not animate
        // every row.
        viewBinding.viewRecycler.itemAnimator = null
        adapter?.setList(historyList)
        adapter?.setOnItemClickListener { quickAdapter, _, position ->
            val data = quickAdapter.getItem(position) as String
            selectedPhone = data
            viewBinding.edtPhone.setEdtText(data)
            // Full refresh so both the previously selected row and the new one are recoloured; the
            // list is then hidden.
            quickAdapter.notifyDataSetChanged()
            viewBinding.viewRecycler.visibility = View.GONE
        }

        adapter?.setOnItemChildClickListener { quickAdapter, view, position ->
            val data = quickAdapter.getItem(position) as String
            if (view.id == R.id.btnDelete) {
                // The row leaves the adapter before the stored history is updated. When the last
                // row goes, the history toggle is disabled.
                quickAdapter.removeAt(position)
                viewModel.removePhoneHistory(data)
                if (quickAdapter.data.size == 0) {
                    viewBinding.edtPhone.setHistoryEnabled(false)
                }
            }
        }
        adapter?.addChildClickViewIds(R.id.btnDelete)
        // A transparent highlight stops the checkbox text from flashing a background when a link
        // span is tapped.
        viewBinding.cbAgree.highlightColor = ColorUtils.getColor(R.color.transparent)
        // Two clickable spans each open WebActivity with an agreement page titled by the matching
        // string resource.
        SpanUtils.with(viewBinding.cbAgree).append("我已阅读并同意在这儿")
            .append("《服务协议》").setClickSpan(ColorUtils.getColor(R.color.black), true) {
                WebActivity.startActivity(
                    requireContext(),
                    "https://www.tracker.example/lib/file/service_agreement.html",
                    resources.getString(R.string.service_protocol)
                )
            }
            .append("和").append("《隐私策略》")
            .setClickSpan(ColorUtils.getColor(R.color.black), true) {
                WebActivity.startActivity(
                    requireContext(),
                    "https://www.tracker.example/lib/file/privacy_policy.html",
                    resources.getString(R.string.policy_privacy)
                )
            }
            .create()
        viewBinding.tvClient.visibility = View.GONE
    }

    fun bindListener() {
        with(viewBinding) {
            tvPswLogin.setOnClickListener {
                AppUtils.recordEvent(13)
                activity?.supportFragmentManager?.let { fragmentManager ->
                    FragmentUtils.replace(fragmentManager, PswLoginFragment(), R.id.fragment_container)
                }
            }
            tvScanLogin.setOnClickListener {
                AppUtils.recordEvent(12)
                requiresCameraPermission()
            }
            tvClient.setOnClickListener {
                startActivity(Intent(context, ClientActivity::class.java))
            }
            ivWechat.setOnClickListener {
                AppUtils.recordEvent(8)
                // With the box unchecked, the social login starts only after the dialog is
                // confirmed, which also ticks the box.
                if (!cbAgree.isChecked) {
                    val dialog = PrivacyDialog()
                    dialog.showNow(childFragmentManager, "PrivacyDialog")
                    dialog.setConfirmListener {
                        cbAgree.isChecked = true
                        ShareUtils.wechatLogin(requireActivity())
                    }
                } else {
                    ShareUtils.wechatLogin(requireActivity())
                }
            }
            btnLogin.setOnClickListener {
                AppUtils.recordEvent(11)
                if (!cbAgree.isChecked) {
                    // Passes the number as typed now; the dialog's confirm handler later requests
                    // the code for that captured value.
                    showPrivacyDialogForLogin(viewBinding.edtPhone.getEdtText())
                } else {
                    showProgress()
                    // 获取验证码登录（手机验证码登录）
                    viewModel.requestMsgCode(viewBinding.edtPhone.getEdtText(), 1)
                }
            }
            edtPhone.setTextWatcherEvent(object: AccountNewView.TextChangedListener {
                override fun afterTextChanged(editable: Editable?) {
                    // Login is enabled only at exactly 11 characters. For example, 10 digits give
                    // a disabled button at alpha 0.6, and 11 give an enabled one at alpha 1.
                    val enabled = !TextUtils.isEmpty(editable) && editable?.length == 11
                    btnLogin.isEnabled = enabled
                    btnLogin.alpha = if (enabled) 1f else 0.6f
                }
            })
            // Captured once when listeners are bound; the lambda below checks this snapshot, not
            // the adapter's current rows.
            val historyList = viewModel.getPhoneHistory()
            // A null focus value hides the history list. A non-null value shows or hides it by
            // focus, but only if the snapshot is non-empty.
            edtPhone.setClearEvent { isFocus ->
                if (isFocus == null) {
                    viewRecycler.visibility = View.GONE
                }else{
                    if (CollectionUtils.isNotEmpty(historyList)) {
                        viewRecycler.visibility = ViewUtils.toVisibility(isFocus)
                    }
                }
            }
            tvOnekeyLogin.setOnClickListener {
                AppUtils.recordEvent(10)
                (requireActivity() as LoginActivity).startOneKeyLogin(true)   // 一键登录入口
            }
        }
    }

    /**
     * Only 15-character results are handled; anything else, including null, is ignored.
     */
    fun handleScanResult(resultString: String?) {
        // The whole string is the account and characters at indices 9 to 14 are the password. For
        // example, "ABCDEFGHI123456" logs in with password "123456".
        if (resultString != null && resultString.length == 15) {  // 扫码结果为15位时，取后6位作为密码登录
            if (!viewBinding.cbAgree.isChecked) {
                val dialog = PrivacyDialog()
                dialog.showNow(childFragmentManager, "PrivacyDialog")
                dialog.setConfirmListener {
                    viewBinding.cbAgree.isChecked = true
                    val savePwd = resultString?.substring(9, 15)
                    showProgress()
                    // The remember-password flag comes from the preference_save_psw setting and
                    // defaults to true when unset.
                    viewModel.loginByPassword(resultString, savePwd!!, PreferenceStore.getBoolean("preference_save_psw", true))
                }
            } else {
                val savePwd = resultString?.substring(9, 15)
                showProgress()
                viewModel.loginByPassword(resultString, savePwd!!, PreferenceStore.getBoolean("preference_save_psw", true))
            }
        }
    }

    /**
     * The listener is set after showNow, which works because it is only read when the agree button
     * is tapped.
     */
    fun showPrivacyDialogForLogin(phoneNum: String) {
        val dialog = PrivacyDialog()
        dialog.showNow(childFragmentManager, "PrivacyDialog")
        dialog.setConfirmListener {
            viewBinding.cbAgree.isChecked = true
            showProgress()
            viewModel.requestMsgCode(phoneNum, 1)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results without extras return early; result_type 1 carries a scanned string, and 2 only
        // shows an unsupported message.
        data?.let {
            val bundle = it.extras ?: return
            if (bundle.getInt("result_type") == 1) {
                val result = bundle.getString("result_string")
                handleScanResult(result)
            } else if (bundle.getInt("result_type") == 2) {
                ToastUtils.showShort(resources.getString(R.string.scan_login_not_support))
            }
        }
    }

    override fun onPermissionAllowed(requestCode: Int) {
        super.onPermissionAllowed(requestCode)
        // Permission request code 2 launches ScanActivity with request code 1. The requestCode is
        // not checked in onActivityResult, which looks only at the extras.
        if (requestCode == 2) {
            startActivityForResult(Intent(context, ScanActivity::class.java), 1)
        }
    }


}
