/*
 * Hosts a Baidu `PanoramaView`, the binding root, to show street imagery for a `LatLng`. The
 * constructor configures the panorama and its listener once. `setLocation` stores a click listener
 * and starts loading. If loading fails, that stored listener serves as the failure signal: it is
 * called with a null view, a log line is written and a toast is shown. The other panorama
 * callbacks do nothing.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.apkfuns.logutils.LogUtils
import com.baidu.lbsapi.panoramaview.PanoramaView
import com.baidu.lbsapi.panoramaview.PanoramaViewListener
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.databinding.ViewStreetBaiduBinding
import com.valrevan.gps.map.base.LatLng
import com.valrevan.gps.util.AppHelper.showToast

class BaiduStreetView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    private lateinit var binding: ViewStreetBaiduBinding
    private var clickListener: View.OnClickListener? = null

    init {
        binding = ViewStreetBaiduBinding.inflate(LayoutInflater.from(context), this, true)
        initPanorama()
    }

    fun initPanorama() {
        binding.root.apply {
            // Shows topology links and requests middle image definition.
            setShowTopoLink(true)
            setPanoramaImageLevel(PanoramaView.ImageDefinition.ImageDefinitionMiddle)
            setPanoramaViewListener(object : PanoramaViewListener {
                override fun onLoadPanoramaBegin() {

                }

                override fun onLoadPanoramaEnd(s: String?) {
                }

                override fun onLoadPanoramaError(s: String?) {
                    LogUtils.d("onLoadPanoramaError: $s")
                    // Receives null instead of a view, so any listener passed to `setLocation`
                    // must accept a null argument.
                    clickListener?.onClick(null)
                    showToast(StringUtils.getString(R.string.no_street_view))
                }

                override fun onDescriptionLoadEnd(s: String?) {
                }

                override fun onMessage(p0: String?, p1: Int) {
                }

                override fun onCustomMarkerClick(s: String?) {
                }

                override fun onMoveStart() {
                }

                override fun onMoveEnd() {
                }
            })
        }
    }

    fun setLocation(latLng: LatLng?, clickListener: OnClickListener?) {
        this.clickListener = clickListener
        // With a null location the listener is still replaced, but nothing loads.
        latLng ?: return
        // The argument order is longitude, then latitude.
        binding.root.setPanorama(latLng.lon, latLng.lat, 2)
    }
}
