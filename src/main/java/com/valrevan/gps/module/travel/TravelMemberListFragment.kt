/*
 * Shows the members of one travel activity, whose id comes from the "parameter_key0" argument, and
 * reloads the list every ten seconds while the fragment is resumed. Loads go through
 * TravelActivityViewModel. Its members result either fills the adapter or, when the activity
 * status is 2, replaces this screen with TravelResultFragment. Tapping a row opens device
 * functions for that member. The adapter's item callback sends a reminder, and a toast reports its
 * outcome.
 */
package com.valrevan.gps.module.travel

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseFragment
import com.valrevan.gps.bean.Device
import com.valrevan.gps.bean.TravelMemberBean
import com.valrevan.gps.databinding.FragmentTravelMemberListBinding
import com.valrevan.gps.module.main.ContainerActivity
import com.valrevan.gps.persistence.AppStore
import com.valrevan.gps.util.AccountManager
import com.valrevan.gps.util.AnalyticsEvents
import com.valrevan.gps.util.DeviceActionUtils

class TravelMemberListFragment : BaseFragment<FragmentTravelMemberListBinding>() {

    private val viewModel by viewModels<TravelActivityViewModel>()
    private lateinit var adapter: TravelMemberAdapter
    private val handler = Handler(Looper.getMainLooper())
    private var travelId: String? = null
    /**
     * Set by the reminder click and read when subscribeResult arrives, so the toast names
     * whichever member was clicked last.
     */
    private var selectedNickName: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        travelId = arguments?.getString("parameter_key0")
    }

    override fun onResume() {
        super.onResume()
        // Removing first keeps at most one refresh pending. The first refresh comes ten seconds
        // after resume, because onViewCreated does the initial load.
        handler.removeCallbacks(refreshRunnable)
        handler.postDelayed(refreshRunnable, REFRESH_INTERVAL)
    }

    override fun onPause() {
        // Stops the self-reposting refresh so that no loads run while the fragment is paused.
        handler.removeCallbacks(refreshRunnable)
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeViewModel()
        // The members observer hides this progress on the first result, whether the load succeeded
        // or failed.
        showProgress()
        loadMembers()
    }

    private fun setupViews() {
        viewBinding.navigationView.setOnBackClickListener { requireActivity().finish() }
        adapter = TravelMemberAdapter()
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        viewBinding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            val member = adapter.data.getOrNull(position) ?: return@setOnItemClickListener
            showMemberDevice(member)
        }
        adapter.setItemClickListener { member ->
            selectedNickName = member.nickName
            // Members without a userId get no reminder and no analytics event.
            member.userId?.let {
                AnalyticsEvents.instance.trackTeamActivityMemberRemindClick(1)
                viewModel.notifyPermission(it, 2)
            }
        }
    }

    // 每隔 REFRESH_INTERVAL 重新加载一次成员列表
    private val refreshRunnable = object : Runnable {
        override fun run() {
            loadMembers()
            // Reposting from run keeps the loop alive until removeCallbacks in onPause or onResume
            // breaks it.
            handler.postDelayed(this, REFRESH_INTERVAL)
        }
    }

    private fun loadMembers() {
        viewModel.loadMembers(travelId, AccountManager.resolveMapType())
    }

    private fun observeViewModel() {
        viewModel.members.observe(viewLifecycleOwner) { result ->
            hideProgress()
            val activity = result.getOrNull()
            if (activity != null) {
                // Status 2 opens TravelResultFragment with the same travelId and finishes this
                // activity, so the member list is not shown.
                if (activity.status == 2) {
                    ContainerActivity.start(
                        mActivity,
                        TravelResultFragment::class.java.name,
                        bundleOf("parameter_key0" to travelId)
                    )
                    requireActivity().finish()
                } else {
                    adapter.setList(activity.members)
                }
            } else {
                // On failure the previous list stays, and a toast appears only when the error has
                // a message.
                result.exceptionOrNull()?.message?.let(ToastUtils::showShort)
            }
        }
        viewModel.subscribeResult.observe(viewLifecycleOwner) { result ->
            if (result.isSuccess) {
                ToastUtils.showLong(getString(R.string.travel_remind_success, selectedNickName.orEmpty()))
            } else {
                result.exceptionOrNull()?.message?.let(ToastUtils::showShort)
            }
        }
    }

    private fun showMemberDevice(member: TravelMemberBean) {
        AnalyticsEvents.instance.trackTeamActivityMemberCardClick(member)
        // Without a userId, only the analytics event above is recorded.
        val userId = member.userId ?: return
        val group = AppStore.currentGroup
        val listDevice = group?.deviceAndStatusVOS
        // Matches a group device with sceneType 1 whose userId or deviceId equals the member's
        // userId. With no current group this stays null.
        val device = listDevice?.firstOrNull {
            it.sceneType == 1 && (it.userId == userId || it.deviceId == userId)
        }
        // 未找到对应设备时按成员信息构造一个
        // Device(id, sceneType, listType, nickName, role): listType 0 is the user, role 0 the creator.
        val device2 = device ?: Device(
            userId,
            1,
            if (member.currentUser) 0 else 1,
            member.nickName.orEmpty(),
            if (member.creator) 0 else 1
        ).apply {
            this.userId = userId
            imageURL = member.avatar
        }
        // The group is passed only when the device was found in it; a device built from member
        // data gets null instead.
        DeviceActionUtils.handleDeviceFunction(
            -9,
            device2,
            if (group != null && device != null) group else null
        )
    }

    companion object {
        private const val REFRESH_INTERVAL = 10_000L
    }
}
