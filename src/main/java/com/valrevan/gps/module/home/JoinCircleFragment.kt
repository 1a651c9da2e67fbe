/*
 * Lets the user preview and join a circle reached through an invite. onViewCreated reads two codes
 * from the arguments, sets up a three-column member grid, binds the buttons and starts the
 * observers. If the first code is present, it then loads member info for it. The member result
 * puts the circle name in the title and fills the grid. Tapping join sends the second code to
 * checkCode. The record result then either opens the main screen on the home tab or shows a
 * failure toast. Back and cancel only finish the host activity.
 */
package com.valrevan.gps.module.home

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valrevan.gps.R
import com.valrevan.gps.base.AppViewModel
import com.valrevan.gps.base.BaseFragment
import com.valrevan.gps.bean.MemberBean
import com.valrevan.gps.databinding.FragmentJoinCircleBinding
import com.valrevan.gps.module.main.MainActivity
import com.valrevan.gps.util.AnalyticsEvents
import com.valrevan.gps.util.AppHelper
import com.valrevan.gps.widget.GridSpacingDecoration
import com.squareup.picasso.Picasso
import com.umeng.analytics.MobclickAgent

class JoinCircleFragment : BaseFragment<FragmentJoinCircleBinding>() {
    private val viewModel: AppViewModel by viewModels()

    /**
     * Read from parameter_key0. It is used to load the members and is passed as mode when
     * navigating home after a successful join.
     */
    private var joinCode: String? = null
    /**
     * Read from parameter_key1. Only this code is sent to checkCode when joining.
     */
    private var circleCode: String? = null
    private var memberAdapter: MemberAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        readArguments()
        setupRecycler()
        bindClicks()
        observeViewModel()
        // This runs last, after readArguments has set joinCode and the adapter and observers
        // exist.
        joinByInviteCode()
    }

    private fun readArguments() {
        arguments?.let {
            joinCode = it.getString("parameter_key0")
            circleCode = it.getString("parameter_key1")
        }
    }

    private fun joinByInviteCode() {
        // With no join code, nothing is loaded and no progress is shown, so the grid stays empty.
        joinCode?.let {
            showProgress()
            viewModel.getMemberInfo(it)
        }
    }

    private fun setupRecycler() {
        memberAdapter = MemberAdapter()
        viewBinding.viewRecycler.layoutManager = GridLayoutManager(mActivity, 3)
        viewBinding.viewRecycler.addItemDecoration(GridSpacingDecoration(SizeUtils.dp2px(20f), 0, SizeUtils.dp2px(24f)))
        viewBinding.viewRecycler.adapter = memberAdapter
    }

    private fun bindClicks() {
        viewBinding.ivBack.setOnClickListener { onBackClick(it) }
        viewBinding.btnCancel.setOnClickListener { onCancelClick(it) }
        viewBinding.btnJoin.setOnClickListener { onJoinClick(it) }
    }

    private fun onBackClick(view: View) {
        activity?.finish()
    }

    private fun onCancelClick(view: View) {
        activity?.finish()
    }

    private fun onJoinClick(view: View) {
        // A missing circle code makes the join button do nothing.
        circleCode?.let {
            showProgress()
            viewModel.checkCode(it)
        }
    }

    private fun observeViewModel() {
        viewModel.getRecord().observe(viewLifecycleOwner) { result ->
            hideProgress()
            // Both branches log the join result under manual_input. Only success navigates away;
            // failure toasts the exception message if there is one.
            if (result.isSuccess) {
                AnalyticsEvents.instance.trackGroupJoinResult("manual_input", "success")
                MobclickAgent.onEvent(mActivity, "Home_Invite_Code_Success")
                AppHelper.showToast(StringUtils.getString(R.string.device_shared_success))
                MainActivity.MainNavigator.start(
                    navigator = "home",
                    mode = joinCode
                )
            } else {
                AnalyticsEvents.instance.trackGroupJoinResult("manual_input", "fail")
                result.exceptionOrNull()?.message?.let { AppHelper.showToast(it) }
            }
        }

        viewModel.memberResult.observe(viewLifecycleOwner) { result ->
            hideProgress()
            // A failed member lookup only hides the progress, so the title and grid keep whatever
            // they showed before.
            result.getOrNull()?.let { bean ->
                viewBinding.tvInviteTitle.text = StringUtils.getString(R.string.title_join, bean.circleName)
                val data = bean.memberMsg
                memberAdapter?.setList(data)
            }
        }
    }

    /**
     * Binds each MemberMsg to a name and an avatar. Views are recycled, so both branches must set
     * the avatar.
     */
    class MemberAdapter : BaseQuickAdapter<MemberBean.MemberMsg, BaseViewHolder>(R.layout.item_join_member, null) {
        override fun convert(holder: BaseViewHolder, item: MemberBean.MemberMsg) {
            holder.setText(R.id.viewName, item.userName)
            // With no image URL, the header shows the default head.
            if (TextUtils.isEmpty(item.imageUrl)) {
                val header = holder.getView<ImageView>(R.id.viewHeader)
                // Cancelling any pending load first stops an earlier row's image from arriving
                // later and replacing the default head on this recycled view.
                Picasso.with(context).cancelRequest(header)
                header.setImageResource(R.mipmap.icon_head_defaut)
                return
            }

            // The default head serves both as the placeholder while loading and as the fallback
            // when the load fails.
            Picasso.with(context)
                .load(item.imageUrl)
                .placeholder(R.mipmap.icon_head_defaut)
                .error(R.mipmap.icon_head_defaut)
                .into(holder.getView<ImageView>(R.id.viewHeader))
        }
    }
}
