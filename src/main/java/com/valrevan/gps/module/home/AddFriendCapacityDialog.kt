/*
 * A bottom-anchored dialog that sells a friend-capacity add-on package. On creation it requests
 * the package list and the allowed payment methods, shows the first package's price, and on the
 * pay button asks the view model to generate a payment order on the selected channel. The trade
 * number from the pay response is kept until the dialog resumes, when the order is queried: a paid
 * order ("1") leads to adding or choosing friends, any other status opens the order details. Every
 * request and its result goes through one fragment-scoped view model observed via LiveData.
 */
package com.valrevan.gps.module.home

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseApiViewModel
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.bean.PackageBean
import com.valrevan.gps.databinding.DialogAddFriendCapacityBinding
import com.valrevan.gps.eventbus.XEventBus
import com.valrevan.gps.module.device.BindFriendActivity
import com.valrevan.gps.persistence.GlobalValue
import com.valrevan.gps.util.ActivityManager
import com.valrevan.gps.util.CommonUtils
import com.valrevan.gps.util.booleanToVisibility

class AddFriendCapacityDialog :
    BaseDialogFragment<DialogAddFriendCapacityBinding>(DialogAddFriendCapacityBinding::inflate),
    View.OnClickListener {

    /**
     * Scoped to this fragment, so all requests and the LiveData they fill live and die with the
     * dialog.
     */
    private val viewModel: BaseApiViewModel by viewModels()

    /**
     * Holds the first package of the loaded list; it stays null when the list is null or empty,
     * which the pay button checks.
     */
    private var currentCombo: PackageBean? = null

    /**
     * Written by the payData observer and consumed once in onResume.
     */
    private var busTradeNo: String? = null

    /**
     * Updated by the radio group listener and sent with generatePayOrders.
     */
    private var payType = 1

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()

        // Requests start before the observers attach; LiveData still hands its latest value to an
        // observer added later, so no result is lost.
        loadData()
        initObserve()
    }

    private fun loadData() {
        viewModel.queryPackageList("12", GlobalValue.getUserId())
        viewModel.getPayment()
    }

    private fun initObserve() {
        viewModel.packageListData.observe(viewLifecycleOwner) {
            it.fold({
                // A null list keeps the package section hidden; an empty list shows it but leaves
                // the name, price and button text untouched.
                if (it == null) return@observe
                viewBinding.clMeal.visibility = View.VISIBLE
                if (it.size > 0) {
                    currentCombo = it[0]
                    viewBinding.tvName.text = currentCombo?.packName
                    var str = currentCombo?.actualPrice
                    // For example "39.00" becomes "39", while "12.50" stays as is; only values
                    // ending in ".00" are trimmed.
                    if (str != null && str.endsWith(".00")) {
                        str = str.replace(".00", "")
                    }
                    SpanUtils.with(viewBinding.tvPrice)
                        .append("￥").setFontSize(14, true)
                        .append("$str").create()
                    viewBinding.btPay.text = "确认并支付 ￥${str}"
                }
            }, {
                it.message?.let { err ->
                    ToastUtils.showLong(err)
                }
            })
        }

        viewModel.generatePayData.observe(viewLifecycleOwner) {
            // Both order generation and payment end the progress shown in onClick; a successful
            // generation does nothing further here.
            hideProgress2()
            it.onFailure { err ->
                err.message?.let { error ->
                    ToastUtils.showLong(error)
                }
            }
        }

        viewModel.payData.observe(viewLifecycleOwner) {
            hideProgress2()
            it.fold({
                // 保存交易号，回到页面时查询订单
                it?.let { response ->
                    busTradeNo = response.busTradeNo
                }
            }, { err ->
                err.message?.let { error ->
                    ToastUtils.showLong(error)
                }
            })
        }

        // Observed with the fragment itself as owner, unlike the other observers, which use
        // viewLifecycleOwner.
        viewModel.orderInfoData.observe(this) {
            it.onSuccess { order ->
                if (order == null) return@observe
                if ("1" == order.orderStatus) {
                    // When a friend can still be added, a tip dialog asks the user: confirm opens
                    // BindFriendActivity, cancel posts "friend_cap_refresh", and both dismiss this
                    // dialog first.
                    if (CommonUtils.isCanAddFriend()) {
                        CommonTipsDialog2().apply {
                            content = "已购买该叠加包，快去关联好友吧！"; confirmText = "去添加"; cancelText = "以后再说"
                            listener = (object : CommonTipsDialog2.ActionListener {
                                override fun onConfirm() {
                                    this@AddFriendCapacityDialog.dismissAllowingStateLoss()
                                    this@AddFriendCapacityDialog.startActivity(
                                        Intent(this@AddFriendCapacityDialog.activity, BindFriendActivity::class.java)
                                    )
                                }

                                override fun onCancel() {
                                    this@AddFriendCapacityDialog.dismissAllowingStateLoss()
                                    XEventBus.post("friend_cap_refresh")
                                }

                            })
                        }.showNow(childFragmentManager, "CommonTipsDialog")
                    } else {
                        dismissAllowingStateLoss()
                        ActivityUtils.startActivity(ChooseFriendActivity::class.java)
                    }
                } else {
                    // Any status other than "1" opens the order detail for outTradeNo and leaves
                    // this dialog open.
                    ActivityManager.startOrderDetailActivity(order.outTradeNo)
                }
            }
        }

        viewModel.paymentData.observe(viewLifecycleOwner) {
            it.getOrNull()?.let { p ->
                viewBinding.groupPay.check(if (p.payment.contains(1)) viewBinding.radioWechat.id else viewBinding.radioAli.id)
                viewBinding.radioAli.visibility = p.payment.contains(0).booleanToVisibility()
                viewBinding.radioWechat.visibility = p.payment.contains(1).booleanToVisibility()
            }
        }
    }

    private fun initView() {
        viewBinding.tvCancel.setOnClickListener(this)
        viewBinding.btPay.setOnClickListener(this)

        SpanUtils.with(viewBinding.tvTip)
            .appendImage(R.drawable.icon_friend_add_tip, 2)
            .append(" 升级的套餐只能")
            .append("扩容关联好友的个数，不增加")
            .setForegroundColor(ColorUtils.getColor(R.color.color_333333))
            .append("服务的")
            .append("有效时长。")
            .setForegroundColor(ColorUtils.getColor(R.color.color_333333))
            .create()

        // 0：支付宝，1：微信
        viewBinding.groupPay.setOnCheckedChangeListener { _, checkedId ->
            payType =
                if (checkedId == viewBinding.radioAli.id) 0 else 1
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            viewBinding.tvCancel.id -> dismissAllowingStateLoss()

            // Plain let rather than ?.let, so a null currentCombo reaches the toast branch instead
            // of being skipped.
            viewBinding.btPay.id -> currentCombo.let {
                if (it == null) {
                    ToastUtils.showLong("请选择套餐")
                } else {
                    showProgress()
                    viewModel.generatePayOrders(
                        it.actualPrice, it.packId, it.agentConfigId, GlobalValue.phoneImei, payType
                    )
                }
            }
        }
    }

    override fun setDialogParams() {
        dialog?.window?.apply {
            attributes = attributes.apply {
                gravity = Gravity.BOTTOM
            }

            setWindowAnimations(R.style.dialog_animation_bottom)
        }
    }

    override fun onResume() {
        super.onResume()
        // Clearing the number after the query makes each trade checked once; later resumes with no
        // new payment query nothing.
        busTradeNo?.let {
            viewModel.queryOrderInfo(it)
            busTradeNo = null
        }
    }
}
