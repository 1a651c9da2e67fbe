/*
 * Shows one group trip on a map, with its waypoints, route line, member positions and a rolling
 * banner of recent messages, plus start, end, SOS and member-list actions. Data flows one way: the
 * view model loads the trip detail, applyDetail copies it into the fragment's lists, and drawRoute
 * redraws every marker from those lists once the map is ready. A main-thread handler reloads the
 * detail every 10 seconds while the fragment is resumed. A completed status, whether loaded or
 * returned by ending the trip, opens the result screen and finishes the activity. Marker taps are
 * told apart by a Bundle stored on each marker and open the navigation, arrivals or member
 * dialogs.
 */
package com.valrevan.gps.module.travel

import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.makeramen.roundedimageview.RoundedImageView
import com.valrevan.gps.R
import com.valrevan.gps.base.MapBaseFragment
import com.valrevan.gps.base.NavigationDialog
import com.valrevan.gps.bean.TravelActivityBean
import com.valrevan.gps.bean.TravelActivityDetailBean
import com.valrevan.gps.bean.TravelLatestMessageBean
import com.valrevan.gps.bean.TravelMemberBean
import com.valrevan.gps.bean.TravelPointBean
import com.valrevan.gps.bean.TravelPointBubbleBean
import com.valrevan.gps.databinding.FragmentTravelDetailBinding
import com.valrevan.gps.listener.OnValueListener
import com.valrevan.gps.map.base.LatLng
import com.valrevan.gps.map.base.MarkerIconFactory
import com.valrevan.gps.module.home.EmergencyHelpActivity
import com.valrevan.gps.module.main.ContainerActivity
import com.valrevan.gps.util.AccountManager
import com.valrevan.gps.util.AnalyticsEvents
import com.valrevan.gps.util.CoordinateTransform
import com.valrevan.gps.util.DeviceActionUtils

/**
 * 同行活动详情页（路线与成员实时状态）。
 */
class TravelDetailFragment : MapBaseFragment<FragmentTravelDetailBinding>() {

    /**
     * Read from the launch arguments and passed unchanged, even when null, to every view-model
     * call and screen started from here.
     */
    private var activityId: String? = null
    /**
     * Rebuilt from each loaded detail; while null, the header falls back to the default title and
     * the buttons take the pending layout.
     */
    private var activity: TravelActivityBean? = null
    private var mapReady = false
    /**
     * Kept sorted by sequence so the route line joins the waypoints in order.
     */
    private val points = mutableListOf<TravelPointBean>()
    private val members = mutableListOf<TravelMemberBean>()
    private val latestMessages = mutableListOf<TravelLatestMessageBean>()
    /**
     * Becomes true after the first camera fit and is never reset, so later refreshes keep the
     * user's camera position.
     */
    private var polylineDrawn = false
    /**
     * Bumped on every drawRoute; an avatar callback that finishes after a newer draw sees a
     * different value and leaves its stale marker alone.
     */
    private var renderVersion = 0L
    private var lastTapTime = 0L
    /**
     * True while a waypoint-arrivals request is running, so further bubble taps are ignored until
     * the result comes back.
     */
    private var arrivalsLoading = false
    /**
     * The tapped waypoint, held so its bean can be handed to the arrivals dialog once the result
     * comes back.
     */
    private var selectedPoint: TravelPointBean? = null
    private var bannerRunnable: Runnable? = null
    /**
     * onViewCreated already starts a load, so the first onResume skips its own fetch and only
     * schedules the timer.
     */
    private var skipNextRefresh = true

    private val refreshHandler = Handler(Looper.getMainLooper())
    /**
     * Reposts itself after each fetch, so there is one load every REFRESH_INTERVAL_MS for as long
     * as the fragment stays resumed.
     */
    private val refreshTask = object : Runnable {
        override fun run() {
            // Ends the loop without reposting if it fires while not resumed; onResume restarts it.
            if (!isResumed) return
            fetchDetail()
            refreshHandler.postDelayed(this, REFRESH_INTERVAL_MS)
        }
    }
    private val viewModel: TravelActivityViewModel by viewModels()
    private val bannerHandler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // May be null when no arguments were given.
        activityId = arguments?.getString(LAUNCHER_KEY_0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AnalyticsEvents.trackTeamActivityDetailPageView(this, activityId)
        bindHeaderAndButtons()
        observeViewModel()
        // The map itself is made by MapBaseFragment.onViewCreated.
        viewModel.loadActivityDetail(activityId, AccountManager.resolveMapType())
    }

    private fun bindHeaderAndButtons() = viewBinding.run {
        layoutTopHeader.btnBack.setOnClickListener { requireActivity().finish() }
        // activity is still null on first bind, so the default title shows until applyDetail sets
        // the real name.
        layoutTopHeader.tvHeaderTitle.text = activity?.title ?: getString(R.string.travel_detail_title)
        btnMemberList.setOnClickListener {
            AnalyticsEvents.trackTeamActivityMemberListClick(activityId)
            ContainerActivity.start(mActivity, TravelMemberListFragment::class.java.name, bundleOf(LAUNCHER_KEY_0 to activityId))
        }
        btnSos.setOnClickListener {
            AnalyticsEvents.trackTeamActivitySosClick(activityId)
            EmergencyHelpActivity.start()
        }
        // Logs the type of the message shown at tap time, if there is one, then opens the member
        // list in any case.
        layoutCarouselBanner.setOnClickListener {
            latestMessages.getOrNull(viewFlipper.displayedChild)?.let {
                AnalyticsEvents.trackTeamActivityAlertBannerClick(it.messageType)
            }
            ContainerActivity.start(mActivity, TravelMemberListFragment::class.java.name, bundleOf(LAUNCHER_KEY_0 to activityId))
        }
        // Lays out the pending state until the first detail arrives.
        updateActionButtons()
    }

    private fun observeViewModel() {
        // Every load ends here, so the progress indicator is hidden before the result is checked.
        viewModel.activityDetail2.observe(viewLifecycleOwner) { result ->
            hideProgress()
            val detail = result.getOrNull()
            if (detail == null) {
                result.exceptionOrNull()?.message?.let { ToastUtils.showShort(it) }
                return@observe
            }
            // A finished trip never reaches applyDetail; the page moves straight to the result
            // screen.
            if (detail.status == STATUS_COMPLETED) {
                onTripCompleted()
                return@observe
            }
            applyDetail(detail)
        }
        viewModel.startResult.observe(viewLifecycleOwner, false) { result ->
            if (result.isSuccess) {
                // Reloads so the new active status swaps the start button for the end control and
                // shows the banner.
                fetchDetail()
            } else {
                result.exceptionOrNull()?.message?.let { ToastUtils.showShort(it) }
            }
        }
        viewModel.endResult.observe(viewLifecycleOwner, false) { result ->
            if (result.isSuccess) {
                onTripCompleted()
            } else {
                result.exceptionOrNull()?.message?.let { ToastUtils.showShort(it) }
            }
        }
        // Runs on success and failure alike, so the loading flag and the held point are both
        // cleared and another bubble tap can send a new request.
        viewModel.pointArrivals.observe(viewLifecycleOwner, false) { result ->
            arrivalsLoading = false
            val detail = result.getOrNull()
            if (detail == null) {
                selectedPoint = null
                result.exceptionOrNull()?.message?.let { ToastUtils.showShort(it) }
                return@observe
            }
            // Uses the bean held from the tap when its id matches the response, otherwise looks
            // the point up in the current list; the result can still be null if neither matches.
            val point = selectedPoint?.takeIf { it.id == detail.pointId }
                ?: points.find { it.id == detail.pointId }
            selectedPoint = null
            // The tag check keeps a second arrivals dialog from opening over the first.
            if (childFragmentManager.findFragmentByTag(DIALOG_ARRIVALS) == null) {
                WaypointArrivalsDialog.newInstance(detail, point).showNow(childFragmentManager, DIALOG_ARRIVALS)
            }
        }
    }

    /**
     * Replaces all local state with the new detail, then clears the map and redraws it in full,
     * since individual markers are never updated in place.
     */
    private fun applyDetail(detail: TravelActivityDetailBean) {
        activity = TravelActivityBean(
            id = detail.activityId,
            title = detail.activityName,
            circleId = detail.circleId,
            status = detail.status,
            planStartTime = detail.planStartTime,
            canEdit = detail.canEdit,
            canStart = detail.canStart,
            canEnd = detail.canEnd,
            canDelete = detail.canDelete
        )
        points.clear()
        points.addAll(detail.points.sortedWith(POINT_SEQUENCE_COMPARATOR))
        members.clear()
        // Every member is copied with recoveredMember set to true before being stored.
        members.addAll(detail.memberMarkers.map { it.copy(recoveredMember = true) })
        latestMessages.clear()
        // Messages with blank content are dropped, so the banner only ever shows text.
        latestMessages.addAll(detail.latestMessages.filter { !it.content.isNullOrBlank() })
        viewBinding.run {
            layoutTopHeader.tvHeaderTitle.text = detail.activityName ?: getString(R.string.travel_detail_title)
        }
        updateActionButtons()
        // Clearing first stops each 10-second refresh from stacking duplicate markers on the map.
        mapController?.clear()
        drawRoute()
    }

    /** 状态 0（未开始）显示计划开始时间与开始按钮；状态 1（进行中）显示长按结束按钮与消息轮播。 */
    private fun updateActionButtons() {
        // A status other than 0 or 1 matches no branch and leaves the controls as they were.
        viewBinding.apply {
            // setCreator is fed the end permission, not the start one.
            btnStartStop.setCreator(activity?.canEnd == true)
            when (activity?.status ?: STATUS_PENDING) {
                STATUS_PENDING -> {
                    layoutTopHeader.tvHeaderSubtitle.isVisible = true
                    // A missing planned time is formatted as timestamp 0.
                    val ts = TravelRouteHelper.formatTimestamp(activity?.planStartTime ?: 0L)
                    layoutTopHeader.tvHeaderSubtitle.text = getString(R.string.travel_detail_status_pending_hint, ts)
                    layoutCarouselBanner.isVisible = false
                    btnStartStop.setMode(0)
                    btnStartStop.setOnClickPlayListener { showStartConfirm() }
                    layoutBottomControl.isVisible = activity?.canStart == true
                }
                STATUS_ACTIVE -> {
                    layoutTopHeader.tvHeaderSubtitle.isGone = true
                    btnStartStop.setMode(1)
                    // The end flow needs a completed long press, not a tap, before the confirm
                    // dialog opens.
                    btnStartStop.setOnLongPressCompleteListener { showEndConfirm() }
                    layoutBottomControl.isVisible = activity?.canEnd == true
                    // Rebuilt on every refresh while the trip is active, so the banner tracks the
                    // latest messages.
                    setupBanner()
                }
            }
        }
    }

    private fun showEndConfirm() {
        // Cancelling is logged as well as confirming; the start dialog logs neither.
        DeviceActionUtils.showMessageDialog(
            requireContext(),
            getString(R.string.travel_end_confirm_hint),
            getString(R.string.travel_confirm),
            getString(R.string.travel_cancel),
            cancelListener = OnValueListener<Any?> { onEndCancelled() },
            confirmListener = OnValueListener<Any?> { onEndConfirmed() }
        )
    }

    private fun showStartConfirm() {
        DeviceActionUtils.showMessageDialog(
            requireContext(),
            getString(R.string.travel_start_confirm_hint),
            getString(R.string.travel_confirm),
            getString(R.string.travel_cancel),
            confirmListener = OnValueListener<Any?> { onStartConfirmed() }
        )
    }

    private fun onStartConfirmed() {
        viewModel.startActivity(activityId)
    }

    private fun onEndCancelled() {
        AnalyticsEvents.trackTeamActivityEndConfirm("cancel")
    }

    private fun onEndConfirmed() {
        AnalyticsEvents.trackTeamActivityEndConfirm("confirm")
        viewModel.endActivity(activityId)
    }

    /**
     * Stops the timer first so no reload fires on a fragment whose activity is closing.
     */
    private fun onTripCompleted() {
        stopRefreshing()
        ContainerActivity.start(mActivity, TravelResultFragment::class.java.name, bundleOf(LAUNCHER_KEY_0 to activityId))
        requireActivity().finish()
    }

    private fun fetchDetail() {
        viewModel.loadActivityDetail(activityId, AccountManager.resolveMapType())
    }

    private fun startRefreshing() {
        // Removing the task first keeps a single copy posted, even when onResume runs several
        // times.
        stopRefreshing()
        refreshHandler.postDelayed(refreshTask, REFRESH_INTERVAL_MS)
    }

    private fun stopRefreshing() {
        refreshHandler.removeCallbacks(refreshTask)
    }

    /** 地图类型为 1 时转换坐标，供导航弹窗使用。 */
    private fun TravelPointBean.toLatLng(): LatLng {
        // Map type 1 gets the GCJ-02 to BD-09 conversion. Both branches produce a
        // longitude-then-latitude array, so index 1 is latitude and index 0 is longitude.
        val coordinates = if (AccountManager.resolveMapType() == 1) {
            CoordinateTransform.gcj02ToBd09(longitude, latitude)
        } else {
            doubleArrayOf(longitude, latitude)
        }
        // The raw latitude and longitude are kept alongside the display coordinates for the
        // navigation dialog.
        return LatLng(latitude, longitude, coordinates[1], coordinates[0])
    }

    private fun drawRoute() {
        // Returns quietly before the map is ready; applyMapPreferences calls drawRoute again once
        // it is.
        if (!mapReady || mapController == null) return
        val version = ++renderVersion
        val polylinePoints = points.map { LatLng(it.latitude, it.longitude) }
        // A line needs at least two points, so a trip with a single waypoint gets only its marker.
        if (polylinePoints.size >= 2) {
            val options = mapController?.overlayOptionsFactory?.createPolylineOptions()
            options?.width(8)
            options?.positions(polylinePoints)
            options?.color(ColorUtils.getColor(R.color.blue_4285EF))
            if (options != null) {
                mapController?.addPolyline(options)
            }
        }
        // Fits the camera to the route once, whatever the number of points, as long as the list is
        // not empty.
        drawPolyline(polylinePoints)
        points.forEach { point ->
            val latLng = LatLng(point.latitude, point.longitude)
            // A bubble with a count of 0 is treated as no bubble, and the plain waypoint marker is
            // drawn.
            val bubble = point.bubble?.takeIf { it.aggregateCount > 0 }
            if (bubble != null) {
                drawAggregateBubble(point, latLng, bubble, version)
            } else {
                drawPoint(point, latLng)
            }
        }
        // Members are drawn after the waypoints; their zIndex of 105 places them above waypoint
        // pins (100) and below bubbles (110).
        members.forEach { drawMember(it, version) }
    }

    private fun drawPolyline(polylinePoints: List<LatLng>) {
        if (!mapReady || polylineDrawn || polylinePoints.isEmpty()) return
        val mapContainer = viewBinding.mapContainer
        // Posted so the fit runs after the container has been laid out and has a size.
        mapContainer.post { drawPolylineIfAttached(mapContainer, polylinePoints) }
    }

    private fun drawPolylineIfAttached(mapContainer: FrameLayout, polylinePoints: List<LatLng>) {
        // Checked again because several posts can be queued before the first one runs, and the
        // view may have been detached by then.
        if (polylineDrawn || !mapContainer.isAttachedToWindow) return
        mapController?.fitPositions(polylinePoints)
        polylineDrawn = true
    }

    private fun drawPoint(point: TravelPointBean, latLng: LatLng) {
        // pointType is matched against the trip status values: 0 gets the selected icon, 2 the
        // plain marker icon, and anything else a numbered pin.
        val icon = when (point.pointType) {
            STATUS_PENDING -> MarkerIconFactory.createIconFromResource(TravelIconRes.getSelectedIconRes())
            STATUS_COMPLETED -> MarkerIconFactory.createIconFromResource(TravelIconRes.getMarkerIconRes())
            else -> MarkerIconFactory.createIconFromView(createNumberMarkerView(point.sequence))
        }
        val marker = createMarker(
            latLng = latLng,
            descriptor = icon,
            anchor1 = 0.5f,
            anchor2 = 1.0f,
            zIndex = 100.0f
        )
        // The Bundle on the marker lets the click listener find out the marker's kind and its
        // waypoint through saveState.
        marker?.restoreState(Bundle().apply {
            putInt(MARK_ACTION_TYPE, MARK_POINT)
            putSerializable(MARK_POINT_BEAN, point)
        })
    }

    /**
     * Builds a 28×36 dp pin with the sequence number in an 18 dp box, 6 dp from the top, centered
     * horizontally.
     */
    private fun createNumberMarkerView(number: Int): View {
        val container = RelativeLayout(requireContext())
        val width = SizeUtils.dp2px(28f)
        val height = SizeUtils.dp2px(36f)
        val pin = ImageView(requireContext()).apply {
            setImageResource(R.drawable.icon_travel_plan)
        }
        container.addView(pin, RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT
        ))
        val label = TextView(requireContext()).apply {
            text = number.toString()
            textSize = 11f
            setTextColor(ColorUtils.getColor(R.color.blue_4285EF))
            typeface = Typeface.DEFAULT_BOLD
            gravity = Gravity.CENTER
        }
        val labelParams = RelativeLayout.LayoutParams(SizeUtils.dp2px(18f), SizeUtils.dp2px(18f)).apply {
            addRule(RelativeLayout.CENTER_HORIZONTAL)
            topMargin = SizeUtils.dp2px(6f)
        }
        container.addView(label, labelParams)
        container.layoutParams = ViewGroup.LayoutParams(width, height)
        // The view is never added to a window, so it is measured and laid out by hand here to give
        // it a size before it becomes an icon.
        container.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        )
        container.layout(0, 0, width, height)
        return container
    }

    private fun drawAggregateBubble(point: TravelPointBean, latLng: LatLng, bubble: TravelPointBubbleBean, version: Long) {
        // Inflated with the map container as parent only so the layout params resolve; false keeps
        // it out of the view tree.
        val bubbleView = LayoutInflater.from(requireContext()).inflate(
            R.layout.view_travel_aggregate_bubble,
            viewBinding.mapContainer,
            false
        )
        val tvLabel = bubbleView.findViewById<TextView>(R.id.tv_aggregate_label)
        // Uses the same pointType rule as drawPoint, with text tags in place of icons.
        tvLabel.text = when (point.pointType) {
            STATUS_PENDING -> getString(R.string.travel_waypoint_unvisited_tag)
            STATUS_COMPLETED -> getString(R.string.travel_waypoint_settlement_tag)
            else -> point.sequence.toString()
        }
        bubbleView.findViewById<TextView>(R.id.tv_aggregate_count).text =
            getString(R.string.travel_aggregate_count, bubble.aggregateCount)
        bubbleView.findViewById<ImageView>(R.id.iv_sos_flag)
            .isVisible = bubble.abnormalTypes.contains(ABNORMAL_SOS)
        // The "more" mark shows when the server says there are more members or when the list has
        // more entries than the three avatar slots.
        bubbleView.findViewById<ImageView>(R.id.iv_aggregate_more)
            .isVisible = bubble.hasMoreMembers || bubble.aggregateMembers.size > BUBBLE_AVATAR_COUNT

        val avatarViews = listOf(
            bubbleView.findViewById<RoundedImageView>(R.id.ivAvatar1),
            bubbleView.findViewById(R.id.ivAvatar2),
            bubbleView.findViewById(R.id.ivAvatar3)
        )
        avatarViews.forEach { it.isVisible = false }
        // Fills at most three slots, in list order; unused slots stay hidden.
        val visibleMembers = bubble.aggregateMembers.take(avatarViews.size)
        visibleMembers.forEachIndexed { index, member ->
            avatarViews[index].apply {
                isVisible = true
                setImageResource(R.drawable.icon_travel_member_default)
                // Offline members are dimmed to 115/255, about 45% opacity.
                imageAlpha = if (member.statusTypes.contains(ABNORMAL_OFFLINE)) 115 else 255
                // SOS is checked before offline, so a member with both gets the orange border.
                setBorderColor(ColorUtils.getColor(
                    when {
                        member.statusTypes.contains(ABNORMAL_SOS) -> R.color.orange_FF6D00
                        member.statusTypes.contains(ABNORMAL_OFFLINE) -> R.color.gray_666666
                        else -> R.color.blue_4285EF
                    }
                ))
            }
        }
        // Brings slot 3, then 2, then 1 to the front, so the first avatar ends up drawn on top of
        // the overlap.
        avatarViews.reversed().forEach { it.bringToFront() }

        // Placed right away with the default avatars; the icon is swapped once the real pictures
        // arrive.
        val marker = createMarker(
            latLng = latLng,
            descriptor = MarkerIconFactory.createIconFromView(bubbleView),
            anchor1 = 0.5f,
            anchor2 = 1.0f,
            zIndex = 110.0f
        )
        marker?.restoreState(Bundle().apply {
            putInt(MARK_ACTION_TYPE, MARK_POINT_AGGREGATE)
            putSerializable(MARK_POINT_BEAN, point)
        })

        // 所有头像加载完成且仍是当前渲染版本时，才刷新气泡图标
        val pending = visibleMembers.size
        // Each visible avatar calls back exactly once, whether it loads or fails. With three
        // avatars and renderVersion 5 at draw time, the icon is rebuilt only on the third callback
        // and only if no redraw has since moved renderVersion to 6. With no visible members, no
        // load starts and the first icon stays.
        var loaded = 0
        visibleMembers.forEachIndexed { index, member ->
            loadAvatar(member.avatar, avatarViews[index]) {
                loaded++
                if (loaded == pending && version == renderVersion) {
                    MarkerIconFactory.createIconFromView(bubbleView)?.let { marker?.setIcon(it) }
                }
            }
        }
    }

    private fun drawMember(member: TravelMemberBean, version: Long) {
        // Members without a usable location are left off the map.
        if (!member.locationAvailable) return
        val markerView = LayoutInflater.from(requireContext()).inflate(R.layout.view_map_member_marker, viewBinding.mapContainer, false)
        val avatar = markerView.findViewById<ImageView>(R.id.iv_member_avatar)
        val bottom = markerView.findViewById<View>(R.id.view_bottom_indicator)
        val sos = markerView.findViewById<ImageView>(R.id.iv_sos_flag)
        val statusIcon = markerView.findViewById<ImageView>(R.id.iv_status_icon)

        // Offline is read from either the online status or the abnormal list, and SOS from the
        // flag or the list.
        val isOffline = member.onlineStatus == ABNORMAL_OFFLINE || member.abnormalTypes.contains(ABNORMAL_OFFLINE)
        val hasSos = member.sos || member.abnormalTypes.contains(ABNORMAL_SOS)
        // Offline wins the status icon over SOS, but both badges can still show: an offline member
        // in SOS gets the offline icon, the bottom indicator and the SOS flag.
        statusIcon.setImageResource(when {
            isOffline -> R.drawable.icon_settings_travel_business_card_offline
            hasSos -> R.drawable.icon_settings_travel_business_card_emergency
            else -> R.drawable.icon_member_online_no_data
        })
        avatar.setImageResource(R.drawable.icon_travel_member_default)
        bottom.isVisible = isOffline
        sos.isVisible = hasSos

        val marker = createMarker(
            latLng = LatLng(member.displayLatitude, member.displayLongitude),
            descriptor = MarkerIconFactory.createIconFromView(markerView),
            anchor1 = 0.5f,
            anchor2 = 1.0f,
            zIndex = 105.0f
        )
        marker?.restoreState(Bundle().apply {
            putInt(MARK_ACTION_TYPE, MARK_MEMBER)
            putSerializable(MARK_MEMBER_BEAN, member)
        })
        // The callback rebuilds the icon only if this draw is still the current one; otherwise the
        // marker has already been cleared and replaced.
        loadAvatar(member.avatar, avatar) {
            if (version == renderVersion) {
                MarkerIconFactory.createIconFromView(markerView)?.let { marker?.setIcon(it) }
            }
        }
    }

    /**
     * Calls onLoaded exactly once on every path, so callers that count completions always reach
     * their total.
     */
    private fun loadAvatar(url: String?, imageView: ImageView, onLoaded: () -> Unit) {
        // An empty or null url calls back at once, before the method returns.
        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(R.drawable.icon_travel_member_default)
            onLoaded()
            return
        }
        Glide.with(this).load(url)
            .placeholder(R.drawable.icon_travel_member_default)
            .error(R.drawable.icon_travel_member_default)
            .circleCrop()
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                    imageView.setImageResource(R.drawable.icon_travel_member_default)
                    onLoaded()
                    // Returning true stops Glide from setting the result on the view itself, so
                    // the image is set here and the callback runs first.
                    return true
                }

                override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                    imageView.setImageDrawable(resource)
                    onLoaded()
                    return true
                }
            })
            .into(imageView)
    }

    private fun setupBanner() {
        viewBinding.run {
            // Flipping is stopped and the old children removed first, because this runs again on
            // every refresh of an active trip.
            viewFlipper.stopFlipping()
            viewFlipper.clearAnimation()
            viewFlipper.removeAllViews()
            if (latestMessages.isEmpty()) {
                layoutCarouselBanner.isVisible = false
                return
            }
            // A single message is shown still, with no slide animations and no flipping.
            val enableFlipping = latestMessages.size > 1
            layoutCarouselBanner.isVisible = true
            if (enableFlipping) {
                viewFlipper.setInAnimation(requireContext(), R.anim.anim_banner_slide_in_bottom)
                viewFlipper.setOutAnimation(requireContext(), R.anim.anim_banner_slide_out_top)
            } else {
                viewFlipper.inAnimation = null
                viewFlipper.outAnimation = null
            }
            latestMessages.forEach { message ->
                val textView = TextView(requireContext()).apply {
                    text = message.content
                    setTextColor(ColorUtils.getColor(com.just.agentweb.R.color.white))
                    textSize = 13f
                    maxLines = 1
                    ellipsize = TextUtils.TruncateAt.END
                }
                viewFlipper.addView(textView)
            }
            if (enableFlipping) {
                // Updates the icon as each new message starts sliding in, so the icon matches the
                // text coming into view.
                viewFlipper.inAnimation?.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) { updateBannerIcon() }
                    override fun onAnimationEnd(animation: Animation?) {}
                    override fun onAnimationRepeat(animation: Animation?) {}
                })
            }
            // Resets to the first message so the child index and the icon line up with the rebuilt
            // list.
            viewFlipper.displayedChild = 0
            updateBannerIcon()
            if (!enableFlipping) return
            viewFlipper.startFlipping()
        }
    }

    private fun updateBannerIcon() {
        // The displayed child index matches the message list because the views were added in list
        // order; an index out of range falls to the default icon.
        val type = latestMessages.getOrNull(viewBinding.viewFlipper.displayedChild)?.messageType
        viewBinding.ivBannerIcon.setImageResource(
            when (type) {
                // Message types 1 to 4 each have their own badge; any other type, or no message,
                // gets the alarm icon.
                1 -> R.drawable.icon_travel_badge_arrived
                2 -> R.drawable.icon_travel_badge_offline
                3 -> R.drawable.icon_travel_badge_low_battery
                4 -> R.drawable.icon_travel_badge_alert
                else -> R.drawable.icon_alarm_view
            }
        )
    }

    /** 距上次点击不超过 1 秒时返回 true。 */
    private fun checkDoubleTap(): Boolean {
        val now = SystemClock.uptimeMillis()
        // The stored time moves on every call, ignored taps included. Taps at 5000, 5600 and 6500
        // ms all count as repeats after the first, since each gap is at most 1000 ms. lastTapTime
        // starts at 0, so a first tap after the first second of uptime is never a repeat.
        val isDoubleTap = now - lastTapTime <= 1000L
        lastTapTime = now
        return isDoubleTap
    }

    override fun applyMapPreferences() {
        super.applyMapPreferences()
        // Marks the map ready and draws any detail that arrived before the map did.
        mapReady = true
        drawRoute()
    }

    override fun registerMapListeners() {
        super.registerMapListeners()
        // Always returns true, so no marker tap reaches the map's default handling.
        mapController?.callbacks?.setMarkerClickListener { marker ->
            val state = marker.saveState()
            if (state != null) {
                val type = state.getInt(MARK_ACTION_TYPE)
                // A repeat tap within one second is swallowed before any dialog or request starts.
                if ((type == MARK_POINT || type == MARK_POINT_AGGREGATE || type == MARK_MEMBER) && checkDoubleTap()) {
                    return@setMarkerClickListener true
                }
                when (type) {
                    MARK_POINT -> (state.getSerializable(MARK_POINT_BEAN) as? TravelPointBean)?.let { point ->
                        if (childFragmentManager.findFragmentByTag(DIALOG_POINT_NAVIGATION) == null) {
                            NavigationDialog.newInstance(point.toLatLng()).showNow(childFragmentManager, DIALOG_POINT_NAVIGATION)
                        }
                    }
                    MARK_POINT_AGGREGATE -> (state.getSerializable(MARK_POINT_BEAN) as? TravelPointBean)?.let { point ->
                        if (point.id != null && !arrivalsLoading && childFragmentManager.findFragmentByTag(DIALOG_ARRIVALS) == null) {
                            AnalyticsEvents.trackTeamActivityArrivalBubbleClick(point.pointType)
                            arrivalsLoading = true
                            selectedPoint = point
                            viewModel.loadPointArrivals(activityId, point.id)
                        }
                    }
                    MARK_MEMBER -> (state.getSerializable(MARK_MEMBER_BEAN) as? TravelMemberBean)?.let { member ->
                        AnalyticsEvents.trackTeamActivityMapMemberClick(member)
                        // The tap is logged even for the current user, but only other members get
                        // the quick-action dialog.
                        if (!member.currentUser && childFragmentManager.findFragmentByTag(DIALOG_MEMBER_ACTION) == null) {
                            MemberQuickActionDialog.newInstance(member).showNow(childFragmentManager, DIALOG_MEMBER_ACTION)
                        }
                    }
                }
            }
            true
        }
    }

    /**
     * Gives the base fragment the view that holds the map.
     */
    override val mapContainer: ViewGroup? get() = viewBinding.mapContainer

    override fun onPause() {
        super.onPause()
        // Together with the isResumed check in refreshTask, this keeps reloads from running while
        // the page is hidden.
        stopRefreshing()
    }

    override fun onResume() {
        super.onResume()
        // Returning to this page fetches at once, so the user does not wait up to 10 seconds for
        // fresh data.
        if (skipNextRefresh) {
            skipNextRefresh = false
        } else {
            fetchDetail()
        }
        startRefreshing()
    }

    override fun onDestroyView() {
        // The timer is stopped before the view goes away so no reload is posted afterwards.
        stopRefreshing()
        bannerRunnable?.let { bannerHandler.removeCallbacks(it) }
        super.onDestroyView()
    }

    private companion object {
        const val LAUNCHER_KEY_0 = "parameter_key0"
        const val STATUS_PENDING = 0
        const val STATUS_ACTIVE = 1
        const val STATUS_COMPLETED = 2
        const val BUBBLE_AVATAR_COUNT = 3
        /**
         * Matched against a member's abnormalTypes and statusTypes and a bubble's abnormalTypes.
         */
        const val ABNORMAL_SOS = 3
        /**
         * Also compared with onlineStatus in drawMember.
         */
        const val ABNORMAL_OFFLINE = 2
        // 10 秒刷新一次活动详情
        const val REFRESH_INTERVAL_MS = 10_000L
        /**
         * Key of the int in each marker's Bundle that tells the click listener which kind of
         * marker was tapped.
         */
        const val MARK_ACTION_TYPE = "markerType"
        const val MARK_POINT = 7777
        const val MARK_POINT_AGGREGATE = 8888
        const val MARK_MEMBER = 9999
        const val MARK_MEMBER_BEAN = "MEMBER_BEAN"
        const val MARK_POINT_BEAN = "POINT_BEAN"
        /**
         * Fragment tags used to look up an open dialog before showing another.
         */
        const val DIALOG_POINT_NAVIGATION = "PointNavigationDialog"
        const val DIALOG_ARRIVALS = "DialogWaypointArrivals"
        const val DIALOG_MEMBER_ACTION = "DialogMemberQuickAction"

        /**
         * Orders waypoints by sequence number, ascending.
         */
        val POINT_SEQUENCE_COMPARATOR = compareBy<TravelPointBean> { it.sequence }
    }

    override fun dispatchMarkerAction(type: Int, data: Any?) {
        super.dispatchMarkerAction(type, data)
    }
}
