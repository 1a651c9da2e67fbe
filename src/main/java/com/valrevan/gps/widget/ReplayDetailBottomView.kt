/*
 * Renders the bottom panel of a track replay screen and turns its play button, seek bar and speed
 * picker into PlaybackListener callbacks. inflateBinding chooses one of two layouts and stores it
 * in an untyped binding field. Each layout-dependent method branches on that field's runtime type,
 * so a method whose target view is missing from the current layout does nothing. The host drives
 * the panel through setMax, setProgress, setPlayStatus, bindReplayInfo and updateEndInfo, while
 * user input flows back through onClick and the seek bar callbacks. A listener must be set with
 * setMapCallBack before the user touches anything, since those callbacks call it unconditionally.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.bean.History
import com.valrevan.gps.constant.SceneTypes
import com.valrevan.gps.databinding.PopSpeedBinding
import com.valrevan.gps.databinding.ViewBottomReplayDeviceBinding
import com.valrevan.gps.databinding.ViewBottomReplayPhoneBinding
import com.valrevan.gps.persistence.AppStore
import com.valrevan.gps.util.AnalyticsEvents
import com.valrevan.gps.util.AppHelper
import com.valrevan.gps.util.DateUtils
import com.valrevan.gps.util.FormatUtils
import com.valrevan.gps.util.booleanToVisibility
import com.umeng.analytics.MobclickAgent

/**
 * Acts as its own click and seek bar listener, so onClick tells apart the play icon, the speed
 * label and the popup options by view id.
 */
class ReplayDetailBottomView : ConstraintLayout, View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    /**
     * lateinit: a click or user seek that reaches this before setMapCallBack throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var listener: PlaybackListener
    private var rootView: View? = null
    /**
     * Holds either a ViewBottomReplayPhoneBinding or a ViewBottomReplayDeviceBinding; the when
     * blocks below test which one it is and cast.
     */
    private var binding: Any? = null
    //播放状态
    var isPlaying: Boolean = false
    /**
     * True only between onStartTrackingTouch and onStopTrackingTouch, and sent with each user
     * progress change so the listener knows whether a touch is still in progress.
     */
    private var isDragging: Boolean = false
    /**
     * Rebuilt on every showSpeedPopup and kept so that choosing a speed can dismiss it.
     */
    var speedPopup: CustomPopWindow? = null

    /**
     * Indexed by onClick: tv_speed01 uses 0, tv_speed05 uses 1, tv_speed1 uses 2, tv_speed2 uses 3
     * and tv_speed4 uses 4.
     */
    private val speeds = listOf(
        StringUtils.getString(R.string.slow),
        StringUtils.getString(R.string.slow_playback),
        StringUtils.getString(R.string.standard_speed),
        StringUtils.getString(R.string.fast_forward),
        StringUtils.getString(R.string.fastest)
    )
    /**
     * Option to pre-check the next time the popup opens; it outlives each popup and survives
     * re-inflation unless inflateBinding resets it.
     */
    var checkedSpeedViewId = R.id.tv_speed1


    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        // Starts on the device layout, because any listType other than 0 or 1 selects it; calling
        // inflateBinding again with 0 or 1 switches to the phone layout.
        inflateBinding(2)
    }

    private fun onLocationClick(view: View) {
        listener.onLocationClick()
    }

    private fun setSpeedModeText(timeSpeed: String) {
        when (binding) {
            is ViewBottomReplayPhoneBinding -> (binding as ViewBottomReplayPhoneBinding).tvSpeedMode.text =
                timeSpeed

            is ViewBottomReplayDeviceBinding -> (binding as ViewBottomReplayDeviceBinding).tvSpeedMode.text =
                timeSpeed
        }
    }

    /**
     * Rebuilds the content from scratch by inflating a new detached binding, wiring its play icon,
     * seek bar and speed label to this view, then swapping it in. The phone branch resets the
     * label and checked option to standard. The device branch resets them to speeds[1] and
     * tv_speed05 only in a special scene; otherwise the label comes from the layout and
     * checkedSpeedViewId keeps its previous value.
     */
    fun inflateBinding(listType: Int) {
        if (listType == 0 || listType == 1) {
            // Inflated without a parent so the root can be added below with an explicit
            // MATCH_PARENT width and WRAP_CONTENT height.
            this.binding = ViewBottomReplayPhoneBinding.inflate(LayoutInflater.from(context), null, false)
            (this.binding as ViewBottomReplayPhoneBinding).ivPlay.setOnClickListener(this)
            (this.binding as ViewBottomReplayPhoneBinding).sbReplay.setOnSeekBarChangeListener(
                this
            )
            (this.binding as ViewBottomReplayPhoneBinding).tvSpeedMode.setOnClickListener(this)
            (this.binding as ViewBottomReplayPhoneBinding).tvName.text =
                AppStore.selectedCarId
            setSpeedModeText(speeds[2])
            checkedSpeedViewId = R.id.tv_speed1
            rootView = (this.binding as ViewBottomReplayPhoneBinding).root
        } else {
            this.binding = ViewBottomReplayDeviceBinding.inflate(LayoutInflater.from(context), null, false)
            (this.binding as ViewBottomReplayDeviceBinding).ivPlay.setOnClickListener(this)
            (this.binding as ViewBottomReplayDeviceBinding).sbReplay.setOnSeekBarChangeListener(
                this
            )
            (this.binding as ViewBottomReplayDeviceBinding).tvSpeedMode.setOnClickListener(this)
            (this.binding as ViewBottomReplayDeviceBinding).tvName.text =
                AppStore.selectedCarId
            //特殊场景默认0.5/s
            if ((SceneTypes.isSpecialScene(AppStore.currentDevice?.sceneType))) {
                setSpeedModeText(speeds[1])
                checkedSpeedViewId = R.id.tv_speed05
            }
            // The address line starts as the orientation text with an empty argument, followed by
            // a view-on-map span in the main colour whose click calls listener.onLocationClick;
            // setAddress later replaces the whole text with plain text.
            SpanUtils.with((this.binding as ViewBottomReplayDeviceBinding).tvAddress)
                .append(
                    StringUtils.getString(
                        R.string.orientation_by_address, ""
                    )
                )
                .append(StringUtils.getString(R.string.view_on_map))
                .setForegroundColor(ColorUtils.getColor(R.color.main))
                .setClickSpan(
                    ColorUtils.getColor(R.color.main), true
                ) { view: View -> this.onLocationClick(view) }
                .create()
            (this.binding as ViewBottomReplayDeviceBinding).tvTime.text =
                StringUtils.getString(
                    R.string.device_time,
                    "-"
                )
            rootView = (this.binding as ViewBottomReplayDeviceBinding).root
        }
        // Drops the previous layout so that repeated calls never leave two panels stacked.
        this.removeAllViews()
        rootView?.let { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)) }
    }

    /**
     * 模拟点击播放按钮
     */
    fun performPlayClick() { //相当于点击播放按钮
        // Goes through onClick, so unlike setPlayStatus this also notifies the listener and logs
        // the analytics events.
        when (binding) {
            is ViewBottomReplayPhoneBinding -> {
                (binding as ViewBottomReplayPhoneBinding).ivPlay.performClick()
            }

            is ViewBottomReplayDeviceBinding -> {
                (binding as ViewBottomReplayDeviceBinding).ivPlay.performClick()
            }
        }
    }

    /**
     * 绑定轨迹基本信息
     */
    fun bindReplayInfo(totalMileage: Double, duration: Long, pointDt: String?, start: History, end: History) {
        // Only the phone layout gets the full summary. Mileage is divided by 1000 to give km, and
        // average speed is mileage / duration * 3.6, the factor that turns metres per second into
        // km/h: 12000 and 1800 give 12.0km and 24.0km/h. The device layout only shows pointDt as
        // its device time.
        when (binding) {
            is ViewBottomReplayPhoneBinding -> {
                (binding as ViewBottomReplayPhoneBinding).tvMileage.text = StringUtils.format(
                    "%skm",
                    FormatUtils.formatOneDecimal(totalMileage / 1000.0)
                )
                (binding as ViewBottomReplayPhoneBinding).tvDuration.text = StringUtils.format(
                    "%s",
                    AppHelper.formatDuration(duration)
                )
                (binding as ViewBottomReplayPhoneBinding).tvSpeed.text = StringUtils.format(
                    "%skm/h",
                    FormatUtils.formatOneDecimal(totalMileage / (duration * 1.0) * 3.6)
                )
                (binding as ViewBottomReplayPhoneBinding).tvTime.text = DateUtils.convertUtcDateTimeToLocal(pointDt)
                (binding as ViewBottomReplayPhoneBinding).tvStart.loadAddress(start.latc, start.lonc, start.lat, start.lon, 105)
                (binding as ViewBottomReplayPhoneBinding).tvEnd.loadAddress(end.latc, end.lonc, end.lat, end.lon, 105)
                (binding as ViewBottomReplayPhoneBinding).tvStartDate.text = DateUtils.formatUtcDateTime("HH:mm", start.pointDt)
                (binding as ViewBottomReplayPhoneBinding).tvEndDate.text = DateUtils.formatUtcDateTime("HH:mm", end.pointDt)
            }

            is ViewBottomReplayDeviceBinding -> {
                (binding as ViewBottomReplayDeviceBinding).tvTime.text = StringUtils.getString(
                    R.string.device_time,
                    DateUtils.convertUtcDateTimeToLocal(pointDt)
                )
            }
        }
    }

    /**
     * 更新结束信息
     */
    fun updateEndInfo(endHistory: History, totalMileage: Double) {
        // Both layouts show the point's local time, and the phone layout also makes tvAddress
        // visible with the point's location and the replay_end label. In the device layout outside
        // a special scene, the mileage line shows the point's mileage over the total, both divided
        // by 1000, with the first part in the main colour at 18dp. For example, 3500 and 12000
        // become 3.5 and 12 before formatDecimal.
        when (binding) {
            is ViewBottomReplayPhoneBinding -> {
                (binding as ViewBottomReplayPhoneBinding).tvTime.text = DateUtils.convertUtcDateTimeToLocal(endHistory.pointDt)
                (binding as ViewBottomReplayPhoneBinding).tvAddress.visibility = View.VISIBLE
                (binding as ViewBottomReplayPhoneBinding).tvAddress.setLocation(endHistory.latLng, StringUtils.getString(R.string.replay_end))
            }

            is ViewBottomReplayDeviceBinding -> {
                if (!(SceneTypes.isSpecialScene(AppStore.currentDevice?.sceneType))) {
                    SpanUtils.with((binding as ViewBottomReplayDeviceBinding).tvMileage)
                        .append(FormatUtils.formatDecimal(endHistory.mileage / 1000f))
                        .setForegroundColor(ColorUtils.getColor(R.color.main))
                        .setFontSize(18, true)
                        .append("/${FormatUtils.formatDecimal(totalMileage / 1000f)} km")
                        .create()

                    (binding as ViewBottomReplayDeviceBinding).tvSpeed.text = StringUtils.getString(
                        R.string.detail_speed,
                        endHistory.speed
                    )
                }
                (binding as ViewBottomReplayDeviceBinding).tvTime.text = StringUtils.getString(
                    R.string.device_time,
                    DateUtils.convertUtcDateTimeToLocal(endHistory.pointDt)
                )
            }
        }
    }

    /**
     * Inflates a new popup on every call, pre-checks checkedSpeedViewId and shows it 15dp left of
     * and 210dp above its drop-down position on the anchor. In a special scene tv_speed01 is
     * forced visible and tv_speed4 is hidden; otherwise their visibility is whatever the layout
     * declares.
     */
    fun showSpeedPopup(v: View) {
        val popBinding = PopSpeedBinding.inflate(LayoutInflater.from(context))
        popBinding.tvSpeed01.setOnClickListener(this)
        popBinding.tvSpeed05.setOnClickListener(this)
        popBinding.tvSpeed1.setOnClickListener(this)
        popBinding.tvSpeed2.setOnClickListener(this)
        popBinding.tvSpeed4.setOnClickListener(this)
        popBinding.root.check(checkedSpeedViewId)

        //特殊场景处理
        if ((SceneTypes.isSpecialScene(AppStore.currentDevice?.sceneType))) {
            popBinding.tvSpeed01.visibility = View.VISIBLE
            popBinding.tvSpeed4.visibility = View.GONE
        }

        speedPopup =
            CustomPopWindow.PopupWindowBuilder(context).setView(popBinding.root).create()
        speedPopup?.showAsDropDown(
            v,
            -SizeUtils.dp2px(15f),
            -SizeUtils.dp2px(210f)
        )
    }

    /**
     * One handler serves the play icon, the speed label and the popup options; the phone layout
     * names the play icon and the speed label ivPlay and tvSpeedMode, the device layout iv_play
     * and tv_speed_mode.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_play, R.id.ivPlay -> {
                // Flips the state first and then reports it, so the listener receives the state
                // the icon now shows.
                setPlayStatus(!isPlaying)
                listener.onPlayStatusChanged(isPlaying)
                // Both analytics names use the personal variant only for a device with listType 0;
                // a null device falls to the family variant.
                MobclickAgent.onEvent(
                    context, if (AppStore.currentDevice != null && AppStore.currentDevice?.listType == 0) "Track_Playback_Play_Icon_Click"
                    else "Track_Playback_Family_Play_Icon_Click"
                )

                AnalyticsEvents.track(
                    if (AppStore.currentDevice != null && AppStore.currentDevice?.listType == 0) "Me_TrackPlaybackPlayIcon_Click"
                    else "Family_TrackPlaybackPlayIcon_Click"
                )
            }

            R.id.tv_speed_mode, R.id.tvSpeedMode -> {
                showSpeedPopup(v)
            }

            // Each option sends its code to onSpeedSelected, closes the popup, shows the matching
            // speeds label and remembers its id for the next popup. The codes are 4, 2, 1, -1 and
            // -2 for tv_speed4 down to tv_speed01, with labels speeds[4] down to speeds[0].
            R.id.tv_speed4 -> { //最快
                listener.onSpeedSelected(4)
                speedPopup?.dismiss()
                setSpeedModeText(speeds[4])
                checkedSpeedViewId = R.id.tv_speed4
            }

            R.id.tv_speed2 -> { //快进
                listener.onSpeedSelected(2)
                speedPopup?.dismiss()
                setSpeedModeText(speeds[3])
                checkedSpeedViewId = R.id.tv_speed2
            }

            R.id.tv_speed1 -> { //标准
                listener.onSpeedSelected(1)
                speedPopup?.dismiss()
                setSpeedModeText(speeds[2])
                checkedSpeedViewId = R.id.tv_speed1
            }

            R.id.tv_speed05 -> { //慢速
                listener.onSpeedSelected(-1)
                speedPopup?.dismiss()
                setSpeedModeText(speeds[1])
                checkedSpeedViewId = R.id.tv_speed05
            }

            R.id.tv_speed01 -> { //0.1/s
                listener.onSpeedSelected(-2)
                speedPopup?.dismiss()
                setSpeedModeText(speeds[0])
                checkedSpeedViewId = R.id.tv_speed01
            }
        }
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Only user changes are forwarded; setProgress from the host reports fromUser false, so
        // replay updates do not echo back to the listener.
        if (fromUser) {
            // A null seek bar reports a max of 0.
            listener.onProgressChanged2(seekBar?.max ?: 0, progress, isDragging)
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        isDragging = true
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        isDragging = false
        // This class reports only the end of a touch here; the listener sees its start only as
        // isDrag true in onProgressChanged2.
        listener.onDragStateChanged(isDragging)
    }

    /**
     * Only the device layout has a plain address line; on the phone layout this call does nothing.
     */
    fun setAddress(address: String) {
        when (binding) {
            is ViewBottomReplayDeviceBinding -> {
                (binding as ViewBottomReplayDeviceBinding).tvAddress.text = address
            }
        }
    }

    fun setMapCallBack(listener: PlaybackListener) {
        this.listener = listener
    }

    fun setMax(max: Int) {
        when (binding) {
            is ViewBottomReplayPhoneBinding -> {
                (binding as ViewBottomReplayPhoneBinding).sbReplay.max = max
            }

            is ViewBottomReplayDeviceBinding -> {
                (binding as ViewBottomReplayDeviceBinding).sbReplay.max = max
            }
        }
    }

    /**
     * Only the device layout's btnPlay is shown or hidden; on the phone layout this call does
     * nothing.
     */
    fun setPlayEnable(enable: Boolean) {
        when (binding) {
            is ViewBottomReplayDeviceBinding -> {
                (binding as ViewBottomReplayDeviceBinding).btnPlay.visibility = enable.booleanToVisibility()
            }
        }
    }

    /**
     * Updates the flag and the icon without calling the listener, so the host can sync the button
     * to a playback it already controls.
     */
    fun setPlayStatus(isPlay: Boolean) {
        isPlaying = isPlay
        when (binding) {
            is ViewBottomReplayPhoneBinding -> {
                (binding as ViewBottomReplayPhoneBinding).ivPlay.setImageResource(
                    if (isPlay) {
                        R.drawable.btn_map_playback_pause
                    } else {
                        R.drawable.btn_map_playback_play
                    }
                )
            }

            is ViewBottomReplayDeviceBinding -> {
                (binding as ViewBottomReplayDeviceBinding).ivPlay.setImageResource(
                    if (isPlay) {
                        R.drawable.btn_map_playback_pause
                    } else {
                        R.drawable.btn_map_playback_play
                    }
                )
            }
        }
    }

    fun setProgress(progress: Int) {
        when (binding) {
            is ViewBottomReplayPhoneBinding -> {
                (binding as ViewBottomReplayPhoneBinding).sbReplay.progress = progress
            }

            is ViewBottomReplayDeviceBinding -> {
                (binding as ViewBottomReplayDeviceBinding).sbReplay.progress = progress
            }
        }
    }

    /**
     * Callbacks from the panel to the host. onProgressChanged2 receives the seek bar max together
     * with the progress, and onSpeedSelected receives the codes listed below.
     */
    interface PlaybackListener {
        fun onPlayStatusChanged(isPlay: Boolean)
        fun onLocationClick()
        /**
         * -2: 0.1/s
         * -1: 0.5/s
         * 1 正常的，
         * 2 快进
         * 4 最快
         */
        fun onSpeedSelected(speed: Int)
        fun onDragStateChanged(isDrag: Boolean)
        fun onProgressChanged2(max: Int, progress: Int, isDrag: Boolean)
    }
}
