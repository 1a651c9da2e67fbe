/*
 * Renames a friend. The current nickname and the user id come in as extras; the button trims the
 * text and calls renameUser; bindResult3 closes the screen on success or shows the error message
 * otherwise.
 */
package com.valrevan.gps.module.device

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.valrevan.gps.base.AppViewModel
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.databinding.ActivityFriendEditBinding
import com.valrevan.gps.util.AppHelper

/**
 * 修改好友备注名：保存成功后关闭页面。
 */
class FriendEditActivity : BaseActivity<ActivityFriendEditBinding>(ActivityFriendEditBinding::inflate) {

    private val viewModel: AppViewModel by viewModels()
    /**
     * Read from parameter_key1; while it is null, submitName sends nothing.
     */
    private var userId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        userId = intent.getStringExtra("parameter_key1")
        viewBinding.etName.setText(intent.getStringExtra("parameter_key0"))
        // The text is trimmed first, so a name of only spaces counts as empty.
        viewBinding.btOk.setOnClickListener { submitName(viewBinding.etName.text.toString().trim()) }
        viewModel.bindResult3.observe(this) { result ->
            hideProgress()
            if (result.isSuccess) {
                // The screen closes without setting any result for the caller.
                finish()
            } else {
                result.exceptionOrNull()?.message?.let { AppHelper.showToast(it) }
            }
        }
    }

    private fun submitName(newName: String) {
        // Without a user or a name nothing is sent.
        val id = userId ?: return
        if (newName.isEmpty()) return
        showProgress()
        viewModel.renameUser(newName, id)
    }

    companion object {
        @JvmStatic
        fun newInstance(context: Context, nickName: String?, userId: String?): Intent =
            Intent(context, FriendEditActivity::class.java).apply {
                putExtra("parameter_key0", nickName)
                putExtra("parameter_key1", userId)
            }
    }
}
