/*
 * Shows the detail of one SOS report on a map, together with the device's latest position. Loading
 * starts in onViewCreated: once the report arrives it is drawn and a scene report is requested,
 * and the device detail that follows places the "current" marker and fits both points into view.
 * Positions are passed between steps through view tags: the report position on tvMapTitle, and the
 * device position on tvNavigation and ivLocation. Only the latest report marker and location
 * marker are kept in fields, so each is destroyed before it is redrawn.
 */
package com.valrevan.gps.module.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ImageUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.AppViewModel
import com.valrevan.gps.base.MapBaseFragment
import com.valrevan.gps.base.NavigationDialog
import com.valrevan.gps.bean.ReportBean
import com.valrevan.gps.databinding.FragmentDetailSosBinding
import com.valrevan.gps.map.base.LatLng
import com.valrevan.gps.map.base.MarkerIconFactory
import com.valrevan.gps.map.overlay.MarkerOverlay
import com.valrevan.gps.util.AnalyticsEvents
import com.valrevan.gps.util.AppHelper
import com.valrevan.gps.util.DateUtils
import com.valrevan.gps.widget.SosAddressMarkerView
import com.squareup.picasso.Picasso

/**
 * SOS 事件详情 Fragment：地图上展示上报位置 + 设备当前位置。
 */
class SosDetailFragment : MapBaseFragment<FragmentDetailSosBinding>() {

    private val viewModel: AppViewModel by viewModels()

    /**
     * Read from the fragment arguments and used only as the analytics dimension for navigation and
     * location-selection events.
     */
    private var detailType = 0
    private var deviceId: String? = null

    private var locationMarker: MarkerOverlay? = null
    private var reportMarker: MarkerOverlay? = null

    override val mapContainer: ViewGroup get() = viewBinding.viewMap

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            detailType = it.getInt("parameter_key1")
            deviceId = it.getString("parameter_key2")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerMapListeners()
        observeData()
        loadDetail()
    }

    /**
     * The progress indicator shown here is hidden by the reportLiveData observer. It stays visible
     * until that observer fires.
     */
    fun loadDetail() {
        showProgress()
        viewModel.markMessageRead(deviceId)
    }

    private fun observeData() {
        viewModel.reportLiveData.observe(viewLifecycleOwner) { result ->
            hideProgress()
            // A failed or empty result only hides progress. Neither the report nor the scene
            // request happens in that case.
            result.getOrNull()?.let { item ->
                renderReport(item)
                // Missing fields fall back to scene type 1 and an empty device id before the scene
                // report is requested.
                val reportType = item.sceneType ?: 1
                val reportDeviceId = item.deviceId ?: ""
                viewModel.loadSceneReport(reportType, reportDeviceId)
            }
        }
        viewModel.deviceDetailResult.observe(viewLifecycleOwner) { result ->
            result.getOrNull()?.carStatusVo?.let { carSt ->
                showPosition(carSt.latLng, false, R.drawable.icon_other_location)
                // This position is also stored on the two buttons so their click handlers can read
                // it later. Until this result arrives, their tags stay unset.
                addLocationMarker(carSt.latLng, carSt.timeStr)
                viewBinding.tvNavigation.tag = carSt.latLng
                viewBinding.ivLocation.tag = carSt.latLng
                (viewBinding.tvMapTitle.tag as? LatLng)?.let { reportPos ->
                    mapController?.fitPositions(listOf(reportPos, carSt.latLng))
                }
            }
        }
    }

    /**
     * Setting tvMapTitle.tag here lets the device-detail observer fit both the report point and
     * the device point. If the device detail arrives first, that fit is skipped.
     */
    private fun renderReport(item: ReportBean) {
        viewBinding.apply {
            tvTitle.text = item.title
            tvName.text = item.nickName ?: ""
            tvTime.text = DateUtils.formatMillisWithPattern(item.reportTime, "MM/dd HH:mm")
            tvEvent.text = item.content ?: ""
            ivEventIcon.setImageResource(R.drawable.fast_report_src_sos)
            // The default avatar is used both while loading and when the load fails, such as for a
            // null or broken URL.
            Picasso.with(context).load(item.avatar)
                .placeholder(R.drawable.ic_avatar_default_mo)
                .error(R.drawable.ic_avatar_default_mo)
                .into(ivAvatar)
            tvMapTitle.tag = item.latLng
            showPosition(item.latLng, true, R.drawable.marker_big)
            showReportMarker(item.latLng, item.timeStr)
        }
    }

    /**
     * The remark flag is saved in the marker's state bundle. onMarkerReport passes its isReport
     * value here.
     */
    private fun showReportMarker(latLng: LatLng?, timeStr: String?, remark: Boolean = true) {
        if (latLng == null) return
        reportMarker?.destroy()
        // If a report marker already existed, its saved position, time and remark are replayed
        // into addLocationMarker. This replaces the current location marker.
        reportMarker?.let { marker ->
            marker.saveState()?.let { state ->
                val info = state.getParcelable<LatLng>("marker_info")
                info?.let {
                    val time = reportMarker?.saveState()?.getString("marker_time")
                    val rk = reportMarker?.saveState()?.getBoolean("remark") ?: false
                    addLocationMarker(it, time, rk)
                }
            }
        }
        // Half the height of the big pin, used as a negative yOffset so the label sits above the
        // pin instead of covering it.
        val offsetY = ImageUtils.getBitmap(R.drawable.marker_big).height / 2

        AppHelper.fetchCurrentAddress(latLng) { address, _ ->
            if (isDetached || isRemoving) return@fetchCurrentAddress
            val view = SosAddressMarkerView(mActivity, address, timeStr)
            val bitmap = MarkerIconFactory.createIconFromView(view)
            // Anchor (0.5, 1) puts the bottom centre of the label on the point. The z value is 90,
            // against 100 for the location marker.
            val marker = createMarker(latLng, bitmap, 0.5f, 1f, 90f, yOffset = -offsetY)
            marker?.let {
                // These are the same keys this method later reads back through saveState when the
                // marker is replaced.
                val bundle = Bundle().apply {
                    putParcelable("marker_info", latLng)
                    putBoolean("remark", remark)
                    putString("marker_time", timeStr)
                }
                it.restoreState(bundle)
                reportMarker = it
            }
        }
    }

    private fun createLabelView(label: String, bgRes: Int, arrowRight: Int): View {
        // Inflated with no parent because the view is only turned into a bitmap for a marker icon.
        val view = LayoutInflater.from(mActivity).inflate(R.layout.location_marker_label, null)
        view.findViewById<TextView>(R.id.tv_name).apply {
            text = label
            setBackgroundResource(bgRes)
            setCompoundDrawablesWithIntrinsicBounds(null, null, com.blankj.utilcode.util.ResourceUtils.getDrawable(arrowRight), null)
        }
        return view
    }

    private fun addLocationMarker(latLng: LatLng?, timeStr: String?, anotherCarLocation: Boolean = false) {
        if (latLng == null) return
        locationMarker?.destroy()
        val offsetY = ImageUtils.getBitmap(R.drawable.marker_big).height / 2
        // The flag picks one of two styles. False gives the "current" label with my-position
        // drawables, and true gives the another-car label and drawables.
        val label = if (anotherCarLocation) {
            StringUtils.getString(R.string.another_car_location)
        } else {
            StringUtils.getString(R.string.current)
        }
        val bitmap = MarkerIconFactory.createIconFromView(
            createLabelView(
                label,
                if (anotherCarLocation) R.drawable.icon_draggable_vehicle_position else R.drawable.icon_draggable_my_position,
                if (anotherCarLocation) R.drawable.icon_draggable_another_car_right else R.drawable.icon_draggable_my_position_right,
            )
        )
        val marker = createMarker(latLng, bitmap, 0.5f, 1f, 100f, yOffset = -offsetY)
        marker?.let {
            val bundle = Bundle().apply {
                // The remark key holds anotherCarLocation, so the flag can be read back from the
                // marker state.
                putInt("markerType", 14)
                putParcelable("marker_info", latLng)
                putBoolean("remark", anotherCarLocation)
                putString("marker_time", timeStr)
            }
            it.restoreState(bundle)
            locationMarker = it
        }
    }

    /**
     * For example, renderReport passes fromUser = true, so the map centres on the report. The
     * device observer passes false and only adds a marker. The marker is centre-anchored and never
     * stored, so later redraws do not remove it.
     */
    private fun showPosition(latLng: LatLng?, fromUser: Boolean, iconRes: Int) {
        if (latLng == null) return
        if (fromUser) {
            centerOn(latLng)
        }
        createMarker(latLng, MarkerIconFactory.createIconFromResource(iconRes), 0.5f, 0.5f, 100f)
    }

    override fun registerMapListeners() {
        super.registerMapListeners()
        viewBinding.apply {
            ibBack.setOnClickListener(::onBackClicked)
            ivLocation.setOnClickListener(::onLocationClicked)
            tvNavigation.setOnClickListener(::onNavigationClicked)
        }
    }

    private fun onBackClicked(view: View) {
        mActivity.finish()
    }

    private fun onLocationClicked(view: View) {
        // The tag holds the device position set by the device-detail observer.
        centerOn(view.tag as? LatLng)
    }

    private fun onNavigationClicked(view: View) {
        showNavigationDialog(view.tag as? LatLng)
    }

    private fun showNavigationDialog(latLng: LatLng?) {
        NavigationDialog.newInstance(latLng).showNow(childFragmentManager, "NavigationDialog")
        AnalyticsEvents.trackAutoReportNavigateClick(detailType)
    }

    /**
     * The handler redraws the report marker at the given position. The analytics event is sent
     * only when isReport is false.
     */
    override fun onMarkerReport(report: Boolean, data: Any?, time: String?, isReport: Boolean) {
        super.onMarkerReport(report, data, time, isReport)
        showReportMarker(data as? LatLng, time, isReport)
        if (isReport) return
        AnalyticsEvents.trackAutoReportSelectCurrentLocation(detailType)
    }

}
