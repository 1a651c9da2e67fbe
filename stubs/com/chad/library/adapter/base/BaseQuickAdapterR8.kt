// Stands for the R8-shortened names that the decompiled code calls on BRVAH 3.0.14 adapters (a minified build
// renamed BaseQuickAdapter's members); each extension hands on to the real member that the callers' use shows.
@file:JvmName("BaseQuickAdapterR8")

package com.chad.library.adapter.base

import android.content.Context
import android.view.View
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** setList */
fun <T> BaseQuickAdapter<T, out BaseViewHolder>.i0(list: Collection<T>?) = setList(list)

/** setList */
fun <T> BaseQuickAdapter<T, out BaseViewHolder>.j0(list: Collection<T>?) = setList(list)

/** setEmptyView(layout) */
fun BaseQuickAdapter<*, *>.j0(layoutResId: Int) = setEmptyView(layoutResId)

/** setList */
fun <T> BaseQuickAdapter<T, out BaseViewHolder>.k0(list: Collection<T>?) = setList(list)

/** setList */
fun <T> BaseQuickAdapter<T, out BaseViewHolder>.l0(list: Collection<T>?) = setList(list)

/** setList */
fun <T> BaseQuickAdapter<T, out BaseViewHolder>.m0(list: Collection<T>?) = setList(list)

/** setList */
fun <T> BaseQuickAdapter<T, out BaseViewHolder>.o0(list: Collection<T>?) = setList(list)

/** setList */
fun <T> BaseQuickAdapter<T, out BaseViewHolder>.p0(list: Collection<T>?) = setList(list)

/** setOnItemClickListener */
fun BaseQuickAdapter<*, *>.o0(listener: OnItemClickListener?) = setOnItemClickListener(listener)

/** setOnItemClickListener */
fun BaseQuickAdapter<*, *>.u0(listener: OnItemClickListener?) = setOnItemClickListener(listener)

/** setOnItemChildClickListener */
fun BaseQuickAdapter<*, *>.m0(listener: OnItemChildClickListener?) = setOnItemChildClickListener(listener)

/** setOnItemChildClickListener */
fun BaseQuickAdapter<*, *>.r0(listener: OnItemChildClickListener?) = setOnItemChildClickListener(listener)

/** addData(Collection) */
fun <T> BaseQuickAdapter<T, out BaseViewHolder>.i(list: Collection<T>) = addData(list)

/** addData(T) */
fun <T> BaseQuickAdapter<T, out BaseViewHolder>.h(item: T) = addData(item)

/** getData */
fun <T> BaseQuickAdapter<T, out BaseViewHolder>.A(): MutableList<T> = data

/** getData */
fun <T> BaseQuickAdapter<T, out BaseViewHolder>.D(): MutableList<T> = data

/** getData */
fun <T> BaseQuickAdapter<T, out BaseViewHolder>.E(): MutableList<T> = data

/** getData().size */
fun BaseQuickAdapter<*, *>.B(): Int = data.size

/** getItemPosition */
fun <T> BaseQuickAdapter<T, out BaseViewHolder>.M(item: T?): Int = getItemPosition(item)

/** setEmptyView(layout) */
fun BaseQuickAdapter<*, *>.f0(layoutResId: Int) = setEmptyView(layoutResId)

/** setHeaderWithEmptyEnable */
fun BaseQuickAdapter<*, *>.i0(enable: Boolean) {
    headerWithEmptyEnable = enable
}

/** setEmptyView(layout) */
fun BaseQuickAdapter<*, *>.l0(layoutResId: Int) = setEmptyView(layoutResId)

/** setEmptyView(view) */
fun BaseQuickAdapter<*, *>.g0(emptyView: View) = setEmptyView(emptyView)

/** addHeaderView */
fun BaseQuickAdapter<*, *>.n(view: View): Int = addHeaderView(view)

/** addFooterView */
fun BaseQuickAdapter<*, *>.k(view: View): Int = addFooterView(view)

/** addFooterView(view, index, orientation) */
fun BaseQuickAdapter<*, *>.j(view: View, index: Int, orientation: Int): Int = addFooterView(view, index, orientation)

/** addChildClickViewIds */
fun BaseQuickAdapter<*, *>.f(vararg viewIds: Int) = addChildClickViewIds(*viewIds)

/** addChildClickViewIds */
fun BaseQuickAdapter<*, *>.g(vararg viewIds: Int) = addChildClickViewIds(*viewIds)

/** setData(index, data) */
fun <T> BaseQuickAdapter<T, out BaseViewHolder>.e0(index: Int, data: T) = setData(index, data)

/** setData(index, data) */
fun <T> BaseQuickAdapter<T, out BaseViewHolder>.h0(index: Int, data: T) = setData(index, data)

/** removeAt */
fun BaseQuickAdapter<*, *>.b0(position: Int) = removeAt(position)

/** remove(item) */
fun <T> BaseQuickAdapter<T, out BaseViewHolder>.Z(item: T) = remove(item)

/** getContext */
fun BaseQuickAdapter<*, *>.C(): Context = context

/** getContext */
fun BaseQuickAdapter<*, *>.z(): Context = context
