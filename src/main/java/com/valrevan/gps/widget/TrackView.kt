/*
 * A card that shows either a track layout or a weekly mileage chart for one device, and opens the
 * replay screen when its root is tapped. setDeviceInfo picks the layout from machineType and
 * resizes the card. setWeekMileage fills seven day bars from the mileage strings. onClick hands
 * the last stored DeviceInfo to ActivityManager.startReplayActivity, so setDeviceInfo should run
 * before a tap for the replay to get the current device.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.valrevan.gps.R
import com.valrevan.gps.bean.DeviceInfo
import com.valrevan.gps.bean.Mileages
import com.valrevan.gps.databinding.ViewTrackBinding
import com.valrevan.gps.util.ActivityManager
import com.valrevan.gps.util.findActivity

class TrackView : ConstraintLayout, View.OnClickListener {

    private val viewBinding = ViewTrackBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * Used only for the replay screen on tap. It stays null until setDeviceInfo receives a value,
     * and a later null call clears it again.
     */
    private var deviceInfo: DeviceInfo? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, set: AttributeSet?) : super(context, set) {
        viewBinding.root.setOnClickListener(this)
    }

    /**
     * A null argument clears the stored device but leaves sizes and visibilities as they were. The
     * method edits the existing layout params, so the view needs them (as when it is inflated
     * inside a parent) before the call.
     */
    fun setDeviceInfo(deviceInfo: DeviceInfo?) {
        this.deviceInfo = deviceInfo

        deviceInfo?.run {
            // Machine type 133 gets the full-width track layout at dp_98 high; every other type
            // gets the weekly chart at dp_157 high.
            if (machineType == 133) {
                layoutParams.run {
                    width = ConstraintLayout.LayoutParams.MATCH_PARENT
                    height = resources.getDimensionPixelSize(R.dimen.dp_98)
                    // Assigning the edited params back makes the view request a new layout;
                    // changing the fields alone would not.
                    this@TrackView.layoutParams = this
                }
                viewBinding.viewTrack.visibility = VISIBLE
                viewBinding.viewWeekly.visibility = GONE
            } else {
                layoutParams.run {
                    // MATCH_CONSTRAINT lets the parent ConstraintLayout size the width from this
                    // view's constraints instead of filling the parent.
                    width = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
                    height = resources.getDimensionPixelSize(R.dimen.dp_157)
                    this@TrackView.layoutParams = this
                }
                viewBinding.viewTrack.visibility = GONE
                viewBinding.viewWeekly.visibility = VISIBLE
                // The lock overlay is set only in this branch; in the type-133 branch it keeps
                // whatever visibility it had before.
                viewBinding.viewLock.visibility =
                    if (ActivityManager.isAvailable(deviceInfo)) GONE else VISIBLE
            }
        }
    }

    /**
     * An empty list leaves every bar unchanged. Entries 0 to 6 map to Monday through Sunday, and
     * later entries are ignored. Days past the end of a shorter list keep their previous values.
     */
    fun setWeekMileage(mileages: Mileages) {
        if (mileages.mileage.isEmpty()) return
        // Each string must parse as an integer or toInt throws. Integer division by 1000 drops the
        // remainder: "2500" gives 2 and "999" gives 0. Zero and negative results all count as no
        // mileage.
        mileages.mileage.forEachIndexed { index, s ->
            val mile = s.toInt() / 1000
            when (index) {
                0 -> {
                    // A day above zero shows its number, the selected background and a dp_53 bar.
                    // Otherwise it gets an empty label, the normal background and a dp_8 bar. Bars
                    // take only these two heights and are not scaled by the value.
                    viewBinding.tvMon.text = if (mile > 0) mile.toString() else ""
                    viewBinding.progressMon.setBackgroundResource(
                        if (mile <= 0) R.drawable.shape_btn_week_normal else
                            R.drawable.shape_btn_week_selected
                    )
                    viewBinding.progressMon.layoutParams.run {
                        height = context.resources.getDimensionPixelSize(
                            if (mile <= 0) R.dimen.dp_8 else
                                R.dimen.dp_53
                        )
                        viewBinding.progressMon.layoutParams = this
                    }
                }
                1 -> {
                    viewBinding.tvTue.text = if (mile > 0) mile.toString() else ""
                    viewBinding.progressTue.setBackgroundResource(
                        if (mile <= 0) R.drawable.shape_btn_week_normal else
                            R.drawable.shape_btn_week_selected
                    )
                    viewBinding.progressTue.layoutParams.run {
                        height = context.resources.getDimensionPixelSize(
                            if (mile <= 0) R.dimen.dp_8 else
                                R.dimen.dp_53
                        )
                        viewBinding.progressTue.layoutParams = this
                    }
                }
                2 -> {
                    viewBinding.tvWed.text = if (mile > 0) mile.toString() else ""
                    viewBinding.progressWed.setBackgroundResource(
                        if (mile <= 0) R.drawable.shape_btn_week_normal else
                            R.drawable.shape_btn_week_selected
                    )
                    viewBinding.progressWed.layoutParams.run {
                        height = context.resources.getDimensionPixelSize(
                            if (mile <= 0) R.dimen.dp_8 else
                                R.dimen.dp_53
                        )
                        viewBinding.progressWed.layoutParams = this
                    }
                }
                3 -> {
                    viewBinding.tvThu.text = if (mile > 0) mile.toString() else ""
                    viewBinding.progressThu.setBackgroundResource(
                        if (mile <= 0) R.drawable.shape_btn_week_normal else
                            R.drawable.shape_btn_week_selected
                    )
                    viewBinding.progressThu.layoutParams.run {
                        height = context.resources.getDimensionPixelSize(
                            if (mile <= 0) R.dimen.dp_8 else
                                R.dimen.dp_53
                        )
                        viewBinding.progressThu.layoutParams = this
                    }
                }
                4 -> {
                    viewBinding.tvFri.text = if (mile > 0) mile.toString() else ""
                    viewBinding.progressFri.setBackgroundResource(
                        if (mile <= 0) R.drawable.shape_btn_week_normal else
                            R.drawable.shape_btn_week_selected
                    )
                    viewBinding.progressFri.layoutParams.run {
                        height = context.resources.getDimensionPixelSize(
                            if (mile <= 0) R.dimen.dp_8 else
                                R.dimen.dp_53
                        )
                        viewBinding.progressFri.layoutParams = this
                    }
                }
                5 -> {
                    viewBinding.tvSat.text = if (mile > 0) mile.toString() else ""
                    viewBinding.progressSat.setBackgroundResource(
                        if (mile <= 0) R.drawable.shape_btn_week_normal else
                            R.drawable.shape_btn_week_selected
                    )
                    viewBinding.progressSat.layoutParams.run {
                        height = context.resources.getDimensionPixelSize(
                            if (mile <= 0) R.dimen.dp_8 else
                                R.dimen.dp_53
                        )
                        viewBinding.progressSat.layoutParams = this
                    }
                }
                6 -> {
                    viewBinding.tvSun.text = if (mile > 0) mile.toString() else ""
                    viewBinding.progressSun.setBackgroundResource(
                        if (mile <= 0) R.drawable.shape_btn_week_normal else
                            R.drawable.shape_btn_week_selected
                    )
                    viewBinding.progressSun.layoutParams.run {
                        height = context.resources.getDimensionPixelSize(
                            if (mile <= 0) R.dimen.dp_8 else
                                R.dimen.dp_53
                        )
                        viewBinding.progressSun.layoutParams = this
                    }
                }
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            viewBinding.root.id -> {
                // Passes deviceInfo as stored, which is null if setDeviceInfo has not been given a
                // device. The activity is found from this view's context.
                ActivityManager.startReplayActivity(context.findActivity(), deviceInfo)
            }
        }
    }


}
