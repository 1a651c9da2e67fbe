/*
 * Lists parking stops, with one row per stop showing the stop duration, start and end time, and
 * address. The context, data and click listener are all lateinit and are set together only in
 * setList. setList must therefore run before the RecyclerView asks for an item count or a view
 * holder, or an UninitializedPropertyAccessException is thrown. Each bind shows the zh container
 * and hides the other container, so only the views in the zh container are visible. A tap on a
 * row's outer container reports the bound position through OnItemClickListener.onClick.
 */
package com.valrevan.gps.adapter.statistics

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.valrevan.gps.R
import com.valrevan.gps.bean.reportstatistics.OperationStay

/**
 * @desc 报表-停放点
 *
 */
class StayingStatisticsAdapter : RecyclerView.Adapter<StayingStatisticsAdapter.ViewHolder>() {
    private lateinit var mContext: Context
    private lateinit var mList: ArrayList<OperationStay>
    private lateinit var listener: OnItemClickListener

    /**
     * Stores the caller's list by reference along with the context and listener, then redraws
     * every row. Calling it again replaces all three at once.
     */
    fun setList(mList: ArrayList<OperationStay>, mContext: Context, listener: OnItemClickListener) {
        this.mList = mList
        this.mContext = mContext
        this.listener = listener
        notifyDataSetChanged()
    }

    /**
     * Looks up every row view once per inflated item. addressOtherTv sits inside the other
     * container, which each bind hides.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var containerLayout: LinearLayout = itemView.findViewById(R.id.ll_staying_item_container)
        var durationTv: TextView = itemView.findViewById(R.id.tv_staying_duration_data)
        var startTimeTv: TextView = itemView.findViewById(R.id.tv_start_time_record)
        var endTimeTv: TextView = itemView.findViewById(R.id.tv_end_time_record)
        var addressTv: TextView = itemView.findViewById(R.id.tv_address)
        var placeholder: View = itemView.findViewById(R.id.view_placeholder)
        var zhContainer: ConstraintLayout = itemView.findViewById(R.id.cl_container_zh)
        var otherContainer: ConstraintLayout = itemView.findViewById(R.id.cl_container_other)
        var addressOtherTv: TextView = itemView.findViewById(R.id.tv_address_other)
    }

    override fun onBindViewHolder(holder: ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        val item = mList[position]
        // Only the first row makes the placeholder visible. Other rows hide it.
        if (position == 0) {
            holder.placeholder.visibility = View.VISIBLE
        } else {
            holder.placeholder.visibility = View.GONE
        }
        // The duration, start and end times are shown exactly as they arrive in OperationStay,
        // with no formatting done here.
        holder.durationTv.text = item.stopTime
        holder.startTimeTv.text = item.startTime
        holder.endTimeTv.text = item.endTime
        // Visibility is set on every bind, not once in the layout. This adapter does not call
        // setIsRecyclable(false), so holders are reused and must not keep another row's state.
        holder.zhContainer.visibility = View.VISIBLE
        holder.otherContainer.visibility = View.GONE
        // The address is written only when it is present and differs from R.string.unknown.
        // Otherwise R.string.unknown is shown.
        if (item.address != null && !item.address!!.equals(mContext.getString(R.string.unknown))) {
            holder.addressTv.text = item.address
        } else {
            holder.addressTv.text = mContext.getString(R.string.unknown)
        }
        holder.addressOtherTv.setOnClickListener {
            if (item.address != null && !item.address!!.equals(mContext.resources.getString(R.string.unknown))) {
            };
        }
        holder.containerLayout.setOnClickListener {
            // The listener gets the position captured at bind time, not the holder's current
            // adapter position.
            listener.onClick(it, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflates with the context given to setList rather than the parent's context, which is
        // one reason setList must come first.
        val view = LayoutInflater.from(mContext)
                .inflate(R.layout.staying_statistics_item, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    interface OnItemClickListener {
        fun onClick(v: View, position: Int)
    }

}
