/*
 * Profile editing screen whose rows show nickname, gender, birthday and avatar from
 * AccountManager. Nickname edits open ModifyInfoFragment inside ContainerActivity through
 * editLauncher, and the rows rebind on RESULT_OK. A gender or birthday pick is shown at once,
 * parked in the row view's tag and sent through updateUserInfo. The string-result observer then
 * commits both tags to AccountManager, or rolls back the gender row. A picked avatar arrives from
 * CameraPermissionHandler through onActivityResult, is previewed, and is uploaded as multipart
 * with OkGo. Each completed change sets RESULT_OK on the host activity so the caller can refresh.
 */
package com.valrevan.gps.module.mine

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.JsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response
import com.valrevan.gps.R
import com.valrevan.gps.base.AppViewModel
import com.valrevan.gps.base.BaseFragment
import com.valrevan.gps.databinding.FragmentUserInfoBinding
import com.valrevan.gps.module.main.ContainerActivity
import com.valrevan.gps.network.ConstantUrl
import com.valrevan.gps.network.picasso.CircleTransformation
import com.valrevan.gps.util.AppHelper
import com.valrevan.gps.util.DateUtils
import com.valrevan.gps.util.ImageSaver
import com.valrevan.gps.util.LocaleHelper
import com.valrevan.gps.util.AccountManager
import com.valrevan.gps.util.clickWithTrigger
import com.valrevan.gps.widget.CameraPermissionHandler
import com.squareup.picasso.Picasso
import java.io.File

/**
 * 编辑个人资料页面
 */
class UserInfoFragment : BaseFragment<FragmentUserInfoBinding>() {

    private val viewModel: AppViewModel by viewModels()

    /**
     * Kept so onActivityResult can forward camera and gallery results to it. It is null until the
     * header is first tapped.
     */
    private var imagePicker: CameraPermissionHandler? = null

    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the fragment starts.
     */
    private val editLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> onEditResult(result) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()
        observeViewModel()
        bindUserInfo()
    }

    private fun setupClickListeners() = viewBinding.run {
        // In non-Chinese locales the gender and birthday rows are hidden, so their pickers cannot
        // be opened.
        if (LocaleHelper.isNotChinese()) {
            viewSex.visibility = View.GONE
            viewDate.visibility = View.GONE
        }

        viewHeader.clickWithTrigger { showImagePicker() }

        viewNickName.clickWithTrigger {
            ContainerActivity.start(
                mActivity,
                ModifyInfoFragment::class.java.name,
                Bundle().also {
                    // ModifyInfoFragment receives type 1 and the row's current nickname as its
                    // arguments.
                    it.putInt("type", 1)
                    it.putString("content", viewNickName.rightText)
                },
                launcher = editLauncher
            )
        }

        viewSex.clickWithTrigger {
            GenderPickerDialog.newInstance(AccountManager.gender) {
                showProgress()
                // The tag holds the pending gender key until observeViewModel commits it or clears
                // it.
                viewSex.tag = it
                // A key missing from sexualMap shows the not-set string instead of a blank.
                viewSex.rightText = GenderPickerDialog.sexualMap[it] ?: StringUtils.getString(R.string.not_setting)
                viewModel.updateUserInfo(null, gender = it)
            }.showNow(childFragmentManager, "DialogSexual")
        }

        viewDate.clickWithTrigger {
            BirthdayDialog.newInstance(AccountManager.getBirthday()) {
                // An empty string from BirthdayDialog changes nothing and sends no request.
                if (!TextUtils.isEmpty(it)) {
                    showProgress()
                    viewDate.tag = it
                    viewDate.rightText = DateUtils.toDateOnly(it)
                    viewModel.updateUserInfo(null, birthday = it)
                }
            }.showNow(childFragmentManager, "DialogBirthday")
        }
    }

    private fun bindUserInfo() = viewBinding.run {
        viewNickName.rightText = AccountManager.name
        viewSex.rightText = GenderPickerDialog.sexualMap[AccountManager.gender] ?: StringUtils.getString(R.string.not_setting)
        // An empty stored birthday shows the not-set string. Otherwise only the date part is
        // shown.
        viewDate.rightText = if (TextUtils.isEmpty(AccountManager.getBirthday())) {
            StringUtils.getString(R.string.not_setting)
        } else {
            DateUtils.toDateOnly(AccountManager.getBirthday())
        }
        // With no stored image id, the header keeps its current drawable. Otherwise the URL is
        // serviceUrl plus the getImage path and the id.
        if (!TextUtils.isEmpty(AccountManager.imageUrl)) {
            Picasso.with(context)
                .load("${ConstantUrl.serviceUrl}image/getImage.do?imageId=${AccountManager.imageUrl}")
                .placeholder(R.mipmap.default_head_rectangle)
                .error(R.mipmap.default_head_rectangle)
                .into(viewHeader.imageView)
        }
    }

    /**
     * On success both tags go to updateGenderAndBirthday, and a tag that was never set passes
     * null. On failure only the gender tag and text are reset, so a birthday row keeps the picked
     * value.
     */
    fun observeViewModel() = viewModel.getStringResult().observe(viewLifecycleOwner) {
        hideProgress()
        if (it.isSuccess) {
            AccountManager.updateGenderAndBirthday(
                gender = viewBinding.viewSex.tag as? String,
                birthday = viewBinding.viewDate.tag as? String
            )
        } else {
            viewBinding.viewSex.tag = null
            viewBinding.viewSex.rightText = GenderPickerDialog.sexualMap[AccountManager.gender] ?: StringUtils.getString(R.string.not_setting)
            it.exceptionOrNull()?.message?.let { msg ->
                AppHelper.showIconToast(mActivity, msg, R.mipmap.icon_tip_warn)
            }
        }
    }

    private fun onImageSelected(imagePath: String) {
        // A path that no longer exists gets neither a preview nor an upload.
        if (!File(imagePath).exists()) return
        BitmapFactory.decodeFile(imagePath)
        Picasso.with(mActivity).load(File(imagePath))
            .transform(CircleTransformation(1))
            .error(R.mipmap.default_head)
            .into(viewBinding.viewHeader.imageView)
        uploadAvatar(imagePath)
    }

    private fun uploadAvatar(uri: String) {
        // The uploaded file is the path that ImageSaver.getFilePath derives from the picked path,
        // not necessarily that path itself.
        val file = File(ImageSaver.getFilePath(uri))
        OkGo.post<String>(ConstantUrl.userInfoUrl)
            .params("token", AccountManager.accountToken)
            .params("file", file, file.name)
            .isMultipart(true)
            .execute(object : StringCallback() {
                override fun onSuccess(response: Response<String?>?) {
                    // A null response or body stores nothing, leaving only the local preview.
                    val body = response?.body() ?: return
                    // The server's "data" field is stored as the new image id, and bindUserInfo
                    // then reloads the avatar from the server URL.
                    val imageId = JsonUtils.getString(body, "data")
                    AccountManager.updateAvatarUrl(imageId)
                    bindUserInfo()
                    mActivity.setResult(Activity.RESULT_OK)
                }

                override fun onError(response: Response<String?>?) {
                    // Upload errors are only logged. The preview stays and the stored avatar is
                    // unchanged.
                    LogUtils.d(response)
                }
            })
    }

    private fun onEditResult(result: ActivityResult) {
        // Only an OK result triggers a refresh. The rows are rebuilt from AccountManager, not from the
        // returned intent.
        if (result.resultCode == Activity.RESULT_OK) {
            result.data
            bindUserInfo()
            mActivity.setResult(Activity.RESULT_OK)
        }
    }

    fun showImagePicker() {
        // Each tap builds a new handler that replaces the previous one.
        imagePicker = CameraPermissionHandler(activity) { imagePath ->
            onImageSelected(imagePath)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are forwarded to the latest picker. Before any picker exists this does nothing.
        imagePicker?.handleActivityResult(requestCode, resultCode, data)
    }
}
