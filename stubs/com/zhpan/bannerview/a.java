// Stand-in for BannerViewPager (zhpan)'s BaseBannerAdapter under its obfuscated name a (com.zhpan.bannerview, not served here): the pages'
// RecyclerView adapter over the data list a; f = the page layout for a view type, d = make the holder for an
// inflated page, c = bind a page's data (with its position and the page count).
package com.zhpan.bannerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class a<T> extends RecyclerView.Adapter<b<T>> {
    protected List<T> a = new ArrayList<>();
    BannerViewPager.OnPageClickListener pageClickListener;

    public abstract int f(int viewType);

    public abstract b<T> d(ViewGroup parent, View itemView, int viewType);

    public abstract void c(b<T> holder, T data, int position, int pageSize);

    public List<T> getData() {
        return a;
    }

    void setData(List<T> data) {
        a = data != null ? new ArrayList<>(data) : new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public b<T> onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(f(viewType), parent, false);
        return d(parent, itemView, viewType);
    }

    @Override
    public void onBindViewHolder(b<T> holder, int position) {
        c(holder, a.get(position), position, a.size());
        holder.itemView.setOnClickListener(v -> {
            int at = holder.getBindingAdapterPosition();
            if (pageClickListener != null && at != RecyclerView.NO_POSITION) pageClickListener.onPageClick(v, at);
        });
    }

    @Override
    public int getItemCount() {
        return a.size();
    }
}
