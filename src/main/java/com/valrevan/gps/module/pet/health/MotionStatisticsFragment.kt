/*
 * Shows a pet's activity totals (active time, calories, calm time, sleep, best day and records) as
 * styled text whose word order depends on whether the app locale is Chinese. On view creation it
 * shows a progress indicator, asks the view model for the pet's info and subscribes to three
 * results. A successful pet-info result triggers the statistics query, and that result fills the
 * views. A successful pet update reloads the pet info and so restarts the chain, while a failed
 * one shows its message as a toast. Every result handler hides the progress indicator first.
 */
package com.valrevan.gps.module.pet.health

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.AppViewModel
import com.valrevan.gps.base.BaseFragment
import com.valrevan.gps.bean.ActivityStatistic
import com.valrevan.gps.bean.PetInfo
import com.valrevan.gps.databinding.FragmentMotionStatisticsBinding
import com.valrevan.gps.persistence.AppStore
import com.valrevan.gps.util.DateUtils
import com.valrevan.gps.util.LocaleHelper

class MotionStatisticsFragment : BaseFragment<FragmentMotionStatisticsBinding>() {

    companion object {
        /**
         * Resolved once, when the companion object is first used, and shared by every highlighted
         * number.
         */
        private val highlightColor = ColorUtils.getColor(R.color.activity_tab)
    }

    private val viewModel: AppViewModel by viewModels()

    /**
     * Read once when the fragment is created, so a locale change shows only in a new fragment
     * instance.
     */
    private val isChinese = LocaleHelper.isChinese()

    /**
     * Chinese text puts the "totally" label first and the unit last, while other locales put the
     * number first and end with the label. Only the number is shown at 20 sp in the highlight
     * colour.
     */
    private fun bindStatItem(
        tv: TextView,
        value: String,
        unit: String,
        isChinese: Boolean
    ) {
        val spu = SpanUtils.with(tv)
        if (isChinese) {
            spu.append(StringUtils.getString(R.string.totally) + " ")
                .append(value).setFontSize(20, true).setForegroundColor(highlightColor)
                .append(" $unit")
        } else {
            spu.append(value).setFontSize(20, true).setForegroundColor(highlightColor)
                .append(" $unit ")
                .append(StringUtils.getString(R.string.totally))
        }
        // Builds the spans and sets them as the text of the view passed to with.
        spu.create()
    }

    private fun loadStatistics() {
        showProgress()
        viewModel.loadPetInfo(AppStore.accountCarId)

        viewModel.activityStatistic.observe(viewLifecycleOwner, ::dispatchStatistic)
        viewModel.petInfoResult.observe(viewLifecycleOwner, ::dispatchPetInfo)
        viewModel.petUpdateResult.observe(viewLifecycleOwner, ::dispatchResult)
    }

    private fun dispatchStatistic(result: Result<ActivityStatistic>) {
        hideProgress()
        // A failed statistics result leaves the views showing their previous text.
        val statistic = result.getOrNull() ?: return

        bindStatItem(viewBinding.tvActiveTime, statistic.activeTime.toString(), StringUtils.getString(R.string.min1), isChinese)
        bindStatItem(viewBinding.tvCalorie, statistic.calorie.toString(), StringUtils.getString(R.string.calorie_unit), isChinese)

        // The value is multiplied by 60 and then split by DateUtils into a whole-hours part and a
        // remainder-minutes part, each highlighted separately.
        statistic.calmness.let { calmness ->
            val calmnessValue = calmness * 60
            val ss = DateUtils.formatTotalHours(calmnessValue)
            val s = DateUtils.formatRemainderMinutes(calmnessValue)
            if (isChinese) {
                SpanUtils.with(viewBinding.tvCalmness)
                    .append(StringUtils.getString(R.string.totally) + " ")
                    .append(ss).setFontSize(20, true).setForegroundColor(highlightColor)
                    .append(" ${StringUtils.getString(R.string.hour)} ")
                    .append(s).setFontSize(20, true).setForegroundColor(highlightColor)
                    .append(" ${StringUtils.getString(R.string.min1)}")
                    .create()
            } else {
                SpanUtils.with(viewBinding.tvCalmness)
                    .append(ss).setFontSize(20, true).setForegroundColor(highlightColor)
                    .append(" ${StringUtils.getString(R.string.hour)} ")
                    .append(s).setFontSize(20, true).setForegroundColor(highlightColor)
                    .append(" ${StringUtils.getString(R.string.min1)} ")
                    .append(StringUtils.getString(R.string.totally))
                    .create()
            }
        }

        // Same hour-and-minute layout as calmness, applied to sleep.
        statistic.sleep.let { sleep ->
            val sleepValue = sleep * 60
            val ss = DateUtils.formatTotalHours(sleepValue)
            val s = DateUtils.formatRemainderMinutes(sleepValue)
            if (isChinese) {
                SpanUtils.with(viewBinding.tvSleep)
                    .append(StringUtils.getString(R.string.totally) + " ")
                    .append(ss).setFontSize(20, true).setForegroundColor(highlightColor)
                    .append(" ${StringUtils.getString(R.string.hour)} ")
                    .append(s).setFontSize(20, true).setForegroundColor(highlightColor)
                    .append(" ${StringUtils.getString(R.string.min1)}")
                    .create()
            } else {
                SpanUtils.with(viewBinding.tvSleep)
                    .append(ss).setFontSize(20, true).setForegroundColor(highlightColor)
                    .append(" ${StringUtils.getString(R.string.hour)} ")
                    .append(s).setFontSize(20, true).setForegroundColor(highlightColor)
                    .append(" ${StringUtils.getString(R.string.min1)} ")
                    .append(StringUtils.getString(R.string.totally))
                    .create()
            }
        }

        // The UTC timestamp is converted to local time, and only the part before the first space
        // is kept; an empty value leaves the view unchanged.
        if (!StringUtils.isEmpty(statistic.bestDay)) {
            viewBinding.tvBestDay.text = DateUtils.convertUtcDateTimeToLocal(statistic.bestDay).substringBefore(" ")
        }

        SpanUtils.with(viewBinding.tvBestRecord)
            .append(statistic.bestRecord.toString()).setForegroundColor(highlightColor).setFontSize(20, true)
            .append(" ${StringUtils.getString(R.string.min1)}")
            .create()

        SpanUtils.with(viewBinding.tvLongestRecord)
            .append(statistic.longestRecord.toString()).setFontSize(20, true).setForegroundColor(highlightColor)
            .append(" ${StringUtils.getString(R.string.totally_motion_recode_info)}")
            .create()
    }

    private fun dispatchPetInfo(result: Result<PetInfo>) {
        hideProgress()
        result.getOrNull()?.let {
            // Statistics are requested only after pet info loads successfully, so a failed load
            // just hides the progress indicator.
            viewModel.queryActivityStatistics(AppStore.accountCarId)
        }
    }

    private fun dispatchResult(result: Result<String>) {
        hideProgress()
        if (result.isSuccess) {
            // Reloading pet info here re-requests the statistics through dispatchPetInfo.
            viewModel.loadPetInfo(AppStore.accountCarId)
        } else {
            // Failures that carry no message show nothing.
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
