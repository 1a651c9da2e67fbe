/*
 * Panel showing a street-level panorama for a LatLng, using the Google view when
 * LocaleHelper.isNotChinese() is true and the Baidu view otherwise. Its buttons switch between the
 * R.dimen.dp_200 height and full height, posting street_event as true or false on XEventBus, or
 * hide the panel and call mStreetCallBack.onClose. A Baidu location callback also hides the panel.
 * pause, resume and destroy forward to the Google view only.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ObjectUtils
import com.valrevan.gps.R
import com.valrevan.gps.databinding.ViewStreetBinding
import com.valrevan.gps.eventbus.XEventBus
import com.valrevan.gps.map.base.LatLng
import com.valrevan.gps.util.LocaleHelper

class StreetView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs), View.OnClickListener {
    var mStreetCallBack: StreetCallBack? = null
    var binding = ViewStreetBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Last position sent to a panorama view; setPanorama skips a repeat of it.
     */
    private var currentLatLng: LatLng? = null

    init {
        binding.ivShutdown.setOnClickListener(this)
        binding.ivFullScreen.setOnClickListener(this)
        binding.ivBack.setOnClickListener(this)
    }

    fun reset() {

    }

    override fun onClick(v: View?) {
        // Any click other than close or back, which here means the full-screen button, falls to
        // the else branch.
        when (v?.id) {
            binding.ivShutdown.id -> {
                visibility = View.GONE
                mStreetCallBack?.onClose()
            }
            binding.ivBack.id -> {
                // The params are edited and then reassigned, because assigning layoutParams is
                // what makes the view lay out again at the new height.
                layoutParams.apply {
                    height = context.resources.getDimensionPixelSize(R.dimen.dp_200)
                }.let {
                    layoutParams = it
                }
                binding.ivFullScreen.visibility = View.VISIBLE
                binding.ivShutdown.visibility = View.VISIBLE
                binding.ivBack.visibility = View.GONE
                XEventBus.post("street_event", true)//半屏
            }
            else -> {
                layoutParams.apply {
                    height = ViewGroup.LayoutParams.MATCH_PARENT
                }.let {
                    layoutParams = it
                }
                binding.ivFullScreen.visibility = View.GONE
                binding.ivShutdown.visibility = View.GONE
                binding.ivBack.visibility = View.VISIBLE
                XEventBus.post("street_event", false) //全屏
            }
        }
    }

    fun setPanorama(latLng: LatLng?) {
        // While the panel is hidden nothing is sent and currentLatLng stays unchanged, so the same
        // position goes through once the panel is visible again.
        if (!ObjectUtils.equals(currentLatLng, latLng)&&visibility==View.VISIBLE) {//经纬度不同，并且视图可见更新，不可见或者经纬度没有变化禁止调用
            currentLatLng=latLng
            if (LocaleHelper.isNotChinese()) {
                binding.streetGoogle.setPanorama(latLng)
            } else {
                binding.streetGoogle.visibility = GONE
                // The Baidu view's callback closes the panel; hideWithCallback ignores the view it
                // receives.
                binding.streetBaidu.setLocation(latLng) { hideWithCallback(it) }
            }
        }
    }

    private fun hideWithCallback(view: View) {
        ThreadUtils.runOnUiThread {
            // This guard stops onClose from firing again when the panel is already hidden.
            if (visibility == GONE) return@runOnUiThread
            visibility = View.GONE
            mStreetCallBack?.onClose()
        }
    }

    /** Pauses the Google panorama page (a WebView) with its screen. */
    fun pause() = binding.streetGoogle.onPause()

    /**
     * Resumes the Google panorama page after pause.
     */
    fun resume() = binding.streetGoogle.onResume()

    /** Frees the Google panorama page; the view shows no panorama afterwards. */
    fun destroy() = binding.streetGoogle.destroy()

    interface StreetCallBack {
        fun onClose()
    }
}
