/*
 * Drives the home screen's top bar: the current group label, the check-in button, the device risk
 * banner and the "+" add menu. bindDevice stores the device and group, and bindViewModel connects
 * the LiveData and event-bus observers that update the bar. Clicks arrive in onClick and open
 * dialogs, activities or the add popup. actionCallback tells the host what the user did with the
 * tags "check_in", "group_switch" and "add". bindDevice should run before the add menu is used,
 * because group supplies the circle id and decides whether runIfInGroup proceeds.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.FragmentUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.CollectionUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import com.valrevan.gps.R
import com.valrevan.gps.base.AppViewModel
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.bean.ActivityConfigBean
import com.valrevan.gps.bean.Device
import com.valrevan.gps.bean.GroupResp
import com.valrevan.gps.databinding.ViewTopHomeBinding
import com.valrevan.gps.eventbus.XEventBus
import com.valrevan.gps.module.home.DevicePasswordDialog
import com.valrevan.gps.module.home.GroupInviteDialog2
import com.valrevan.gps.module.home.GroupManageDialog
import com.valrevan.gps.module.home.HomeFragment
import com.valrevan.gps.module.home.CheckInFragment
import com.valrevan.gps.module.login.CreateGroupFragment
import com.valrevan.gps.module.login.LoginActivity
import com.valrevan.gps.module.main.ContainerActivity
import com.valrevan.gps.util.AccountManager
import com.valrevan.gps.util.AnalyticsEvents
import com.valrevan.gps.util.AppHelper
import com.valrevan.gps.util.DeviceActionUtils
import com.valrevan.gps.util.WeChatHelper
import com.valrevan.gps.util.booleanToVisibility
import com.valrevan.gps.util.findActivity
import com.valrevan.gps.util.truncateWithEllipsis
import com.valrevan.gps.widget.zxing.CaptureActivity
import android.text.TextUtils
import android.os.Bundle

class HomeTopView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener {
    /**
     * Inflated with attachToParent true, so the layout's views become direct children of this
     * ConstraintLayout; init relies on this property being set first.
     */
    private val binding: ViewTopHomeBinding = ViewTopHomeBinding.inflate(LayoutInflater.from(context), this, true)
    private var device: Device? = null
    /**
     * Receives plain string tags from the bar ("check_in", "group_switch", "add"); when null,
     * nothing is notified.
     */
    private var actionCallback: ((String) -> Unit)? = null

    private var viewModel: AppViewModel? = null
    /** 当前分组 */
    private var group: GroupResp? = null

    /**
     * Runs after the property initializers, so binding already exists when the guest state and
     * listeners are applied.
     */
    init {
        initGroupState()
        bindClickListeners()
    }

    /**
     * A null device returns early and leaves both device and group unchanged; a null group or
     * circleName sets the label text to null, and longer names are cut to 10 characters with an
     * ellipsis.
     */
    fun bindDevice(device: Device?, group: GroupResp?) {
        if (device == null) return
        this.device = device
        this.group = group
        binding.tvGroup.text = group?.circleName?.truncateWithEllipsis(10)
    }

    fun bindViewModel(viewModel: AppViewModel, owner: LifecycleOwner) {
        this.viewModel = viewModel
        // The progress indicator on the top BaseActivity is hidden for both success and failure; a
        // successful result with null data shares nothing.
        viewModel.groupShareResult.observe(owner) {
            hideProgress()
            it.onSuccess { data ->
                data?.let { WeChatHelper.shareWebpage(context, it.h5Url, it.title, it.subTitle) }
            }
            it.onFailure { e ->
                e.message?.let { message -> AppHelper.showToast(message) }
            }
        }
        // Only a list result is used; an empty list, no type 4 config, or no page 1 entry leaves
        // btnSign's visibility as it was.
        viewModel.activityConfigs.observe(owner) {
            (it.getOrNull() as? List<ActivityConfigBean>)?.let {
                if (CollectionUtils.isEmpty(it)) return@observe
                // The first config with type 4 wins; later type 4 entries are ignored.
                val activityConfig: ActivityConfigBean? = it.firstOrNull { it.type == 4 }
                activityConfig?.let {
                    if (CollectionUtils.isEmpty(it.config)) return@observe
                    it.config.firstOrNull { it.page == 1 }?.let {
                        // Nonzero switches shows the check-in button, for example switches 1 gives
                        // visible and switches 0 hides it.
                        binding.btnSign.visibility = (it.switches != 0).booleanToVisibility()
                    }
                }
            }
        }
        // Boolean events on this key show or hide the risk banner for as long as owner is alive.
        XEventBus.observe<Boolean>(owner, "event_device_risk") {
            updateRiskVisibility(it)
        }
    }

    private fun bindClickListeners() {
        binding.tvGroup.setOnClickListener(this)
        binding.ivCancel.setOnClickListener(this)
        binding.ivAdd.setOnClickListener(this)
        binding.btnSetting.setOnClickListener(this)
        binding.btnSign.setOnClickListener(this)
    }

    /**
     * Guest accounts get a disabled group label with no compound drawables, so the group switch
     * dialog cannot be opened.
     */
    private fun initGroupState() {
        // 是否为客户账号
        if (AccountManager.isPlainCustomer) {
            binding.tvGroup.isEnabled = false
            binding.tvGroup.setCompoundDrawables(null, null, null, null)
        }
    }

    override fun onClick(v: View?) {
        if (v == null) return
        when (v.id) {
            // The dialog receives this view's tag cast to a group list, or null when the tag is
            // not such a list; a chosen group is pushed to the HomeFragments and then reported as
            // "group_switch".
            R.id.tvGroup -> {
                (context.findActivity())?.supportFragmentManager?.let {
                    // 弹出分组切换
                    GroupManageDialog.newInstance(tag as? MutableList<GroupResp>, listener = { resp ->
                        refreshFragmentsGroup(
                            it, resp
                        )
                    }).showNow(it, "DialogGroupManage")
                }
            }

            // Hides the banner locally only; a later true event on the risk key shows it again.
            R.id.ivCancel -> binding.viewRisk.visibility = View.GONE
            R.id.btnSetting -> {
                (context.findActivity())?.supportFragmentManager?.let {
                    // When the password dialog calls back, the risk banner is hidden.
                    DevicePasswordDialog.newInstance(callBack = {
                        hideRiskBadge(it)
                    }).showNow(it, "DialogDevicePsw")
                }
            }
            // Opens the check-in screen in ContainerActivity, then notifies the host and logs the
            // click.
            R.id.btnSign -> {
                ContainerActivity.start(context, CheckInFragment::class.java.name)
                actionCallback?.invoke("check_in")
                AnalyticsEvents.trackEvent("home_left_fixed_checkin_click")
            }
            R.id.ivAdd -> {
                showAddMenu(v)
            }
        }
    }

    /**
     * Puts the left drawable at its intrinsic size, the "on" icon when true and the "off" icon
     * when false.
     */
    fun setMsgStatus(isSinged: Boolean) {
        binding.btnSign.setCompoundDrawablesWithIntrinsicBounds(
            com.blankj.utilcode.util.ResourceUtils.getDrawable(if (isSinged) R.drawable.ic_sign_on_new else R.drawable.ic_sign_off_new),
            null,
            null,
            null
        )
    }

    fun setActionCallback(callback: ((String) -> Unit)?) {
        actionCallback = callback
    }

    /**
     * A group without identityTypeId, including a null group, opens the create-group screen with
     * its circle id and name under parameter_key0 and parameter_key1, and stuffToDo is dropped
     * rather than queued.
     */
    fun runIfInGroup(stuffToDo: () -> Unit) {
        if (TextUtils.isEmpty(group?.identityTypeId)) {
            ContainerActivity.start(
                context, CreateGroupFragment::class.java.name, Bundle().apply {
                    putString("parameter_key0", group?.circleId)
                    putString("parameter_key1", group?.circleName)
                })
            return
        }

        stuffToDo()
    }

    /** 刷新分组 */
    private fun refreshFragmentsGroup(fm: FragmentManager, resp: GroupResp?) {
        // Only fragments of type HomeFragment in this manager get the new group; other fragments
        // are skipped.
        FragmentUtils.getFragments(fm).forEach {
            if (it is HomeFragment) {
                it.setCurrentGroup(resp)
            }
        }

        // 回调，更新分组
        actionCallback?.invoke("group_switch")
    }

    private fun updateRiskVisibility(visible: Boolean) {
        binding.viewRisk.visibility = visible.booleanToVisibility()
    }

    private fun hideRiskBadge(s: String?) {
        binding.viewRisk.visibility = View.GONE
    }

    private fun hideProgress() {
        (ActivityUtils.getTopActivity() as? BaseActivity<*>)?.hideProgress()
    }

    fun showAddMenu(v: View) {
        // Uses the same emptiness test as runIfInGroup, so "default_group" marks exactly the case
        // where add-member is sent to create-group.
        val groupState = if (group?.identityTypeId.isNullOrEmpty()) "default_group" else "custom_group"
        AnalyticsEvents.trackHomeAddAction("open_menu", "top_plus", groupState)

        // The popup is built in a later message on the view's queue, not inside the click handler.
        v.post {
            showAddPopup(v, groupState)
        }
    }

    private fun showAddPopup(v: View, groupState: String) {
        // The host is notified before the popup is built, so "add" fires even if the user picks
        // nothing.
        actionCallback?.invoke("add")
        // A new popup is made on every open and destroyed on dismiss; the negative 16dp offset
        // moves it up toward the anchor.
        XPopup.Builder(context).isDestroyOnDismiss(true).atView(v).popupPosition(PopupPosition.Bottom).offsetY(-SizeUtils.dp2px(16f))
            .asCustom(AddDevicePopup(context, v) { position ->
                when (position) {
                    // Position 1 and position 3 both open the scanner with the current circle id
                    // and differ only in the last argument, 0 or 2; any other position does
                    // nothing.
                    1 -> {
                        AnalyticsEvents.trackHomeAddAction("add_device", "top_plus", groupState)
                        CaptureActivity.launch(context.findActivity(), group?.circleId, 0)
                    }

                    2 -> {
                        AnalyticsEvents.trackHomeAddAction("add_member", "top_plus", groupState)
                        // Add-member goes through runIfInGroup, so without identityTypeId the
                        // invite dialog is never shown.
                        runIfInGroup(InviteMemberAction(this))
                    }

                    3 -> {
                        AnalyticsEvents.trackHomeAddAction("join_group", "top_plus", groupState)
                        CaptureActivity.launch(context.findActivity(), group?.circleId, 2)
                    }
                }
            }).show()
        AnalyticsEvents.trackEvent("Home_Top_AddButton_Click")
    }

    /**
     * Holds the view instead of a copied group, so view.group is read when invoke runs and
     * reflects the latest bindDevice.
     */
    class InviteMemberAction(private val view: HomeTopView) : () -> Unit {
        override fun invoke() {
            // Guests get a login prompt instead of the invite dialog, and confirming it starts
            // LoginActivity.
            if (AccountManager.isPlainCustomer) {
                DeviceActionUtils.showPromptDialog(view.context,
                    StringUtils.getString(R.string.guest_cannot_operate),
                    StringUtils.getString(R.string.to_login),
                    block = {
                        LoginActivity.start(false)
                    })
                return
            }
            (ActivityUtils.getTopActivity() as? FragmentActivity)?.supportFragmentManager?.let {
                // The dialog is shown on the current top activity rather than this view's context;
                // a missing group gives an empty circle id and role -1.
                GroupInviteDialog2.newInstance(
                    view.group?.circleId ?: "",
                    view.group?.circleName,
                    view.group?.identityTypeId,
                    view.group?.currentRole ?: -1
                ).showNow(it, "DialogGroupInvite")
            }
        }
    }
}
