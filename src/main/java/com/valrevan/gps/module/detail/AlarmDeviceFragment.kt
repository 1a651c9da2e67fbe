/*
 * Shows one alarm message on a map. The alarm arrives as JSON in the fragment arguments. Once the
 * map preferences are applied, it fills the header text and places a fixed icon plus an address
 * label at the alarm position. A device-status observer then adds the device marker and a
 * "current" label, points the locate and navigate buttons at the device, and fits both positions
 * into view. Positions pass between steps through view tags: tvMapTitle holds the alarm position,
 * while ivLocation and tvNavigation hold the device position.
 */
package com.valrevan.gps.module.detail

import android.os.Bundle
import com.valrevan.gps.constant.AlarmTypeNames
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
import com.valrevan.gps.bean.AlarmMsgData
import com.valrevan.gps.constant.TypeResources
import com.valrevan.gps.databinding.FragmentAlarmDeviceBinding
import com.valrevan.gps.map.base.LatLng
import com.valrevan.gps.map.base.MarkerIconFactory
import com.valrevan.gps.map.overlay.MarkerOverlay
import com.valrevan.gps.util.AccountManager
import com.valrevan.gps.util.AnalyticsEvents
import com.valrevan.gps.util.DateUtils
import com.valrevan.gps.util.LocationUtils
import com.valrevan.gps.util.loadDeviceAvatar
import com.valrevan.gps.widget.SosAddressMarkerView

class AlarmDeviceFragment : MapBaseFragment<FragmentAlarmDeviceBinding>() {
    private val viewModelLazy by viewModels<AppViewModel>()

    /**
     * Parsed in onCreate. While it is null, applyMapPreferences and loadMapData do nothing.
     */
    private var alarmData: AlarmMsgData? = null

    /**
     * Address label at the alarm or reported position. Its bundle state (marker_info, marker_time,
     * remark) is read back in updateSosMarker before the label is replaced.
     */
    private var sosMarker: MarkerOverlay? = null

    /**
     * Label marker built by showReportMarker. Device-status updates and the previous SOS position
     * both write it, so each call replaces the label that was there.
     */
    private var locationMarker: MarkerOverlay? = null

    override fun applyMapPreferences() {
        super.applyMapPreferences()
        // Binding waits for the map preferences so markers go onto a configured map. It runs again
        // on every later call of this override.
        alarmData?.also(::bindAlarmData)
    }

    override fun onMarkerReport(
        reset: Boolean,
        data: Any?,
        timeTxt: String?,
        isCurrentLocation: Boolean
    ) {
        super.onMarkerReport(reset, data, timeTxt, isCurrentLocation)
        // The reported position becomes the new SOS label. isCurrentLocation is stored as its
        // remark flag, which later selects the yellow actual-location style when the label is
        // turned into a report marker.
        updateSosMarker(data as? LatLng, timeTxt, isCurrentLocation)
        if (isCurrentLocation.not()) {
            AnalyticsEvents.trackEvent("auto_report_geofence_details_select_current_location_click")
        }
    }

    private fun bindAlarmData(item: AlarmMsgData) {
        viewBinding.viewNavigation.setTitle(AlarmTypeNames.getName(item.alarmType))
        viewBinding.tvName.text = item.name
        viewBinding.tvTime.text = item.alarmTime.run {
            DateUtils.formatUtcDateTimeWithPattern(
                this,
                "yyyy/MM/dd HH:mm:ss"
            )
        }
        viewBinding.tvEvent.text = item.desc
        viewBinding.ivEventIcon.setImageResource(R.drawable.ic_alarm_item)

        viewBinding.ivAvatar.loadDeviceAvatar(item)

        // The tag carries the alarm position so observeDeviceStatus can fit it together with the
        // device position.
        viewBinding.tvMapTitle.tag = item.latLng
        // Centers the map on the alarm and draws the fixed SOS icon that the address label sits
        // above.
        addMarker(item.latLng, true, R.drawable.item_sos_marker)
        updateSosMarker(item.latLng, item.timeStr)
    }

    /**
     * 添加当前定位位置 SOS 标识
     */
    private fun updateSosMarker(latLng: LatLng?, timeText: String? = null, isReport: Boolean = true) {
        latLng ?: return

        // Before replacing the label, the previous label's position, time and remark become a
        // report marker, so moving the SOS label leaves a marker where it was.
        sosMarker?.saveState()?.run {
            getParcelable<LatLng?>("marker_info")?.let {
                showReportMarker(
                    it,
                    sosMarker?.saveState()?.getString("marker_time"),
                    sosMarker?.saveState()?.getBoolean("remark") ?: false,
                )
            }
        }

        sosMarker?.destroy()
        // Half the SOS icon height. The negative yOffset lifts the bottom-anchored label above the
        // icon drawn at the same point; for example, a 60 px icon gives an offset of -30.
        val offset = ImageUtils.getBitmap(R.drawable.item_sos_marker).height / 2
        LocationUtils.fetchCurrentAddress(latLng) { address, _ ->
            if (isDetached || isRemoving) return@fetchCurrentAddress
            createMarker(
                latLng,
                MarkerIconFactory.createIconFromView(
                    SosAddressMarkerView(mActivity, address, timeText)
                ),
                anchor1 = 0.5f,
                anchor2 = 1f,
                zIndex = 99f,
                yOffset = -offset,
            )?.apply {
                // Stores the inputs in the marker so the next updateSosMarker call can rebuild
                // them as a report marker.
                val data = Bundle().apply {
                    putParcelable("marker_info", latLng)
                    putBoolean("remark", isReport)
                    putString("marker_time", timeText)
                }
                restoreState(data)
                sosMarker = this
            }
        }
    }

    private fun createMarkerView(title: String, @DrawableRes background: Int, @DrawableRes direct: Int): View {
        val markerView =
            LayoutInflater.from(mActivity).inflate(R.layout.item_report_marker, null)
        val tvMessage = markerView.findViewById<TextView>(R.id.tv_message)
        markerView.apply {
            tvMessage.text = title
            tvMessage.setBackgroundResource(background)
            tvMessage.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                ResourceUtils.getDrawable(direct),
                null,
            )
        }
        // The cast requires tv_message's parent in item_report_marker to be a LinearLayout.
        if (AccountManager.resolveMapType() == 2) {
            // 地图类型为 2 时，文字下方留出设备标记半高的间距
            val offset = ImageUtils.getBitmap(R.drawable.item_device_gmap_marker).height / 2
            val params = tvMessage.layoutParams as LinearLayout.LayoutParams
            params.bottomMargin = offset
            tvMessage.layoutParams = params
        }
        return markerView
    }

    /**
     * Replaces locationMarker with a text label. isReport selects the actual-location title and
     * yellow style; otherwise it uses the current title with the default style.
     */
    private fun showReportMarker(latLng: LatLng?, timeText: String? = null, isReport: Boolean = false) {
        latLng ?: return

        locationMarker?.destroy()

        val offset = ImageUtils.getBitmap(R.drawable.item_sos_marker).height / 2
        createMarker(
            latLng,
            MarkerIconFactory.createIconFromView(
                createMarkerView(
                    title = StringUtils.getString(if (isReport) R.string.actual_location else R.string.current),
                    background = if (isReport) R.drawable.ic_report_marker_bg_yellow else R.drawable.ic_report_marker_bg,
                    direct = if (isReport) R.drawable.ic_report_marker_tip_yellow else R.drawable.ic_report_marker_tip
                )
            ),
            anchor1 = 0.5f,
            anchor2 = 1f,
            zIndex = 100f,
            yOffset = -offset, // 以图像中心为起点挪动到触点位置
        )?.apply {
            val data = Bundle().apply {
                putInt("markerType", 14)
                putParcelable("marker_info", latLng)
                putBoolean("remark", isReport)
                putString("marker_time", timeText)
            }
            restoreState(data)
            locationMarker = this
        }
    }

    /**
     * Draws a resource icon centered on the point at zIndex 100, and also moves the camera there
     * when location is true. Null points are ignored.
     */
    private fun addMarker(latLng: LatLng?, location: Boolean, res: Int) {
        latLng ?: return
        if (location) {
            centerOn(latLng)
        }
        val icon = MarkerIconFactory.createIconFromResource(res)
        createMarker(latLng, icon, 0.5f, 0.5f, 100f)
    }

    private fun fitBounds(positions: List<LatLng>) {
        // Does nothing while the map controller is not available.
        mapController?.fitPositions(positions)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The alarm arrives as JSON under parameter_key1.
        arguments?.apply {
            alarmData =
                GsonUtils.fromJson(getString("parameter_key1"), AlarmMsgData::class.java)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        registerMapListeners()
        observeDeviceStatus()

        loadMapData()
    }

    override fun registerMapListeners() {
        super.registerMapListeners()
        // Both buttons read the device position from their tags, which observeDeviceStatus sets.
        // Before a device result arrives, the tag is null and null is passed on.
        viewBinding.ivLocation.setOnClickListener {
            centerOn(it.tag as? LatLng)
        }

        viewBinding.tvNavigation.setOnClickListener {
            showNavigationDialog(it.tag as? LatLng)
        }
    }

    private fun showNavigationDialog(latLng: LatLng?) {
        val dialog = NavigationDialog.newInstance(latLng)
        dialog.showNow(childFragmentManager, "NavigationDialog")
        AnalyticsEvents.trackEvent("auto_report_geofence_details_navigate_to_ta_click")
    }

    override val mapContainer: ViewGroup get() {
        return viewBinding.viewMap
    }

    private fun loadMapData() {
        alarmData?.run {
            // alarmType 25 only sets the title and makes no scene-report request.
            if (alarmType == 25) {
                viewBinding.tvMapTitle.text = StringUtils.getString(R.string.actual_location)
            } else {
                viewModelLazy.loadSceneReport(sceneType, deviceId)
            }
        }
    }

    private fun observeDeviceStatus() {
        viewModelLazy.deviceDetailResult.observe(viewLifecycleOwner) { result ->
            val device = result.getOrNull()
            val carStatus = device?.carStatusVo
            carStatus?.run {
                addMarker(
                    latLng,
                    location = false,
                    R.drawable.item_device_gmap_marker
                )
                // Labels the device position with the current title, replacing any earlier label,
                // including one left by updateSosMarker.
                showReportMarker(latLng, timeStr, isReport = false)
                viewBinding.tvNavigation.tag = latLng
                viewBinding.ivLocation.tag = latLng
                (viewBinding.tvMapTitle.tag as? LatLng)?.run {
                    fitBounds(listOf(this, latLng))
                }
            }
        }
    }
}
