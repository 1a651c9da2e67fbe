package com.valrevan.gps.widget

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.lxj.xpopup.core.AttachPopupView
import com.valrevan.gps.R

/**
 * The menu under the home "+" button: add a device (1), invite a member (2) or join a circle (3).
 * The chosen position goes to the callback and the menu closes.
 */
@SuppressLint("ViewConstructor")
class AddDevicePopup(
    context: Context,
    private val anchor: View,
    private val onItemClick: (position: Int) -> Unit
) : AttachPopupView(context) {

    override fun onCreate() {
        super.onCreate()
        val padding = (12 * resources.displayMetrics.density).toInt()
        val menu = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        listOf(R.string.add_device, R.string.add_new_member, R.string.join_circle).forEachIndexed { index, label ->
            menu.addView(TextView(context).apply {
                setText(label)
                gravity = Gravity.CENTER_VERTICAL
                setPadding(padding * 2, padding, padding * 2, padding)
                setOnClickListener {
                    dismiss()
                    onItemClick(index + 1)
                }
            })
        }
        menu.minimumWidth = anchor.width
        addView(menu)
    }
}
