/*
 * A command dialog body with four panels: preview, request in progress, fail and success. Each
 * show method makes one panel visible, hides the other three and shows the whole view, so callers
 * switch state simply by calling the next show method. All button taps go to one click handler,
 * which turns them into numeric codes for the OnCountChangedListener. The title stored by
 * showPreview or setTitle is kept in viewTitle and reused by the request, success and fail panels.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
import com.valrevan.gps.R
import com.valrevan.gps.databinding.ViewCommandDialogBinding
import com.valrevan.gps.listener.OnCountChangedListener
import com.valrevan.gps.module.command.DeviceCommandBuilder
import com.valrevan.gps.persistence.AppStore
import com.valrevan.gps.util.booleanToVisibility

/**
 * @description: 指令弹窗
 */
class CommandDialogView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener {

    /**
     * This is inflated and attached during construction, before the init block registers click
     * handlers on its child views.
     */
    private val binding: ViewCommandDialogBinding =
        ViewCommandDialogBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * This holds the title shared between panels; later panels copy it only when it is not null.
     */
    private var viewTitle: String? = ""

    /**
     * Every clickable child uses this view as its handler, so the codes in onClick are the only
     * way taps reach callers.
     */
    init {
        binding.viewPreview.tvPreviewSwitch.setOnClickListener(this)
        binding.viewPreview.btnPreviewCancel.setOnClickListener(this)
        binding.viewPreview.btnPreviewSend.setOnClickListener(this)
        binding.viewRequest.btnRequestWait.setOnClickListener(this)
        binding.viewFail.btnFailConfirm.setOnClickListener(this)
        binding.viewFail.btnFailRetry.setOnClickListener(this)
        binding.viewSuccess.btnSuccessConfirm.setOnClickListener(this)
        binding.viewPreview.tvPreviewMode.setOnClickListener(this)
    }

    private var listener: OnCountChangedListener? = null

    fun setListener(listener: OnCountChangedListener?) {
        this.listener = listener
    }

    override fun onClick(v: View?) {
        // A null view is ignored and sends no code.
        val viewId = v?.id ?: return
        when (viewId) {
            // Cancel, wait and both confirm buttons all send code 1, so the listener cannot tell
            // which of them was tapped.
            binding.viewPreview.btnPreviewCancel.id, binding.viewRequest.btnRequestWait.id,
            binding.viewSuccess.btnSuccessConfirm.id, binding.viewFail.btnFailConfirm.id -> {
                listener?.onChanged(1)
            }

            // Send in the preview and Retry after a failure both send code 2.
            binding.viewPreview.btnPreviewSend.id, binding.viewFail.btnFailRetry.id -> {
                listener?.onChanged(2)
            }

            binding.viewPreview.tvPreviewSwitch.id -> {
                listener?.onChanged(5)
            }
            binding.viewPreview.tvPreviewMode.id->{
                listener?.onChanged(6)
            }
        }
    }

    fun setTitle(title: String?) {
        viewTitle = title
    }

    fun getTitle(): String? {
        return viewTitle
    }

    fun getPreview(): TextView {
        return binding.viewPreview.tvPreviewDescribe
    }

    /**
     * Sets viewTitle as well as the visible title, so the request and result panels that follow
     * show the same title.
     */
    fun showPreview(switchShow: Boolean, @DrawableRes resId: Int, title: String, message: String) {
        viewTitle = title
        binding.viewPreview.root.visibility = View.VISIBLE
        binding.viewRequest.root.visibility = View.GONE
        binding.viewFail.root.visibility = View.GONE
        binding.viewSuccess.root.visibility = View.GONE
        binding.viewPreview.tvPreviewSwitch.visibility =  booleanToVisibility(switchShow)
        binding.viewPreview.ivPreviewIcon.setImageResource(resId)
        binding.viewPreview.tvPreviewTitle.text = title
        binding.viewPreview.tvPreviewDescribe.text = message
        // The mode link shows only when entry 52 of the switch commands for AppStore.pageSize is
        // non-empty. TextUtils.isEmpty treats null as empty, so a null result or a missing entry
        // hides it.
        binding.viewPreview.tvPreviewMode.visibility = booleanToVisibility(
            !TextUtils.isEmpty(
                DeviceCommandBuilder.instance.getSwitchCommands(
                    AppStore.pageSize,
                    0
                )?.get(52)
            )
        )
        visibility = View.VISIBLE
    }

    fun showSuccess(result: String?, message: String?) {
        binding.viewPreview.root.visibility = View.GONE
        binding.viewRequest.root.visibility = View.GONE
        binding.viewFail.root.visibility = View.GONE
        binding.viewSuccess.root.visibility = View.VISIBLE
        // If no title is stored, the success title keeps whatever text it already had.
        viewTitle?.let { binding.viewSuccess.tvSuccessTitle.text = it }
        // A null message leaves the previous description in place rather than clearing it.
        message?.let { binding.viewSuccess.tvSuccessDescribe.text = it }
        visibility = View.VISIBLE
    }

    fun showFail(result: String?, message: String?) {
        binding.viewPreview.root.visibility = View.GONE
        binding.viewRequest.root.visibility = View.GONE
        binding.viewFail.root.visibility = View.VISIBLE
        binding.viewSuccess.root.visibility = View.GONE
        // Only the title is updated here; the fail panel's other text keeps its layout or earlier
        // content.
        viewTitle?.let { binding.viewFail.tvFailTitle.text = it }
        visibility = View.VISIBLE
    }

    fun showRequest(millis: Int) {
        binding.viewPreview.root.visibility = View.GONE
        binding.viewRequest.root.visibility = View.VISIBLE
        binding.viewFail.root.visibility = View.GONE
        binding.viewSuccess.root.visibility = View.GONE
        // The description is built from two string resources joined by a newline.
        binding.viewRequest.tvRequestDescribe.text =
            StringUtils.format(
                "%s\n%s",
                StringUtils.getString(R.string.command_of_current),
                StringUtils.getString(R.string.command_with_waiting_response)
            )
        viewTitle?.let { binding.viewRequest.tvRequestTitle.text = it }
        // A positive millis is formatted through second_format into the wait text, for example 10;
        // zero or a negative value passes an empty string instead.
        binding.viewRequest.btnRequestWait.text = StringUtils.getString(
            R.string.wait_a_moment,
            if (millis > 0) StringUtils.getString(R.string.second_format, millis) else ""
        )
        // Glide loads the loading drawable into the request icon each time this panel is shown.
        Glide.with(context).load(R.drawable.device_command_loading)
            .into(binding.viewRequest.ivRequestIcon)
        visibility = View.VISIBLE
    }

    /**
     * This exposes the whole binding so callers can reach views that have no accessor.
     */
    fun getViewBinding(): ViewCommandDialogBinding {
        return binding
    }
}
