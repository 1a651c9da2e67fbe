package com.valrevan.gps.module.mine

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.valrevan.gps.adapter.MineFuncDetailAdapter
import com.valrevan.gps.base.AppViewModel
import com.valrevan.gps.base.BaseFragment
import com.valrevan.gps.constant.DeviceMenuBuilder
import com.valrevan.gps.databinding.FragmentMineBinding
import com.valrevan.gps.eventbus.XEventBus
import com.valrevan.gps.util.AccountManager
import com.valrevan.gps.widget.MineHeaderView

/**
 * 我的：头部为用户信息、会员卡与活动（MineHeaderView），其下为菜单
 */
class MineFragment : BaseFragment<FragmentMineBinding>() {

    private val viewModel by viewModels<AppViewModel>()
    private var headerView: MineHeaderView? = null

    /**
     * The settings and user info screens answer RESULT_OK after a change, so the user is loaded
     * again for the header.
     */
    private val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            viewModel.loadUserInfo()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val header = MineHeaderView(mActivity)
        headerView = header
        val adapter = MineFuncDetailAdapter(DeviceMenuBuilder.getMineMenuItems().toMutableList())
        adapter.addHeaderView(header)
        viewBinding.viewRecycler.layoutManager = LinearLayoutManager(mActivity)
        viewBinding.viewRecycler.adapter = adapter
        header.observeViewModel(viewModel, viewLifecycleOwner, launcher)
        viewModel.userInfo.observe(viewLifecycleOwner) { result ->
            result.getOrNull()?.let { user ->
                AccountManager.saveLoginUser(user, "user_list")
                headerView?.updateUserInfo()
            }
        }
        // The main screen tells the tab each time it is selected. A main screen that opens on this tab
        // tells it before the view exists (the page is made while the screen is still being created), so
        // the page then loads by itself.
        XEventBus.observe<String>(viewLifecycleOwner, "event_notify_tab") { tab ->
            if (tab == "mine") refresh()
        }
        if (!mActivity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) refresh()
    }

    override fun refresh() {
        viewModel.loadUserInfo()
        viewModel.getMemberCards()
        viewModel.loadActivityConfig()
    }
}
