/*
 * A labeled text input row whose title and hint come from the PasswordView styleable attributes at
 * indices 2 and 1. Missing values become empty strings. The values pass through ParameterBuilder
 * into an immutable Parameter before they are applied to the views. The entered text is read back
 * trimmed.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.valrevan.gps.R
import com.valrevan.gps.databinding.ViewCommandItemBinding

class CommandItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), View.OnClickListener {

    private lateinit var binding: ViewCommandItemBinding

    /**
     * An immutable pair of label and hint that setParameter applies to the views.
     */
    data class Parameter(
        val title: String,
        val hint: String
    )

    init {
        binding = ViewCommandItemBinding.inflate(LayoutInflater.from(context), this, true)
        /**
         * Index 2 is used as the title and index 1 as the hint, matching how CodeNewView reads the
         * same styleable.
         */
        val typeArray = context.obtainStyledAttributes(attrs, R.styleable.PasswordView)
        val title = typeArray.getString(2) ?: ""
        val hint = typeArray.getString(1) ?: ""
        typeArray.recycle()
        setParameter(ParameterBuilder().setTitle(title).setHint(hint))
    }

    fun getEdtText(): String {
        return binding.edtContent.text.toString().trim()
    }

    /**
     * The builder is built here, so values set on it after this call have no effect on the view.
     */
    private fun setParameter(parameter: ParameterBuilder) {
        val parameters = parameter.build()
        binding.tvTitle.text = parameters.title
        binding.edtContent.hint = parameters.hint
    }

    /**
     * Both fields start empty, so a builder with no setter calls produces an empty title and hint.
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

        /**
         * Each call returns a new Parameter holding the builder's current values.
         */
        fun build(): Parameter {
            return Parameter(title, hint)
        }
    }

    override fun onClick(v: View?) {
        val viewId = v?.id ?: return
        when (viewId) {

        }
    }
}
