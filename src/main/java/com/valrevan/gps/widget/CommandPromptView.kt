/*
 * A status panel that shows one of three child layouts, request, failure or success, hiding the
 * other two and making the whole view visible on every show call. The title stored by showRequest
 * is reused as the heading by showFailure and showSuccess, so showRequest is expected to run
 * first. Button clicks go to an OnCountChangedListener as integer codes. The success copy button
 * is handled here and puts the displayed result on the clipboard.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.valrevan.gps.R
import com.valrevan.gps.databinding.ViewCommandPromptBinding
import com.valrevan.gps.listener.OnCountChangedListener

class CommandPromptView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener {

    /**
     * Public, so callers can reach the child views directly.
     */
    val viewBinding: ViewCommandPromptBinding

    private var listener: OnCountChangedListener? = null

    fun setListener(listener: OnCountChangedListener?) {
        this.listener = listener
    }

    /**
     * If this is null, the failure and success headings keep whatever text they showed before.
     */
    var title: String? = ""

    init {
        viewBinding =
            ViewCommandPromptBinding.inflate(LayoutInflater.from(context), this, true).apply {
                viewRequest.btnRequestWait.setOnClickListener(this@CommandPromptView)
                viewFail.btnFailConfirm.setOnClickListener(this@CommandPromptView)
                viewFail.btnFailRetry.setOnClickListener(this@CommandPromptView)
                viewSuccess.btnSuccessConfirm.setOnClickListener(this@CommandPromptView)
                viewSuccess.btnSuccessCopy.setOnClickListener(this@CommandPromptView)
            }
    }

    fun showFailure(result: String?, message: String?) {
        viewBinding.apply {
            viewRequest.root.visibility = View.GONE
            viewFail.root.visibility = View.VISIBLE
            viewSuccess.root.visibility = View.GONE
            title?.let { viewFail.tvFailTitle.text = it }
            // A null message leaves the previous failure text in place.
            message?.let { viewFail.tvFailContent.text = it }
        }
        visibility = View.VISIBLE
    }

    fun showRequest(
        time: Int,
        title: String?,
    ) {
        // This is assigned even when title is null, so a later failure or success panel keeps its
        // stale heading.
        this.title = title
        viewBinding.apply {
            viewRequest.root.visibility = View.VISIBLE
            viewFail.root.visibility = View.GONE
            viewSuccess.root.visibility = View.GONE
            // Joins two string resources with a newline between them.
            viewRequest.tvDescribeContent.text = StringUtils.format(
                "%s\n%s",
                StringUtils.getString(R.string.propc_command_preview_message_1),
                StringUtils.getString(R.string.smsin_menu_waiting_userOpinions)
            )
            title?.let { viewRequest.tvRequestTitle.text = it }
            // When time is positive, the countdown string is formatted with time and used as the
            // suffix argument. For 0 or a negative time, an empty string is passed instead.
            viewRequest.btnRequestWait.text =
                StringUtils.getString(
                    R.string.smsinsetig_center_command_suffix,
                    if (time > 0) StringUtils.getString(R.string.smscmd_count_down_m_s, time) else ""
                )
            Glide.with(context).load(R.drawable.bg_sign_logo_19).into(viewRequest.ivRequestIcon)
        }
        visibility = View.VISIBLE
    }

    fun showSuccess(result: String?, message: String?) {
        viewBinding.apply {
            viewRequest.root.visibility = View.GONE
            viewFail.root.visibility = View.GONE
            viewSuccess.root.visibility = View.VISIBLE
            title?.let { viewSuccess.tvSuccessTitle.text = it }
            message?.let { viewSuccess.tvSuccessTips.text = it }
            // The panel is first reset to icon mode, with the copy button INVISIBLE so it keeps
            // its space. A non-empty result switches to copy mode and shows the result. A null or
            // empty result does not clear tvSuccessContent.
            viewSuccess.apply {
                ivSuccessIcon.visibility = View.VISIBLE
                btnSuccessCopy.visibility = View.INVISIBLE
                if (!TextUtils.isEmpty(result)) {
                    ivSuccessIcon.visibility = View.GONE
                    btnSuccessCopy.visibility = View.VISIBLE
                    tvSuccessContent.text = result
                    tvSuccessContent.text = result
                }
            }
        }
        visibility = View.VISIBLE
    }

    /**
     * The wait button and both confirm buttons report 1 and retry reports 3. The copy button never
     * reaches the listener.
     */
    override fun onClick(v: View?) {
        viewBinding.apply {
            when (v?.id) {
                viewRequest.btnRequestWait.id -> listener?.onChanged(1)
                viewFail.btnFailConfirm.id,
                viewSuccess.btnSuccessConfirm.id -> listener?.onChanged(1)
                viewFail.btnFailRetry.id -> listener?.onChanged(3)
                viewSuccess.btnSuccessCopy.id -> {
                    // Copies the current content text, which is the last non-empty result shown.
                    // The toast appears before the copy is made.
                    val message = viewSuccess.tvSuccessContent.text
                    ToastUtils.showShort(StringUtils.getString(R.string.General_tip_copy_succ))
                    ClipboardUtils.copyText(message)
                }
            }
        }
    }

}
