/*
 * Binds one playable record row: date, duration, unread and vocals badges, and, when expanded, an
 * inline player with a seek bar and a play-state icon. The look depends on AppStore.isRefreshing
 * and on whether the row is marked through isSelected or isChecked. Seek bar drags pause playback
 * and report the new position through the XEventBus events "record_play_state" and
 * "record_progress". The shared seeking flag stops rebinds from moving the thumb while the user
 * drags. All button clicks go through dispatchClickWithExtra.
 */
package com.valrevan.gps.item

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ColorUtils
import com.just.agentweb.R
import com.valrevan.gps.MyApplication
import com.valrevan.gps.base.list.base.ClickableItemBinder
import com.valrevan.gps.databinding.ItemRecordBinding
import com.valrevan.gps.eventbus.XEventBus
import com.valrevan.gps.persistence.AppStore
import com.valrevan.gps.util.DateUtils

class RecordViewDelegate : ClickableItemBinder<RecordViewData, RecordViewDelegate.ViewHolder>() {

    class ViewHolder(val binding: ItemRecordBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * One flag per delegate instance, shared by every row it binds. It is set only to true or
     * false. While it is true, bind leaves the seek bar progress alone, so a rebind during a drag
     * does not snap the thumb back.
     */
    var seeking: Boolean? = false

    override fun onCreateViewHolder(inflater: LayoutInflater, context: Context, parent: ViewGroup): ViewHolder {
        val binding = ItemRecordBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun bind(holder: ViewHolder, item: RecordViewData) {
        super.bind(holder, item)
        holder.binding.tvDate.text = DateUtils.formatUtcDateTime("yyyy-MM-dd HH:mm:ss", item.value.recTime)
        // Formatted once and used twice: in tvDuration for the collapsed row and in tvTotal for
        // the expanded player. A duration of 30 becomes 30000 before formatting.
        val tvDuration = DateUtils.formatDuration(item.value.duration * 1000)
        holder.binding.tvDuration.text = tvDuration
        holder.binding.tvTotal.text = tvDuration
        // currentPosition is passed as it is, unlike duration, so it is already on the duration *
        // 1000 scale.
        val tvTime = DateUtils.formatDuration(item.value.currentPosition.toInt())
        holder.binding.tvTime.text = tvTime

        // Only state 0 shows the unread dot, and only vocals 1 shows the vocals icon.
        holder.binding.ivUnread.visibility = if (item.value.state == 0) View.VISIBLE else View.GONE
        holder.binding.ivVocals.visibility = if (item.value.vocals == 1) View.VISIBLE else View.GONE

        // In refresh mode the row collapses: the checkbox follows the row's mark (isSelected on the
        // HD page, isChecked on the common page), there is no highlight, and the player controls are hidden.
        if (AppStore.isRefreshing) {
            holder.binding.checkBox.isChecked = item.value.isSelected || item.value.isChecked
            holder.binding.checkBox.visibility = View.VISIBLE
            holder.binding.viewRight.visibility = View.GONE

            holder.binding.tvDate.setTextColor(ColorUtils.getColor(2131099799))
            holder.binding.tvDuration.setTextColor(ColorUtils.getColor(2131099890))
            holder.binding.root.setBackgroundColor(ColorUtils.getColor(R.color.white))
            holder.binding.viewLine.visibility = View.GONE
            holder.binding.viewOperate.visibility = View.GONE
            holder.binding.ivMore.visibility = View.VISIBLE
            holder.binding.tvDuration.visibility = View.VISIBLE
            holder.binding.seekBar.visibility = View.GONE
            holder.binding.tvTime.visibility = View.GONE
            holder.binding.tvTotal.visibility = View.GONE

        } else {
            holder.binding.checkBox.isChecked = false
            holder.binding.checkBox.visibility = View.GONE
            holder.binding.viewRight.visibility = View.VISIBLE

            holder.binding.viewLine.visibility = View.VISIBLE
            // The collapsed icon is set first; the expanded branch may replace it below.
            holder.binding.viewLine.setImageResource(2131232640)
            // Outside refresh mode, the same mark means the row is expanded (the tapped row).
            if (item.value.isSelected || item.value.isChecked) {
                holder.binding.root.background = ContextCompat.getDrawable(MyApplication.instance, 2131233135)
                holder.binding.tvDate.setTextColor(ColorUtils.getColor(2131099805))
                holder.binding.viewOperate.visibility = View.VISIBLE
                holder.binding.ivMore.visibility = View.GONE
                holder.binding.tvDuration.visibility = View.GONE
                holder.binding.seekBar.visibility = View.VISIBLE
                holder.binding.tvTime.visibility = View.VISIBLE
                holder.binding.tvTotal.visibility = View.VISIBLE

                // Seek listeners are attached only after isPrepared. Until then, viewLine shows the
                // same icon as playState 2.
                if (item.value.isPrepared) {
                    if (seeking == false) {
                        // progress is applied only while no drag is in progress.
                        holder.binding.seekBar.progress = item.value.progress
                    }
                    // Keep the parent list from intercepting drags on the seek bar
                    holder.binding.seekBar.setOnTouchListener { view, event ->
                        view?.parent?.requestDisallowInterceptTouchEvent(true)
                        false
                    }
                    // Listeners are replaced on every bind and capture the current item, so a
                    // recycled holder reports the item it now shows.
                    holder.binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                            // Only user-driven changes pause playback; progress set from code in
                            // bind has fromUser false and posts nothing.
                            if (fromUser) {
                                seeking = true
                                XEventBus.post("record_play_state", false)
                            }
                        }

                        override fun onStartTrackingTouch(seekBar: SeekBar?) {
                            seeking = true

                            XEventBus.post("record_play_state", false)
                        }

                        override fun onStopTrackingTouch(seekBar: SeekBar?) {
                            seeking = false
                            seekBar?.progress?.let {
                                item.value.progress = it
                                // Maps progress back to a position on the duration * 1000 scale.
                                // For example, progress 50 with duration 30 gives 50 * 30 * 10 =
                                // 15000, half of 30000.
                                val time = it * (item.value.duration) * 10
                                item.value.currentPosition = time.toLong()
                                XEventBus.post("record_progress", item.value)
                            }
                            // Playback resumes after the drag only when playState is 1; in any
                            // other state it stays paused.
                            if (1 == item.value.playState) {
                                XEventBus.post("record_play_state", true)
                            }
                        }
                    })

                    // Only playState 1 and 2 change the icon; any other value keeps the collapsed
                    // icon set above.
                    when (item.value.playState) {
                        1 -> {
                            holder.binding.viewLine.setImageResource(2131232652)
                        }
                        2 -> {
                            holder.binding.viewLine.setImageResource(2131232647)
                        }
                        else -> {}
                    }
                } else {
                    holder.binding.viewLine.setImageResource(2131232647)
                }
            } else {
                // A row that is not marked returns to the plain look and hides the player views,
                // because the holder may have been expanded for another item.
                holder.binding.tvDate.setTextColor(ColorUtils.getColor(2131099799))
                holder.binding.viewOperate.visibility = View.GONE
                holder.binding.ivMore.visibility = View.VISIBLE
                holder.binding.tvDuration.visibility = View.VISIBLE
                holder.binding.seekBar.visibility = View.GONE
                holder.binding.tvTime.visibility = View.GONE
                holder.binding.tvTotal.visibility = View.GONE
                holder.binding.root.setBackgroundColor(ColorUtils.getColor(R.color.white))
                holder.binding.viewLine.setImageResource(2131232640)
            }
        }

        // All four buttons pass the same extra string, so the receiver can tell them apart only by
        // the clicked view.
        holder.binding.ivDel.setOnClickListener {
            dispatchClickWithExtra(
                it,
                item,
                holder,
                "测试"
            )
        }

        holder.binding.ivShare.setOnClickListener {
            dispatchClickWithExtra(
                it,
                item,
                holder,
                "测试"
            )
        }

        holder.binding.ivMore.setOnClickListener {
            dispatchClickWithExtra(
                it,
                item,
                holder,
                "测试"
            )
        }

        // viewLine is the play-state icon, so its click reaches the same dispatch as the other
        // buttons, whether the row is collapsed or expanded.
        holder.binding.viewLine.setOnClickListener {
            dispatchClickWithExtra(
                it,
                item,
                holder,
                "测试"
            )
        }
    }

}
