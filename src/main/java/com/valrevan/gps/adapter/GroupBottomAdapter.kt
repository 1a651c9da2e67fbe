/*
 * Drives a mixed list of horizontal device strips, vertical device cards and, for the selected
 * device, an info row plus common and other function grids. A tap in a strip goes to
 * onItemSelected. When that callback is unset, the tap goes straight into updateSelection, which
 * strips the old info and function rows, inserts fresh ones after the first horizontal row and
 * redraws everything. selectedDevice is shared state that every bind reads and that function-grid
 * clicks capture, so it has to change through updateSelection before the rows rebind. Actions
 * reach callers through the nullable callback properties, and the add-entry footer stays hidden
 * until setFooterVisible(true).
 */
package com.valrevan.gps.adapter

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ResourceUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.makeramen.roundedimageview.RoundedImageView
import com.valrevan.gps.R
import com.valrevan.gps.bean.Device
import com.valrevan.gps.bean.FuncBean
import com.valrevan.gps.bean.GroupBottomEntity
import com.valrevan.gps.constant.DeviceMenuBuilder
import com.valrevan.gps.constant.StatusText
import com.valrevan.gps.databinding.ItemGroupAdd2Binding
import com.valrevan.gps.databinding.ItemGroupAddBinding
import com.valrevan.gps.databinding.ItemGroupFuncCommonBinding
import com.valrevan.gps.databinding.ItemGroupFuncOtherBinding
import com.valrevan.gps.map.base.LatLng
import com.valrevan.gps.util.AnalyticsEvents
import com.valrevan.gps.util.AppHelper
import com.valrevan.gps.util.DateUtils
import com.valrevan.gps.util.DeviceActionUtils
import com.valrevan.gps.util.loadDeviceImage
import com.valrevan.gps.widget.AddressTextView
import com.valrevan.gps.widget.DeviceFuncView
import com.valrevan.gps.widget.DeviceLocationHintView
import com.valrevan.gps.widget.InnerSpaceDecoration
import com.valrevan.gps.widget.MyBatteryView

/** 底部组列表适配器，支持群组选择、功能菜单与添加入口。 */
class GroupBottomAdapter(private val adapterContext: Context, data: MutableList<GroupBottomEntity>? = null) :
    BaseMultiItemQuickAdapter<GroupBottomEntity, BaseViewHolder>(data) {

    /**
     * One pool shared by every nested horizontal RecyclerView, so cells recycled by one strip can
     * be reused by another.
     */
    private val recycledViewPool = RecyclerView.RecycledViewPool()
    /**
     * Kept so setFooterVisible can toggle the add entry; it is assigned once in init.
     */
    private var footerView: View? = null

    init {
        // Registers ivNavi for the library's child-click dispatch, whereas the info row's btnNavi
        // gets its own listener in bindGroupInfo.
        addChildClickViewIds(com.valrevan.gps.R.id.ivNavi)
        // Types 3 and 4 share one layout; bindFuncGrid tells them apart by the title visibility
        // and the binding factory it receives.
        addItemType(1, com.valrevan.gps.R.layout.item_group_horizontal)
        addItemType(2, com.valrevan.gps.R.layout.cell_group)
        addItemType(3, com.valrevan.gps.R.layout.item_group_funcs)
        addItemType(4, com.valrevan.gps.R.layout.item_group_funcs)
        addItemType(5, com.valrevan.gps.R.layout.item_group_info)

        // The add-entry footer is inflated without a parent, wired to onMoreClick and hidden until
        // setFooterVisible(true).
        val universalBinding = ItemGroupAddBinding.inflate(LayoutInflater.from(adapterContext))
        val universalView = universalBinding.root
        footerView = universalView
        universalView.setOnClickListener(this::onFooterClick)
        addFooterView(universalView)
        setFooterVisible(false)
    }

    /**
     * When set, this takes over selection from the horizontal strip; when null, a tap calls
     * updateSelection directly.
     */
    var onItemSelected: ((Device, Int) -> Unit)? = null
    var onFuncClick: ((Device, FuncBean) -> Unit)? = null
    var onRemindClick: ((Device) -> Unit)? = null
    var onMoreClick: (() -> Unit)? = null

    // 当前选中的设备
    var selectedDevice: Device? = null

    private fun onFooterClick(_view: View) {
        onMoreClick?.invoke()
    }

    private fun onNavigateClick(device: Device, view: View) {
        // Hands the device to the shared action handler with -1, then records a navigate result
        // under the home_list source.
        DeviceActionUtils.handleDeviceFunction(-1, device)
        AnalyticsEvents.trackTargetLocationActionResult(device, "home_list", "navigate")
    }

    private fun onFuncItemClick(option: FuncBean, device: Device?, view: View) {
        // 功能入口只对绑定时仍为当前选中的设备生效
        if (option.enable && device != null && selectedDevice === device) {
            onFuncClick?.invoke(device, option)
        }
    }

    override fun convert(holder: BaseViewHolder, item: GroupBottomEntity) {
        // Each type casts to its own entity subclass; an unknown type binds nothing.
        when (item.itemType) {
            1 -> {
                bindHorizontalGroup(holder, item as GroupBottomEntity.HorizontalGroupItem)
            }

            2 -> {
                bindVerticalGroup(holder, item as GroupBottomEntity.VerticalGroupItem)
            }

            3 -> {
                bindCommonFuncs(holder, item as GroupBottomEntity.CommonFuncItemItem)
            }

            4 -> {
                bindOtherFuncs(holder, item as GroupBottomEntity.OtherFuncItem)
            }

            5 -> {
                bindGroupInfo(holder, item as GroupBottomEntity.GroupInfoItem)
            }
        }
    }

    /**
     * 绑定水平群组
     */
    private fun bindHorizontalGroup(holder: BaseViewHolder, item: GroupBottomEntity.HorizontalGroupItem) {
        val rvHorizontal = holder.getView<RecyclerView>(com.valrevan.gps.R.id.rvHorizontal)
        // The layout manager and decoration are set only on a row's first bind, because adding the
        // decoration on every rebind would stack the spacing.
        if (rvHorizontal.layoutManager == null) {
            rvHorizontal.layoutManager =
                LinearLayoutManager(holder.itemView.context, RecyclerView.HORIZONTAL, false)
            rvHorizontal.addItemDecoration(
                InnerSpaceDecoration(12, 16)
            )
        }
        rvHorizontal.isNestedScrollingEnabled = false
        rvHorizontal.overScrollMode = RecyclerView.OVER_SCROLL_NEVER
        rvHorizontal.setHasFixedSize(true)
        rvHorizontal.setRecycledViewPool(recycledViewPool)

        // A recycled row keeps its attached adapter; only a fresh row gets a new
        // HorizontalDeviceAdapter, seeded with the groups and attached once.
        val adapter = rvHorizontal.adapter as? HorizontalDeviceAdapter ?: HorizontalDeviceAdapter(
            holder.itemView.context,
            item.groups.toMutableList()
        ).also { groupAdapter ->
            groupAdapter.selectedDevice = selectedDevice
            groupAdapter.onMoreClick = { onMoreClick?.invoke() }
            rvHorizontal.adapter = groupAdapter
        }

        // onItemSelected?.invoke yields Unit when the callback is set, so the updateSelection
        // fallback runs only when no onItemSelected handler exists.
        adapter.onItemClick = { device, position ->
            onItemSelected?.invoke(device, position) ?: updateSelection(device)
        }
        // Selection and list are pushed on every bind, so the rebind after updateSelection moves
        // the strip's highlight.
        adapter.selectedDevice = selectedDevice
        // The wrapper reads the outer onMoreClick at click time, so reassigning it later still
        // takes effect.
        adapter.onMoreClick = { onMoreClick?.invoke() }
        adapter.setRootVisible(true)
        adapter.setList(item.groups.toMutableList())
    }

    private fun bindGroupInfo(holder: BaseViewHolder, item: GroupBottomEntity.GroupInfoItem) {
        val device = item.device
        // An isMySelf device shows its nickname through the remark_myself format string.
        holder.setText(
            com.valrevan.gps.R.id.tvDeviceName, if (device.isMySelf)
                StringUtils.getString(R.string.remark_myself, device.nickName) else device.nickName
        )

        // A missing pointTime is formatted as 0L only to have a value; the setGone call that
        // follows hides the label in that case.
        holder.setText(
            com.valrevan.gps.R.id.tvUpdateTime, AppHelper.formatTimeWithDate(
                device.carStatusVo?.pointTime ?: 0L
            )
        )
        holder.setGone(
            com.valrevan.gps.R.id.tvUpdateTime, device.carStatusVo?.pointTime == null
        )

        // 地址：先显示默认，再异步获取
        val tvAddress = holder.getView<TextView>(com.valrevan.gps.R.id.tvAddress)
        // The tag ties the label to this device, so updateAddress discards a late address callback
        // meant for a row that has since been rebound.
        tvAddress.tag = device
        val latLng: LatLng? = device.carStatusVo?.latLng
        // With no coordinates the weak-signal text shows and no lookup runs; otherwise a parsing
        // placeholder shows until the callback fills it.
        tvAddress.setText(
            if (latLng == null) R.string.gps_signal_weak else R.string.address_parsing
        )
        if (latLng != null) {
            AppHelper.fetchCurrentAddress(latLng) { fallback, address ->
                updateAddress(tvAddress, device, fallback, address)
            }
        }
        holder.getView<DeviceLocationHintView>(com.valrevan.gps.R.id.locationHintView)
            .bind(device) { remindDevice ->
                onRemindClick?.invoke(remindDevice)
            }
        // Navigation is hidden when there are no coordinates or when listType is 0.
        holder.setGone(
            com.valrevan.gps.R.id.btnNavi, device.carStatusVo?.latLng == null || device.listType == 0
        )
        holder.getView<View>(com.valrevan.gps.R.id.btnNavi)
            .setOnClickListener { onNavigateClick(device, it) }

        // 运动状态
        val tvStatus = holder.getView<TextView>(com.valrevan.gps.R.id.tvStatus)
        tvStatus.text = AppHelper.getMotionText(device)
        // The text color changes only when getStateColor returns a color for the motion status.
        StatusText.getStateColor(device.carStatusVo?.carMotionStatus)?.let {
            tvStatus.setTextColor(it)
        }
    }

    /** 异步地址回填只更新仍绑定当前设备的位置标签。 */
    private fun updateAddress(
        tvAddress: TextView,
        device: Device,
        fallback: String?,
        address: String?
    ) {
        // The tag is checked by reference: if the view now belongs to another device, the result
        // is dropped.
        if (tvAddress.tag !== device) return
        // A null or blank address shows the fallback instead; for example, "  " displays fallback.
        tvAddress.text = address?.takeIf { it.isNotBlank() } ?: fallback
    }

    /**
     * 绑定垂直群组
     */
    private fun bindVerticalGroup(holder: BaseViewHolder, item: GroupBottomEntity.VerticalGroupItem) {
        val group = item.group

        holder.setText(
            com.valrevan.gps.R.id.tvDeviceName, if (group.isMySelf)
                StringUtils.getString(R.string.remark_myself, group.nickName) else group.nickName
        )

        // 选中状态
        val tvName = holder.getView<TextView>(com.valrevan.gps.R.id.tvDeviceName)
        // Selection here compares deviceId, so a refreshed Device object with the same id stays
        // highlighted.
        tvName.isSelected = (group.deviceId == selectedDevice?.deviceId)

        // 设备图标
        val ivIcon = holder.getView<ImageView>(com.valrevan.gps.R.id.ivIcon)
        loadDeviceImage(ivIcon, group)

        // 电量（优先显示电压，否则显示电池电量）
        holder.setGone(com.valrevan.gps.R.id.batteryView, true)
        holder.setGone(com.valrevan.gps.R.id.tvElectricityVoltage, true)

        val displayVoltage = AppHelper.getVoltageText(group)
        if (displayVoltage != "-1") {
            holder.getView<TextView>(com.valrevan.gps.R.id.tvElectricityVoltage).apply {
                visibility = View.VISIBLE
                text = displayVoltage
            }
        } else {
            val displayElectricPercent = AppHelper.getBatteryLevel(group)
            if (displayElectricPercent != -1) {
                holder.getView<MyBatteryView>(com.valrevan.gps.R.id.batteryView).apply {
                    visibility = View.VISIBLE
                    showPercentage = group.sceneType != 16 // sceneType 为 16 时不显示百分比
                    setBatteryLevel(displayElectricPercent)
                    setCharging(AppHelper.isCharging(group))
                }
            }
        }

        // 置顶图标
        holder.setGone(com.valrevan.gps.R.id.ivTop, group.topStatus == 0)

        // 更新时间
        holder.setText(
            com.valrevan.gps.R.id.tvTime, AppHelper.formatTimeWithDate(
                group.carStatusVo?.pointTime ?: 0L
            )
        )

        // 地址
        val autoAddressTextView = holder.getView<AddressTextView>(com.valrevan.gps.R.id.tvAddress)
        autoAddressTextView.setSimpleAddress(group.carStatusVo?.latLng)

        // 无位置或 listType == 0 时隐藏导航
        holder.setGone(
            com.valrevan.gps.R.id.ivNavi, group.carStatusVo?.latLng == null || group.listType == 0
        )
        // The time label is hidden when pointTime is null, even though it was formatted above.
        holder.setGone(
            com.valrevan.gps.R.id.tvTime, group.carStatusVo?.pointTime == null
        )

        holder.getView<DeviceLocationHintView>(com.valrevan.gps.R.id.locationHintView)
            .bind(group) { remindDevice ->
                onRemindClick?.invoke(remindDevice)
            }

        // 边框，占位
        val ivBg = holder.getView<RoundedImageView>(com.valrevan.gps.R.id.ivIcon)
        // A selected device gets the theme background with 2dp padding around the icon, which
        // draws a ring. Any other device gets a transparent background and no padding, which also
        // resets recycled rows.
        val isSelected = group.deviceId == selectedDevice?.deviceId
        ivBg.setBackground(
            ResourceUtils.getDrawable(if (isSelected) R.drawable.shape_bg_theme_transparent else R.drawable.shape_bg_transparent)
        )
        val padding = if (isSelected) SizeUtils.dp2px(2f) else 0
        ivBg.setPadding(
            padding, padding, padding, padding
        )

        // 在线状态
        holder.setVisible(com.valrevan.gps.R.id.ivIconOver, group.carStatusVo?.online != 1)
        if (group.carStatusVo?.online == 1) {
            holder.setImageResource(
                com.valrevan.gps.R.id.ivIconStatus,
                com.valrevan.gps.R.drawable.ic_online_status_on
            )
            holder.setGone(com.valrevan.gps.R.id.ivIconOver, true)
        } else {
            holder.setImageResource(
                com.valrevan.gps.R.id.ivIconStatus,
                com.valrevan.gps.R.drawable.ic_online_status_off
            )
            holder.setGone(com.valrevan.gps.R.id.ivIconOver, false)
        }

        // 功能菜单
        val deviceFuncView = holder.getView<DeviceFuncView>(R.id.deviceFuncView)
        // Clicks here pass the card's own device with no selection check, unlike the function
        // grids.
        deviceFuncView.showFuncs(group) { option ->
            onFuncClick?.invoke(group, option)
        }

        // 运动状态
        val tvStatus = holder.getView<TextView>(com.valrevan.gps.R.id.tvStatus)
        tvStatus.text = AppHelper.getMotionText(group)
        StatusText.getStateColor(group.carStatusVo?.carMotionStatus)?.let {
            tvStatus.setTextColor(it)
        }
    }

    /** 切换选中设备，重建设备信息与功能菜单项并刷新列表。 */
    fun updateSelection(newDevice: Device?) {
        // This is assigned first because the rows that notifyDataSetChanged rebinds read
        // selectedDevice while binding.
        selectedDevice = newDevice

        // 移除之前插入的设备信息与功能菜单项
        val iterator = data.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            if (item.itemType == 5
                || item.itemType == 3
                || item.itemType == 4
            ) iterator.remove()
        }

        // 找到水平group index
        val horizontalPos = data.indexOfFirst { it.itemType == 1 }
        // New rows go only after the first horizontal row and only for a non-null device;
        // otherwise the call just clears the old rows. For example, [H, V, V] with five menu funcs
        // becomes [H, Info, Common(3), Other(2), V, V], with two funcs it becomes [H, Info,
        // Common(2), V, V], and with none only Info is added.
        if (horizontalPos >= 0 && newDevice != null) {
            // 插入所选设备信息
            data.add(horizontalPos + 1, GroupBottomEntity.GroupInfoItem(newDevice))

            // 插入功能菜单
            val funcs = DeviceMenuBuilder.getDeviceMenuFuncs(newDevice)

            // 前3个为常用功能，其余为其他功能
            val commonFuncs = funcs.take(3).toMutableList()
            // drop(3) on a list of three or fewer is empty, so no other-function row is added.
            val otherFuncs = funcs.drop(3).toMutableList()
            // 插入常用功能
            var insertPosition = horizontalPos + 2
            if (commonFuncs.isNotEmpty()) {
                data.add(insertPosition, GroupBottomEntity.CommonFuncItemItem(commonFuncs))
                // The position advances only when a common row was added, so the other row always
                // follows directly.
                insertPosition++
            }

            // 插入其他功能
            if (otherFuncs.isNotEmpty()) {
                data.add(
                    insertPosition, GroupBottomEntity.OtherFuncItem(otherFuncs)
                )
            }
        }
        // 直接全量刷新
        notifyDataSetChanged()
    }

    /** 设置添加入口的可见性。 */
    fun setFooterVisible(visible: Boolean) {
        // GONE is used for hiding, so the footer takes no space.
        footerView?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun bindCommonFuncs(holder: BaseViewHolder, item: GroupBottomEntity.CommonFuncItemItem) {
        // The column count is the item count capped at 3; an empty list gives 0, but bindFuncGrid
        // returns before using it.
        val count = if (item.funcs.size > 3) 3 else item.funcs.size
        bindFuncGrid(holder, item.funcs, count, false, CommonFuncBinderFactory)
    }

    private fun bindOtherFuncs(holder: BaseViewHolder, item: GroupBottomEntity.OtherFuncItem) {
        // Other functions use at most two columns and show the section title.
        val count = if (item.funcs.size > 2) 2 else item.funcs.size
        bindFuncGrid(holder, item.funcs, count, true, OtherFuncBinderFactory)
    }

    private fun bindFuncGrid(
        holder: BaseViewHolder,
        funcs: List<FuncBean>,
        columnCount: Int,
        hasTitle: Boolean,
        bindingFactory: (LayoutInflater, ViewGroup) -> ViewBinding,
    ) {
        // 复用时清空后按当前功能列表重建
        val gridLayout = holder.getView<GridLayout>(com.valrevan.gps.R.id.gridFuncs)
        // The title exists only for the other-function section; the common grid hides it.
        holder.setGone(com.valrevan.gps.R.id.tvOtherFuncTitle, !hasTitle)
        val margins = SizeUtils.dp2px(16f)
        // Margins of 16dp at start, end and top are set on every bind.
        gridLayout.updateLayoutParams<MarginLayoutParams> {
            marginStart = margins
            marginEnd = margins
            topMargin = margins
        }
        // The grid is rebuilt from scratch on each bind because the holder may still hold buttons
        // from another item.
        gridLayout.removeAllViews()
        // Captured once, so each button's click is checked against the device that was selected at
        // bind time.
        val fallbackDevice = selectedDevice
        // Returning here keeps a zero columnCount from reaching the modulo and division below.
        if (funcs.isEmpty()) return

        gridLayout.columnCount = columnCount

        val layoutInflater = LayoutInflater.from(gridLayout.context)
        funcs.forEachIndexed { index, option ->
            val binding = bindingFactory(layoutInflater, gridLayout)
            // An image id of 0 means no icon.
            val icon = if (option.image != 0) ResourceUtils.getDrawable(option.image) else null

            // Common buttons put the icon above the text, other buttons put it at the start with
            // 14sp text, and any other binding type throws.
            val title: TextView = when (binding) {
                is ItemGroupFuncCommonBinding -> binding.tvName.apply {
                    setCompoundDrawablesRelativeWithIntrinsicBounds(null, icon, null, null)
                }
                is ItemGroupFuncOtherBinding -> binding.tvName.apply {
                    setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null)
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                }
                else -> throw IllegalStateException("Unsupported function binding: ${binding::class.java.simpleName}")
            }
            title.text = option.name
            title.setTextColor(option.textColor)
            // A disabled option also disables the root, and onFuncItemClick checks enable again.
            binding.root.isEnabled = option.enable
            binding.root.setOnClickListener { onFuncItemClick(option, fallbackDevice, it) }

            // In the other grid, a last item that starts a new row spans all columns. With five
            // items and two columns, index 4 is last and 4 % 2 == 0, so it spans 2; with four
            // items, index 3 sits in column 1 and spans 1.
            val span = if (binding is ItemGroupFuncOtherBinding) {
                val isLastRow = index == (funcs.lastIndex)
                val isFirstColumn = index % columnCount == 0
                if (isLastRow && isFirstColumn) {
                    columnCount
                } else 1
            } else 1

            gridLayout.addView(binding.root, createFuncLayoutParams(index, columnCount, span))
        }
    }

    private fun createFuncLayoutParams(
        index: Int,
        columnCount: Int,
        columnSpan: Int,
    ): GridLayout.LayoutParams {
        // Cells are placed in row-major order; with three columns, index 4 lands at column 1, row
        // 1.
        val column = index % columnCount
        val margin = SizeUtils.dp2px(8f)
        return GridLayout.LayoutParams().apply {
            // Width 0 with weight 1f lets GridLayout split the row width equally among the
            // columns.
            width = 0
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            columnSpec = GridLayout.spec(column, columnSpan, 1f)
            rowSpec = GridLayout.spec(index / columnCount)
            // Every row except the first gets an 8dp top gap, and every cell gets an 8dp end gap
            // unless it reaches the last column. With three columns, index 4 gets top 8 and end 8
            // while index 5 gets end 0; a spanning last item also gets end 0.
            setMargins(
                0, if (index < columnCount) 0 else margin, if (column + columnSpan >= columnCount) 0 else margin, 0
            )
        }
    }

    /** 水平群组设备列表适配器，附带添加入口。 */
    class HorizontalDeviceAdapter(
        private val adapterContext: Context, data: MutableList<Device>?,
    ) : BaseQuickAdapter<Device, BaseViewHolder>(R.layout.item_group_device, data) {
        /**
         * Set by the outer adapter on each bind; it receives the device and its data position.
         */
        var onItemClick: ((Device, Int) -> Unit)? = null
        var onMoreClick: (() -> Unit)? = null
        var selectedDevice: Device? = null
        private var rootView: View? = null

        init {
            // The add entry is a footer of fixed 68 x 73 dp appended at the end, and its clicks go
            // to onMoreClick.
            val rootBinding = ItemGroupAdd2Binding.inflate(LayoutInflater.from(adapterContext))
            rootView = rootBinding.root
            rootBinding.root.layoutParams = RecyclerView.LayoutParams(SizeUtils.dp2px(68f), SizeUtils.dp2px(73f))
            rootView?.setOnClickListener(this::onRootClick)
            addFooterView(rootBinding.root, -1, 0)
            // getOrNull ignores a position outside the data list, so a click during a list change
            // does nothing.
            setOnItemClickListener { _, _, position ->
                val device = this.data.getOrNull(position) ?: return@setOnItemClickListener
                onItemClick?.invoke(device, position)
            }
        }

        override fun convert(holder: BaseViewHolder, item: Device) {
            val ivIcon = holder.getView<ImageView>(com.valrevan.gps.R.id.ivAvatar)
            // 选中背景
            val isSelected = selectedDevice?.deviceId == item.deviceId
            holder.itemView.isSelected = isSelected

            // 设备图标
            loadDeviceImage(ivIcon, item)

            // 电量（优先显示电压，否则显示电池电量）
            holder.setGone(com.valrevan.gps.R.id.batteryView, true)
            // Follows the same voltage-first rule as bindVerticalGroup, with both indicators
            // hidden first to clear recycled state.
            holder.setGone(com.valrevan.gps.R.id.tvElectricityVoltage, true)

            val displayVoltage = AppHelper.getVoltageText(item)
            if (displayVoltage != "-1") {
                holder.getView<TextView>(com.valrevan.gps.R.id.tvElectricityVoltage).apply {
                    visibility = View.VISIBLE
                    text = displayVoltage
                }
            } else {
                val displayElectricPercent = AppHelper.getBatteryLevel(item)
                if (displayElectricPercent != -1) {
                    holder.getView<MyBatteryView>(com.valrevan.gps.R.id.batteryView).apply {
                        visibility = View.VISIBLE
                        showPercentage = item.sceneType != 16 // sceneType 为 16 时不显示百分比
                        setBatteryLevel(displayElectricPercent)
                        setCharging(AppHelper.isCharging(item))
                    }
                }
            }

            // 置顶图标
            holder.setGone(com.valrevan.gps.R.id.ivTop, item.topStatus == 0)

            // 定位点
            holder.setGone(
                com.valrevan.gps.R.id.ivLoc, item.carStatusVo != null
            )
            // 在线状态
            if (item.carStatusVo?.online == 1) {
                // A null status counts as offline: only online == 1 shows the on icon and removes
                // the overlay.
                holder.setImageResource(
                    com.valrevan.gps.R.id.ivIconStatus,
                    com.valrevan.gps.R.drawable.ic_online_status_on
                )
                holder.setGone(com.valrevan.gps.R.id.ivIconOver, true)
            } else {
                holder.setImageResource(
                    com.valrevan.gps.R.id.ivIconStatus,
                    com.valrevan.gps.R.drawable.ic_online_status_off
                )
                holder.setGone(com.valrevan.gps.R.id.ivIconOver, false)
            }
        }

        private fun onRootClick(view: View) {
            onMoreClick?.invoke()
        }

        /** 设置添加入口的可见性。 */
        fun setRootVisible(visible: Boolean) {
            // GONE collapses the add entry, so the strip reserves no space for it.
            rootView?.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

}
