/*
 * Lists vehicle voltage overviews, with each row showing the item's number, machine name, voltage
 * text and ACC state. The context, list and listener are lateinit and are set only together in
 * setList, so setList must be called before the RecyclerView queries this adapter. Each row has
 * two tap targets. The location area forwards to onItemClick only when the item has coordinates,
 * and the action area always forwards to onItemButtonClick. Each bound holder is marked
 * non-recyclable.
 */
package com.valrevan.gps.adapter.statistics

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valrevan.gps.R
import com.valrevan.gps.bean.statistics.CarVoltageOverview

/**
 * @desc 车电监控列表适配器
 */
class VoltageStatisticsAdapter : RecyclerView.Adapter<VoltageStatisticsAdapter.ViewHolder>() {
    private lateinit var mContext: Context
    private lateinit var mList: ArrayList<CarVoltageOverview>
    private lateinit var listener: OnItemClickListener

    fun setList(mList: ArrayList<CarVoltageOverview>, mContext: Context, listener: OnItemClickListener) {
        this.mList = mList
        this.mContext = mContext
        this.listener = listener
        notifyDataSetChanged()
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val actionLayout: LinearLayout = itemView.findViewById(R.id.action_layout)
        val numberTv: TextView = itemView.findViewById(R.id.number_tv)
        val machineNameTv: TextView = itemView.findViewById(R.id.tv_device_name)
        val volTv: TextView = itemView.findViewById(R.id.textView38)
        val accTv: TextView = itemView.findViewById(R.id.tv_acc)
        private val iconIv: ImageView = itemView.findViewById(R.id.imageView4)
        val locationLayout: LinearLayout = itemView.findViewById(R.id.location_layout)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.setIsRecyclable(false)
        val item = mList[position]
        // The shown number comes from the item's own number field, not from the position, so its
        // order depends on the data supplied.
        holder.numberTv.text = item.number.toString()
        holder.machineNameTv.text = item.machineName
        // acc is a nullable Boolean: true shows R.string.on, false shows R.string.off, and null
        // shows "-". For example, an item with no ACC reading shows "-".
        when {
            item.acc != null -> {
                when {
                    item.acc!! -> {
                        holder.accTv.text = mContext.getString(R.string.on)
                    }
                    !item.acc!! -> {
                        holder.accTv.text = mContext.getString(R.string.off)
                    }
                    else -> {
                    }
                }
            }
            else -> {
                holder.accTv.text = "-"
            }
        }
        // The voltage is shown exactly as the vol string arrives, with no unit or formatting added
        // here.
        holder.volTv.text = item.vol
        // The location target is active only when both lat and latC are non-null. If either is
        // missing, the area becomes INVISIBLE, so it still takes up its space, and it gets a
        // listener that does nothing.
        if (item.lat != null && item.latC != null) {
            holder.locationLayout.setOnClickListener {
                listener.onItemClick(it, position)
            }
        } else {
            holder.locationLayout.visibility = View.INVISIBLE
            holder.locationLayout.setOnClickListener{}
        }
        // The action area is wired for every row, whether or not coordinates are present.
        holder.actionLayout.setOnClickListener {
            listener.onItemButtonClick(it, position)
        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflates with the context given to setList, so this also depends on setList having run.
        val view = LayoutInflater.from(mContext)
                .inflate(R.layout.voltage_statistics_item, parent, false)
        return ViewHolder(view)
    }

    interface OnItemClickListener{
        fun onItemClick(view: View, postion: Int)
        fun onItemButtonClick(view: View, postion: Int)
    }

}
