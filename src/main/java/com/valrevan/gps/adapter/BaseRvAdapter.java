package com.valrevan.gps.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter over one list of rows; subclasses create and bind the row views.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class BaseRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected final Context context;
    protected List dataList = new ArrayList();

    public BaseRvAdapter(Context context) {
        this.context = context;
    }

    public List getData() {
        return dataList;
    }

    /**
     * Shows data in place of the rows shown so far.
     */
    public void setData(List data) {
        dataList = data == null ? new ArrayList() : data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }
}
