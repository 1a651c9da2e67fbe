/*
 * Shows alarm records, held in the inherited dataList, as a timeline of rows, each marked with an
 * icon for its alarm type. The adapter-wide displayMode picks the row layout. Mode 1 shows the
 * title plus coloured type and local-time lines. Every other mode shows one compact line on a
 * tinted background, and mode 2 also puts an icon beside a real address. getItemViewType and
 * onCreateViewHolder pass a position-based timeline type into the holder. Row clicks go through
 * dispatchAlarmClick to the optional listener.
 */
package com.valrevan.gps.adapter.statistics;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.github.vipulasri.timelineview.TimelineView;
import com.valrevan.gps.R;
import com.valrevan.gps.adapter.BaseRvAdapter;
import com.valrevan.gps.bean.alarmstatistics.AlarmList;
import com.valrevan.gps.constant.AlarmTypes;
import com.valrevan.gps.util.DateUtils;

public class AlarmDetailAdapter extends BaseRvAdapter {

    /**
     * Shown only in displayMode 1, where every row shows the same title.
     */
    public String title;
    /**
     * 0 and any value other than 1 use the compact layout; 2 also adds the address icon. The value
     * applies to every row.
     */
    public int displayMode = 0;
    public OnAlarmClickListener listener;

    protected AlarmDetailAdapter() {
        super(null);
    }

    private void dispatchAlarmClick(AlarmList alarmList, View view) {
        if (listener != null) {
            listener.onAlarmClick(alarmList);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return TimelineView.getTimeLineViewType(position, getItemCount());
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        AlarmDetialViewHolder viewHolder = (AlarmDetialViewHolder) holder;
        AlarmList data = (AlarmList) dataList.get(position);

        // The marker comes only from the alarm type, so it is set the same way in every display
        // mode.
        viewHolder.timeline.setMarker(context.getDrawable(AlarmTypes.getAlarmIcon(data.alarmType)));
        if (displayMode == 1) {
            viewHolder.titleText.setText(title);
            // Each SpanUtils chain colours the label and the value differently and writes the
            // result into the TextView when create() is called.
            SpanUtils.with(viewHolder.typeText).
                    append(context.getString(R.string.type) + ": ").setForegroundColor(ColorUtils.getColor(R.color.color_2665D0)).
                    append(AlarmTypes.getAlarmName(data.alarmType)).setForegroundColor(ColorUtils.getColor(R.color.color_212121)).create();
            // The alarm time is stored in UTC and shown converted to local time.
            SpanUtils.with(viewHolder.timeText).
                    append(context.getString(R.string.alarm_time) + " ").setForegroundColor(ColorUtils.getColor(R.color.color_2665D0)).
                    append(DateUtils.convertUtcDateTimeToLocal(data.alarmTime)).setForegroundColor(ColorUtils.getColor(R.color.color_212121)).create();
        } else {
            viewHolder.contentLayout.setBackgroundResource(R.drawable.bg_wheat_r4);
            // The alarm name and the UTC time formatted with the given pattern are joined by two
            // spaces into a single line. That is why the separate type and time views are hidden
            // below.
            viewHolder.titleText.setText(AlarmTypes.getAlarmName(data.alarmType) + "  " + DateUtils.formatUtcDateTime("yyyy-MM-dd HH:mm:ss", data.alarmTime));
            viewHolder.typeText.setVisibility(View.GONE);
            viewHolder.timeText.setVisibility(View.GONE);
        }
        // The address is only written when it passes the StringUtils.isEmpty check and differs from the
        // still-parsing text, so the icon below is added only alongside a real address.
        if (!StringUtils.isEmpty(data.address) && !StringUtils.equals(data.address, context.getString(R.string.address_parsing))) {
            viewHolder.addressText.setText(context.getString(R.string.address) + " " + data.address);
            if (displayMode == 2) {
                Drawable drawable = context.getDrawable(R.drawable.ic_skip_state);
                // setCompoundDrawables draws the drawable at its own bounds, so without setBounds
                // it would have no size. Using the minimum width and height draws it at its
                // natural size.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                viewHolder.addressText.setCompoundDrawables(null, null, drawable, null);
                // The padding value is in pixels.
                viewHolder.addressText.setCompoundDrawablePadding(10);
            }
        } else {
            viewHolder.addressText.setText("");
            // The icon is removed together with the text so a recycled row that showed an address
            // does not keep its icon.
            viewHolder.addressText.setCompoundDrawables(null, null, null, null);
        }

        // The listener is set again on every bind so the recycled view reports the record it shows
        // now.
        viewHolder.itemView.setOnClickListener(v -> dispatchAlarmClick(data, v));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AlarmDetialViewHolder(LayoutInflater.from(context).inflate(R.layout.activity_alarm_detial_item, parent, false), viewType);
    }

    /**
     * Field names are shifted against the view ids: titleText uses typeText, typeText uses
     * timeText and timeText uses taskDtTextView. This layout is the same one the ACC adapter
     * inflates.
     */
    public class AlarmDetialViewHolder extends RecyclerView.ViewHolder {
        public TimelineView timeline;
        public TextView titleText;
        public TextView typeText;
        public TextView timeText;
        public TextView addressText;
        public LinearLayout contentLayout;

        public AlarmDetialViewHolder(@NonNull View itemView, int timelineType) {
            super(itemView);
            timeline = itemView.findViewById(R.id.timeline);
            titleText = itemView.findViewById(R.id.typeText);
            typeText = itemView.findViewById(R.id.timeText);
            timeText = itemView.findViewById(R.id.taskDtTextView);
            addressText = itemView.findViewById(R.id.addressText);
            contentLayout = itemView.findViewById(R.id.ll_content);
            // The timeline type is fixed once per holder. This is correct because holders are
            // reused only within the same position-based view type.
            timeline.initLine(timelineType);
        }
    }

    /**
     * The parameter is the clicked row's alarm record.
     */
    public interface OnAlarmClickListener {
        void onAlarmClick(AlarmList vehicle);
    }
}
