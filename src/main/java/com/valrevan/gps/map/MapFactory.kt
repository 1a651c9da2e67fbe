/*
 * Picks the map implementation and the marker icon type from AccountManager.resolveMapType():
 * value 1 selects the Baidu classes, any other value the Google ones. Each call asks
 * resolveMapType again, so an icon and a map built at different times match only while that value
 * stays the same. Each createBitmapDescriptor overload wraps the SDK's own descriptor so map code
 * can pass the icon on without knowing which SDK is active.
 */
package com.valrevan.gps.map

import android.content.Context
import android.view.View
import androidx.annotation.DrawableRes
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.blankj.utilcode.util.ImageUtils
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.valrevan.gps.MyApplication
import com.google.android.gms.maps.model.BitmapDescriptorFactory as GoogleBitmapDescriptorFactory
import com.valrevan.gps.map.baidu.BMapWrapper
import com.valrevan.gps.map.baidu.BitmapDescriptorProvider
import com.valrevan.gps.map.base.IBitmapDescriptor
import com.valrevan.gps.map.google.BitmapDescriptorWrapper
import com.valrevan.gps.map.google.GMapWrapper
import com.valrevan.gps.util.AccountManager

class MapFactory {
    companion object {
        fun createMap(context: Context): MapController {
            if (AccountManager.resolveMapType() == 1) {
                return BMapWrapper(context)
            }
            return GMapWrapper(context)
        }

        /**
         * A marker icon for the map type in use: Baidu for type 1, Google otherwise.
         */
        fun createBitmapDescriptor(view: View): IBitmapDescriptor {
            if (AccountManager.resolveMapType() == 1) {
                return BitmapDescriptorProvider(BitmapDescriptorFactory.fromView(view))
            }
            // The Google branch first renders the view to a bitmap with ImageUtils, while the
            // Baidu SDK takes the view directly.
            return BitmapDescriptorWrapper(GoogleBitmapDescriptorFactory.fromBitmap(ImageUtils.view2Bitmap(view)))
        }

        fun createBitmapDescriptor(assetName: String): IBitmapDescriptor {
            if (AccountManager.resolveMapType() == 1) {
                return BitmapDescriptorProvider(BitmapDescriptorFactory.fromAsset(assetName))
            }
            return BitmapDescriptorWrapper(GoogleBitmapDescriptorFactory.fromAsset(assetName))
        }

        fun createBitmapDescriptor(@DrawableRes resId: Int): IBitmapDescriptor {
            if (AccountManager.resolveMapType() == 1) {
                return BitmapDescriptorProvider(BitmapDescriptorFactory.fromResource(resId))
            }
            return BitmapDescriptorWrapper(GoogleBitmapDescriptorFactory.fromResource(resId))
        }

        /**
         * Compares the Play services status with ConnectionResult.SUCCESS, so missing, outdated or
         * disabled services all give false.
         */
        fun hasGooglePlayServices(): Boolean {
            return GoogleApiAvailability.getInstance()
                    .isGooglePlayServicesAvailable(MyApplication.appContext()) == ConnectionResult.SUCCESS
        }
    }
}
