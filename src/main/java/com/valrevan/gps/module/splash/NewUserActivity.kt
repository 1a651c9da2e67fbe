/*
 * First-run choice screen: one view records the user flag, returns RESULT_OK and closes, the other
 * calls boundTime and opens the scanner while staying underneath. Back press and swipe-back are
 * both disabled, so the user must tap one of the two views.
 */
package com.valrevan.gps.module.splash

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.base.BaseApiViewModel
import com.valrevan.gps.databinding.ActivityNewUserBinding
import com.valrevan.gps.widget.zxing.CaptureActivity

class NewUserActivity :
    BaseActivity<ActivityNewUserBinding>(ActivityNewUserBinding::inflate) {

    private val viewModel by viewModels<BaseApiViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initListener()
    }

    private fun initListener() {
        viewBinding.apply {
            view2.setOnClickListener {
                viewModel.updateUserFlag()
                setResult(RESULT_OK)
                finish()
            }
            view1.setOnClickListener {
                viewModel.boundTime()
                startActivity(Intent(this@NewUserActivity, CaptureActivity::class.java))
            }
        }
    }

    override fun swipeBackEnable(): Boolean = false

    /**
     * No super call, so the back key does nothing here.
     */
    override fun onBackPressed() {

    }
}
