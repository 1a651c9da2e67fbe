/*
 * Binds a device detail list of four row kinds: an alarm grid, a latest-trajectory card, a menu
 * grid and a function list. Taps are routed to the callback properties passed to the constructor.
 * The public update methods change the entity already held in data and then request a refresh, and
 * convert rebinds the whole row whatever the payload. Trajectory rows inflate one of three layouts
 * into a FrameLayout and keep it while the layout and device stay the same. Each address view
 * keeps its geocoding state in its tag, and that request is cancelled when the content is
 * replaced, the row is recycled or the lookup key changes.
 */
package com.valrevan.gps.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.blankj.utilcode.util.ResourceUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valrevan.gps.R
import com.valrevan.gps.bean.AlarmSetting
import com.valrevan.gps.bean.DetailItemEntity
import com.valrevan.gps.bean.Device
import com.valrevan.gps.bean.FuncBean
import com.valrevan.gps.constant.SceneTypes
import com.valrevan.gps.databinding.ItemAlarmMenuBinding
import com.valrevan.gps.databinding.ItemDetailIconBinding
import com.valrevan.gps.databinding.ItemDetailSwitchBinding
import com.valrevan.gps.databinding.ItemGroupMenuBinding
import com.valrevan.gps.databinding.ItemIdentityIconBinding
import com.valrevan.gps.listener.OnValueListener
import com.valrevan.gps.module.travel.TravelIconRes
import com.valrevan.gps.network.java.PosClient
import com.valrevan.gps.util.AppHelper
import com.valrevan.gps.util.DateUtils
import com.valrevan.gps.util.booleanToVisibility
import com.valrevan.gps.widget.AddressTextView

/**
 * 设备详情功能列表适配器
 */
class DetailItemAdapter(
    data: MutableList<DetailItemEntity>? = null,
    var menuCallback: OnValueListener<FuncBean>? = null,
    var funcCallback: OnValueListener<FuncBean>? = null,
    var trajectoryCallback: (() -> Unit)? = null,
    var alarmCallback: (() -> Unit)? = null,
) : BaseMultiItemQuickAdapter<DetailItemEntity, BaseViewHolder>(data) {

    /**
     * Identity of one address lookup. Data-class equality over all six fields decides in
     * loadAddress whether the view's existing state is reused, so a change of device, of either
     * coordinate pair or of the supplied address starts a new state.
     */
    private data class TrajectoryAddressKey(
        val deviceId: String?,
        val lat: Double,
        val lon: Double,
        val latc: Double,
        val lonc: Double,
        val address: String?,
    )

    /**
     * Stored as the inflated content view's tag; an equal key lets inflateContent return the
     * existing child instead of inflating again.
     */
    private data class TrajectoryContentKey(
        @param:LayoutRes val layoutRes: Int,
        val deviceId: String?,
    )

    /**
     * Lookup state kept in an AddressTextView's tag. resolved means an address is known and no
     * request is needed; loading means a request is outstanding and request holds its handle for
     * cancelling. canSeeAddress is reset on every bind and chooses plain or blurred text.
     */
    private class TrajectoryAddressState(
        val key: TrajectoryAddressKey,
        var address: String? = null,
        var canSeeAddress: Boolean = false,
        var resolved: Boolean = false,
        var loading: Boolean = false,
        var request: PosClient.Cancelable? = null,
    )

    /**
     * Read only in bindMenuItem, so a change must rebind the menu row, which setHasMessage does.
     */
    private var hasMessage: Boolean = false

    /**
     * The view types match the itemType values dispatched in convert; types 3 and 4 share
     * item_group and differ only in which binder fills the grid.
     */
    init {
        addItemType(1, R.layout.item_alarm)
        addItemType(2, R.layout.item_detail_trajectory)
        addItemType(3, R.layout.item_group)
        addItemType(4, R.layout.item_group)
    }

    /** item_group is also the circle list's row (GroupListFragment fills these): the detail pages show only its grid. */
    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        // Runs once per created holder, and no binder here shows these views again, so they stay
        // gone across rebinds.
        if (viewType >= 3) listOf(R.id.tvGroupName, R.id.tv_ren, R.id.tv_machine, R.id.tv_identity).forEach { viewHolder.setGone(it, true) }
    }

    /** 更新列表：长度及各位置类型均一致时原地替换并刷新，否则整体替换 */
    fun setItems(items: List<DetailItemEntity>) {
        // 如果相同位置的类型都相同，则仅执行 set 操作
        if (data.size == items.size) {
            // Example: held types [1,2,3,4] and new types [1,2,3,4] are replaced in place; new
            // types [1,3,4] differ in length and fall through to setList.
            val allSameType = data.indices.all { i -> data[i].itemType == items[i].itemType }
            if (allSameType) {
                // Writes straight into the backing list without per-item notifications; the single
                // range notification below covers them all.
                items.forEachIndexed { i, item ->
                    data[i] = item
                }
                if (items.isNotEmpty()) {
                    // Adapter positions include header rows, hence the headerLayoutCount offset. A
                    // non-null payload lets RecyclerView rebind the existing holders instead of
                    // animating replacements.
                    notifyItemRangeChanged(headerLayoutCount, items.size, Unit)
                }
                return
            }
        }
        // Fallback when the lengths or any position's type differ.
        setList(items)
    }

    /**
     * 更新功能列表中类型为 -27 的选项状态
     * @param enabled 是否可操作
     * @param isOpen 是否开启
     * @param des 描述文案
     */
    fun updateFuncOption(enabled: Boolean?, isOpen: Boolean?, des: String?) {
        // Only the first FuncItem in data is looked at; nothing happens if there is none or if
        // none of its options has funcType -27.
        val item = data.filterIsInstance<DetailItemEntity.FuncItem>().firstOrNull() ?: return
        item.options?.firstOrNull { it.funcType == -27 }?.let { bean ->
            bean.enable = enabled ?: false
            bean.isOpen = isOpen ?: false
            bean.des = des ?: ""
            // Rebinds the whole FuncItem row, which rebuilds every option view in bindFuncItem.
            notifyItemChanged(data.indexOf(item))
        }
    }

    /**
     * 更新菜单的未读消息标记
     */
    fun setHasMessage(value: Boolean) {
        // Skips a refresh when the flag is unchanged.
        if (hasMessage == value) return
        hasMessage = value
        val index = data.indexOfFirst { it is DetailItemEntity.MenuItem }
        if (index >= 0) {
            // convert ignores the payload, so the whole menu row is rebuilt and each option's
            // hasMsg is recomputed.
            notifyItemChanged(index + headerLayoutCount, 3)
        }
    }

    /**
     * Sets isOpen on the first FuncItem option with the given funcType; there is no refresh when
     * the row or option is missing or when the flag already matches.
     */
    fun updateFuncOpen(isOpen: Boolean, funcType: Int) {
        val item = data.filterIsInstance<DetailItemEntity.FuncItem>().firstOrNull() ?: return

        // 1. 更新数据模型
        val targetBean = item.options?.find { it.funcType == funcType } ?: return
        if (isOpen == targetBean.isOpen) return
        targetBean.isOpen = isOpen

        // 2. 刷新对应条目
        notifyItemChanged(data.indexOf(item))
    }

    /**
     * 更新最近行驶轨迹，数据不变时不刷新
     */
    fun updateLatestTrajectory(latestTrajectory: DetailItemEntity.LatestTrajectory?) {
        val item = data.filterIsInstance<DetailItemEntity.TrajectoryItem>().firstOrNull() ?: return
        // Skips the refresh when the held value equals the new one, including when both are null.
        if (item.latestTrajectory == latestTrajectory) return

        val position = data.indexOf(item)
        item.latestTrajectory = latestTrajectory
        // A null value makes bindTrajectoryItem show the empty layout on the next bind.
        notifyItemChanged(position + headerLayoutCount, 2)
    }

    /** 刷新行驶轨迹条目 */
    fun notifyTrajectoryChanged() {
        // Rebinds the first trajectory row with the data it already holds, so bindTrajectoryItem
        // reads item.device and item.latestTrajectory again.
        val index = data.indexOfFirst { it is DetailItemEntity.TrajectoryItem }
        if (index >= 0) {
            notifyItemChanged(index + headerLayoutCount, 2)
        }
    }


    /** 更新告警设置 */
    fun updateAlarmSettings(settings: List<AlarmSetting>) {
        val item = data.filterIsInstance<DetailItemEntity.AlarmItem>().firstOrNull() ?: return
        // If settings repeat a type, associateBy keeps the last one.
        val settingMap = settings.associateBy { it.type }
        var isChanged = false
        item.options.forEach { option ->
            settingMap[option.type]?.let { newSetting ->
                if (!option.isCommand || newSetting.isCommand) {
                    // Only a real difference sets isChanged, so an identical settings list causes
                    // no refresh.
                    if (option.isOpen != newSetting.isOpen || option.value != newSetting.value) {
                        option.isOpen = newSetting.isOpen
                        option.value = newSetting.value
                        isChanged = true
                    }
                }
            }
        }
        if (isChanged) {
            notifyItemChanged(data.indexOf(item))
        }
    }

    /**
     * The casts assume each itemType is paired with its subclass; an itemType outside 1 to 4 binds
     * nothing.
     */
    override fun convert(holder: BaseViewHolder, item: DetailItemEntity) {
        when (item.itemType) {
            1 -> bindAlarmItem(holder, item as DetailItemEntity.AlarmItem)
            2 -> bindTrajectoryItem(
                holder,
                item as DetailItemEntity.TrajectoryItem
            )

            3 -> bindMenuItem(holder, item as DetailItemEntity.MenuItem)
            4 -> bindFuncItem(holder, item as DetailItemEntity.FuncItem)
        }
    }

    /**
     * Partial updates do a full bind. The trajectory path reuses inflated content and address
     * state, so a rebind does not restart a lookup that is running or resolved.
     */
    override fun convert(holder: BaseViewHolder, item: DetailItemEntity, payloads: List<Any>) {
        convert(holder, item)
    }

    /** 更新行驶轨迹地址 */
    private fun updateAddress(
        tvAddress: AddressTextView,
        device: Device,
        info: DetailItemEntity.LatestTrajectory
    ) {
        // The current-position lookup uses the default geoBusinessType of 115, while bindAddress
        // passes 114.
        loadAddress(
            addressView = tvAddress,
            device = device,
            address = info.address,
            lat = info.lat,
            lon = info.lon,
            latc = info.latc,
            lonc = info.lonc
        )
    }

    private fun loadAddress(
        addressView: AddressTextView,
        device: Device,
        address: String?,
        lat: Double,
        lon: Double,
        latc: Double,
        lonc: Double,
        geoBusinessType: Int = 115
    ) {
        // A blank supplied address becomes null, so blank and missing compare equal and neither
        // counts as ready.
        val key = TrajectoryAddressKey(
            deviceId = device.deviceId,
            lat = lat,
            lon = lon,
            latc = latc,
            lonc = lonc,
            address = address?.takeIf { it.isNotBlank() }
        )
        val currentState = addressView.tag as? TrajectoryAddressState
        // Same key keeps the state, including any request in flight, so rebinding does not start a
        // second lookup.
        val state = if (currentState?.key == key) {
            currentState
        } else {
            // The old request is cancelled, and because the view's tag now holds the new state,
            // the old callbacks fail their identity check.
            currentState?.request?.cancel()
            // The previous address is carried over only for the same device. A moved device keeps
            // showing its last address until the new one arrives, while a different device starts
            // with null.
            val address = currentState?.address.takeIf {
                currentState?.key?.deviceId == key.deviceId
            }
            TrajectoryAddressState(key = key, address = address).also {
                addressView.tag = it
            }
        }
        // Set on every bind so a change in selfServiceStatus applies even to a reused state; 1
        // shows plain text, any other value shows blurred text.
        state.canSeeAddress = device.selfServiceStatus == 1
        // A non-blank supplied address resolves the state at once, and no network request follows.
        key.address?.let { readyAddress ->
            state.address = readyAddress
            state.resolved = true
        }
        // The loading text appears only when the view had no state at all. An earlier state
        // without an address leaves the current text in place.
        if (state.address != null) {
            showAddressState(addressView, state)
        } else if (currentState == null) {
            addressView.setText(R.string.issueing_address)
        }
        // After a failure, loading and resolved are both false, so the next bind with the same key
        // tries again.
        if (state.resolved || state.loading) return
        state.loading = true
        val request = PosClient.geo(
            key.lat,
            key.lon,
            key.latc,
            key.lonc,
            key.deviceId,
            geoBusinessType,
            object : PosClient.OnGEOListener {
                override fun onSuccess(address: String?, simpleAddress: String?) {
                    // Drops results for a state that was replaced or whose tag was cleared by
                    // clearAddressRequests.
                    if (addressView.tag !== state) return
                    if (!address.isNullOrBlank()) {
                        state.request = null
                        state.loading = false
                        state.resolved = true
                        state.address = address
                        showAddressState(addressView, state)
                    } else {
                        // A blank address is handled the same way as a failed request.
                        onFail()
                    }
                }

                override fun onFail() {
                    if (addressView.tag !== state) return
                    state.request = null
                    state.loading = false
                    // Keeps any carried-over address on failure and shows the unavailable text
                    // only when there is none.
                    if (state.address == null) {
                        addressView.setText(R.string.position_unavailable)
                    }
                }
            })
        // If the listener already finished during the geo call, loading is false and the returned
        // handle is not stored.
        if (state.loading) {
            state.request = request
        }
    }

    private fun showAddressState(
        addressView: TextView,
        state: TrajectoryAddressState
    ) {
        // Shows nothing until an address is known.
        val address = state.address ?: return
        if (state.canSeeAddress) {
            addressView.text = address
        } else {
            AppHelper.setBlurredText(addressView, address)
        }
    }

    /**
     * Returns true if any of the four values is nonzero and not NaN. Example: (0, 0, NaN, 0) gives
     * false and (0, 0, 22.5, 0) gives true.
     */
    private fun hasCoordinates(lat: Double, lon: Double, latc: Double, lonc: Double): Boolean {
        return listOf(lat, lon, latc, lonc).any { it != 0.0 && !it.isNaN() }
    }

    private fun inflateContent(
        flRoot: FrameLayout,
        @LayoutRes layoutRes: Int,
        deviceId: String?
    ): View {
        val key = TrajectoryContentKey(layoutRes, deviceId)
        val currentChild = flRoot.getChildAt(0)
        if (currentChild != null) {
            // A reused child keeps its address views and their tags, so lookups in flight
            // continue.
            if (currentChild.tag == key) {
                return currentChild
            }
            // Cancels the outgoing content's lookups and clears their tags before the views are
            // removed.
            clearAddressRequests(currentChild)
        }
        flRoot.removeAllViews()
        // With attachToRoot false, inflate returns the layout's own root, which gets the key tag
        // and is then added by hand.
        return LayoutInflater.from(context).inflate(layoutRes, flRoot, false).also {
            it.tag = key
            flRoot.addView(it)
        }
    }

    private fun clearAddressRequests(root: View) {
        // Covers the address views of both trajectory layouts and skips ids that are absent. When
        // root is itself one of these views, as in bindAddress, findViewById matches the root.
        listOf(R.id.tvAddress, R.id.tv_start_address, R.id.tv_end_address).forEach { id ->
            val textView = root.findViewById<TextView?>(id) ?: return@forEach
            val state = textView.tag as? TrajectoryAddressState
            // The tag is cleared before cancelling, so a late callback fails its identity check
            // even if cancel does not stop it.
            textView.tag = null
            state?.request?.cancel()
        }
    }

    override fun onViewRecycled(holder: BaseViewHolder) {
        // The content view stays attached with its key tag, but its address tags are cleared. The
        // next bind of that row therefore creates fresh states and shows the loading text.
        holder.itemView.findViewById<FrameLayout>(R.id.flRoot)?.getChildAt(0)
            ?.let(::clearAddressRequests)
        super.onViewRecycled(holder)
    }

    fun bindTrajectoryItem(holder: BaseViewHolder, item: DetailItemEntity.TrajectoryItem) {
        val flRoot = holder.getView<FrameLayout>(R.id.flRoot)
        // The whole row opens the trajectory via trajectoryCallback.
        holder.itemView.setOnClickListener {
            trajectoryCallback?.invoke()
        }
        val device = item.device
        val latest = item.latestTrajectory
        // If either the device or the trajectory is missing, the empty layout is shown, keyed by a
        // possibly null deviceId.
        if (device == null || latest == null) {
            inflateContent(flRoot, R.layout.item_trajectory_empty, device?.deviceId)
            return
        }
        // Scenes accepted by SceneTypes.isTrajectoryScene get the start/end card; all others show
        // the current position.
        if (SceneTypes.isTrajectoryScene(device.sceneType)) {
            bindLatestTrajectory(flRoot, device, latest)
            return
        }
        val root = inflateContent(flRoot, R.layout.item_trajectory, device.deviceId)
        val addressView = root.findViewById<AddressTextView>(R.id.tvAddress)
        // Needs locationAvailable together with either a non-blank address or at least one usable
        // coordinate.
        if (latest.locationAvailable && (latest.address.isNullOrBlank()
                .not() || hasCoordinates(latest.lat, latest.lon, latest.latc, latest.lonc))
        ) {
            updateAddress(addressView, device, latest)
        } else {
            // Cancels any pending lookup and clears the tag, so the later bind that has a location
            // starts a fresh state.
            clearAddressRequests(root)
            addressView.setText(R.string.device_offline)
        }
        val tvTime = root.findViewById<TextView>(R.id.tvTime)
        tvTime.text = formatTrajectoryTime(latest)
        // Hidden when formatTrajectoryTime returns an empty string.
        tvTime.visibility = if (tvTime.text.isNullOrBlank()) View.GONE else View.VISIBLE
        val tvDuration = root.findViewById<TextView>(R.id.tvDuration)
        // A zero or negative duration hides the parking text.
        if (latest.durationSeconds > 0) {
            tvDuration.text = tvDuration.context.getString(
                R.string.parking_has_been_stopped_for,
                AppHelper.formatDuration(latest.durationSeconds)
            )
            tvDuration.visibility = View.VISIBLE
        } else {
            tvDuration.visibility = View.GONE
        }
    }

    fun bindLatestTrajectory(
        flRoot: FrameLayout,
        device: Device,
        latest: DetailItemEntity.LatestTrajectory
    ) {
        val root = inflateContent(flRoot, R.layout.item_latest_trajectory, device.deviceId)
        // Icons come from TravelIconRes on every bind.
        root.findViewById<ImageView>(R.id.ivStart)
            .setImageResource(TravelIconRes.getSelectedIconRes())
        root.findViewById<ImageView>(R.id.ivEnd)
            .setImageResource(TravelIconRes.getMarkerIconRes())
        bindAddress(
            root.findViewById<AddressTextView>(R.id.tv_start_address),
            device,
            latest.startAddress,
            latest.startLat,
            latest.startLon,
            latest.startLatc,
            latest.startLonc
        )
        bindAddress(
            root.findViewById<AddressTextView>(R.id.tv_end_address),
            device,
            latest.endAddress,
            latest.endLat,
            latest.endLon,
            latest.endLatc,
            latest.endLonc
        )
        // The same time string also controls whether lineView is visible.
        val time = formatTrajectoryTime(latest)
        root.findViewById<TextView>(R.id.tvTime).apply {
            text = time
            visibility = if (time.isBlank()) View.GONE else View.VISIBLE
        }
        root.findViewById<View>(R.id.lineView).visibility =
            if (time.isBlank()) View.GONE else View.VISIBLE
    }

    private fun bindAddress(
        addressView: AddressTextView,
        device: Device,
        address: String?,
        lat: Double,
        lon: Double,
        latc: Double,
        lonc: Double
    ) {
        // Same rule as the current-position path, except that locationAvailable is not checked and
        // geoBusinessType is 114.
        if (!address.isNullOrBlank() || hasCoordinates(lat, lon, latc, lonc)) {
            loadAddress(
                addressView,
                device,
                address,
                lat,
                lon,
                latc,
                lonc,
                114
            )
        } else {
            // The address view itself is passed; clearAddressRequests matches it by its own id.
            clearAddressRequests(addressView)
            addressView.setText(R.string.position_unavailable)
        }
    }

    private fun formatTrajectoryTime(latest: DetailItemEntity.LatestTrajectory): String {
        // The substring indices below treat each converted value as "yyyy-MM-dd HH:mm…": 0-10 is
        // the date, 5-16 is "MM-dd HH:mm" and 11-16 is "HH:mm". Strings shorter than 16 characters
        // count as missing.
        var startTime = latest.startTime?.let { DateUtils.convertUtcDateTimeToLocal(it) } ?: ""
        var endTime = latest.endTime?.let { DateUtils.convertUtcDateTimeToLocal(it) } ?: ""
        if (startTime.length < 16 && endTime.length < 16) {
            return ""
        }
        // When only one end is usable, its "MM-dd HH:mm" is shown on its own.
        if (startTime.length < 16) {
            return endTime.substring(5, 16)
        }
        if (endTime.length < 16) {
            return startTime.substring(5, 16)
        }
        // On different days, both ends are shown in full as "MM-dd HH:mm-MM-dd HH:mm".
        if (startTime.substring(0, 10) != endTime.substring(0, 10)) {
            return startTime.substring(5, 16) + "-" + endTime.substring(5, 16)
        }
        // On the same day the date is written once, either as the today string or as "MM-dd",
        // followed by "HH:mm-HH:mm".
        val today = DateUtils.formatMillisWithPattern(System.currentTimeMillis(), "yyyy-MM-dd")
        val prefix =
            if (startTime.substring(0, 10) == today) context.getString(R.string.today) + " "
            else startTime.substring(5, 10) + " "
        return prefix + startTime.substring(11, 16) + "-" + endTime.substring(11, 16)
    }

    fun bindAlarmItem(holder: BaseViewHolder, item: DetailItemEntity.AlarmItem) {
        // The detail link opens alarms via alarmCallback.
        holder.getView<TextView>(R.id.tvDetail).setOnClickListener {
            alarmCallback?.invoke()
        }
        val layout = holder.getView<GridLayout>(R.id.grid)
        // The grid is rebuilt from scratch on every bind.
        layout.removeAllViews()

        if (item.options.isEmpty()) return

        // Columns are the option count capped at 3: 2 options give 2 columns and 5 give 3.
        val columnCount = if (item.options.size <= 3) item.options.size else 3
        layout.setColumnCount(columnCount)

        val margin = context.resources.getDimensionPixelSize(R.dimen.dp_10)

        // Rounds up to whole rows. Example: 5 options in 3 columns give 6 slots, and slot 5 gets
        // params but no view.
        val totalItems = ((item.options.size + columnCount - 1) / columnCount) * columnCount

        for (i in 0 until totalItems) {
            val params = createGridParams(i, columnCount)
            // Clears all margins before setting only the end and top ones.
            params.setMargins(0, 0, 0, 0)
            params.setMarginStart(0)
            // 如果不是当前行的最后一列，则设置右外边距
            params.setMarginEnd(if (i % columnCount < columnCount - 1) margin else 0)
            // 第一行（索引 0 到 columnCount-1 之间的项）不设置顶部外边距
            params.topMargin = if (i < columnCount) 0 else margin

            if (i < item.options.size) {
                val option = item.options[i]
                // Inflated without a parent; the grid params are applied in addView.
                val optionBinding = ItemAlarmMenuBinding.inflate(LayoutInflater.from(context))
                optionBinding.tvName.text = option.name
                optionBinding.tvStatus.setText(if (option.isOpen) R.string.enabled else R.string.disabled)
                optionBinding.tvStatus.isSelected = option.isOpen
                // 仅拦截点击，不做处理
                optionBinding.root.setOnClickListener { }
                layout.addView(optionBinding.root, params)
            }
        }
    }

    private fun bindMenuItem(holder: BaseViewHolder, item: DetailItemEntity.MenuItem) {
        val layout = holder.getView<GridLayout>(R.id.grid)
        layout.removeAllViews()

        if (item.options.isEmpty()) return

        // Same column rule as the alarm grid but without margins.
        val columnCount = if (item.options.size <= 3) item.options.size else 3
        layout.setColumnCount(columnCount)

        val totalItems = ((item.options.size + columnCount - 1) / columnCount) * columnCount

        for (i in 0 until totalItems) {
            val params = createGridParams(i, columnCount)

            if (i < item.options.size) {
                val option = item.options[i]
                val binding = ItemGroupMenuBinding.inflate(LayoutInflater.from(context))
                binding.let { it ->
                    it.tvName.text = option.name
                    it.ivIcon.setImageResource(option.image)
                    // Writes hasMsg back into the option model on each bind, so it reflects
                    // hasMessage as of the last bind.
                    option.hasMsg = option.funcType == -28 && hasMessage
                    it.viewUnread.visibility = booleanToVisibility(option.hasMsg)
                    // The tapped option's FuncBean is passed to menuCallback.
                    it.root.setOnClickListener { menuCallback?.onValue(option) }
                    layout.addView(it.root, params)
                }
            }
        }
    }

    /**
     * Wraps a row in a vertical LinearLayout and, when asked, adds a full-width divider below it
     * with a height of dp_0_5.
     */
    fun createDividedItem(itemView: View, needDivider: Boolean): LinearLayout {
        val container = LinearLayout(context)
        container.orientation = LinearLayout.VERTICAL
        container.addView(
            itemView,
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )

        if (needDivider) {
            val divider = View(container.context)
            divider.setBackgroundResource(R.color.color_E0E0E0)
            container.addView(
                divider, LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    container.context.resources.getDimensionPixelSize(R.dimen.dp_0_5)
                )
            )
        }
        return container
    }

    fun bindFuncItem(holder: BaseViewHolder, item: DetailItemEntity.FuncItem) {
        val layout = holder.getView<GridLayout>(R.id.grid)
        // Clips the children to the grid's outline, such as one given by its background.
        layout.clipToOutline = true
        layout.removeAllViews()

        if (item.options.isEmpty()) return

        // With one column, createGridParams puts each option in row index, column 0.
        val columnCount = 1
        layout.setColumnCount(columnCount)
        val inflater = LayoutInflater.from(context)

        item.options.forEachIndexed { index, option ->
            val itemView = when (option.funcType) {
                -53 -> {
                    ItemIdentityIconBinding.inflate(inflater).apply {
                        tvIdentity.text = option.des
                        // The avatar is loaded from imgUrl with Glide, and the stroke background
                        // appears only while isOpen is true.
                        Glide.with(context).load(option.imgUrl).into(ivAvatar)
                        ivAvatar.background =
                            if (option.isOpen) ResourceUtils.getDrawable(R.drawable.hole_stroke_bg06_me)
                            else null
                        root.setOnClickListener {
                            // Taps are ignored while enable is false.
                            if (option.enable) funcCallback?.onValue(option)
                        }
                    }.root
                }
                -42, -35, -27, -20, 6 -> {
                    // For these funcTypes, a switch row shows viewGreyed over disabled options and
                    // takes taps only on viewClick.
                    ItemDetailSwitchBinding.inflate(inflater).apply {
                        tvTitle.text = option.name
                        tvDesc.text = option.des
                        viewSwitch.setOpened(option.isOpen)
                        viewGreyed.visibility = if (option.enable) View.GONE else View.VISIBLE
                        viewClick.setOnClickListener {
                            if (option.enable) funcCallback?.onValue(option)
                        }
                    }.run {
                        // An image of 0 hides the icon.
                        ivIcon.visibility = if (option.image != 0) {
                            ivIcon.setImageResource(option.image)
                            View.VISIBLE
                        } else View.GONE
                        root
                    }
                }
                else -> {
                    ItemDetailIconBinding.inflate(inflater).apply {
                        tvTitle.text = option.name
                        tvDesc.text = option.des
                        // The description is hidden when des is empty.
                        tvDesc.visibility =
                            if (option.des.isEmpty()) View.GONE else View.VISIBLE
                        root.setOnClickListener {
                            if (option.enable) funcCallback?.onValue(option)
                        }
                    }.run {
                        ivIcon.visibility = if (option.image != 0) {
                            ivIcon.setImageResource(option.image)
                            View.VISIBLE
                        } else View.GONE
                        root
                    }
                }
            }
            // Every row except the last gets a divider.
            layout.addView(
                createDividedItem(itemView, index != item.options.lastIndex),
                createGridParams(index, columnCount)
            )
        }
    }

    /**
     * Width 0 with a column weight of 1 gives equal column widths. Example: index 4 with 3 columns
     * lands in column 1, row 1.
     */
    private fun createGridParams(index: Int, columnCount: Int): GridLayout.LayoutParams {
        return GridLayout.LayoutParams().apply {
            width = 0
            height = LinearLayout.LayoutParams.WRAP_CONTENT
            // 每个格子分配相等的列权重
            columnSpec = GridLayout.spec(index % columnCount, 1f)
            rowSpec = GridLayout.spec(index / columnCount)
        }
    }
}
