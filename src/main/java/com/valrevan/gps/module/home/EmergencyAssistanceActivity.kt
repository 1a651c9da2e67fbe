/*
 * An emergency help screen that loads a list of contacts from DeviceViewModel, shows them in a
 * RecyclerView and, after a ten-second countdown, starts a help request. onCreate reads an
 * optional help id from the intent, requests the list and starts the retry controller, whose
 * callback polls the status of that help id. LiveData observers drive the rest: the list result
 * fills the adapter and may start the countdown, status results re-sort the rows, and start or
 * cancel results change the screen state. The shared helpId field is the main state: null means no
 * help is running, while a value switches the button to close mode and turns back presses into a
 * cancel confirmation. A location permission grant either starts the countdown or starts help,
 * depending on the pending action recorded before the request.
 */
package com.valrevan.gps.module.home

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.apkfuns.logutils.LogUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.bean.HelpListResp
import com.valrevan.gps.databinding.ActivityEmergencyAssistanceBinding
import com.valrevan.gps.databinding.LayoutEmergencyNoDataBinding
import com.valrevan.gps.listener.PermissionCallback
import com.valrevan.gps.module.device.DeviceViewModel
import com.valrevan.gps.network.picasso.CircleTransformation
import com.valrevan.gps.util.CommonUtil
import com.valrevan.gps.util.ContextUtils
import com.valrevan.gps.util.DialogHelper
import com.valrevan.gps.util.SettingsManager
import com.valrevan.gps.util.ShareUtils
import com.valrevan.gps.util.AnalyticsEvents
import com.valrevan.gps.util.CountdownTimer
import com.valrevan.gps.widget.SpaceItemDecoration
import com.squareup.picasso.Picasso
import com.umeng.analytics.MobclickAgent

/**
 * 紧急救援页面
 *
 */
class EmergencyAssistanceActivity : BaseActivity<ActivityEmergencyAssistanceBinding>(),
    PermissionCallback, View.OnClickListener {

    private val viewModel: DeviceViewModel by viewModels()
    private var helpAdapter: HelpAdapter? = null
    /**
     * Null while no help is running; filled from the intent extra or from a successful start
     * result, and read by back handling, button events and status polling.
     */
    private var helpId: String? = null
    /**
     * Started in initData with 1; its callback, registered later in initListeners, queries status
     * only while helpId is non-null.
     */
    private var retryController = CountdownTimer()
    /**
     * Either "countDown" or "help", set by requestSosPermission and read by onGranted for request
     * code 1.
     */
    private var pendingAction = "countDown"
    /**
     * Number text of the tapped 110/119/120 view, dialed once the CALL_PHONE request (code 6) is
     * granted.
     */
    private var phoneNumber: String? = null

    /**
     * Ten seconds with one-second ticks; when it runs out, help starts without a further tap and
     * the reply arrives through nowHelpResult.
     */
    private val countDownTimer = object : CountDownTimer(10000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            // Integer division truncates, so 9,400 ms left shows "9".
            val second = (millisUntilFinished / 1000).toInt().toString()
            viewBinding.tvCountDown.text = second
        }

        override fun onFinish() {
            showProgress()
            viewModel.startHelp()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initData must run before initView, because initView checks the helpId that initData
        // reads.
        initData()
        initView()
        initObserve()
        initListeners()
    }

    fun initData() {
        showProgress()
        // The same key that start() in the companion object writes.
        helpId = intent.getStringExtra("parameter_key0")
        viewModel.getHelpList()// 获取互救列表
        retryController.start(1)
        MobclickAgent.onEvent(this, "SOSPage_PV")
    }

    fun initView() {
        helpAdapter = HelpAdapter()
        viewBinding.viewRecycler.layoutManager = LinearLayoutManager(this)
        viewBinding.viewRecycler.addItemDecoration(SpaceItemDecoration(10))
        viewBinding.viewRecycler.adapter = helpAdapter
        helpAdapter?.run {
            setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom)
            setEmptyView(
                LayoutEmergencyNoDataBinding.inflate(layoutInflater).root
            )
        }

        // Opened with an existing help id, the screen goes straight to the running-help state
        // instead of counting down.
        if (helpId != null) { // 正在救援
            onFinish()
            CommonUtil.reportEvent(89)
        }
        // 请求定位权限
        requestSosPermission("countDown")
        // If the grant arrives before the list loads, onGranted returns without a countdown; the
        // list observer then starts it itself when CommonUtil.isLocationReady() is true.
        if (TextUtils.isEmpty(helpId)) {
            CommonUtil.reportEvent(85)
        }
        // The emergency call group is shown or hidden according to SettingsManager.
        viewBinding.groupCall.visibility =
            ContextUtils.toVisibility(SettingsManager.isEmergencyCallEnabled())
    }

    fun requestSosPermission(action: String) {
        // Stored before the request so that the grant callback knows which follow-up to run.
        pendingAction = action
        val permissions = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
        requestEasyPermissions(
            permissions,
            1,
            StringUtils.getString(R.string.sos_permission),
            StringUtils.getString(R.string.sos_permission),
            this
        )
    }

    fun initListeners() {
        retryController.setCallback {
            // Inside run, this is the help id string.
            helpId?.run { viewModel.queryHelpStatus(this) }
        }
        viewBinding.viewNavigation.setOnNaviReturnListener {
            CommonUtil.reportEvent(86)
            onBackPressed()
        }
        viewBinding.btnHelp.setOnClickListener(this)
        viewBinding.btnCancel.setOnClickListener(this)
        viewBinding.tv110.setOnClickListener(this)
        viewBinding.tv119.setOnClickListener(this)
        viewBinding.tv120.setOnClickListener(this)
    }

    fun initObserve() {
        viewModel.helpListResult().observe(this) {
            hideProgress()
            it.getOrNull()?.run {
                if (isNotEmpty()) {
                    viewBinding.btnHelp.visibility = View.VISIBLE
                    // With no help running, the button text becomes start_help, which onClick
                    // compares against to choose its action.
                    if (helpId == null) {
                        viewBinding.btnCancel.visibility = View.VISIBLE
                        viewBinding.btnHelp.text = StringUtils.getString(R.string.start_help)
                        // 条件满足时自动开始倒计时
                        if (CommonUtil.isLocationReady()) {
                            // Cancelling before starting restarts the full ten seconds if the
                            // timer was already running.
                            countDownTimer.cancel()
                            countDownTimer.start()
                        }
                    }
                    val newList: MutableList<HelpListResp> = mutableListOf()
                    // Newest cronyTime first; fromPosition records each row's index so the status
                    // observer can detect moves, e.g. cronyTime 5, 9, 7 gives order 9, 7, 5 with
                    // positions 0, 1, 2.
                    val sortedList = sortedByDescending { it.cronyTime }
                    sortedList.forEachIndexed { index, resp ->
                        resp.fromPosition = index
                        newList.add(resp)
                    }
                    helpAdapter?.setList(newList)
                } else {
                    // An empty result hides both buttons; INVISIBLE keeps btnHelp's layout space
                    // while GONE removes btnCancel.
                    viewBinding.btnCancel.visibility = View.GONE
                    viewBinding.btnHelp.visibility = View.INVISIBLE
                }
            }
        }

        // The map is keyed by userId; only rows whose viewStatus or navigationStatus differ are
        // rewritten, and navigationTime is copied only in that case.
        viewModel.friendsStatusResult().observe(this) {
            it.getOrNull()?.let { statusMap ->
                helpAdapter?.run {
                    // 先更新列表项的状态，再按新状态排序
                    data.forEachIndexed { index, resp ->
                        val status = statusMap[resp.userId]
                        if (status != null && (resp.viewStatus != status.viewStatus || resp.navigationStatus != status.navigationStatus)) {
                            resp.viewStatus = status.viewStatus
                            resp.navigationStatus = status.navigationStatus
                            resp.navigationTime = status.navigationTime
                            notifyItemChanged(index)
                        }
                    }
                    // 位置发生变化的项写回排序后的位置
                    data.sortedWith(compareBy({
                        -it.navigationStatus
                    }, {
                        it.navigationTime
                    }, {
                        -it.viewStatus
                    })).forEachIndexed { index, resp ->
                        if (resp.fromPosition != index) {
                            // sortedWith returns a copy, so writing into the adapter's list with
                            // setData does not disturb this iteration; rows already at their index
                            // are left untouched.
                            LogUtils.d("resp:${resp.nickName} fromPosition:${resp.fromPosition} position:$index")
                            // 更新排序
                            setData(index, resp)
                            resp.fromPosition = index
                        }
                    }

                }
            }
        }

        // On success the new help id is stored and the screen switches to the running-help state;
        // on failure the error message is shown as a toast.
        viewModel.nowHelpResult().observe(this) {
            hideProgress()
            it.getOrNull()?.run {
                this@EmergencyAssistanceActivity.helpId = this.helpId
                onFinish()
            }
            it.exceptionOrNull()?.message?.run {
                CommonUtil.showToast(this)
            }
        }

        viewModel.cancelHelpResult().observe(this) {
            hideProgress()
            // On failure the screen stays open and helpId keeps its value.
            if (it.isSuccess) {
                finish()
            }
        }

        viewModel.shareResult().observe(this) {
            hideProgress()
            // On success the share payload is passed to ShareUtils; on failure its message is
            // shown as a toast.
            if (it.isSuccess) {
                val shareData = it.getOrNull()
                shareData?.run {
                    ShareUtils.share(
                        this@EmergencyAssistanceActivity,
                        url,
                        title,
                        msg
                    )
                }
            } else {
                it.exceptionOrNull()?.message?.run {
                    CommonUtil.showToast(this)
                }
            }
        }
    }

    //取消倒计时
    fun onFinish() {
        // Switches the screen to the running-help state; the button text common_close makes the
        // next tap go to onBackPressed.
        viewBinding.tvCountDown.text = ""
        val drawable = ResourceUtils.getDrawable(R.drawable.emergency_icon)
        // setCompoundDrawables draws a drawable only within its bounds, so they are set to its
        // minimum size first.
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        viewBinding.tvCountDown.setCompoundDrawables(drawable, null, null, null)
        viewBinding.tvTips.text = StringUtils.getString(R.string.click_cancel_help_tips)
        viewBinding.btnCancel.visibility = View.GONE
        viewBinding.btnHelp.text = StringUtils.getString(R.string.common_close)
        countDownTimer.cancel()
    }

    override fun onClick(view: View?) {
        viewBinding.run {
            when (view?.id) {
                tv110.id, tv119.id, tv120.id -> {
                    // The label text becomes the dialed number, so the view's text must be the
                    // number itself.
                    phoneNumber = (view as? TextView)?.text.toString()
                    requestEasyPermissions(
                        arrayOf(
                            Manifest.permission.CALL_PHONE
                        ),
                        6,
                        StringUtils.getString(R.string.open_system_setting),
                        StringUtils.getString(R.string.open_system_setting),
                        this@EmergencyAssistanceActivity
                    )
                }
                btnCancel.id -> {
                    MobclickAgent.onEvent(this@EmergencyAssistanceActivity, "SOSPage_Return_PV")
                    finish()
                }
                btnHelp.id -> {
                    (view as? TextView).let {
                        if (it?.text == StringUtils.getString(R.string.start_help)) {
                            requestSosPermission("help")
                            MobclickAgent.onEvent(
                                this@EmergencyAssistanceActivity,
                                "SOS_Page_Help_Start_Click"
                            )
                            AnalyticsEvents.track("SOS_Help_Start")
                        } else if (it?.text == StringUtils.getString(R.string.common_close)) {
                            // 88 is reported when no help is running, 90 otherwise.
                            CommonUtil.reportEvent(
                                if (TextUtils.isEmpty(helpId)) 88
                                else 90
                            )
                            onBackPressed()
                        }
                    }
                }
            }
        }
    }

    /**
     * A denial starts neither the countdown nor help.
     */
    override fun onDenied(requestCode: Int, perms: MutableList<String>?) {
    }

    override fun onGranted(requestCode: Int, perms: MutableList<String>?) {
        when (requestCode) {
            1 -> {
                val data = helpAdapter?.data
                // Without loaded contacts there is nobody to alert, so the grant does nothing.
                if (data.isNullOrEmpty()) return
                // 权限申请成功
                if (pendingAction == "countDown") {
                    // The countdown runs only when no help is active.
                    if (helpId == null) {
                        countDownTimer.cancel()
                        countDownTimer.start()
                    }
                } else {
                    // The "help" path skips the countdown and starts the request at once.
                    showProgress()
                    viewModel.startHelp()
                }
            }
            6 -> {
                phoneNumber?.run {
                    startActivity(
                        Intent(Intent.ACTION_CALL).apply {
                            data = Uri.parse(String.format("tel://%s", this@run))
                        }
                    )
                }
            }
        }
    }

    override fun onDestroy() {
        // Cancelling here keeps the timer's onFinish from calling startHelp after the screen is
        // destroyed.
        countDownTimer.cancel()
        super.onDestroy()
    }

    override fun onBackPressed() {
        // While help is running, back asks for confirmation and cancels it; the screen closes only
        // when cancelHelpResult succeeds.
        helpId?.run {
            DialogHelper.showConfirmDialog(
                this@EmergencyAssistanceActivity,
                StringUtils.getString(R.string.confirm_cancel_help)
            ) {
                showProgress()
                viewModel.cancelHelp(this)
            }
        } ?: run {
            super.onBackPressed()
        }
    }

    /**
     * Returns false, turning off the BaseActivity swipe-back option for this screen.
     */
    override fun swipeBackEnable(): Boolean {
        return false
    }

    inner class HelpAdapter :
        BaseQuickAdapter<HelpListResp, BaseViewHolder>(R.layout.item_assistance) {
        /**
         * Binds one contact row: name, round avatar with a default placeholder, navigation marker
         * and viewing state.
         */
        override fun convert(holder: BaseViewHolder, item: HelpListResp) {
            holder.setText(R.id.nickName, item.nickName)
            Picasso.with(context).load(item.defaultImage)
                .placeholder(R.drawable.default_header)
                .error(R.drawable.default_header)
                .transform(CircleTransformation(0))
                .into(holder.getView<ImageView>(R.id.head))
            // The navigation marker shows only when navigationStatus is 1.
            holder.setGone(R.id.viewStatus, item.navigationStatus != 1)
            holder.setTextColorRes(
                R.id.tvInfo,
                if (item.viewStatus == 1) R.color.green else R.color.fontPrimaryColor
            )
            holder.setText(
                R.id.tvInfo,
                StringUtils.getString(if (item.viewStatus == 1) R.string.help_info_1 else R.string.not_see_help)
            )
            val drawable = ResourceUtils.getDrawable(if (item.viewStatus == 1) R.drawable.ic_comment_unread else R.drawable.ic_comment_read)
            drawable.setBounds(
                0,
                0,
                drawable.minimumWidth,
                drawable.minimumHeight
            )
            holder.getView<TextView>(R.id.tvInfo)
                .setCompoundDrawables(drawable, null, null, null)
        }
    }

    companion object {
        /**
         * helpId may be null, which opens the screen with a countdown instead of the running-help
         * state.
         */
        fun start(context: Context, helpId: String?) {
            context.run {
                startActivity(
                    Intent(this, EmergencyAssistanceActivity::class.java).apply {
                        putExtra("parameter_key0", helpId)
                    }
                )
            }
        }
    }
}
