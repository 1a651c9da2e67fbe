/*
 * Runs account-and-password login: it prefills the fields from users the view model has saved,
 * lists those users in a dropdown where one can be picked or deleted, and sends credentials to
 * loginWithPassword once the agreement box is ticked or accepted in PrivacyDialog. onViewCreated
 * attaches listeners, then fills the views, then observes loginResult, which routes to the main
 * screen, the phone-binding dialog or the permission screen. A scanned 15-character code fills
 * both fields and triggers login. currentUserName is shared by the item click, the scan result and
 * MyAdapter to mark the selected account.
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
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.FragmentUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseFragment
import com.valrevan.gps.bean.User
import com.valrevan.gps.databinding.FragmentLoginPswBinding
import com.valrevan.gps.module.home.BindPhoneDialog
import com.valrevan.gps.module.main.MainActivity
import com.valrevan.gps.module.splash.PermissionActivity
import com.valrevan.gps.module.web.WebActivity
import com.valrevan.gps.persistence.PreferenceStore
import com.valrevan.gps.util.AppUtils
import com.valrevan.gps.util.ShareUtils
import com.valrevan.gps.util.ViewUtils
import com.valrevan.gps.widget.AccountNewView
import com.valrevan.gps.widget.PasswordNewView
import com.valrevan.gps.widget.zxing.ScanActivity

class PswLoginFragment : BaseFragment<FragmentLoginPswBinding>() {

    /**
     * Set by initView and null before it runs; the RecyclerView and this field hold the same
     * MyAdapter.
     */
    var adapter: MyAdapter? = null
    /**
     * Name of the account last chosen, from the first saved user, a list tap or a scan; MyAdapter
     * compares each row against it to pick the row's text color.
     */
    private var currentUserName = ""
    val viewModel: LoginViewModel by viewModels()

    override fun onPermissionAllowed(type: Int) {
        super.onPermissionAllowed(type)

        // Only permission type 2 opens ScanActivity; request code 1 is used, and its result comes
        // back through onActivityResult.
        if (type == 2) {
            startActivityForResult(Intent(context, ScanActivity::class.java), 1)
        }
    }

    fun initView() {
        val viewModel = viewModel
        val binding = viewBinding
        // Saved users are read once here; the first entry is the default account, and with an
        // empty list the fields stay blank and the clear button is hidden.
        val savedUsers = viewModel.savedUsers()
        binding.edtAccount.showClearButton(savedUsers.isNotEmpty())
        if (savedUsers.isNotEmpty()) {
            currentUserName = savedUsers[0].userName
            binding.edtAccount.edtText = savedUsers[0].userName
            binding.edtPsw.edtText = savedUsers[0].password
        }
        adapter = MyAdapter().also { myAdapter ->
            binding.viewRecycler.apply {
                layoutManager = LinearLayoutManager(this@PswLoginFragment.context)
                addItemDecoration(DividerItemDecoration(this@PswLoginFragment.context, DividerItemDecoration.VERTICAL))
                adapter = myAdapter
                this.itemAnimator = null // 消除item刷新闪烁现象
            }
            myAdapter.setList(savedUsers)

            // Updates currentUserName before notifyDataSetChanged, so that convert recolors every
            // row against the new choice; the list is then hidden.
            myAdapter.setOnItemClickListener { adapter, view, position ->
                val user = adapter.getItem(position) as User
                currentUserName = user.userName
                binding.edtAccount.edtText = user.userName
                binding.edtPsw.edtText = user.password
                // A full refresh is needed because the highlight depends on currentUserName rather
                // than on any change to the list data.
                adapter.notifyDataSetChanged()
                binding.viewRecycler.visibility = View.GONE
            }

            // Child clicks arrive only for ids registered through addChildClickViewIds below.
            myAdapter.setOnItemChildClickListener { adapter, view, position ->
                val user = adapter.getItem(position) as User
                if (view.id == R.id.btn_delete) {
                    // The row is removed both from the adapter and from storage through the view
                    // model; once no rows remain, the clear button is hidden.
                    adapter.removeAt(position)
                    viewModel.removeUser(user)
                    com.apkfuns.logutils.LogUtils.e("data size:" + adapter.data.size)
                    if (adapter.data.size == 0) {
                        binding.edtAccount.showClearButton(false)
                    }
                }
            }

            myAdapter.addChildClickViewIds(R.id.btn_delete)
        }

        // Background color shown behind a clickable span while it is pressed.
        binding.cbAgree.highlightColor = ColorUtils.getColor(R.color.color_dfdfdf)
        // Builds the checkbox label with two clickable spans; each opens WebActivity with an
        // agreement page and a title from resources.
        SpanUtils.with(binding.cbAgree).append("我已阅读并同意在这儿")
            .append("《服务协议》").setClickSpan(ColorUtils.getColor(R.color.app_color), true) {
                WebActivity.startActivity(
                    requireContext(),
                    "https://www.app.example/lib/file/capp_service_version1.html",
                    resources.getString(R.string.service_agreement_new)
                )
            }
            .append("和").append("《隐私策略》").setClickSpan(ColorUtils.getColor(R.color.app_color), true) {
                WebActivity.startActivity(
                    requireContext(),
                    "https://www.app.example/lib/file/capp_privacy_version1.html",
                    resources.getString(R.string.terms_title_new)
                )
            }.create()
        binding.tvClient.visibility = View.GONE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A cancelled scan can return no intent or no extras, and nothing is done then.
        if (data == null) return
        val extras: Bundle = data.extras ?: return
        // result_type 1 is a decoded code and 2 is a failed scan; any other value is ignored.
        if (extras.getInt("result_type") == 1) {
            val scanned = extras.getString("result_string")
            // Only 15-character strings are used: the whole string becomes the account and
            // characters 9 to 14 the password, so a code "ABCDEFGHI123456" gives the password
            // "123456".
            if (scanned != null && scanned.length == 15) {
                val binding = viewBinding
                currentUserName = scanned
                binding.edtAccount.edtText = scanned
                val psw = scanned.substring(9, 15)
                binding.edtPsw.edtText = psw
                // Runs the same validation and agreement flow as a tap on the button.
                binding.btnLogin.performClick()
            }
        } else if (extras.getInt("result_type") == 2) {
            ToastUtils.showShort(getString(R.string.scan_fail))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are attached before initView writes the saved account into the fields, and
        // loginResult is observed last.
        initEvent()
        initView()
        observeViewModel()
    }

    fun observeViewModel() {
        // Bound to viewLifecycleOwner, so results stop arriving once the view is destroyed;
        // hideProgress matches the showProgress called before each loginWithPassword.
        viewModel.loginResult().observe(viewLifecycleOwner) { result ->
            hideProgress()
            result.getOrNull()?.let { u ->
                if (u.userType == 5) {
                    if (u.isBoundPhone() == 1) {
                        MainActivity.start(requireContext())
                        activity?.finish()
                    } else {
                        // The dialog's callback saves the user before opening MainActivity and
                        // closing the login activity.
                        BindPhoneDialog.newInstance { _, _, _ ->
                            viewModel.saveUser(u)
                            MainActivity.start(requireContext())
                            activity?.finish()
                        }.showNow(childFragmentManager, "BindPhoneDialog")
                    }
                } else {
                    PermissionActivity.start(requireContext())
                    activity?.finish()
                }
            } ?: result.exceptionOrNull()?.message?.let { msg ->
                AppUtils.showTip(context, msg, R.drawable.ic_fail_tip)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val binding = viewBinding
    }

    fun initEvent() {
        val binding = viewBinding
        binding.btnLogin.setOnClickListener {
            AppUtils.trackEvent(14)
            val account = binding.edtAccount.edtText
            val psw = binding.edtPsw.edtText
            val accountLen = account.length
            // Account is checked before password, so only the first empty field is reported.
            if (accountLen == 0) {
                AppUtils.showTip(
                    context, getString(R.string.account_edit_hint), R.drawable.ic_wrong_tip
                )
                return@setOnClickListener
            }
            val pswLen = psw.length
            if (pswLen == 0) {
                AppUtils.showTip(
                    context, getString(R.string.psw_edit_error_tip), R.drawable.ic_wrong_tip
                )
                return@setOnClickListener
            }
            // The keyboard is hidden before the dialog or progress indicator appears.
            KeyboardUtils.hideSoftInput(requireActivity())
            // 隐私条款弹窗
            if (!binding.cbAgree.isChecked) {
                // Without agreement, the login is deferred: accepting the dialog ticks the box and
                // makes the same call as the else branch.
                val dialog = PrivacyDialog()
                dialog.showNow(childFragmentManager, "PrivacyDialog")
                dialog.setOnClickListener { _ ->
                    binding.cbAgree.isChecked = true
                    showProgress()
                    // The cbSave state is passed as the third argument to loginWithPassword.
                    viewModel.loginWithPassword(account, psw, binding.cbSave.isChecked)
                }
            } else {
                showProgress()
                viewModel.loginWithPassword(account, psw, binding.cbSave.isChecked)
            }
        }

        binding.edtPsw.textWatcher = (object : PasswordNewView.TextChangedCallback {
            override fun afterTextChanged(s: Editable?) {
                // Both watchers apply one rule: the button is enabled only when account and
                // password are both non-empty, and is dimmed to 0.6 alpha otherwise.
                val enable =
                    !TextUtils.isEmpty(s) && !TextUtils.isEmpty(binding.edtAccount.edtText)
                binding.btnLogin.isEnabled = enable
                binding.btnLogin.alpha = if (enable) 1f else 0.6f
            }
        })

        binding.edtAccount.setTextWatcherEvent(object : AccountNewView.TextChangedListener {
            override fun afterTextChanged(s: Editable?) {
                val enable = !TextUtils.isEmpty(s) && !TextUtils.isEmpty(binding.edtPsw.edtText)
                binding.btnLogin.isEnabled = enable
                binding.btnLogin.alpha = if (enable) 1f else 0.6f
            }
        })

        binding.tvScanLogin.setOnClickListener {
            AppUtils.trackEvent(12)
            // Scanning continues in onPermissionAllowed once the permission is granted.
            requiresCameraPermission()
        }

        binding.tvForgetPsw.setOnClickListener {
            startActivity(Intent(context, ForgetPswActivity::class.java))
        }
        binding.tvClient.setOnClickListener {
            startActivity(Intent(context, ClientActivity::class.java))
        }

        binding.ivWechat.setOnClickListener {
            AppUtils.trackEvent(8)
            // WeChat login follows the same agreement rule as password login.
            if (!binding.cbAgree.isChecked) {
                val dialog = PrivacyDialog()
                dialog.showNow(childFragmentManager, "PrivacyDialog")
                dialog.setOnClickListener { _ ->
                    binding.cbAgree.isChecked = true
                    ShareUtils.loginWechat(requireActivity())
                }
            } else {
                ShareUtils.loginWechat(requireActivity())
            }
        }

        // 设置删除事件
        val savedForClear = viewModel.savedUsers()
        binding.edtAccount.setClearEvent { visible ->
            if (visible == null) {
                if (!TextUtils.isEmpty(binding.edtPsw.edtText)) {
                    binding.edtPsw.edtText = ""
                    binding.viewRecycler.visibility = View.GONE
                }
                return@setClearEvent
            }
            // The dropdown is toggled only when saved users existed at setup.
            if (CollectionUtils.isNotEmpty(savedForClear)) {
                val vis = ViewUtils.toVisibility(visible)
                binding.viewRecycler.visibility = vis
            }
        }

        binding.cbSave.setOnCheckedChangeListener { _, isChecked ->
            PreferenceStore.putBoolean("preference_save_psw", isChecked)
        }

        binding.tvPhoneLogin.setOnClickListener {
            activity?.supportFragmentManager?.let {
                // Replaces this fragment in the host activity's fragment_container.
                FragmentUtils.replace(
                    it, PhoneLoginFragment(), R.id.fragment_container
                )
            }
        }
        binding.tvOnekeyLogin.setOnClickListener {
            AppUtils.trackEvent(10)
            (requireActivity() as LoginActivity).startOneKeyLogin(true)
        }
    }

    /**
     * Inner class so convert can read currentUserName; it starts with no data and is filled by
     * setList in initView.
     */
    inner class MyAdapter :
        BaseQuickAdapter<User, BaseViewHolder>(R.layout.login_spinner_dropdown_layout, null) {
        override fun convert(holder: BaseViewHolder, item: User) {
            holder.setText(R.id.txt_account, item.userName)
            // The row of the current account uses the highlight color, and all other rows use the
            // default text color.
            holder.setTextColor(
                R.id.txt_account,
                ColorUtils.getColor(if (currentUserName == item.userName) R.color.main_blue else R.color.color_444)
            )
        }
    }
}
