/*
 * Shows the outcome of one travel activity identified by the "parameter_key0" argument. It records
 * a page view and requests the result once from TravelActivityViewModel. When the result arrives,
 * it fills the title, time range, member count header and member list, or toasts the error.
 */
package com.valrevan.gps.module.travel

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseFragment
import com.valrevan.gps.databinding.FragmentTravelResultBinding
import com.valrevan.gps.util.AnalyticsEvents

class TravelResultFragment : BaseFragment<FragmentTravelResultBinding>() {

    private val viewModel by viewModels<TravelActivityViewModel>()
    private lateinit var adapter: TravelResultMemberAdapter
    private var travelId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        travelId = arguments?.getString("parameter_key0")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The page view is tracked before the load starts, with whatever travelId the arguments
        // held.
        AnalyticsEvents.instance.trackTeamActivityEndPageView(this, travelId)
        setupViews()
        observeViewModel()
        // The result observer hides this progress whether the load succeeded or failed.
        showProgress()
        viewModel.loadResult(travelId)
    }

    private fun setupViews() {
        viewBinding.navigationView.setOnBackClickListener { requireActivity().finish() }
        // Both the back button and the confirm button just finish the hosting activity.
        viewBinding.btnGotIt.setOnClickListener { requireActivity().finish() }
        adapter = TravelResultMemberAdapter()
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        viewBinding.recyclerView.adapter = adapter
    }

    private fun observeViewModel() {
        viewModel.result.observe(viewLifecycleOwner) { result ->
            hideProgress()
            val resultValue = result.getOrNull()
            if (resultValue != null) {
                viewBinding.tvActivityTitle.text = resultValue.activityName.orEmpty()
                // The time shown spans actualStartTime to actualEndTime, as formatted by
                // TravelRouteHelper.
                viewBinding.tvActivityTime.text = TravelRouteHelper.formatTimeRange(
                    resultValue.actualStartTime, resultValue.actualEndTime
                )
                // The count is nested: user_count is filled with members.size, e.g. 3, and that
                // text is then inserted into travel_member_count_header.
                viewBinding.tvMemberCountHeader.text = getString(
                    R.string.travel_member_count_header,
                    StringUtils.getString(R.string.user_count, resultValue.members.size)
                )
                adapter.setList(resultValue.members)
            } else {
                result.exceptionOrNull()?.message?.let(ToastUtils::showShort)
            }
        }
    }

    companion object
}
