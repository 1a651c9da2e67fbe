/*
 * Bottom dialog that lets the user start or stop sharing one device with a circle. The device,
 * circle id and source string come through the argument bundle built by newInstance and are read
 * back in onCreate, while the listener is set directly on the instance. Each resume asks
 * AppViewModel for a scene report, and any device that arrives through deviceDetailResult replaces
 * the local copy and restyles the button. Tapping share sends the toggled status through
 * bindDeviceToCircle. The getDeleteResult observer then tracks the outcome, shows a toast and, on
 * success, passes the new status to the listener before closing.
 */
package com.valrevan.gps.module.detail

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.AppViewModel
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.bean.Device
import com.valrevan.gps.databinding.DialogDeviceShareBinding
import com.valrevan.gps.listener.OnValueListener
import com.valrevan.gps.util.AnalyticsEvents
import com.valrevan.gps.util.AppHelper
import com.valrevan.gps.util.DrawableFactory
import com.valrevan.gps.util.clickWithTrigger
import retrofit2.HttpException
import java.io.InterruptedIOException
import java.net.SocketTimeoutException
import java.util.concurrent.TimeoutException

class ShareDeviceDialog : BaseDialogFragment<DialogDeviceShareBinding>() {
    private val viewModel by viewModels<AppViewModel>()
    /**
     * Replaced whenever deviceDetailResult delivers a device, so the share toggle always reads the
     * latest shareDeviceStatus seen here.
     */
    private var device: Device? = null
    private var strCircleId: String? = null
    private var strSource: String? = null
    private var shareListener: OnValueListener<Int>? = null
    /**
     * Written by the share click before the request goes out and read later by the result
     * observer, so the analytics and the listener value match the request that was sent.
     */
    private var shareAction = "start_share"

    override fun onViewReady() {
        dialog?.window?.apply {
            // Anchors the dialog window to the bottom of the screen; the animation is set after
            // the attributes are applied.
            val attributes = attributes.also { attr -> attr.gravity = Gravity.BOTTOM }
            setAttributes(attributes)
            setWindowAnimations(R.style.PopAnimation)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The device travels as JSON in the bundle, so the dialog works on its own
            // deserialized copy, not the caller's object.
            device = GsonUtils.fromJson(it.getString("parameter_key0"), Device::class.java)
            strCircleId = it.getString("parameter_key1")
            strSource = it.getString("parameter_key2")
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not once. With no device it falls back to scene type 17 and an
        // empty device id.
        viewModel.loadSceneReport(device?.sceneType ?: 17, device?.deviceId ?: "", strCircleId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindShareButtons()
        observeViewModel()
    }

    private fun bindShareButtons() {
        viewBinding.ivCancel.clickWithTrigger { dismissAllowingStateLoss() }
        viewBinding.btnShare.clickWithTrigger {
            // A null or empty circle id stops here with a toast; no progress is shown and no
            // request is made.
            if (TextUtils.isEmpty(strCircleId)) {
                AppHelper.showToast(StringUtils.getString(R.string.no_sharing_surpport))
                return@clickWithTrigger
            }
            // Toggles the current status: a device with status 1 is sent 0 (stop), and 0, null or
            // any other value is sent 1 (start).
            val shareStatus = if (device?.shareDeviceStatus == 1) 0 else 1
            shareAction = if (shareStatus == 1) {
                "start_share"
            } else {
                "stop_share"
            }
            // The progress shown here is hidden by the getDeleteResult observer, on both success
            // and failure.
            showProgress()
            viewModel.bindDeviceToCircle(
                strCircleId ?: "",
                device?.deviceId ?: "",
                shareStatus,
                device?.sceneType ?: 17
            )
            // Only sceneType 22 devices get the extra confirm-click event, named after the
            // direction of the toggle.
            if (device?.sceneType == 22) {
                val eventName = if (shareStatus == 0) {
                    "PetDeviceTwo_EndShareConfirm_Click"
                } else {
                    "PetDeviceTwo_StartShareConfirm_Click"
                }
                AnalyticsEvents.trackPetShareConfirmClick(eventName)
            }
        }
    }

    private fun observeViewModel() {
        // Observers are tied to viewLifecycleOwner, so results delivered after the view is
        // destroyed are not handled.
        viewModel.getDeleteResult().observe(viewLifecycleOwner) { result ->
            hideProgress2()
            if (result.isSuccess) {
                AnalyticsEvents.trackDeviceShareAction(
                    device,
                    shareAction,
                    "success"
                )
                AppHelper.showToast(StringUtils.getString(R.string.success))
                // Hands the caller the share status that was just set: 1 sharing, 0 stopped.
                shareListener?.onValue(if (shareAction == "start_share") 1 else 0)
                dismissAllowingStateLoss()
            } else {
                val exception = result.exceptionOrNull()
                // A failure is reported as "timeout" when anything in its cause chain counts as a
                // network timeout, and as "fail" otherwise.
                val resultType = if (exception.isTimeoutException()) {
                    "timeout"
                } else {
                    "fail"
                }
                AnalyticsEvents.trackDeviceShareAction(device, shareAction, resultType)
                // No toast is shown when there is no exception or it has no message.
                exception?.message?.let { AppHelper.showToast(it) }
            }
        }
        viewModel.deviceDetailResult.observe(viewLifecycleOwner) { result ->
            result.getOrNull()?.let {
                device = it
                refreshShareUi()
            }
        }
    }

    private fun refreshShareUi() {
        device?.let {
            // Only status 1 changes the button: gray background, 16 dp rounded corners, canceled
            // text and a visible label. Any other status leaves the button as the layout defines
            // it.
            if (it.shareDeviceStatus == 1) {
                viewBinding.btnShare.setBackground(
                    DrawableFactory.createRoundedRect(
                        ColorUtils.getColor(R.color.gray),
                        SizeUtils.dp2px(16f).toFloat()
                    )
                )
                viewBinding.btnShare.setText(StringUtils.getString(R.string.canceled))
                viewBinding.tvShareLabel.visibility = View.VISIBLE
            }
        }
        // The panel view is tracked on every refresh, even when device is null.
        AnalyticsEvents.trackDeviceSharePanelView(this, device)
    }

    /**
     * 判断异常链中是否包含网络超时（超时异常或服务端返回 408/504）
     */
    fun Throwable?.isTimeoutException(): Boolean {
        // The visited set ends the walk if a cause chain loops back on itself, so the loop cannot
        // run forever.
        val visited = mutableSetOf<Throwable>()
        var cause: Throwable? = this
        while (cause != null && visited.add(cause)) {
            // SocketTimeoutException is a subclass of InterruptedIOException, so it is matched
            // first and needs no message check. Example: a RuntimeException wrapping an
            // HttpException with code 504 matches nothing on the first pass; the loop then steps
            // to its cause and returns true.
            when (cause) {
                is SocketTimeoutException,
                is TimeoutException -> return true

                is HttpException -> {
                    if (cause.code() == 408 || cause.code() == 504) {
                        return true
                    }
                }

                is InterruptedIOException -> {
                    if (cause.message?.contains("timeout", ignoreCase = true) == true) {
                        return true
                    }
                }
            }
            cause = cause.cause
        }
        return false
    }

    companion object {
        @JvmStatic
        fun newInstance(
            device: Device?,
            circleId: String?,
            shareListener: OnValueListener<Int>? = null
        ): ShareDeviceDialog {
            val fragment = ShareDeviceDialog()
            // The listener is kept only in this field, not in the bundle.
            fragment.shareListener = shareListener
            val bundle = Bundle()
            bundle.putString("parameter_key0", GsonUtils.toJson(device))
            bundle.putString("parameter_key1", circleId)
            bundle.putString("parameter_key2", fragment.strSource)
            fragment.arguments = bundle
            return fragment
        }
    }
}
