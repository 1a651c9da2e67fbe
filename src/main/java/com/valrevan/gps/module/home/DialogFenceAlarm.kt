/*
 * Shows a fence alarm received as JSON in a bottom sheet, with the fence and alarm position drawn
 * on a map. `newInstance` puts the JSON into the fragment arguments, `onCreate` reads it back, and
 * `initView` parses it to fill the title and date and to ask `MsgViewModel` for the device.
 * Drawing waits for the map-ready callback. An area fence has its outline fetched over the network
 * by `loadFenceArea` before it is drawn. The device result arrives later through LiveData and is
 * kept in `device`, which the locate button needs before it can pan.
 */
package com.valrevan.gps.module.home

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ColorUtils
import com.google.gson.Gson
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.bean.AlarmMsgData
import com.valrevan.gps.bean.AreaLatLngBean
import com.valrevan.gps.bean.Device
import com.valrevan.gps.bean.FenceManager
import com.valrevan.gps.databinding.DialogAlarmNoticeBinding
import com.valrevan.gps.map.base.LatLng
import com.valrevan.gps.module.msg.MsgViewModel
import com.valrevan.gps.network.java.PosClient
import com.valrevan.gps.util.AppUtils
import com.valrevan.gps.util.CoordinateUtils
import com.valrevan.gps.util.DateUtils
import kotlin.jvm.JvmStatic
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DialogFenceAlarm :
    BaseDialogFragment<DialogAlarmNoticeBinding>() {

    private val viewModel by viewModels<MsgViewModel>()

    /**
     * Polygons from the last area-outline response, one list per polygon. Only the first one is
     * drawn.
     */
    private val fencePoints = mutableListOf<MutableList<LatLng>>()
    private var alarmJson: String? = null
    /**
     * Null until `handleDeviceResult` gets a successful result, so the locate button does nothing
     * until then.
     */
    private var device: Device? = null

    companion object {
        @JvmStatic
        fun newInstance(
            json: String
        ): DialogFenceAlarm {
            val fragment = DialogFenceAlarm()
            fragment.arguments = Bundle().apply {
                // The JSON goes into the arguments bundle rather than a field, so it is still
                // there when the fragment is recreated.
                putString("parameter_key0", json)
            }
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            alarmJson = it.getString("parameter_key0")
        }
    }

    /**
     * `initView` runs first because it starts the device query. The observer is registered right
     * after it, so a result posted in between is still delivered when observation starts.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        bindListeners()
        observeDeviceResult()
    }

    private fun bindListeners() {
        viewBinding.apply {
            ivCancel.setOnClickListener { onCloseClick(it) }
            iv2.setOnClickListener { onCarLocateClick(this, it) }
        }
    }

    private fun onCloseClick(view: View) {
        dismissAllowingStateLoss()
    }

    private fun onCarLocateClick(binding: DialogAlarmNoticeBinding, view: View) {
        // This pans only when the device and its car status are both present, using the
        // `latc`/`lonc` pair.
        device?.carStatusVo?.let { carStatus ->
            val carPoint = LatLng(carStatus.latc, carStatus.lonc)
            binding.viewMap.panTo(carPoint)
        }
    }

    private fun observeDeviceResult() {
        // The observer is tied to `viewLifecycleOwner`, so updates stop touching `viewBinding`
        // once the view is destroyed.
        viewModel.deviceResult.observe(viewLifecycleOwner) { result ->
            handleDeviceResult(result)
        }
    }

    private fun handleDeviceResult(result: Result<Device>) {
        // A failed result is ignored. The previous `device`, if any, stays.
        result.getOrNull()?.let { mDevice ->
            device = mDevice
            viewBinding.viewMap.refreshDeviceMarkers(mDevice)
        }
    }

    override fun onViewReady() {
        dialog?.window?.run {
            //屏幕高度
            val screenH = ScreenUtils.getScreenHeight()
            val param = attributes.apply {
                //设置弹窗宽度为屏幕尺寸宽度
                width = ViewGroup.LayoutParams.MATCH_PARENT
                // The height is a fixed fraction of the screen height, truncated to an int. For
                // example, a 1000 px screen gives 926 px.
                height = (screenH * 0.9261083743842364).toInt()
                //设置弹窗显示位置(底部居中)
                gravity = Gravity.BOTTOM
            }
            attributes = param
            setWindowAnimations(R.style.BottomDialogAnimation)
        }
    }

    fun initView() {
        viewBinding.apply {
            // Any exception while parsing or binding is printed and swallowed, which leaves the
            // dialog partly filled.
            try {
                alarmJson?.also { json ->
                    val data: AlarmMsgData = Gson().fromJson(json, AlarmMsgData::class.java)
                    tvTitle.text =
                        "${AppUtils.getAlarmTypeName(data.alarmType)}“${data.fence?.name}”"
                    // The alarm type name gets the green colour, and the UTC alarm time follows it
                    // in the given pattern.
                    SpanUtils.with(tvDate).append("${AppUtils.getAlarmTypeName(data.alarmType)}").setForegroundColor(ColorUtils.getColor(R.color.color_67d84f))
                        .append(DateUtils.formatUtcDateTime("yyyy-MM-dd HH:mm:ss", data.alarmTime)).create()
                    viewModel.queryDevice(data.sceneType, data.deviceId)

                    // The Google map drops what is drawn or moved before it is ready: the fence is drawn (an area fence's
                    // outline loaded) and the camera moved once it reports ready.
                    viewMap.mapDelegate?.listenerManager?.setOnMapReadyListener {
                        // A fence of type 2 needs its outline loaded by adcode first. Any other
                        // type is drawn directly from the fence data.
                        if (2 != data.fence.type) viewMap.drawFenceByType(data.fence)
                        else data.fence.let { loadFenceArea(it) }
                        // The marker gets both the `latc`/`lonc` pair and the `lat`/`lon` pair.
                        viewMap.showAlarmMarker(LatLng(data.latc, data.lonc, data.lat, data.lon))
                        viewMap.setZoomLevel(17f)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun loadFenceArea(fence: FenceManager) {
        // The request runs asynchronously. Its callbacks come back after `initView` has returned.
        PosClient.getPosUrl().getAreaLatLngBean(fence.adcode)
            .enqueue(object : Callback<AreaLatLngBean?> {
                override fun onResponse(call: Call<AreaLatLngBean?>, response: Response<AreaLatLngBean?>) {
                    response.body()?.also {
                        // The list is cleared first so that a repeated response replaces the old
                        // polygons instead of adding to them.
                        fencePoints.clear()
                        (it.features[0] as AreaLatLngBean.FeaturesBean).geometry.coordinates.forEach { list ->
                            val points = mutableListOf<LatLng>()
                            // Only the first ring (`list[0]`) of each polygon is used. Each
                            // position is transformed as (`pos[0]`, `pos[1]`), and the result is
                            // stored in `LatLng` with index 1 first and index 0 second.
                            list[0].forEach { pos ->
                                CoordinateUtils.transform(pos[0], pos[1]).also { latlon ->
                                    points.add(LatLng(latlon[1], latlon[0]))
                                }
                            }
                            fencePoints.add(points)
                        }
                        // Only the first polygon is drawn, styled by the fence's `fenceType`.
                        viewBinding.viewMap.drawFence(fencePoints[0], fence.fenceType)
                    } ?: ToastUtils.showShort(R.string.common_load_error)
                }

                // A network failure shows the same load-error toast as an empty body.
                override fun onFailure(call: Call<AreaLatLngBean?>, t: Throwable) {
                    ToastUtils.showShort(R.string.common_load_error)
                }
            })
    }
}
