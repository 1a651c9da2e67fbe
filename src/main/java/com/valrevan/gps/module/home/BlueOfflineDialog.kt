/*
 * Bottom dialog that lists Bluetooth devices reported as found and plays an alarm while it is
 * shown. The adapter is built over searchResults, so devices that cacheDevice puts there before
 * the view exists show up when the list is first bound. onDeviceFound adds later devices through
 * the adapter on the UI thread. Closing the view stops the sound, empties the list and clears the
 * shown flag in BlueDialogManager, and the detail button jumps to the alarm tab of the main
 * screen.
 */
package com.valrevan.gps.module.home

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.CollectionUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.bean.BlueDevice
import com.valrevan.gps.bean.BlueSearch
import com.valrevan.gps.databinding.DialogBlueOfflineBinding
import com.valrevan.gps.eventbus.XEventBus
import com.valrevan.gps.module.main.MainActivity
import com.valrevan.gps.util.BlueDialogManager
import com.valrevan.gps.util.SoundPlayer
import com.valrevan.gps.widget.SpaceItemDecoration

class BlueOfflineDialog : BaseDialogFragment<DialogBlueOfflineBinding>(), View.OnClickListener {
    var adapter: BlueSearchAdapter? = null
    /**
     * Backing list shared with the adapter; it is cleared in onDestroyView.
     */
    val searchResults: MutableList<BlueSearch> = ArrayList()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        adapter = BlueSearchAdapter(searchResults);
        viewBinding.ivBack.setOnClickListener(this)
        viewBinding.btDetail.setOnClickListener(this)
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(activity)
        viewBinding.recyclerView.adapter = adapter
        viewBinding.recyclerView.addItemDecoration(
            SpaceItemDecoration(
                0,
                0,
                0,
                12
            )
        )
        // The empty layout shows while no device has been added.
        adapter?.setEmptyView(R.layout.layout_empty_blue_search)
        // The alarm keeps playing until onDestroyView stops it.
        SoundPlayer.getInstance().playAlarm()
    }

    override fun onViewReady() {
        dialog?.window?.apply {
            val lp = attributes
            lp.gravity = Gravity.BOTTOM
            setWindowAnimations(R.style.dialog_bottom_anim)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> {
                dismissAllowingStateLoss()
            }

            R.id.bt_detail -> {
                //告警
                MainActivity.start("")
                // Opens the main screen and tells it over the event bus to switch to the alarm
                // tab, then closes this dialog.
                XEventBus.post("event_msg_tab", "alarm")
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Can be called from any thread because the add runs on the UI thread. Nothing happens if the
     * dialog has no activity. Exceptions from posting are printed and swallowed.
     */
    fun onDeviceFound(device: BlueDevice?) {
        try {
            activity?.runOnUiThread {
                addDevice(device, this)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Adds straight to the backing list without notifying the adapter, so it suits devices
     * gathered before the list is shown. A null device gives a null name and machine type 0.
     */
    fun cacheDevice(device: BlueDevice?) {
        val search = BlueSearch()
        search.name = device?.name
        search.machineType = device?.machineType ?: 0
        searchResults.add(search)
    }

    override fun onDestroyView() {
        SoundPlayer.getInstance().stopAll()
        searchResults.clear()
        BlueDialogManager.getInstance().dialogShown = false
        super.onDestroyView()
    }

    class BlueSearchAdapter(data: MutableList<BlueSearch>?) :
        BaseQuickAdapter<BlueSearch, BaseViewHolder>(
            R.layout.item_blue_earch,
            data
        ) {
        override fun convert(holder: BaseViewHolder, item: BlueSearch) {
            holder.setText(R.id.tv_device_name, StringUtils.getString(R.string.bluetooth_found,item.name))
            holder.setImageResource(
                R.id.iv_device_icon,
                if (item.machineType == 369 || item.machineType == 370) R.drawable.ic_blue_clock_search_icon else R.drawable.ic_blue_search_icon
            )
        }
    }


    companion object {
        fun addDevice(device: BlueDevice?, blueOfflineDialog: BlueOfflineDialog) {
            val blueSearch = BlueSearch()
            blueSearch.name = device?.name
            blueSearch.machineType = device?.machineType ?: 0
            // An empty adapter gets a fresh one-item list through setList; otherwise the item is
            // appended with addData. With a null adapter both calls do nothing.
            if (CollectionUtils.isEmpty(blueOfflineDialog.adapter?.data)) {
                val list = ArrayList<BlueSearch>()
                list.add(blueSearch)
                blueOfflineDialog.adapter?.setList(list)
            } else {
                blueOfflineDialog.adapter?.addData(blueSearch)
            }
        }
    }
}
