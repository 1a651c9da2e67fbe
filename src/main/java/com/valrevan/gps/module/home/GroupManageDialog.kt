/*
 * Bottom dialog that lists the user's groups so one can be chosen, configured, created or joined.
 * newInstance serializes the initial list to JSON in the arguments, and onCreate parses it back so
 * the list shows at once. Each onResume asks AppViewModel to query the groups, and groupList2 then
 * replaces the rows. When hasOperate is false, the create/join buttons and per-row settings links
 * are hidden, and analytics events fire on close and on group clicks. Each action ends by
 * dismissing the dialog.
 */
package com.valrevan.gps.module.home

import android.Manifest
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.reflect.TypeToken
import com.valrevan.gps.R
import com.valrevan.gps.base.AppViewModel
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.bean.GroupResp
import com.valrevan.gps.databinding.DialogGroupManageBinding
import com.valrevan.gps.listener.OnGroupLoadedListener
import com.valrevan.gps.module.login.CreateGroupFragment
import com.valrevan.gps.module.main.ContainerActivity
import com.valrevan.gps.module.mine.GroupSettingFragment
import com.valrevan.gps.persistence.AppStore
import com.valrevan.gps.persistence.PreferenceStore
import com.valrevan.gps.util.AnalyticsEvents
import com.valrevan.gps.util.DeviceActionUtils
import com.valrevan.gps.util.DrawableFactory
import com.valrevan.gps.util.LocaleHelper
import com.valrevan.gps.util.findActivity
import com.valrevan.gps.widget.SpaceItemDecoration
import com.valrevan.gps.widget.zxing.CaptureActivity
import android.text.TextUtils
import com.squareup.picasso.Picasso

class GroupManageDialog : BaseDialogFragment<DialogGroupManageBinding>() {
    private var selectListener: OnGroupLoadedListener? = null
    /**
     * Null when no list was passed; the adapter then starts empty until the query result arrives.
     */
    private var groups: MutableList<GroupResp>? = null
    private val viewModel by viewModels<AppViewModel>()
    private var selectedCircleId: String? = null
    /**
     * False turns the dialog into a plain picker with analytics on close and group clicks.
     */
    private var hasOperate: Boolean = true
    override fun onViewReady() {
        dialog?.window?.apply {
            val windowParams = attributes
            windowParams.gravity = Gravity.BOTTOM
            attributes = windowParams
            setWindowAnimations(R.style.AnimBottomInDialog)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            groups = GsonUtils.fromJson(
                it.getString("parameter_key1"), object : TypeToken<MutableList<GroupResp>>() {}.type
            )
            hasOperate = it.getBoolean("parameter_key2")
            // If the caller gave no selected id, the stored account_group_id is used for
            // highlighting and change detection.
            selectedCircleId = it.getString("parameter_key3") ?: PreferenceStore.getString("account_group_id")
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-queries on every resume; results arrive through observeGroups.
        viewModel.queryGroupList()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecycler()
        bindClickListeners()
        observeGroups()
    }

    private fun bindClickListeners() {
        viewBinding.ivCancel.setOnClickListener { onCloseClick() }
        viewBinding.btnCreate.setOnClickListener { onCreateClick() }
        viewBinding.btnJoin.setOnClickListener { onJoinClick() }
        viewBinding.ivSetting.visibility = View.GONE // the shared layout's icon is DialogGroupManage's; this list has no use for it
    }

    private fun onCloseClick() {
        if (!hasOperate) AnalyticsEvents.trackEvent("auto_report_group_list_popup_blank_or_close_click")
        dismissAllowingStateLoss()
    }

    private fun onCreateClick() {
        // Counts every group in the list, so 40 or more blocks creation. For example, with 40
        // rows, 40 > 39 shows the limit message and returns without navigating.
        val createCount = groupAdapter?.data?.size ?: 0
        if (createCount > 39) {
            DeviceActionUtils.showMessageDialog(
                mActivity,
                StringUtils.getString(R.string.group_create_limit),
                StringUtils.getString(R.string.knew),
                "",
                ""
            )
            return
        }
        ContainerActivity.start(mActivity, CreateGroupFragment::class.java.name)
        dismissAllowingStateLoss()
    }

    private fun onJoinClick() {
        // In non-Chinese locales, joining shows the invite dialog for the current group instead of
        // the QR scanner. It is shown in the child manager, so this dialog stays open.
        if (LocaleHelper.isNotChinese()) {
            GroupInviteDialog.newInstance(
                AppStore.currentGroup?.circleId.orEmpty(),
                AppStore.currentGroup?.circleName
            )
                .showNow(childFragmentManager, "DialogGroupInvite")
            return
        }

        (context?.findActivity() as? BaseActivity<*>)?.checkPermissions(
            StringUtils.getString(R.string.scan_permission_tips),
            arrayOf(Manifest.permission.CAMERA)
        ) {
            // Runs only after camera permission is granted, and only if the hosting activity is a
            // BaseActivity.
            CaptureActivity.launch(mActivity, AppStore.currentGroup?.circleId, 2)
            dismissAllowingStateLoss()
        }
    }

    private fun observeGroups() {
        viewModel.groupList2.observe(viewLifecycleOwner) { result ->
            hideProgress2()
            // A failed result is ignored: the progress is still hidden and the rows keep their
            // previous contents.
            result.getOrNull()?.let { groups ->
                groupAdapter?.setList(groups)
                updateRecyclerHeight()
            }
        }
    }

    private fun updateRecyclerHeight() {
        val displayMetrics = resources.displayMetrics
        // Caps the list at half the screen height; a 2400 px screen gives 1200 px.
        val maxHeight = (displayMetrics.heightPixels * 0.5f).toInt()
        viewBinding.viewRecycler.setMaxHeightLimit(maxHeight)
    }


    private var groupAdapter: GroupAdapter? = null

    private fun initRecycler() {
        groupAdapter = GroupAdapter(groups)
        viewBinding.viewRecycler.layoutManager = LinearLayoutManager(context)
        viewBinding.viewRecycler.adapter = groupAdapter
        viewBinding.viewRecycler.addItemDecoration(SpaceItemDecoration(0, 0, 0, 12))
        // Applies the cap before any query result arrives, so the initial rows are limited too.
        updateRecyclerHeight()
        groupAdapter?.setOnItemClickListener { adapter, _, pos ->
            val item = adapter.getItem(pos) as GroupResp
            // The listener fires only for a group other than the selected one; tapping the current
            // group just closes.
            if (item.circleId != selectedCircleId) selectListener?.onGroupLoaded(item)
            if (!hasOperate) AnalyticsEvents.trackEvent("auto_report_group_list_popup_group_name_click")
            dismissAllowingStateLoss()
        }
        // Triggered by tv_setting, which GroupAdapter registers as a child click view; it opens
        // that group's settings.
        groupAdapter?.setOnItemChildClickListener { adapter, _, pos ->
            val bean = adapter.getItem(pos) as GroupResp
            ContainerActivity.start(mActivity, GroupSettingFragment::class.java.name, Bundle().apply {
                putString("parameter_key1", bean.circleId)
            })
            dismissAllowingStateLoss()
        }
        if (!hasOperate) viewBinding.groupBtn.visibility = View.GONE
    }

    /**
     * Inner so that binding can read the dialog's selectedCircleId and hasOperate.
     */
    inner class GroupAdapter(data: MutableList<GroupResp>?) :
        BaseQuickAdapter<GroupResp, BaseViewHolder>(R.layout.item_group_manage, data) {

        init {
            addChildClickViewIds(R.id.tv_setting)
        }

        override fun convert(helper: BaseViewHolder, item: GroupResp) {
            helper.setText(R.id.tx_group_name, item.circleName)
            // The "person" suffix is added only in a Chinese locale; the device count below uses
            // the same rule, written the other way round.
            helper.setText(
                R.id.tv_member_count,
                StringUtils.format(
                    "%s%s",
                    item.userCount,
                    if (LocaleHelper.isNotChinese()) "" else StringUtils.getString(R.string.person)
                )
            )
            helper.setText(
                R.id.tv_device_count,
                StringUtils.format(
                    "%s%s",
                    item.deviceCount,
                    if (!LocaleHelper.isNotChinese()) StringUtils.getString(R.string.person) else ""
                )
            )
            val radius = SizeUtils.dp2px(24f).toFloat()
            val strokeWidth = SizeUtils.dp2px(1f).toFloat()
            // selectedCircleId is set only in onCreate here, so the highlight follows the initial
            // or stored selection, not later taps.
            val isSelect = selectedCircleId == item.circleId

            val normalColor = ColorUtils.getColor(R.color.aEFF6F9)
            val bgColors = intArrayOf(
                Color.parseColor("#F0EFFC"), // 浅紫色
                Color.parseColor("#FFFFFF")  // 白色
            )

            // The selected row gets a left-to-right gradient with its own stroke color; other rows
            // get a flat rounded rectangle.
            val bgDrawable = if (isSelect) {
                DrawableFactory.createGradientDrawable(
                    bgColors,
                    radius,
                    strokeWidth,
                    ColorUtils.getColor(R.color.aD9CDFE),
                    GradientDrawable.Orientation.LEFT_RIGHT
                )
            } else {
                DrawableFactory.createRoundedRectWithStroke(
                    normalColor,
                    radius,
                    strokeWidth,
                    ColorUtils.getColor(R.color.aDBE7ED)
                )
            }

            helper.getView<View>(R.id.bg_view).background = bgDrawable
            helper.getView<View>(R.id.iv_select).isSelected = isSelect
            helper.getView<View>(R.id.tx_group_name).isSelected = isSelect
            // A null or empty role name falls back to the cameo_member string.
            helper.setText(
                R.id.role_name, if (TextUtils.isEmpty(item.identityTypeName)) StringUtils.getString(
                    R.string.cameo_member
                ) else item.identityTypeName
            )
            // The group icon loads into iv_select, the same view whose selected state is set
            // above; if loading fails, the default group icon is shown.
            Picasso.with(context).load(item.getDefaultIcon(false)).error(R.mipmap.default_group_icon)
                .into(helper.getView<ImageView>(R.id.iv_select))
            // Per-row settings links are hidden in picker mode, matching the hidden group buttons.
            helper.setGone(R.id.tv_setting, !hasOperate)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(
            groups: MutableList<GroupResp>? = null,
            selectedCircleId: String? = null,
            hasOperate: Boolean = true,
            listener: OnGroupLoadedListener? = null
        ) = GroupManageDialog().apply {
            // The listener is kept in a field, not in the Bundle, because it cannot be serialized.
            selectListener = listener
            arguments = Bundle().apply {
                // Stored as JSON so that onCreate can rebuild the typed list with a TypeToken.
                putString("parameter_key1", GsonUtils.toJson(groups))
                putBoolean("parameter_key2", hasOperate)
                putString("parameter_key3", selectedCircleId)
            }
        }
    }
}
