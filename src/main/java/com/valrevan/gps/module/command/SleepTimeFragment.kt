/*
 * Lets the user choose a start and an end time on four wheel pickers and submits them through
 * AppViewModel.queryTripRange. setupPickers reads an optional range from the arguments to
 * preselect the wheels. onConfirmClick reads the wheels back into "HH:mm" strings, rejects an
 * equal start and end with a toast, and shows progress before calling the view model. The
 * petUpdateResult observer hides that progress, then either finishes the activity on success or
 * toasts the error message. onViewCreated binds the click, sets up the pickers and starts
 * observing, in that order.
 */
package com.valrevan.gps.module.command

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.AppViewModel
import com.valrevan.gps.base.BaseFragment
import com.valrevan.gps.databinding.FragmentSleepTimeBinding
import com.valrevan.gps.util.AppHelper

class SleepTimeFragment : BaseFragment<FragmentSleepTimeBinding>() {
    // 外部传入的初始时间范围，格式如 "HH:mm-HH:mm"，为 null 时使用默认值
    private var selectedTimeRange: String? = null
    // 选中项索引，在 setupPickers() 中根据 selectedTimeRange 计算
    private var startHourIndex: Int = 0
    /**
     * The indices stay 0 when no range is given, and become -1 when a part is not in the list, for
     * example "7" instead of "07".
     */
    private var startMinuteIndex: Int = 0
    private var endHourIndex: Int = 0
    private var endMinuteIndex: Int = 0

    // 使用整型合法范围构建时间列表；格式化为两位数字(00-23, 00-59)
    private val hours = (0..23).map { String.format("%02d", it) }
    private val minutes = (0..59).map { String.format("%02d", it) }

    private val viewModel: AppViewModel by viewModels()

    private fun onConfirmClick(binding: FragmentSleepTimeBinding, view: View) {
        // Each wheel's currentItem indexes the same list its adapter was built from; items 8 and
        // 30, for example, give "08:30".
        val startHour = hours[binding.hourStart.currentItem]
        val startMin = minutes[binding.minStart.currentItem]
        val endHour = hours[binding.hourEnd.currentItem]
        val endMin = minutes[binding.minEnd.currentItem]
        val timeRange0 = "$startHour:$startMin"
        val timeRange1 = "$endHour:$endMin"
        // Only an exact match is rejected, so an end earlier than the start, such as 22:00 to
        // 06:00, is still sent.
        if (timeRange0 == timeRange1) {
            AppHelper.showToast(StringUtils.getString(R.string.start_end_same))
            return
        }
        showProgress()
        viewModel.queryTripRange(timeRange0, timeRange1)
    }

    private fun observeViewModel() {
        viewModel.petUpdateResult.observe(viewLifecycleOwner) { result ->
            hideProgress()
            if (result.isSuccess) {
                mActivity.finish()
            } else {
                // A failure without a message closes the progress but shows no toast.
                result.exceptionOrNull()?.message?.let { message -> AppHelper.showToast(message) }
            }
        }
    }

    fun bindClickListeners() {
        viewBinding.btnConfirm.setOnClickListener { view -> onConfirmClick(viewBinding, view) }
    }

    fun setupPickers() {
        arguments?.let { bundle ->
            selectedTimeRange = bundle.getString("parameter_key0")
            // A null or empty argument skips parsing, so every wheel starts at 00.
            if (!StringUtils.isEmpty(selectedTimeRange)) {
                val range = selectedTimeRange
                // A range with no colon at all is ignored. Parsing splits on "-" first and then
                // each side on ":", so "22:30-06:15" gives start indices 22 and 30 and end indices
                // 6 and 15.
                if (range?.contains(":") == true) {
                    val parts = range.split("-")
                    val start = parts.getOrNull(0) ?: "00:00"
                    val (sh, sm) = if (start.contains(":")) {
                        val sp = start.split(":")
                        Pair(sp.getOrNull(0) ?: "00", sp.getOrNull(1) ?: "00")
                    } else Pair("00", "00")
                    startHourIndex = hours.indexOf(sh)
                    startMinuteIndex = minutes.indexOf(sm)

                    // A missing end side falls back to 00:00; "22:30" alone sets the end wheels to
                    // 0 and 0.
                    val end = parts.getOrNull(1) ?: "00:00"
                    val (eh, em) = if (end.contains(":")) {
                        val ep = end.split(":")
                        Pair(ep.getOrNull(0) ?: "00", ep.getOrNull(1) ?: "00")
                    } else Pair("00", "00")
                    endHourIndex = hours.indexOf(eh)
                    endMinuteIndex = minutes.indexOf(em)
                }
            }
        }
        viewBinding.hourStart.setTextSize(20f)
        viewBinding.hourStart.setItemsVisibleCount(3)
        viewBinding.hourStart.setDividerColor(0)
        // Each wheel gets its preselected index and an adapter over the list that onConfirmClick
        // later reads with the same index.
        viewBinding.hourStart.currentItem = startHourIndex
        viewBinding.hourStart.adapter = ArrayWheelAdapter(hours)
        viewBinding.minStart.setTextSize(20f)
        viewBinding.minStart.setItemsVisibleCount(3)
        viewBinding.minStart.setDividerColor(0)
        viewBinding.minStart.currentItem = startMinuteIndex
        viewBinding.minStart.adapter = ArrayWheelAdapter(minutes)
        viewBinding.hourEnd.setTextSize(20f)
        viewBinding.hourEnd.setItemsVisibleCount(3)
        viewBinding.hourEnd.setDividerColor(0)
        viewBinding.hourEnd.currentItem = endHourIndex
        viewBinding.hourEnd.adapter = ArrayWheelAdapter(hours)
        viewBinding.minEnd.setTextSize(20f)
        viewBinding.minEnd.setItemsVisibleCount(3)
        viewBinding.minEnd.setDividerColor(0)
        viewBinding.minEnd.currentItem = endMinuteIndex
        viewBinding.minEnd.adapter = ArrayWheelAdapter(minutes)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()
        // setupPickers needs both viewBinding and the arguments, which is why it runs here once
        // the view exists.
        setupPickers()

        observeViewModel()
    }
}
