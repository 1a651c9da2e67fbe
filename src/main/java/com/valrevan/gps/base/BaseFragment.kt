package com.valrevan.gps.base

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import com.apkfuns.logutils.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.listener.PermissionCallback
import com.valrevan.gps.module.blue.BleDeviceManager
import com.valrevan.gps.persistence.PreferenceStore
import com.valrevan.gps.util.BatteryUtils
import com.valrevan.gps.util.DeviceActionUtils
import com.valrevan.gps.util.LocaleHelper
import io.reactivex.disposables.CompositeDisposable
import java.lang.reflect.ParameterizedType
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

abstract class BaseFragment<T : ViewBinding>(
    private val inflate: ((LayoutInflater, ViewGroup?, Boolean) -> T)? = null
) : Fragment(), EasyPermissions.PermissionCallbacks {
    lateinit var mActivity: FragmentActivity
    /** The view binding; Java subclasses read it as this field. */
    lateinit var binding: T
    var viewBinding: T
        get() = binding
        set(value) { binding = value }
    val disposables: CompositeDisposable = CompositeDisposable()

    var permissionCallback: PermissionCallback? = null

    /**
     * The name that the screen reports itself under; subclasses give their own.
     */
    open fun getPageName(): String = ""

    fun hideProgress() {
        (mActivity as? BaseActivity<*>)?.hideProgress()
    }

    fun requestPermissionsWithRationale(
        perms: Array<String>,
        requestCode: Int,
        rationale: String,
        title: String,
        callback: PermissionCallback? = null
    ) {
        permissionCallback = callback
        // The already-granted path also goes through onPermissionsGranted, so code 1 and code 2
        // still check GPS and Bluetooth.
        if (EasyPermissions.hasPermissions(requireContext(), *perms)) {
            onPermissionsGranted(requestCode, perms.toList())
        } else {
            if (TextUtils.isEmpty(title)) {
                EasyPermissions.requestPermissions(this, rationale, requestCode, *perms)
            } else {
                // The prompt shows only the title. The rationale is passed only to
                // EasyPermissions.
                DeviceActionUtils.showPromptDialog(mActivity, title, StringUtils.getString(R.string.to_authorize)) {
                    EasyPermissions.requestPermissions(this, rationale, requestCode, *perms)
                }
            }
        }
    }

    fun showProgress() {
        (mActivity as? BaseActivity<*>)?.showProgress()
    }

    /**
     * Reloads the screen's content when a Refreshable view is asked to; screens with content to
     * reload override it.
     */
    open fun refresh() {
    }

    fun hasLocationPermission() = EasyPermissions.hasPermissions(requireContext(), *LOCATION_PERMISSIONS)

    /** Asks for location (request 1); once granted, onPermissionAllowed(1) follows. */
    @AfterPermissionGranted(1)
    fun requiresLocationPermission() = requiresPermissions(1, LOCATION_PERMISSIONS)

    /** Asks for the camera (request 2); once granted, onPermissionAllowed(2) follows. */
    @AfterPermissionGranted(2)
    fun requiresCameraPermission() = requiresPermissions(2, arrayOf(Manifest.permission.CAMERA))

    /**
     * Asks for Bluetooth (request 11): the Bluetooth permissions from Android 12, location before;
     * once granted, onPermissionAllowed(11) follows.
     */
    @AfterPermissionGranted(11)
    fun requiresBlueToothPermission() = requiresPermissions(
        11, if (Build.VERSION.SDK_INT >= 31) arrayOf(
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.BLUETOOTH_CONNECT
        ) else LOCATION_PERMISSIONS
    )

    /** Whether steps may be counted: activity recognition, asked for from Android 10 on. */
    fun hasHealthPermission() = Build.VERSION.SDK_INT < 29 ||
        EasyPermissions.hasPermissions(requireContext(), Manifest.permission.ACTIVITY_RECOGNITION)

    /** Whether the app is exempt from battery optimisation, so it keeps running in the background. */
    fun hasBatteryPermission() = BatteryUtils.isIgnoringBatteryOptimizations(requireContext())

    /** The international app: outside Chinese locales, as the other screens tell it (LocaleHelper). */
    fun isOverseasApp() = LocaleHelper.isNotChinese()

    /** Asks for activity recognition (request 3); once granted, onPermissionAllowed(3) follows. */
    @AfterPermissionGranted(3)
    fun requiresStepPermission() =
        requiresPermissions(3, if (Build.VERSION.SDK_INT >= 29) arrayOf(Manifest.permission.ACTIVITY_RECOGNITION) else emptyArray())

    /** Asks for location in the background too (request 4); once granted, onPermissionAllowed(4) follows. */
    @AfterPermissionGranted(4)
    fun requiresBackgroundLocationPermission() = requiresPermissions(
        4, when {
            Build.VERSION.SDK_INT >= 30 && hasLocationPermission() -> arrayOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
            Build.VERSION.SDK_INT >= 30 -> LOCATION_PERMISSIONS
            Build.VERSION.SDK_INT >= 29 -> LOCATION_PERMISSIONS + Manifest.permission.ACCESS_BACKGROUND_LOCATION
            else -> LOCATION_PERMISSIONS
        }
    )

    /**
     * Asks to be exempt from battery optimisation, or, once exempt, opens the app's settings where
     * it may start at boot. The request is noted under "local_permission_battery".
     */
    fun requestBatteryAndBootSetting() {
        PreferenceStore.putInt("local_permission_battery", 1)
        if (hasBatteryPermission()) BatteryUtils.openAutoStartSetting(requireContext())
        else BatteryUtils.requestIgnoreBatteryOptimizations(requireContext())
    }

    private fun requiresPermissions(requestCode: Int, perms: Array<String>) {
        if (EasyPermissions.hasPermissions(requireContext(), *perms)) onPermissionAllowed(requestCode)
        else EasyPermissions.requestPermissions(this, StringUtils.getString(R.string.permission_dialog_subtitle), requestCode, *perms)
    }

    /** Told when every permission of a request made through the requires…Permission calls is held. */
    open fun onPermissionAllowed(requestCode: Int) {}

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mActivity = requireActivity()
    }

    @CallSuper
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Without an inflate argument, the subclass must extend BaseFragment<SomeBinding>
        // directly. Otherwise null is returned and viewBinding is never set.
        inflate?.let {
            viewBinding = it(layoutInflater, container, false)
            return viewBinding.root
        }
        javaClass.genericSuperclass.let {
            if (it is ParameterizedType) {
                val clazz = it.actualTypeArguments[0] as Class<T>
                viewBinding = clazz.getDeclaredMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
                    .invoke(null, layoutInflater, container, false) as T
                return viewBinding.root
            }
        }
        return null
    }

    /**
     * 注意如果子类重写此方法，一定要注意调用 super.onDestroyView()
     */
    @CallSuper
    override fun onDestroyView() {
        disposables.clear()
        // Cleared so that a result arriving after the view is gone reaches no callback.
        permissionCallback = null
        super.onDestroyView()
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        LogUtils.d("onPermissionsDenied")
        permissionCallback?.onDenied(requestCode, perms)
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            AppSettingsDialog.Builder(this)
                .setTitle(StringUtils.getString(R.string.perm_reject))
                .setRationale(StringUtils.getString(R.string.perm_reject_re))
                .build()
                .show()
        }
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        // Request codes 1 and 2 are reserved. If GPS or Bluetooth is off after the grant, the
        // matching settings screen opens with the same code and onGranted is not called here.
        // Other permissions must not use 1 or 2, except the camera request, which code 2 lets through.
        when (requestCode) {
            1 -> {
                // 定位权限已授予时还需打开 GPS
                val locationManager = mActivity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    startActivityForResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 1)
                } else {
                    permissionCallback?.onGranted(requestCode, perms)
                }
            }
            2 -> {
                // 蓝牙权限已授予时还需打开蓝牙
                if (Manifest.permission.CAMERA !in perms && !BleDeviceManager.getInstance().isBleEnabled) {
                    startActivityForResult(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 2)
                } else {
                    permissionCallback?.onGranted(requestCode, perms)
                }
            }
            else -> permissionCallback?.onGranted(requestCode, perms)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    private companion object {
        val LOCATION_PERMISSIONS = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    }
}
