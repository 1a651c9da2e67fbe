/*
 * A button panel laid over the home map for map layers, self-location, geofence, SOS, location
 * sharing and a device action. The host supplies the current device and group through
 * setDeviceAndGroup() and may install a location callback. observeViewModel() supplies the view
 * model used for Bluetooth unbinding, and each device-status update closes the refresh popup.
 * Every button is routed through onClick(). Choices made in MapSettingDialog come back through the
 * MapSettingCallback methods and are applied to every MapBaseFragment in the activity's fragment
 * manager.
 */
package com.valrevan.gps.widget

import android.Manifest
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.FragmentUtils
import com.blankj.utilcode.util.StringUtils
import com.lxj.xpopup.XPopup
import com.valrevan.gps.R
import com.valrevan.gps.base.MapBaseFragment
import com.valrevan.gps.base.AppViewModel
import com.valrevan.gps.bean.Device
import com.valrevan.gps.bean.GroupResp
import com.valrevan.gps.constant.SceneTypes
import com.valrevan.gps.databinding.ViewPanelHomeBinding
import com.valrevan.gps.module.home.DeviceActiveDialog
import com.valrevan.gps.module.home.EmergencyHelpActivity
import com.valrevan.gps.module.home.LocationRemindActivity
import com.valrevan.gps.module.home.MapSettingDialog
import com.valrevan.gps.util.AccountManager
import com.valrevan.gps.util.AnalyticsEvents
import com.valrevan.gps.util.LocaleHelper
import com.valrevan.gps.util.findActivity
import com.valrevan.gps.util.AppHelper.showToastRes

class HomePanelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener, MapSettingDialog.MapSettingCallback {

    /**
     * The layout is attached to this view. The binding is declared before the init block so it
     * already exists when initButtons() runs.
     */
    private val binding = ViewPanelHomeBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * This runs before the properties declared below are initialised. initButtons() must therefore
     * use only binding, or its writes to those properties would be reset.
     */
    init {
        initButtons()
    }

    private var viewModel: AppViewModel? = null
    private var device: Device? = null
    private var group: GroupResp? = null

    private var locationClickListener: ((Device?, GroupResp?) -> Unit)? = null
    private var lastLocationTime: Long? = null

    private var refreshPopup: RefreshPopup? = null

    /**
     * The early returns form nested conditions. SOS is made visible only for accounts that are not
     * plain customers, and Share only when, in addition, the locale is Chinese.
     */
    private fun initButtons() {
        binding.btnLayer.setOnClickListener(this)
        binding.btnLocation.setOnClickListener(this)
        binding.btnSos.setOnClickListener(this)
        binding.btnShare.setOnClickListener(this)
        binding.btnFence.setOnClickListener(this)
        if (AccountManager.isPlainCustomer) {
            return
        }
        binding.btnSos.visibility = View.VISIBLE
        if (LocaleHelper.isNotChinese()) {
            return
        }
        binding.btnShare.visibility = View.VISIBLE
    }

    // The popup is created on first use and shown again afterwards
    private fun showRefreshPopup(v: View?) {
        if (refreshPopup == null) {
            // isDestroyOnDismiss(false) keeps the popup instance for re-showing. It stays anchored
            // to the view passed on the first call, and later anchors are ignored.
            refreshPopup = XPopup.Builder(context).isDestroyOnDismiss(false).atView(v).asCustom(RefreshPopup(context)).show() as RefreshPopup
        } else {
            refreshPopup?.show()
        }
    }

    /**
     * These values are only stored here. They are read at click time, so the host must call this
     * again whenever the selection changes.
     */
    fun setDeviceAndGroup(device: Device?, group: GroupResp?) {
        this.device = device
        this.group = group
    }

    fun observeViewModel(viewModel: AppViewModel, owner: LifecycleOwner) {
        this.viewModel = viewModel
        // Any emission closes the refresh popup opened by the device button.
        viewModel.deviceStatusLive.observe(owner) {
            refreshPopup?.dismiss()
        }
    }

    fun setLocationClickListener(listener: (Device?, GroupResp?) -> Unit) {
        locationClickListener = listener
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnLayer -> {
                context.findActivity()?.supportFragmentManager?.let {
                    MapSettingDialog.newInstance(false, this)
                        .showNow(it, "MapSettingDialog")
                }
            }
            R.id.btnLocation -> {
                // invoke() returns Unit, which is non-null, so the fallback after ?: runs only
                // when no listener is set. The fallback centres the top-shown map fragment on the
                // device's position and does nothing if the device has no latLng.
                locationClickListener?.invoke(device, group)
                    ?: context.findActivity()?.supportFragmentManager?.let { manager ->
                        device?.carStatusVo?.latLng?.let { latLng ->
                            (FragmentUtils.getTopShow(manager) as? MapBaseFragment<*>)
                                ?.centerOn(latLng)
                            AnalyticsEvents.trackHomeMapControlClick("locate_self")
                        }
                    }
            }
            R.id.btnFence -> {
                // circleId is null when no group has been set.
                LocationRemindActivity.launch(group?.circleId)
                AnalyticsEvents.trackHomeFeatureEntryClick("geofence", false, false)
            }
            R.id.btnSos -> {
                EmergencyHelpActivity.start().let {
                    AnalyticsEvents.trackEvent("SOSIcon_Click")
                    AnalyticsEvents.trackHomeMapControlClick("sos")
                }
            }
            R.id.btnShare -> {
                // Location permission is requested through the top-shown map fragment with request
                // code 1. On grant, ShareLocationPermissionListener opens the share dialog. The
                // click event is tracked even when the top fragment is not a MapBaseFragment.
                context.findActivity()?.supportFragmentManager?.let {
                    (FragmentUtils.getTopShow(it) as? MapBaseFragment<*>)
                        ?.requestPermissionsWithRationale(
                            arrayOf(
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION
                            ),
                            1,
                            StringUtils.getString(R.string.permissions_location_desc),
                            StringUtils.getString(R.string.location_permission_to_share),
                            ShareLocationPermissionListener(it)
                        )
                    AnalyticsEvents.trackEvent("ShareLocationIcon_Click")
                }
            }
            R.id.btnDevice -> {
                // For activation-type devices, an empty activeTime opens the activation dialog and
                // online == 0 shows an offline toast. Otherwise only the last point time is
                // recorded. All other devices show the refresh popup and request a Bluetooth
                // unbind.
                if (SceneTypes.isActivationSceneType(device?.sceneType)) {
                    if (TextUtils.isEmpty(device?.activeTime)) {
                        context.findActivity()?.supportFragmentManager?.let {
                            DeviceActiveDialog().showNow(it, "DeviceActiveDialog")
                        }
                        return
                    }
                    if (device?.carStatusVo?.online == 0) {
                        showToastRes(R.string.device_offline)
                        return
                    }
                    lastLocationTime = device?.carStatusVo?.pointTime
                } else {
                    showRefreshPopup(v)
                    viewModel?.unbindBluetooth(device?.deviceId ?: "")
                }
            }
        }
    }

    override fun onStreetViewToggled(isOpen: Boolean) {
    }

    /**
     * This is applied to every map fragment, not just the visible one, so hidden maps stay
     * consistent with the chosen setting.
     */
    override fun onTrafficToggled(isOpen: Boolean) {
        context.findActivity()?.supportFragmentManager?.let { manager ->
            FragmentUtils.getFragments(manager).forEach {
                (it as? MapBaseFragment<*>)?.setTrafficEnabled(isOpen)
            }
        }
    }

    /**
     * The chosen layer type is applied to every map fragment in the activity, the same way as the
     * traffic toggle.
     */
    override fun onMapTypeSelected(type: Int) {
        AnalyticsEvents.trackHomeMapControlClick("map_mode")
        context.findActivity()?.supportFragmentManager?.let { manager ->
            FragmentUtils.getFragments(manager).forEach {
                (it as? MapBaseFragment<*>)?.setMapLayer(type)
            }
        }
    }
}
