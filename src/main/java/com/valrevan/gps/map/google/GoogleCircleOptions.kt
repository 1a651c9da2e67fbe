/*
 * Gathers fill, stroke, center and radius into one Google CircleOptions. GMapWrapper.addCircle
 * casts provide()'s result back to that type and hands it to the map. Each setter changes the same
 * instance, so calling a setter again replaces the earlier value.
 */
package com.valrevan.gps.map.google

import androidx.annotation.ColorInt
import androidx.annotation.Px
import com.google.android.gms.maps.model.CircleOptions
import com.valrevan.gps.map.base.LatLng
import com.valrevan.gps.map.overlay.options.CircleOptions2
import com.google.android.gms.maps.model.LatLng as GoogleLatLng

/**
 * @Description 谷歌绘制配置对象，[provide]会返回[GoogleMap.addCircle]所需的[CircleOptions]对象.
 */
class GoogleCircleOptions : CircleOptions2 {
    private val circleOptions = CircleOptions()

    override fun fillColor(@ColorInt color: Int) {
        circleOptions.fillColor(color)
    }

    /**
     * The pixel width arrives as an Int and is passed as the Float the SDK expects.
     */
    override fun stroke(@Px width: Int, @ColorInt color: Int) {
        circleOptions.strokeWidth(width.toFloat())
        circleOptions.strokeColor(color)
    }

    override fun center(latLng: LatLng) {
        circleOptions.center(GoogleLatLng(latLng.latitude, latLng.longitude))
    }

    /**
     * The radius is in meters, converted to Double.
     */
    override fun radius(radius: Int) {
        circleOptions.radius(radius.toDouble())
    }

    /**
     * @return 输出[GoogleMap.addCircle]所需的[CircleOptions]对象.
     */
    override fun provide(): Any {
        return circleOptions
    }
}
