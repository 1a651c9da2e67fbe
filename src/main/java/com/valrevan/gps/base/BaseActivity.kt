/*
 * Provides the base screen that the app's activities extend: it inflates a view binding, sets up
 * the system bars and swipe-back, and offers permission, progress-dialog and result helpers to
 * subclasses. The binding comes from the inflate function passed to the constructor or, failing
 * that, by reflection from the static inflate method of the type argument, and it must exist
 * before initSystemBar runs. Permission requests go through EasyPermissions. Their results come
 * back through onRequestPermissionsResult into onPermissionsGranted or onPermissionsDenied, which
 * pass them to the stored PermissionCallback and to the hasPermissions and deniedPermissions
 * hooks. Rx subscriptions given to addDisposable live until onDestroy.
 */
package com.valrevan.gps.base

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.LayoutInflater
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.viewbinding.ViewBinding
import com.apkfuns.logutils.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.LanguageUtils
import com.gyf.immersionbar.ImmersionBar
import com.valrevan.gps.R
import com.valrevan.gps.listener.PermissionCallback
import com.valrevan.gps.module.blue.BleDeviceManager
import com.valrevan.gps.persistence.AppStore
import com.valrevan.gps.persistence.PreferenceStore
import com.valrevan.gps.util.BatteryUtils
import com.valrevan.gps.util.AppHelper
import com.valrevan.gps.util.DeviceActionUtils
import com.valrevan.gps.util.LocaleHelper
import com.stripe.android.payments.R as PaymentsR
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.lang.reflect.ParameterizedType
import me.imid.swipebacklayout.lib.app.SwipeBackActivity
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

/**
 * Passing a binding's inflate reference, such as ActivityMainBinding::inflate, avoids reflection.
 * With null, the direct subclass must name a concrete binding class as its type argument.
 */
abstract class BaseActivity<T : ViewBinding>(
    private val inflate: ((LayoutInflater) -> T)? = null
) : SwipeBackActivity(),
    EasyPermissions.PermissionCallbacks {

    /**
     * Holds every Disposable given to addDisposable and is disposed once in onDestroy; RxJava
     * disposes anything added after that at once.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Created on the first showProgress and reused afterwards; hideProgress does nothing while it
     * is still null.
     */
    private var loadingDialog: LoadingDialog? = null
    /**
     * Set in onCreate before setContentView; reading it earlier, or when neither binding path
     * applies, throws because it is lateinit.
     */
    lateinit var viewBinding: T
    /**
     * Only the callback from the latest requestEasyPermissions call is kept, and it is never
     * cleared, so later grants under other request codes also reach it.
     */
    private var callback: PermissionCallback? = null

    override fun attachBaseContext(newBase: Context?) {
        // Wraps the base context so resources follow the language chosen through LanguageUtils;
        // this must happen here because the context is fixed before onCreate.
        super.attachBaseContext(LanguageUtils.attachBaseContext(newBase))
    }

    /**
     * Read once in onCreate; overriding it to return false turns off the swipe-to-close gesture.
     */
    open fun swipeBackEnable() = true

    /**
     * The name that the screen reports itself under; subclasses give their own.
     */
    open fun getPageName(): String = ""

    fun addDisposable(disposable: Disposable) {
        compositeDisposable.add(disposable)
    }

    fun checkPermissions(
        message: String,
        perms: Array<String>,
        stuffToDo: () -> Unit
    ) {
        // stuffToDo runs at once when the permissions are held or when LocaleHelper.isNotChinese()
        // is true; otherwise a confirm dialog shows message and runs stuffToDo only on confirm.
        // This method requests no permission itself.
        if (hasPermissions(perms) || LocaleHelper.isNotChinese()) {
            stuffToDo()
        } else {
            DeviceActionUtils.showConfirmDialog(
                this,
                message,
                StringUtils.getString(R.string.to_authorize),
                null,
                null,
                single = false,
                cancelBlock = null,
                confirmBlock = { stuffToDo() }
            )
        }
    }

    fun checkWechatInvite(
        stuffToDo: () -> Unit
    ) {
        // The wx_not_install message is shown with agree and cancel buttons; stuffToDo runs only
        // on agree, and cancel runs nothing.
        DeviceActionUtils.showConfirmDialog(
            this,
            StringUtils.getString(R.string.wx_not_install),
            StringUtils.getString(R.string.agree),
            StringUtils.getString(PaymentsR.string.cancel),
            null,
            single = false,
            cancelBlock = null,
            confirmBlock = { stuffToDo() }
        )
    }

    fun hideProgress() {
        loadingDialog?.dismiss()
    }

    /**
     * onCreate calls this with the defaults; subclasses can call it again to switch between dark
     * and light icons or to change the navigation bar colour.
     */
    fun initSystemBar(isDark: Boolean = true, navBarColor: Int = R.color.white) {
        val bar = ImmersionBar.with(this)
        bar.transparentStatusBar()
        bar.statusBarDarkFont(isDark)
        bar.navigationBarColor(navBarColor)
        bar.navigationBarDarkIcon(isDark)
        bar.init()
        // From API 35 the window draws edge to edge, so the root is padded by the system bar
        // insets on the left, right and bottom but not the top, which leaves content under the
        // transparent status bar. viewBinding must already be set at this point.
        if (Build.VERSION.SDK_INT >= 35) {
            window.setDecorFitsSystemWindows(false)
            ViewCompat.setOnApplyWindowInsetsListener(viewBinding.root) { v, insets ->
                val mInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                v.setPadding(mInsets.left, 0, mInsets.right, mInsets.bottom)
                insets
            }
        }
    }

    /**
     * Hands text back to the caller of startActivityForResult under the extra key "text" with
     * RESULT_OK, then closes the screen.
     */
    fun okAndFinish(text: String) {
        val intent = Intent()
        intent.putExtra("text", text)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * The platform throws IllegalArgumentException for a connection that is not bound, so any
     * exception here is printed and dropped instead of crashing.
     */
    override fun unbindService(conn: ServiceConnection) {
        try {
            super.unbindService(conn)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        try {
            // Lets the saved Bundle unmarshal Parcelables of the app's own classes when state is
            // restored.
            savedInstanceState?.classLoader = javaClass.classLoader
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onCreate(savedInstanceState)
        val type = javaClass.genericSuperclass
        // Subclasses that pass their binding's inflate skip the reflective lookup below.
        if (inflate != null) {
            viewBinding = inflate.invoke(layoutInflater)
            setContentView(viewBinding.root)
        } else if (type is ParameterizedType) {
            // Needs the direct superclass to name a concrete binding class. For example, class
            // MapActivity : BaseActivity<ActivityMapBinding>() resolves to the static
            // ActivityMapBinding.inflate(LayoutInflater).
            val tClass = type.actualTypeArguments[0] as Class<*>
            val method = tClass.getDeclaredMethod("inflate", LayoutInflater::class.java)
            @Suppress("UNCHECKED_CAST")
            viewBinding = method.invoke(null, layoutInflater) as T
            setContentView(viewBinding.root)
        }
        // Both calls come after setContentView, because on API 35 and later initSystemBar reads
        // viewBinding.root.
        setSwipeBackEnable(swipeBackEnable())
        initSystemBar()
    }

    override fun onDestroy() {
        // Disposed before super so that no subscription outlives the screen.
        compositeDisposable.dispose()
        super.onDestroy()
    }

    /**
     * The order is the callback, then the deniedPermissions hook, then, if any of perms was denied
     * with "don't ask again", a dialog leading to the app's settings page.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        LogUtils.e("onPermissionsDenied")
        callback?.onDenied(requestCode, perms)
        deniedPermissions(requestCode, perms.toMutableList())
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            AppSettingsDialog.Builder(this)
                .setTitle(StringUtils.getString(R.string.permission_dialog_title))
                .setRationale(StringUtils.getString(R.string.permission_dialog_subtitle))
                .build()
                .show()
        }
    }

    @SuppressLint("MissingPermission")
    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        // Codes 1 and 2 also need a system switch: if GPS or Bluetooth is off, the location
        // settings or the Bluetooth enable screen opens under the same code and the callback is
        // not told of the grant. Every other code goes straight to the callback.
        when(requestCode) {
            1 -> {
                //检查gps是否打开
                val locationManager: LocationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
                //判断GPS模块是否开启了 ,true是打开，false没有打开
                val gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                if (gpsEnabled) {
                    callback?.onGranted(requestCode, perms)
                } else {
                    startActivityForResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 1)
                }
            }
            2 -> {
                if (BleDeviceManager.getInstance().isBleEnabled) {
                    callback?.onGranted(requestCode, perms)
                } else {
                    val enableBtIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                    startActivityForResult(enableBtIntent, 2)
                }
            }
            else -> {
                callback?.onGranted(requestCode, perms)
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // EasyPermissions then calls onPermissionsGranted or onPermissionsDenied on this activity,
        // and once all are granted it runs any method marked @AfterPermissionGranted with the same
        // code.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onResume() {
        super.onResume()
        // Runs only once user_agree is true; when the flag was never stored, the default is
        // LocaleHelper.isNotChinese().
        if (PreferenceStore.getBoolean("user_agree", LocaleHelper.isNotChinese())) {
            val clip = ClipboardUtils.getText()
            val text = clip.toString()
            // Clipboard text is stored as the session id only when it starts with invitecode^ and
            // holds a $ after the start. For example, invitecode^ab$12 is kept while a plain link
            // is ignored. The check repeats on every resume.
            if (!TextUtils.isEmpty(text) && text.indexOf("$") > 0 && text.startsWith("invitecode^")) {
                AppStore.setSessionId(text)
            }
        }
    }

    fun requestEasyPermissions(
        perms: Array<String>,
        requestCode: Int,
        rationale: String,
        title: String,
        callback: PermissionCallback? = null
    ) {
        // When every perm is held, onPermissionsGranted is called directly, so the GPS and
        // Bluetooth checks for codes 1 and 2 still apply. Otherwise a non-empty title shows a
        // confirm dialog first and only confirming starts the system request; an empty title
        // requests at once.
        this.callback = callback
        if (hasPermissions(perms)) {
            onPermissionsGranted(requestCode, perms.toList())
        } else {
            if (!TextUtils.isEmpty(title)) {
                DeviceActionUtils.showConfirmDialog(
                    this,
                    title,
                    StringUtils.getString(R.string.to_authorize),
                    null,
                    null,
                    single = false,
                    cancelBlock = null,
                    confirmBlock = { EasyPermissions.requestPermissions(this, rationale, requestCode, *perms) }
                )
            } else EasyPermissions.requestPermissions(this, rationale, requestCode, *perms)
        }
    }

    fun showProgress(
        message: String? = "",
        backgroundDimEnabled: Boolean = false
    ) {
        // The dialog is created once, so backgroundDimEnabled from the first call sticks: a later
        // call passing true still shows an undimmed dialog. While the dialog is showing, a new
        // message is ignored.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(this, backgroundDimEnabled)
        }
        if (loadingDialog != null && !loadingDialog!!.isShowing) {
            loadingDialog?.setMessage(message)
            loadingDialog?.show()
        }
    }

    private fun hasPermissions(perms: Array<String>) = EasyPermissions.hasPermissions(this, *perms)

    fun hasLocationPermission() = hasPermissions(LOCATION_PERMISSIONS)

    /**
     * Below API 29 background location comes with the location grant, so this returns true without
     * checking.
     */
    fun hasBackgroundLocationPermission() =
        Build.VERSION.SDK_INT < 29 || hasPermissions(arrayOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION))

    fun hasBatteryPermission() = BatteryUtils.isIgnoringBatteryOptimizations(this)

    /** Asks to leave this app out of battery optimization; the answer comes back as request 100. */
    @SuppressLint("BatteryLife")
    fun requestBatterySetting() = startActivityForResult(
        Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, Uri.parse("package:$packageName")), 100
    )

    /** Asks for location (request 1); once granted, hasPermissions(1) follows. */
    @AfterPermissionGranted(1)
    fun requiresLocationPermission() = requiresPermissions(1, LOCATION_PERMISSIONS)

    /** Asks for background location (request 4, from Android 10); once granted, hasPermissions(4) follows. */
    @AfterPermissionGranted(4)
    fun requiresBackgroundLocationPermission() = requiresPermissions(
        4, if (Build.VERSION.SDK_INT >= 29) arrayOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION) else emptyArray()
    )

    /** Asks to read the contacts (request 5); once granted, hasPermissions(5) follows. */
    @AfterPermissionGranted(5)
    fun requiresContactsPermission() = requiresPermissions(5, arrayOf(Manifest.permission.READ_CONTACTS))

    /** Shows the message of a request that failed. */
    fun onErrorResponse(result: Result<*>) {
        // Nothing is shown for a success or for an exception that has no message.
        result.exceptionOrNull()?.message?.let { AppHelper.showToast(it) }
    }

    private fun requiresPermissions(requestCode: Int, perms: Array<String>) {
        // When every perm is held, the hasPermissions(requestCode) hook runs at once. Otherwise
        // the system asks with the permission_dialog_subtitle rationale, and after a full grant
        // EasyPermissions reruns the @AfterPermissionGranted method, which then takes this first
        // branch.
        if (hasPermissions(perms)) hasPermissions(requestCode)
        else EasyPermissions.requestPermissions(this, StringUtils.getString(R.string.permission_dialog_subtitle), requestCode, *perms)
    }

    /** Told when every permission of a request made through requiresPermissions is held. */
    open fun hasPermissions(requestCode: Int) {}

    /** Told of the permissions refused for a request. */
    open fun deniedPermissions(requestCode: Int, permissions: MutableList<String>) {}

    private companion object {
        /**
         * Fine and coarse location together, used both for the check and for request code 1.
         */
        val LOCATION_PERMISSIONS = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    }
}
