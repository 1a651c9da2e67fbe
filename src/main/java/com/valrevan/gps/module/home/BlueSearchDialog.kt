/*
 * Bottom dialog that shows one Bluetooth device row and plays an alarm for as long as its view
 * exists. showDeviceName fills the shared list, and initViews later hands that same list to the
 * adapter, so the name must be set before the view is created. The alarm starts in initViews, and
 * onDestroyView stops all sounds and resets the BlueDialogManager flag. Both the back icon and the
 * confirm button simply dismiss the dialog.
 */
package com.valrevan.gps.module.home

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.bean.BlueSearch
import com.valrevan.gps.databinding.DialogBlueSearchBinding
import com.valrevan.gps.util.BlueDialogManager
import com.valrevan.gps.util.SoundPlayer
import com.valrevan.gps.widget.SpaceItemDecoration

/**
 * 蓝牙搜索弹窗
 */
class BlueSearchDialog : BaseDialogFragment<DialogBlueSearchBinding>(), View.OnClickListener {

    private var blueSearchAdapter: BlueSearchAdapter? = null
    /**
     * The adapter wraps this exact instance, so changes here only show when rows are next bound;
     * nothing notifies the adapter.
     */
    private val blueSearches: MutableList<BlueSearch> = ArrayList()

    private fun initViews() {
        viewBinding.ivBack.setOnClickListener(this)
        viewBinding.btKnow.setOnClickListener(this)

        blueSearchAdapter = BlueSearchAdapter(blueSearches)
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(activity)
        viewBinding.recyclerView.adapter = blueSearchAdapter
        viewBinding.recyclerView.addItemDecoration(SpaceItemDecoration(0, 0, 0, 12))
        // The sound keeps playing until onDestroyView calls stopAll.
        SoundPlayer.getInstance().playAlarm()
    }

    override fun onViewReady() {
        dialog?.window?.apply {
            attributes.gravity = Gravity.BOTTOM
            setWindowAnimations(R.style.AnimBottomInDialog)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    /**
     * Replaces whatever was listed with a single entry; a null name becomes an empty string.
     */
    fun showDeviceName(name: String?) {
        blueSearches.clear()
        blueSearches.add(BlueSearch().apply { this.name = name ?: "" })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back, R.id.bt_know -> dismissAllowingStateLoss()
        }
    }

    override fun onDestroyView() {
        SoundPlayer.getInstance().stopAll()
        // Runs on every teardown, whichever button closed the dialog.
        BlueDialogManager.getInstance().dialogShown = false
        super.onDestroyView()
    }

    class BlueSearchAdapter(data: MutableList<BlueSearch>?) :
        BaseQuickAdapter<BlueSearch, BaseViewHolder>(R.layout.item_blue_search, data) {

        override fun convert(helper: BaseViewHolder, item: BlueSearch) {
            // The device name is inserted into the is_connecting string resource.
            helper.setText(R.id.tv_search_name, StringUtils.getString(R.string.is_connecting, item.name))
            helper.setText(R.id.tv_date, item.date)
        }
    }
}
