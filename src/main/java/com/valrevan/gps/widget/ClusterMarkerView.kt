/*
 * Builds a map cluster marker in its constructor from one group of devices. It fills a status
 * line, a background chosen by group type, an SOS badge, a "more" badge and up to three device
 * avatars. Each avatar's image is loaded with a ClusterImageCallback, and the listener is also
 * called directly once setup ends. As a result, the listener can be told the same view is ready
 * more than once: once right away, and once more for each image callback that fires.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.bean.GroupResp
import com.valrevan.gps.constant.IconResources
import com.valrevan.gps.databinding.ViewMarkerClusterBinding
import com.valrevan.gps.util.loadDeviceImage

/**
 * @description: 聚合显示（最多显示3个）
 */
class ClusterMarkerView @JvmOverloads constructor(
    context: Context, poiDevice: GroupResp.PoiToDeviceAndStatusVOListDTO,
    selectedDeviceId: String?,
    callBack: ClusterLoadListener?
) : ConstraintLayout(context, null) {

    private lateinit var binding: ViewMarkerClusterBinding

    init {
        binding = ViewMarkerClusterBinding.inflate(LayoutInflater.from(context), this, true)
        val imgViewArray = arrayOf(binding.avatar1, binding.avatar2, binding.avatar3)
        // A null device list counts as empty, so all three avatar slots end up hidden and no
        // images are loaded.
        val devices = poiDevice.deviceAndStatusVOS?: listOf()
        val displayDevices = devices.take(3)

        // 状态文本
        binding.tvStatus.text = when (poiDevice.carMotionStatus) {
            // Status 1 and 2 pick different strings, both formatted with the poi value; any other
            // status leaves the text empty.
            1 -> StringUtils.getString(R.string.layout_distance_stop, poiDevice.poi)
            2 -> StringUtils.getString(R.string.device_tv_car_status_online, poiDevice.poi)
            else -> ""
        }
        // 背景图
        binding.viewContent.setBackgroundResource(IconResources.levelIcons[poiDevice.type]?: R.drawable.marker_cluster_normal)
        // sos
        binding.ivSos.visibility =
            if (devices.any { it.carStatusVo?.helpStatus == 1 }) VISIBLE else GONE
        // 更多
        binding.ivMore.visibility = if (devices.size > 3) VISIBLE else GONE
        // 设备
        for (i in 0..2) {
            // All three slots are visited even when fewer devices exist, so slots left over from a
            // previous state are hidden.
            val viewBinding = imgViewArray[i]
            // For example, with two devices, index 2 gives null and the third slot is set to GONE.
            val device = displayDevices.getOrNull(i)
            // 显示
            viewBinding.root.visibility = if (device != null) VISIBLE else GONE
            if (device != null) {
                // 背景
                val bgResId = when {
                    // The selected device's style wins over the SOS red ring, so a selected device
                    // in SOS shows no red.
                    selectedDeviceId != null && device.deviceId == selectedDeviceId -> R.drawable.bg_filled_circle_transparent
                    device.carStatusVo?.helpStatus == 1 -> R.drawable.bg_stroke_circle_red
                    else -> R.drawable.bg_stroke_circle
                }
                viewBinding.root.setBackgroundResource(bgResId)

                // 在线
                val isOnline = device.carStatusVo?.online == 1
                // An online value of 1 means online; null or any other value shows the gray dot
                // and the offline overlay.
                viewBinding.ivDot.setImageResource(if (isOnline) R.drawable.shape_circle_green else R.drawable.shape_circle_gray)
                viewBinding.ivAlpha.visibility = if (isOnline) GONE else VISIBLE

            }
        }
        // Indexes here match the slots above, because both come from the same list of at most
        // three devices.
        displayDevices.forEachIndexed { index, device ->
            val imageView = imgViewArray[index].ivIcon
            // 加载图片
            imageView.loadDeviceImage(device, ClusterImageCallback(callBack, this))
        }
        // This runs before the image loads are likely to finish, so the listener gets the view
        // with images possibly still pending.
        callBack?.onReady(this)
    }

    interface ClusterLoadListener {
        fun onReady(view: ClusterMarkerView)
    }

}
