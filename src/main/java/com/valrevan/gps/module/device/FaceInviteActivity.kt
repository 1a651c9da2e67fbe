/*
 * Shows an invite screen for a circle, with a QR code built from the server's share link and the
 * current user's avatar. The circle id and an optional circle name arrive as intent extras set by
 * start. onCreate runs init, initView, initObserve and loadData in that order, so the extras are
 * read before the views are filled and before the requests that need circleId are sent. The scan
 * button does one of two things, chosen by LocaleHelper.isNotChinese: it opens InviteCodeFragment
 * inside ContainerActivity, or it shares the stored GroupShareData through WeChatHelper. Saving
 * and sharing both capture a cropped bitmap of clParent and write it into MediaStore as a JPEG,
 * and the resulting Uri is kept in shareUri for later shares.
 */
package com.valrevan.gps.module.device

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.AppViewModel
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.bean.GroupShareData
import com.valrevan.gps.bean.exception.NetworkException
import com.valrevan.gps.databinding.ActivityFaceAddBinding
import com.valrevan.gps.module.home.InviteCodeFragment
import com.valrevan.gps.module.main.ContainerActivity
import com.valrevan.gps.network.ConstantUrl
import com.valrevan.gps.persistence.AppStore
import com.valrevan.gps.util.AnalyticsEvents
import com.valrevan.gps.util.AppHelper
import com.valrevan.gps.util.LocaleHelper
import com.valrevan.gps.util.WeChatHelper
import com.squareup.picasso.Picasso

class FaceInviteActivity : BaseActivity<ActivityFaceAddBinding>(), View.OnClickListener {

    companion object {
        /**
         * circleId is always put, even when null, but circleName is put only when non-null, so the
         * activity otherwise keeps its default name from AppStore.
         */
        fun start(context: Context, circleId: String?, circleName: String?) {
            val intent = Intent(context, FaceInviteActivity::class.java)
            intent.putExtra("parameter_key0", circleId)
            circleName?.let {
                intent.putExtra("parameter_key1", circleName)
            }
            context.startActivity(intent)
        }
    }

    private val viewModel by viewModels<AppViewModel>()

    private var circleId: String? = null
    /**
     * This is the current group's name, and init replaces it only when the intent carries
     * parameter_key1.
     */
    private var circleName: String? = AppStore.getCurrentGroup()?.circleName
    private var captureBitmap: Bitmap? = null

    /**
     * This is the content Uri of the last image inserted by saveBitmapToGallery; once it is set,
     * shareScreenshot reuses it instead of capturing again.
     */
    private var shareUri: Uri? = null

    private fun init() {

        circleId = intent.getStringExtra("parameter_key0")
        // The hasExtra check keeps the AppStore default when the key is absent, instead of turning
        // the name into null.
        if (intent.hasExtra("parameter_key1")) {
            circleName = intent.getStringExtra("parameter_key1")
        }
    }

    private fun initObserve() {
        // Every result hides the progress shown in loadData. A success with a non-empty h5Url
        // builds a QR bitmap of 200dp by 190dp and stores the GroupShareData in tvScan's tag for
        // onClick. Only NetworkException failures show a toast, and code 50156 stays silent.
        viewModel.groupShareResult.observe(this) {
            hideProgress()
            it.onSuccess {
                it?.let {
                    if (!StringUtils.isEmpty(it.h5Url)) {
                        val bitmap = AppHelper.createQrCode(it.h5Url, SizeUtils.dp2px(200f), SizeUtils.dp2px(190f))
                        viewBinding.ivCode.setImageBitmap(bitmap)
                        viewBinding.tvScan.tag = it
                    }
                }
            }.onFailure {
                when (it) {
                    is NetworkException -> {
                        if (it.code != 50156) {
                            AppHelper.showToast(it.message)
                        }
                    }
                }
            }
        }
        // A successful result is stored in AppStore as the current user before the avatar loads,
        // and failures are ignored.
        viewModel.userInfo.observe(this) {
            if (it.isSuccess) {
                it.getOrNull()?.let {
                    AppStore.setCurrentUser(it)
                    setHeaderImage(it.imageURL)
                }
            }
        }
    }

    private fun initView() {
        viewBinding.tvScan.setOnClickListener(this)
        viewBinding.tvSave.setOnClickListener(this)
        if (circleName != null) {
            viewBinding.tvFamily.text = circleName
        }
        // The callback ignores id and view, so any navigation action triggers shareScreenshot.
        viewBinding.viewNavigation.setonViewCallBack { id, view ->
            shareScreenshot()
        }
        //setting text
        viewBinding.tvScan.text = StringUtils.getString(
            if (LocaleHelper.isNotChinese())
                R.string.send_invite_code_friend
            else R.string.friend_app_scan_get_permissions
        )
    }

    /**
     * User info is always requested. The share request and its progress run only with a circle id;
     * without one, the QR stays empty and tvScan's tag stays null.
     */
    private fun loadData() {
        viewModel.loadUserInfo()
        circleId?.let {
            showProgress()
            viewModel.groupShare(it)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for request 1002 closes the screen.
        if (requestCode == 1002 && resultCode == RESULT_OK) {
            finish()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_scan -> {
                if (LocaleHelper.isNotChinese()) {
                    val fragment = InviteCodeFragment::class.java.name
                    val bundle = Bundle()
                    bundle.putString("parameter_key0", circleId)
                    bundle.putString("parameter_key1", circleName)
                    ContainerActivity.start(this, fragment, bundle)

                    AnalyticsEvents.instance.trackEvent("Invite_Code_Success")
                } else {
                    // The tag is set only after a successful share result with a non-empty h5Url,
                    // so a tap before then does nothing.
                    val tag = viewBinding.tvScan.tag
                    if (tag != null && tag is GroupShareData) {
                        tag.apply {
                            WeChatHelper.shareWebpage(this@FaceInviteActivity, h5Url, title, subTitle)
                        }
                    }
                }
            }
            R.id.tv_save -> {

                //保存图片
                captureBitmap = captureView(viewBinding.clParent).also {
                    if (it != null) {
                        saveBitmapToGallery(it)
                    }
                }
            }
        }
    }

    fun shareScreenshot() {
        // The first share captures and writes without toasts (hint false). Later shares, or shares
        // after tv_save has set shareUri, reuse the existing image.
        if (shareUri == null) {
            captureBitmap = captureView(viewBinding.clParent).also {
                if (it != null) {
                    saveBitmapToGallery(it, false)
                }
            }
        }

        val shareIntent = Intent(Intent.ACTION_SEND)
        // This flag lets the app picked in the chooser read the content Uri.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        shareIntent.type = "image/jpeg"
        shareIntent.putExtra(Intent.EXTRA_STREAM, shareUri)
        startActivity(Intent.createChooser(shareIntent, "Share"))
    }

    fun saveBitmapToGallery(toBitmap: Bitmap, hint: Boolean = true) {
        try {
            // 获取 OutputStream
            val uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues())
            shareUri = uri
            val outputStream = uri?.let {
                contentResolver.openOutputStream(it, "rw")
            }
            // A null stream, from either a failed insert or a failed open, shows share_failed
            // whatever hint is.
            if (outputStream == null) {
                ToastUtils.showLong(StringUtils.getString(R.string.share_failed))
                return
            }

            // 将图片数据写入 OutputStream
            val success = outputStream.use {
                toBitmap.compress(Bitmap.CompressFormat.JPEG, 90, it)
            }
            // With hint false, neither success nor failure shows a toast.
            if (success) {
                // 图片保存成功
                if (hint) {
                    ToastUtils.showLong(StringUtils.getString(R.string.save_success))
                }
            } else if (hint) {
                // 图片保存失败
                ToastUtils.showLong(StringUtils.getString(R.string.share_failed))
            }

        } catch (e: Exception) {
            // Exceptions are only printed, with no toast.
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
        initView()
        initObserve()
        loadData()
    }


    /**
     * 设置头像
     *
     * @param url 图片名称
     */
    fun setHeaderImage(url: String?) {
        // A null or empty url leaves the current avatar in place.
        if (TextUtils.isEmpty(url)) {
            return
        }
        // The url is an image id appended to the service endpoint, and ic_head is shown while
        // loading and on error.
        Picasso.with(this@FaceInviteActivity)
            .load(ConstantUrl.serviceUrl + "image/getImage.do?imageId=" + url)
            .placeholder(R.drawable.ic_head)
            .error(R.drawable.ic_head)
            .into(viewBinding.ivLogo)
    }

    /**
     * Draws the whole view, then crops a band that starts at the container's on-screen y minus
     * SizeUtils.dp2px(35f) and is the container height minus SizeUtils.dp2px(45f) tall.
     */
    fun captureView(view: View): Bitmap? {
        // 创建一个 Bitmap 对象
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)

        // 创建一个 Canvas 对象，并在其中绘制视图
        val canvas = Canvas(bitmap)
        view.draw(canvas)

        // getLocationOnScreen fills [x, y] for clContainer, and only y is used for the crop.
        val locationToInt = IntArray(2)
        viewBinding.clContainer.getLocationOnScreen(locationToInt)
        // For example, at density 3 with clContainer at y=300px and 1500px tall, the crop starts
        // at row 300-105=195 and is 1500-135=1365 rows high.
        val finalHeight = this@FaceInviteActivity.viewBinding.clContainer.height - SizeUtils.dp2px(45f)
        // 返回捕获的 Bitmap
        return Bitmap.createBitmap(bitmap, 0, locationToInt[1] - SizeUtils.dp2px(35f), view.width, finalHeight)
    }
}
