package com.valrevan.gps.module.fence.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valrevan.gps.bean.RegionBean;
import com.valrevan.gps.databinding.ItemAreaBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The administrative areas of one level in AreaListActivity, one row an area: its name, its initial
 * letter over the first area of each letter, and a mark on the area last tapped. Tapping a row hands
 * its area to the listener.
 */
public class AreaListAdapter extends RecyclerView.Adapter<AreaListAdapter.AreaViewHolder> {

    private final OnRegionClickListener listener;
    private List<RegionBean> regions = new ArrayList<>();

    public AreaListAdapter(OnRegionClickListener listener) {
        this.listener = listener;
    }

    /**
     * An area is first when its initial differs from the one before it, so a list ordered by
     * initial shows each letter once.
     */
    public void setData(List<RegionBean> data) {
        regions = data == null ? new ArrayList<>() : data;
        String previous = null;
        for (RegionBean region : regions) {
            region.setFirst(!TextUtils.isEmpty(region.getInitial()) && !region.getInitial().equals(previous));
            previous = region.getInitial();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return regions.size();
    }

    @NonNull
    @Override
    public AreaViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AreaViewHolder(ItemAreaBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AreaViewHolder holder, int position) {
        RegionBean region = regions.get(position);
        holder.binding.tvAreaName.setText(region.getName());
        holder.binding.tvInitial.setText(region.getInitial());
        holder.binding.tvInitial.setVisibility(region.isFirst() ? View.VISIBLE : View.INVISIBLE);
        holder.binding.ivChecked.setVisibility(region.isChecked() ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(v -> {
            for (RegionBean item : regions) {
                item.setChecked(item == region);
            }
            notifyDataSetChanged();
            if (listener != null) {
                listener.onRegionSelected(region);
            }
        });
    }

    public static class AreaViewHolder extends RecyclerView.ViewHolder {
        final ItemAreaBinding binding;

        AreaViewHolder(ItemAreaBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface OnRegionClickListener {
        void onRegionSelected(RegionBean regionBean);
    }
}
