/*
 * Draws one device as an avatar with an online status, pushed sideways out of its own frame toward
 * the left or right, and reports the device and its position when tapped. bindDevice can be called
 * again to refresh the view. It reloads the image only when the image URL or machine type changes,
 * and the click handler always reads the latest bound values.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.FrameLayout

import androidx.core.view.isVisible

import com.valrevan.gps.R
import com.valrevan.gps.bean.Device
import com.valrevan.gps.databinding.ViewMapBoundaryMemberBinding
import com.valrevan.gps.map.base.LatLng
import com.valrevan.gps.util.loadDeviceImage

import kotlin.math.abs

class MapBoundaryMemberView(
    context: Context,
    device: Device,
    val isLeft: Boolean,
    onClick: (Device, LatLng?) -> Unit
) : FrameLayout(context) {
    private val viewBinding = ViewMapBoundaryMemberBinding
        .inflate(LayoutInflater.from(context), this, true)

    private var device: Device = device
    private var latLng: LatLng? = device.carStatusVo?.latLng
    /**
     * This is half of 24dp plus 34dp, so 29dp above or below the view's vertical center.
     */
    private val verticalSlop = (resources.getDimension(R.dimen.dp_24) +
            resources.getDimension(R.dimen.dp_34)) / 2f
    private var lastImageKey: Pair<String?, Int?>? = null
    var clusterId: Int? = null

    init {
        // This lets the avatar, shifted 35dp sideways, draw outside the frame.
        clipChildren = false
        clipToPadding = false
        viewBinding.avatarContainer.translationX =
            context.resources.getDimension(R.dimen.dp_35) * if (isLeft) -1 else 1
        bindDevice(device, latLng)
        // The device is qualified so the click reads the field that bindDevice updates, not the
        // constructor argument.
        setOnClickListener { onClick(this@MapBoundaryMemberView.device, latLng) }
    }

    fun bindDevice(device: Device, latLng: LatLng?) {
        this.device = device
        // If no position is given, the device's own status position is used.
        this.latLng = latLng ?: device.carStatusVo?.latLng
        // Reload the avatar only when its image or machine type changed
        val imageKey = device.imageURL to device.machineType
        if (lastImageKey != imageKey) {
            lastImageKey = imageKey
            viewBinding.ivAvatar.loadDeviceImage(device)
        }
        // A missing status counts as offline.
        val isOnline = device.carStatusVo?.online == 1
        viewBinding.viewOnlineStatus.isSelected = isOnline
        viewBinding.viewAvatarOffline.isVisible = !isOnline
    }

    // Ignore touches that start outside the avatar's vertical band
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Returning false on the down event means this view receives none of that gesture, so the
        // touch can go to other views.
        if (event.actionMasked == MotionEvent.ACTION_DOWN &&
            abs(event.y - height / 2f) > verticalSlop
        ) return false
        return super.dispatchTouchEvent(event)
    }
}
