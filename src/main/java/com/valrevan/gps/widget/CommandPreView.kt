/*
 * A preview panel that holds its title, message, icon and switch visibility in fields filled by
 * chained setters, and writes them into the inflated layout only when show() is called. Clicks on
 * its three buttons all arrive at onClick, which passes them to the listener stored for that
 * button. Callers should set the values first and then call show(); any value left null leaves
 * that view's current content as it is.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.valrevan.gps.databinding.ViewCommandPreview1Binding
import com.valrevan.gps.listener.CommandPreviewListener
import com.valrevan.gps.util.booleanToVisibility

class CommandPreView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener {

    private val viewBinding: ViewCommandPreview1Binding

    private var cancelListener: CommandPreviewListener? = null

    private var sendListener: CommandPreviewListener? = null

    private var switchListener: CommandPreviewListener? = null

    private var switchChecked: Boolean? = null

    private var previewIcon: Int? = null

    private var previewMessage: String? = null

    private var previewTitle: String? = null

    init {
        // Inflating with attachToRoot true makes the layout a child of this view. Click handlers
        // are attached once here, and listeners are looked up only at click time, so they can be
        // set or replaced at any later point.
        viewBinding =
            ViewCommandPreview1Binding.inflate(LayoutInflater.from(context), this, true).apply {
                btnPreviewCancel.setOnClickListener(this@CommandPreView)
                btnPreviewSwitch.setOnClickListener(this@CommandPreView)
                btnPreviewSend.setOnClickListener(this@CommandPreView)
            }
    }

    /**
     * apply returns this view, so setters can be chained before show().
     */
    fun setCancelListener(listener: CommandPreviewListener?) = apply {
        cancelListener = listener
    }

    fun setSendListener(listener: CommandPreviewListener?) = apply {
        sendListener = listener
    }

    /**
     * The checked flag drives the switch button's visibility in show(), not a checked state, and
     * null leaves its visibility unchanged.
     */
    fun setSwitch(checked: Boolean?, listener: CommandPreviewListener?) = apply {
        switchChecked = checked
        switchListener = listener
    }

    fun setPreviewIcon(icon: Int?) = apply {
        previewIcon = icon
    }

    fun setPreviewMessage(message: String?) = apply {
        previewMessage = message
    }

    fun setPreviewTitle(title: String?) = apply {
        previewTitle = title
    }

    /**
     * Dispatches by view id: cancel and switch pass 0 to their listener and send passes 1. If a
     * button has no listener, its click is ignored.
     */
    override fun onClick(v: View?) {
        viewBinding.apply {
            when (v?.id) {
                btnPreviewCancel.id -> cancelListener?.onClick(this@CommandPreView, 0)
                btnPreviewSwitch.id -> switchListener?.onClick(this@CommandPreView, 0)
                btnPreviewSend.id -> sendListener?.onClick(this@CommandPreView, 1)
            }
        }
    }

    /**
     * Setters called after show() have no visible effect until show() runs again, because they
     * only update the fields.
     */
    fun show() {
        viewBinding.apply {
            previewTitle?.let { tvPreviewTitle.setText(it) }
            previewMessage?.let { tvPreviewDescribeContent.setText(it) }
            previewIcon?.let { ivPreviewIcon.setImageResource(it) }
            switchChecked?.let { btnPreviewSwitch.visibility = it.booleanToVisibility() }
        }
    }
}
