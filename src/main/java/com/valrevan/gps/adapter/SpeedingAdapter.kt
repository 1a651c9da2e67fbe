/*
 * Lists speeding records in a RecyclerView, showing each row's speed with a km/h suffix, its
 * timestamp and its address. When a row has no usable address, it asks PosClient.geo for one
 * asynchronously. The result is written straight into the row's TextView and cached on the record,
 * so later binds skip the lookup. Row clicks go to the supplied listener with the bound position.
 */
package com.valrevan.gps.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.valrevan.gps.R
import com.valrevan.gps.bean.statistics.SpeedingDetial
import com.valrevan.gps.network.java.PosClient

class SpeedingAdapter(private val mContext: Context, private val listener: OnItemClickListener) :
    RecyclerView.Adapter<SpeedingAdapter.SpeedingViewHolder>() {

    private var mList = arrayListOf<SpeedingDetial>()

    /**
     * Keeps the caller's list itself, not a copy, so changes made by the caller, by clear() and by
     * the geo callbacks all act on the same list.
     */
    fun setItems(list: ArrayList<SpeedingDetial>) {
        this.mList = list
        notifyDataSetChanged()
    }

    fun getList(): ArrayList<SpeedingDetial> {
        return mList
    }

    /**
     * Empties the shared list in place; the size checks in the geo callbacks then skip caching for
     * lookups still in flight.
     */
    fun clear() {
        mList.clear()
    }

    interface OnItemClickListener {
        fun onClick(view: View, position: Int)
    }

    override fun onBindViewHolder(holder: SpeedingViewHolder, @SuppressLint("RecyclerView") position: Int) {
        // Pins this holder to its row: the geo callback writes to holder.tvAddress later, and a
        // reused holder would show that address on another record.
        holder.setIsRecyclable(false)
        val speedingDetial = mList[position]
        val s = StringBuilder()
        s.append(speedingDetial.speed).append("km/h")
        holder.tvSpeed.text = s.toString()
        holder.tvDate.text = speedingDetial.pointDt
        // A null address and the stored unable_get_address text both count as missing, so a failed
        // lookup is retried on the next bind.
        if (speedingDetial.address != null && speedingDetial.address != mContext.resources.getString(
                R.string.unable_get_address
            )
        ) {
            holder.tvAddress.text = speedingDetial.address
        } else {
            // Resolve the address from the coordinates and cache it on the item
            PosClient.geo(
                speedingDetial.lat,
                speedingDetial.lon,
                speedingDetial.latc,
                speedingDetial.lonc,
                speedingDetial.carId.toString(),
                102,
                object : PosClient.OnGEOListener {
                    override fun onFail() {
                        holder.tvAddress.text = mContext.resources.getString(
                            R.string.unable_get_address
                        )
                        if (mList.size == 0) {
                            return
                        }
                        // Caches only if the record bound here is still at that position. After
                        // setItems swaps in a new list, mList[position] is a different object, and
                        // the identity check skips the write.
                        if (position < mList.size && mList[position] === speedingDetial) {
                            mList[position].address = mContext.resources.getString(
                                R.string.unable_get_address
                            )
                        }
                    }

                    override fun onSuccess(address: String?, simpleAddress: String?) {
                        holder.tvAddress.text = address
                        if (mList.size == 0) {
                            return
                        }
                        if (position < mList.size && mList[position] === speedingDetial) {
                            mList[position].address = address
                        }
                    }
                })
        }
        // Passes the position captured when this row was bound.
        holder.itemContainer.setOnClickListener { listener.onClick(it, position) }
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SpeedingViewHolder {
        val inflater = LayoutInflater.from(mContext)
        val view = inflater.inflate(R.layout.item_speeding, parent, false)
        return SpeedingViewHolder(view)
    }

    class SpeedingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvAddress: TextView = itemView.findViewById(R.id.tv_address)
        var tvDate: TextView = itemView.findViewById(R.id.tv_date)
        var tvSpeed: TextView = itemView.findViewById(R.id.tv_speed)
        var itemContainer: LinearLayout = itemView.findViewById(R.id.ll_speeding_item_container)
    }
}
