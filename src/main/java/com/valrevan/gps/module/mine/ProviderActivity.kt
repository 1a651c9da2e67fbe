/*
 * Screen that shows the provider's contact details. On creation it starts the MineViewModel lookup
 * and binds each field of the result to a text view.
 */
package com.valrevan.gps.module.mine

import android.os.Bundle
import androidx.activity.viewModels
import com.valrevan.gps.base.BaseMapActivity
import com.valrevan.gps.databinding.ActivityProviderBinding

class ProviderActivity : BaseMapActivity<ActivityProviderBinding>(ActivityProviderBinding::inflate) {
    private val viewModel: MineViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initView()
        initObserve()
    }

    private fun initObserve() {
        // The request starts before the observer attaches, and LiveData hands its latest value to
        // a newly active observer, so a result that lands in between is still shown.
        viewModel.queryParentUserInfo()
        viewModel.providerLiveData.observe(this) {
            results ->
            results.getOrNull()?.run {
                // A missing or empty field shows "-" rather than blank text.
                viewBinding.tvAddress.text = if (address.isNullOrEmpty()) "-" else address
                viewBinding.tvContract.text = if (linkMan.isNullOrEmpty()) "-" else linkMan
                viewBinding.tvProviderName.text = if (name.isNullOrEmpty()) "-" else name
                viewBinding.tvPhone.text = if(linkPhone.isNullOrEmpty()) "-" else linkPhone
                viewBinding.tvEmail.text = if(email.isNullOrEmpty()) "-" else email
            }
        }
    }

    private fun initView() {

    }

    override fun getPageName() = "login"
}
