package com.valrevan.gps.widget

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import com.valrevan.gps.databinding.ViewMsgSearchBinding

/**
 * The search bar of the message lists: a search field, submitted from the keyboard's search key,
 * and a filter button.
 */
class MsgSearchView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val binding = ViewMsgSearchBinding.inflate(LayoutInflater.from(context), this, true)

    fun getEditText(): ClearEditText = binding.edtInput

    fun setPanelListener(listener: () -> Unit) {
        binding.ivFilter.setOnClickListener { listener() }
    }

    /**
     * Hears the trimmed text when the user submits it.
     */
    fun setSearchCallBack(callBack: (String) -> Unit) {
        binding.edtInput.setOnEditorActionListener { _, actionId, event ->
            val submit = actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE ||
                (event?.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP)
            if (submit) callBack(binding.edtInput.text.toString().trim())
            submit
        }
    }
}
