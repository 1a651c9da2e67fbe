/*
 * Lays out age-range options as a three-column grid of selectable cells and reports which one the
 * user picks. bindChildren rebuilds every cell on each call and highlights the one whose id
 * matches the stored pick or, if there is none, the ageId passed in. A click on another cell
 * stores it and passes its id to the callback. clearSelection drops the stored pick, so the next
 * bindChildren falls back to ageId.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.GridLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.blankj.utilcode.util.CollectionUtils
import com.valrevan.gps.bean.IdentityBean
import com.valrevan.gps.databinding.ItemIdentityAgeBinding
import com.valrevan.gps.databinding.ViewIdentityChildrenBinding

class IdentityDetailView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private lateinit var binding: ViewIdentityChildrenBinding

    init {
        binding = ViewIdentityChildrenBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private var selectedChildren: IdentityBean.IdentityDetail.IdentityDetailChildren? = null

    fun bindChildren(
        item: IdentityBean.IdentityDetail?, ageId: String? = null, onItemClick: (ageId: String) -> Unit
    ) {
        // A null or empty list returns before removeAllViews, so the cells from the previous call
        // stay on screen.
        if (item == null) return
        if (CollectionUtils.isEmpty(item.identityDetailAttributeDto)) return
        binding.root.removeAllViews()
        binding.root.columnCount = 3
        // Cell count rounded up to full rows of three
        val rowCount = (item.identityDetailAttributeDto.size + 2) / 3 * 3
        // With 4 options the bound is 6. Indices 4 and 5 add nothing, and option 3 lands at column
        // 0, row 1.
        for (i in 0 until rowCount) {
            val layoutParams = GridLayout.LayoutParams().apply {
                // Zero width plus the column weight of 1f makes the three columns share the width
                // equally. The margins are in pixels.
                width = 0
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                columnSpec = GridLayout.spec(i % 3, 1f)
                rowSpec = GridLayout.spec(i / 3)
                setMargins(12, 12, 12, 12)
            }

            if (i < item.identityDetailAttributeDto.size) {
                val children = item.identityDetailAttributeDto[i]
                val binding = createChildView(
                    context,
                    children,
                    ((selectedChildren?.ageRangeId ?: ageId) == children.ageRangeId)
                )
                // The click changes no cell's selected state. The highlight moves only when
                // bindChildren runs again.
                binding.root.setOnClickListener {
                    if ((selectedChildren?.ageRangeId ?: ageId) != children.ageRangeId) {
                        selectedChildren = children
                        onItemClick(children.ageRangeId)
                    }
                }
                this.binding.root.addView(binding.root, layoutParams)
            }
        }
    }

    private fun createChildView(
        it: Context?, item: IdentityBean.IdentityDetail.IdentityDetailChildren, isChecked: Boolean
    ): ItemIdentityAgeBinding {
        // The cell is inflated without a parent, so it takes its layout params from addView.
        val binding = ItemIdentityAgeBinding.inflate(LayoutInflater.from(it))
        binding.root.text = item.ageRangeDesc
        binding.root.isSelected = isChecked
        return binding
    }

    fun clearSelection() {
        selectedChildren = null
    }
}
