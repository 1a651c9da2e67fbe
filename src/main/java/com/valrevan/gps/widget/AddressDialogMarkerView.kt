/*
 * Builds a marker view that shows an address and, when alarm data is given, the device name, a
 * Bluetooth badge and the device avatar. The layout is inflated into the view itself in the
 * constructor, so all of its content is fixed when the view is created.
 */
package com.valrevan.gps.widget

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.valrevan.gps.R
import com.valrevan.gps.bean.AlarmMsgData
import com.valrevan.gps.constant.DeviceIcons
import com.valrevan.gps.constant.SceneTypes
import com.valrevan.gps.databinding.ViewMarkerAddressDialogBinding
import com.valrevan.gps.util.ViewUtils
import com.squareup.picasso.Picasso

@SuppressLint("ViewConstructor")
class AddressDialogMarkerView @JvmOverloads constructor(context: Context, address: String, data: AlarmMsgData?) : ConstraintLayout(context, null) {

    lateinit var binding: ViewMarkerAddressDialogBinding

    init {
        val inflater = LayoutInflater.from(context)
        binding = ViewMarkerAddressDialogBinding.inflate(inflater, this, true)
        binding.apply {
            tvLocation.text = address
            // With null data only the address is filled in, and the name, badge and avatar keep
            // their layout defaults.
            data?.apply {
                tvBlueName.text = machineName
                viewBlue.visibility = ViewUtils.visibleOrGone(SceneTypes.isBluetoothScene(sceneType))
                // Falls back to icon_avatar0 when iconType has no entry in the avatar map; the
                // chosen icon is both the placeholder and the error image.
                val icon = DeviceIcons.avatarIcons()[iconType] ?: R.drawable.icon_avatar0
                Picasso.with(context).load(avatar).placeholder(icon).error(icon).into(ivAvatar)
            }
        }
    }
}
