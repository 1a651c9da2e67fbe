/*
 * setData replaces the backing list and rebinds every row, while clearData swaps in a new empty
 * list and reports the removed range. Each row's view type comes from its position and the item
 * count, and onCreateViewHolder uses it once per holder to draw the timeline's line ends. Binding
 * converts the trip's UTC times to local text and fills each address either directly or by an
 * asynchronous lookup, which a tag token keeps from writing into a reused row.
 */
package com.valrevan.gps.module.replay;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.github.vipulasri.timelineview.TimelineView;
import com.valrevan.gps.R;
import com.valrevan.gps.bean.TripRecordBean;
import com.valrevan.gps.databinding.ItemTripRecordBinding;
import com.valrevan.gps.network.java.PosClient;
import com.valrevan.gps.util.AppHelper;
import com.valrevan.gps.util.DateUtils;
import com.valrevan.gps.util.FormatUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The trips of a device on a timeline, one row a trip: its date and times, distance, duration,
 * average and top speed, and where it started and ended. Tapping a row hands its trip to the
 * listener.
 */
public class TripRecordAdapter extends RecyclerView.Adapter<TripRecordAdapter.TripViewHolder> {

    private final Context context;
    /**
     * Never null, because setData turns null into an empty list.
     */
    private List<TripRecordBean> trips = new ArrayList<>();
    private OnTripClickListener listener;

    public TripRecordAdapter(Context context) {
        this.context = context;
    }

    /**
     * The list itself, not a copy: callers append to it and hand it back through setData.
     */
    public List<TripRecordBean> getData() {
        return trips;
    }

    public void setData(List<TripRecordBean> data) {
        // The given list is kept as it is, so later changes by the caller need another setData
        // call to be shown.
        trips = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    public void clearData() {
        int count = trips.size();
        trips = new ArrayList<>();
        // The count is read before the swap so the reported range matches the rows that were
        // shown.
        notifyItemRangeRemoved(0, count);
    }

    public void setOnTripClickListener(OnTripClickListener listener) {
        this.listener = listener;
    }

    /**
     * The row type places it on the timeline (first, middle, last or only).
     */
    @Override
    public int getItemViewType(int position) {
        // The same position can change type when the count changes, for example a row that was the
        // only one becomes the first.
        return TimelineView.getTimeLineViewType(position, getItemCount());
    }

    @Override
    public int getItemCount() {
        return trips.size();
    }

    @NonNull
    @Override
    public TripViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemTripRecordBinding binding = ItemTripRecordBinding.inflate(LayoutInflater.from(context), parent, false);
        // Holders are reused only for the same view type, so the line ends need not be redrawn in
        // onBindViewHolder.
        binding.timeline.initLine(viewType);
        return new TripViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull TripViewHolder holder, int position) {
        TripRecordBean trip = trips.get(position);
        ItemTripRecordBinding b = holder.binding;
        // Converted to local time before slicing, so the date and the times shown are local.
        String start = DateUtils.convertUtcDateTimeToLocal(trip.getStartTime());
        String end = DateUtils.convertUtcDateTimeToLocal(trip.getEndTime());
        // "yyyy-MM-dd" over the row, "HH:mm - HH:mm" beside it.
        b.tvTimelineDate.setText(start.length() >= 10 ? start.substring(0, 10) : start);
        b.tvTripTime.setText(time(start) + " - " + time(end) + "  " + AppHelper.formatDuration(trip.getDuration()));
        // Mileage is divided by 1000 before the "km" suffix, so 12,500 becomes 12.5 before
        // formatting.
        b.tvTripDistance.setText(FormatUtils.formatDecimal(trip.getMileage() / 1000.0) + "km");
        b.tvAverageSpeed.setText(context.getString(R.string.average_speed, FormatUtils.formatDecimal(trip.getAvgSpeed()) + "km/h"));
        // The top speed is appended as it is, while the average goes through formatDecimal.
        b.tvMaxSpeed.setText(context.getString(R.string.detail_speed, trip.getMaxSpeed() + "km/h"));
        showAddress(b.tvStartAddress, trip.getStartAddress(), trip.getStartLat(), trip.getStartLon());
        showAddress(b.tvEndAddress, trip.getEndAddress(), trip.getEndLat(), trip.getEndLon());
        // The listener is read at click time, so one set after binding still works, and a null
        // listener ignores the tap.
        b.getRoot().setOnClickListener(v -> {
            if (listener != null) listener.onTripClick(trip);
        });
    }

    private static String time(String local) {
        // Characters 11 to 16 of "yyyy-MM-dd HH:mm:ss" are HH:mm; shorter strings are returned
        // whole.
        return local.length() >= 16 ? local.substring(11, 16) : local;
    }

    /**
     * A trip without an address of its own has it looked up from its coordinates.
     */
    private void showAddress(TextView view, String address, double lat, double lon) {
        // A fresh token is stored under the view's own id. Binding the row again replaces it, so a
        // lookup that answers late finds a different token.
        Object request = new Object();
        view.setTag(view.getId(), request);
        if (address != null && !address.isEmpty()) {
            view.setText(address);
            return;
        }
        // The placeholder stays if the lookup fails, since onFail does nothing.
        view.setText(context.getString(R.string.unknown_position));
        PosClient.geo(lat, lon, lat, lon, "", 101, new PosClient.OnGEOListener() {
            @Override
            public void onFail() {
            }

            @Override
            public void onSuccess(String found, String time) {
                // An identity check: only the lookup started by the latest binding of this view
                // may set its text.
                if (view.getTag(view.getId()) != request) return;
                view.setText(found);
            }
        });
    }

    public static class TripViewHolder extends RecyclerView.ViewHolder {
        public final ItemTripRecordBinding binding;

        public TripViewHolder(ItemTripRecordBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface OnTripClickListener {
        void onTripClick(TripRecordBean itemBean);
    }
}
