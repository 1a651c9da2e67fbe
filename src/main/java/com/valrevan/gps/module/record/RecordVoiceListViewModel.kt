/*
 * Holds a paged list of voice recordings for one device, along with its sort order, an optional
 * time range, the selected recording and a cursor for the next page. Both full loads and load-more
 * run loadVoices through the base class's loadData/loadPage, and changing the order or the range
 * rebuilds the list from the first page. reloadVoiceList fetches a two-item slice to detect a
 * recording that is not yet selected and appends it for auto play. The class also maps voice
 * states to labels and launches delete, status and sharing requests.
 */
package com.valrevan.gps.module.record

import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.base.AppViewModel
import com.valrevan.gps.base.VoiceShareRequest
import com.valrevan.gps.base.deleteVoiceTask
import com.valrevan.gps.base.queryVoiceStatus
import com.valrevan.gps.bean.request.RecordRequest
import com.valrevan.gps.item.RecordViewData
import com.valrevan.gps.bean.Voice
import com.valrevan.gps.network.NetworkApi
import com.valrevan.gps.persistence.AppStore
import com.valrevan.gps.persistence.GlobalValue
import com.valrevan.gps.persistence.PreferenceStore
import com.valrevan.gps.util.DateUtils
import kotlinx.coroutines.launch

class RecordVoiceListViewModel : AppViewModel() {
    private var ascending = false
    var isAscending: Boolean
        get() = ascending
        set(value) {
            ascending = value
            // Any order change reloads from the first page, because the load-more cursor depends
            // on the order.
            loadData(false, true)

        }

    /**
     * Set only through setTimeRange and stored as given; the default range below is converted to
     * UTC, but these values are not.
     */
    var startTime: String? = null
        private set
    var endTime: String? = null
        private set
    var selectedVoice: Voice? = null
    /**
     * Cursor for load-more: the id of the last item of the most recent non-empty page.
     */
    var lastVoiceId: String? = null

    private fun loadVoices(isLoadMore: Boolean) {
        viewModelScope.launch {
            var startTime =
                DateUtils.convertLocalToUtcDateTime(DateUtils.formatThirtyDaysAgo("yyyy-MM-dd HH:mm:ss"))
            var endTime =
                DateUtils.convertLocalToUtcDateTime(DateUtils.formatNowWithPattern("yyyy-MM-dd HH:mm:ss"))
            // The custom range applies only when both ends are set; otherwise the query covers
            // thirty days ago to now.
            if (this@RecordVoiceListViewModel.startTime != null && this@RecordVoiceListViewModel.endTime != null) {
                startTime = this@RecordVoiceListViewModel.startTime!!
                endTime = this@RecordVoiceListViewModel.endTime!!
            }
            // A first-page load sends neither the cursor nor isAsc; load-more sends both, with
            // isAsc as "1" or "0".
            NetworkApi.queryVoiceList(
                RecordRequest(
                    startTime = startTime,
                    endTime = endTime,
                    lastVoiceId = if (isLoadMore) lastVoiceId else null,
                    isAsc = if (isLoadMore) (if (isAscending) "1" else "0") else null,
                    isAscending = this@RecordVoiceListViewModel.isAscending,
                    devId = 1
                )
            ).onSuccess { result ->
                result?.apply {
                    // An empty page leaves the cursor and the selection unchanged but still posts
                    // an empty list.
                    if (size > 0) {
                        lastVoiceId = last().voiceId
                        if (!isLoadMore) {
                            // On a first page, the last item is selected when ascending and the
                            // first otherwise.
                            selectedVoice = if (isAscending) last() else first()
                        }
                    }
                    postData(isLoadMore, map { RecordViewData(it) })
                }
            }
        }
    }

    fun reloadVoiceList() {
        // The range is worked out when the call is made, not when the coroutine runs.
        var startTime =
            DateUtils.convertLocalToUtcDateTime(DateUtils.formatThirtyDaysAgo("yyyy-MM-dd HH:mm:ss"))
        var endTime =
            DateUtils.convertLocalToUtcDateTime(DateUtils.formatNowWithPattern("yyyy-MM-dd HH:mm:ss"))
        if (this@RecordVoiceListViewModel.startTime != null && this@RecordVoiceListViewModel.endTime != null) {
            startTime = this@RecordVoiceListViewModel.startTime!!
            endTime = this@RecordVoiceListViewModel.endTime!!
        }
        viewModelScope.launch {
            NetworkApi.queryVoiceList(
                RecordRequest(
                    startTime = startTime,
                    endTime = endTime,
                    isAscending = isAscending,
                    devId = 1,
                    pageSize = 2
                )
            ).onSuccess { result ->
                result?.apply {
                    val result = if (size > 0) {
                        (if (isAscending) last() else first())
                    } else {
                        null
                    }
                    result?.apply {
                        // With no selection yet, null differs from any id, so the head item is
                        // always posted, for example on the very first call.
                        if (selectedVoice?.voiceId != this.voiceId) {
                            selectedVoice = this
                            // Posted as an appended single item, with the extra flag set, rather
                            // than reloading the list.
                            postData(true, listOf(RecordViewData(this).apply {
                                // 来了新语音，默认播放
                                setAutoPlay(true)
                            }), true)
                        }
                    }
                }
            }
        }
    }

    /**
     * The page number is ignored; paging follows lastVoiceId instead.
     */
    override fun loadPage(isLoadMore: Boolean, isReLoad: Boolean, page: Int) {
        loadVoices(isLoadMore)
    }

    fun setTimeRange(startTime: String, endTime: String) {
        this.startTime = startTime
        this.endTime = endTime
        loadData(false, true)
    }

    /**
     * The same six states that get their own label in getVoiceStateLabel.
     */
    fun isPlayableState(voiceState: Int): Boolean {
        return voiceState == 1 || voiceState == 2 || voiceState == 3 || voiceState == 6 || voiceState == 7 || voiceState == 8
    }

    fun getVoiceStateLabel(voiceState: Int): String {
        return when (voiceState) {
            1 -> StringUtils.getString(com.valrevan.gps.R.string.localized_ui_340)
            2 -> StringUtils.getString(com.valrevan.gps.R.string.localized_ui_339)
            3 -> StringUtils.getString(com.valrevan.gps.R.string.localized_ui_338)
            6 -> StringUtils.getString(com.valrevan.gps.R.string.localized_ui_337)
            7 -> StringUtils.getString(com.valrevan.gps.R.string.localized_ui_336)
            8 -> StringUtils.getString(com.valrevan.gps.R.string.localized_ui_335)
            // fallback labels by raw string resource id
            else -> when (AppStore.pageSize) {
                140, 141 -> StringUtils.getString(2131887606)
                else -> when (PreferenceStore.getInt("preference_setting_voice_state", 1)) {
                    2 -> StringUtils.getString(2131887608)
                    3 -> StringUtils.getString(2131887607)
                    else -> StringUtils.getString(2131887606)
                }
            }
        }
    }

    /** The recording days of the current device's voice package, into voiceQueryResult. */
    fun loadVoiceQuery() = voiceQuery(GlobalValue.carId)

    /** The device's recording mode for this voice quality, into voiceStateResult. */
    fun loadVoiceMode(voiceQuality: Int = 1) {
        viewModelScope.launch { queryVoiceStatus(GlobalValue.carId, voiceQuality) }
    }

    /** Deletes the recordings of the comma-joined ids, answered in operationResult3. */
    fun removeVoices(voiceIds: String?) {
        // Null ids are sent as an empty string.
        viewModelScope.launch { deleteVoiceTask(voiceIds.orEmpty()) }
    }

    /** Deletes every recording of this voice quality, answered in responseMap. */
    fun removeAllVoices(voiceQuality: Int) {
        viewModelScope.launch { delAllVoiceTask(GlobalValue.carId, voiceQuality) }
    }

    /** Has the recordings at these addresses converted for sharing, answered in voiceShareList. */
    fun deleteVoiceRecords(urls: List<String?>) {
        // Null addresses are dropped before the request is built.
        viewModelScope.launch { VoiceShareRequest(urls.filterNotNull(), this@RecordVoiceListViewModel).invoke() }
    }
}
