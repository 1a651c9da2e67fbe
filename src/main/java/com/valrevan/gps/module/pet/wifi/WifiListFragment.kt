/*
 * Shows a device's WiFi location list and decides whether, and with what text, the add button is
 * shown, based on how many entries the benefit allows. On each resume it asks the view model for
 * the list and the benefit, using the device id from the arguments. Two observers then fill the
 * adapter and set the button. The limit and the purchase flag are kept between results, in
 * freeLimit and in the button's tag, because the two results can arrive in either order. A tap on
 * a row opens the settings screen with that row as JSON. A tap on add opens the search screen, or
 * shows a purchase dialog when the limit is reached and nothing was bought.
 */
package com.valrevan.gps.module.pet.wifi

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valrevan.gps.R
import com.valrevan.gps.base.AppViewModel
import com.valrevan.gps.base.BaseFragment
import com.valrevan.gps.bean.WifiBean
import com.valrevan.gps.databinding.FragmentWifiListBinding
import com.valrevan.gps.databinding.HeaderWifiListBinding
import com.valrevan.gps.module.main.ContainerActivity
import com.valrevan.gps.module.pay.ExtraServiceActivity
import com.valrevan.gps.util.DeviceActionUtils
import com.valrevan.gps.util.LocaleHelper
import com.valrevan.gps.widget.AddressTextView

class WifiListFragment : BaseFragment<FragmentWifiListBinding>() {

    private val viewModel: AppViewModel by viewModels()

    /**
     * Created in setupRecycler; every use goes through ?. so calls made before the view exists do
     * nothing.
     */
    private var adapter: WifiAdapter? = null

    private var deviceId: String? = null

    // 可添加的 WiFi 数量上限
    private var freeLimit = 1

    class WifiAdapter : BaseQuickAdapter<WifiBean, BaseViewHolder>(R.layout.item_fragment_wifi) {

        override fun convert(holder: BaseViewHolder, item: WifiBean) {
            // Status 1 is the only value that gets the active icon; status 0 hides the offline
            // label, and any other value shows the label with the default icon.
            holder.setGone(R.id.tv_offline, item.status == 0)
            (holder.getView(R.id.tv_wifi_location) as AddressTextView).loadAddress(
                item.lat,
                item.lon,
                item.latc,
                item.lonc,
                115
            )
            holder.setText(R.id.tv_wifi_name, item.name)
            holder.setImageResource(
                R.id.iv_wifi_signal,
                if (1 == item.status) R.drawable.icon_wifi_signal else R.drawable.icon_wifi_signal_default
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Stays null when there are no arguments or no such key; callers then pass an empty
            // string.
            deviceId = it.getString("parameter_key0")
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so changes made in the settings or search screen appear when the
        // user comes back.
        viewModel.loadDeviceWifiList(deviceId ?: "")
        viewModel.queryDeviceFunc(deviceId ?: "", "78", 22)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecycler()
        observeData()
        bindListeners()
    }

    private fun setupRecycler() {
        adapter = WifiAdapter()
        viewBinding.viewRecycler.layoutManager = LinearLayoutManager(context)
        viewBinding.viewRecycler.adapter = adapter
        adapter?.setEmptyView(R.layout.empty)
        val header = HeaderWifiListBinding.inflate(layoutInflater)
        adapter?.addHeaderView(header.root)
        // Hidden only by the list observer, which calls hideProgress before checking for failure,
        // so a failed load also removes it.
        showProgress()
    }

    private fun observeData() {
        // 权益信息：控制数量上限 & 按钮可见性
        viewModel.benefitLive.observe(viewLifecycleOwner) { result ->
            result.getOrNull()?.let { benefit ->
                viewBinding.btnAdd.tag = benefit.isBuy
                if (benefit.isBuy == 1) {
                    // Without a purchase the limit keeps its previous value, which starts at 1.
                    freeLimit = benefit.param
                }
                updateAddButton()
            }
        }

        // WiFi 定位列表
        viewModel.wifiDeviceResult.observe(viewLifecycleOwner) { result ->
            hideProgress()
            // On failure, getOrNull gives null, so the rows and the button keep their last state.
            result.getOrNull()?.let { wifiData ->
                if (wifiData.created) {
                    viewBinding.emptyUncreate.root.visibility = View.GONE
                    viewBinding.viewRecycler.visibility = View.VISIBLE

                    // A created but empty list clears the rows shown (the last one was deleted)
                    // and shows the campaign text instead of the add text.
                    if (CollectionUtils.isEmpty(wifiData.powerSavingDtoList)) {
                        adapter?.setList(null)
                        viewBinding.btnAdd.visibility = View.VISIBLE
                        // This branch skips updateAddButton, so the button shows here whatever the
                        // limit or locale.
                        viewBinding.btnAdd.text = StringUtils.getString(R.string.track_campaign_now)
                    } else {
                        adapter?.setList(wifiData.powerSavingDtoList)
                        updateAddButton()
                    }
                } else {
                    adapter?.setList(null)
                    viewBinding.emptyUncreate.root.visibility = View.VISIBLE
                    viewBinding.viewRecycler.visibility = View.GONE
                    viewBinding.btnAdd.visibility = View.VISIBLE
                    viewBinding.btnAdd.text = StringUtils.getString(R.string.track_campaign_now)
                }
            }
        }
    }

    private fun updateAddButton() {
        val currentSize = adapter?.data?.size ?: 0
        // With freeLimit 1 and one row, the limit is reached, so the button is hidden outside
        // Chinese locales.
        if (currentSize >= freeLimit) {
            if (LocaleHelper.isNotChinese()) {
                // 海外：上限后不展示按钮
                viewBinding.btnAdd.visibility = View.GONE
            } else {
                val tag = viewBinding.btnAdd.tag
                when {
                    // In a Chinese locale with tag 0 or null, no branch runs, and the button keeps
                    // its last visibility and text; the click handler then decides what a tap
                    // does.
                    tag is Int && tag == 1 -> {
                        // 已购买：上限后不展示按钮
                        viewBinding.btnAdd.visibility = View.GONE
                    }
                }
            }
        } else {
            viewBinding.btnAdd.visibility = View.VISIBLE
            viewBinding.btnAdd.text = StringUtils.getString(R.string.vertical_dialog_add_wifi)
        }
    }

    private fun bindListeners() {
        adapter?.setOnItemClickListener { itemAdapter, _, position ->
            val bean = itemAdapter.getItem(position) as WifiBean
            ContainerActivity.start(
                ActivityUtils.getTopActivity(),
                WifiSettingFragment::class.java.name,
                Bundle().apply {
                    // Uses the same argument key that this fragment reads its device id from.
                    putString("parameter_key0", GsonUtils.toJson(bean))
                })
        }
        viewBinding.btnAdd.setOnClickListener {
            val currentSize = adapter?.data?.size ?: 0
            // Uses the same test as updateAddButton. For example, with freeLimit 3 and 3 rows, tag
            // 0 shows the dialog, while tag 1 or null falls through to the search screen.
            if (freeLimit <= currentSize) {
                // 超额度
                val tag = viewBinding.btnAdd.tag
                if (tag is Int && tag == 0) {
                    // 未购买，弹窗引导跳转购买页面
                    val windowTitle = StringUtils.getString(R.string.could_not_create, getString(R.string.wifi_location))
                    val unlockText = StringUtils.getString(R.string.unlock_now)
                    DeviceActionUtils.showMessageDialog(
                        mActivity, windowTitle, unlockText
                    ) {
                        // deviceId is passed even when it is null.
                        ExtraServiceActivity.startActivity(deviceId)
                    }
                    return@setOnClickListener
                }
            }

            ContainerActivity.start(ActivityUtils.getTopActivity(), WifiSearchFragment::class.java.name)
        }
    }

}
