/*
 * A text-entry row with an optional leading icon or label, a rotating dropdown arrow, a clear hook
 * and an optional scan button. Arrow clicks flip `expanded`, rotate the arrow and pass the new
 * state to `clearListener`. The clear button and the delete key pass `null` to the same listener,
 * so callers tell the two cases apart by the argument. Edits reach the outside only through
 * `TextChangedListener.afterTextChanged`. The set methods and the property forms write the same
 * fields, so whichever runs last wins.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import androidx.constraintlayout.widget.ConstraintLayout
import com.apkfuns.logutils.LogUtils
import com.valrevan.gps.R
import com.valrevan.gps.databinding.ViewAccountNewBinding
import com.valrevan.gps.util.booleanToVisibility

class AccountNewView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {
    private lateinit var binding: ViewAccountNewBinding
    private var expanded = false
    private var clearListener: ((Boolean?) -> Unit)? = null
    private var textWatcher: TextChangedListener? = null
    private var scanListener: (() -> Unit)? = null

    init {
        binding = ViewAccountNewBinding.inflate(LayoutInflater.from(context), this, true)
        // Attributes are read by index from the PasswordView styleable: 0 icon, 1 hint, 2 text and
        // 3 showScan; missing strings become "".
        val typeArray = context.obtainStyledAttributes(attrs, R.styleable.PasswordView)
        val text = typeArray.getString(2) ?: ""
        val hint = typeArray.getString(1) ?: ""
        val icon = typeArray.getDrawable(0)
        val showScan = typeArray.getBoolean(3, false)
        typeArray.recycle()

        binding.edtAccount.hint = hint
        // An icon takes precedence over the text label; with neither, `tvIc` keeps its layout
        // visibility.
        if (icon != null) {
            binding.tvIc.visibility = View.VISIBLE
            // `setCompoundDrawables` draws with the bounds already on the drawable, so they are
            // set to its minimum size first.
            icon.setBounds(0, 0, icon.minimumWidth, icon.minimumHeight)
            binding.tvIc.setCompoundDrawables(icon, null, null, null)
        } else if (!TextUtils.isEmpty(text)) {
            binding.tvIc.visibility = View.VISIBLE
            binding.tvIc.text = text
        }
        binding.ivArrow.setOnClickListener {
            // The state flips before animating, so opening calls animateArrow(true) (0→180) and
            // closing calls animateArrow(false) (180→360).
            expanded = !expanded
            animateArrow(expanded)
            clearListener?.invoke(expanded)
        }
        binding.edtAccount.setClearClickListener {
            clearListener?.invoke(null)
        }
        // The DEL check fires on every delete key event delivered here. Returning false lets the
        // EditText still perform the deletion.
        binding.edtAccount.setOnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                clearListener?.invoke(null)
            }
            false
        }
        binding.edtAccount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                textWatcher?.afterTextChanged(s)
            }

        })
        binding.ivScan.setOnClickListener {
            scanListener?.invoke()
        }
        LogUtils.d("showScan:$showScan")
        binding.ivScan.visibility = booleanToVisibility(showScan)
    }

    fun setEdtText(input: String) {
        binding.edtAccount.setText(input)
        // Moves the cursor to the end of the new text.
        binding.edtAccount.setSelection(input.length)
        // Setting text while the arrow is open collapses it: `expanded` goes true→false and the
        // arrow rotates 180→360.
        if (expanded) {
            expanded = !expanded
            animateArrow(expanded)
        }
    }

    fun getEdtText() = binding.edtAccount.text.toString().trim()

    fun setArrowVisible(enable: Boolean) {
        // Clearing the animation drops the `fillAfter` rotation, so the arrow shows at its
        // unrotated angle.
        binding.ivArrow.clearAnimation()
        binding.ivArrow.visibility = if (enable) View.VISIBLE else View.GONE
    }

    /**
     * `fillAfter` keeps the end angle for 100 ms around the view's centre. A reset ends at 180;
     * the other path ends at 360, which looks the same as 0.
     */
    fun animateArrow(isReset: Boolean) {
        val startAngle: Float
        val endAngle: Float
        if (isReset) {
            startAngle = 0f
            endAngle = 180f
        } else {
            startAngle = 180f
            endAngle = 360f
        }
        val anim = RotateAnimation(
            startAngle, endAngle, Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        anim.duration = 100
        anim.fillAfter = true
        binding.ivArrow.startAnimation(anim)
    }

    fun setClearEvent(listener: (Boolean?) -> Unit) {
        this.clearListener = listener
    }

    fun setScanEvent(listener: () -> Unit) {
        this.scanListener = listener
    }

    fun setTextWatcherEvent(listener: TextChangedListener) {
        this.textWatcher = listener
    }

    // The property forms of the text and the listeners above.
    var edtText: String
        @JvmName("edtTextValue") get() = getEdtText()
        @JvmName("edtTextAssign") set(value) = setEdtText(value)
    var textWatcherEvent: TextChangedListener?
        get() = textWatcher
        @JvmName("textWatcherAssign") set(value) { textWatcher = value }
    var clearEvent: ((Boolean?) -> Unit)?
        get() = clearListener
        @JvmName("clearEventAssign") set(value) { clearListener = value }
    var scanEvent: (() -> Unit)?
        get() = scanListener
        @JvmName("scanEventAssign") set(value) { scanListener = value }

    interface TextChangedListener {
        fun afterTextChanged(s: Editable?)
    }
}
