package com.valrevan.gps.base.list.multitype

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Creates and binds the rows of one item class for a MultiTypeAdapter.
 */
abstract class ItemViewBinder<T, VH : RecyclerView.ViewHolder> {

    abstract fun onCreateViewHolder(inflater: LayoutInflater, context: Context, parent: ViewGroup): VH

    protected abstract fun bind(holder: VH, item: T)

    open fun onBindViewHolder(holder: VH, item: T) {
        bind(holder, item)
    }

    open fun onViewAttachedToWindow(holder: VH) {
    }
}
