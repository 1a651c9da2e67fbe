/*
 * Shows a bottom dialog listing candidate travel points and reports the one the user taps. The
 * list travels in the argument bundle under "candidates" and is copied into candidates in
 * onCreate. That list is handed to TravelPointAdapter when the view is created, and a tap invokes
 * onSelected and closes the dialog.
 */
package com.valrevan.gps.module.travel

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.bean.TravelPointBean
import com.valrevan.gps.databinding.DialogSearchCandidatesBinding
import kotlin.jvm.JvmStatic

class SearchCandidatesDialog : BaseDialogFragment<DialogSearchCandidatesBinding>() {

    var candidates: MutableList<TravelPointBean> = mutableListOf()
    /**
     * Assigned by the caller and not kept in arguments. While it is null, a tap only closes the
     * dialog.
     */
    var onSelected: ((TravelPointBean) -> Unit)? = null
    private var candidateAdapter: TravelPointAdapter? = null

    companion object {
        @JvmStatic fun newInstance(candidates: ArrayList<TravelPointBean>): SearchCandidatesDialog {
            return SearchCandidatesDialog().apply {
                arguments = Bundle().apply { putSerializable("candidates", candidates) }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast is unchecked, and a missing or non-list entry leaves candidates unchanged.
        val serializable = arguments?.getSerializable("candidates")
        (serializable as? ArrayList<TravelPointBean>)?.let {
            candidates.clear()
            candidates.addAll(it)
        }
    }

    override fun onViewReady() {
        dialog?.window?.apply {
            val params = attributes
            params.gravity = Gravity.BOTTOM
            attributes = params
            setWindowAnimations(R.style.SlideAnimationBottom)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecycler()
    }

    private fun setupRecycler() {
        viewBinding.rvCandidates.layoutManager = LinearLayoutManager(requireContext())
        candidateAdapter = TravelPointAdapter(candidates).apply {
            // The item_search_candidate layout is shown in place of rows while the list is empty.
            setEmptyView(R.layout.item_search_candidate)
        }
        viewBinding.rvCandidates.adapter = candidateAdapter

        candidateAdapter?.setOnItemClickListener { _, _, position ->
            // Mark the clicked candidate as selected
            candidateAdapter?.setSelectedPosition(position)
            
            // A null item skips the callback and leaves the dialog open.
            val selected = candidateAdapter?.getItem(position)
            if (selected != null) {
                onSelected?.invoke(selected)
                dismissAllowingStateLoss()
            }
        }
    }
}
