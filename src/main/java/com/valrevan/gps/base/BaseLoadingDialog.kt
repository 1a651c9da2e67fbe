/*
 * Shows a loading dialog that writes the optional tips text into its content view once the view
 * exists.
 */
package com.valrevan.gps.base

import android.os.Bundle
import android.view.View
import com.valrevan.gps.R
import com.valrevan.gps.databinding.DialogLoadingBinding

class BaseLoadingDialog @JvmOverloads constructor(val tips: String? = null) :
    BaseDialog<DialogLoadingBinding>(DialogLoadingBinding::inflate) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogDimEnabledTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        // When tips is null the content view keeps whatever text the layout gives it.
        tips?.let {
            this.getViewBinding().tvContent.text = it
        }
    }
}
