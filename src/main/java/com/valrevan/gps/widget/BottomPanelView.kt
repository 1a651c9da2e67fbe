/*
 * Shows a device's bottom action panel by inflating one of three layouts chosen by the device's
 * sceneType. Each layout's click handlers open track history, the more-functions dialog or the
 * video monitor and playback screens, or hand the click to mClickListener. updatePanel caches the
 * last device, fingerprint, userRole and sceneType, and builds a new binding and listeners only
 * when one of them differs. It then always clears its children and re-adds the current panel view.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.bean.Device
import com.valrevan.gps.constant.DeviceConfig
import com.valrevan.gps.databinding.ViewDeviceBottomPanelBinding
import com.valrevan.gps.databinding.ViewDeviceDashcamBottomPanelBinding
import com.valrevan.gps.databinding.ViewDeviceVoiceBottomPanelBinding
import com.valrevan.gps.module.home.MoreFuncDialog
import com.valrevan.gps.module.replay.TrackHistoryActivity
import com.valrevan.gps.module.video.VideoMonitorActivity
import com.valrevan.gps.module.video.VideoMonitorRtmpActivity
import com.valrevan.gps.module.video.VideoPlayBackActivity
import com.valrevan.gps.module.video.VideoPlayBackMultiActivity
import com.valrevan.gps.util.LoginHelper
import com.valrevan.gps.util.findActivity
import com.valrevan.gps.util.AppHelper.showToast
import com.valrevan.gps.util.toVisibility
import com.valrevan.gps.util.AppUtils.trackEvent

import kotlin.jvm.JvmOverloads

/**
 * 设备详情面板
 *
 */

class BottomPanelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {
    private var binding: Any? = null
    private var sceneType: Int? = null
    private var panelView: View? = null
    private var panelDevice: Device? = null
    private var panelFingerprint: String? = null
    /**
     * Starts null while the userRole parameter is a non-null Int, so the very first updatePanel
     * call always enters the rebuild block.
     */
    private var panelUserRole: Int? = null

    /**
     * Read only by the voice panel's tvItem2 handler, and read at click time, so it can be set
     * before or after updatePanel.
     */
    var mClickListener: View.OnClickListener? = null

    fun updatePanel(device: Device?, fingerprint: String?, userRole: Int) {
        // The panel is rebuilt when the scene type, device, fingerprint or userRole changes, so
        // the listeners and share line use the values from the latest call. A null device has a
        // null scene type, so a first call with a null device builds nothing.
        if (sceneType != device?.sceneType || panelDevice != device ||
            panelFingerprint != fingerprint || panelUserRole != userRole
        ) {
            // These are saved before the when below, which switches on the new sceneType, so the
            // next call compares against this call's arguments.
            sceneType = device?.sceneType
            panelDevice = device
            panelFingerprint = fingerprint
            panelUserRole = userRole
            // For example, sceneType 12 or 19 gets the voice layout, 20 the basic layout and 11
            // the dashcam layout; any other value, or null, leaves no panel.
            when (sceneType) {
                20 -> {
                    val binding =
                        ViewDeviceBottomPanelBinding.inflate(LayoutInflater.from(context), null, false)
                    this.binding = binding
                    binding.tvItem1.setOnClickListener {
                        // The navigation is the block passed to LoginHelper.doAfterLogin, and it
                        // uses the device captured by this rebuild.
                        LoginHelper.doAfterLogin(context) {
                            TrackHistoryActivity.start(context, device)
                        }
                    }
                    binding.tvItem2.setOnClickListener {
                        // 更多功能Dialog
                        val act = context.findActivity()
                        // If no activity is found, the click does nothing; showNow shows the
                        // dialog at once under the tag "MoreFuncDialog".
                        act?.supportFragmentManager?.let { fragmentManager ->
                            MoreFuncDialog.build(
                                device,
                                fingerprint,
                                userRole
                            ) { integer ->
                                device?.shareDeviceStatus = integer
                            }.showNow(fragmentManager, "MoreFuncDialog")
                        }
                    }
                    panelView = binding.root
                }
                11 -> {
                    val binding =
                        ViewDeviceDashcamBottomPanelBinding.inflate(
                            LayoutInflater.from(context),
                            null,
                            false
                        )
                    this.binding = binding
                    binding.tvItem1.setOnClickListener {
                        LoginHelper.doAfterLogin(context) {
                            TrackHistoryActivity.start(context, device)
                        }
                    }
                    binding.tvItem2.setOnClickListener {
                        // The event is recorded before the activity lookup, so it is counted even
                        // when no dialog opens.
                        trackEvent(155)
                        val act = context.findActivity()
                        act?.supportFragmentManager?.let { fragmentManager ->
                            MoreFuncDialog.build(
                                device,
                                fingerprint,
                                userRole
                            ) { integer ->
                                device?.shareDeviceStatus = integer
                            }.showNow(fragmentManager, "MoreFuncDialog")
                        }
                    }
                    binding.tvItem3.setOnClickListener {
                        trackEvent(152)
                        // Offline only when carStatusVo exists and online is 0; with a null device
                        // or null carStatusVo the comparison is false and the click goes on.
                        val offline =
                            device?.carStatusVo?.online == 0
                        if (offline) {
                            showToast(StringUtils.getString(R.string.com_deviceisOffline))
                            return@setOnClickListener
                        }
                        // This overload of doAfterLogin also receives the device.
                        LoginHelper.doAfterLogin(context, device) {
                            // machineType 385 opens VideoMonitorRtmpActivity; any other value,
                            // including a null device, opens VideoMonitorActivity.
                            context.startActivity(
                                Intent(
                                    context,
                                    if (device?.machineType == 385) VideoMonitorRtmpActivity::class.java else VideoMonitorActivity::class.java
                                ).putExtra("device", device)
                            )
                        }
                    }
                    binding.tvItem4.setOnClickListener {
                        trackEvent(153)
                        val offline =
                            device?.carStatusVo?.online == 0
                        if (offline) {
                            showToast(StringUtils.getString(R.string.com_deviceisOffline))
                            return@setOnClickListener
                        }
                        LoginHelper.doAfterLogin(context, device) {
                            // Same choice as the monitor button: machineType 385 opens the multi
                            // playback screen, and all other cases open the single one.
                            context.startActivity(
                                Intent(
                                    context,
                                    if (device?.machineType == 385) VideoPlayBackMultiActivity::class.java else VideoPlayBackActivity::class.java
                                ).putExtra(
                                    "device",
                                    device
                                )
                            )
                        }
                    }
                    // The share line is hidden when shareUserName is null or empty. Its text is
                    // still set, using an empty name in that case.
                    binding.tvShareName.visibility = toVisibility(!device?.shareUserName.isNullOrEmpty())
                    binding.tvShareName.text = StringUtils.getString(
                        R.string.device_sharedby_who,
                        device?.shareUserName ?: ""
                    )
                    panelView = binding.root
                }
                12, 19 -> {
                    val binding =
                        ViewDeviceVoiceBottomPanelBinding.inflate(
                            LayoutInflater.from(context),
                            null,
                            false
                        )
                    this.binding = binding
                    binding.tvItem1.setOnClickListener {
                        LoginHelper.doAfterLogin(context) {
                            TrackHistoryActivity.start(context, device)
                        }
                    }
                    binding.tvItem2.setOnClickListener {
                        // The voice panel does not handle this button itself and passes the
                        // clicked view to the outside listener.
                        mClickListener?.onClick(it)
                    }
                    binding.tvItem3.setOnClickListener {
                        // The voice layout puts the more-functions dialog on tvItem3 instead of
                        // tvItem2, and records no event.
                        val act = context.findActivity()
                        act?.supportFragmentManager?.let { fragmentManager ->
                            MoreFuncDialog.build(
                                device,
                                fingerprint,
                                userRole
                            ) { integer ->
                                device?.shareDeviceStatus = integer
                            }.showNow(fragmentManager, "MoreFuncDialog")
                        }
                    }
                    panelView = binding.root
                }
                else -> {
                    // 不支持的场景类型不显示面板
                    panelView = null
                }
            }
        }

        // Runs on every call, even when nothing was rebuilt, so an unchanged panel is detached and
        // added again. When panelView is null the view is left empty.
        removeAllViews()
        // The voice button's visibility is set outside the rebuild block, so it follows
        // DeviceConfig.supportVoiceService for the device of each call, not only the one that
        // caused the rebuild.
        panelView?.let { paneView ->
            if (binding is ViewDeviceVoiceBottomPanelBinding) {
                (binding as ViewDeviceVoiceBottomPanelBinding).tvItem2.visibility =
                    toVisibility(DeviceConfig.supportVoiceService(device))
            }

            // The LayoutParams are ConstraintLayout's, because this class extends it.
            addView(paneView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        }
    }

}
