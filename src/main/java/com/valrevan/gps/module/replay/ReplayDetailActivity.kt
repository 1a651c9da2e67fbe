/*
 * onCreate asks the view model for the points, and the liveData observer passes a successful list
 * to showTrack, which draws the map and resets the bottom view. Playback runs as a Runnable that
 * reschedules itself on the main-thread Handler: step calls advance, which moves one point and
 * posts itself again after delay(), until the last point pauses it. histories and index are the
 * shared state. Apart from showTrack's reset, only moveTo changes index, and the paths that stop
 * or restart playback remove any pending step first.
 */
package com.valrevan.gps.module.replay

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import androidx.activity.viewModels
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseMapActivity
import com.valrevan.gps.bean.History
import com.valrevan.gps.databinding.ActivityReplayDetailBinding
import com.valrevan.gps.persistence.AppStore
import com.valrevan.gps.persistence.PreferenceStore
import com.valrevan.gps.util.AppHelper
import com.valrevan.gps.util.DateUtils
import com.valrevan.gps.widget.MapZoomView
import com.valrevan.gps.widget.ReplayDetailBottomView

/**
 * Plays back the track of the current device (AppStore.currentDevice) between two UTC times on the
 * map: the route with its start, end and stop markers, and a marker that walks the points at the
 * chosen speed while the bottom view shows time, mileage and speed.
 */
class ReplayDetailActivity : BaseMapActivity<ActivityReplayDetailBinding>(),
    ReplayDetailBottomView.PlaybackListener, MapZoomView.MapZoomListener {

    private val viewModel by viewModels<ReplayDetailViewModel>()
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Empty until the query answers, and each handler checks it before use.
     */
    private var histories: List<History> = emptyList()
    /**
     * Seconds, either from the extra or worked out in showTrack.
     */
    private var duration = 0L
    /**
     * The point the car marker shows, which is also the seek bar position.
     */
    private var index = 0
    /**
     * Set by onSpeedSelected and read by delay() on every step. The default 1 gives the 1 s pace.
     */
    private var speed = 1
    private var dragging = false
    /**
     * Keeping one instance lets removeCallbacks(step) cancel whatever was posted.
     */
    private val step = Runnable { advance() }

    companion object {
        private const val START = "parameter_key0"
        private const val END = "parameter_key1"
        private const val DURATION = "parameter_key2"

        /**
         * The times are UTC "yyyy-MM-dd HH:mm:ss"; a duration of 0 is worked out from the points.
         */
        fun start(context: Context, startTime: String?, endTime: String?, duration: Long = 0) {
            val intent = Intent(context, ReplayDetailActivity::class.java)
            intent.putExtra(START, startTime)
            intent.putExtra(END, endTime)
            intent.putExtra(DURATION, duration)
            context.startActivity(intent)
        }
    }

    override fun getMapContainer(): ViewGroup = viewBinding.viewMap

    override fun getSketchContainer(): ViewGroup? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        duration = intent.getLongExtra(DURATION, 0)
        with(viewBinding) {
            // Falls back to list type 2 when there is no current device.
            viewBottom.inflateBinding(AppStore.currentDevice?.listType ?: 2)
            viewBottom.setMapCallBack(this@ReplayDetailActivity)
            viewBottom.setPlayStatus(false)
            ivBack.setOnClickListener { finish() }
            btnSatellite.setOnClickListener {
                btnSatellite.isSelected = !btnSatellite.isSelected
                // Layer 2 is used for satellite and 1 for the normal map, both here and from the
                // setting view.
                setMapLayerType(if (btnSatellite.isSelected) 2 else 1)
            }
            viewSetting.setMapTypeListener { satellite -> setMapLayerType(if (satellite) 2 else 1) }
            viewZoom.setMapCallBack(this@ReplayDetailActivity)
        }
        viewModel.liveData.observe(this) { result ->
            hideProgress()
            // A failure shows the exception message, or the generic network text if there is none.
            result.onSuccess { showTrack(it) }
                .onFailure { AppHelper.showToast(it.message ?: getString(R.string.network_error)) }
        }
        showProgress()
        // Missing extras are sent as empty strings.
        viewModel.queryHistory(intent.getStringExtra(START) ?: "", intent.getStringExtra(END) ?: "")
    }

    private fun showTrack(list: List<History>) {
        histories = list
        // index is reset before the empty check, so an empty answer leaves playback and
        // onLocationClick with nothing to act on.
        index = 0
        if (list.isEmpty()) {
            AppHelper.showToast(getString(R.string.no_data))
            return
        }
        val first = list.first()
        val last = list.last()
        val points = ArrayList(list.map { it.latLng })
        createPolyline(points)
        createStartMarker(first.latLng, first)
        createEndMarker(last.latLng, last)
        // Only points with a positive stopTime get a stop marker.
        addStopMarkers(list.filter { it.stopTime > 0 })
        createDeviceMarker(AppStore.currentDevice?.machineType ?: 0, first.latLng)
        bounds(points, true)
        if (duration <= 0) {
            // For example, a first pointDt at 10:00:00 and a last at 10:45:30 differ by 2,730,000
            // ms, which gives 2730 s.
            duration = (DateUtils.parseUtcDateTimeMillis(last.pointDt) - DateUtils.parseUtcDateTimeMillis(first.pointDt)) / 1000
        }
        with(viewBinding.viewBottom) {
            bindReplayInfo(last.mileage, duration, first.pointDt, first, last)
            // The maximum is the last index, so seek bar progress maps one to one onto histories;
            // a single point gives a maximum of 0.
            setMax(list.size - 1)
            setProgress(0)
            updateEndInfo(first, last.mileage)
        }
    }

    /**
     * Moves the car to the point at position, as playback or the seek bar asks.
     */
    private fun moveTo(position: Int) {
        // An out-of-range position is ignored and index stays as it was.
        val history = histories.getOrNull(position) ?: return
        index = position
        updateCarMarkersPosition(history.latLng)
        viewBinding.viewBottom.updateEndInfo(history, histories.last().mileage)
    }

    private fun advance() {
        // On the last point the chain stops and pause also resets the play button.
        if (index >= histories.size - 1) {
            pause()
            return
        }
        moveTo(index + 1)
        // The seek bar follows the car; onProgressChanged2 acts only on drags.
        viewBinding.viewBottom.setProgress(index)
        handler.postDelayed(step, delay())
    }

    /**
     * The time each point stays on screen: 1 s at the standard speed, shorter for the faster
     * speeds (2, 4), 2 s for 0.5/s (-1) and 10 s for 0.1/s (-2).
     */
    private fun delay(): Long = when {
        // For example, speed 2 gives 500 ms and speed 4 gives 250 ms. A speed of 0 falls through
        // to 10 s, so there is no division by zero.
        speed > 0 -> 1000L / speed
        speed == -1 -> 2000L
        else -> 10000L
    }

    private fun pause() {
        handler.removeCallbacks(step)
        viewBinding.viewBottom.setPlayStatus(false)
    }

    override fun onPlayStatusChanged(isPlay: Boolean) {
        // Removing the pending step first keeps repeated play presses from stacking a second
        // chain.
        handler.removeCallbacks(step)
        if (!isPlay || histories.isEmpty()) return
        // The "skip animation" setting shows the end of the track at once.
        if (PreferenceStore.getInt("setting_animation_mode", 0) == 1) {
            // Skip mode jumps to the last point and pauses, which also flips the button back.
            moveTo(histories.size - 1)
            viewBinding.viewBottom.setProgress(index)
            pause()
            return
        }
        // Playing from the end starts over.
        if (index >= histories.size - 1) moveTo(0)
        // The first move comes after one delay, not at once.
        handler.postDelayed(step, delay())
    }

    override fun onLocationClick() {
        // Centres on the current point at zoom 16; nothing happens before points arrive.
        histories.getOrNull(index)?.let { setMapCenter(it.latLng, 16f) }
    }

    override fun onSpeedSelected(speed: Int) {
        this.speed = speed
    }

    override fun onDragStateChanged(isDrag: Boolean) {
        dragging = isDrag
        // When a drag ends, playback resumes only if the bottom view is still playing, and it
        // continues from the point the drag left.
        if (isDrag) handler.removeCallbacks(step)
        else if (viewBinding.viewBottom.isPlaying) handler.postDelayed(step, delay())
    }

    override fun onProgressChanged2(max: Int, progress: Int, isDrag: Boolean) {
        // Because of setMax, the dragged progress is a histories index.
        if (isDrag) moveTo(progress)
    }

    override fun onZoomIn() {
        zoomInAll()
    }

    override fun onTrackHistoryZoomOut() {
        zoomOutAll()
    }

    override fun onDestroy() {
        // Cancels the pending step so that none runs against destroyed views.
        handler.removeCallbacks(step)
        super.onDestroy()
    }
}
