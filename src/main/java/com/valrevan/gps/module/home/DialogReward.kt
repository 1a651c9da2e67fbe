/*
 * Shows a reward popup for a GroupCreateResp.RewardPopup passed in as JSON through the fragment
 * arguments. newInstance serializes the popup with Gson under parameter_key0. onCreate parses it
 * back, and onViewCreated then binds it in initView. The view button opens the reward's clickUrl
 * in a full-screen WebActivity and closes the dialog, while the close icon only closes it.
 */
package com.valrevan.gps.module.home

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.google.gson.Gson
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.bean.GroupCreateResp
import com.valrevan.gps.databinding.DialogRewardBinding
import com.valrevan.gps.module.web.WebActivity
import com.valrevan.gps.util.DateUtils
import com.valrevan.gps.util.clickWithTrigger

class DialogReward : BaseDialogFragment<DialogRewardBinding>() {

    private var reward: GroupCreateResp.RewardPopup? = null

    private fun initView() {
        viewBinding.apply {
            // With no parsed reward nothing is bound, and neither button gets a click handler.
            reward?.let { res ->
                SpanUtils.with(tvContent)
                    .append("恭喜您获得")
                    .append(res.title).setForegroundColor(ColorUtils.getColor(R.color.red))
                    .append("手机定位会员")
                    .create()
                // validDate is turned into a Long and formatted as epoch milliseconds with the
                // pattern yyyy-MM-dd.
                tvExpire.text = "会员有效期至：${DateUtils.formatMillisWithPattern(res.validDate.toLong(), "yyyy-MM-dd")}"
                btnSee.clickWithTrigger {
                    WebActivity.startActivity(
                        requireActivity(), res.clickUrl, isFullScreen = true
                    )
                    dismissAllowingStateLoss()
                }
                ivClose.clickWithTrigger {
                    dismissAllowingStateLoss()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            getString("parameter_key0")?.let {
                reward = Gson().fromJson(it, GroupCreateResp.RewardPopup::class.java)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    companion object {
        @JvmStatic
        fun newInstance(rewardPopup: GroupCreateResp.RewardPopup) =
            DialogReward().apply {
                arguments = Bundle().apply {
                    // The key must match the one read in onCreate, or the reward is never
                    // restored.
                    putString("parameter_key0", Gson().toJson(rewardPopup))
                }
            }
    }
}
