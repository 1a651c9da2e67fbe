/*
 * Shows a paged list of location reminder fences for one circle, with home, school and company
 * slots first and custom fences after them, and lets the user add, edit, enable, disable and
 * delete fences. Requests go through AppViewModel, and its three LiveData results come back to the
 * observers set up in initObserve. Those observers rebuild the list, flip a row's enable flag or
 * remove a row. Tapping a row opens FenceNewActivity with the fence as JSON, and a successful
 * return reloads from page 1. The fields page and pageSize are shared by refresh, load-more and
 * the first-page check, while selectFence links a row tap to the result that arrives later.
 */
package com.valrevan.gps.module.home

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.XPopup
import com.valrevan.gps.R
import com.valrevan.gps.base.AppViewModel
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.bean.FenceManager
import com.valrevan.gps.bean.statistics.FenceData
import com.valrevan.gps.databinding.ActivityLocationRemindBinding
import com.valrevan.gps.module.fence.FenceNewActivity
import com.valrevan.gps.network.java.PosClient
import com.valrevan.gps.persistence.PreferenceStore
import com.valrevan.gps.util.AccountManager
import com.valrevan.gps.util.AppHelper
import com.valrevan.gps.util.BatteryUtils
import com.valrevan.gps.util.DeviceActionUtils
import com.valrevan.gps.widget.AddressTextView
import com.valrevan.gps.widget.SpaceItemDecoration
import com.valrevan.gps.widget.zxing.pop.FenceAddPopup
import com.umeng.analytics.MobclickAgent
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * Implements the adapter click interfaces and the popup listener so that the adapter and
 * FenceAddPopup call straight back into this activity.
 */
class LocationRemindActivity : BaseActivity<ActivityLocationRemindBinding>(), OnItemChildClickListener, OnItemClickListener,
    FenceAddPopup.OnFenceAddListener {

    private val viewModel: AppViewModel by viewModels()
    private var adapter: FenceManagerAdapter? = null
    /**
     * Row last touched through a child view (enable or delete button), set in onItemChildClick;
     * the save and delete observers act on whatever row this holds when their result arrives.
     */
    private var selectFence: FenceManager? = null

    private var circleId: String? = null
    /**
     * One-based page index: refresh and an editor return reset it to 1, load-more increments it,
     * and the value 1 tells the fence observer to rebuild the list instead of appending.
     */
    private var page = 1
    private val pageSize = 20

    companion object {
        /**
         * Passes the circle id under the same extra key that onCreate reads back; a null id is
         * later sent to the server as an empty string by loadFences.
         */
        fun launch(circleId: String?) {
            com.blankj.utilcode.util.ActivityUtils.startActivity(Bundle().apply {
                putString("parameter_key0", circleId)
            }, LocationRemindActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        circleId = intent.getStringExtra("parameter_key0")
        // initView must run before initObserve's callbacks can fire because the observers use the
        // adapter, which initView creates.
        initView()
        initObserve()
    }

    private fun initObserve() {
        viewModel.fenceData.observe(this) {
            if (it.isSuccess) {
                val model = it.getOrNull()
                // Only the first page resets the list, so the three fixed slots appear once at the
                // top and later pages only append custom fences.
                if (page == 1) {
                    adapter?.setList(buildFenceList(model))
                }
                model?.carFences?.let { list ->
                    adapter?.addData(list)
                    // A full page suggests more may follow: with pageSize 20, a page of 20 keeps
                    // load-more on, while a page of 7 turns it off.
                    viewBinding.refreshLayout.setEnableLoadMore(list.size >= pageSize)
                }
            } else {
                it.exceptionOrNull()?.message?.let { message ->
                    AppHelper.showToast(message)
                }
            }
        }
        // Result of toggleFence; the server returns no new state, so on success the row's flag is
        // flipped locally to match the value that was requested.
        viewModel.saveResultLiveData.observe(this) {
            hideProgress()
            if (it.isSuccess) {
                selectFence?.let { fence ->
                    if (fence.isEnable == 1) {
                        fence.isEnable = 0
                        AppHelper.showToast(StringUtils.getString(R.string.app_fence_scene_disable))
                    } else {
                        fence.isEnable = 1
                        AppHelper.showToast(StringUtils.getString(R.string.app_fence_scene_enable))
                    }
                    // The row is found again by identity in the adapter data so that only that row
                    // is re-bound and picks up the new enable icon.
                    val index = adapter?.data?.indexOf(fence)
                    index?.let { adapter?.notifyItemChanged(it) }
                }
            } else {
                it.exceptionOrNull()?.message?.let { message ->
                    AppHelper.showToast(message)
                }
            }
        }
        // Result of deleteFence.
        viewModel.dataResult.observe(this) {
            hideProgress()
            if (it.isSuccess) {
                selectFence?.let { fence ->
                    AppHelper.showToast(getString(R.string.del_ok))
                    // A custom fence (sceneType 0) is simply dropped from the list, but a deleted
                    // home, school or company fence must turn back into its placeholder slot, so
                    // the whole list is reloaded from page 1.
                    if (fence.sceneType == 0) {
                        val index = adapter?.data?.indexOf(fence)
                        index?.takeIf { it >= 0 }?.let { i ->
                            adapter?.data?.removeAt(i)
                            adapter?.notifyItemRemoved(i)
                        }
                    } else {
                        page = 1
                        loadFences()
                    }
                }
            } else {
                it.exceptionOrNull()?.message?.let { message ->
                    AppHelper.showToast(message)
                }
            }
        }
    }

    private fun initView() {
        adapter = FenceManagerAdapter()
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        viewBinding.recyclerView.adapter = adapter
        viewBinding.recyclerView.addItemDecoration(
            SpaceItemDecoration(
                0,
                12,
                0,
                0
            )
        )
        // Both listeners point at this activity; child clicks only fire for the view ids
        // registered in FenceManagerAdapter's init block.
        adapter?.setEmptyView(R.layout.layout_empty)
        adapter?.setOnItemChildClickListener(this)
        adapter?.setOnItemClickListener(this)
        // The bottom button always starts a new custom fence; sceneType 0 is the type the adapter
        // shows with the generic icon in its else branch.
        viewBinding.btnRemind.setOnClickListener {
            val add = FenceManager()
            add.sceneType = 0
            openFenceEditor(add)
            MobclickAgent.onEvent(this, "Home_Location_Reminder_Icon_Click")
        }
        viewBinding.refreshLayout.setOnRefreshListener {
            page = 1
            loadFences()
            // The refresh indicator is closed after a fixed 500 ms, not when the request returns,
            // and the same holds for load-more below.
            viewBinding.refreshLayout.finishRefresh(500)
        }
        viewBinding.refreshLayout.setOnLoadMoreListener {
            // The page number is raised before the request so that loadFences asks for the next
            // page; the fence observer then appends the results.
            page++
            loadFences()
            viewBinding.refreshLayout.finishLoadMore(500)
        }
        // The first request is sent before the hint popup is checked, so the list loads whether or
        // not the popup is shown.
        loadFences()
        showFirstEnterHint()
    }

    private fun openFenceEditor(item: FenceManager) {
        val edit = Intent(this, FenceNewActivity::class.java)
        // The whole FenceManager is passed to the editor as JSON, so the editor receives the fence
        // id (or its absence for a new fence), the scene type and the name.
        edit.putExtra("json", GsonUtils.toJson(item))
        startActivityForResult(edit, 1001)
    }

    private fun loadFences() {
        // Every list request goes through this one call and takes the current page, so callers set
        // page before calling it.
        viewModel.fetchCirclePositions(
            AccountManager.resolveMapType(), page,
            pageSize,
            circleId ?: ""
        )
    }

    /**
     * Home, school and company always take a slot; a missing one gets a placeholder to add it.
     */
    private fun buildFenceList(model: FenceData?): MutableList<FenceManager> {
        val list = mutableListOf<FenceManager>()
        // With no response body all three slots become placeholders: each has only a scene type
        // and a name, with no carFenceId, which is how the adapter and the click handler recognise
        // an empty slot.
        if (model == null) {
            list.add(FenceManager().also {
                it.sceneType = 1
                it.name = StringUtils.getString(R.string.family)
            })
            list.add(FenceManager().also {
                it.sceneType = 2
                it.name = StringUtils.getString(R.string.school)
            })
            list.add(FenceManager().also {
                it.sceneType = 3
                it.name = StringUtils.getString(R.string.company)
            })
        } else {
            // Each slot uses the server's fence when it is present, otherwise a placeholder; the
            // order is always home, school, company.
            model.home?.let { list.add(it) } ?: list.add(FenceManager().also {
                it.sceneType = 1
                it.name = StringUtils.getString(R.string.family)
            })
            model.school?.let { list.add(it) } ?: list.add(FenceManager().also {
                it.sceneType = 2
                it.name = StringUtils.getString(R.string.school)
            })
            model.work?.let { list.add(it) } ?: list.add(FenceManager().also {
                it.sceneType = 3
                it.name = StringUtils.getString(R.string.company)
            })
        }
        return list
    }

    private fun showFirstEnterHint() {
        // The flag is written right after the popup is shown, so the popup appears only once even
        // if the user closes it without adding anything.
        val isFirstEnter = PreferenceStore.getBoolean("fence_enter_first", false)
        if (!isFirstEnter) {
            XPopup.Builder(this)
                .f(true)
                .dismissOnTouchOutside(false)
                .hasShadowBg(true)
                .isDestroyOnDismiss(true)
                .asCustom(FenceAddPopup(this, this))
                .show()
            PreferenceStore.putBoolean("fence_enter_first", true)
        }
    }

    private fun deleteFence() {
        selectFence?.let {
            showProgress()
            // The progress dialog stays open until dataResult's observer hides it.
            viewModel.deleteFence(it.carFenceId)
        }
    }

    /**
     * 启用/禁用围栏
     */
    private fun toggleFence() {
        selectFence?.let {
            showProgress()
            // Asks for the opposite of the current state: a fence with isEnable 1 is sent false,
            // and any other value is sent true.
            viewModel.setCarFenceEnabled(it.carFenceId, it.isEnable != 1)
        }
    }

    /**
     * Does the same as tapping the bottom add button: the editor opens with a new custom fence and
     * request code 1001.
     */
    override fun onAddCustomFence() {
        val fence = FenceManager()
        fence.sceneType = 0
        val create = Intent(this, FenceNewActivity::class.java)
        create.putExtra("json", GsonUtils.toJson(fence))
        startActivityForResult(create, 1001)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // A tap on the row body opens the editor for that row, whether it is a saved fence or an
        // empty slot, so an empty slot can also be filled from here.
        val data = this.adapter?.getItem(position)
        data?.let { openFenceEditor(it) }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Stored before the branches so that toggleFence, deleteFence and their result observers
        // all see the tapped row.
        selectFence = this.adapter?.getItem(position)
        when (view.id) {
            R.id.btnEnable -> {
                // On an empty slot, which has no carFenceId, the enable button works as an add
                // button and opens the editor instead of calling the server.
                if (StringUtils.isEmpty(selectFence?.carFenceId)) {
                    selectFence?.let { openFenceEditor(it) }
                } else {
                    toggleFence()
                }
            }

            R.id.btnDelete -> {
                // Deletion happens only after the user confirms in the dialog; the delete button
                // is hidden on empty slots, so this path is reached only for saved fences.
                DeviceActionUtils.showMessageDialog(
                    this, title = StringUtils.getString(R.string.confirm_del_fence),
                    confirm = StringUtils.getString(R.string.del),
                ) {
                    deleteFence()
                }
            }
        }
    }

    class FenceManagerAdapter : BaseQuickAdapter<FenceManager, BaseViewHolder>(R.layout.item_fence_manager) {
        init {
            // Registers the two buttons whose taps reach onItemChildClick; taps anywhere else on
            // the row go to onItemClick.
            addChildClickViewIds(R.id.btnDelete, R.id.btnEnable)
        }

        override fun convert(holder: BaseViewHolder, item: FenceManager) {
            // Scene types 1, 2 and 3 are the fixed slots with their own icons and add texts, and
            // every other value is drawn as a custom fence.
            when (item.sceneType) {
                1 -> {
                    holder.setImageResource(R.id.ivIcon, R.drawable.ic_fence_home)
                    // An empty carFenceId marks a placeholder: the address and delete views are
                    // hidden and the enable button shows the add icon.
                    if (StringUtils.isEmpty(item.carFenceId)) {
                        holder.setText(R.id.tvContent, StringUtils.getString(R.string.add_home_fence))
                        holder.setGone(R.id.tvAddress, true)
                        holder.setGone(R.id.btnDelete, true)
                        holder.setImageResource(R.id.btnEnable, R.drawable.ic_btn_fence_add)
                    } else {
                        holder.setText(R.id.tvContent, item.name)
                        holder.setGone(R.id.tvAddress, false)
                        holder.setGone(R.id.btnDelete, false)
                        // The enable button's icon follows isEnable, and the same value is what
                        // toggleFence reverses.
                        holder.setImageResource(
                            R.id.btnEnable,
                            if (1 == item.isEnable) R.drawable.ic_btn_fence_enable else R.drawable.ic_btn_fence_disable
                        )
                        val tvAddress = holder.getView<AddressTextView>(R.id.tvAddress)
                        // The address is looked up from the first point only when none is cached
                        // yet; on success it is stored in item.address, so a later bind of the
                        // same row takes the else branch and sets the text directly.
                        if (StringUtils.isEmpty(item.address)) {
                            tvAddress.loadAddress(
                                item.points.latitude,
                                item.points.longitude,
                                item.points.latitude,
                                item.points.longitude,
                                115,
                                object : PosClient.OnGEOListener {
                                    // Only the full address is kept, and shortAdd is ignored.
                                    override fun onSuccess(address: String?, shortAdd: String?) {
                                        item.address = address
                                    }

                                    override fun onFail() {

                                    }
                                })
                        } else {
                            tvAddress.text = item.address
                        }
                    }
                }

                2 -> {
                    holder.setImageResource(R.id.ivIcon, R.drawable.ic_fence_school)
                    if (StringUtils.isEmpty(item.carFenceId)) {
                        holder.setText(R.id.tvContent, StringUtils.getString(R.string.add_school_fence))
                        holder.setGone(R.id.tvAddress, true)
                        holder.setGone(R.id.btnDelete, true)
                        holder.setImageResource(R.id.btnEnable, R.drawable.ic_btn_fence_add)
                    } else {
                        holder.setText(R.id.tvContent, item.name)
                        holder.setGone(R.id.tvAddress, false)
                        holder.setGone(R.id.btnDelete, false)
                        holder.setImageResource(
                            R.id.btnEnable,
                            if (1 == item.isEnable) R.drawable.ic_btn_fence_enable else R.drawable.ic_btn_fence_disable
                        )
                        val tvAddress = holder.getView<AddressTextView>(R.id.tvAddress)
                        if (StringUtils.isEmpty(item.address)) {
                            tvAddress.loadAddress(
                                item.points.latitude,
                                item.points.longitude,
                                item.points.latitude,
                                item.points.longitude,
                                115,
                                object : PosClient.OnGEOListener {
                                    override fun onSuccess(address: String?, shortAdd: String?) {
                                        item.address = address
                                    }

                                    override fun onFail() {

                                    }
                                })
                        } else {
                            tvAddress.text = item.address
                        }
                    }
                }

                3 -> {
                    holder.setImageResource(R.id.ivIcon, R.drawable.ic_fence_company)
                    if (StringUtils.isEmpty(item.carFenceId)) {
                        holder.setText(R.id.tvContent, StringUtils.getString(R.string.add_company_fence))
                        holder.setGone(R.id.tvAddress, true)
                        holder.setGone(R.id.btnDelete, true)
                        holder.setImageResource(R.id.btnEnable, R.drawable.ic_btn_fence_add)
                    } else {
                        holder.setText(R.id.tvContent, item.name)
                        holder.setGone(R.id.tvAddress, false)
                        holder.setGone(R.id.btnDelete, false)
                        holder.setImageResource(
                            R.id.btnEnable,
                            if (1 == item.isEnable) R.drawable.ic_btn_fence_enable else R.drawable.ic_btn_fence_disable
                        )
                        val tvAddress = holder.getView<AddressTextView>(R.id.tvAddress)
                        if (StringUtils.isEmpty(item.address)) {
                            tvAddress.loadAddress(
                                item.points.latitude,
                                item.points.longitude,
                                item.points.latitude,
                                item.points.longitude,
                                115,
                                object : PosClient.OnGEOListener {
                                    override fun onSuccess(address: String?, shortAdd: String?) {
                                        item.address = address
                                    }

                                    override fun onFail() {

                                    }
                                })
                        } else {
                            tvAddress.text = item.address
                        }
                    }
                }

                else -> {
                    // Custom fences have no placeholder state, so the address and delete views are
                    // always shown, even when carFenceId is empty.
                    holder.setImageResource(R.id.ivIcon, R.drawable.ic_fence_a)
                    holder.setText(R.id.tvContent, item.name)
                    holder.setGone(R.id.tvAddress, false)
                    holder.setGone(R.id.btnDelete, false)
                    holder.setImageResource(
                        R.id.btnEnable,
                        if (1 == item.isEnable) R.drawable.ic_btn_fence_enable else R.drawable.ic_btn_fence_disable
                    )
                    val tvAddress = holder.getView<AddressTextView>(R.id.tvAddress)
                    if (StringUtils.isEmpty(item.address)) {
                        tvAddress.loadAddress(
                            item.points.latitude,
                            item.points.longitude,
                            item.points.latitude,
                            item.points.longitude,
                            115,
                            object : PosClient.OnGEOListener {
                                override fun onSuccess(address: String?, shortAdd: String?) {
                                    item.address = address
                                }

                                override fun onFail() {

                                }
                            })
                    } else {
                        tvAddress.text = item.address
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful return from the editor opened with request code 1001 reloads the list.
        // onAddCustomFence uses the same request code, so its result is handled here too.
        if (requestCode == 1001 && RESULT_OK == resultCode) {
            page = 1
            loadFences()
            // After a fence is saved, devices on Android 13 or later whose notifications are off
            // get a dialog asking them to turn notifications on.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (!BatteryUtils.isNotificationEnabled(this)) {
                    val dialog = PushHintDialog.create()
                    dialog.showNow(supportFragmentManager, "DialogPushHint")
                }
            }
        }
    }
}

/** A fence's points are "lon,lat" pairs split by ";": the first pair is the place whose address a row shows. */
private val String?.latitude: Double
    get() = this?.substringBefore(";")?.split(",")?.getOrNull(1)?.toDoubleOrNull() ?: 0.0

/**
 * Reads the first value of the first pair: for "116.4,39.9;117.0,40.1" this gives 116.4, while
 * latitude gives 39.9; a null string, a missing part or a part that is not a number gives 0.0.
 */
private val String?.longitude: Double
    get() = this?.substringBefore(";")?.split(",")?.getOrNull(0)?.toDoubleOrNull() ?: 0.0
