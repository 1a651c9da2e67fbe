/*
 * A plain fragment, not a dialog, whose only behavior is a done button that finishes the whole
 * hosting activity.
 */
package com.valrevan.gps.module.mine

import android.os.Bundle
import android.view.View
import com.valrevan.gps.base.BaseFragment
import com.valrevan.gps.databinding.FragmentFeedbackSuccessBinding

class FeedbackSuccessDialog : BaseFragment<FragmentFeedbackSuccessBinding>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
    }

    private fun setupListeners() {
        viewBinding.btnDone.setOnClickListener {
            // Finishes the activity instead of popping just this fragment.
            mActivity.finish()
        }
    }

}
