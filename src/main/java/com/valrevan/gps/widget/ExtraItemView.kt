/*
 * Labelled row with an icon, a name, right-hand text and a validity date. It is filled from XML
 * attributes declared under the NavigationView styleable, and setValidityPeriod can update the
 * date later.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.valrevan.gps.R
import com.valrevan.gps.databinding.ViewExtraItemBinding

class ExtraItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), View.OnClickListener {
    private var listener: ((lat: Double, lng: Int) -> Unit)? = null
    private val viewBinding = ViewExtraItemBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    init {
        // Missing text attributes fall back to dash placeholders. A missing icon yields null,
        // which clears the image. The TypedArray is recycled right after reading, before any value
        // is used.
        val arr = context.obtainStyledAttributes(
            attrs, R.styleable.NavigationView
        )
        val name = arr.getString(R.styleable.NavigationView_name_text) ?: "-"
        val right = arr.getString(R.styleable.NavigationView_right_text) ?: "-"
        val date = arr.getString(R.styleable.NavigationView_date_text) ?: "有效期至：-"
        val icon = arr.getDrawable(R.styleable.NavigationView_icon_src)
        arr.recycle()

        viewBinding.tvName.text = name
        viewBinding.tvRight.text = right
        viewBinding.tvDate.text = date
        viewBinding.ivIcon.setImageDrawable(icon)
    }


    private fun checkListenerThen(stuffToDo: () -> Unit) {
        listener?.let {
            stuffToDo()
        }
    }


    /**
     * Replaces the whole date text and keeps the same prefix as the attribute default.
     */
    fun setValidityPeriod(date: String) {
        viewBinding.tvDate.text = "有效期至：$date"
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            else -> {}
        }
    }
}
