package com.valrevan.gps.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.valrevan.gps.R
import com.valrevan.gps.databinding.ViewVoiceServiceBinding

class ExtraServiceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Eager initializer placed above init, so the layout is attached before init sets text and
     * visibility.
     */
    private val binding = ViewVoiceServiceBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        context.obtainStyledAttributes(attrs, R.styleable.NavigationView).apply {
            // A missing attribute gives an empty name, which takes the else branch.
            val name = getString(36) ?: ""
            // Name is already copied into a String, so recycling before using it is fine.
            recycle()
            binding.tvServiceName.text = name
            // Only an exact match shows content and update text and hides viewVoice; any other
            // name does the reverse.
            if (name == "轨迹服务") {
                binding.tvServiceContent.visibility = View.VISIBLE
                binding.tvServiceUpdate.visibility = View.VISIBLE
                binding.viewVoice.visibility = View.GONE
            } else {
                binding.tvServiceContent.visibility = View.GONE
                binding.tvServiceUpdate.visibility = View.GONE
                binding.viewVoice.visibility = View.VISIBLE
            }
        }
    }

    fun getViewBinding(): ViewVoiceServiceBinding {
        return binding
    }
}
