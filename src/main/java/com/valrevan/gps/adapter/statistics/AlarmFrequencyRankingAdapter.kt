/*
 * Binds a ranking list of AlarmCountRank entries, one row per machine, showing the machine name
 * and its alarm count followed by the localized times suffix. BaseRvAdapter supplies dataList and
 * context, so this class only inflates item_alarm_frequency_ranking and fills each row. A spacer
 * view at the top of every row gets a new height on each bind, taller for the first row than for
 * the rest.
 */
package com.valrevan.gps.adapter.statistics

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.valrevan.gps.R
import com.valrevan.gps.adapter.BaseRvAdapter
import com.valrevan.gps.bean.statistics.AlarmCountRank

/**
 * @desc 报表-告警统计-告警频次冠军
 */
class AlarmFrequencyRankingAdapter(ctx: Context) : BaseRvAdapter(ctx) {

    /**
     * Looks up the row views once per inflated item; dot and titleTv are private and are not
     * written by this adapter.
     */
    class AlarmFrequencyRankingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val machineNameTv: TextView
        val alarmCountTv: TextView
        private val dot: ImageView = itemView.findViewById(R.id.imageView9)
        private val titleTv: TextView = itemView.findViewById(R.id.tv_car_title)
        val placeholder: View = itemView.findViewById(R.id.view_placeholder)

        init {
            machineNameTv = itemView.findViewById(R.id.car_name_tv)
            alarmCountTv = itemView.findViewById(R.id.score_tv)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as AlarmFrequencyRankingViewHolder
        // Every entry in dataList must be an AlarmCountRank, or this cast throws ClassCastException.
        val item = dataList[position] as AlarmCountRank
        vh.machineNameTv.text = item.machineName
        // The count and the suffix are joined with no separator, e.g. alarmCount 5 gives "5"
        // directly followed by the R.string.times text.
        vh.alarmCountTv.text =
            item.alarmCount.toString() + context.resources.getString(R.string.times)
        // The first row gets a 30dp spacer and every other row 15dp, converted to pixels for the
        // screen density. Both branches build new params, so a holder recycled from position 0
        // drops back to 15dp.
        if (position == 0) {
            val params =
                ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(30f))
            // 0 is ConstraintLayout's parent id, so this pins the spacer's top to the parent's
            // top. Setting new layoutParams drops any constraints from the XML, which leaves this
            // as the spacer's only constraint.
            params.topToTop = 0
            vh.placeholder.layoutParams = params
        } else {
            val params =
                ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(15f))
            params.topToTop = 0
            vh.placeholder.layoutParams = params
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.item_alarm_frequency_ranking, parent, false)
        return AlarmFrequencyRankingViewHolder(view)
    }
}
