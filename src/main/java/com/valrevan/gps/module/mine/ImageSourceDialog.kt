/*
 * A bottom sheet dialog that lets the user cancel, pick an existing image, or take a photo. Both
 * launch paths call startActivityForResult on the host activity, with request code 12 for picking
 * and 5 for the camera. Results therefore arrive in that activity, not in this dialog, and the
 * dialog can dismiss itself right after launching. The camera path first requests the CAMERA
 * permission. It then creates an empty jpg, turns it into a content Uri through FileProvider, and
 * stores that Uri in FeedbackFragment.cameraUri before starting the capture intent.
 */
package com.valrevan.gps.module.mine

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Environment
import android.os.Parcelable
import android.provider.MediaStore
import android.view.Gravity
import android.view.View
import androidx.core.content.FileProvider
import com.apkfuns.logutils.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.IntentUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.databinding.BoardCommonBinding
import com.valrevan.gps.listener.PermissionCallback
import com.valrevan.gps.util.AppHelper
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ImageSourceDialog : BaseDialogFragment<BoardCommonBinding>() {

    /**
     * Called from onViewCreated after super, so viewBinding is already inflated here.
     */
    private fun bindClickListeners() {
        viewBinding.apply {
            boardCommonCancleBtn.setOnClickListener { onCancelClick() }
            boardCommonText1.setOnClickListener { onPickImageClick() }
            boardCommonText2.setOnClickListener { onCameraClick() }
        }
    }

    private fun onCancelClick() {
        dismissAllowingStateLoss()
    }

    private fun onPickImageClick() {
        pickImage()
        // Dismissal comes after pickImage returns, so the dialog closes whether or not any picker
        // launched.
        dismissAllowingStateLoss()
    }

    private fun onCameraClick() {
        requestPermissionsWithRationale(
            perms = arrayOf(Manifest.permission.CAMERA),
            requestCode = 5,
            rationale = getString(R.string.camera_permission_rationale),
            title = getString(R.string.camera_permission_enable),
            callback = object : PermissionCallback {
                override fun onGranted(requestCode: Int, perms: MutableList<String>?) {
                    // Only the code passed as requestCode above is handled; any other code does
                    // nothing.
                    if (requestCode == 5) {
                        try {
                            // The Uri is stored before the capture intent starts, so whatever
                            // reads cameraUri afterwards sees the file the camera writes into; the
                            // authority string must match a FileProvider declared for the app.
                            FeedbackFragment.cameraUri = FileProvider.getUriForFile(
                                mActivity,
                                "com.valrevan.gps.fileProvider",
                                createImageFile()
                            )
                            mActivity.startActivityForResult(
                                IntentUtils.getCaptureIntent(FeedbackFragment.cameraUri),
                                5
                            )
                            dismissAllowingStateLoss()
                        } catch (e: Exception) {
                            LogUtils.e(e.message)
                            AppHelper.showToast(StringUtils.getString(R.string.camera_not_support))
                            dismissAllowingStateLoss()
                        }
                    }
                }

                // With an empty body, a denied permission leaves the dialog open.
                override fun onDenied(requestCode: Int, perms: MutableList<String>?) {

                }
            }
        )
    }

    override fun onViewReady() {
        dialog?.window?.run {
            // The attributes are reassigned to the window after changing gravity so the window
            // applies the new position.
            val lp = attributes
            lp.gravity = Gravity.BOTTOM
            attributes = lp
            setWindowAnimations(R.style.BottomDialogAnimation)
        }
    }

    /**
     * The name is "IMG_" plus a yyyyMMdd_HHmmss timestamp plus "_". createTempFile adds a unique
     * part before ".jpg", so two calls in the same second still get distinct files. If storageDir
     * is null, createTempFile falls back to the default temporary directory.
     */
    fun createImageFile(): File {
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val imageFileName = "IMG_${timeStamp}_"
        val storageDir: File? = mActivity.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        if (storageDir != null && !storageDir.exists()) {
            storageDir.mkdirs()
        }
        return File.createTempFile(imageFileName, ".jpg", storageDir)
    }

    /**
     * Three launch attempts run in order, each reached only when the one before throws or finds no
     * handler; all of them use request code 12.
     */
    fun pickImage() {
        try {
            // 尝试使用系统图片选择器
            val intent = Intent(MediaStore.ACTION_PICK_IMAGES)

            // 直接启动；如果系统不支持，会抛出异常并进入下面的兼容逻辑
            mActivity.startActivityForResult(intent, 12)

        } catch (e: Exception) {
            LogUtils.e(e.message)

            // 兼容逻辑：回退到能处理 ACTION_PICK 的应用
            try {
                // This intent only serves to query which activities can handle picking images.
                val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                intent.type = "image/*"

                val pm = mActivity.packageManager
                val resInfo = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)

                if (resInfo.isNotEmpty()) {
                    val intentList = ArrayList<Intent>()
                    for (resolveInfo in resInfo) {
                        // Each intent is pinned to one resolved component and widened to accept
                        // both image and video MIME types.
                        val targeted = Intent(Intent.ACTION_PICK)
                        targeted.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "*/*")
                        targeted.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*", "video/*"))

                        val activityInfo = resolveInfo.activityInfo
                        targeted.setClassName(activityInfo.packageName, activityInfo.name)
                        intentList.add(targeted)
                    }

                    if (intentList.isNotEmpty()) {
                        // One handler is launched directly. With three handlers, the first becomes
                        // the chooser's main intent and the other two go in as initial intents.
                        if (intentList.size == 1) {
                            mActivity.startActivityForResult(intentList[0], 12)
                        } else {
                            val chooser = Intent.createChooser(intentList.removeAt(0), getString(R.string.choose_picture))
                            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentList.toTypedArray<Parcelable>())
                            mActivity.startActivityForResult(chooser, 12)
                        }
                        // Returning here skips the last fallback below.
                        return // 兼容逻辑启动成功，必须 return
                    }
                }
            } catch (e1: Exception) {
                LogUtils.e(e1.message)
            }

            // 如果兼容逻辑也获取不到，再尝试最原始的 ACTION_PICK
            try {
                // Reached when the query path threw or resolved no activities.
                val intent = Intent(Intent.ACTION_PICK)
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
                intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*", "video/*"))
                mActivity.startActivityForResult(intent, 12)
            } catch (e1: Exception) {
                LogUtils.e(e1.message)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()
    }

    companion object {
        @JvmStatic
        fun newInstance(selectedModule: String? = null) =
            ImageSourceDialog().apply {
                val args = Bundle()
                args.putString("parameter_key0", selectedModule)

                arguments = args
            }
    }

}
