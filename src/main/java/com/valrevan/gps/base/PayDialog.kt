/*
 * Builds a confirm/cancel payment dialog whose content row shows the icon and label for the chosen
 * payment type. The chained setters store text, listeners and options in fields and return the
 * dialog itself. Those fields are read once by bindViews during onCreate, so they must be set
 * before the dialog is first shown. onStart then makes the window full-width with a transparent
 * background and a centered animation.
 */
package com.valrevan.gps.base

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.databinding.DialogPayBinding
import com.valrevan.gps.listener.OnValueListener
import com.valrevan.gps.util.booleanToVisibility

class PayDialog(context: Context) : Dialog(context) {

    private lateinit var viewBinding: DialogPayBinding
    /**
     * Both listeners are always called with null; they only signal which button was pressed.
     */
    private var cancelListener: OnValueListener<*>? = null
    private var confirmListener: OnValueListener<*>? = null
    private var confirmTextColor: Int? = null
    private var boldCancel = false
    private var cancelButtonText = ""
    private var contentText = ""
    private var cancelText = ""
    private var confirmText = ""
    /**
     * Controls both outside-touch cancellation and back-button cancellation.
     */
    private var canceledOnTouch = true
    private var showCancelButton = true
    private var pageIndex = 1
    private var dismissOnConfirm = true
    private var dismissOnCancel = true
    /**
     * Any value outside 0, 1, 3 and 5 falls back to the balance icon and label.
     */
    private var payType = 1 // 0 discover money ; 1 balance ;  3 bank card;  5 alipay

    fun setCancel(cancel: String, listener: OnValueListener<*>? = null): PayDialog {
        this.cancelText = cancel
        this.cancelListener = listener
        return this
    }

    fun setConfirm(confirm: String, listener: OnValueListener<*>?): PayDialog {
        this.confirmText = confirm
        this.confirmListener = listener
        return this
    }

    fun setCanceledOnTouch(canceled: Boolean): PayDialog {
        this.canceledOnTouch = canceled
        return this
    }

    fun setPayType(payType: Int): PayDialog {
        this.payType = payType
        return this
    }

    private fun onCancelClick(v: View) {
        // The dialog is dismissed before the listener runs, so the listener sees it already
        // closed.
        if (dismissOnCancel) dismiss()
        cancelListener?.onValue(null)
    }

    private fun onConfirmClick(v: View) {
        if (dismissOnConfirm) dismiss()
        confirmListener?.onValue(null)
    }

    private fun bindViews() {
        setCanceledOnTouchOutside(canceledOnTouch)
        setCancelable(canceledOnTouch)
        viewBinding.apply {
            // An empty text keeps the label defined in the layout.
            if (!TextUtils.isEmpty(cancelText)) tvCancel.text = cancelText
            tvCancel.setOnClickListener { onCancelClick(it) }
            // Swaps the emphasis so cancel is bold and confirm is normal weight.
            if (boldCancel) {
                tvCancel.setTypeface(null, Typeface.BOLD)
                tvConfirm.setTypeface(null, Typeface.NORMAL)
            }
            if (!TextUtils.isEmpty(confirmText)) tvConfirm.text = confirmText
            tvConfirm.setOnClickListener { onConfirmClick(it) }
            confirmTextColor?.let { tvConfirm.setTextColor(it) }
            // The divider hides together with the cancel button.
            tvCancel.visibility = showCancelButton.booleanToVisibility()
            viewLine2.visibility = showCancelButton.booleanToVisibility()

            val dr1 = ResourceUtils.getDrawable(
                when (payType) {
                    0 -> R.drawable.ic_discover_money_select
                    1 -> R.drawable.ic_balance_select
                    3 -> R.drawable.ic_bank_card
                    5 -> R.drawable.ic_ali_pay_select
                    else -> R.drawable.ic_balance_select
                }
            )
            // setCompoundDrawables draws using each drawable's bounds, so the bounds are set to
            // its minimum size first or it would not appear.
            dr1.setBounds(0, 0, dr1.minimumWidth, dr1.minimumHeight)

            val dr2 =
                ResourceUtils.getDrawable(R.drawable.ic_arrow_right)
            dr2.setBounds(0, 0, dr2.minimumWidth, dr2.minimumHeight)
            // Places the payment icon on the left of the content row and an arrow on the right.
            tvContent.setCompoundDrawables(dr1, null, dr2, null)
            tvContent.text = when (payType) {
                0 -> StringUtils.getString(R.string.discover_money_upper)
                1 -> StringUtils.getString(R.string.UpperCaseBalance)
                3 -> StringUtils.getString(R.string.add_bank_card)
                5 -> StringUtils.getString(R.string.alipay)
                else -> {
                    StringUtils.getString(R.string.UpperCaseBalance)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        viewBinding = DialogPayBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        // Runs once when the dialog is created, so setter calls made after the first show do not
        // update the views.
        bindViews()
    }

    override fun onStart() {
        super.onStart()
        window?.let { w ->
            w.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val layoutParams = w.attributes
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            w.attributes = layoutParams
            w.setWindowAnimations(R.style.AnimCenter)
        }
    }
}
