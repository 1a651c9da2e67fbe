package com.valrevan.gps.module.msg

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.valrevan.gps.R

/**
 * The choice shown by the message lists' clean button: mark everything read, or delete (which puts
 * the list in its edit mode), or cancel. The tapped button goes to the callback, then the dialog
 * closes; cancel only closes it.
 */
object DialogFactory {

    /** For the alarm messages: buttons btnCleanRead and btnCleanAll. */
    fun newInstance(onClick: (View?) -> Unit): DialogFragment = CleanDialog(R.layout.dialog_msg_clean, onClick)

    /** For the notices: buttons btn_confirm (all read) and btn_sure (delete). */
    fun createClearDialog(onClick: (View?) -> Unit): DialogFragment = CleanDialog(R.layout.dialog_notice_clean, onClick)

    class CleanDialog() : DialogFragment() {

        private var onClick: ((View?) -> Unit)? = null

        constructor(layoutId: Int, onClick: (View?) -> Unit) : this() {
            arguments = Bundle().apply { putInt("parameter_key0", layoutId) }
            this.onClick = onClick
        }

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(requireArguments().getInt("parameter_key0"), container, false).also { root ->
                val group = root as ViewGroup
                for (i in 0 until group.childCount) {
                    group.getChildAt(i).setOnClickListener { button ->
                        dismissAllowingStateLoss()
                        if (button.id != R.id.btn_cancel) onClick?.invoke(button)
                    }
                }
            }

        override fun onStart() {
            super.onStart()
            dialog?.window?.apply {
                setGravity(Gravity.BOTTOM)
                setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            }
        }
    }
}
