/*
 * A row with a title and right-side text. Both are read from XML attributes at inflation and
 * passed through ParameterBuilder into the bound TextViews. The rightText property then reads and
 * replaces the right-side text.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.valrevan.gps.R
import com.valrevan.gps.databinding.ViewUserItemBinding

class UserItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val binding = ViewUserItemBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Attributes are read from the PasswordView styleable at raw positions 2 (title) and 1
        // (right text). Reordering that styleable changes which attribute fills each field, and an
        // attribute that is absent becomes an empty string.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.PasswordView)
        val title = typedArray.getString(2) ?: ""
        val rightText = typedArray.getString(1) ?: ""
        // The TypedArray is released only after both strings are copied out of it.
        typedArray.recycle()
        setParameter(
            ParameterBuilder()
                .setTitle(title)
                .setHint(rightText)
        )
    }

    private fun setParameter(builder: ParameterBuilder) {
        builder.build().apply {
            binding.tvTitle.text = title
            binding.tvRight.text = hint
        }
    }

    /**
     * The getter reads the TextView directly, so it reflects any text set since inflation.
     */
    var rightText: String
        get() = binding.tvRight.text.toString()
        set(value) {
            binding.tvRight.text = value
        }

    /**
     * Both fields start empty, so any setter that is never called leaves its text blank.
     */
    class ParameterBuilder {
        private var title: String = ""
        private var hint: String = ""

        fun setTitle(title: String): ParameterBuilder {
            this.title = title
            return this
        }

        fun setHint(hint: String): ParameterBuilder {
            this.hint = hint
            return this
        }

        fun build(): Parameter {
            return Parameter(title, hint)
        }
    }

    data class Parameter(
        var title: String,
        var hint: String
    )
}
