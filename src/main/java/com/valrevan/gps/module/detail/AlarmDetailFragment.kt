/*
 * Shows one fence alarm on a map. The alarm comes either as JSON in the fragment arguments or,
 * when that is absent, as the first item of a paged request built from the alarm and report ids.
 * bindAlarm fills the header views, stores the alarm point in tvMapTitle's tag, and draws the
 * alarm icon, an address marker and the fence. It then asks the view model for a scene report.
 * When device detail arrives, the device position gets an icon and a label, and the map is fitted
 * to both points. Each show call destroys the previous address or label marker, so at most one of
 * each is kept.
 */
package com.valrevan.gps.module.detail

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.StringUtils
import com.makeramen.roundedimageview.RoundedImageView
import com.valrevan.gps.R
import com.valrevan.gps.base.AppViewModel
import com.valrevan.gps.base.MapBaseFragment
import com.valrevan.gps.base.NavigationDialog
import com.valrevan.gps.bean.AlarmMsgData
import com.valrevan.gps.bean.FenceManager
import com.valrevan.gps.databinding.FragmentDetailSosBinding
import com.valrevan.gps.map.base.LatLng
import com.valrevan.gps.map.base.MarkerIconFactory
import com.valrevan.gps.map.overlay.MarkerOverlay
import com.valrevan.gps.util.AccountManager
import com.valrevan.gps.util.AnalyticsEvents
import com.valrevan.gps.util.AppHelper
import com.valrevan.gps.util.DateUtils
import com.valrevan.gps.util.loadDeviceAvatar
import com.valrevan.gps.widget.SosAddressMarkerView

/**
 * @描述：预警详情页面
 */
class AlarmDetailFragment : MapBaseFragment<FragmentDetailSosBinding>() {
    /**
     * Read only by loadDetail, and only when no alarm JSON was passed.
     */
    private var alarmId: String? = null
    private var reportId: String? = null
    private val viewModel: AppViewModel by viewModels()
    /**
     * The single label marker; showCurrentMarker destroys it before drawing a new one.
     */
    private var currentLocationMarker: MarkerOverlay? = null
    /**
     * The single address marker; its saved state keeps its point, time and report flag so it can
     * be redrawn as a label when it is replaced.
     */
    private var sosMarker: MarkerOverlay? = null

    /**
     * Stays null when the alarm is fetched, because the observer binds the item without storing it
     * here.
     */
    private var alarmData: AlarmMsgData? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            alarmId = it.getString("parameter_key1")
            reportId = it.getString("parameter_key2")
            // When this yields an object, loadDetail submits no request and applyMapPreferences
            // can rebind it later.
            alarmData = GsonUtils.fromJson(it.getString("parameter_key3"), AlarmMsgData::class.java)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerMapListeners()
        // Observers are attached before loadDetail submits the request.
        observeData()
        loadDetail()
    }

    /**
     * 注册地图事件
     */
    override fun registerMapListeners() {
        super.registerMapListeners()

        viewBinding.ibBack.setOnClickListener { mActivity.finish() }

        viewBinding.ivLocation.setOnClickListener {
            // The tag is only set by the device detail observer; before that the cast gives null.
            centerOn(it.tag as? LatLng)
        }
        viewBinding.tvNavigation.setOnClickListener {
            val latLng = it.tag as? LatLng
            showNavigationDialog(latLng)
        }
    }

    /**
     * Before drawing, the previous address marker's point is redrawn as a label, so earlier points
     * stay visible. The new marker only appears when the address callback runs.
     */
    private fun showSosMarker(
        latLng: LatLng?,
        timeText: String? = null,
        isReport: Boolean = true
    ) {
        if (latLng == null) return

        // 将之前显示的定位更新为定位点
        sosMarker?.saveState()?.getParcelable<LatLng>("marker_info")?.let {
            // The old marker's remark flag picks the label style; a missing flag counts as false
            // (green "current" label).
            showCurrentMarker(it, sosMarker?.saveState()?.getString("marker_time"), sosMarker?.saveState()?.getBoolean("remark") ?: false)
        }
        // The old marker is destroyed now, but the new one is only assigned in the callback, so
        // sosMarker still points at the destroyed marker until then.
        sosMarker?.destroy()

        // Half the alarm icon's height, passed negated to createMarker; a 64 px icon gives 32,
        // passed as -32.
        val markScreenUnderTheBottom =
            ImageUtils.getBitmap(R.drawable.ic_map_alarm).height / 2

        // The address arrives in a callback, so the fragment may be gone by then. Adding a marker
        // after detach, removal or destruction of the view is skipped.
        AppHelper.fetchCurrentAddress(latLng) { address, _ ->
            if (isDetached || isRemoving || !isAdded || getView() == null) {
                return@fetchCurrentAddress
            }
            val view = SosAddressMarkerView(mActivity, address, timeText)
            val m: MarkerOverlay? =
                createMarker(latLng,
                    MarkerIconFactory.instance.createIconFromView(view),
                    0.5f,
                    1f,
                    99f,
                    null, -markScreenUnderTheBottom)
            if (m != null) {
                // This stored state is what the next showSosMarker reads back through saveState.
                m.restoreState(Bundle().apply {
                    putParcelable("marker_info", latLng)
                    putBoolean("remark", isReport)
                    putString("marker_time", timeText)
                })
                sosMarker = m
            }
        }
    }


    /**
     * Inflates a text label with the given background and a trailing arrow drawable.
     */
    private fun createLabelView(
        label: String,
        labelBackground: Int,
        arrow: Int
    ): View {
        val markerView = LayoutInflater.from(mActivity)
            .inflate(R.layout.item_marker_view_normal, null)
        val textView = markerView.findViewById<TextView>(R.id.tv_real)
        textView.text = label
        textView.setBackgroundResource(labelBackground)

        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, ResourceUtils.getDrawable(arrow), null)

        // For map type 2 only, a bottom margin of half the location icon's height is added under
        // the text.
        if (AccountManager.resolveMapType() == 2) {
            val arrowViewHeight = ImageUtils.getBitmap(R.drawable.ic_detail_location).height / 2
            val layoutParams = textView.layoutParams as LinearLayout.LayoutParams
            layoutParams.bottomMargin = arrowViewHeight
            textView.layoutParams = layoutParams
        }

        return markerView
    }

    /**
     * isReport chooses the orange "what happened here" style or the green "current" style. The
     * device path uses the default false, so it gets green. showSosMarker defaults to true, so an
     * address marker from bindAlarm later turns into an orange label.
     */
    private fun showCurrentMarker(
        latLng: LatLng?,
        timeText: String? = null,
        isReport: Boolean = false,
    ) {
        if (latLng == null) return
        currentLocationMarker?.destroy()
        val markScreenUnderTheBottom = ImageUtils.getBitmap(R.drawable.ic_map_alarm).height / 2

        val view = createLabelView(
            StringUtils.getString(if (isReport) R.string.what_happened_here else R.string.current),
            if (isReport) R.drawable.mark_orange else R.drawable.mark_green,
            if (isReport) R.drawable.arrow_orange_down else R.drawable.arrow_green_down)

        val m: MarkerOverlay? =
            createMarker(latLng,
                MarkerIconFactory.instance.createIconFromView(view),
                0.5f,
                1f,
                100f,
                null, -markScreenUnderTheBottom)
        if (m != null) {
            m.restoreState(Bundle().apply {
                putInt("markerType", 14)
                putParcelable("marker_info", latLng)
                putBoolean("remark", isReport)
                putString("marker_time", timeText)
            })
            currentLocationMarker = m
        }
    }

    /**
     * The created marker is not stored, so this class never destroys it.
     */
    private fun showLocationMarker(latLng: LatLng?, focus: Boolean, marker: Int) {
        if (latLng == null) return
        if (focus) {
            centerOn(latLng)
        }
        createMarker(latLng, MarkerIconFactory.instance.createIconFromResource(marker), 0.5f, 0.5f, 100f)
    }

    /**
     * Requests page 1 with 20 items for the current map type. Each id is added only when it is
     * non-null.
     */
    private fun loadDetail() {
        if (alarmData == null) {
            showProgress()
            val condition = HashMap<String, Any>()
            condition["pageNum"] = 1
            condition["pageSize"] = 20
            condition["mapType"] = AccountManager.resolveMapType()
            alarmId?.let { id -> condition["id"] = id }
            reportId?.let { id -> condition["reportId"] = id }
            viewModel.submitRequest(condition)
        }
    }

    private fun observeData() {
        // Progress is hidden on every result. Only the first item is bound, so an empty or failed
        // result binds nothing.
        viewModel.alarmMsgList.observe(viewLifecycleOwner) { result ->
            hideProgress()
            result.getOrNull()?.firstOrNull()?.let { item ->
                bindAlarm(item)
            }
        }

        viewModel.deviceDetailResult.observe(viewLifecycleOwner) { result ->
            val device = result.getOrNull()
            device?.carStatusVo?.let { carStatusVo ->
                showLocationMarker(carStatusVo.latLng, false, R.drawable.ic_detail_location)
                showCurrentMarker(
                    carStatusVo.latLng,
                    carStatusVo.timeStr
                )
                viewBinding.tvNavigation.tag = carStatusVo.latLng
                viewBinding.ivLocation.tag = carStatusVo.latLng
                // The alarm point set by bindAlarm; if no alarm has been bound yet, the map is not
                // fitted.
                val title = viewBinding.tvMapTitle.tag as? LatLng?
                title?.let {
                    fitMapBounds(listOf(title, carStatusVo.latLng))
                }
            }
        }
    }

    /**
     * Expects pairs separated by ";". The second number of each pair goes first into LatLng:
     * "120.1,30.2;120.3,30.4" gives LatLng(30.2,120.1) and LatLng(30.4,120.3).
     */
    private fun parseLatLngList(latLngString: String): List<LatLng>? {
        if (TextUtils.isEmpty(latLngString)) {
            return null
        }
        val latLngs = latLngString.split(";")
        // With fewer than two segments the result is null.
        if (latLngs.size < 2) {
            return null
        }
        val points = ArrayList<LatLng>()
        for (loc in latLngs) {
            val locs = loc.split(",")
            // Pairs without exactly two parts, or with a bad number, are skipped. The list can
            // therefore end up with fewer than two points, or none.
            if (locs.size == 2) {
                try {
                    val p = LatLng(
                        locs[1].toDouble(),
                        locs[0].toDouble()
                    )
                    points.add(p)
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                }
            }
        }
        return points
    }

    /**
     * Same order as parseLatLngList; returns null when the text is empty, has other than two
     * parts, or holds a bad number.
     */
    private fun parseLatLng(latLngString: String): LatLng? {
        if (TextUtils.isEmpty(latLngString)) {
            return null
        }
        val latLng = latLngString.split(",")
        if (latLng.size != 2) {
            return null
        }
        var point: LatLng? = null
        try {
            point = LatLng(latLng[1].toDouble(), latLng[0].toDouble())
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }
        return point
    }

    private fun fitMapBounds(bounds: List<LatLng>) {
        mapController?.fitPositions(bounds)
    }

    private fun showNavigationDialog(target: LatLng?) {
        // showNow adds the dialog synchronously, before the click is tracked.
        NavigationDialog.newInstance(target).showNow(childFragmentManager,
            "NavigationDialog")
        AnalyticsEvents.trackClick("auto_report_geofence_details_navigate_to_ta_click")
    }

    override fun applyMapPreferences() {
        super.applyMapPreferences()
        // Only an alarm passed in the arguments is redrawn here.
        val alarmData = alarmData ?: return
        bindAlarm(alarmData)
    }

    override fun onMarkerReport(
        fromRetry: Boolean,
        data: Any?,
        time: String?,
        isReport: Boolean,
    ) {
        super.onMarkerReport(fromRetry, data, time, isReport)
        // Data that is not a LatLng becomes null, and showSosMarker then draws nothing.
        showSosMarker(data as? LatLng?, time, isReport)
        // The location click is tracked only for non-report markers.
        if (isReport) return
        AnalyticsEvents.trackClick("auto_report_geofence_details_select_current_location_click")
    }

    fun bindAlarm(item: AlarmMsgData) {
        viewBinding.tvTitle.text = StringUtils.getString(R.string.fence_alarm)
        viewBinding.tvName.text = item.name
        viewBinding.tvTime.text = DateUtils.formatUtcDateTimeWithPattern(item.alarmTime,
            "yyyy/MM/dd HH:mm:ss")

        viewBinding.tvEvent.text = item.fenceContent
        viewBinding.ivEventIcon.setImageResource(R.drawable.detail_fence)
        val ivAvatar: RoundedImageView = viewBinding.ivAvatar
        ivAvatar.loadDeviceAvatar(item)
        viewBinding.tvMapTitle.tag = item.latLng
        showLocationMarker(item.latLng, true, R.drawable.ic_map_alarm)
        showSosMarker(
            item.latLng,
            item.timeStr
        )
        val fence = item.fence
        // Only fences of type 2 are skipped; a null fence reaches drawFence and returns there.
        if (fence == null || 2 != fence.type) {
            drawFence(item.fence)
        }

        // A missing device id is sent as an empty string.
        val id = item.deviceId ?: ""

        viewModel.loadSceneReport(item.sceneType, id)
    }

    fun drawFence(fence: FenceManager?) {
        if (fence == null) return
        // Type 0 is drawn as a circle around one parsed point; if parsing fails, a null centre is
        // passed on. Every other type is drawn as a polyline, and nothing is drawn when the list
        // is null.
        if (fence.type == 0) {
            val latLng = parseLatLng(fence.points)
            drawCircle(fence.radius, latLng, AppHelper.getAccentColor(fence.fenceType))
        } else {
            val points: List<LatLng>? = parseLatLngList(fence.points)
            points?.let { drawPolyline(it, AppHelper.getAccentColor(fence.fenceType)) }
        }
    }

    /**
     * The map is placed inside viewMap.
     */
    override val mapContainer: ViewGroup get() = viewBinding.viewMap
}
