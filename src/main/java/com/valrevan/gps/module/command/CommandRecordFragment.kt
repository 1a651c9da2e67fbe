/*
 * Loads paged command records for the account's car through NetworkApi.queryCommandRecord,
 * narrowed by optional filters that only setFilter can change. The paging base calls loadPage,
 * which builds a request map from the current filters and turns each returned record into a
 * CommandRecordViewData before handing the list to postData. setFilter replaces all five filters
 * at once and then asks the base to reload.
 */
package com.valrevan.gps.module.command

import androidx.lifecycle.viewModelScope
import com.valrevan.gps.base.list.base.PagedListViewModel
import com.valrevan.gps.item.CommandRecordViewData
import com.valrevan.gps.network.NetworkApi
import com.valrevan.gps.persistence.AppStore
import kotlinx.coroutines.launch

class CommandRecordFragment : PagedListViewModel() {

    /**
     * 下发方式
     */
    var sendType: Int? = null
        private set

    /**
     * 开始时间
     */
    var startDate: String? = null
        private set

    /**
     * 结束时间
     */
    private var endDate: String? = null

    /**
     * 指令类型
     */
    var orderTypeList: List<Int>? = null
        private set

    /**
     * 发送状态
     */
    var stateList: List<Int>? = null
        private set

    /**
     * The request asks for one page past the index the base passes in, so index 0 becomes
     * pageIndex 1 on the wire.
     */
    override fun loadPage(isLoadMore: Boolean, isReLoad: Boolean, pageIndex: Int) {
        viewModelScope.launch {
            loadPage(isLoadMore, pageIndex + 1)
        }
    }

    private fun loadPage(isLoadMore: Boolean, pageIndex: Int) {
        viewModelScope.launch {

            val map = hashMapOf<String, Any>()
            map["pageIndex"] = pageIndex
            // Filters that are null are left out of the map, so the server gets no key for them at
            // all.
            sendType?.let { map["sendType"] = it }
            startDate?.let { map["startDate"] = it }
            endDate?.let { map["endDate"] = it }
            orderTypeList?.let { map["orderTypeList"] = it }
            stateList?.let { map["stateList"] = it }
            map["pageSize"] = 20
            map["carId"] = AppStore.accountCarId
            // If the call fails, getOrNull yields null, nothing is posted and the shown list stays
            // as it was.
            val commandRecordList = NetworkApi.queryCommandRecord(map).getOrNull()
            commandRecordList?.let {
                val list = arrayListOf<CommandRecordViewData>()
                it.forEach { item ->
                    list.add(CommandRecordViewData(item))
                }
                postData(isLoadMore, list)
            }
        }
    }

    fun setFilter(
        stateList: List<Int>?,
        orderTypeList: List<Int>?,
        sendType: Int?,
        startDate: String?,
        endDate: String?
    ) {
        // Each of the five filters is overwritten, so passing null clears that filter for the
        // reload below.
        this.stateList = stateList
        this.orderTypeList = orderTypeList
        this.sendType = sendType
        this.startDate = startDate
        this.endDate = endDate
        loadData(false, true)
    }
}
