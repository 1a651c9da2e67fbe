/*
 * Turns id strings from the UI into Long ids, calls the matching NetworkApi travel-activity
 * request in viewModelScope and posts the returned Result to a field reserved for that request.
 * Loads of pages, details, results, edit details and members go to MutableLiveData fields. Start,
 * end, create, update, delete and point-arrival requests go to EventLiveData fields. When an id is
 * null or not numeric, an invalid-id failure is posted at once and no request is made. Create and
 * update pass their request objects through without any checks.
 */
package com.valrevan.gps.module.travel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.AppViewModel
import com.valrevan.gps.bean.TravelActivityDetailBean
import com.valrevan.gps.bean.TravelActivityPageBean
import com.valrevan.gps.bean.TravelCreateRequest
import com.valrevan.gps.bean.TravelEditDetailBean
import com.valrevan.gps.bean.TravelMembersBean
import com.valrevan.gps.bean.TravelOperationBean
import com.valrevan.gps.bean.TravelPointArrivalsBean
import com.valrevan.gps.bean.TravelResultBean
import com.valrevan.gps.bean.TravelUpdateRequest
import com.valrevan.gps.eventbus.core.EventLiveData
import com.valrevan.gps.network.NetworkApi
import kotlinx.coroutines.launch

class TravelActivityViewModel : AppViewModel() {

    /**
     * Each load keeps its latest Result here, so a failed id parse replaces any earlier success.
     */
    val activityPage = MutableLiveData<Result<TravelActivityPageBean>>()
    /**
     * Outcomes of create, update, start, end and delete requests, each in its own field.
     */
    val createResult2 = EventLiveData<Result<TravelOperationBean>>()
    val editDetail = MutableLiveData<Result<TravelEditDetailBean>>()
    val updateResult = EventLiveData<Result<TravelOperationBean>>()
    val activityDetail2 = MutableLiveData<Result<TravelActivityDetailBean>>()
    val members = MutableLiveData<Result<TravelMembersBean>>()
    val pointArrivals = EventLiveData<Result<TravelPointArrivalsBean>>()
    val result = MutableLiveData<Result<TravelResultBean>>()
    val startResult = EventLiveData<Result<TravelOperationBean>>()
    val endResult = EventLiveData<Result<TravelOperationBean>>()
    val deleteResult2 = EventLiveData<Result<TravelOperationBean>>()

    /**
     * Only circleId is parsed. pageIndex and pageSize are passed on unchanged.
     */
    fun loadActivityPage(circleId: String?, pageIndex: Int, pageSize: Int) {
        launchLiveDataRequest(circleId, activityPage) {
            NetworkApi.getTravelActivityPage(it, pageIndex, pageSize)
        }
    }

    fun loadActivityDetail(activityId: String?, mapType: Int) {
        launchLiveDataRequest(activityId, activityDetail2) {
            NetworkApi.getTravelActivityDetail(it, mapType)
        }
    }

    fun loadResult(activityId: String?) {
        launchLiveDataRequest(activityId, result) {
            NetworkApi.getTravelActivityResult(it)
        }
    }

    fun loadEditDetail(activityId: String?, mapType: Int) {
        launchLiveDataRequest(activityId, editDetail) {
            NetworkApi.getTravelEditDetail(it, mapType)
        }
    }

    fun loadMembers(activityId: String?, mapType: Int) {
        launchLiveDataRequest(activityId, members) {
            NetworkApi.getTravelActivityMembers(it, mapType)
        }
    }

    fun loadPointArrivals(activityId: String?, pointId: String?) {
        // Both ids must parse. For example, activityId "12" with pointId "abc" posts the
        // invalid-id failure and sends no request.
        val parsedActivityId = activityId?.toLongOrNull()
        val parsedPointId = pointId?.toLongOrNull()
        if (parsedActivityId == null || parsedPointId == null) {
            pointArrivals.value = createInvalidIdError()
            return
        }
        viewModelScope.launch {
            pointArrivals.value = NetworkApi.getTravelPointArrivals(parsedActivityId, parsedPointId)
        }
    }

    fun startActivity(activityId: String?) {
        launchEventRequest(activityId, startResult) {
            NetworkApi.startTravelActivity(it)
        }
    }

    fun endActivity(activityId: String?) {
        launchEventRequest(activityId, endResult) {
            NetworkApi.endTravelActivity(it)
        }
    }

    /**
     * No id parsing happens here, so every call starts a request.
     */
    fun createActivity(request: TravelCreateRequest) {
        viewModelScope.launch {
            createResult2.value = NetworkApi.createTravelActivity(request)
        }
    }

    fun updateActivity(request: TravelUpdateRequest) {
        viewModelScope.launch {
            updateResult.value = NetworkApi.updateTravelActivity(request)
        }
    }

    fun deleteActivity(activityId: String?) {
        launchEventRequest(activityId, deleteResult2) {
            NetworkApi.deleteTravelActivity(it)
        }
    }

    /**
     * toLongOrNull gives null for "", " 12" or "12a", and also for values past Long range. In
     * those cases the failure is set straight away, which is why callers must be on the main
     * thread for LiveData.value. Otherwise the block runs in viewModelScope, which cancels it when
     * the ViewModel is cleared, and its Result is set once the block resumes.
     */
    fun <T> launchLiveDataRequest(
        rawId: String?,
        liveData: MutableLiveData<Result<T>>,
        block: suspend (Long) -> Result<T>
    ) {
        val id = rawId?.toLongOrNull()
        if (id == null) {
            liveData.value = createInvalidIdError()
            return
        }
        viewModelScope.launch {
            liveData.value = block(id)
        }
    }

    /**
     * Follows the same parse-then-launch steps as launchLiveDataRequest, but writes to an
     * EventLiveData.
     */
    fun <T> launchEventRequest(
        rawId: String?,
        liveData: EventLiveData<Result<T>>,
        block: suspend (Long) -> Result<T>
    ) {
        val id = rawId?.toLongOrNull()
        if (id == null) {
            liveData.value = createInvalidIdError()
            return
        }
        viewModelScope.launch {
            liveData.value = block(id)
        }
    }

    // Failure posted when an id string cannot be parsed as a number
    fun <T> createInvalidIdError(): Result<T> {
        // The message comes from a string resource. The generic T lets this one failure fill a
        // Result of any type.
        return Result.failure(IllegalArgumentException(StringUtils.getString(R.string.travel_activity_id_unavailable)))
    }
}
