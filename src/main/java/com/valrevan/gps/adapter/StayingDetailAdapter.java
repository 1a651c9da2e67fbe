/*
 * Binds stay records into timeline rows whose line shape depends on the row's position. When a
 * record's address is empty or marked invalid, an asynchronous geo lookup fills it in later. The
 * reply is written to the row only if the holder still shows the same record. It is stored in the
 * record only if the list still contains it, so later binds reuse it without another lookup. Row
 * clicks are passed to the stay listener.
 */
package com.valrevan.gps.adapter;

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
import com.valrevan.gps.bean.reportstatistics.OperationStay;
import com.valrevan.gps.network.java.PosClient;

public class StayingDetailAdapter extends BaseRvAdapter {
    public OnStayClickListener detailListener;

    public StayingDetailAdapter(Context context) {
        super(context);
    }

    /**
     * The size is read before clearing because notifyItemRangeRemoved needs the number of rows
     * removed. When the list is empty, nothing is cleared or notified.
     */
    public void clearList() {
        if (CollectionUtils.isNotEmpty(dataList)) {
            int size = dataList.size();
            dataList.clear();
            notifyItemRangeRemoved(0, size);
        }
    }

    /**
     * With no listener set, the click is ignored.
     */
    public final void onItemClick(OperationStay data, View view) {
        if (null != detailListener) {
            detailListener.onStayClick(data);
        }
    }

    public void setDetailListener(OnStayClickListener detailListener) {
        this.detailListener = detailListener;
    }

    /**
     * The type depends on the item count as well as the position, and it reaches the holder
     * constructor, which draws the line once for that type.
     */
    @Override
    public int getItemViewType(int position) {
        return TimelineView.getTimeLineViewType(position, getItemCount());
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        StayingViewHolder viewHolder = (StayingViewHolder) holder;
        OperationStay data = (OperationStay) dataList.get(position);
        viewHolder.stopTimeView.setText(context.getString(R.string.stay_turn_off_time) + "  " + data.stopTime);
        // setCompoundDrawables draws nothing unless bounds are set, so each drawable gets bounds
        // equal to its minimum size first.
        Drawable drawableStart = context.getDrawable(R.drawable.ic_tracker_start);
        Drawable drawableEnd = context.getDrawable(R.drawable.ic_tracker_end);
        drawableStart.setBounds(0, 0, drawableStart.getMinimumWidth(), drawableStart.getMinimumHeight());
        drawableEnd.setBounds(0, 0, drawableEnd.getMinimumWidth(), drawableEnd.getMinimumHeight());
        viewHolder.startTimeView.setCompoundDrawables(drawableStart, null, null, null);
        viewHolder.endTimeView.setCompoundDrawables(drawableEnd, null, null, null);
        viewHolder.startTimeView.setText(data.startTime);
        viewHolder.endTimeView.setText(data.endTime);
        // A record that holds the invalid-address text is looked up again, so an earlier failure
        // is retried on the next bind.
        if (StringUtils.isEmpty(data.address) || StringUtils.equals(data.address, context.getString(R.string.address_invalid))) {
            PosClient.geo(data.lat, data.lon, data.latc, data.lonc, data.carId + "", 101, new PosClient.OnGEOListener() {
                @Override
                public void onFail() {
                    // By the time the reply arrives, the holder may have been recycled for another
                    // row, so the text is written only while it still shows this record.
                    if (isBoundTo(viewHolder, data)) {
                        viewHolder.selectRadio.setText(context.getString(R.string.address_invalid));
                    }
                    // The list may have been cleared or replaced before the reply comes, hence
                    // the check that it still holds this record before writing.
                    if (!CollectionUtils.isEmpty(dataList) && dataList.contains(data)) {
                        data.address = context.getString(R.string.address_invalid);
                    }
                }

                @Override
                public void onSuccess(String address, String desc) {
                    // The same recycling check as in onFail applies before showing the resolved
                    // address.
                    if (isBoundTo(viewHolder, data)) {
                        viewHolder.selectRadio.setText(address);
                    }
                    if (!CollectionUtils.isEmpty(dataList) && dataList.contains(data)) {
                        data.address = address;
                    }
                }
            });
        } else {
            viewHolder.selectRadio.setText(data.address);
        }

        // The listener is set on every bind so that it captures the record now shown in this
        // holder.
        viewHolder.itemView.setOnClickListener(v -> onItemClick(data, v));
    }

    /**
     * Compares records by reference. A holder whose position is NO_POSITION, or lies past the end
     * of the list, counts as unbound. For example, a holder reused for a row whose record differs
     * from the one that started the lookup returns false.
     */
    private boolean isBoundTo(StayingViewHolder holder, OperationStay data) {
        int pos = holder.getAdapterPosition();
        return pos != RecyclerView.NO_POSITION && dataList != null && pos < dataList.size() && dataList.get(pos) == data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new StayingViewHolder(LayoutInflater.from(context).inflate(R.layout.trackeritem, viewGroup, false), viewType);
    }

    public interface OnStayClickListener {
        void onStayClick(OperationStay data);
    }

    public class StayingViewHolder extends RecyclerView.ViewHolder {
        public TimelineView timeline;
        public TextView stopTimeView;
        public TextView startTimeView;
        public TextView endTimeView;
        public RadioButton selectRadio;

        public StayingViewHolder(@NonNull View itemView, int type) {
            super(itemView);
            timeline = itemView.findViewById(R.id.timeline);
            stopTimeView = itemView.findViewById(R.id.stop_time);
            startTimeView = itemView.findViewById(R.id.start_time);
            endTimeView = itemView.findViewById(R.id.end_time);
            selectRadio = itemView.findViewById(2131364178);
            // The timeline's line shape is fixed here from the view type, so a holder is only
            // reused for rows of the same type.
            timeline.initLine(type);
        }
    }
}
