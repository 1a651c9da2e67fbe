/*
 * Shows one automatic report, fetched by its id, and places it on the map. onCreate reads the
 * report type and id from the arguments; onViewCreated wires the two buttons, observes
 * reportLiveData and starts the fetch; renderReport then fills the header and drops a marker. The
 * buttons get the report's position only through their view tags, so until a report has been
 * rendered they pass null.
 */
package com.valrevan.gps.module.detail

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.squareup.picasso.Picasso
import com.valrevan.gps.R
import com.valrevan.gps.base.AppViewModel
import com.valrevan.gps.base.MapBaseFragment
import com.valrevan.gps.base.NavigationDialog
import com.valrevan.gps.bean.ReportBean
import com.valrevan.gps.databinding.FragmentDetailFenceBinding
import com.valrevan.gps.map.base.LatLng
import com.valrevan.gps.map.base.MarkerIconFactory
import com.valrevan.gps.util.AnalyticsEvents
import com.valrevan.gps.util.DateUtils

/**
 * 自动报告详情（进出商超、交通枢纽，位置停留）：报告人、时间、内容，以及报告位置的地图，可导航前往。
 */
class StayAlarmFragment : MapBaseFragment<FragmentDetailFenceBinding>() {

    private val viewModel: AppViewModel by viewModels()
    /**
     * Used here only to tag the navigation click for analytics.
     */
    private var reportType = 0
    private var reportId: String? = null

    /**
     * MapBaseFragment places its map inside this view.
     */
    override val mapContainer: ViewGroup get() = viewBinding.viewMap

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The type defaults to 0 when the argument is absent.
            reportType = it.getInt("parameter_key1")
            reportId = it.getString("parameter_key2")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The tag is read at click time, so the click uses whatever position renderReport last
        // set.
        viewBinding.ivLocation.setOnClickListener { centerOn(it.tag as? LatLng) }
        viewBinding.tvNavigation.setOnClickListener {
            NavigationDialog.newInstance(it.tag as? LatLng).showNow(childFragmentManager, "NavigationDialog")
            AnalyticsEvents.trackAutoReportNavigateClick(reportType)
        }
        viewModel.reportLiveData.observe(viewLifecycleOwner) { result ->
            hideProgress()
            // On failure only the progress is hidden, and the header stays blank.
            result.getOrNull()?.let { renderReport(it) }
        }
        showProgress()
        // Despite its name, markMessageRead fetches the report detail into reportLiveData.
        viewModel.markMessageRead(reportId)
    }

    private fun renderReport(item: ReportBean) {
        viewBinding.apply {
            navigationView.setTitle(item.title ?: "")
            tvName.text = item.nickName ?: ""
            tvTime.text = DateUtils.formatMillisWithPattern(item.reportTime, "MM/dd HH:mm")
            tvEvent.text = item.content ?: ""
            tvMapTitle.text = item.timeStr
            ivEventIcon.setImageResource(R.drawable.ic_alarm_item)
            Picasso.with(context).load(item.avatar)
                .placeholder(R.drawable.ic_avatar_default_mo)
                .error(R.drawable.ic_avatar_default_mo)
                .into(ivAvatar)
            // The location and navigation buttons read the report's position from their tags.
            ivLocation.tag = item.latLng
            tvNavigation.tag = item.latLng
        }
        // Without a position the text is still shown, but the map is neither moved nor marked.
        val latLng = item.latLng ?: return
        centerOn(latLng)
        createMarker(latLng, MarkerIconFactory.createIconFromResource(R.drawable.marker_big), 0.5f, 1f, 100f)
    }
}
