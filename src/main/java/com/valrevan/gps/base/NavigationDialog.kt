/*
 * Shows a chooser of external map apps and opens the chosen app's navigation to a destination
 * through an ACTION_VIEW intent. newInstance puts the destination into the arguments bundle and
 * sets the optional click listener on the instance, and onCreate reads the destination back from
 * the bundle. onClick falls back to the current device's car position when no destination was
 * given, launches the chosen app, calls the listener and dismisses the dialog. When the resolved
 * map type is 2, only the Google button is shown.
 */
package com.valrevan.gps.base

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.apkfuns.logutils.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.valrevan.gps.R
import com.valrevan.gps.databinding.DialogNavigationBinding
import com.valrevan.gps.map.base.LatLng
import com.valrevan.gps.persistence.AppStore
import com.valrevan.gps.util.AccountManager

class NavigationDialog : CommandFragment<DialogNavigationBinding>(), View.OnClickListener {

    private var latLng: LatLng? = null
    private var clickListener: View.OnClickListener? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
    }

    private fun setupListeners() {
        viewBinding.btnCancel.setOnClickListener(this)
        viewBinding.btnMapGeo.setOnClickListener(this)
        viewBinding.btnMapBaidu.setOnClickListener(this)
        viewBinding.btnMapGoogle.setOnClickListener(this)
        // For any other map type, the buttons keep the visibility defined in the layout.
        if (AccountManager.resolveMapType() == 2) {
            viewBinding.btnMapGoogle.visibility = View.VISIBLE
            viewBinding.btnMapBaidu.visibility = View.GONE
            viewBinding.btnMapGeo.visibility = View.GONE
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            viewBinding.btnMapBaidu.id -> {
                // If neither the arguments nor the store give a position, navigateBaidu returns
                // without launching anything, but the listener still runs and the dialog still
                // closes; the same holds for the other two buttons.
                if (latLng == null) {
                    latLng = AppStore.currentDevice?.carStatusVo?.latLng
                }
                navigateBaidu(latLng)
                clickListener?.onClick(v)
                dismissAllowingStateLoss()
            }

            viewBinding.btnMapGeo.id -> {
                if (latLng == null) {
                    latLng = AppStore.currentDevice?.carStatusVo?.latLng
                }
                navigateAmap(latLng)
                clickListener?.onClick(v)
                dismissAllowingStateLoss()
            }

            viewBinding.btnMapGoogle.id -> {
                if (latLng == null) {
                    latLng = AppStore.currentDevice?.carStatusVo?.latLng
                }
                navigateGoogle(latLng)
                clickListener?.onClick(v)
                dismissAllowingStateLoss()
            }

            viewBinding.btnCancel.id -> {
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * 跳转至百度地图
     */
    fun navigateBaidu(destinationLatLng: LatLng?) {
        // A null destination returns silently without a toast.
        if (destinationLatLng == null) return
        try {
            val deviceLonLat = String.format("baidumap://map/navi?location=%s,%s", destinationLatLng.lat, destinationLatLng.lon)
            LogUtils.d("deviceLonLat: $deviceLonLat")
            Intent(Intent.ACTION_VIEW, Uri.parse(deviceLonLat)).apply {
                // Limiting the intent to one package means startActivity throws
                // ActivityNotFoundException when that app is missing, and the catch below turns
                // this into a toast.
                setPackage("com.baidu.BaiduMap")
                addCategory(Intent.CATEGORY_DEFAULT)
                startActivity(this)
            }
        } catch (e: ActivityNotFoundException) {
            ToastUtils.showShort(StringUtils.getString(R.string.check_baidu_map))
        }
    }

    /**
     * 跳转至高德地图
     */
    fun navigateAmap(destinationLatLng: LatLng?) {
        if (destinationLatLng == null) return
        try {
            // Unlike the Baidu and Google links, this one uses latSource and lonSource
            // instead of lat and lon.
            val phoneLonLat = String.format("androidamap://viewReGeo?sourceApplication=ljdw&lat=%s&lon=%s&dev=1", destinationLatLng.latSource, destinationLatLng.lonSource)
            // As with Baidu, the package is fixed, so a missing app ends in the catch and its
            // toast.
            Intent(Intent.ACTION_VIEW, Uri.parse(phoneLonLat)).apply {
                setPackage("com.autonavi.minimap")
                addCategory(Intent.CATEGORY_DEFAULT)
                startActivity(this)
            }
        } catch (e: ActivityNotFoundException) {
            ToastUtils.showShort(StringUtils.getString(R.string.check_amap))
        }
    }

    /**
     * 跳转至google地图
     */
    fun navigateGoogle(destinationLatLng: LatLng?) {
        if (destinationLatLng == null) return
        try {
            // For lat 31.2 and lon 121.4, this gives google.navigation:q=31.2,121.4.
            val latLng = String.format("google.navigation:q=%s,%s", destinationLatLng.lat, destinationLatLng.lon)
            Intent(Intent.ACTION_VIEW, Uri.parse(latLng)).apply {
                setPackage("com.google.android.apps.maps")
                addCategory(Intent.CATEGORY_DEFAULT)
                startActivity(this)
            }
        } catch (e: ActivityNotFoundException) {
            ToastUtils.showShort(StringUtils.getString(R.string.check_google_map))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The key must match the one newInstance uses; if the bundle holds null, latLng stays
            // null and onClick falls back to the stored device position.
            latLng = it.getParcelable("parameter_key0")
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(latLng: LatLng?, clickListener: View.OnClickListener? = null): NavigationDialog {
            return NavigationDialog().apply {
                // Only the position goes into the arguments bundle; the listener is set directly
                // on this instance.
                this.clickListener = clickListener
                arguments = Bundle().apply {
                    putParcelable("parameter_key0", latLng)
                }
            }
        }
    }

}
