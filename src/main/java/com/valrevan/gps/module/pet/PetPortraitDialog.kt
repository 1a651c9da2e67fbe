package com.valrevan.gps.module.pet

import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.blankj.utilcode.util.JsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.databinding.DialogPetPortraitBinding
import com.valrevan.gps.network.ConstantUrl
import com.valrevan.gps.util.AccountManager
import com.valrevan.gps.util.ImageSaver
import com.squareup.picasso.Picasso
import java.io.File

/**
 * Bottom sheet for the pet's portrait. It shows the current image (or the default avatar of the pet's kind:
 * type 31 cat, else the generic pet) and reports either null, for the default avatar, or the viewUrl of a
 * photo picked from the album and uploaded as PetInfoActivity uploads one.
 */
class PetPortraitDialog : BaseDialogFragment<DialogPetPortraitBinding>() {

    companion object factory {
        @JvmStatic
        fun create(imageUrl: String?, type: Int?, listener: (String?) -> Unit) = PetPortraitDialog().apply {
            this.listener = listener
            arguments = Bundle().apply {
                putString("parameter_key0", imageUrl)
                type?.let { putInt("parameter_key1", it) }
            }
        }
    }

    private var listener: ((String?) -> Unit)? = null

    private val pickImage = registerForActivityResult(ActivityResultContracts.GetContent()) { uri -> uri?.let { upload(it) } }

    override fun onViewReady() {
        dialog?.window?.let {
            it.attributes = it.attributes.apply { gravity = Gravity.BOTTOM }
            it.setWindowAnimations(R.style.ActionSheetStyle)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val defaultRes = if (arguments?.getInt("parameter_key1") == 31) R.drawable.avatar_cat else R.drawable.avatar_pet
        viewBinding.run {
            val imageUrl = arguments?.getString("parameter_key0")
            if (imageUrl.isNullOrEmpty()) {
                ivPortrait.setImageResource(defaultRes)
            } else {
                Picasso.with(context).load(imageUrl).error(defaultRes).into(ivPortrait)
            }
            ivClose.setOnClickListener { dismissAllowingStateLoss() }
            tvDefault.setOnClickListener {
                listener?.invoke(null)
                dismissAllowingStateLoss()
            }
            tvAlbum.setOnClickListener { pickImage.launch("image/*") }
        }
    }

    /**
     * The picked image is copied to the cache, compressed and uploaded; the dialog stays open until the
     * upload answers, and a failed one leaves the portrait as it was.
     */
    private fun upload(uri: Uri) {
        val context = context ?: return
        val copy = File(context.cacheDir, "pet_portrait")
        context.contentResolver.openInputStream(uri)?.use { input -> copy.outputStream().use { input.copyTo(it) } } ?: return
        val file = File(ImageSaver.compressImage(copy.path))
        showProgress()
        OkGo.post<String>(ConstantUrl.uploadPetUrl)
            .params("token", AccountManager.accountToken)
            .params("type", 2, false)
            .params("file", file, file.name)
            .isMultipart(true)
            .execute(object : StringCallback() {
                override fun onSuccess(response: Response<String>?) {
                    hideProgress2()
                    val body = response?.body() ?: return
                    val viewUrl = JsonUtils.getString(JsonUtils.getString(body, "data"), "viewUrl")
                    if (viewUrl.isNullOrEmpty()) return
                    listener?.invoke(viewUrl)
                    dismissAllowingStateLoss()
                }

                override fun onError(response: Response<String>?) {
                    hideProgress2()
                    ToastUtils.showLong("上传失败")
                }
            })
    }
}
