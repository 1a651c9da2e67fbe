/*
 * Shows per-device alarm and report switches and keeps them in step with the server. setupViews
 * builds a fixed default list of rows, with six rows when reportType is 2 and nine otherwise, and
 * picks each description by settingsType. observeSettings then asks the view model for the stored
 * state and copies isEnable onto the matching rows. bindAdapterClick flips a row locally on a
 * switch tap and sends the new value back. onViewCreated must call setupViews first, because the
 * other two reach the adapter through adapter?. and would do nothing while it is still null.
 */
package com.valrevan.gps.module.home

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ResourceUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.github.iielse.switchbutton.SwitchView
import com.valrevan.gps.R
import com.valrevan.gps.base.AppViewModel
import com.valrevan.gps.base.BaseFragment
import com.valrevan.gps.bean.ReportSettingDetailBean
import com.valrevan.gps.databinding.FragmentReportSettingDetailBinding
import com.valrevan.gps.module.detail.ReportTipsDialog
import com.valrevan.gps.util.AnalyticsEvents
import com.valrevan.gps.util.DrawableFactory

class ReportSettingFragment : BaseFragment<FragmentReportSettingDetailBinding>() {

    private val viewModel: AppViewModel by viewModels()
    /**
     * Read from "parameter_key0" with a default of 2; 2 picks the "desc1"/"desc3" texts, any other
     * value the alternate ones, and 3 also changes the title.
     */
    private var settingsType = 2
    private var deviceId: String? = null
    /**
     * 2 selects the six-row list and sends flag 1 to the view model; any other value selects the
     * nine-row list and flag 0.
     */
    private var reportType: Int = 0

    private var adapter: ReportSettingAdapter? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            settingsType = it.getInt("parameter_key0", 2)
            deviceId = it.getString("parameter_key1")
            reportType = it.getInt("parameter_key2", 0)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        bindAdapterClick()
        observeSettings()
    }

    private fun observeSettings() {
        showProgress()
        // The third argument is the same reportType flag that updateCircleSetting sends, so reads
        // and writes address the same setting group.
        viewModel.queryCircleSetting(
            deviceId,
            settingsType,
            if (reportType == 2) 1 else 0
        )
        // Progress is hidden on every result, including failures. A failed result or one where
        // CollectionUtils.isEmpty(bean.settings) holds leaves the default rows as built.
        viewModel.reportSettingResult.observe(viewLifecycleOwner) {
            hideProgress()
            // Rows are matched by settingType, not by position. A row missing from the reply keeps
            // its default, a reply entry with no matching row is ignored, and every row sharing a
            // settingType takes the same value.
            it.getOrNull()?.let { bean ->
                if (CollectionUtils.isEmpty(bean.settings)) return@observe
                // 更新界面显示
                adapter?.data?.let { list ->
                    bean.settings?.forEach { detail ->
                        list.forEach {
                            if (it.settingType == detail.settingType) it.isEnable = detail.isEnable
                        }
                    }
                }
                // A full refresh is used because any number of rows may have changed.
                adapter?.notifyDataSetChanged()
            }
        }
    }

    private fun setupViews() {
        val binding = viewBinding
        // The branches are checked in order, so settingsType 3 wins even when reportType is 2.
        val title = when {
            settingsType == 3 -> R.string.alarm_detail2
            reportType == 2 -> R.string.auto_location_report
            else -> R.string.my_push
        }
        binding.viewNavigation.setTitle(StringUtils.getString(title))

        // The rows are shown in list order, not settingType order. Here settingType 3 comes last,
        // after 1, 2, 4, 5, 6. Its background value 3 and the first row's 1 close and open a
        // single rounded card, with 2 on the rows between.
        val list = if (reportType == 2) {
            mutableListOf(
                ReportSettingDetailBean(
                    1,
                    true,
                    StringUtils.getString(R.string.auto_report),
                    StringUtils.getString(
                        when (settingsType) {
                            2 -> R.string.auto_report_desc1
                            else -> R.string.auto_report_desc2
                        }
                    ),
                    1,
                    0,
                    false,
                ),
                ReportSettingDetailBean(
                    2,
                    true,
                    StringUtils.getString(R.string.online_alarm),
                    StringUtils.getString(
                        when (settingsType) {
                            2 -> R.string.online_alarm_desc1
                            else -> R.string.online_alarm_desc2
                        }
                    ),
                    2,
                    0,
                    true,
                ),
                ReportSettingDetailBean(
                    4,
                    true,
                    StringUtils.getString(R.string.lock_alarm),
                    StringUtils.getString(
                        when (settingsType) {
                            2 -> R.string.lock_alarm_desc1
                            else -> R.string.lock_alarm_desc2
                        }
                    ),
                    2,
                    0,
                    true,
                ),
                ReportSettingDetailBean(
                    5,
                    true,
                    StringUtils.getString(R.string.charge_remind),
                    StringUtils.getString(
                        when (settingsType) {
                            2 -> R.string.charge_remind_desc1
                            else -> R.string.charge_remind_desc2
                        }
                    ),
                    2,
                    0,
                    false,
                ),
                ReportSettingDetailBean(
                    6,
                    true,
                    StringUtils.getString(R.string.low_battery_alarm),
                    StringUtils.getString(
                        when (settingsType) {
                            2 -> R.string.low_battery_alarm_desc1
                            else -> R.string.low_battery_alarm_desc2
                        }
                    ),
                    2,
                    0,
                    false,
                ),
                ReportSettingDetailBean(
                    3,
                    false,
                    StringUtils.getString(R.string.time_interval),
                    StringUtils.getString(
                        when (settingsType) {
                            2 -> R.string.time_interval_desc1
                            else -> R.string.time_interval_desc2
                        }
                    ),
                    3,
                    0,
                    true
                ),
            )
        } else {
            // The nine rows form two cards. Rows 1, 2, 4, 5 and 6 take backgrounds 1, 2, 2, 2, 3.
            // Rows 3, 7, 8 and 9 take 1, 2, 2, 3, and the first of them also gets a top margin.
            mutableListOf(
                ReportSettingDetailBean(
                    1,
                    true,
                    StringUtils.getString(R.string.auto_report),
                    StringUtils.getString(
                        when (settingsType) {
                            2 -> R.string.system_share_desc1
                            else -> R.string.system_share_desc2
                        }
                    ),
                    1,
                    0,
                    false
                ),
                ReportSettingDetailBean(
                    2,
                    true,
                    StringUtils.getString(R.string.online_alarm),
                    StringUtils.getString(
                        when (settingsType) {
                            2 -> R.string.online_alarm_desc3
                            else -> R.string.online_alarm_desc4
                        }
                    ),
                    2,
                    0,
                    true,
                ),
                ReportSettingDetailBean(
                    4,
                    true, StringUtils.getString(R.string.lock_alarm),
                    StringUtils.getString(
                        when (settingsType) {
                            2 -> R.string.lock_alarm_desc3
                            else -> R.string.lock_alarm_desc4
                        }
                    ),
                    2,
                    0,
                    true,
                ),
                ReportSettingDetailBean(
                    5,
                    true,
                    StringUtils.getString(R.string.charge_remind),
                    StringUtils.getString(
                        when (settingsType) {
                            2 -> R.string.charge_remind_desc3
                            else -> R.string.charge_remind_desc4
                        }
                    ),
                    2,
                    0,
                    false,
                ),
                ReportSettingDetailBean(
                    6,
                    true,
                    StringUtils.getString(R.string.low_battery_alarm),
                    StringUtils.getString(
                        when (settingsType) {
                            // In this list the low-battery row takes background 3 instead of 2, so
                            // it rounds the bottom of the first card.
                            2 -> R.string.low_battery_alarm_desc3
                            else -> R.string.low_battery_alarm_desc4
                        }
                    ),
                    3,
                    0,
                    false
                ),
                ReportSettingDetailBean(
                    3,
                    false,
                    StringUtils.getString(R.string.time_interval),
                    StringUtils.getString(
                        when (settingsType) {
                            // This row has background 1 and a top margin of SizeUtils.dp2px(16f),
                            // so it opens the second card with a gap above it.
                            2 -> R.string.location_report_desc1
                            else -> R.string.location_report_desc2
                        }
                    ),
                    1,
                    SizeUtils.dp2px(16f),
                    true
                ),
                ReportSettingDetailBean(
                    7,
                    false,
                    StringUtils.getString(R.string.stop_alarm),
                    StringUtils.getString(
                        when (settingsType) {
                            2 -> R.string.stop_alarm_desc1
                            else -> R.string.stop_alarm_desc2
                        }
                    ),
                    2,
                    0,
                    true,
                ),
                ReportSettingDetailBean(
                    8,
                    false,
                    StringUtils.getString(R.string.fall_alarm),
                    StringUtils.getString(
                        when (settingsType) {
                            2 -> R.string.fall_alarm_desc1
                            else -> R.string.fall_alarm_desc2
                        }
                    ),
                    2,
                    0,
                    false,
                ),
                ReportSettingDetailBean(
                    9,
                    false,
                    StringUtils.getString(R.string.gsensor_alarm),
                    StringUtils.getString(
                        when (settingsType) {
                            2 -> R.string.gsensor_alarm_desc1
                            else -> R.string.gsensor_alarm_desc2
                        }
                    ),
                    3,
                    0,
                    false
                ),
            )
        }
        // Change animations are turned off when the animator is a SimpleItemAnimator, so the per-row refresh after
        // a toggle redraws without it.
        adapter = ReportSettingAdapter(list).apply {
            // The layout manager is set before the adapter is attached, inside the same apply
            // block.
            binding.viewRecycler.layoutManager = LinearLayoutManager(this@ReportSettingFragment.context)
            (binding.viewRecycler.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            binding.viewRecycler.adapter = this
        }
    }

    private fun bindAdapterClick() {
        // The lambda's adapter parameter shadows the field; position indexes the adapter's own
        // data list, so the cast holds for every row.
        adapter?.setOnItemChildClickListener { adapter, view, position ->
            val bean = adapter.getItem(position) as ReportSettingDetailBean
            when (view.id) {
                R.id.viewSwitch -> {
                    // The row is flipped and redrawn before the request is sent, so the switch
                    // moves at once; this method does not observe the request's outcome.
                    bean.isEnable = !bean.isEnable
                    adapter.notifyItemChanged(position)
                    // The last argument gives 1 when reportType is 2 and 0 otherwise, the same
                    // mapping observeSettings uses.
                    viewModel.updateCircleSetting(
                        deviceId,
                        settingsType,
                        bean.isEnable,
                        bean.settingType,
                        if (reportType != 2) 0 else 1
                    )
                    // 数据埋点
                    AnalyticsEvents.trackAutoReportSettingChange(
                        settingsType,
                        bean.settingType,
                        bean.isEnable
                    )
                }

                R.id.tvTitle -> {
                    // Only rows built with isTips true open the tips dialog; showNow commits at
                    // once, under the fixed tag "DialogReportTips".
                    if (bean.isTips) {
                        ReportTipsDialog.newInstance(
                            bean.settingType,
                            settingsType,
                            reportType
                        ).showNow(childFragmentManager, "DialogReportTips")
                    }
                }
            }
        }
    }

    /**
     * Each row is drawn from one ReportSettingDetailBean; title, description, background shape,
     * top margin, switch state and tips icon are all reset on every bind.
     */
    class ReportSettingAdapter(data: MutableList<ReportSettingDetailBean>?) :
        BaseQuickAdapter<ReportSettingDetailBean, BaseViewHolder>(
            R.layout.item_report_setting, data
        ) {

        init {
            // Only these two views report child clicks, so bindAdapterClick's when needs no other
            // branch.
            addChildClickViewIds(R.id.tvTitle, R.id.viewSwitch)
        }

        override fun convert(holder: BaseViewHolder, item: ReportSettingDetailBean) {
            holder.setText(R.id.tvTitle, item.title)
            holder.setText(R.id.tvTips, item.desc)

            // The same SizeUtils.dp2px(16f) value is used for the corners and for the spacing row's top
            // margin.
            val cornerPx = SizeUtils.dp2px(16f).toFloat()
            // background: 1 rounds the top corners, 2 none, 3 the bottom corners, anything else all corners
            holder.itemView.background = when (item.background) {
                2 -> {
                    DrawableFactory.createRoundedRect(ColorUtils.getColor(com.just.agentweb.R.color.white), 0f)
                }

                1 -> {
                    // Only the first four radius values are non-zero here; case 3 below sets the
                    // last four instead.
                    DrawableFactory.createCornerRadiiRect(ColorUtils.getColor(com.just.agentweb.R.color.white), floatArrayOf(
                        cornerPx, cornerPx, cornerPx, cornerPx, 0f, 0f, 0f, 0f
                    ))
                }

                3 -> {
                    DrawableFactory.createCornerRadiiRect(ColorUtils.getColor(com.just.agentweb.R.color.white), floatArrayOf(
                        0f, 0f, 0f, 0f, cornerPx, cornerPx, cornerPx, cornerPx
                    ))
                }

                else -> {
                    // Values other than 1, 2 and 3, including 0, round all four corners.
                    DrawableFactory.createRoundedRect(ColorUtils.getColor(com.just.agentweb.R.color.white), cornerPx)
                }
            }
            (holder.itemView.layoutParams as ViewGroup.MarginLayoutParams).topMargin = item.topMargin
            // The switch state is set on every bind, because a recycled holder keeps the state of
            // its last row.
            holder.getView<SwitchView>(R.id.rbOpen).setOpened(item.isEnable)
            // Passing null when isTips is false clears any icon left on a recycled holder.
            holder.getView<TextView>(R.id.tvTitle)
                .setCompoundDrawablesWithIntrinsicBounds(null, null, if (item.isTips) ResourceUtils.getDrawable(R.drawable.account_setting_tips) else null, null)
        }
    }

}
