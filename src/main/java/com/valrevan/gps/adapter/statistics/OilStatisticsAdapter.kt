/*
 * Shows refuel records as numbered rows. Each row has an icon marking a rise or a drop in volume,
 * the volume value and the refuel time formatted from UTC. setList replaces the backing list by
 * reference and redraws everything, and getList returns that same list. A tap on a row's location
 * icon passes the view and position to OnItemClickListener, and the caller decides what happens
 * next.
 */
package com.valrevan.gps.adapter.statistics

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valrevan.gps.R
import com.valrevan.gps.bean.statistics.RefuelData
import com.valrevan.gps.util.DateUtils

//油量补给统计适配器
class OilStatisticsAdapter(
    private val mContext: Context,
    private val listener: OnItemClickListener
) : RecyclerView.Adapter<OilStatisticsAdapter.ViewHolder>() {

    private var mList: ArrayList<RefuelData> = arrayListOf<RefuelData>()

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val numTv: TextView
        val oilIv: ImageView
        val oilNumTv: TextView
        val timeTv: TextView
        val locationIv: ImageView

        init {
            numTv = itemView.findViewById(R.id.numTv)
            oilIv = itemView.findViewById(R.id.oil_Iv)
            oilNumTv = itemView.findViewById(R.id.oil_numTv)
            timeTv = itemView.findViewById(R.id.timeTv)
            locationIv = itemView.findViewById(R.id.locationIv)
        }
    }

    fun getList(): ArrayList<RefuelData> {
        return mList
    }

    fun setList(list: ArrayList<RefuelData>) {
        mList = list
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.setIsRecyclable(false)
        val item = mList[position]
        // Row numbers are one-based and come from the position, not from the data, e.g. position 0
        // shows "1".
        holder.numTv.text = (position + 1).toString()
        // Only strictly positive volumes count as additions. Zero and negative volumes both get
        // the reduce icon, e.g. a volume of 0 shows icon_oil_reduce.
        if (item.volume > 0) {
            holder.oilIv.setImageResource(R.drawable.icon_oil_add)
        } else {
            holder.oilIv.setImageResource(R.drawable.icon_oil_reduce)
        }
        // The raw volume is printed as it is, so a negative value keeps its minus sign next to the
        // reduce icon.
        holder.oilNumTv.text = item.volume.toString()
        // refuleTime is formatted with the fixed pattern by DateUtils.formatUtcDateTime, which
        // handles the conversion from UTC.
        holder.timeTv.text = DateUtils.formatUtcDateTime("yyyy-MM-dd HH:mm:ss", item.refuleTime)
        holder.locationIv.setOnClickListener {
            // The position captured at bind time is sent, so the listener must look up the item in
            // getList().
            listener.onItemClick(it, position)
        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(mContext)
                .inflate(R.layout.oil_statistics_item, parent, false)
        return ViewHolder(view)
    }

    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int)
    }

}
