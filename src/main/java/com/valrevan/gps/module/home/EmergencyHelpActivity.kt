/*
 * Runs the SOS help screen: a map with a ten-second countdown that, when it runs out or the help
 * button is pressed, resolves the user's address and sends a help request through the shared view
 * model. On creation it reads an optional help id, loads the help list, wires the observers and
 * builds the pager. The help-list observer then chooses between the empty state and the contact
 * and friend tabs, and starts the countdown. A non-null helpId marks a rescue already in progress:
 * the countdown is hidden, a slide-to-end control appears, and leaving goes through an end-help
 * step. Permission results for location and phone calls come back through onGranted by request
 * code.
 */
package com.valrevan.gps.module.home

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.ncorti.slidetoact.SlideToActView
import com.valrevan.gps.R
import com.valrevan.gps.base.AppViewModel
import com.valrevan.gps.base.BaseMapActivity
import com.valrevan.gps.bean.HelpListResp
import com.valrevan.gps.databinding.ActivityEmergencyAssistanceBinding
import com.valrevan.gps.listener.PermissionCallback
import com.valrevan.gps.map.base.LatLng
import com.valrevan.gps.module.main.ContainerActivity
import com.valrevan.gps.module.pay.ExtraServiceActivity
import com.valrevan.gps.module.pay.PayFragmentAdapter
import com.valrevan.gps.persistence.AppStore
import com.valrevan.gps.util.AccountManager
import com.valrevan.gps.util.AnalyticsEvents
import com.valrevan.gps.util.DeviceActionUtils
import com.valrevan.gps.util.DialogHelper
import com.valrevan.gps.util.LocaleHelper
import com.valrevan.gps.util.LocationUtils
import com.valrevan.gps.util.WeChatHelper
import com.valrevan.gps.util.booleanToVisibility
import com.valrevan.gps.widget.MyPagerTitleView
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import java.util.ArrayList

class EmergencyHelpActivity : BaseMapActivity<ActivityEmergencyAssistanceBinding>(),
    PermissionCallback, View.OnClickListener {

    /**
     * Every load and send on this screen is a call on this view model, and its results arrive
     * through the LiveData streams observed in initObserve.
     */
    private val vm: AppViewModel by viewModels()

    /**
     * Id of the help in progress. Null means no rescue is running, which allows the countdown and
     * makes back a plain exit. It is set from the launch extra and from a successful send.
     */
    private var helpId: String? = null
    /**
     * Despite the name, this holds the notice text that the help-list observer chooses for
     * ContactNoticeDialog after a successful send. Null means no dialog is shown.
     */
    private var cachedAddress: String? = null
    private var vibrator: Vibrator? = null
    /**
     * Number to dial, taken from the tapped button's text before CALL_PHONE is requested, and read
     * in onGranted once permission is granted.
     */
    private var phoneNumber: String? = null
    private var pagerAdapter: PayFragmentAdapter? = null
    /**
     * Last type passed to checkPermissionForType. It lets onGranted(1) tell the automatic startup
     * check ("countDown") from a help press, so that only a help press sends a request.
     */
    private var permissionType: String = "countDown"

    /**
     * Starts true, so a help press before the list has loaded sends nothing.
     */
    private var emptyState: Boolean = true // 是否需要展示空状态页面
    /**
     * Stays true until the help list arrives. It drives the contact dialog, the notice text and
     * the contract-count click.
     */
    private var noInboundFriends: Boolean = true // 是否无铭牌紧急联系人

    override fun getMapContainer(): ViewGroup = viewBinding.viewMap

    override fun getSketchContainer(): ViewGroup? = null

    /**
     * Ten seconds with one-second ticks. The label shows the remaining milliseconds
     * integer-divided by 1000, so 3400 ms left shows 3. Each tick gives a single-click vibration,
     * and expiry sends the help request just as a help press would, but without the permission
     * step.
     */
    private val countDownTimer: CountDownTimer = object : CountDownTimer(10000L, 1000) {

        override fun onTick(millisUntilFinished: Long) {
            val text = (millisUntilFinished / 1000).toInt().toString()
            viewBinding.tvCountDown.text = text
            vibrateFeedback(1)
        }

        override fun onFinish() {
            sendHelpRequest()
            AnalyticsEvents.trackFunctionRecord(-4)
        }
    }


    override fun swipeBackEnable(): Boolean = false

    /**
     * Order matters: helpId must be read before initView so the rescue UI is applied. The pager
     * adapter is also assigned within onCreate, before LiveData can deliver to the observers, so
     * the help-list observer finds the fragments.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        readIntentExtras()
        initView()
        initObserve()
        setupViewPager()
    }

    override fun bindMapListeners() {
        // Back in the navigation bar goes through onBackPressed and therefore through
        // exitWithConfirm. The question icon toggles the help text.
        viewBinding.viewNavigation.setonViewCallBack { _, view ->
            when (view.id) {
                R.id.iv_nav_back -> {
                    onBackPressed()
                    AnalyticsEvents.trackEvent("SOS_CountdownPage_Impression_Back_Click")
                }
                R.id.iv_question -> {
                    viewBinding.tvQuestionDesc.visibility =
                        if (viewBinding.tvQuestionDesc.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                    AnalyticsEvents.trackEvent("SOS_CountdownPage_HelpIcon_Click")
                }
            }
        }
        viewBinding.btnHelp.setOnClickListener(this)

        viewBinding.btnCancel.setOnClickListener(this)
        viewBinding.tv110.setOnClickListener(this)
        viewBinding.tv119.setOnClickListener(this)
        viewBinding.tv120.setOnClickListener(this)

        // Completing the slide hides the slider and passes end=true, so exitWithConfirm ends the
        // help without a confirmation dialog.
        viewBinding.slideToEnd.onSlideCompleteListener =
            object : SlideToActView.OnSlideCompleteListener {
                override fun onSlideComplete(view: SlideToActView) {
                    view.visibility = View.GONE
                    viewBinding.viewSlideEnd.visibility = View.VISIBLE
                    exitWithConfirm(true)
                    AnalyticsEvents.trackEvent("SOS_CountdownPage_SwipeToEndHelp_Click")
                }
            }

        // The empty-state buttons share this activity's onClick, which matches them by view id.
        viewBinding.includeEmpty.apply {
            tv110.setOnClickListener(this@EmergencyHelpActivity)
            tv119.setOnClickListener(this@EmergencyHelpActivity)
            tv120.setOnClickListener(this@EmergencyHelpActivity)
            tvContact.setOnClickListener(this@EmergencyHelpActivity)
            tvWechat.setOnClickListener(this@EmergencyHelpActivity)
        }
    }

    override fun onResume() {
        super.onResume()
        vm.loadRelateFriendsFunc()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            viewBinding.btnCancel.id -> {
                finish()
            }

            viewBinding.btnHelp.id -> {
                checkPermissionForType("help")
                AnalyticsEvents.trackEvent("SOS_CountdownPage_Impression_EmergencyHelp_Click")
            }

            // The tapped button's own label becomes the dialed number.
            viewBinding.tv110.id, viewBinding.tv119.id, viewBinding.tv120.id -> {
                phoneNumber = (v as? TextView)?.text.toString()
                checkPermissionForType("call")
            }

            // Opens the extra-service screen only when no contract notices remain and at least one
            // inbound friend exists. Otherwise the tap does nothing.
            viewBinding.tvContractCount.id -> {
                if (AccountManager.getContractNoticeCount() <= 0 && !noInboundFriends) {
                    ExtraServiceActivity.startActivity(entrySource = "SOS_HELP")
                }
            }

            // Launching through permissionLauncher lets onContactSetupResult reload the list and
            // the user info when the contact screen returns RESULT_OK.
            viewBinding.includeEmpty.tvContact.id -> {
                ContainerActivity.start(
                    this,
                    EmergencyContactFragment::class.java.name,
                    launcher = permissionLauncher
                )
                AnalyticsEvents.trackEvent("SOS_EmptyState_SetEmergencyContact_Click")
            }

            viewBinding.includeEmpty.tvWechat.id -> {
                // The shareData observer hides the progress again, then either shares the returned
                // page to WeChat or shows the error as a toast.
                showProgress()
                vm.inviteByWechat()
                AnalyticsEvents.trackEvent("SOS_EmptyState_WechatInvite_Click")
            }
        }
    }

    /**
     * A denial is ignored: no countdown starts and no request is sent.
     */
    override fun onDenied(requestCode: Int, perms: MutableList<String?>?) {}

    override fun onGranted(requestCode: Int, perms: MutableList<String?>?) {
        when (requestCode) {
            1 -> {
                // Code 1 is location. With type "countDown" the grant only satisfies the startup
                // check. A help press sends the request, but not while the empty state is showing
                // or before the list has loaded.
                if (!emptyState && permissionType != "countDown") {
                    setFromUserMove(false)
                    sendHelpRequest()
                }
            }

            6 -> {
                // Code 6 is CALL_PHONE. ACTION_CALL dials at once instead of opening the dialer,
                // which is why that permission is requested first.
                phoneNumber?.let {
                    val intent = Intent(Intent.ACTION_CALL)
                    intent.data = Uri.parse(String.format("tel://%s", it))
                    startActivity(intent)
                }
            }
        }
    }

    override fun onDestroy() {
        // Cancelling the timer stops a pending onFinish from sending a help request after the
        // screen is gone.
        countDownTimer.cancel()
        vibrator?.cancel()
        super.onDestroy()
    }

    /**
     * 返回逻辑
     */
    override fun onBackPressed() {
        // Defers to exitWithConfirm, which performs a normal back only when no rescue is in
        // progress.
        exitWithConfirm()
    }

    private fun initObserve() {
        vm.helpList.observe(this) {
            hideProgress()
            it.getOrNull()?.apply {
                // Null lists in the response are treated as empty.
                val inboundFriendsSafe = inboundFriends ?: arrayListOf()
                val emergencyContactsSafe = emergencyContacts ?: arrayListOf()

                /**
                 * 铭牌好友和紧急联系人都没数据显示空状态
                 */
                emptyState = inboundFriendsSafe.isEmpty() && emergencyContactsSafe.isEmpty()
                noInboundFriends = inboundFriendsSafe.isEmpty()
                // In the empty state the observer returns before any fragment update, page choice
                // or countdown start, so no timer runs until contacts or friends exist. The empty
                // layout itself appears only in Chinese.
                if (emptyState) {
                    if (LocaleHelper.isChinese()) {
                        viewBinding.includeEmpty.root.visibility = View.VISIBLE
                    }
                    viewBinding.groupHelp.visibility = View.INVISIBLE
                    if (LocaleHelper.isNotChinese())
                        viewBinding.viewIndicator.visibility = View.INVISIBLE
                    return@observe
                }

                viewBinding.includeEmpty.root.visibility = View.GONE
                viewBinding.viewIndicator.visibility = View.VISIBLE

                // 正在救援中不展示SOS页
                if (helpId == null) {
                    viewBinding.groupHelp.visibility = View.VISIBLE
                }

                // 顺序按时间排序
                val sortedFriends = arrayListOf<HelpListResp>()
                // Sorts by newest cronyTime first, and fromPosition records the sorted index:
                // times 5, 9 and 7 become 9, 7, 5 with positions 0, 1, 2.
                inboundFriendsSafe.sortedByDescending { it.cronyTime }
                    .forEachIndexed { index, item ->
                        item.fromPosition = index
                        sortedFriends.add(item)
                    }

                // Fragments are matched by type, not by index, because the non-Chinese pager holds
                // only the HelpEmergencyFragment tab.
                pagerAdapter?.fragments?.forEach { fragment ->
                    when (fragment) {
                        is SosContactFragment -> {
                            fragment.setContacts(emergencyContactsSafe)
                        }

                        is HelpEmergencyFragment -> {
                            fragment.updateHelpList(sortedFriends)
                        }
                    }
                }

                // When a rescue is already running, its details are requested after the lists have
                // been pushed.
                helpId?.let { id ->
                    vm.loadHelpDetail(id)
                }

                // 根据是否存在紧急联系人或者铭牌好友切换viewPager
                if (emergencyContactsSafe.isEmpty()) {
                    // Page 1 is the friends tab in the two-tab layout. It is chosen when there are
                    // no emergency contacts, or when the response reports zero contract notices,
                    // friends exist and both tabs are present.
                    viewBinding.viewPager.currentItem = 1
                } else if (contractNoticeCount == 0 && inboundFriendsSafe.isNotEmpty() && (pagerAdapter?.fragments?.size
                        ?: 0) > 1
                ) {
                    viewBinding.viewPager.currentItem = 1
                }

                // Both lists non-empty gives the fence text, but only while contract notices
                // remain. Contacts without friends gives the contact tip. Any other mix gives
                // null, and then no dialog follows a send.
                cachedAddress = when {
                    inboundFriendsSafe.isNotEmpty() && emergencyContactsSafe.isNotEmpty() -> {
                        if (AccountManager.getContractNoticeCount() > 0) {
                            StringUtils.getString(R.string.sos_tools_gps_fence)
                        } else {
                            null
                        }
                    }

                    emergencyContactsSafe.isNotEmpty() && inboundFriendsSafe.isEmpty() -> {
                        StringUtils.getString(R.string.home_call_for_help_emergency_contact_tips)
                    }

                    else -> null
                }

                updateContractNotice(contractNoticeCount)
                // Either starts the countdown or, for a Chinese user with no notices and no
                // friends, shows the WeChat invite dialog instead. Each delivery of the list
                // restarts the timer from ten.
                checkContactsThen {
                    startCountdownIfNeeded()
                }
            }
        }

        vm.friendsStatus.observe(this) {
            val friendsStatusMap = it.getOrNull()
            // A failed status load leaves the fragment unchanged.
            if (friendsStatusMap != null) {
                // HelpEmergencyFragment is looked up by type, so it is found in either tab
                // layout.
                val helpEmergencyFragment =
                    pagerAdapter?.fragments?.firstOrNull { fragment -> fragment is HelpEmergencyFragment }
                if (helpEmergencyFragment is HelpEmergencyFragment) {
                    helpEmergencyFragment.syncFriendStatus(friendsStatusMap)
                }
            }
        }

        vm.nowHelpResult.observe(this) {
            hideProgress()
            val resp = it.getOrNull()
            if (resp != null) {
                // Storing the id switches the screen to rescue mode: back now asks to end the
                // help, and the countdown cannot restart.
                helpId = resp.helpId
                onFinish()
                cachedAddress?.let { address ->
                    val dialog = ContactNoticeDialog.newInstance(address)
                    dialog.showNow(supportFragmentManager, "DialogSosNotice")
                }
                // Refreshes the account so the userInfo observer can update the contract notice
                // count.
                vm.loadUserInfo()
            } else {
                it.exceptionOrNull()?.message?.let { message ->
                    LocationUtils.showToast(message)
                }
            }
        }

        vm.miscDataLiveData.observe(this) {
            hideProgress()
            // Any successful result on this stream closes the screen. A failure only hides the
            // progress.
            if (it.isSuccess) {
                finish()
            }
        }

        vm.shareData.observe(this) {
            hideProgress()
            if (it.isSuccess) {
                val shareData = it.getOrNull()
                if (shareData != null) {
                    WeChatHelper.shareWebpage(this, shareData.url, shareData.title, shareData.msg)
                }
            } else {
                it.exceptionOrNull()?.message?.let { message ->
                    LocationUtils.showToast(message)
                }
            }
        }

        vm.userInfo.observe(this) {
            val user = it.getOrNull()
            if (user != null) {
                // The new contract status is stored before redrawing, because updateContractNotice
                // reads its conditions from AccountManager.
                AccountManager.updateContractStatus(user.isSetContract, user.contractNoticeCount)
                updateContractNotice(user.contractNoticeCount)
            }
        }
    }


    /**
     * Registered as a property initializer so that it exists before the activity starts, which the
     * Activity Result API requires.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onContactSetupResult(result)
        }

    /**
     * 紧急联系人设置页返回后刷新数据
     */
    private fun onContactSetupResult(result: ActivityResult) {
        // A cancelled or failed return leaves the screen as it is.
        if (result.resultCode == Activity.RESULT_OK) {
            vm.loadHelpList()
            vm.loadUserInfo()
        }
    }

    private fun initView() {
        // At startup this only checks location. If permission is already granted, the resulting
        // onGranted call does nothing for type countDown; if not, the explanation dialog is shown.
        checkPermissionForType("countDown")
        // 正在救援中
        if (helpId != null) {
            // When the screen opens for an existing help, the rescue UI replaces the countdown at
            // once.
            onFinish()
        }

        viewBinding.viewCall.visibility = AccountManager.isPlainGuest.booleanToVisibility()

        vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

        viewBinding.tvContractCount.setOnClickListener(this)
    }

    /**
     * Runs the action directly on satellite maps. Otherwise, a Chinese user with zero contract
     * notices and no inbound friends gets ContactUsDialog instead, whose confirmation starts a
     * WeChat invite, and the action itself is dropped.
     */
    fun checkContactsThen(stuffToDo: () -> Unit) {
        if (AccountManager.isSatelliteMap()) {
            stuffToDo()
        } else if (AccountManager.getContractNoticeCount() == 0 && noInboundFriends && LocaleHelper.isChinese()) {
            val dialog = ContactUsDialog.newInstance(::onContactUsedConfirmed)
            dialog.showNow(supportFragmentManager, "DialogContactUsed")
        } else {
            stuffToDo()
        }
    }

    private fun onContactUsedConfirmed(stringResult: String?) {
        showProgress()
        vm.inviteByWechat()
    }

    /**
     * Type "call" requests CALL_PHONE under code 6. Every other type checks location under code 1,
     * calling onGranted directly when permission is already granted, so both paths end in the same
     * handler.
     */
    fun checkPermissionForType(type: String) {
        permissionType = type
        if (type == "call") {
            requestEasyPermissions(
                arrayOf(Manifest.permission.CALL_PHONE),
                6,
                StringUtils.getString(R.string.open_system_setting),
                StringUtils.getString(R.string.open_system_setting), this
            )
        } else {
            if (LocationUtils.hasLocationPermission()) {
                onGranted(1, ArrayList())
            } else {
                val locationRequest = LocationPermissionDialog.newInstance(::onLocationDialogConfirmed)
                locationRequest.showNow(supportFragmentManager, "DialogLocationPermission")
            }
        }
    }

    /**
     * Asks for fine and coarse location under code 1 once the explanation dialog is confirmed. The
     * result reaches onGranted through this activity as the callback, and the dialog's string
     * result is ignored.
     */
    private fun onLocationDialogConfirmed(boolResult: String?) {
        requestEasyPermissions(
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ),
            1,
            StringUtils.getString(R.string.sos_permission),
            "", this
        )
    }

    private fun readIntentExtras() {
        showProgress()
        // The key matches the one written by start. If it is absent, the screen runs a fresh SOS
        // countdown.
        helpId = intent.getStringExtra("parameter_key0")
        // The progress shown above is hidden by the helpList observer.
        vm.loadHelpList()
    }

    private fun setupViewPager() {
        // Non-Chinese users get only the tips tab. Chinese users get contacts at index 0 and tips
        // at index 1, which the page indices in the help-list observer rely on.
        val tabs = if (LocaleHelper.isNotChinese()) {
            listOf(StringUtils.getString(R.string.home_call_for_help_emergency_tips))
        } else {
            listOf(
                StringUtils.getString(R.string.home_call_for_help_emergency_contact),
                StringUtils.getString(R.string.home_call_for_help_emergency_tips)
            )
        }

        val fragments = arrayListOf<Fragment>()
        tabs.forEach {
            // Each fragment is chosen by comparing its tab title with the contacts string, so any
            // other title yields a HelpEmergencyFragment. All of them start with empty lists,
            // which the help-list observer fills later.
            when (it) {
                StringUtils.getString(R.string.home_call_for_help_emergency_contact) -> {
                    fragments.add(SosContactFragment.newInstance(arrayListOf()))
                }

                else -> {
                    fragments.add(HelpEmergencyFragment.create(arrayListOf()))
                }
            }
        }


        // The adapter exposes the fragment list that the observers walk to find each fragment.
        pagerAdapter = PayFragmentAdapter(supportFragmentManager, fragments)
        viewBinding.viewPager.adapter = pagerAdapter


        val commonNavigator = CommonNavigator(this)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return tabs.size
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.setColors(ColorUtils.getColor(R.color.colorPrimary))
                indicator.mode = 1
                indicator.lineHeight = SizeUtils.dp2px(2f).toFloat()
                indicator.roundRadius = SizeUtils.dp2px(2f).toFloat()
                return indicator
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = MyPagerTitleView(context)
                simplePagerTitleView.text = tabs[index]
                simplePagerTitleView.setNormalColor(ColorUtils.getColor(R.color.colorPrimary))
                simplePagerTitleView.setSelectedColor(ColorUtils.getColor(R.color.colorPrimary))
                simplePagerTitleView.normalSize = 14
                simplePagerTitleView.selectedSize = 16
                // Tapping a title switches the pager, and ViewPagerHelper.bind below keeps the
                // indicator in step with page changes.
                simplePagerTitleView.setOnClickListener {
                    viewBinding.viewPager.currentItem = index
                }
                return simplePagerTitleView
            }
        }
        viewBinding.viewIndicator.navigator = commonNavigator
        ViewPagerHelper.bind(viewBinding.viewIndicator, viewBinding.viewPager)
    }

    /**
     * 更新签约提醒文案
     */
    fun updateContractNotice(contractNoticeCount: Int) {
        // Shown only for signed contracts outside satellite maps; in any other case the view keeps
        // whatever visibility it already had. A positive count fills the reminder format, so 3
        // puts 3 into the text. Zero or less shows the scheduling title when there are no inbound
        // friends and the done title when there are.
        if (AccountManager.isContractSigned && AccountManager.isSatelliteMap().not()) {
            viewBinding.tvContractCount.visibility = View.VISIBLE
            viewBinding.tvContractCount.text = if (contractNoticeCount > 0) {
                StringUtils.format(StringUtils.getString(R.string.home_call_for_help_reminder), contractNoticeCount)
            } else {
                StringUtils.getString(if (noInboundFriends) R.string.sos_us_scheduling_title else R.string.sos_us_done_title)
            }
        }
    }

    private fun startCountdownIfNeeded() {
        // Cancelling first restarts a running timer from ten seconds instead of overlapping it. No
        // countdown runs during a rescue or without location permission.
        if (helpId == null && LocationUtils.hasLocationPermission()) {
            countDownTimer.cancel()
            countDownTimer.start()
            AnalyticsEvents.sendSensorsEvent("SOS_CountdownPage_Impression", "Show")
        }
    }

    /**
     * 震动反馈，effectClick 为 2 时双击效果，否则单击效果
     */
    fun vibrateFeedback(effectClick: Int) {
        val currentVibrator = vibrator
        // Returns early below API 29, where createPredefined is unavailable, or when a vibrator
        // service exists without hardware. A null service passes this check, and the safe call
        // below then does nothing.
        if (currentVibrator != null && !currentVibrator.hasVibrator() || Build.VERSION.SDK_INT < 29) return
        val effect = VibrationEffect.createPredefined(
            if (effectClick == 2) VibrationEffect.EFFECT_DOUBLE_CLICK else VibrationEffect.EFFECT_CLICK
        )
        vibrator?.vibrate(effect)
    }

    fun sendHelpRequest() {
        // Goes through the same contact check as the countdown, then sends the resolved address
        // through locateAddress. The double vibration fires once the address is handed over, and
        // the outcome arrives in the nowHelpResult observer.
        checkContactsThen {
            showProgress()
            resolveAddress {
                vm.locateAddress(it)
                vibrateFeedback(2)
            }
        }
    }

    /**
     * 缓存地址
     */
    fun resolveAddress(onResolved: (String) -> Unit) {
        // Falls back to the last address cached by an earlier lookup, or to empty when there is
        // none.
        val defaultAddress = AccountManager.cachedValue.orEmpty()
        val lastLocation = AppStore.lastLocation
        // A stored location takes priority over the stored LatLng. Its latitude and longitude are
        // each passed twice to the LatLng constructor.
        val lastLatLng =
            if (lastLocation != null) {
                LatLng(
                    lastLocation.latitude, lastLocation.longitude,
                    lastLocation.latitude, lastLocation.longitude
                )
            } else {
                AppStore.lastLatLng
            }
        if (lastLatLng == null) {
            onResolved(defaultAddress)
        } else {
            // This lookup is asynchronous, so onResolved runs from its callback. A blank result or
            // the unknown-address text falls back to the default, which reuses the previous good
            // address. Only non-blank values replace the cache.
            LocationUtils.fetchAddress(this, lastLatLng) { _, address ->
                val value = address?.takeUnless {
                    it.isBlank() || it == StringUtils.getString(R.string.normal_address_unknown)
                } ?: defaultAddress

                if (value.isNotBlank()) {
                    AccountManager.cachedValue = value
                }

                onResolved(value)
            }
        }
    }


    companion object {
        /**
         * A null helpId opens the countdown. A non-null one opens the screen already in rescue
         * mode.
         */
        fun start(helpId: String? = null) {
            val bundle = Bundle()
            bundle.putString("parameter_key0", helpId)
            ActivityUtils.startActivity(bundle, EmergencyHelpActivity::class.java)
        }
    }


    /**
     * The default action ends the help through acceptHelp. helpId!! holds because the action runs
     * only in branches where helpId is non-null. With no rescue in progress, back behaves
     * normally; end=true skips the confirmation dialog.
     */
    fun exitWithConfirm(end: Boolean = false, stuffToDo: () -> Unit = {
        showProgress()
        vm.acceptHelp(helpId!!)
    }) {
        if (helpId == null) {
            super.onBackPressed()
        } else if (end) {
            stuffToDo()
        } else {
            DialogHelper.showConfirmDialog(
                this,
                StringUtils.getString(R.string.home_call_for_help_end),
                action = { stuffToDo() })
        }
    }


    fun onFinish() {
        // 正在施救中 隐藏倒计时
        viewBinding.tvCountDown.text = ""
        // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are set
        // to its minimum size first.
        val drawable = ResourceUtils.getDrawable(R.drawable.ic_home_view)
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        viewBinding.tvCountDown.setCompoundDrawables(drawable, null, null, null)
        // Swaps the help buttons for the slide-to-end control, and cancels the timer so a pending
        // expiry cannot send a second request.
        viewBinding.groupHelp.visibility = View.INVISIBLE
        viewBinding.slideToEnd.visibility = View.VISIBLE
        countDownTimer.cancel()
        AnalyticsEvents.sendSensorsEvent("SOS_CountdownPage_SwipeToEndHelp_Show", "Show")
    }


}
