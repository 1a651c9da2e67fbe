/*
 * Feeds a RecyclerView with one timeline row per stay record, taken from the inherited stays list.
 * Each row's view type encodes its place on the timeline and is fixed on the holder's TimelineView
 * when the holder is created. Binding fills the title and the start and end times. It shows the
 * stay's address, looking it up through PosClient when none is cached and writing the result back
 * onto the stay so later binds skip the lookup. The stay is kept as the radio button's tag, so a
 * lookup answer that arrives after the holder was recycled does not overwrite another row.
 */
package com.valrevan.gps.adapter.statistics;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.github.vipulasri.timelineview.TimelineView;
import com.valrevan.gps.R;
import com.valrevan.gps.adapter.BaseRvAdapter;
import com.valrevan.gps.bean.reportstatistics.OperationStay;
import com.valrevan.gps.network.java.PosClient;

/**
 * 停靠详情
 */
public class StayingDetailAdapter extends BaseRvAdapter {

    public StayingDetailAdapter(Context context) {
        super(context);
    }

    /**
     * The library derives the type from the position and the count, so first, last, single and
     * middle rows get distinct types, and RecyclerView reuses a holder only for a row whose line
     * ends look the same.
     */
    @Override
    public int getItemViewType(int position) {
        return TimelineView.getTimeLineViewType(position, getItemCount());
    }

    /**
     * The size is read before clearing because notifyItemRangeRemoved needs the old count; for
     * example, five stays give a removal of positions 0 to 4. A null or empty list sends no
     * notification.
     */
    public void clearStays() {
        if (CollectionUtils.isNotEmpty(stays)) {
            int count = stays.size();
            stays.clear();
            notifyItemRangeRemoved(0, count);
        }
    }

    /**
     * Reads the listener field once so the null check and the call see the same value; with no
     * listener set, a click does nothing.
     */
    private void onStayClicked(OperationStay stay, View view) {
        OnStayClickListener currentListener = listener;
        if (currentListener != null) {
            currentListener.onStayClick(stay);
        }
    }

    /**
     * Holds at most one listener; setting another replaces it, and null turns click delivery off.
     */
    public OnStayClickListener listener;

    public void setOnStayClickListener(OnStayClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view type is handed to the holder because the timeline's line shape is set only
        // once, in its constructor.
        return new StayViewHolder(LayoutInflater.from(context).inflate(R.layout.view_timeitem, parent, false), viewType);
    }

    @Override
    public void onBindViewHolder(
            @NonNull RecyclerView.ViewHolder holder,
            @SuppressLint("RecyclerView") final int position
    ) {
        StayViewHolder viewHolder = (StayViewHolder) holder;
        OperationStay stay = (OperationStay) stays.get(position);
        viewHolder.tvTitle.setText(context.getString(R.string.staying_detail) +
                                           "  " +
                                           stay.stopTime);
        Drawable startDrawable = context.getDrawable(R.drawable.start);
        Drawable endDrawable = context.getDrawable(R.drawable.end);
        // setCompoundDrawables draws nothing for a drawable without bounds, so each icon is first
        // sized to its minimum width and height.
        startDrawable.setBounds(0, 0, startDrawable.getMinimumWidth(), startDrawable.getMinimumHeight());
        endDrawable.setBounds(0, 0, endDrawable.getMinimumWidth(), endDrawable.getMinimumHeight());
        viewHolder.tvStartTime.setCompoundDrawables(startDrawable, null, null, null);
        viewHolder.tvEndTime.setCompoundDrawables(endDrawable, null, null, null);
        viewHolder.tvStartTime.setText(stay.startTime);
        viewHolder.tvEndTime.setText(stay.endTime);
        // The async callbacks compare this tag by reference to tell whether the holder still shows
        // this stay.
        viewHolder.rbSelect.setTag(stay);
        if (StringUtils.isEmpty(stay.address) || StringUtils.equals(stay.address, context.getString(R.string.unknown_position))) {
            // No usable address stored yet: resolve it from the coordinates and cache it on the item
            PosClient.geo(stay.lat, stay.lon, stay.latc, stay.lonc, "" + stay.carId, 101, new PosClient.OnGEOListener() {
                @Override
                public void onFail() {
                    if (viewHolder.rbSelect.getTag() == stay) {
                        viewHolder.rbSelect.setText(context.getString(R.string.unknown_position));
                    }
                    // Caching the unknown-position text makes the bind condition treat it like an
                    // empty address, so the lookup runs again the next time the row is bound.
                    if (!CollectionUtils.isEmpty(stays) && position < stays.size()) {
                        stay.address = context.getString(R.string.unknown_position);
                    }
                }

                @Override
                public void onSuccess(String address, String time) {
                    if (viewHolder.rbSelect.getTag() == stay) {
                        viewHolder.rbSelect.setText(address);
                    }
                    // The result is cached only while the list is non-empty and the bound position
                    // still lies inside it; after clearStays empties the list, the answer is
                    // dropped.
                    if (!CollectionUtils.isEmpty(stays) && position < stays.size()) {
                        stay.address = address;
                    }
                }
            });
        } else {
            viewHolder.rbSelect.setText(stay.address);
        }
        // The click handler is replaced on every bind so a click reports the stay currently shown,
        // not one from an earlier binding of this recycled view.
        viewHolder.itemView.setOnClickListener(v -> onStayClicked(stay, v));
    }

    public class StayViewHolder extends RecyclerView.ViewHolder {
        public TimelineView timeline;
        public TextView tvTitle, tvStartTime, tvEndTime;
        public RadioButton rbSelect;

        public StayViewHolder(@NonNull View itemView, int viewType) {
            super(itemView);
            timeline = itemView.findViewById(R.id.timeline);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvStartTime = itemView.findViewById(R.id.tv_start_time);
            tvEndTime = itemView.findViewById(R.id.tv_end_time);
            rbSelect = itemView.findViewById(R.id.rb_select);
            timeline.initLine(viewType);
        }
    }

    public interface OnStayClickListener {
        void onStayClick(OperationStay stay);
    }
}
