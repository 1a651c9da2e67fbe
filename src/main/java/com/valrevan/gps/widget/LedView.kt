/*
 * Presents a titled open/close choice with cancel and action buttons for a command preview. The
 * setters only store values and return the view for chaining. show() then writes the title and
 * texts and checks the radio that matches selectedIndex. The radio group's listener keeps
 * selectedIndex at 0 for open and 1 for close; the action button passes that index to its
 * listener, while cancel always passes 0.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.valrevan.gps.databinding.ViewLedBinding
import com.valrevan.gps.listener.CommandPreviewListener

class LedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener {

    private lateinit var binding: ViewLedBinding
    private var title: String? = null
    private var openText: String? = null
    private var closeText: String? = null
    private var cancelListener: CommandPreviewListener? = null
    private var actionListener: CommandPreviewListener? = null
    /**
     * 0 means open and 1 means close, as both the radio listener and show() read it.
     */
    private var selectedIndex: Int = 0

    init {
        binding = ViewLedBinding.inflate(LayoutInflater.from(context), this, true)
        binding.btnCancel.setOnClickListener(this)
        binding.btnAction.setOnClickListener(this)
        binding.groupSwitch.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == binding.radioOpen.id) {
                selectedIndex = 0
            } else if (checkedId == binding.radioClose.id) {
                selectedIndex = 1
            }
        }
        // The view starts on open, which through the listener sets selectedIndex to 0 before any
        // setter runs.
        binding.groupSwitch.check(binding.radioOpen.id)
    }

    fun setCancelListener(listener: CommandPreviewListener?): LedView {
        this.cancelListener = listener
        return this
    }

    fun setActionListener(listener: CommandPreviewListener?): LedView {
        this.actionListener = listener
        return this
    }

    fun setOpenText(btnText: String): LedView {
        this.openText = btnText
        return this
    }

    fun setCloseText(btnText: String): LedView {
        this.closeText = btnText
        return this
    }

    fun setSelectedIndex(index: Int): LedView {
        // The index takes effect on screen only once show() checks the matching radio.
        this.selectedIndex = index
        return this
    }

    fun setTitle(title: String): LedView {
        this.title = title
        return this
    }

    override fun onClick(v: View?) {
        val id = v?.id
        if (id == binding.btnCancel.id) {
            // Cancel reports 0 whichever option is checked.
            cancelListener?.onClick(this@LedView, 0)
        } else if (id == binding.btnAction.id) {
            actionListener?.onClick(this@LedView, selectedIndex)
        }
    }

    fun show() {
        // A value left null keeps whatever the layout already shows.
        title?.let {
            binding.tvTitle.text = it
        }
        openText?.let {
            binding.radioOpen.text = it
        }
        closeText?.let {
            binding.radioClose.text = it
        }
        // Checking a different radio fires the group listener, so selectedIndex then follows the
        // checked button.
        binding.groupSwitch.check(if (selectedIndex == 1) binding.radioClose.id else binding.radioOpen.id)
    }

}
