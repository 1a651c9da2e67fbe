/*
 * Lays out an IdentityBean's children as selectable tiles in a two-column grid and reports the
 * typeId of a newly tapped tile. selectedChild persists across calls, so rebinding keeps the
 * previous choice highlighted when it matches a new child.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.GridLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.valrevan.gps.bean.IdentityBean
import com.valrevan.gps.databinding.ItemIdentityChildrenBinding
import com.valrevan.gps.databinding.ViewIdentityChildrenBinding

class IdentityChildrenView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {
    private var binding = ViewIdentityChildrenBinding.inflate(LayoutInflater.from(context), this, true)
    private var selectedChild: IdentityBean.IdentityChildren? = null

    fun bindChildren(item: IdentityBean?, onItemClick: (typeId: String) -> Unit) {
        // A null item leaves the grid untouched; otherwise all old tiles are removed before new
        // ones are added.
        if (item == null) return
        binding.root.removeAllViews()
        binding.root.columnCount = 2

        // This is a cell count rounded up to even, not a row count: 3 children give 4 iterations,
        // and cell 3 gets no view because it fails i < size.
        val rows = ((item.children.size + 1) / 2) * 2

        for (i in 0 until rows) {
            val params = GridLayout.LayoutParams().apply {
                width = 0
                height = LayoutParams.WRAP_CONTENT
                // Each tile gets equal weight in column i % 2 and row i / 2, so child 2 lands in
                // column 0, row 1. The 12 margins are in pixels.
                columnSpec = GridLayout.spec(i % 2, 1f)
                rowSpec = GridLayout.spec(i / 2)
                setMargins(12, 12, 12, 12)
            }

            if (i < item.children.size) {
                val children = item.children[i]
                createChildView(context, children, (selectedChild == children)).apply {
                    root.setOnClickListener {
                        // Tapping the already selected child does nothing, so onItemClick fires
                        // only when the selection changes.
                        if (selectedChild != children) {
                            selectedChild = children
                            onItemClick.invoke(children.typeId)
                            for (index in 0 until binding.root.childCount) {
                                // Tiles are added only for i < size and in order, so child index
                                // equals i; this marks only the tapped tile as selected.
                                binding.root.getChildAt(index).isSelected = (i == index)
                            }
                        }
                    }
                    binding.root.addView(this.root, params)
                }
            }
        }
    }

    fun createChildView(context: Context, item: IdentityBean.IdentityChildren, isChecked: Boolean): ItemIdentityChildrenBinding {
        // Inflated without a parent, so its layout params come from the caller's addView.
        val childView = ItemIdentityChildrenBinding.inflate(LayoutInflater.from(context))
        childView.apply {
            tvName.text = item.name
            Glide.with(context).load(item.iconUrl).into(ivAvatar)
            root.isSelected = isChecked
        }
        return childView
    }
}
