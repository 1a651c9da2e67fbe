package com.valrevan.gps.widget.zxing.pop

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.valrevan.gps.R

/**
 * Says that no code was found in the picked picture; confirming hands back to the scanner.
 */
class ScanHintPopup : DialogFragment() {

    private var confirmListener: Runnable? = null

    fun setOnConfirmClickListener(listener: Runnable) {
        confirmListener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.popup_scan_hint, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isCancelable = false
        view.findViewById<View>(R.id.tv_confirm).setOnClickListener {
            // Without a listener the hint only closes.
            confirmListener?.run()
            dismiss()
        }
    }
}
