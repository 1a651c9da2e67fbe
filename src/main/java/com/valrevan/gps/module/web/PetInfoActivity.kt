/*
 * Shows and edits one pet's profile for the current device. onResume asks the view model for the
 * pet by IMEI, and the petLive observer fills the header photo and five text rows. Tapping the
 * header picks a photo, shows it, then compresses and uploads it; the returned viewUrl becomes the
 * url field, which the navigation callback sends as imageUrl. A submit that succeeds with a
 * non-null value closes the screen, and a failure shows its message as a toast.
 */
package com.valrevan.gps.module.web

import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import androidx.activity.viewModels
import com.apkfuns.logutils.LogUtils
import com.blankj.utilcode.util.JsonUtils
import com.blankj.utilcode.util.StringUtils
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.base.AppViewModel
import com.valrevan.gps.databinding.ActivityPetInfoBinding
import com.valrevan.gps.network.ConstantUrl
import com.valrevan.gps.network.picasso.CircleTransformation
import com.valrevan.gps.persistence.AppStore
import com.valrevan.gps.util.AccountManager
import com.valrevan.gps.util.AppHelper
import com.valrevan.gps.util.ImageSaver
import com.valrevan.gps.widget.CameraPermissionHandler
import com.squareup.picasso.Picasso
import java.io.File

class PetInfoActivity : BaseActivity<ActivityPetInfoBinding>() {
    /**
     * Remote image URL: null until the loaded pet has a non-empty imageUrl or an upload returns a
     * viewUrl.
     */
    private var url: String? = null
    private val viewModel: AppViewModel by viewModels()

    /**
     * Held as a field so onActivityResult can pass results to the same handler that started the
     * pick.
     */
    private var photoChoice: CameraPermissionHandler? = null

    private var petLoaded = false

    private fun choicePhotoAndUpload() {
        // The callback receives a local file path; if that file is missing, the header and url
        // stay unchanged.
        photoChoice = CameraPermissionHandler(this) {
            if (File(it).exists()) {
                BitmapFactory.decodeFile(it)
                Picasso.with(this).load(File(it)).transform(CircleTransformation(1))
                    .into(viewBinding.viewHeader.imageView)
                // The field url changes only when the upload succeeds, so a submit before then
                // still sends the previous remote URL.
                uploadImage(it)
            }
        }
    }

    private fun initObserve() {
        viewModel.petLive.observe(this) { result ->
            result.getOrNull()?.let {
                viewBinding.run {
                    if (!TextUtils.isEmpty(it.imageUrl)) {
                        url = it.imageUrl
                        setHeaderImage(it.imageUrl!!)
                    }
                    // Null fields become empty text, so a pet with missing values clears those
                    // rows.
                    viewNickName.setRightText(it.name ?: "")
                    viewType.setRightText(it.type ?: "")
                    viewAge.setRightText(it.age ?: "")
                    viewWeight.setRightText(it.weight ?: "")
                    viewPhone.setRightText(it.phone ?: "")
                }
            }
        }

        viewModel.bindResult.observe(this) { result ->
            hideProgress()
            result.onFailure {
                it.message?.let { msg -> AppHelper.showIconToast(this, msg, R.drawable.toast_tip) }
            }.onSuccess {
                // A success that carries null leaves the screen open.
                it?.let {
                    finish()
                }
            }
        }
    }

    private fun initView() {
        viewBinding.viewHeader.setOnClickListener {
            choicePhotoAndUpload()
        }

        val suffix = StringUtils.getString(R.string.localized_ui_386)
        viewBinding.viewAge.setUnit(suffix)
        viewBinding.viewWeight.setUnit("kg")

        viewBinding.viewAge.setInputType(InputType.TYPE_CLASS_NUMBER)
        viewBinding.viewWeight.setInputType(InputType.TYPE_CLASS_NUMBER)
        viewBinding.viewPhone.setInputType(InputType.TYPE_CLASS_NUMBER)

        viewBinding.viewNavigation.setonViewCallBack { _, _ ->
            val nickname = viewBinding.viewNickName.rightText
            val type = viewBinding.viewType.rightText
            val age = viewBinding.viewAge.rightText
            val weight = viewBinding.viewWeight.rightText
            val phone = viewBinding.viewPhone.rightText

            showProgress()
            val params = HashMap<String, Any?>()
            // The IMEI is taken from the stored account name, not from the current device that
            // onResume queries.
            params["imei"] = AppStore.getAccountName()
            params["name"] = nickname
            params["type"] = type
            params["age"] = age
            params["weight"] = weight
            params["phone"] = phone
            // When no remote URL is known, the key is left out entirely rather than sent as null.
            url?.let { params["imageUrl"] = it }
            viewModel.submitRequest2(params)

        }
    }

    private fun setHeaderImage(url: String) {
        Picasso.with(this).load(url)
            .transform(CircleTransformation(0))
            .into(viewBinding.viewHeader.imageView)
    }

    private fun uploadImage(url: String) {
        val imagePath = ImageSaver.compressImage(url)
        val file = File(imagePath)
        OkGo.post<String>(ConstantUrl.uploadPetUrl)
            .params("token", AccountManager.accountToken)
            .params("type", 2, false)
            .params("file", file, file.name)
            .isMultipart(true)
            .execute(object : StringCallback() {
                override fun onSuccess(response: Response<String>?) {
                    LogUtils.d(response)
                    val body = response?.body() ?: return
                    val data = JsonUtils.getString(body, "data")
                    // Only a non-empty viewUrl read from the nested data object replaces url and
                    // reloads the header from the server copy.
                    val viewUrl = JsonUtils.getString(data, "viewUrl")
                    if (!TextUtils.isEmpty(viewUrl)) {
                        this@PetInfoActivity.url = viewUrl
                        setHeaderImage(viewUrl)
                    }
                }

                override fun onError(response: Response<String>?) {
                    LogUtils.e(response)
                    // Shows again the image that a save would send.
                    val current = this@PetInfoActivity.url
                    if (current != null) setHeaderImage(current)
                    else viewBinding.viewHeader.imageView.setImageDrawable(null)
                    response?.exception?.message?.let {
                        AppHelper.showIconToast(this@PetInfoActivity, it, R.drawable.toast_tip)
                    }
                }
            })

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Until a pick has started, photoChoice is null and nothing is forwarded.
        photoChoice?.handleActivityResult(requestCode, resultCode, data)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observers are registered here, before the first onResume issues the pet query.
        initView()
        initObserve()
    }

    override fun onResume() {
        super.onResume()
        // Loads the pet details once, so returning from the photo picker keeps the typed fields.
        // Without a current device, nothing is queried.
        if (petLoaded) return
        val imei = AppStore.getCurrentDevice()?.imei ?: return
        petLoaded = true
        viewModel.queryDeviceByImei(imei)
    }

}
