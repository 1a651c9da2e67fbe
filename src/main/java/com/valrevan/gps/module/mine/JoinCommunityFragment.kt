/*
 * Saves a bundled QR image to the shared Pictures collection and then opens the app launched by
 * openWeChat. It logs a page view when the listeners are set and a button click with its outcome.
 * On Android 10 and later the image is written through MediaStore without asking for a permission;
 * earlier versions first ask for WRITE_EXTERNAL_STORAGE. Whether saving succeeds, fails or the
 * permission is denied, the app launch is still attempted, so the save only ever adds a toast.
 */
package com.valrevan.gps.module.mine

import android.Manifest
import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseFragment
import com.valrevan.gps.databinding.FragmentJoinCommunityBinding
import com.valrevan.gps.listener.PermissionCallback
import com.valrevan.gps.util.AnalyticsEvents
import java.io.OutputStream

/**
 * @description：加入社群进入手机微信
 */
class JoinCommunityFragment : BaseFragment<FragmentJoinCommunityBinding>() {

    /**
     * Request code handed to the permission helper; onGranted below does not compare it.
     */
    private val storageRequestCode = 2002


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListeners()
    }

    private fun initListeners() {
        viewBinding.btnSaveAndGo.setOnClickListener { requestStoragePermission() }

        AnalyticsEvents.instance.trackClick(
            "community_join_page_view",
            Pair("target_value", "加入专属社群落地页（微信）")
        )
    }

    fun requestStoragePermission() {
        // Under scoped storage, from Q on the app can insert its own MediaStore entries without a
        // storage permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Android 10+ 使用分区存储，无需存储权限
            val res = saveQrToGallery()
            if (res) {
                ToastUtils.showShort(R.string.save_picture_success)
            } else {
                ToastUtils.showShort(R.string.save_picture_failed)
            }
            openWeChat()
        } else {
            val permissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            requestPermissionsWithRationale(
                permissions,
                storageRequestCode,
                StringUtils.getString(R.string.localized_ui_307),
                StringUtils.getString(R.string.localized_ui_308),
                object : PermissionCallback {
                    override fun onGranted(requestCode: Int, permissions: List<String>?) {
                        val saved = saveQrToGallery()
                        if (saved) {
                            ToastUtils.showShort(R.string.save_picture_success)
                        } else {
                            ToastUtils.showShort(R.string.save_picture_failed)
                        }
                        openWeChat()
                    }

                    override fun onDenied(requestCode: Int, permissions: List<String>?) {
                        // 权限被拒绝，提示用户但不阻止跳转
                        ToastUtils.showLong(StringUtils.getString(R.string.save_picture_permission_denied_hint))
                        openWeChat()
                    }
                }
            )
        }
    }

    private fun openWeChat() {
        // Stays "fail" unless startActivity returns normally, so a missing package and a thrown
        // exception both log "fail".
        var result = "fail"
        try {
             // getLaunchIntentForPackage returns null when the package is not installed or has no
             // launcher entry, which leads to the not-installed toast.
             val intent = mActivity.packageManager.getLaunchIntentForPackage("com.tencent.mm")
             if (intent != null) {
                 startActivity(intent)
                 result = "success"
             } else {
                 ToastUtils.showLong(StringUtils.getString(R.string.wechat_not_installed))
             }
        } catch (e: Exception) {
             ToastUtils.showLong(StringUtils.getString(R.string.wechat_open_failed))
        }
        AnalyticsEvents.instance.trackClick(
            "community_join_button_click",
            Pair("result", result)
        )
    }

    private fun saveQrToGallery(): Boolean {
        // If the drawable cannot be decoded into a bitmap, nothing is inserted and the method
        // reports failure.
        val bitmap = BitmapFactory.decodeResource(resources, R.drawable.aw) ?: return false
        // A millisecond timestamp keeps names distinct across repeated saves; for example, time
        // 123 gives wechat_group_qr_123.png.
        val fileName = "wechat_group_qr_${System.currentTimeMillis()}"

        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, "$fileName.png")
            put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
            // RELATIVE_PATH and IS_PENDING exist only from Q on; older versions let MediaStore
            // choose the default image location.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/iHere")
                // IS_PENDING = 1 hides the entry from other apps while its bytes are written; it
                // is cleared after compress.
                put(MediaStore.MediaColumns.IS_PENDING, 1)
            }
        }

        val contentResolver = requireContext().contentResolver
        // insert can return null, in which case the method falls through to false.
        val uri = contentResolver.insert(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values
        )
        if (uri != null) {
            try {
                val os: OutputStream? = contentResolver.openOutputStream(uri)
                // use closes the stream even if compress throws, so the exception reaches the
                // catch with the stream already closed.
                os.use {
                    if (it != null) {
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
                    }
                }
                // The values are cleared so that the update sends only IS_PENDING = 0, publishing
                // the finished image without rewriting the other columns.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    values.clear()
                    values.put(MediaStore.MediaColumns.IS_PENDING, 0)
                    contentResolver.update(uri, values, null, null)
                }
                return true
            } catch (e: Exception) {
                // Any exception while writing or publishing is printed, and the method then
                // returns false.
                e.printStackTrace()
            }
        }
        return false
    }
}
