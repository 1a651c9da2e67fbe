/*
 * Bottom dialog that hides the user's location for a chosen duration or ends an active hide. On
 * creation it wires the views, observes three results from a view model scoped to this dialog,
 * then queries the current share state. That result decides whether the duration grid
 * (includeLocation1) or the countdown panel (includeLocation2) is shown. A successful hide reports
 * "1" to the HideLocationListener, a successful cancel reports "0", and a finished countdown
 * reports "-1"; cancel and finish also dismiss the dialog.
 */
package com.valrevan.gps.module.home

import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.GridLayoutManager
import com.apkfuns.logutils.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseApiViewModel
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.base.MessageDialog
import com.valrevan.gps.bean.PositionShareResp
import com.valrevan.gps.databinding.DialogHideLocationBinding
import com.valrevan.gps.listener.HideLocationListener
import com.valrevan.gps.util.AppUtils
import com.valrevan.gps.widget.GridSpacingDecoration
import java.util.concurrent.TimeUnit

class HideLocationDialog : BaseDialogFragment<DialogHideLocationBinding>() {

    /**
     * Passing this fragment's own viewModelStore ties the view model to the dialog rather than to
     * its activity.
     */
    private val viewModel: BaseApiViewModel by createViewModelLazy(BaseApiViewModel::class, { viewModelStore })

    private var adapter: MyAdapter? = null

    private var listener: HideLocationListener? = null

    /**
     * At most one timer runs: startCountDown cancels the previous one, and onDestroy cancels
     * whatever is left.
     */
    private var countDownTimer: CountDownTimer? = null

    companion object {
        @JvmStatic
        fun newInstance(listener: HideLocationListener?) = HideLocationDialog().apply {
            this.listener = listener
        }
    }

    /**
     * Each label must match a key in timeOptionSeconds exactly, or the hide button does nothing
     * for it.
     */
    private val timeOptions = listOf("30分钟", "1小时", "3小时", "6小时", "12小时", "1天")

    /**
     * Durations in seconds; for example, "3小时" maps to 10,800. These values are sent to
     * hideLocation and also start the countdown.
     */
    private val timeOptionSeconds = mapOf(
        "30分钟" to TimeUnit.MINUTES.toSeconds(30),
        "1小时" to TimeUnit.HOURS.toSeconds(1),
        "3小时" to TimeUnit.HOURS.toSeconds(3),
        "6小时" to TimeUnit.HOURS.toSeconds(6),
        "12小时" to TimeUnit.HOURS.toSeconds(12),
        "1天" to TimeUnit.DAYS.toSeconds(1)
    )

    /**
     * Defaults to the first label, so the grid opens with that cell highlighted.
     */
    private var selectedOption = timeOptions[0]

    override fun onViewReady() {
        dialog?.window?.let { window ->
            window.attributes = window.attributes.apply {
                gravity = Gravity.BOTTOM
                width = WindowManager.LayoutParams.MATCH_PARENT
            }
            window.setWindowAnimations(R.style.shareAnim)
        }
    }

    fun initView() {
        adapter = MyAdapter()
        viewBinding.includeLocation1.viewRecycler.layoutManager = GridLayoutManager(this.context, 3)
        val horizontal = SizeUtils.dp2px(12f)
        val vertical = SizeUtils.dp2px(16f)
        viewBinding.includeLocation1.viewRecycler.addItemDecoration(GridSpacingDecoration(horizontal, 0, vertical))
        viewBinding.includeLocation1.viewRecycler.adapter = adapter
        // The clicked label becomes selectedOption, and the whole list is rebound so convert
        // repaints both the old and the new highlighted cell.
        adapter?.setOnItemClickListener { itemAdapter, v, p ->
            selectedOption = itemAdapter.getItem(p) as String
            itemAdapter.notifyDataSetChanged()
        }
        adapter?.setList(timeOptions)
        viewBinding.ivCancel.setOnClickListener { dismissAllowingStateLoss() }
        viewBinding.includeLocation2.btnClose.setOnClickListener {
            // The confirmation cannot be dismissed by tapping outside; only the positive button
            // sends the cancel request, whose outcome arrives in onHideResult.
            MessageDialog(requireContext()).cancelable(false).hideTitle().message("确定要结束吗？").positiveButton("确定") { _, _ ->
                showProgress()
                viewModel.cancelHideLocation()
            }.negativeButton("取消").show()
        }
        viewBinding.includeLocation1.btnHide.setOnClickListener {
            // Null only when a label has no map entry; then no progress is shown and no request is
            // sent.
            val seconds = timeOptionSeconds[selectedOption]
            if (seconds != null) {
                showProgress()
                viewModel.hideLocation(seconds)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views and observers are set up before queryPositionShare is called, so the result finds
        // its handler and its panels ready.
        initView()
        observeViewModel()
        loadStatus()
    }

    fun loadStatus() {
        viewModel.queryPositionShare()
    }


    fun observeViewModel() {
        // Bound to viewLifecycleOwner, so these observers stop once the dialog's view is
        // destroyed.
        viewModel.positionShareResult().observe(viewLifecycleOwner) { result -> onHideStatusLoaded(result) }
        viewModel.cancelHideResult().observe(viewLifecycleOwner) { result -> onHideResult(result) }
        viewModel.hideLocationResult().observe(viewLifecycleOwner) { result -> onHideSuccess(result) }
    }

    /**
     * A missing response, whether it failed or was null, falls back to the duration grid. With
     * hideStatus "1", hideEndTime goes to startCountDown as seconds. If that value is zero or
     * less, the code asks to cancel instead and returns with neither panel visible, leaving
     * onHideResult to report and dismiss.
     */
    private fun onHideStatusLoaded(result: Result<PositionShareResp?>) {
        val shareResp = result.getOrNull()
        if (shareResp != null) {
            viewBinding.viewLoading.visibility = View.GONE
            if (shareResp.hideStatus == "1") {
                if (shareResp.hideEndTime <= 0L) {
                    viewModel.cancelHideLocation()
                    return
                }
                viewBinding.includeLocation2.root.visibility = View.VISIBLE
                startCountDown(shareResp.hideEndTime)
            } else {
                viewBinding.includeLocation1.root.visibility = View.VISIBLE
            }
        } else {
            viewBinding.viewLoading.visibility = View.GONE
            viewBinding.includeLocation1.root.visibility = View.VISIBLE
        }
    }

    /**
     * On failure only the exception message is toasted, if one exists, and the dialog stays open.
     */
    private fun onHideResult(result: Result<Any?>) {
        hideProgress2()
        if (result.isSuccess) {
            listener?.onResult(dialog, "0")
            dismissAllowingStateLoss()
        } else {
            result.exceptionOrNull()?.message?.let { AppUtils.showToast(it) }
        }
    }

    private fun onHideSuccess(result: Result<Any?>) {
        hideProgress2()
        if (result.isSuccess) {
            viewBinding.includeLocation1.root.visibility = View.GONE
            viewBinding.includeLocation2.root.visibility = View.VISIBLE
            // The countdown restarts from the duration selected at the time the result arrives.
            val l = timeOptionSeconds[selectedOption]
            l?.let { startCountDown(it) }
            listener?.onResult(dialog, "1")
        } else {
            result.exceptionOrNull()?.message?.let { AppUtils.showToast(it) }
        }
    }

    fun startCountDown(seconds: Long) {
        countDownTimer?.cancel()
        countDownTimer = null
        try {
            countDownTimer = object :
                CountDownTimer(TimeUnit.SECONDS.toMillis(seconds) + 500, TimeUnit.MILLISECONDS.convert(1, TimeUnit.SECONDS)) {
                override fun onTick(millisUntilFinished: Long) {
                    val showTime = formatRemaining(millisUntilFinished)
                    LogUtils.d("onTick:$millisUntilFinished showTime:$showTime")
                    // Each tick rebuilds the whole text: the remaining time, then a second line
                    // whose hint colour and 14dp size apply only to that appended text.
                    SpanUtils.with(viewBinding.includeLocation2.tvCountDown).append(showTime)
                        .append("\n后自动结束").setForegroundColor(ColorUtils.getColor(R.color.input_hint_color)).setFontSize(14, true).create()
                }

                override fun onFinish() {
                    // Clearing the field first means the onDestroy that follows the dismiss finds
                    // no timer left to cancel.
                    countDownTimer = null
                    listener?.onResult(dialog, "-1")
                    dismissAllowingStateLoss()
                }
            }
            countDownTimer?.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun formatRemaining(millis: Long): String {
        val units = AppUtils.getTimeParts(millis)
        // Only parts 1 to 3 of getTimeParts are printed, each padded to two digits; part 0 never
        // appears.
        return String.format("%02d:%02d:%02d", units[1], units[2], units[3])
    }

    override fun onDestroy() {
        // Cancelling here stops ticks from writing into the binding after the dialog is gone.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()
    }

    inner class MyAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_hide_location_table, null) {
        override fun convert(helper: BaseViewHolder, item: String) {
            helper.setText(R.id.btnGrid, item)
            // Both branches set colour and background because recycled cells keep the styling of
            // their previous item.
            if (selectedOption == item) {
                helper.setTextColorRes(R.id.btnGrid, R.color.white)
                helper.setBackgroundResource(R.id.btnGrid, R.drawable.shape_radius_theme)
            } else {
                helper.setTextColorRes(R.id.btnGrid, R.color.bt_gray_text)
                helper.setBackgroundResource(R.id.btnGrid, R.drawable.shape_radius_f5f6fa)
            }
        }
    }
}
