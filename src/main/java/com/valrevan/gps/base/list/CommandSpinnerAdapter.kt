/*
 * Spinner adapter that shows each string in data as a row and marks the row at selectedPosition
 * with a visible image and blue text. The mark only moves when the spinner asks for views again
 * after selectedPosition changes.
 */
package com.valrevan.gps.base.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.valrevan.gps.R

class CommandSpinnerAdapter(val mContext: Context, val data: ArrayList<String>) : BaseAdapter() {

    /**
     * Index of the row drawn as selected; only getView reads it, so a change affects only rows
     * inflated afterwards.
     */
    var selectedPosition = 0

    override fun getCount(): Int {
        return data.size
    }

    override fun getItem(position: Int): Any {
        return data[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // convertView is never reused, so each call inflates a new row with the layout's default
        // img visibility and text color, and only the selected row is altered.
        val view = LayoutInflater.from(mContext).inflate(R.layout.base_item_spinner_command, null)
        val tv = view.findViewById<TextView>(R.id.tv)
        val img = view.findViewById<ImageView>(R.id.img)
        tv.text = data[position]

        if (selectedPosition == position) {
            img.visibility = View.VISIBLE
            tv.setTextColor(mContext.resources.getColor(R.color.my_blue_main))
        }
        return view
    }
}
