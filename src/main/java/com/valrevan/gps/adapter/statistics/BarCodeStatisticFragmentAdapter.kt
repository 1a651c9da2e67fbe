/*
 * Lists bar code records for one machine, showing each record's bar code, join time and address,
 * with the machine name passed at construction used as the device name on every row. setList swaps
 * in a new backing list and redraws all rows. getList returns that same list object, so changes
 * made through it show up in the next redraw. A tap on a row's container is passed to
 * OnItemClickListener together with the bound position.
 */
package com.valrevan.gps.adapter.statistics

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valrevan.gps.R
import com.valrevan.gps.bean.statistics.BarCodeBean

class BarCodeStatisticFragmentAdapter(
    private val mContext: Context,
    private val listener: OnItemClickListener,
        carId: String,
        machineName: String
) :
    RecyclerView.Adapter<BarCodeStatisticFragmentAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val deviceNameTv: TextView = itemView.findViewById(R.id.tv_device_name)
        val barCodeTv: TextView = itemView.findViewById(R.id.tv_bar_code)
        val dateTv: TextView = itemView.findViewById(R.id.tv_date)
        val addressTv: TextView = itemView.findViewById(R.id.tv_address)
        val containerLayout: LinearLayout = itemView.findViewById(R.id.ll_bar_code_item_container)
    }

    private var mList = arrayListOf<BarCodeBean>()
    private val machineName = machineName

    @SuppressLint("NotifyDataSetChanged")
    fun setList(list: ArrayList<BarCodeBean>) {
        // The caller's list is stored by reference, not copied.
        mList = list
        notifyDataSetChanged()
    }

    /**
     * Empties the list in place without notifying the RecyclerView, so a redraw such as setList
     * must follow before the rows match the data.
     */
    fun clearList() {
        mList.clear()
    }

    fun getList(): ArrayList<BarCodeBean> {
        return mList
    }

    override fun onBindViewHolder(holder: ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        holder.setIsRecyclable(false)
        val item = mList[position]
        holder.barCodeTv.text = item.barCode
        holder.dateTv.text = item.joinTime
        holder.deviceNameTv.text = machineName
        // The address is written only when it is non-null and differs from the localized
        // R.string.unknown. Otherwise the text view keeps the text it already holds.
        if (item.address != null && item.address!! != mContext.resources.getString(R.string.unknown))
            holder.addressTv.text = item.address
        holder.containerLayout.setOnClickListener {
            // The position captured at bind time is what the listener receives, which is why the
            // RecyclerView lint warning is suppressed on the parameter.
            listener.onItemClick(it, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        var view = LayoutInflater.from(mContext)
            .inflate(R.layout.bar_code_statistic_fragment_item, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int)
    }
}
