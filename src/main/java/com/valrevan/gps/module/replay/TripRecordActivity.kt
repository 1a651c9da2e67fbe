/*
 * onCreate resolves the device and the day limit, wires the list and pull-to-refresh, and starts
 * observing trip results before the first loadTrips. Each loadTrips call stores the id the view
 * model returns, and the observer compares every answer with it. showEmpty switches between the
 * list and the empty view after each answer, or at once when no device is known.
 */
package com.valrevan.gps.module.replay

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.AppViewModel
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.bean.Device
import com.valrevan.gps.bean.TripParamBean
import com.valrevan.gps.databinding.ActivityTripRecordBinding
import com.valrevan.gps.persistence.AppStore
import com.valrevan.gps.util.AppHelper
import com.valrevan.gps.util.DateUtils
import java.util.Calendar
import java.util.Date

/**
 * The trips of a vehicle over the days its package allows (maxDays, today included), newest
 * first; a pull reloads them and a tapped trip is replayed on the map.
 */
class TripRecordActivity : BaseActivity<ActivityTripRecordBinding>() {
    private val viewModel by viewModels<AppViewModel>()
    private val adapter by lazy { TripRecordAdapter(this) }
    private var device: Device? = null
    private var maxDays = 3
    private var requestId = 0L

    companion object {
        /**
         * Without extras (as CommonUtils opens it) the current device and 3 days are used.
         */
        fun start(device: Device?, maxDays: Int) {
            val bundle = Bundle()
            bundle.putString("parameter_key0", device?.let { GsonUtils.toJson(it) })
            bundle.putInt("parameter_key1", maxDays)
            com.blankj.utilcode.util.ActivityUtils.startActivity(bundle, TripRecordActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra or JSON that cannot be parsed, whose exception runCatching swallows,
        // falls back to the current device.
        device = runCatching { intent.getStringExtra("parameter_key0")?.let { GsonUtils.fromJson(it, Device::class.java) } }.getOrNull()
            ?: AppStore.currentDevice
        // At least one day, so the window always includes today.
        maxDays = intent.getIntExtra("parameter_key1", 3).coerceAtLeast(1)
        with(viewBinding) {
            rvTripRecord.layoutManager = LinearLayoutManager(this@TripRecordActivity)
            rvTripRecord.adapter = adapter
            adapter.setOnTripClickListener { trip ->
                ReplayDetailActivity.start(this@TripRecordActivity, trip.startTime, trip.endTime, trip.duration)
            }
            // Only pull-to-refresh is used; there is no paging.
            refreshLayout.setEnableLoadMore(false)
            refreshLayout.setOnRefreshListener { loadTrips() }
        }
        viewModel.getTripRecordListResult().observe(this) { query ->
            // An answer to an older request is dropped.
            if (query.requestId != requestId) return@observe
            hideProgress()
            viewBinding.refreshLayout.finishRefresh()
            query.result.onSuccess { trips ->
                adapter.setData(trips.sortedByDescending { it.startTime }.toMutableList())
                showEmpty(trips.isEmpty())
            }.onFailure {
                AppHelper.showToast(it.message ?: getString(R.string.network_error))
                // A failure keeps the list already shown, and the empty view appears only if
                // nothing is listed.
                showEmpty(adapter.itemCount == 0)
            }
        }
        showProgress()
        loadTrips()
    }

    private fun loadTrips() {
        // Without a device the spinner and the refresh are stopped and the empty view is shown,
        // and no request is made.
        val current = device ?: run {
            hideProgress()
            viewBinding.refreshLayout.finishRefresh()
            return showEmpty(true)
        }
        val from = Calendar.getInstance()
        // With maxDays 3 the window runs from the start of the day two days ago to now, in local
        // time converted to UTC.
        from.add(Calendar.DAY_OF_YEAR, -(maxDays - 1))
        val param = TripParamBean(
            current.deviceId ?: "",
            DateUtils.convertLocalToUtcDateTime(AppHelper.formatStartOfDay(from.time)),
            DateUtils.convertLocalToUtcDateTime(DateUtils.formatMillisWithPattern(Date().time, "yyyy-MM-dd HH:mm:ss")),
            current.sceneType
        )
        requestId = viewModel.queryTripRecord(param)
    }

    private fun showEmpty(empty: Boolean) {
        viewBinding.llNoData.root.visibility = if (empty) View.VISIBLE else View.GONE
        viewBinding.rvTripRecord.visibility = if (empty) View.GONE else View.VISIBLE
    }
}
