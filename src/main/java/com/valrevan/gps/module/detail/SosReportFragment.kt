/*
 * Displays one SOS or physical-examination report on a map alongside the reporting device's
 * current position. The report comes either as JSON in the arguments, bound once map preferences
 * are applied, or from reportLiveData, observed next to the markMessageRead request made in
 * loadSosInfo; both paths call bindReport and request the scene report. bindReport draws the red
 * report point and an asynchronously addressed label, and deviceDetailResult later adds the green
 * device point, a current-location label and a camera fit over both. View tags carry locations
 * between these steps and the click handlers.
 */
package com.valrevan.gps.module.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.AppViewModel
import com.valrevan.gps.base.MapBaseFragment
import com.valrevan.gps.base.NavigationDialog
import com.valrevan.gps.bean.ReportBean
import com.valrevan.gps.databinding.FragmentDetailSosBinding
import com.valrevan.gps.map.base.LatLng
import com.valrevan.gps.map.base.MarkerIconFactory
import com.valrevan.gps.map.overlay.MarkerOverlay
import com.valrevan.gps.util.AccountManager
import com.valrevan.gps.util.AnalyticsEvents
import com.valrevan.gps.util.AppHelper
import com.valrevan.gps.util.formatMillisWithPattern
import com.valrevan.gps.util.loadReportAvatar
import com.valrevan.gps.widget.SosAddressMarkerView

class SosReportFragment : MapBaseFragment<FragmentDetailSosBinding>() {

    private var targetId: String? = null
    private var report: ReportBean? = null
    private var currentMarker: MarkerOverlay? = null
    private var addressMarker: MarkerOverlay? = null
    /**
     * Incremented for every address lookup so that only the newest callback may draw the address
     * marker.
     */
    private var addressRequest = 0
    private val viewModel: AppViewModel by viewModels()
    
    // 场景类型
    private var sceneType: Int = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            // If arguments exist but lack this key, getInt gives 0, which getMarkerIcon and
            // getSceneLabel treat like any value other than 1.
            sceneType = getInt("parameter_key1")
            targetId = getString("parameter_key2")
            report = GsonUtils.fromJson(getString("parameter_key3"), ReportBean::class.java)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerMapListeners()
        observeViewModel()
        loadSosInfo()
    }

    override val mapContainer: ViewGroup get() = viewBinding.viewMap

    override fun registerMapListeners() {
        super.registerMapListeners()
        viewBinding.ibBack.setOnClickListener { requireActivity().finish() }
        // Both handlers read the device location that the deviceDetailResult observer stores on
        // their tag; before it arrives the tag is null and null is passed on.
        viewBinding.ivLocation.setOnClickListener { centerOn(it.tag as? LatLng) }
        viewBinding.tvNavigation.setOnClickListener { showNavigationDialog(it.tag as? LatLng) }
    }

    override fun applyMapPreferences() {
        super.applyMapPreferences()
        // A missing sceneType falls back to 1 and a missing deviceId to an empty string when the
        // scene report is requested.
        report?.let {
            bindReport(it)
            // 加载场景详情
            viewModel.loadSceneReport(it.sceneType ?: 1, it.deviceId ?: "")
        }
    }

    override fun onMarkerReport(reportMarker: Boolean, data: Any?, time: String?, remark: Boolean) {
        super.onMarkerReport(reportMarker, data, time, remark)
        // data must be a LatLng; anything else becomes null and showSosLocation returns early. The
        // analytics event fires only when remark is false.
        showSosLocation(data as? LatLng, time, remark)
        if (!remark) AnalyticsEvents.track("auto_report_sos_help_select_current_location_click")
    }

    /**
     * 绑定告警报告数据到界面
     */
    private fun bindReport(item: ReportBean) {
        // 1. 标题
        viewBinding.tvTitle.setText(StringUtils.getString(R.string.device_call_request))
        
        // 2. 用户信息
        viewBinding.tvName.setText(item.nickName ?: "")
        viewBinding.tvTime.setText(item.reportTime.formatMillisWithPattern("MM/dd HH:mm"))
        viewBinding.tvEvent.setText(item.content ?: "")
        
        // 3. 图标与头像
        viewBinding.ivEventIcon.setImageResource(
            if (item.machineType != null) R.drawable.icon_device_type_green_square
            else R.drawable.icon_device_type_blue_square
        )

        viewBinding.ivAvatar.loadReportAvatar(item)

        // 记录报告位置与设备类型
        viewBinding.tvMapTitle.tag = item.latLng
        // tvMapTitle.tag keeps the report location for the later camera fit, and ivEventIcon.tag
        // keeps machineType, which showSosLocation inspects before adding the scene label.
        viewBinding.ivEventIcon.tag = item.machineType

        // 4. 显示初始标记 & 移动镜头
        addLocationMarker(item.latLng, move = true, iconRes = R.drawable.icon_point_red)
        // The red point is added with move = true, so the camera centers on the report before the
        // address label is requested.
        showSosLocation(item.latLng, time = StringUtils.getString(R.string.track_detail_address_time, item.reportTime.formatMillisWithPattern("MM/dd HH:mm")))
        
    }

    /**
     * sceneType 1 selects the SOS icon and label; any other value, including 0, selects the
     * physical-examination ones.
     */
    private fun getMarkerIcon(): Int = if (sceneType == 1) R.drawable.icon_sos else R.drawable.icon_physical_overvie

    private fun getSceneLabel(): String = StringUtils.getString(if (sceneType == 1) R.string.snapshot_center_title else R.string.report_both_physical_examination)

    /**
     * 地图位置标
     */
    private fun addLocationMarker(location: LatLng?, move: Boolean, @DrawableRes iconRes: Int) {
        location ?: return
        if (move) centerOn(location)
        createMarker(location, MarkerIconFactory.createIconFromResource(iconRes), 0.5f, 0.5f, 100f)
    }

    /**
     * SOS位置标
     */
    private fun showSosLocation(location: LatLng?, time: String? = null, isMsg: Boolean = true) {
        location ?: return
        // 将上一个地址标还原为当前位置标
        if (addressMarker != null) {
            // Before the old address marker is destroyed, a label is redrawn at its stored
            // location, time and remark through showCurrentLocation, which itself replaces
            // currentMarker.
            showCurrentLocation(addressMarker?.getExtraInfo()?.getParcelable("marker_info"), addressMarker?.getExtraInfo()?.getString("marker_time"), addressMarker?.getExtraInfo()?.getBoolean("remark") ?: false)
        }

        addressMarker?.destroy()
        
        // The scene label is attached only to message markers whose icon tag is not a Long;
        // otherwise the address view gets no tag text.
        val sosTag = if (isMsg && viewBinding.ivEventIcon.tag as? Long == null) getSceneLabel() else null
        val markerIcon = getMarkerIcon()
        // The label is lifted by half the red point's height, e.g. a 48px bitmap gives yOffset
        // -24, so it sits above the point rather than over it.
        val bias = -(ImageUtils.getBitmap(R.drawable.icon_point_red).height / 2)
        // Example: two quick calls take request 1 and 2; when the first lookup returns, 1 != 2 and
        // its result is dropped.
        val request = ++addressRequest

        // The address arrives asynchronously. addressMarker is only replaced inside the callback
        // of the latest request, and only while the fragment is still attached.
        AppHelper.fetchCurrentAddress(location) { address, _ ->
            if (request == addressRequest && isAdded && !isRemoving) {
                val view = SosAddressMarkerView(requireActivity(), address, time, sosTag, markerIcon)
                
                val result = createMarker(location, MarkerIconFactory.createIconFromView(view), 0.5f, 1f, 99f, yOffset = bias)
                
                result?.run {
                    // The stored location, remark flag and time let the next showSosLocation call
                    // rebuild this marker as a plain label.
                    setExtraInfo(Bundle().apply {
                        putParcelable("marker_info", location)
                        putBoolean("remark", isMsg)
                        putString("marker_time", time)
                    })
                    addressMarker = this
                }
            }
        }
    }

    private fun createLabelView(tag: String, @DrawableRes tagRes: Int, @DrawableRes arrowRes: Int): View {
        // The cast below holds only while the title sits directly inside a LinearLayout in
        // view_marker_tag.
        val markerView = LayoutInflater.from(requireActivity()).inflate(R.layout.view_marker_tag, null)
        val titleView = markerView.findViewById<TextView>(R.id.marker_tag_title)
        titleView.text = tag
        titleView.setBackgroundResource(tagRes)
        titleView.setCompoundDrawablesWithIntrinsicBounds(null, null, ResourceUtils.getDrawable(arrowRes), null)
        // Only for map type 2 is the title raised by half the green point's height.
        if (AccountManager.resolveMapType() == 2) {
            val margin = ImageUtils.getBitmap(R.drawable.icon_point_green).height / 2
            val params = titleView.layoutParams as LinearLayout.LayoutParams
            params.bottomMargin = margin
            titleView.layoutParams = params
        }
        return markerView
    }

    private fun showCurrentLocation(location: LatLng?, time: String? = null, isMsg: Boolean = false) {
        location ?: return
        // Only one current-location label exists at a time; the previous one is destroyed first.
        currentMarker?.destroy()
        
        val bias = -(ImageUtils.getBitmap(R.drawable.icon_point_red).height / 2)
        // isMsg picks the prompt text, background and arrow together; with the default false the
        // current-location variant is drawn.
        val title = StringUtils.getString(if (isMsg) R.string.report_snapshot_location_prompt else R.string.current)
        val markerView = createLabelView(title, if (isMsg) R.drawable.icon_report_location_tag_bg else R.drawable.map_marker_tips_bg, if (isMsg) R.drawable.map_marker_pop_msg else R.drawable.map_marker_pop)
        
        val result = createMarker(location, MarkerIconFactory.createIconFromView(markerView), 0.5f, 1f, 100f, yOffset = bias)
        
        result?.run {
            setExtraInfo(Bundle().apply {
                putInt("markerType", 14)
                putParcelable("marker_info", location)
                putBoolean("remark", isMsg)
                putString("marker_time", time)
            })
            currentMarker = this
        }
    }

    private fun loadSosInfo() {
        // Without a target id no request is made and no progress is shown; otherwise the
        // reportLiveData observer hides it again.
        if (targetId.isNullOrEmpty()) return
        showProgress()
        viewModel.markMessageRead(targetId)
    }

    private fun observeViewModel() {
        // A failed result only hides progress; a success binds the report and requests its scene
        // details, as applyMapPreferences does.
        viewModel.reportLiveData.observe(viewLifecycleOwner) { result ->
            hideProgress()
            result.getOrNull()?.let { report ->
                bindReport(report)
                // 加载场景详情
                viewModel.loadSceneReport(report.sceneType ?: 1, report.deviceId ?: "")
            }
        }

        viewModel.deviceDetailResult.observe(viewLifecycleOwner) { result ->
            result.getOrNull()?.carStatusVo?.let {  state->
                // 显示目标位置标
                addLocationMarker(state.latLng, move = false, iconRes = R.drawable.icon_point_green)
                // 显示设备当前位置
                showCurrentLocation(state.latLng, state.timeStr)
                
                // These tags feed the location and navigation buttons.
                viewBinding.tvNavigation.tag = state.latLng
                viewBinding.ivLocation.tag = state.latLng
                
                // The camera fits both points only when bindReport has already stored the report
                // location; otherwise it is not moved here.
                val reportLoc = viewBinding.tvMapTitle.tag as? LatLng
                reportLoc?.let { fitBounds(listOf(it, state.latLng)) }
            }
        }
        
    }

    private fun fitBounds(points: List<LatLng>) {
        mapController?.fitPositions(points)
    }

    private fun showNavigationDialog(location: LatLng?) {
        // showNow adds the dialog synchronously to the child fragment manager before the event is
        // tracked.
        NavigationDialog.newInstance(location).showNow(childFragmentManager, "NavigationDialog")
        AnalyticsEvents.track("auto_report_sos_help_navigate_to_ta_click")
    }
}
