/*
 * Header that shows the current device's name and IMEI, both taken from GlobalValue.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.valrevan.gps.databinding.ViewHeaderCommonServiceBinding
import com.valrevan.gps.persistence.GlobalValue

class CommonServiceHeaderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener {
    private var listener: (() -> Unit)? = null
    val viewBinding = ViewHeaderCommonServiceBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * These values are read once, at construction. Later changes to GlobalValue.machineName or
     * imei show only if callers reset the texts through the public viewBinding.
     */
    init {
        viewBinding.tvName.text = GlobalValue.machineName
        viewBinding.tvImei.text = GlobalValue.imei
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            else -> {}
        }
    }

}
