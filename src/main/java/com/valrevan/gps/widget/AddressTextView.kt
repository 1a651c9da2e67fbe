package com.valrevan.gps.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.valrevan.gps.R
import com.valrevan.gps.map.base.LatLng
import com.valrevan.gps.network.java.PosClient
import com.valrevan.gps.persistence.AppStore

/**
 * A TextView that shows the address of a position, looked up through PosClient. A new lookup
 * cancels the one before, so a recycled row never shows an older answer.
 */
class AddressTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var request: PosClient.Cancelable? = null

    /**
     * Shows a loading text, then the full address, or "unknown position" when the lookup fails. The
     * listener, when given, hears the same answer.
     */
    @JvmOverloads
    fun loadAddress(lat: Double, lon: Double, latc: Double, lonc: Double, type: Int, listener: PosClient.OnGEOListener? = null) {
        lookUp(lat, lon, latc, lonc, type, "", false, listener)
    }

    /**
     * Without a bought service the address is not looked up and a hint takes its place.
     */
    fun showAddress(isBuy: Boolean, lat: Double, lon: Double, latc: Double, lonc: Double, type: Int) {
        if (isBuy) {
            loadAddress(lat, lon, latc, lonc, type)
        } else {
            request?.cancel()
            text = context.getString(R.string.to_pay_not_address)
        }
    }

    /**
     * The short address of a position; null shows nothing.
     */
    fun setSimpleAddress(latLng: LatLng?) {
        request?.cancel()
        text = ""
        latLng ?: return
        lookUp(latLng.lat, latLng.lon, latLng.latSource, latLng.lonSource, 115, "", true, null)
    }

    /**
     * The address of a position after a label, such as "终点：".
     */
    fun setLocation(latLng: LatLng, prefix: String) {
        lookUp(latLng.lat, latLng.lon, latLng.latSource, latLng.lonSource, 115, prefix, false, null)
    }

    private fun lookUp(
        lat: Double, lon: Double, latc: Double, lonc: Double, type: Int,
        prefix: String, short: Boolean, listener: PosClient.OnGEOListener?
    ) {
        request?.cancel()
        text = prefix + context.getString(R.string.loading)
        request = PosClient.geo(lat, lon, latc, lonc, AppStore.accountCarId, type, object : PosClient.OnGEOListener {
            override fun onSuccess(address: String?, reduceAddress: String?) {
                text = prefix + (if (short) reduceAddress else address)
                listener?.onSuccess(address, reduceAddress)
            }

            override fun onFail() {
                text = prefix + context.getString(R.string.unknown_position)
                listener?.onFail()
            }
        })
    }
}
