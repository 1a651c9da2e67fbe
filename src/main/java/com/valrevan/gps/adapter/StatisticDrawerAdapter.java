/*
 * Renders a list of string labels as tabs with a single highlighted selection. A click goes first
 * to the listener, then moves the highlight and refreshes every row. With no listener set, clicks
 * change nothing. setSelectedPosition moves the highlight from code without notifying anyone.
 */
package com.valrevan.gps.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import com.valrevan.gps.R;

/**
 * 统计抽屉适配器
 */
public class StatisticDrawerAdapter extends BaseRvAdapter {
    public OnItemClickListener clickListener;
    /**
     * -1 matches no adapter position, so no row is highlighted until a click or
     * setSelectedPosition sets one.
     */
    public int selectedPosition = -1;

    public StatisticDrawerAdapter(Context context) {
        super(context);
    }

    /**
     * The listener runs before selectedPosition changes, so during the callback that field still
     * holds the previous selection.
     */
    public final void onItemClick(int position, View view) {
        if (null != clickListener) {
            clickListener.onItemSelected(position);
            selectedPosition = position;
            // A full refresh is used because both the old and the new selected rows must be
            // rebound.
            notifyDataSetChanged();
        }
    }

    /**
     * Changes the highlight without calling the listener.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    public void setClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        StatisticViewHolder viewHolder = (StatisticViewHolder) holder;
        // Each element of dataList is cast to String, so any other type throws a
        // ClassCastException here.
        String s = (String) dataList.get(position);
        viewHolder.label.setText(s);
        // Both branches set the background and the text color, so a recycled holder never keeps
        // the styling of a row it showed earlier.
        if (position == selectedPosition) {
            viewHolder.label.setBackgroundResource(R.drawable.background_tab_rect_selected);
            viewHolder.label.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            viewHolder.label.setBackgroundResource(R.drawable.background_tab_rect);
            viewHolder.label.setTextColor(Color.parseColor("#555555"));
        }
        viewHolder.label.setOnClickListener(v -> onItemClick(position, v));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new StatisticViewHolder(LayoutInflater.from(context).inflate(R.layout.statistic_drawer_item, viewGroup, false));
    }

    public interface OnItemClickListener {
        void onItemSelected(int position);
    }

    public class StatisticViewHolder extends RecyclerView.ViewHolder {
        public TextView label;

        public StatisticViewHolder(@NonNull View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.label);
        }
    }
}
