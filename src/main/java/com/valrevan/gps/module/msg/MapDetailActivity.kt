/*
 * Shows one alarm message on a map screen. onCreate reads the alarm from the intent as JSON, then
 * uses it for the title and as the device target of the buy button. After each map refresh, it
 * places the device at the alarm's coordinates with a speed or cross-time label, a formatted UTC
 * alarm time and the machine name. On resume, only for a Chinese locale, it queries the device's
 * functions; the observed result shows the buy banner while isBuy is 0.
 */
package com.valrevan.gps.module.msg

import android.os.Bundle
import com.valrevan.gps.constant.AlarmTypeNames
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.GsonUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.AppViewModel
import com.valrevan.gps.base.BaseMapActivity
import com.valrevan.gps.bean.AlarmMsgData
import com.valrevan.gps.constant.TypeResources
import com.valrevan.gps.databinding.ActivityMapDetailBinding
import com.valrevan.gps.map.base.LatLng
import com.valrevan.gps.module.pay.ExtraServiceActivity
import com.valrevan.gps.util.DateUtils
import com.valrevan.gps.util.LocaleHelper
import com.valrevan.gps.util.booleanToVisibility
import com.valrevan.gps.widget.MapPanelView

class MapDetailActivity : BaseMapActivity<ActivityMapDetailBinding>(), MapPanelView.MapPanelListener {

    private val viewModel: AppViewModel by viewModels()
    private var alarmMsg: AlarmMsgData? = null

    companion object

    private fun initIntent() {
        // Every later use of alarmMsg is null-guarded, so an absent message leaves the title,
        // query and marker untouched.
        alarmMsg = GsonUtils.fromJson(intent.getStringExtra("parameter_key0"), AlarmMsgData::class.java)
    }

    private fun initObserve() {
        viewModel.benefitLive.observe(this) {
            it.getOrNull()?.let {
                // Failed results are ignored, leaving the banner's visibility as it was.
                viewBinding.viewBanner.visibility = booleanToVisibility(it.isBuy == 0)
            }
        }
    }

    private fun initView() {
        viewBinding.viewPanel.hideExtraControls()
        viewBinding.viewPanel.setMapCallBack(this)
        alarmMsg?.let {
            viewBinding.viewNavigation.setTitle(AlarmTypeNames.getName(it.alarmType))
        }
        // Closing only hides the banner; a later benefitLive result can show it again.
        viewBinding.ivClose.setOnClickListener { viewBinding.viewBanner.visibility = View.GONE }
        viewBinding.tvBuy.setOnClickListener {
            ExtraServiceActivity.startActivity(
                alarmMsg?.deviceId,
            )
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before initView, which reads alarmMsg for the title.
        initIntent()
        initView()
        initObserve()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from ExtraServiceActivity queries again.
        if (LocaleHelper.isChinese()) alarmMsg?.let {
            viewModel.queryDeviceFunc(it.deviceId, "79", it.sceneType)
        }
    }

    override fun onMapRefreshedHook() {
        super.onMapRefreshedHook()
        alarmMsg?.let {
            // Type 3 shows the remark through cross_time; others show speed, e.g. "60" gives
            // "60km/h", and an empty speed gives "".
            val speed = when (it.alarmType) {
                3 -> StringUtils.getString(R.string.cross_time, it.remark)
                else -> if (StringUtils.isEmpty(it.speed)) "" else StringUtils.format("%skm/h", it.speed)
            }
            showDeviceInfoAt(
                LatLng(it.lat, it.lon, it.lat, it.lon), speed, DateUtils.formatUtcDateTime(
                    "yyyy-MM-dd HH:mm:ss", it.alarmTime
                ), it.machineName
            )
        }
    }

    override fun getMapContainer(): ViewGroup = viewBinding.viewMap

    override fun getSketchContainer(): ViewGroup? = null

    override fun onStreetChanged(isChecked: Boolean) {
    }

    override fun onSatelliteChanged(isChecked: Boolean) {
        // Checked selects layer type 2, unchecked 1.
        setMapLayerType(if (isChecked) 2 else 1)
    }

    override fun onRoadChanged(isChecked: Boolean) {
    }
}
