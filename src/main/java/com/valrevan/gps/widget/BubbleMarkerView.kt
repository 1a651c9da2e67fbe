/*
 * Builds a map bubble for a point of interest from the first device in its list: status text, name
 * or POI label, a background chosen by type, an offline overlay, a corner badge and the avatar.
 * All of it is set in the constructor, and when the device list is empty the view stays exactly as
 * it was inflated. The avatar loads asynchronously through Picasso, and the optional listener is
 * told once the load succeeds or fails, so a caller can wait for the final image before using the
 * view.
 */
package com.valrevan.gps.widget

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.bean.GroupResp
import com.valrevan.gps.constant.DeviceIcons
import com.valrevan.gps.constant.SceneTypes
import com.valrevan.gps.constant.StatusText
import com.valrevan.gps.databinding.ViewMarkerBubbleBinding
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

@SuppressLint("ViewConstructor")
class BubbleMarkerView @JvmOverloads constructor(context: Context, poiDevice: GroupResp.PoiToDeviceAndStatusVOListDTO, fallbackName: String?, listener: BubbleLoadListener?) : ConstraintLayout(context, null) {

    lateinit var binding: ViewMarkerBubbleBinding

    /**
     * Called once the avatar load ends, whether it succeeded or failed.
     */
    interface BubbleLoadListener {
        fun onLoaded(v: BubbleMarkerView)
    }

    init {
        val inflater = LayoutInflater.from(context)
        binding = ViewMarkerBubbleBinding.inflate(inflater, this, true)

        if (!CollectionUtils.isEmpty(poiDevice.deviceAndStatusVOS)) {
            // Only the first device drives the bubble; any other devices in the list are ignored.
            val device = poiDevice.deviceAndStatusVOS[0]
            if (device.listType == 0) {
                binding.ivCircle.visibility = View.GONE
            }
            // An SOS (helpStatus 1) overrides the motion status and is drawn in red; otherwise the
            // status text is used, or "-" when there is none.
            binding.tvStatus.text = if (device.carStatusVo?.helpStatus == 1) StringUtils.getString(R.string.common_sos) else StatusText.getStateText(poiDevice.carMotionStatus) ?: "-"
            binding.tvStatus.setTextColor(
                ColorUtils.getColor(if (device.carStatusVo?.helpStatus == 1) R.color.app_base_red else R.color.primary_text)
            )
            // Bluetooth scenes and hidden-state machines show no status line at all, not even an
            // SOS.
            if (SceneTypes.isBluetoothScene(device.sceneType) || SceneTypes.isHiddenStateMachine(device.machineType)) {
                binding.tvStatus.visibility = View.GONE
            }
            binding.tvName.setCompoundDrawablesWithIntrinsicBounds(
                ResourceUtils.getDrawable(if (device.carStatusVo?.helpStatus == 1) R.mipmap.icon_bubble_sos else 2131232029),
                null,
                null,
                null
            )
            // In SOS the name is blanked so only the SOS icon shows; otherwise the POI label is
            // used, then fallbackName, then an empty string.
            binding.tvName.text = if (device.carStatusVo?.helpStatus == 1) {
                ""
            } else {
                if (TextUtils.isEmpty(poiDevice.poi)) {
                    fallbackName ?: ""
                } else {
                    poiDevice.poi
                }
            }

            // 底背景
            binding.viewContent.setBackgroundResource(
                DeviceIcons.bubbleBackgrounds()
                    .get(poiDevice.type) ?: R.drawable.shape_bubble_driving
            )

            // 离线
            binding.ivAlpha.apply {
                // An empty activeTime always shows the gray marker, whatever online says;
                // otherwise the offline shade shows unless online is 1.
                if (TextUtils.isEmpty(device.activeTime)) {
                    setBackgroundResource(R.mipmap.icon_marker_gray)
                    visibility = View.VISIBLE
                } else {
                    if (device.carStatusVo?.online == 1) visibility = View.GONE
                    else {
                        visibility = View.VISIBLE
                        setBackgroundResource(R.drawable.shape_offline_bubble)
                    }
                }
            }

            // 底插标
            binding.ivIcon.background = ResourceUtils.getDrawable(
                when {
                    // SOS wins over the self badge, and the self badge wins over the children
                    // badge.
                    device.carStatusVo?.helpStatus == 1 -> R.mipmap.icon_sos_corner
                    device.isMySelf -> R.mipmap.icon_self_corner
                    else -> R.mipmap.icon_children_corner
                }
            )
            // Stores the device as the view's tag so it can be read back from the view.
            tag = device
            // 加载头像
            val defaultId = DeviceIcons.avatarIcons()[device.iconType] ?: R.drawable.icon_avatar0
            // The avatar is loaded into ivIcon, whose background holds the corner badge; the
            // default icon comes from iconType, with icon_avatar0 as the fallback.
            Picasso.with(context).load(device.imageURL).placeholder(defaultId).error(defaultId)
                .into(binding.ivIcon, object : Callback {
                    override fun onSuccess() {
                        listener?.onLoaded(this@BubbleMarkerView)
                    }

                    override fun onError() {
                        listener?.onLoaded(this@BubbleMarkerView)
                    }
                })
        }
    }
}
