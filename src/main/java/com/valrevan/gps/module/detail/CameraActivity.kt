/*
 * Runs a camera screen that takes a still photo when the shutter button is tapped or an
 * "event_ble_notify" bus event arrives, saves a downscaled copy to the album and shows it as the
 * gallery button's thumbnail. onCreate asks for camera and microphone permission and sets up click
 * and bus handlers. Only after permission is granted does initCamera tie the camera view to the
 * activity lifecycle and attach the listener that receives captured pictures. Capture, switching
 * between cameras and result handling each check the camera view's busy flags before acting.
 */
package com.valrevan.gps.module.detail

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.PointF
import android.os.Bundle
import android.provider.MediaStore
import androidx.activity.viewModels
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ImageUtils
import com.otaliastudios.cameraview.CameraException
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.CameraOptions
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.controls.Facing
import com.otaliastudios.cameraview.controls.Mode
import com.valrevan.gps.R
import com.valrevan.gps.base.AppViewModel
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.databinding.ActivityCameraBinding
import com.valrevan.gps.eventbus.XEventBus
import com.valrevan.gps.listener.PermissionCallback
import com.valrevan.gps.util.SoundPlayer

class CameraActivity : BaseActivity<ActivityCameraBinding>() {

    private var lastCaptureTime = 0L
    val viewModel: AppViewModel by viewModels()

    private fun requestCameraPermissions() {
        // Both rationale arguments use the same string resource. onDenied is empty, so if
        // permission is refused initCamera never runs and the camera is not opened.
        requestEasyPermissions(
            arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO
            ), REQUEST_CODE_PERMISSION,
            StringUtils.getString(R.string.open_system_setting),
            StringUtils.getString(R.string.open_system_setting), object : PermissionCallback {
                override fun onGranted(requestCode: Int, grantedPermission: MutableList<String>?) {
                    initCamera()
                }

                override fun onDenied(requestCode: Int, deniedPermission: MutableList<String>?) {

                }

            })
    }

    private fun switchCamera() {
        // A request to switch cameras is ignored while a picture or video is being taken.
        if (viewBinding.camera.isTakingPicture || viewBinding.camera.isTakingVideo) return
        // The returned facing needs no further handling.
        when (viewBinding.camera.toggleFacing()) {
            Facing.BACK -> {}
            Facing.FRONT -> {}
            else -> {}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestCameraPermissions()
        initListeners()
    }

    private fun takePicture() {
        // Returns early in video mode or while an earlier picture is still in progress, so
        // repeated taps or bus events during a capture are dropped. The shutter sound plays only
        // when a capture actually starts.
        if (viewBinding.camera.mode == Mode.VIDEO) return
        if (viewBinding.camera.isTakingPicture) return
        lastCaptureTime = System.currentTimeMillis()
        viewBinding.camera.takePicture()
        SoundPlayer.getInstance().playSound(R.raw.shutter)
    }

    private fun initListeners() {
        viewBinding.switchCamera.setOnClickListener { switchCamera() }
        viewBinding.captureCamera.setOnClickListener {
            takePicture()
        }
        viewBinding.pictureCamera.setOnClickListener {
            // Opens the system picker for images in external storage under request code
            // PICTURE_REQ.
            startActivityForResult(
                Intent(
                    Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                ).apply {
                    setDataAndType(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        "image/*"
                    )
                },
                PICTURE_REQ
            )
        }
        viewBinding.ivBack.setOnClickListener {
            finish()
        }

        // A bus event with this key runs the same capture path as the shutter button, observed
        // with this activity as the lifecycle owner.
        XEventBus.observe(this, "event_ble_notify") {
            takePicture()
        }
    }

    private fun initCamera() {
        // Binding the lifecycle owner lets the camera view open and close the camera along with
        // the activity.
        viewBinding.camera.setLifecycleOwner(this)
        viewBinding.camera.addCameraListener(CameraEventListener())
    }

    inner class CameraEventListener : CameraListener() {
        override fun onCameraError(exception: CameraException) {
            super.onCameraError(exception)
        }

        override fun onZoomChanged(newValue: Float, bounds: FloatArray, fingers: Array<out PointF>?) {
            super.onZoomChanged(newValue, bounds, fingers)
        }

        override fun onPictureTaken(result: PictureResult) {
            super.onPictureTaken(result)
            // A picture result that arrives while video recording is running is skipped.
            if (viewBinding.camera.isTakingVideo) return
            try {
                // Decodes asynchronously to fit within 1000 by 1000. For example, a 4000x3000
                // capture becomes about 1000x750. The decoded bitmap is both saved as JPEG and
                // shown on the gallery button.
                result.toBitmap(1000, 1000) { bitmap ->
                    ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.JPEG)
                    viewBinding.pictureCamera.setImageBitmap(bitmap)
                }
            } catch (e: UnsupportedOperationException) {
                // If toBitmap throws UnsupportedOperationException, the error is printed and the
                // picture is neither saved nor shown.
                e.printStackTrace()
            }
        }

        override fun onExposureCorrectionChanged(newValue: Float, bounds: FloatArray, fingers: Array<out PointF>?) {
            super.onExposureCorrectionChanged(newValue, bounds, fingers)
        }

        override fun onCameraOpened(options: CameraOptions) {
        }
    }

    companion object {
        /**
         * Request code passed with the permission request.
         */
        private const val REQUEST_CODE_PERMISSION = 4
        /**
         * Request code for the image picker started from the gallery button.
         */
        private const val PICTURE_REQ = 1
    }

}
