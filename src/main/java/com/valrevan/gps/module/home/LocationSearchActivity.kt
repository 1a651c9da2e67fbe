/*
 * Lets the user type a keyword and pick a nearby point of interest from a Baidu nearby search,
 * returning the chosen PoiInfo as the "data" extra with RESULT_OK. The search key on the input
 * stores the keyword and calls searchPois. Without a position, searchPois asks for location
 * permission and starts LocationClient. LocationReceiver takes the first valid fix, reruns
 * searchPois and stops the client. With a position, searchPois sends one nearby search at a time,
 * and onGetPoiResult fills the list and clears the in-flight flag.
 */
package com.valrevan.gps.module.home

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import com.baidu.location.BDLocation
import com.baidu.location.BDLocationListener
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.core.PoiInfo
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener
import com.baidu.mapapi.search.poi.PoiDetailResult
import com.baidu.mapapi.search.poi.PoiDetailSearchResult
import com.baidu.mapapi.search.poi.PoiIndoorResult
import com.baidu.mapapi.search.poi.PoiNearbySearchOption
import com.baidu.mapapi.search.poi.PoiResult
import com.baidu.mapapi.search.poi.PoiSearch
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.databinding.ActivityLocationSearchBinding
import com.valrevan.gps.listener.PermissionCallback
import com.valrevan.gps.widget.SpaceItemDecoration

class LocationSearchActivity : BaseActivity<ActivityLocationSearchBinding>(), com.chad.library.adapter.base.listener.OnItemClickListener, OnGetPoiSearchResultListener {
    private var poiAdapter: PoiAdapter? = null
    private var poiSearch: PoiSearch? = null
    /**
     * Set by the first valid fix and never cleared, so later searches reuse it without locating
     * again.
     */
    private var location: LatLng? = null
    private val locationListener = LocationReceiver()
    private var locationClient: LocationClient? = null
    /**
     * True from sending a nearby search until onGetPoiResult runs.
     */
    private var searching = false
    /**
     * Latest submitted text; a search started after a location fix uses this stored value.
     */
    private var keyword: String? = null

    private fun init() {
        locationClient = LocationClient(this).apply {
            registerNotifyLocationListener(locationListener)
        }

        poiSearch = PoiSearch.newInstance()
        poiSearch?.setOnGetPoiSearchResultListener(this)

        viewBinding.edtInput.setOnEditorActionListener { v, actionId, event ->
            if (actionId != EditorInfo.IME_ACTION_UNSPECIFIED && actionId != EditorInfo.IME_ACTION_SEARCH) {
                return@setOnEditorActionListener false
            }
            keyword = v.text.toString()
            searchPois()
            KeyboardUtils.hideSoftInput(this)
            return@setOnEditorActionListener true
        }
    }

    private fun initObserve() {
    }

    private fun initView() {
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        poiAdapter = PoiAdapter()
        viewBinding.recyclerView.adapter = poiAdapter
        viewBinding.recyclerView.addItemDecoration(SpaceItemDecoration(0, 12, 0, 0))
        poiAdapter?.setEmptyView(R.layout.layout_empty)
        poiAdapter?.setOnItemClickListener(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
        initView()
        initObserve()
    }

    override fun onResume() {
        super.onResume()
        viewBinding.edtInput.performClick()
    }

    private fun searchPois() {
        // Without a known position, locate first; the search runs again once a fix arrives.
        if (location == null) {
            // On denial nothing happens: no search is sent and the keyword stays stored for the
            // next attempt.
            requestEasyPermissions(
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
                1,
                StringUtils.getString(R.string.permissions_location_desc),
                StringUtils.getString(R.string.sos_permission),
                object : PermissionCallback {
                    override fun onGranted(requestCode: Int, perms: MutableList<String>?) {
                        startLocationClient()
                    }

                    override fun onDenied(requestCode: Int, perms: MutableList<String>?) {
                    }
                }
            )
        } else {
            // A query submitted while a search is in flight is dropped, not queued, so the results
            // shown belong to the earlier keyword.
            if (searching) {
                return
            }
            searching = true
            // For example, asks for at most 10 results within 10000 m of the stored fix.
            poiSearch?.searchNearby(PoiNearbySearchOption().keyword(keyword).pageCapacity(10).radius(10000).location(location))
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The tapped PoiInfo is sent back to the caller and this screen closes.
        val item = poiAdapter?.getItem(position)
        setResult(Activity.RESULT_OK, Intent().putExtra("data", item))
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops any location updates still running and releases the search object.
        locationClient?.stop()
        poiSearch?.destroy()
    }

    override fun onGetPoiDetailResult(result: PoiDetailResult?) {
    }

    override fun onGetPoiDetailResult(result: PoiDetailSearchResult?) {
    }

    override fun onGetPoiIndoorResult(result: PoiIndoorResult?) {
    }

    override fun onGetPoiResult(result: PoiResult?) {
        // A null result leaves the current list unchanged.
        result?.let {
            poiAdapter?.setList(it.allPoi)
        }
        // Cleared in every case so the next query can be sent.
        searching = false
    }

    private fun startLocationClient() {
        // "bd09ll" gives coordinates in the same system the Baidu search expects. A scan span of
        // 3000 ms repeats fixes every 3 s until the receiver stops the client.
        locationClient?.locOption = LocationClientOption().apply {
            setOpenGps(true)
            setCoorType("bd09ll")
            setScanSpan(3000)
        }
        locationClient?.start()
    }

    inner class LocationReceiver : BDLocationListener {
        override fun onReceiveLocation(lct: BDLocation?) {
            // A failed fix carries Double.MIN_VALUE as its coordinates.
            if (lct == null || lct.longitude == Double.MIN_VALUE) {
                return
            }
            // The first valid fix is kept, the search is rerun with the stored keyword, and then
            // updates stop, so later fixes are not used.
            location = LatLng(lct.latitude, lct.longitude)
            searchPois()
            locationClient?.stop()
        }
    }

    /**
     * Each row shows the place name and address; the list starts with no data, so the empty layout
     * shows first.
     */
    class PoiAdapter : BaseQuickAdapter<PoiInfo, BaseViewHolder>(R.layout.item_search_poi, null) {
        override fun convert(helper: BaseViewHolder, item: PoiInfo) {
            helper.setText(R.id.txt_site, item.name)
            helper.setText(R.id.txt_address, item.address)
        }
    }
}
