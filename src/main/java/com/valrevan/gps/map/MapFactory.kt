package com.valrevan.gps.map

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.valrevan.gps.MyApplication
import com.valrevan.gps.map.baidu.BMapWrapper
import com.valrevan.gps.map.google.GMapWrapper
import com.valrevan.gps.util.AccountManager

class MapFactory {
    companion object {
        fun createMap(context: Context): MapController {
            // Map type 1 selects Baidu; every other value falls back to Google Maps.
            if (AccountManager.resolveMapType() == 1) {
                return BMapWrapper(context)
            }
            return GMapWrapper(context)
        }

        /**
         * True only for SUCCESS. Any other Play services status, including one that needs an
         * update, returns false.
         */
        fun hasGooglePlayServices(): Boolean {
            return GoogleApiAvailability.getInstance()
                    .isGooglePlayServicesAvailable(MyApplication.appContext()) == ConnectionResult.SUCCESS
        }
    }
}
