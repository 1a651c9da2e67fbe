/*
 * Shows a loading text in a dialog that leaves the screen behind undimmed and that the user cannot
 * close by touching outside or pressing back, so it stays up until code dismisses it.
 */
package com.valrevan.gps.module.mine

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.databinding.DialogRecordCommandBinding
import com.valrevan.gps.listener.OnIndexSelectedListener

class RecordCommandDialog(private var listener: OnIndexSelectedListener? = null) :
    BaseDialogFragment<DialogRecordCommandBinding>() {

    private fun showLoadingText() {
        viewBinding.tvLoading.setText(StringUtils.getString(R.string.loading_body))
    }

    override fun onViewReady() {
        dialog?.run {
            window?.setDimAmount(0F)
            setCanceledOnTouchOutside(false)
            setCancelable(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showLoadingText()
    }

}
