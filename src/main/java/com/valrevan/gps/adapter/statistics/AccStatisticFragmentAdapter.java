/*
 * Binds ACC on/off records, held in the inherited dataList, to rows of a vertical timeline.
 * getItemViewType turns each row's position into a timeline type. onCreateViewHolder hands that
 * type to the holder, which shapes its line once. onBindViewHolder fills the texts and marker from
 * the record and routes row clicks through dispatchStatisticClick to the optional listener. The
 * caller fills or clears dataList and must tell the RecyclerView about each change itself.
 */
package com.valrevan.gps.adapter.statistics;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.github.vipulasri.timelineview.TimelineView;
import com.valrevan.gps.R;
import com.valrevan.gps.adapter.BaseRvAdapter;
import com.valrevan.gps.bean.reportstatistics.OperationAccStatics;

/**
 * Shows ACC on/off records as a timeline. Every entry in the data list must be an OperationAccStatics,
 * because onBindViewHolder casts each one without checking.
 */
public class AccStatisticFragmentAdapter extends BaseRvAdapter {

    /**
     * Stays null until setListener is called; clicks made before then are dropped.
     */
    public OnStatisticClickListener listener;

    public AccStatisticFragmentAdapter(Context context, String title) {
        super(context);
    }

    /**
     * Empties the shared item list only when the CollectionUtils.isNotEmpty check on the data list passes. It does not notify the
     * RecyclerView, so the caller must refresh it.
     */
    public void clearItems() {
        if (CollectionUtils.isNotEmpty(dataList)) {
            dataList.clear();
        }
    }

    public void setListener(OnStatisticClickListener listener) {
        this.listener = listener;
    }

    /**
     * Clicks do nothing while no listener is set, so binding never depends on one being present.
     */
    private void dispatchStatisticClick(OperationAccStatics statics, View view) {
        if (listener != null) {
            listener.onStatisticClick(statics);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The timeline library derives the type from the position and the total count, so the
        // first, last and only rows get different line ends. This type reaches the holder through
        // onCreateViewHolder.
        return TimelineView.getTimeLineViewType(position, getItemCount());
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // onCreateViewHolder only ever builds this holder type, so the cast holds for every row.
        AlarmDetialViewHolder viewHolder = (AlarmDetialViewHolder) holder;
        OperationAccStatics statics = (OperationAccStatics) dataList.get(position);
        // Only state 1 counts as on; 0 and every other value show the off marker and text.
        if (statics.state == 1) {
            viewHolder.timeline.setMarker(context.getDrawable(R.drawable.circle_battery_full));
            viewHolder.statusText.setText(context.getString(R.string.acc_on));
        } else {
            viewHolder.timeline.setMarker(context.getDrawable(R.drawable.circle_battery_low));
            viewHolder.statusText.setText(context.getString(R.string.acc_off));
        }

        // The default is written back into the record, not just into the view, so later binds and
        // the click listener see "0" followed by the minutes text instead of an empty time.
        if (StringUtils.isEmpty(statics.time)) {
            statics.time = "0" + context.getString(R.string.minutes);
        }
        viewHolder.timeText.setText(context.getString(R.string.statistics) + statics.time);
        // The value is appended as it is; a null pointDt prints as the text null through string
        // concatenation.
        viewHolder.pointDtText.setText(context.getString(R.string.gps_time) + ": " + statics.pointDt);
        // The address line is only written when the address passes the StringUtils.isEmpty check and differs from
        // the still-parsing text; otherwise it is cleared.
        if (!StringUtils.isEmpty(statics.address) && !StringUtils.equals(statics.address, context.getString(R.string.address_parsing))) {
            viewHolder.addressText.setText(context.getString(R.string.location) + " " + statics.address);
        } else {
            // Clearing is needed because holders are recycled, and a row with no usable address
            // would otherwise keep the previous row's address.
            viewHolder.addressText.setText("");
        }

        // The listener is set again on every bind so the lambda captures this row's record rather
        // than the one the recycled view first showed.
        viewHolder.itemView.setOnClickListener(v -> dispatchStatisticClick(statics, v));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching lets the row pick up the parent's layout
        // params, while the RecyclerView adds the view itself.
        return new AlarmDetialViewHolder(LayoutInflater.from(context).inflate(R.layout.activity_alarm_detial_item, parent, false), viewType);
    }

    /**
     * Field names do not match the view ids: statusText is bound to typeText and pointDtText to
     * taskDtTextView.
     */
    public class AlarmDetialViewHolder extends RecyclerView.ViewHolder {
        public TimelineView timeline;
        public TextView statusText;
        public TextView timeText;
        public TextView pointDtText;
        public TextView addressText;

        public AlarmDetialViewHolder(@NonNull View itemView, int timelineType) {
            super(itemView);
            timeline = itemView.findViewById(R.id.timeline);
            statusText = itemView.findViewById(R.id.typeText);
            timeText = itemView.findViewById(R.id.timeText);
            pointDtText = itemView.findViewById(R.id.taskDtTextView);
            addressText = itemView.findViewById(R.id.addressText);
            // The line shape is set only here, once per holder. That works because RecyclerView
            // reuses a holder only for rows with the same view type.
            timeline.initLine(timelineType);
        }
    }

    public interface OnStatisticClickListener {
        void onStatisticClick(OperationAccStatics statics);
    }
}
