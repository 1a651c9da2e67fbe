/*
 * Lets the user add a friend by phone number, either typed or picked from contacts. When the field
 * holds 11 characters, a friend-state lookup runs. Its answer fills the invite panel and stores
 * the state in tvInvite's tag, and that tag decides what a later tap on tvInvite does. Each
 * request shows progress first, and the matching LiveData observer hides it before reporting the
 * result.
 */
package com.valrevan.gps.module.device

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.valrevan.gps.R
import com.valrevan.gps.adapter.ImageAdapter
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.bean.exception.NetworkException
import com.valrevan.gps.databinding.ActivityBindFriendBinding
import com.valrevan.gps.util.ActivityManager
import com.valrevan.gps.util.CommonUtils
import com.valrevan.gps.util.ShareUtils
import com.valrevan.gps.widget.zxing.CaptureActivity
import com.umeng.analytics.MobclickAgent
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.CircleIndicator

/**
 * @description:绑定好友
 */
class BindFriendActivity : BaseActivity<ActivityBindFriendBinding>(
    ActivityBindFriendBinding::inflate
), View.OnClickListener, TextWatcher {

    private val viewModel: DeviceViewModel by viewModels()
    /**
     * Cleared by the first text change of any kind, including text set from a picked contact, so
     * the input event is logged once per activity instance.
     */
    private var isFirstClick: Boolean = true   //是否首次点击输入框

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initListener()
        initObserve()
    }

    private fun initObserve() {
        // Sent from onCreate, so a recreated activity sends it again.
        viewModel.uploadBuriedPoint(3)
        // Success shows the returned message and closes the screen; failure keeps the screen open
        // and shows the error message.
        viewModel.boundCarData.observe(this) {
            hideProgress()
            if (it.isSuccess) {
                it.getOrNull()?.let { msg ->
                    CommonUtils.showIconToast(this, msg, R.drawable.icon_toast_success)
                }
                finish()
            } else {
                it.exceptionOrNull()?.message?.let { msg ->
                    CommonUtils.showIconToast(this, msg, R.drawable.icon_toast_fail)
                }
            }
        }

        // A successful result is shared as a web page built from its url, title and msg; failures
        // go to the base class's onErrorResponse.
        viewModel.mShareData.observe(this) {
            hideProgress()
            if (it.isSuccess) {
                it.getOrNull()?.let { data ->
                    ShareUtils.shareWeb(this, data.url, data.title, data.msg)
                }
            } else {
                onErrorResponse(it)
            }
        }

        viewModel.mAddFriendData.observe(this) {
            hideProgress()
            if (it.isSuccess) {
                it.getOrNull()?.let { msg ->
                    ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).show(msg)
                }
            } else {
                // Only NetworkException failures are reported here. Code 50112 opens the invite
                // panel with the typed number instead of a toast, and any other code shows its
                // message as a long toast.
                val exception = it.exceptionOrNull()
                if (exception is NetworkException) {
                    if (exception.code == 50112) {
                        viewBinding.tvPhone.text = viewBinding.edtDevice.text.toString()
                        viewBinding.clInvite.visibility = View.VISIBLE
                    } else {
                        exception.message?.let { msg -> ToastUtils.showLong(msg) }
                    }
                }
            }
        }

        // Only a successful lookup changes the UI; a failure just hides progress. An addingState
        // other than 0, 1 or 2 still shows the panel and color but keeps the previous label and
        // tag.
        viewModel.inviteStateData.observe(this) {
            hideProgress()
            it.getOrNull()?.let { resp ->
                viewBinding.clInvite.visibility = View.VISIBLE
                viewBinding.tvPhone.text = viewBinding.edtDevice.text.toString()
                viewBinding.tvInvite.setTextColor(
                    ColorUtils.getColor(if (resp.addingState == 2) R.color.color_696E88 else R.color.color_theme)
                )
                when (resp.addingState) {
                    0 -> {
                        viewBinding.tvInfo.text = "暂未注册"
                        viewBinding.tvInvite.text = "微信邀请"
                        // This tag is what onClick reads: 0 sends a WeChat invite, 1 sends a
                        // friend request and 2 does nothing.
                        viewBinding.tvInvite.tag = 0
                    }
                    1 -> {
                        viewBinding.tvInfo.text = "已注册"
                        viewBinding.tvInvite.text = "添加好友"
                        viewBinding.tvInvite.tag = 1

                    }
                    2 -> {
                        viewBinding.tvInfo.text = "已注册"
                        viewBinding.tvInvite.text = "已添加"
                        viewBinding.tvInvite.tag = 2
                    }
                }
            }
        }
    }

    private fun initListener() {
        val binding = viewBinding
        binding.ivContacts.setOnClickListener(this)
        binding.btnWechat.setOnClickListener(this)
        binding.tvInvite.setOnClickListener(this)
        binding.edtDevice.addTextChangedListener(this)

        binding.viewNavigation.setOnNaviReturnListener {
            MobclickAgent.onEvent(this, "AddFriendPage_Return_Click") //友盟统计
        }
    }

    private fun initView() {
        //友盟统计
        MobclickAgent.onEvent(this, "Home_InvitefriendsPopup_Close_Click")

        val binding = viewBinding

        //banner
        val array = arrayOf(R.drawable.ic_banner_1, R.drawable.ic_banner_2, R.drawable.ic_banner_3)
        binding.banner.setAdapter(ImageAdapter(array.toMutableList()))
        binding.banner.setIndicator(CircleIndicator(this))
        binding.banner.setIndicatorSpace(SizeUtils.dp2px(4f))
        binding.banner.setIndicatorWidth(SizeUtils.dp2px(7f), SizeUtils.dp2px(7f))
        binding.banner.setIndicatorGravity(IndicatorConfig.Direction.CENTER)
        binding.banner.setIndicatorMargins(IndicatorConfig.Margins(0, SizeUtils.dp2px(16f), 0, 0))
        binding.banner.setIndicatorNormalColor(ColorUtils.getColor(R.color.color_EEEEEE))
        binding.banner.setIndicatorSelectedColor(ColorUtils.getColor(R.color.color_929292))
    }

    /**
     * The WeChat button always invites, while tvInvite acts on its tag, so any tag other than 0 or
     * 1 makes the tap do nothing.
     */
    override fun onClick(v: View?) {
        val binding = viewBinding
        when (v?.id) {
            binding.ivContacts.id -> {
                MobclickAgent.onEvent(this, "AddFriendPage_Contract_Click") //友盟统计
                requiresContactsPermission()
            }

            binding.tvInvite.id -> {
                when (binding.tvInvite.tag) {
                    0 -> inviteWechat()
                    1 -> friendInvite()
                }
            }

            binding.btnWechat.id -> {
                inviteWechat()
            }
        }
    }

    /**
     * Uses the same checks as inviteState, which test only for emptiness and a length of exactly
     * 11.
     */
    private fun friendInvite() {
        val phone = viewBinding.edtDevice.text.toString()
        if (TextUtils.isEmpty(phone)) {
            CommonUtils.showIconToast(this, "手机号不能为空", R.drawable.icon_toast_tips)
            return
        }
        if (phone.length != 11) {
            CommonUtils.showIconToast(this, "请输入正确格式的手机号", R.drawable.icon_toast_fail)
            return
        }

        showProgress()
        viewModel.friendInvite(phone)
    }

    /**
     * Code 2 opens the scanner and code 5 the contact picker. Both use request code 1, and
     * onActivityResult reads any returned Uri as a contact.
     */
    override fun hasPermissions(permission: Int) {
        super.hasPermissions(permission)
        when (permission) {
            2 -> {
                startActivityForResult(
                    Intent(
                        this, CaptureActivity::class.java
                    ), 1
                )
            }
            5 -> {
                val intent = Intent()
                intent.action = Intent.ACTION_PICK
                intent.addCategory(Intent.CATEGORY_DEFAULT)
                // Limiting the pick to phone rows makes the returned Uri point at a single number,
                // whose data1 column getContacts reads.
                intent.type = ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE
                startActivityForResult(intent, 1)
            }
        }
    }

    /**
     * A picked number such as "+86 138-0013-8000" becomes "+8613800138000" in getContacts and then
     * "13800138000" here. Setting it fires the TextWatcher, which starts the state lookup because
     * the result has 11 characters.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && data != null) {
            val uri = data.data
            if (uri != null) {
                val info = getContacts(uri)
                // getContacts returns name and phone pairs, so index 1 is the first row's number,
                // and a size above 1 means at least one row was read.
                if (info.size > 1) {                        // 1 为拿到联系人的电话
                    val phone = info[1]
                    if (!TextUtils.isEmpty(phone)) {      //判断手机号是否为空
                        val phones = phone.replace("+86", "")
                        viewBinding.edtDevice.setText(phones)  //赋值给输入框
                    }
                }
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (isFirstClick) {
            MobclickAgent.onEvent(this, "AddFriendPage_Inputbox_Click")  //第一次点击输入框
            isFirstClick = false
        }
    }

    /**
     * Only an exact length of 11 starts a lookup, so every edit that lands on 11 characters,
     * including retyping the same number, sends another request.
     */
    override fun afterTextChanged(s: Editable?) {
        s?.let {
            if (it.length == 11) inviteState()
        }
    }

    /**
     * When called from afterTextChanged these checks always pass, because the length is already
     * 11. It then asks for the number's adding state.
     */
    private fun inviteState() {
        val phone = viewBinding.edtDevice.text.toString()
        if (TextUtils.isEmpty(phone)) {
            CommonUtils.showIconToast(this, "手机号不能为空", R.drawable.icon_toast_tips)
            return
        }
        if (phone.length != 11) {
            CommonUtils.showIconToast(this, "请输入正确格式的手机号", R.drawable.icon_toast_fail)
            return
        }
        showProgress()
        viewModel.friendState(phone)
    }

    /**
     * Reads every row of the Uri into a flat list that alternates display name and phone number.
     * Any exception is printed and the rows read so far are returned, so callers check the size.
     */
    private fun getContacts(uri: Uri): List<String> {
        val result: MutableList<String> = ArrayList()
        try {
            val cursor = contentResolver.query(uri, null, null, null, null)
            if (cursor != null) { //判断联系人是否为空
                cursor.moveToFirst() //将游标移动到第一项
                do {
                    val name = cursor.getString(cursor.getColumnIndex("display_name"))      //获取联系人姓名
                    var phone = cursor.getString(cursor.getColumnIndex("data1"))        //获取联系人电话号码
                    if (phone != null) {
                        // Dashes become spaces and then all spaces are dropped, so "138-0013 8000"
                        // becomes "13800138000".
                        phone = phone.replace("-", " ").replace(" ", "")
                    }
                    result.add(name)
                    result.add(phone)
                } while (cursor.moveToNext())
                cursor.close()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * 微信邀请
     */
    private fun inviteWechat() {
        // Both the WeChat button and tvInvite in state 0 arrive here, so both log the same event.
        MobclickAgent.onEvent(this, "AddFriendPage_Wechatinvite_Click")  //友盟统计
        showProgress()
        viewModel.inviteByWeChar()
    }

    companion object {
        /**
         * Vehicle users get the login dialog instead of this screen. Other users get the screen
         * only when adding friends is allowed, and the capacity dialog otherwise. A null activity
         * skips the login dialog, and ActivityUtils starts the screen without using the passed
         * activity.
         */
        fun startActivity(activity: FragmentActivity?) {
            if (CommonUtils.isVehicleUser()) {
                activity?.let { ActivityManager.goLoginDialog(it) }
                return
            }

            if (CommonUtils.isCanAddFriend()) {
                ActivityUtils.startActivity(BindFriendActivity::class.java)
            } else {
                ActivityManager.showCapacityDialog(activity)
            }
        }
    }
}
