/*
 * Shows a reward image that has to be tapped to close the dialog, then reports the tap through a
 * callback. newInstance stores the reward as JSON in the arguments and the callback in a plain
 * field. onCreate parses the JSON back into reward, and onViewCreated loads the image, wires the
 * tap, logs an impression and updates the contact status through AccountManager.
 */
package com.valrevan.gps.module.home

import android.os.Bundle
import android.view.View
import com.google.gson.Gson
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.bean.GroupCreateResp
import com.valrevan.gps.databinding.DialogContactRewardBinding
import com.valrevan.gps.listener.OnValueListener
import com.valrevan.gps.util.AccountManager
import com.valrevan.gps.util.AnalyticsEvents
import com.squareup.picasso.Picasso

//SOS奖励弹窗
class ContactRewardDialog : BaseDialogFragment<DialogContactRewardBinding>() {

    companion object {
        /**
         * Only the reward goes into the arguments; callback lives in a field and is set only on
         * instances built here. A null reward is written as JSON null and read back as null.
         */
        @JvmStatic fun newInstance(
            reward: GroupCreateResp.RewardPopup?,
            callback: OnValueListener<String>?
        ) = ContactRewardDialog()
            .apply {
                this.callback = callback
                arguments = Bundle().apply {
                    putString("parameter_key0", Gson().toJson(reward))
                }
            }
    }

    var reward: GroupCreateResp.RewardPopup? = null
    var callback: OnValueListener<String>? = null

    override fun onViewReady() {
        super.onViewReady()

        // Neither the back key nor a tap outside closes the dialog, so the icon tap is the only
        // close action it offers.
        dialog?.apply {
            setCanceledOnTouchOutside(false)
            setCancelable(false)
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

        bindReward()

        AccountManager.updateContractStatus(1, 3)
    }

    private fun bindReward() {
        //加载显示图片
        reward?.apply {
            // With no imageUrl nothing is loaded and the image view is left as it is.
            imageUrl?.let {
                Picasso.with(context)
                    .load(it)
                    .into(viewBinding.ivIcon)
            }
        }
        // The tap handler is set even when reward is null, so the dialog can always be closed,
        // and it always passes null to the callback.
        viewBinding.ivIcon.setOnClickListener {
            callback?.onValue(null)
            dismissAllowingStateLoss()
        }

        AnalyticsEvents.sendSensorsEvent("SOS_RewardPopup_Impression", "Show")
    }
}
