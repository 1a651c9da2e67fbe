/*
 * Renders the header of the account screen, filling name, masked user name, phone line and avatar
 * from AccountManager, and showing device package cards in a horizontal list inside a refresh
 * layout. The init block fills the user data, then builds the list, then wires clicks. That order
 * matters because the adapter must exist before its item listener is set. All header clicks go
 * through one onClick. observeViewModel must be called afterwards to store the result launcher and
 * to fill the activity banner and package cards from LiveData.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.valrevan.gps.R
import com.valrevan.gps.base.AppViewModel
import com.valrevan.gps.bean.ActivityConfigBean
import com.valrevan.gps.bean.DevicePackAgeBean
import com.valrevan.gps.bean.PackageListBean
import com.valrevan.gps.constant.IconResources
import com.valrevan.gps.databinding.ViewMineHeaderBinding
import com.valrevan.gps.module.login.LoginActivity
import com.valrevan.gps.module.main.ContainerActivity
import com.valrevan.gps.module.mine.SettingFragment
import com.valrevan.gps.module.mine.UserInfoFragment
import com.valrevan.gps.module.more.UnbindDeviceDialog
import com.valrevan.gps.module.pay.ExtraServiceActivity
import com.valrevan.gps.module.web.WebActivity
import com.valrevan.gps.network.ConstantUrl
import com.valrevan.gps.util.AccountManager
import com.valrevan.gps.util.AnalyticsEvents
import com.valrevan.gps.util.AppHelper
import com.valrevan.gps.util.DateUtils
import com.valrevan.gps.util.booleanToVisibility
import com.squareup.picasso.Picasso

/**
 * Serves as the single click listener for every clickable header view, telling them apart by view
 * id.
 */
class MineHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), View.OnClickListener {

    /**
     * Inflated with attach set to true, so the layout's children are added straight into this
     * ConstraintLayout. Property initializers run before init, so the binding is ready there.
     */
    private val binding: ViewMineHeaderBinding =
        ViewMineHeaderBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Stays null until initRecyclerView runs; every use goes through a safe call.
     */
    private var adapter: DevicePackageAdapter? = null
    /**
     * Null until observeViewModel is called; before that, the settings and user info screens are
     * started with a null launcher.
     */
    private var activityLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * initRecyclerView must come before initClickListeners; otherwise
     * adapter?.setOnItemClickListener would find null and silently register nothing.
     */
    init {
        updateUserInfo()
        initRecyclerView()
        initClickListeners()
    }

    /**
     * 初始化点击
     */
    private fun initClickListeners() {
        with(binding) {
            ivUserHeader.setOnClickListener(this@MineHeaderView)
            tvUserName.setOnClickListener(this@MineHeaderView)
            tvName.setOnClickListener(this@MineHeaderView)
            ivSetting.setOnClickListener(this@MineHeaderView)
            ivRobot.setOnClickListener(this@MineHeaderView)
            ivActivity.setOnClickListener(this@MineHeaderView)
            tvAllActivity.setOnClickListener(this@MineHeaderView)
            tvPhone.setOnClickListener(this@MineHeaderView)

            // Bound method references are converted to the adapter's item click listener and the
            // layout's load-more listener.
            adapter?.setOnItemClickListener(::onPackageItemClick)
            refreshLayout.setOnLoadMoreListener(::onLoadMore)
        }
    }

    private fun onPackageItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Clicks on anything that is not a package entry are ignored.
        val item =
            adapter.getItem(position) as? PackageListBean.SceneListDTO.DevicePackageListDTO
                ?: return
        // machineCategory 1 opens the member center with entrySource VIP_CENTER and deviceEntry
        // false. Any other category, for example 2, uses ME_DEVICE_MEMBER_CARD with deviceEntry
        // true for that deviceId.
        ExtraServiceActivity.startActivity(
            deviceId = item.deviceId,
            entrySource = if (item.machineCategory == 1) "VIP_CENTER" else "ME_DEVICE_MEMBER_CARD",
            deviceEntry = item.machineCategory != 1
        )
        AnalyticsEvents.trackEvent("Me_MemberCard_Entrance_Click")
    }

    /**
     * Pulling the list past its last card opens the member center instead of loading data.
     * finishLoadMore resets the footer so the same gesture works again.
     */
    private fun onLoadMore(layout: RefreshLayout) = with(binding) {
        ExtraServiceActivity.startActivity(entrySource = "VIP_CENTER", deviceEntry = false)
        refreshLayout.finishLoadMore()
        AnalyticsEvents.trackEvent("Me_MemberCard_SlideToMemberCenter_Click")
    }

    private fun initRecyclerView() {
        adapter = DevicePackageAdapter()
        val layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.addItemDecoration(StartSpaceDecoration(12))
        binding.recyclerView.adapter = adapter
        // Only the load-more footer is active, and auto load-more is off, so it fires only on a
        // manual pull past the 0.6 trigger rate.
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setEnableAutoLoadMore(false)
        binding.refreshLayout.setFooterTriggerRate(0.6f)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // The avatar, the user name and the display name all lead to openUserInfo, which does
            // nothing for plain customers.
            binding.ivUserHeader.id,
            binding.tvUserName.id,
            binding.tvName.id -> {
                openUserInfo()
            }

            binding.ivSetting.id -> {
                ContainerActivity.start(
                    context,
                    SettingFragment::class.java.name,
                    launcher = activityLauncher
                )
            }

            binding.ivRobot.id -> {
                WebActivity.startActivity(ConstantUrl.robotUrl)
            }

            // The URL comes from the tag set in observeViewModel. Until a matching banner config
            // arrives the tag is null and the click does nothing.
            binding.ivActivity.id -> {
                (v?.tag as? String)?.let {
                    WebActivity.startActivity(
                        url = it,
                        autoHandleTitle = true
                    )
                }
            }

            binding.tvAllActivity.id -> {
                // The activities URL gets the token parameters appended before it is opened.
                WebActivity.startActivity(
                    url = AppHelper.appendTokenParams(ConstantUrl.activitiesUrl),
                    autoHandleTitle = true
                )
            }

            binding.tvPhone.id -> {
                // Confirming the dialog opens the login screen.
                val punishUnbindDialog =
                    UnbindDeviceDialog.newInstanceNoType(AccountManager.getChannelId(),
                        AccountManager.getMaskedUserName(),
                        onConfirmClick = {
                            LoginActivity.start()
                        })

                // Assumes the top activity is a FragmentActivity. showNow commits the dialog at
                // once rather than queueing the transaction.
                punishUnbindDialog.showNow(
                    (ActivityUtils.getTopActivity() as FragmentActivity).supportFragmentManager,
                    "UnBindDeviceDialog"
                )
            }
        }
    }

    /**
     * Public so callers can refresh the header after account data changes; it reads AccountManager
     * each time.
     */
    fun updateUserInfo(): Unit = with(binding) {
        this.tvName.text = AccountManager.name

        // The flag passed for masking is the negation of isPlainCustomer.
        this.tvUserName.text = StringUtils.getString(
            R.string.user_name_format,
            AccountManager.getMaskedUserName(!AccountManager.isPlainCustomer)
        )
        // tvPhone is shown only for plain customers with a channel id, and hidden otherwise.
        if (AccountManager.isPlainCustomer && !TextUtils.isEmpty(AccountManager.getChannelId())) {
            this.tvPhone.visibility = View.VISIBLE
            this.tvPhone.text =
                StringUtils.getString(
                    R.string.app_unbind_number,
                    AppHelper.maskMobile(AccountManager.getChannelId())
                )
        } else {
            this.tvPhone.visibility = View.GONE
        }
        // With no image id the avatar view is left as it was and no request is made.
        if (TextUtils.isEmpty(AccountManager.imageUrl)) {
            return
        }

        // The avatar is fetched by id from the service's getImage endpoint. The same drawable is
        // shown while loading and on failure.
        Picasso.with(context).load(
            ConstantUrl.serviceUrl + "image/getImage.do?imageId=" + AccountManager.imageUrl
        )
            .placeholder(R.drawable.zk_avatar_no)
            .error(R.drawable.zk_avatar_no)
            .into(binding.ivUserHeader)
    }

    /**
     * Stores the launcher used by later settings and user info navigation, then subscribes to two
     * LiveData sources bound to lifecycleOwner.
     */
    fun observeViewModel(
        viewModel: AppViewModel,
        lifecycleOwner: LifecycleOwner,
        activityResultLauncher: ActivityResultLauncher<Intent>
    ) {
        this.activityLauncher = activityResultLauncher
        // Failed results and empty lists leave the banner untouched.
        viewModel.activityConfigs.observe(lifecycleOwner) { result ->
            result.getOrNull()?.let { list ->
                if (CollectionUtils.isEmpty(list)) return@let
                // Keeps root configs of type 1, 2, 3 or 5, pairs each with its children, and takes
                // the first child whose page is 4. Example: a type 4 root with a page 4 child is
                // skipped. A following type 2 root with children of page 1 then page 4 yields its
                // second child. The sequence stops at the first match.
                val bannerConfig = list.asSequence()
                    .filter { it.type == 5 || it.type == 3 || it.type == 2 || it.type == 1 }
                    .flatMap { rootConfig ->
                        rootConfig.config?.asSequence()?.map { childConfig ->
                            rootConfig to childConfig
                        } ?: emptySequence()
                    }
                    .firstOrNull { it.second.page == 4 }
                // With no match, the banner keeps its previous tag, visibility and image.
                bannerConfig?.let { (rootConfig, childConfig) ->
                    binding.ivActivity.tag = childConfig.url
                    // Any switches value other than 0 makes the banner visible.
                    binding.viewActivity.visibility = (childConfig.switches != 0).booleanToVisibility()
                    // An empty icon skips loading, so ivActivity keeps whatever image it had.
                    if (!TextUtils.isEmpty(childConfig.icon)) {
                        Picasso.with(context).load(childConfig.icon).into(binding.ivActivity)
                    }
                }

            }

        }

        // 观察设备套餐数据
        viewModel.getDevicePackages().observe(lifecycleOwner) { result ->
            result.getOrNull()?.let { packages ->
                if (CollectionUtils.isEmpty(packages)) {
                    // An empty package list hides the whole service block. return@observe leaves
                    // the observer lambda.
                    binding.flService.visibility = GONE
                    return@observe
                }
                binding.flService.visibility = VISIBLE
                // Pull-to-member-center is enabled only when there are at least two cards.
                binding.refreshLayout.setEnableLoadMore(packages.size > 1)
                // Replaces the adapter's data with a mutable copy of the list.
                adapter?.setNewData(packages.toMutableList())
            }
        }
    }

    /**
     * Plain customers cannot open user info; the call returns without navigating.
     */
    fun openUserInfo() {
        if (AccountManager.isPlainCustomer) return
        ContainerActivity.start(
            context,
            UserInfoFragment::class.java.name,
            launcher = activityLauncher
        )
    }

    /**
     * Binds each device package entry to a card, using the adapter's itemCount to size cards.
     */
    inner class DevicePackageAdapter :
        BaseQuickAdapter<PackageListBean.SceneListDTO.DevicePackageListDTO, BaseViewHolder>(
            R.layout.viewpager_item_device_package
        ) {

        override fun convert(
            holder: BaseViewHolder,
            item: PackageListBean.SceneListDTO.DevicePackageListDTO
        ) {
            // 获取第一个套餐详情
            val packageBean: DevicePackAgeBean? = item.packageDeviceDetailVos?.firstOrNull()
            val itemView = holder.itemView
            val layoutParams = itemView.layoutParams
            // Cards are the screen width minus 105dp when there is more than one, else minus 32dp.
            // Example: a 1080px screen at density 3 with two cards gives 1080 - 315 = 765px.
            layoutParams.width =
                ScreenUtils.getScreenWidth() - SizeUtils.dp2px(if (itemCount > 1) 105f else 32f)
            itemView.layoutParams = layoutParams
            holder.setText(R.id.tv_name, item.packTypeName)
            // Overwrites the plain text set just above. Because SpanUtils styles the last appended
            // part, only the " (machineName)" suffix becomes 12dp and gray.
            SpanUtils.with(holder.getView<TextView>(R.id.tv_name))
                .append(item.packTypeName ?: "")
                .append(if (!TextUtils.isEmpty(item.machineName)) StringUtils.format(" (%s)", item.machineName) else "")
                .setFontSize(12, true)
                .setForegroundColor(ColorUtils.getColor(R.color.color_8798AF))
                .create()

            // 设置套餐时间
            holder.setText(
                R.id.tv_date,
                if (item.isBuy == 1 && packageBean != null) {
                    // An end date is shown only when isBuy is 1 and a first package detail exists.
                    // Otherwise the no-package text is shown.
                    StringUtils.getString(
                        R.string.zk_package_end_time,
                        DateUtils.formatMillisWithPattern(packageBean.packExpTime, "yyyy/MM/dd")
                    )
                } else {
                    StringUtils.getString(R.string.zk_no_package)
                }
            )

            // 设置设备图标
            IconResources.batteryIcons[item.machineCategory]?.let {
                holder.setBackgroundResource(R.id.iv_battery, it)
            }
            IconResources.signalIcons[item.machineCategory]?.let {
                holder.setImageResource(R.id.iv_signal, it)
            }

            // 设置状态按钮
            holder.setText(
                R.id.tv_service_status,
                StringUtils.getString(
                    if (item.isBuy == 1) R.string.zk_renew_rights
                    else R.string.zk_get_extra_service
                )
            )
            // The selected state mirrors isBuy == 1, the same test that picks renew versus get
            // extra service.
            holder.getView<TextView>(R.id.tv_service_status).isSelected = item.isBuy == 1

            // 设置特权标签
            val privilegeViews = mapOf(
                0 to holder.getView<TextView>(R.id.tv_privilege_1).apply {
                    // All three tags are hidden first because holders are reused and may still
                    // show tags from an earlier item.
                    visibility = GONE
                },
                1 to holder.getView<TextView>(R.id.tv_privilege_2).apply {
                    visibility = GONE
                },
                2 to holder.getView<TextView>(R.id.tv_privilege_3).apply {
                    visibility = GONE
                }
            )
            // No labels shows only the first tag, with the no-privilege text.
            if (CollectionUtils.isEmpty(item.labels)) {
                privilegeViews[0]?.visibility = VISIBLE
                privilegeViews[0]?.text = StringUtils.getString(R.string.zk_no_privilege)
                return
            }
            // Only indexes 0 to 2 are in the map, so labels after the third find null and are not
            // shown.
            item.labels.forEachIndexed { index, label ->
                privilegeViews[index]?.visibility = VISIBLE
                privilegeViews[index]?.text = label
            }
        }
    }
}
