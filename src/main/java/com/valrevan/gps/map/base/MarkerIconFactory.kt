/*
 * Creates marker icons for the map type that AccountManager.resolveMapType() reports. Type 1 gets
 * Baidu bitmap descriptors. Any other type gets Google descriptors when Google Play services are
 * present, and null otherwise. createAlarmInfoIcon fills an inflated info layout and renders it
 * through createIconFromView. createRoadArrowIcons returns Baidu arrow textures for every type
 * except 2.
 */
package com.valrevan.gps.map.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ImageUtils
import com.google.android.gms.maps.model.BitmapDescriptorFactory as GoogleBitmapDescriptorFactory
import com.valrevan.gps.R
import com.valrevan.gps.map.MapFactory
import com.valrevan.gps.map.baidu.BitmapDescriptorProvider
import com.valrevan.gps.map.google.BitmapDescriptorWrapper
import com.valrevan.gps.persistence.AppStore
import com.valrevan.gps.util.AccountManager

object MarkerIconFactory {

    /**
     * For callers written against a factory instance.
     */
    val instance: MarkerIconFactory get() = this

    /**
     * Speed, time and address are set as given, so a null value shows an empty field.
     */
    fun createAlarmInfoIcon(ctx: Context, speed: String?, time: String?, address: String?, machineName : String?): MarkerIcon? {
        val infoView = LayoutInflater.from(ctx).inflate(R.layout.layout_alarm_info, null)
        // Falls back to the selected car id when StringUtils.isEmpty(machineName) is true.
        infoView.findViewById<TextView>(R.id.tvName).text = if (StringUtils.isEmpty(machineName)){
            AppStore.getSelectedCarId()
        }else{
            machineName
        }

        infoView.findViewById<TextView>(R.id.tvSpeed).text = speed
        infoView.findViewById<TextView>(R.id.tvTime).text = time
        infoView.findViewById<TextView>(R.id.tvAddress).text = address

        val ivPopBottom = infoView.findViewById<ImageView>(R.id.ivBottom)
        // For map type 2, the bottom image gets a bottom margin of half the bitmap's height; a
        // 96-pixel-high bitmap gives a 48-pixel margin. The cast needs ivBottom's parent to be a
        // ConstraintLayout.
        if (AccountManager.resolveMapType() == 2) {
            val height = ImageUtils.getBitmap(R.drawable.map_bg_gray_red_bottom_48dp).height
            val heightOffset = height / 2
            ivPopBottom.layoutParams = (ivPopBottom.layoutParams as ConstraintLayout.LayoutParams).apply { bottomMargin = heightOffset }
        }
        return createIconFromView(infoView)
    }

    /**
     * Returns null when the map type isn't 1 and Google Play services are missing, so callers must
     * handle a missing icon.
     */
    fun createIconFromResource(@DrawableRes res: Int): MarkerIcon? {
        return if (AccountManager.resolveMapType() == 1) {
            BitmapDescriptorProvider(BitmapDescriptorFactory.fromResource(res))
        } else if (MapFactory.hasGooglePlayServices()) {
            BitmapDescriptorWrapper(GoogleBitmapDescriptorFactory.fromResource(res))
        } else {
            null
        }
    }

    fun createIconFromView(view: View): MarkerIcon? {
        return when (AccountManager.resolveMapType()) {
            1 -> {
                BitmapDescriptorProvider(BitmapDescriptorFactory.fromView(view))
            }
            else -> {
                if (MapFactory.hasGooglePlayServices()) {
                    // The Google branch builds its descriptor from a bitmap rendered from the
                    // view, while the Baidu branch passes the view itself to fromView.
                    val bitmap = ImageUtils.view2Bitmap(view)
                    BitmapDescriptorWrapper(GoogleBitmapDescriptorFactory.fromBitmap(bitmap))
                } else {
                    null
                }
            }
        }
    }

    fun createRoadArrowIcons(): List<MarkerIcon>? {
        // Only type 2 returns null; every other type gets Baidu descriptors loaded from assets by
        // file name.
        if (AccountManager.resolveMapType() == 2) {
            return null
        }
        val ivGreenArrow = BitmapDescriptorFactory.fromAsset("icon_road_green_arrow.png")
        val ivYellowArrow = BitmapDescriptorFactory.fromAsset("icon_road_yellow_arrow.png")
        val ivRedArrow = BitmapDescriptorFactory.fromAsset("icon_road_red_arrow.png")
        // The order is fixed as green, yellow, red, so these are positions 0, 1 and 2 for any
        // texture index list.
        return arrayOf(
            BitmapDescriptorProvider(ivGreenArrow),
            BitmapDescriptorProvider(ivYellowArrow),
            BitmapDescriptorProvider(ivRedArrow)
        ).asList()
    }

}
