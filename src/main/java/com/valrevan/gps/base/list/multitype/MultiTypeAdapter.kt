/*
 * Maps each item to a binder by its class, and that binder creates, fills and watches the item's
 * rows. register keeps classes and binders as two lists in step, so one index names both.
 * getItemViewType finds that index, and the create, bind and attach callbacks turn it back into
 * the binder. A binder must be registered before its items are shown, and a null item fails in
 * both getItemViewType and onBindViewHolder.
 */
package com.valrevan.gps.base.list.multitype

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Shows a list of mixed items: each item's class picks the binder registered for it, and the
 * binder's index in the registry is the view type.
 */
open class MultiTypeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items: MutableList<Any?> = ArrayList()

    /**
     * Registering a class again replaces its binder at the same index, so its view type stays the
     * same (for example 0 for the first class registered).
     */
    private val classes = ArrayList<Class<*>>()
    private val binders = ArrayList<ItemViewBinder<*, *>>()

    fun <T> register(clazz: Class<T>, binder: ItemViewBinder<T, *>) {
        // A class registered again takes the new binder.
        val index = classes.indexOf(clazz)
        if (index >= 0) {
            binders[index] = binder
        } else {
            classes.add(clazz)
            binders.add(binder)
        }
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        val item = requireNotNull(items[position])
        // An exact class match wins; otherwise the first registered supertype does. For example,
        // with Any registered at 0 and String at 1, an Int item gets type 0.
        val index = classes.indexOf(item.javaClass).takeIf { it >= 0 }
            ?: classes.indexOfFirst { it.isInstance(item) }
        require(index >= 0) { "No ItemViewBinder registered for ${item.javaClass.name}" }
        return index
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return binders[viewType].onCreateViewHolder(LayoutInflater.from(parent.context), parent.context, parent)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because the view type is the index of a class this item matched, so this
        // binder takes the item's type.
        val binder = binders[holder.itemViewType] as ItemViewBinder<Any, RecyclerView.ViewHolder>
        binder.onBindViewHolder(holder, requireNotNull(items[position]))
    }

    @Suppress("UNCHECKED_CAST")
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        (binders[holder.itemViewType] as ItemViewBinder<Any, RecyclerView.ViewHolder>).onViewAttachedToWindow(holder)
    }
}
