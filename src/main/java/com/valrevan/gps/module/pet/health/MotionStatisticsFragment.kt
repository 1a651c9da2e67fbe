package com.valrevan.gps.module.pet.health

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.r8.SpanUtils
import com.blankj.utilcode.util.r8.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.AppViewModel
import com.valrevan.gps.base.BaseFragment
import com.valrevan.gps.bean.ActivityStatistic
import com.valrevan.gps.bean.PetInfo
import com.valrevan.gps.databinding.FragmentMotionStatisticsBinding
import com.valrevan.gps.persistence.AppStore
import com.valrevan.gps.util.DateUtils2
import com.valrevan.gps.util.LocaleHelper

class MotionStatisticsFragment : BaseFragment<FragmentMotionStatisticsBinding>() {

    companion object {
        private val highlightColor = ColorUtils.getColor(R.color.activity_tab)
    }

    private val viewModel: AppViewModel by viewModels()

    /**
     * Read once when the fragment is created, so a locale change only changes the label order
     * after the fragment is recreated.
     */
    private val isChinese = LocaleHelper.isChinese()

    private fun bindStatItem(
        tv: TextView,
        value: String,
        unit: String,
        isChinese: Boolean
    ) {
        val spu = SpanUtils.p(tv)
        // In Chinese the "totally" label goes before the value. Otherwise it goes after the unit.
        if (isChinese) {
            spu.a(StringUtils.getString(R.string.totally) + " ")
                .a(value).i(20, true).j(highlightColor)
                .a(" $unit")
        } else {
            spu.a(value).i(20, true).j(highlightColor)
                .a(" $unit ")
                .a(StringUtils.getString(R.string.totally))
        }
        spu.d()
    }

    private fun loadStatistics() {
        showProgress()
        // The request is sent before the observers are attached. Results arrive only through
        // observers tied to viewLifecycleOwner.
        viewModel.loadPetInfo(AppStore.accountCarId)

        viewModel.activityStatistic.observe(viewLifecycleOwner, ::dispatchStatistic)
        viewModel.petInfoResult.observe(viewLifecycleOwner, ::dispatchPetInfo)
        viewModel.petUpdateResult.observe(viewLifecycleOwner, ::dispatchResult)
    }

    private fun dispatchStatistic(result: Result<ActivityStatistic>) {
        // Progress is hidden before the null check, so a failed result still clears it.
        hideProgress()
        val statistic = result.getOrNull() ?: return

        bindStatItem(viewBinding.tvActiveTime, statistic.activeTime.toString(), StringUtils.getString(R.string.min1), isChinese)
        bindStatItem(viewBinding.tvCalorie, statistic.calorie.toString(), StringUtils.getString(R.string.calorie_unit), isChinese)

        statistic.calmness.let { calmness ->
            val calmnessValue = calmness * 60
            val ss = DateUtils2.formatTotalHours(calmnessValue)
            val s = DateUtils2.formatRemainderMinutes(calmnessValue)
            if (isChinese) {
                SpanUtils.p(viewBinding.tvCalmness)
                    .a(StringUtils.getString(R.string.totally) + " ")
                    .a(ss).i(20, true).j(highlightColor)
                    .a(" ${StringUtils.getString(R.string.hour)} ")
                    .a(s).i(20, true).j(highlightColor)
                    .a(" ${StringUtils.getString(R.string.min1)}")
                    .d()
            } else {
                SpanUtils.p(viewBinding.tvCalmness)
                    .a(ss).i(20, true).j(highlightColor)
                    .a(" ${StringUtils.getString(R.string.hour)} ")
                    .a(s).i(20, true).j(highlightColor)
                    .a(" ${StringUtils.getString(R.string.min1)} ")
                    .a(StringUtils.getString(R.string.totally))
                    .d()
            }
        }

        statistic.sleep.let { sleep ->
            val sleepValue = sleep * 60
            val ss = DateUtils2.formatTotalHours(sleepValue)
            val s = DateUtils2.formatRemainderMinutes(sleepValue)
            if (isChinese) {
                SpanUtils.p(viewBinding.tvSleep)
                    .a(StringUtils.getString(R.string.totally) + " ")
                    .a(ss).i(20, true).j(highlightColor)
                    .a(" ${StringUtils.getString(R.string.hour)} ")
                    .a(s).i(20, true).j(highlightColor)
                    .a(" ${StringUtils.getString(R.string.min1)}")
                    .d()
            } else {
                SpanUtils.p(viewBinding.tvSleep)
                    .a(ss).i(20, true).j(highlightColor)
                    .a(" ${StringUtils.getString(R.string.hour)} ")
                    .a(s).i(20, true).j(highlightColor)
                    .a(" ${StringUtils.getString(R.string.min1)} ")
                    .a(StringUtils.getString(R.string.totally))
                    .d()
            }
        }

        // If this check fails, tvBestDay keeps whatever text it already had.
        if (!StringUtils.e(statistic.bestDay)) {
            // Only the text before the first space is kept. A string with no space is kept whole.
            viewBinding.tvBestDay.text = DateUtils2.convertUtcDateTimeToLocal(statistic.bestDay).substringBefore(" ")
        }

        SpanUtils.p(viewBinding.tvBestRecord)
            .a(statistic.bestRecord.toString()).j(highlightColor).i(20, true)
            .a(" ${StringUtils.getString(R.string.min1)}")
            .d()

        SpanUtils.p(viewBinding.tvLongestRecord)
            .a(statistic.longestRecord.toString()).i(20, true).j(highlightColor)
            .a(" ${StringUtils.getString(R.string.totally_motion_recode_info)}")
            .d()
    }

    private fun dispatchPetInfo(result: Result<PetInfo>) {
        hideProgress()
        // Only a successful pet-info result goes on to loadCarInfo. A failure does nothing beyond
        // hiding progress.
        result.getOrNull()?.let {
            viewModel.queryActivityStatistics(AppStore.accountCarId)
        }
    }

    private fun dispatchResult(result: Result<String>) {
        hideProgress()
        // A successful update reloads pet info, which in turn triggers loadCarInfo through
        // dispatchPetInfo.
        if (result.isSuccess) {
            viewModel.loadPetInfo(AppStore.accountCarId)
        } else {
            // A failure with no message shows nothing.
            result.exceptionOrNull()?.message?.let {
                ToastUtils.showLong(it)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadStatistics()
    }
}
