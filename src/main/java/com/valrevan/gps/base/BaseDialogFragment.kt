/*
 * Base for dialog fragments that inflate a view binding, can host a map, request runtime
 * permissions through EasyPermissions and pass progress display to a host BaseActivity. onAttach
 * stores the activity. onCreateView builds the binding from the constructor lambda or, failing
 * that, by reflection. onStart makes the window transparent, full width and content height, then
 * runs setDialogParams and onViewReady in that order. initMap creates the map controller, adds its
 * view to getContentContainer and calls onMapReady once the map loads; onDestroy releases the
 * controller, and onDestroyView clears the subscriptions.
 */
package com.valrevan.gps.base

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.annotation.CallSuper
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import com.apkfuns.logutils.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.listener.PermissionCallback
import com.valrevan.gps.map.MapController
import com.valrevan.gps.map.MapFactory
import com.valrevan.gps.map.base.LatLng
import com.valrevan.gps.map.base.MarkerIcon
import com.valrevan.gps.map.overlay.MarkerOverlay
import com.valrevan.gps.util.DeviceActionUtils
import io.reactivex.disposables.CompositeDisposable
import java.lang.reflect.Field
import java.lang.reflect.ParameterizedType
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

/**
 * When the inflate lambda is given, onCreateView uses it and skips the reflective lookup of the
 * binding class.
 */
abstract class BaseDialogFragment<T : ViewBinding>(
    private val inflate: ((LayoutInflater, ViewGroup?, Boolean) -> T)? = null
) : DialogFragment(), EasyPermissions.PermissionCallbacks {

    /**
     * Set in onAttach; reading it earlier, for example calling initMap before attach, throws
     * because it is lateinit.
     */
    lateinit var mActivity: FragmentActivity
    lateinit var viewBinding: T
    /**
     * Only cleared in onDestroyView, not disposed, so the same container can take new
     * subscriptions if the view is created again.
     */
    val disposables: CompositeDisposable = CompositeDisposable()
    /**
     * Null until initMap runs and again after onDestroy, so every map helper here does nothing
     * while it is null.
     */
    var mapController: MapController? = null

    /**
     * Each call to requestPermissionsWithRationale replaces it, so only the latest request's
     * callback hears the grant or denial.
     */
    var permissionCallback: PermissionCallback? = null

    /**
     * The name that the screen reports itself under; subclasses give their own.
     */
    open fun getPageName(): String = ""

    /**
     * The map view is added to this group; with the default null the controller exists but its
     * view is never shown.
     */
    open fun getContentContainer(): ViewGroup? = null

    /**
     * Does nothing when the host activity is not a BaseActivity.
     */
    fun hideProgress2() {
        if (activity is BaseActivity<*>) (activity as BaseActivity<*>).hideProgress()
    }

    /**
     * Needs mActivity, so call it after onAttach, usually once the view exists so the container is
     * present.
     */
    fun initMap() {
        mapController = MapFactory.createMap(mActivity)
        mapController?.also { controller ->
            val mapView = controller.getView(mActivity)
            mapView?.also { view ->
                getContentContainer()?.also { it.addView(view) }
            }
        }
        // onMapReady runs from this listener; onDestroy removes it before the controller is
        // destroyed.
        mapController?.callbacks?.setMapLoadedListener { onMapReady() }
    }

    /**
     * 地图就绪，可以使用了
     */
    open fun onMapReady() {
    }

    fun moveCamera(latLng: LatLng?, zoomLevel: Float?) {
        if (latLng == null) return
        mapController?.also { controller ->
            val zoom = zoomLevel ?: controller.zoomLevel ?: 16F
            controller.animateTo(latLng, zoom)
        }
    }

    /**
     * If every permission is already held, onPermissionsGranted runs at once. An empty title sends
     * the system request straight away; otherwise the request is made only from the lambda passed
     * to the message dialog.
     */
    fun requestPermissionsWithRationale(perms: Array<String>, requestCode: Int, rationale: String, title: String, callback: PermissionCallback?) {
        permissionCallback = callback
        if (EasyPermissions.hasPermissions(mActivity, *perms)) {
            onPermissionsGranted(requestCode, perms.toList())
        } else {
            if (TextUtils.isEmpty(title)) {
                EasyPermissions.requestPermissions(this, rationale, requestCode, *perms)
            } else {
                DeviceActionUtils.showMessageDialog(mActivity, rationale, StringUtils.getString(R.string.to_authorize), title = title) {
                    EasyPermissions.requestPermissions(this, rationale, requestCode, *perms)
                }
            }
        }
    }

    fun setGesturesEnabled(enable: Boolean) {
        mapController?.setAllGesturesEnabled(enable)
    }

    /**
     * 整个视图就绪，可用来执行一些任务
     */
    open fun onViewReady() {
    }

    /**
     * 显示加载提示窗
     *
     * @param message 消息
     * @param backgroundDimEnabled 加载过程是否需要黑色半透明背景
     */
    fun showProgress(message: String? = "", backgroundDimEnabled: Boolean = false) {
        // Does nothing when the host activity is not a BaseActivity.
        if (activity is BaseActivity<*>) (activity as BaseActivity<*>).showProgress(message, backgroundDimEnabled)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mActivity = requireActivity()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    @CallSuper
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The title feature is requested here, before the view becomes the dialog's content, since
        // window features must be set before content is added.
        dialog?.also { dlg ->
            dlg.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dlg.setCanceledOnTouchOutside(true)
        }
        inflate?.let {
            viewBinding = it(layoutInflater, container, false)
            return viewBinding.root
        }
        // Without an inflate argument, the binding class is read from the generic argument of the
        // concrete class's direct superclass, so the subclass must extend
        // BaseDialogFragment<SomeBinding> directly. Otherwise null is returned and viewBinding
        // stays uninitialised, so touching it throws.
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

    override fun onDestroy() {
        // The listener is removed first so that onMapReady cannot fire on a controller that is
        // being destroyed.
        mapController?.callbacks?.setMapLoadedListener(null)
        mapController?.destroy()
        mapController = null
        super.onDestroy()
    }

    /**
     * 注意如果子类重写此方法，一定要注意调用 super.onDestroyView()
     */
    @CallSuper
    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    /**
     * The callback is told first. The settings dialog then appears only when at least one
     * permission was denied permanently.
     */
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
        permissionCallback?.onGranted(requestCode, perms)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // EasyPermissions turns the raw result into calls to onPermissionsGranted or
        // onPermissionsDenied on this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onStart() {
        super.onStart()
        dialog?.also { dlg ->
            dlg.window?.also { window ->
                // 背景透明
                window.setBackgroundDrawable(ColorDrawable(0))
                // 宽满屏
                val lp = window.attributes
                // Full width but content height; setDialogParams, called next, can replace these
                // attributes.
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                window.attributes = lp
            }
        }
        setDialogParams()
        // Runs on every onStart, so after the dialog returns from the background as well as on
        // first show.
        onViewReady()
    }

    /**
     * Sets the dialog window's own position, size and animation, after the full-width sizing of
     * onStart.
     */
    open fun setDialogParams() {
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Both entry points share one path, and that path adds the fragment with commit(), which
        // runs the transaction later rather than at once.
        showNow(manager, tag)
    }

    override fun showNow(manager: FragmentManager, tag: String?) {
        try {
            // Both show() and showNow() come here. The reflective writes set mDismissed to false
            // and mShownByMe to true on DialogFragment; if either
            // field is missing, the exception is printed and the add is still attempted.
            val mDismissField: Field = DialogFragment::class.java.getDeclaredField("mDismissed")
            val mShownByMeField: Field = DialogFragment::class.java.getDeclaredField("mShownByMe")
            mDismissField.isAccessible = true
            mShownByMeField.isAccessible = true
            mDismissField.setBoolean(this, false)
            mShownByMeField.setBoolean(this, true)
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        try {
            // The isAdded check stops a second add of the same instance. Exceptions such as
            // committing after state is saved are printed, not thrown.
            if (!isAdded) {
                manager.beginTransaction().let {
                    it.add(this, tag)
                    it.commit()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns null when the icon or position is null, or when there is no controller or options
     * factory. The anchors default to the icon centre (0.5, 0.5), and a null zIndex, rotate or
     * yOffset leaves that option unset.
     */
    fun createMarker(latLng: LatLng?, descriptor: MarkerIcon?, anchor1: Float = 0.5f, anchor2: Float = 0.5f, zIndex: Float? = 99f, rotate: Float? = 0f, yOffset: Int? = 0): MarkerOverlay? {
        if (descriptor == null || latLng == null) return null
        return mapController?.overlayOptionsFactory?.createOptions()?.let { opt ->
            opt.icon(descriptor)
            opt.position(latLng)
            opt.anchor(anchor1, anchor2)
            zIndex?.let { opt.zIndex(zIndex) }
            rotate?.let { opt.rotate(rotate) }
            yOffset?.let { opt.yOffset(yOffset) }
            mapController?.addMarker(opt)
        }
    }

}
