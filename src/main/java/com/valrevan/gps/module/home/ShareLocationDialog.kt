/*
 * Shows a bottom sheet for timed location sharing: the user picks a duration, sends or re-sends
 * the share link to WeChat, and can end an active share. On view creation the dialog asks the view
 * model for the current share. The result picks one of three outcomes: the duration grid when
 * there is no data, the active panel with a countdown when status is 0, or dismissal for any other
 * status. Starting a share sends the chosen seconds, and its result switches panels, opens the
 * WeChat share and restarts the countdown. Both result observers write shareInfo and shareId, and
 * the button handlers read them.
 */
package com.valrevan.gps.module.home

import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.apkfuns.logutils.LogUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valrevan.gps.R
import com.valrevan.gps.base.AppViewModel
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.bean.PositionShareResp
import com.valrevan.gps.databinding.DialogShareLocationBinding
import com.valrevan.gps.util.AppHelper
import com.valrevan.gps.util.DeviceActionUtils
import com.valrevan.gps.util.DialogHelper
import com.valrevan.gps.util.WeChatHelper
import com.valrevan.gps.util.findActivity
import com.valrevan.gps.widget.GridSpacingDecoration
import java.util.concurrent.TimeUnit

/**
 * 位置共享对话框
 */
class ShareLocationDialog : BaseDialogFragment<DialogShareLocationBinding>() {

    // ── ViewModel ──────────────────────────────────────────────────────────────

    private val viewModel: AppViewModel by viewModels()

    /**
     * Created in setupViews; its convert compares each item with selectedLabel, so the grid
     * highlight follows the current choice.
     */
    private var timeAdapter: TimeOptionAdapter? = null
    /**
     * Holds at most one running timer: startCountDown cancels the old one before creating another,
     * and onDestroy cancels it so no tick runs after the fragment is destroyed.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Id of the active share, set by either result observer; the end-share confirmation does
     * nothing while it is null.
     */
    private var shareId: String? = null

    /** 当前共享信息 */
    private var shareInfo: PositionShareResp? = null

    // ── 共享时长选项 ──────────────────────────────────────────────────────────

    private val durationLabels = listOf(
        StringUtils.getString(com.valrevan.gps.R.string.share_location_thirty_minutes),
        StringUtils.getString(com.valrevan.gps.R.string.share_location_one_hour),
        StringUtils.getString(com.valrevan.gps.R.string.share_location_three_hours),
        StringUtils.getString(com.valrevan.gps.R.string.share_location_six_hours),
        StringUtils.getString(com.valrevan.gps.R.string.share_location_twelve_hours),
        StringUtils.getString(com.valrevan.gps.R.string.share_location_twenty_four_hours)
    )

    /**
     * Maps each label to seconds; for example, three hours is 60 * 3 * 60 = 10800. The keys are
     * the same strings as durationLabels, so selectedLabel can be looked up here, and searching by
     * value turns a returned duration back into its label.
     */
    private val durationMap: Map<String, Long> = mutableMapOf(
        StringUtils.getString(com.valrevan.gps.R.string.share_location_thirty_minutes) to 30 * 60L,
        StringUtils.getString(com.valrevan.gps.R.string.share_location_one_hour) to 60 * 60L,
        StringUtils.getString(com.valrevan.gps.R.string.share_location_three_hours) to 60 * 3 * 60L,
        StringUtils.getString(com.valrevan.gps.R.string.share_location_six_hours) to 60 * 6 * 60L,
        StringUtils.getString(com.valrevan.gps.R.string.share_location_twelve_hours) to 60 * 12 * 60L,
        StringUtils.getString(com.valrevan.gps.R.string.share_location_twenty_four_hours) to 60 * 24 * 60L
    )

    /**
     * Defaults to the first option, thirty minutes.
     */
    private var selectedLabel: String = durationLabels[0]

    /**
     * Anchors the window to the bottom at full width with a slide-up animation; the params are
     * assigned back to attributes so the window applies the changes.
     */
    override fun onViewReady() {
        dialog?.window?.apply {
            val params = attributes
            params.gravity = Gravity.BOTTOM
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            attributes = params
            setWindowAnimations(com.valrevan.gps.R.style.BottomToTopAnim)
        }
    }

    /**
     * Listeners and observers are attached before the fetch, so the share result is handled by
     * observers already bound to viewLifecycleOwner.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeViewModel()
        fetchShareInfo()
    }

    // ── 拉取共享数据 ──────────────────────────────────────────────────────────

    /** 拉取当前共享数据 */
    private fun fetchShareInfo() {
        // The answer comes back through positionShareResult.
        viewModel.loadShareData()
    }

    // ── LiveData 观察 ─────────────────────────────────────────────────────────

    private fun observeViewModel() {
        // 拉取共享数据结果
        viewModel.positionShareResult.observe(viewLifecycleOwner) { result ->
            val data = result.getOrNull()
            // A failed or empty result counts as "no share yet", which shows the duration grid.
            if (data != null) {
                shareInfo = data
                // Status 0 is treated as an active share; any other status closes the dialog.
                if (data.status == 0) {
                    // 共享中，显示分享；用返回的剩余时间启动倒计时
                    shareId = data.id
                    viewBinding.viewLoading.visibility = View.GONE
                    viewBinding.includeLocation2.root.visibility = View.VISIBLE
                    // ttl is the remaining time in seconds.
                    startCountDown(data.ttl)
                } else {
                    // 非共享中状态，关闭弹窗
                    dismissAllowingStateLoss()
                }
            } else {
                // 无共享数据，显示选择时长
                viewBinding.viewLoading.visibility = View.GONE
                viewBinding.includeLocation1.root.visibility = View.VISIBLE
            }
        }

        // 结束共享结果
        viewModel.hideCloseLiveData.observe(viewLifecycleOwner) { result ->
            hideProgress2()
            // Success closes the dialog; on failure a toast appears only when the exception
            // carries a message.
            if (result.isSuccess) {
                dismissAllowingStateLoss()
            } else {
                result.exceptionOrNull()?.message?.let { msg ->
                    AppHelper.showToast(msg)
                }
            }
        }

        // 发起共享结果
        viewModel.positionShareLiveData.observe(viewLifecycleOwner) { result ->
            hideProgress2()
            // A failed result only hides the progress indicator and leaves the grid in place.
            result.getOrNull()?.let { data ->
                shareInfo = data
                shareId = data.id
                // 根据返回的时长查找对应的选项文字，用于微信分享
                val matchedLabel = durationMap.entries.firstOrNull { it.value == data.duration }?.key
                if (matchedLabel != null) {
                    WeChatHelper.shareWebpage(
                        requireContext(),
                        data.url,
                        String.format(StringUtils.getString(com.valrevan.gps.R.string.localized_ui_290), data.userName),
                        String.format(StringUtils.getString(com.valrevan.gps.R.string.localized_ui_291), matchedLabel)
                    )
                }
                viewBinding.includeLocation1.root.visibility = View.GONE
                viewBinding.includeLocation2.root.visibility = View.VISIBLE
                startCountDown(data.ttl)
            }
        }
    }

    private fun setupViews() {
        timeAdapter = TimeOptionAdapter()
        // Three columns, so the six labels fill two rows.
        viewBinding.includeLocation1.viewRecycler.layoutManager = GridLayoutManager(context, 3)
        viewBinding.includeLocation1.viewRecycler.addItemDecoration(
            GridSpacingDecoration(SizeUtils.dp2px(12f), 0, SizeUtils.dp2px(16f))
        )
        viewBinding.includeLocation1.viewRecycler.adapter = timeAdapter
        // notifyDataSetChanged rebinds every item, which clears the old highlight and draws the
        // new one.
        timeAdapter?.setOnItemClickListener { adapter, _, position ->
            selectedLabel = adapter.getItem(position) as String
            adapter.notifyDataSetChanged()
        }
        timeAdapter?.setList(durationLabels)

        viewBinding.ivCancel.setOnClickListener { dismissAllowingStateLoss() }

        // 共享中：分享按钮
        viewBinding.includeLocation2.btnShare.setOnClickListener {
            (context?.findActivity() as? BaseActivity<*>)?.checkWechatInvite {
                // Nothing is shared until a share has been loaded or created.
                val info = shareInfo ?: return@checkWechatInvite
                val matchedLabel = durationMap.entries.firstOrNull { it.value == info.duration }?.key
                if (matchedLabel != null) {
                    WeChatHelper.shareWebpage(
                        requireContext(),
                        info.url,
                        String.format(StringUtils.getString(com.valrevan.gps.R.string.localized_ui_290), info.userName),
                        String.format(StringUtils.getString(com.valrevan.gps.R.string.localized_ui_291), matchedLabel)
                    )
                }
            }
        }

        // 共享中：结束共享
        viewBinding.includeLocation2.btnEnd.setOnClickListener {
            DialogHelper.showConfirmDialog(
                mActivity, content = StringUtils.getString(com.valrevan.gps.R.string.alarm_confirm_stop)
            ) {
                // Progress is shown only when there is an id to send; the result arrives on
                // hideCloseLiveData.
                shareId?.let {
                    showProgress()
                    viewModel.removeItem(it)
                }
            }
        }

        // 未共享：发起共享
        viewBinding.includeLocation1.btnShare.setOnClickListener {
            (context?.findActivity() as? BaseActivity<*>)?.checkWechatInvite {
                // The seconds for the selected label are sent, and the result arrives on
                // positionShareLiveData.
                durationMap[selectedLabel]?.let { seconds ->
                    showProgress()
                    viewModel.setDuration(seconds)
                }
            }
        }
    }

    /** 将剩余时间格式化为 HH:mm:ss */
    fun formatCountdown(countTime: Long): String {
        // Gets milliseconds from onTick; only elements 1 to 3 of the split are printed, each
        // padded to two digits.
        val time = AppHelper.splitDuration(countTime)
        return String.format("%02d:%02d:%02d", time[1], time[2], time[3])
    }

    /** @param deadTime 剩余共享时长（秒） */
    private fun startCountDown(deadTime: Long) {
        countDownTimer?.cancel()
        countDownTimer = null
        try {
            // The total adds 500 ms to the remaining time, with one tick per 1000 ms; a ttl of
            // 1800 gives 1,800,500 ms.
            countDownTimer = object : CountDownTimer(
                TimeUnit.SECONDS.toMillis(deadTime) + 500,
                TimeUnit.MILLISECONDS.convert(1, TimeUnit.SECONDS)
            ) {
                override fun onTick(millisUntilFinished: Long) {
                    val formattedTime = formatCountdown(millisUntilFinished)
                    LogUtils.d("onTick:$millisUntilFinished showTime:$formattedTime")
                    // Rebuilds the whole text each tick as the time followed by the expiry
                    // wording; the color and size calls style the most recently appended part.
                    SpanUtils.with(viewBinding.includeLocation2.tvCountDown).append(formattedTime)
                        .append(StringUtils.getString(com.valrevan.gps.R.string.share_location_expire))
                        .setForegroundColor(ColorUtils.getColor(com.valrevan.gps.R.color.line_alpha_60))
                        .setFontSize(14, true).create()
                }

                override fun onFinish() {
                    // Only drops the reference; the label keeps its last displayed value.
                    countDownTimer = null
                }
            }.apply { start() }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Declared inner so convert can read the dialog's selectedLabel.
     */
    private inner class TimeOptionAdapter :
        BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_share_time_option, null) {

        override fun convert(holder: BaseViewHolder, item: String) {
            holder.setText(R.id.tvTime, item)
            if (selectedLabel == item) {
                holder.setTextColorRes(R.id.tvTime, com.just.agentweb.R.color.white)
                holder.setBackgroundResource(R.id.tvTime, R.drawable.shape_solid_ff466b_12dp)
            } else {
                holder.setTextColorRes(R.id.tvTime, R.color.primary_color)
                holder.setBackgroundResource(R.id.tvTime, R.drawable.shape_stroke_ffeaea_12dp)
            }
        }
    }

    /**
     * Stops the timer before the fragment finishes destroying, so onTick does not keep writing to
     * the view binding.
     */
    override fun onDestroy() {
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()
    }
}
