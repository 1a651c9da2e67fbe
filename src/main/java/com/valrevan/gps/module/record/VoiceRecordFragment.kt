/*
 * Shows a device's voice recordings in a pull-to-refresh list, plays them through a VoicePlayer,
 * and lets the user delete, share or multi-select them. LiveData results from the view model drive
 * the list, the recording-state button and the share flow. The player reports back through the
 * VoicePlayerListener callbacks, which mark the playing row. Sharing runs as a batch: the chosen
 * voices go into pendingVoices, the view model converts their urls, each converted url is
 * downloaded, and VoiceHandler counts the outcomes on the main thread until doneCount equals
 * pendingVoices.size, then sends the files. onViewCreated must create the player before
 * bindListeners runs, because the callback can only be set on a player that already exists.
 */
package com.valrevan.gps.module.record

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.StringUtils
import com.lxj.xpopup.XPopup
import com.qmuiteam.qmui.skin.QMUISkinManager
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.popup.QMUIPopups
import com.qmuiteam.qmui.widget.popup.QMUIQuickAction
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseFragment
import com.valrevan.gps.base.list.XRecyclerView
import com.valrevan.gps.base.list.base.ListItem
import com.valrevan.gps.databinding.FragmentVoiceBinding
import com.valrevan.gps.eventbus.XEventBus
import com.valrevan.gps.item.RecordViewData
import com.valrevan.gps.module.pay.ExtraServiceActivity
import com.valrevan.gps.bean.Voice
import com.valrevan.gps.module.record.player.VoicePlayer
import com.valrevan.gps.module.record.player.VoicePlayerListener
import com.valrevan.gps.module.web.WebActivity
import com.valrevan.gps.network.ConstantUrl
import com.valrevan.gps.persistence.AppStore
import com.valrevan.gps.persistence.GlobalValue
import com.valrevan.gps.util.DeviceActionUtils
import com.valrevan.gps.util.CountdownTimer
import com.valrevan.gps.util.DateUtils
import com.valrevan.gps.util.AppHelper
import com.valrevan.gps.util.FileDownloader
import com.valrevan.gps.util.ViewUtils
import java.io.File
import java.lang.ref.WeakReference

/**
 * Acts as its own click listener, player callback and refresh-timer listener, so every button,
 * playback event and timer completion ends up in the methods of this class.
 */
class VoiceRecordFragment : BaseFragment<FragmentVoiceBinding>(), View.OnClickListener,
    VoicePlayerListener, CountdownTimer.CompletionListener {

    /**
     * Created in initRecyclerView and released in onDestroy; it is null before then, so every use
     * goes through a safe call.
     */
    private var player: VoicePlayer? = null

    /**
     * Scoped to this fragment's ViewModelStore through viewModels(), so the list data and request
     * results belong to this fragment and not to the host activity.
     */
    private val viewModel: RecordVoiceListFragment by viewModels()
    /**
     * Built lazily on first use. The JvmName keeps this property's getter from having the same JVM
     * signature as the public getHandler function.
     */
    @get:JvmName("voiceHandler") private val handler by lazy { VoiceHandler(this) }

    /**
     * Counts the finished download outcomes of the current share batch, whether success or
     * failure, and is compared against pendingVoices.size to decide when to share.
     */
    private var doneCount = 0
    /**
     * The default range runs from thirty days ago to today, in yyyy-MM-dd, and is only shown in
     * tvDate when the list is set up.
     */
    private var startDate: String = DateUtils.formatThirtyDaysAgo("yyyy-MM-dd")
    private var endDate: String = DateUtils.formatNowWithPattern("yyyy-MM-dd")

    /**
     * Holds the voices of the current share batch; converted results are matched back to these by
     * url.
     */
    private val pendingVoices = mutableListOf<Voice>()
    /**
     * Holds the files downloaded so far for the current batch, in the order their downloads
     * finished.
     */
    private val shareFiles = mutableListOf<File>()

    /**
     * Last recording state taken from voiceStateResult. It stays 0 until a result arrives, and
     * checkRecordState treats 0 as the case that needs the tips dialog.
     */
    private var voiceState: Int = 0
    /**
     * Lets the command dialog open by itself at most once, on the first state result that the view
     * model reports as a playing state.
     */
    private var canAutoPrompt = true
    /**
     * showGuide is reached from the tips dialog only while this is false.
     */
    private var guideShown = true

    /**
     * The row last tapped outside operate mode. When a different row is tapped, this one is
     * unchecked and its playState is set to 3 before it is replaced.
     */
    private var playingViewData: RecordViewData? = null

    fun getHandler(): VoiceHandler = handler

    /**
     * Holds the fragment only weakly, so queued messages do not keep a destroyed fragment alive.
     * It runs on the main looper, so download callbacks arrive on one thread whatever thread the
     * downloader uses.
     */
    class VoiceHandler(activity: VoiceRecordFragment) :
        Handler(Looper.getMainLooper()) {
        val activityRef = WeakReference(activity)
        override fun handleMessage(msg: Message) {
            // Messages are dropped once the fragment has been collected or detached, so a late
            // download never touches a dead view.
            val activity = activityRef.get() ?: return
            if (!activity.isAdded) return
            when (msg.what) {
                // 1000 carries the downloaded File in obj and adds it to the batch. 1001 reports a
                // failure and only advances the count.
                1000 -> {
                    val file = msg.obj as File
                    activity.shareFiles.add(file)
                    activity.doneCount++
                }

                1001 -> activity.doneCount++
            }
            // Example: three pending voices where two downloads succeed and one fails. The third
            // message brings doneCount to 3, which equals the size, so progress is hidden and the
            // two files are shared.
            if (activity.doneCount ==  activity.pendingVoices.size) {
                activity.hideProgress()
                activity.shareVoiceFiles()
            }
        }
    }

    /**
     * Rebuilds the share batch from the checked rows and asks the view model to convert them. The
     * result returns through voiceShareList, which starts the downloads.
     */
    private fun convertSelected() {
        // The previous batch is reset first so counts and files from an earlier share cannot mix
        // into this one.
        pendingVoices.clear()
        shareFiles.clear()
        doneCount = 0
        var count = 0
        val selectedIds = mutableListOf<String?>()
        for (f in viewBinding.viewRecycler.getViewData()) {
            if (f is RecordViewData && f.value.isChecked) {
                count++
                pendingVoices.add(f.value)
                // The url is collected, not voiceId, because the conversion results are matched
                // back to pendingVoices by voiceUrl.
                selectedIds.add(f.value.url)
            }
        }
        when {
            count == 0 -> ToastUtils.showShort(StringUtils.getString(R.string.no_voice_selected_share))
            // With eleven or more checked, only a toast appears and no conversion is requested,
            // although pendingVoices still holds the scanned voices.
            count > 10 -> ToastUtils.showShort(getString(R.string.voice_convert_limit))
            else -> {
                showProgress();
                viewModel.convertVoices(selectedIds)
            }
        }
    }

    /**
     * Saves into a voices folder under the app's internal files directory. The outcome is reported
     * only through handler messages, which is how doneCount advances; progress updates are
     * ignored.
     */
    private fun downloadVoice(url: String, fileName: String) {
        val path = requireActivity().filesDir.absolutePath + "/voices"
        FileDownloader.getInstance().download(
            url, path, fileName,
            object : FileDownloader.DownloadListener {
                override fun onFailure2() {
                    handler.sendEmptyMessage(1001)
                }

                override fun onProgress(progress: Int) {}

                override fun onComplete(file: File) {
                    // Message.obtain takes a message from the shared pool instead of allocating a
                    // new one.
                    val msg = Message.obtain()
                    msg.what = 1000
                    msg.obj = file
                    handler.sendMessage(msg)
                }
            })
    }


    /**
     * Sets AppStore.isRefreshing, which the item click listener reads as the operate-mode flag:
     * while it is set, tapping a row toggles its check instead of playing it.
     */
    private fun enterOperateMode() {
        AppStore.isRefreshing = true
        val binding = viewBinding
        voicePlayerStop()
        XEventBus.post("play_event", false)
        binding.viewBottom.visibility = View.GONE
        binding.viewOperate.visibility = View.VISIBLE
        binding.tvCancelOperate.visibility = View.VISIBLE
        binding.viewRight.visibility = View.INVISIBLE
        // Rebinds every row so each one is redrawn for the new mode.
        binding.viewRecycler.notifyDataSetChanged()
    }

    private fun voicePlayerStop(){
        player?.stopPlayback()
    }

    /**
     * Started with 5 in onResume. On completion onComplete refreshes the recording state and syncs
     * the current voice, and onDestroy cancels its messages.
     */
    private val refreshTimer = CountdownTimer()

    private fun getVoiceListSize(): Int {
        return viewBinding.viewRecycler.getViewDataSize()
    }

    /**
     * Builds a comma list with a leading comma: checked ids a and b give ",a,b". It returns an
     * empty string when nothing is checked, which btnDel uses to show a toast instead of deleting.
     */
    private fun getSelectedVoiceIds(): String {
        var id = ""
        for (f in viewBinding.viewRecycler.getViewData()) {
            if (f !is RecordViewData) continue
            if (f.value.isChecked) {
                id = "$id,${f.value.voiceId}"
            }
        }
        return id
    }

    /**
     * 前置指令
     * 弹起提示框
     */
    private fun showCommandDialog() {
        // showNow adds the dialog at once. Its listener only asks for a state refresh, and the new
        // state comes back through voiceStateResult.
        RecordCommandDialog2(voiceState, 0,
            listener = { start ->
                run {
                    startRecordingFromDialog(start)
                }
            }).showNow(childFragmentManager, "RecordCommandDialog")
        // While the state is 0, the status button is disabled and labelled as recording until a
        // later state result re-enables it through isStateAllowed.
        if (voiceState == 0) {
            viewBinding.ivVoiceStatus.isEnabled = false
            viewBinding.tvVoiceStatus.text = StringUtils.getString(R.string.recording)
        }
    }

    /**
     * Only a state refresh is requested here; the new state comes back through voiceStateResult.
     */
    private fun startRecordingFromDialog(start: Int) {
        viewModel.refreshVoiceState()
    }

    /**
     * Subscribes to event-bus keys with this fragment as the lifecycle owner. Progress events seek
     * the player or redraw the affected row, and a play-state event is passed on to the player.
     */
    fun observeRecordEvents() {
        XEventBus.observe(
            this@VoiceRecordFragment, "record_progress"
        ) { voice: Voice ->
            onRecordProgress(voice)
        }
        XEventBus.observe(
            this@VoiceRecordFragment, "record_cur_progress"
        ) { voice: Voice ->
            onRecordCurrentProgress(voice)
        }
        XEventBus.observe(
            this@VoiceRecordFragment, "record_play_state"
        ) { paused: Boolean ->
           onRecordPlayState(paused)
        }
        XEventBus.observe(
            this@VoiceRecordFragment, "record_success"
        ) {
            // A successful recording command shows a confirmation icon toast, reloads the first
            // page and leaves operate mode.
            AppHelper.showIconToast(
                requireContext(), StringUtils.getString(R.string.voice_record_send_success),
                R.drawable.proxy_ok
            )
            viewModel.loadData(false,false)
            exitOperateMode()
        }
    }

    private fun onRecordProgress(voice: Voice){
        // The player seeks to the reported progress before the row is redrawn with the new voice
        // data.
        player?.seekProgress(voice.progress)
        viewBinding.viewRecycler.updateItem(RecordViewData(voice))
    }

    private fun onRecordCurrentProgress(voice: Voice){
        viewBinding.viewRecycler.updateItem(RecordViewData(voice))
    }

    private fun onRecordPlayState(paused: Boolean){
        player?.setPlayWhenReady(paused)
    }

    /**
     * All buttons share one OnClickListener, and onClick dispatches on the view id.
     */
    private fun bindListeners() {
        viewBinding.apply {
            ivPlayAll.setOnClickListener(this@VoiceRecordFragment)
            ivCalendar.setOnClickListener(this@VoiceRecordFragment)
            ivEdit.setOnClickListener(this@VoiceRecordFragment)
            tvCancelOperate.setOnClickListener(this@VoiceRecordFragment)
            btnDel.setOnClickListener(this@VoiceRecordFragment)
            btnShare.setOnClickListener(this@VoiceRecordFragment)
            btnDelAll.setOnClickListener(this@VoiceRecordFragment)
            ivVoiceStatus.setOnClickListener(this@VoiceRecordFragment)
            ivRobot.setOnClickListener(this@VoiceRecordFragment)
            // The sort order is also given to the player so playFirst follows the order shown in the
            // list.
            cbSort.setOnCheckedChangeListener { _, checked ->
                onSortChanged(checked)
            }
            rlUpdate.setOnClickListener(this@VoiceRecordFragment)
            refreshTimer.setListener(this@VoiceRecordFragment)
            // This only reaches a player created earlier, which is why initRecyclerView must run
            // before this method.
            player?.setCallback(this@VoiceRecordFragment)
        }
    }

    /**
     * A checked box means ascending order. The same value goes to the view model and to the
     * player, so the list and playback order agree.
     */
    private fun onSortChanged(checked: Boolean) {
        viewModel.ascending = checked
        player?.setOrderByAsc(viewModel.ascending)
    }

    private fun observeViewModel() {
        // A full refresh updates the count, leaves operate mode and sends the new list to the
        // player. Load-more and polling results below update the count and playlist but keep
        // operate mode.
        viewModel.refreshLiveData.observe(viewLifecycleOwner) {
            viewBinding.tvVoiceSize.text = StringUtils.getString(R.string.voice_list_size, getVoiceListSize())
            exitOperateMode()
            collectVoiceList()
        }
        viewModel.loadMoreLiveData.observe(viewLifecycleOwner) {
            viewBinding.tvVoiceSize.text = StringUtils.getString(R.string.voice_list_size, getVoiceListSize())
            collectVoiceList()
        }

        viewModel.voiceStateResult.observe(viewLifecycleOwner) { result ->
            result.onSuccess { state ->
                state?.apply {
                    // The state is read from the result's vioceState field and kept for
                    // checkRecordState and the command dialog.
                    voiceState = vioceState
                    val binding = viewBinding
                    // isActiveState drives the selected look of the status icon and text, while
                    // isStateAllowed separately decides whether the icon can be tapped.
                    val enable = viewModel.isActiveState(voiceState)
                    binding.ivVoiceStatus.isEnabled = viewModel.isStateAllowed(voiceState)
                    binding.ivVoiceStatus.isSelected = enable
                    binding.tvVoiceStatus.isSelected = enable
                    binding.tvVoiceStatus.text = viewModel.getStatusText(voiceState)
                    // The flag is cleared before the dialog opens, so later state results in a
                    // playing state do not open it again.
                    if (canAutoPrompt && viewModel.isPlayingState(voiceState)) {
                        canAutoPrompt = false
                        showCommandDialog()
                    }
                }
            }
        }
        // Progress is hidden for any result; a success also reloads the first page and leaves
        // operate mode.
        viewModel.dataOtherLive.observe(viewLifecycleOwner) {
            hideProgress()
            it.onSuccess {
                ToastUtils.showShort(StringUtils.getString(R.string.system_error))
                viewModel.loadData(false,false)
                exitOperateMode()
            }
        }

        viewModel.pollingLiveData.observe(viewLifecycleOwner) {
            viewBinding.tvVoiceSize.text = StringUtils.getString(R.string.voice_list_size, getVoiceListSize())
            collectVoiceList()
        }

        // Progress is hidden first so it never stays up. A success reloads and leaves operate
        // mode, and a failure shows its message.
        viewModel.responseMap.observe(viewLifecycleOwner) { result ->
            hideProgress()
            result
                .onSuccess {
                    ToastUtils.showShort(StringUtils.getString(R.string.system_error))
                    viewModel.loadData(false,false)
                    exitOperateMode()
                }
                .onFailure {
                    ToastUtils.showShort(it.message)
                }
        }

        viewModel.voiceQueryResult.observe(viewLifecycleOwner) { result ->
            result.onSuccess {
                it?.apply {
                    val binding = viewBinding
                    binding.rlUpdate.visibility = View.VISIBLE
                    binding.tvDayLong.text = StringUtils.getString(R.string.voice_update, voiceUsedDay)
                    // The upgrade label is shown only when voiceUsedDay is not the string "90".
                    // rlUpdate opens the extra service screen only while this label is visible.
                    binding.tvUpdate.visibility = ViewUtils.visibleOrGone(voiceUsedDay != "90")
                }
            }
        }
        // Requested once per view creation, after the observer above is attached, so the result
        // reaches it.
        viewModel.voiceQuery(GlobalValue.carId)
        // A result counts toward index only when it has a voiceConvertUrl. It then starts a
        // download for the pending voice with the same url; one without counts as a failure. If no
        // result has one, no download will ever report back to the handler, so progress is hidden
        // here. A null result hides progress and shows the error message if there is one.
        // Exceptions are printed and not rethrown.
        viewModel.voiceShareList.observe(viewLifecycleOwner) { result ->
            try {
                result.getOrNull()?.let {
                    var index = 0
                    for (item in it) {
                        if (item.voiceConvertUrl != null) {
                            index += 1
                            // Only the first pending voice with the same url takes the converted
                            // url and starts a download.
                            for (voice in pendingVoices) {
                                if (voice.url == item.voiceUrl) {
                                    voice.voiceConvertUrl = item.voiceConvertUrl
                                    downloadConvertedVoice(voice)
                                    break
                                }
                            }
                        } else {
                            handler.sendEmptyMessage(1001)
                        }
                    }
                    if (index == 0)  hideProgress()
                } ?: run {
                    hideProgress()
                    result.exceptionOrNull()?.let {
                        it.message?.let { it1 ->
                           AppHelper.showToast(it1)
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initRecyclerView() {
        player = VoicePlayer(requireContext())
        viewBinding.apply {
            // The fragment's view model is given to the list as its data source, with both pull
            // refresh and load more enabled.
            viewRecycler.init(XRecyclerView.Config()
                .setEmptyIcon(R.drawable.empty_voice)
                .setEmptyMessage(StringUtils.getString(R.string.no_voice_list))
                .setViewModel(viewModel)
                .setPullRefreshEnable(true)
                .setPullUploadMoreEnable(true)
                .setOnItemClickListener(object : XRecyclerView.OnItemClickListener {
                    override fun onItemClick(
                        parent: RecyclerView,
                        view: View,
                        viewData: ListItem<*>,
                        position: Int,
                        id: Long
                    ) {
                        if (viewData !is RecordViewData) return
                        // In operate mode a tap only toggles the check and redraws that row.
                        // Outside it, the tap goes to onItemClick, which starts or stops playback.
                        if (AppStore.isRefreshing) {
                            val voice = viewData.value
                            voice.isChecked = !voice.isChecked
                            viewRecycler.updateItem(viewData)
                        } else {
                            this@VoiceRecordFragment.onItemClick(viewData)
                        }
                    }
                })
                .setOnItemChildViewClickListener(object : XRecyclerView.OnItemChildViewClickListener {
                    override fun onItemChildViewClick(
                        parent: RecyclerView,
                        view: View,
                        viewData: ListItem<*>,
                        position: Int,
                        id: Long,
                        extra: Any?
                    ) {
                        if (viewData !is RecordViewData) return
                        when (view.id) {
                            //删除录音
                            R.id.iv_del -> {
                                val voiceIds = viewData.value.voiceId
                                // Deletes at once with no confirmation and no progress; a null id
                                // is passed as an empty string.
                                viewModel.deleteVoices(voiceIds.orEmpty())
                            }
                            //多选
                            R.id.cbCheck -> {
                                // Checking the box also starts playback of that voice; unchecking
                                // does nothing here.
                                if (viewData.value.isChecked) {
                                    player?.play(viewData.value)
                                }
                            }
                            //分享
                            R.id.ivShare -> {
                                // The shared voice replaces the batch in pendingVoices so the
                                // voiceShareData observer can find it by url. The handler shares
                                // once doneCount equals pendingVoices.size.
                                showProgress()
                                // The batch is reset and holds only this voice, so the handler
                                // shares after exactly one download outcome.
                                pendingVoices.clear()
                                shareFiles.clear()
                                doneCount = 0
                                pendingVoices.add(0, viewData.value)
                                val arrays = arrayOf(viewData.value.url)
                                viewModel.convertVoices(arrays.asList())
                            }

                            R.id.iv_more -> {
                                showItemMenu(view, viewData)
                            }
                        }
                    }
                }))
            // checkRecordState runs without a button click. While voiceState is still 0, as it is
            // before any state result, this opens the tips dialog.
            tvDate.text = "$startDate ~ $endDate"
            checkRecordState()
        }
    }

    //将列表数据传递给播放器，以便能够按顺序播放
    private fun collectVoiceList() {
        // The playlist keeps the adapter's order, so playFirst and sequential play follow what the
        // list shows.
        val voices = arrayListOf<Voice>()
        for (f in viewBinding.viewRecycler.getViewData()) {
            if (f is RecordViewData) {
                voices.add(f.value)
            }
        }
        player?.setPlaylist(voices)
    }

    /**
     * Clears both the checked and playing flags on every row, then redraws the whole list.
     */
    private fun clearSelection() {
        viewBinding.viewRecycler.getViewData().forEach { data ->
            if (data is RecordViewData) {
                data.value.isChecked = false
                data.value.isPlaying = false
            }
        }
        viewBinding.viewRecycler.notifyDataSetChanged()
    }

    /**
     * Marks as playing only the rows whose voiceId matches the target, clears all others, then
     * scrolls to the matched row.
     */
    private fun updateSelection(target: Voice?) {
        var playing: RecordViewData? = null
        viewBinding.viewRecycler.getViewData().forEach {
            if (it is RecordViewData) {
                it.value.isPlaying = target?.voiceId == it.value.voiceId
                if (target?.voiceId == it.value.voiceId) {
                    playing = it
                }
            }
        }
        viewBinding.viewRecycler.notifyDataSetChanged()
        viewBinding.viewRecycler.scrollToItem(playing)
    }

    /**
     * Shows a popup with a single delete action next to the tapped view. The view must not be
     * null, because show is called on it with a non-null assertion.
     */
    fun showItemMenu(view: View?, viewData: RecordViewData) {
        QMUIPopups.quickAction(
            requireContext(),
            QMUIDisplayHelper.dp2px(requireContext(), 56), QMUIDisplayHelper.dp2px(requireContext(), 56)
        )
            .shadow(true)
            .skinManager(QMUISkinManager.defaultInstance(requireContext()))
            .edgeProtection(QMUIDisplayHelper.dp2px(requireContext(), 20))
            .addAction(
                QMUIQuickAction.Action()
                    .icon(R.drawable.ic_delete_red)
                    .text(StringUtils.getString(R.string.delete))
                    .onClick { quickAction, action, position ->
                        quickAction.dismiss()
                        // Unlike the inline delete icon, this path shows progress while the delete
                        // runs.
                        showProgress()
                        viewModel.deleteVoices(viewData.value.voiceId.orEmpty())
                    }
            )
            .show(view!!)
    }

    /**
     * Toggles the tapped row's check. If a different row was playing before, it is unchecked and
     * its playState set to 3. The player then decides between playing and stopping, and reports
     * back through onVoiceReady or onVoiceStop.
     */
    fun onItemClick(viewData: RecordViewData) {
        viewData.value.isChecked = !viewData.value.isChecked
        if (playingViewData != viewData) {
            playingViewData?.let { old ->
                old.value.isChecked = false
                old.value.playState = 3
            }
            playingViewData = viewData
        }
        player?.toggleStop(viewData.value)
    }

    /**
     * Called when refreshTimer finishes; asks for a fresh recording state and syncs the current
     * voice.
     */
    override fun onComplete() {
        viewModel.refreshVoiceState()
        viewModel.syncCurrentVoice()
    }

    /**
     * A stop clears every row's selection and playing mark and tells other screens playback ended;
     * a null voice is ignored.
     */
    override fun onVoiceStop(voice: Voice?) {
        if (voice != null) {
            clearSelection()
            XEventBus.post("play_event", false)
        }
    }

    /**
     * The old readState is read before it is overwritten with 1. deleteSound (mark read) is therefore requested
     * only for voices whose state was 0, and the local copy shows as read at once.
     */
    override fun onVoiceReady(voice: Voice?) {
        if (voice != null) {
            updateSelection(voice)
            val readState = voice.readState
            voice.readState = 1
            if (readState == 0) {
                voice.voiceId?.let {
                    viewModel.deleteSound(it)
                }
            }
            XEventBus.post("play_event", true)
        }
    }

    /**
     * Only the paused voice's row is redrawn, so its pause state shows without touching other
     * rows.
     */
    override fun onVoicePause(voice: Voice?) {
        if (voice != null) {
            viewBinding.viewRecycler.updateItem(RecordViewData(voice))
        }
    }

    override fun onClick(v: View?) {
        viewBinding.apply {
            when (v?.id) {
                // Plays from the start of the playlist that collectVoiceList sent, in the current
                // sort order.
                ivPlayAll.id -> player?.playFirst()
                ivEdit.id -> enterOperateMode()
                tvCancelOperate.id -> exitOperateMode()
                ivCalendar.id -> showCalendarDialog()
                // With a button click and state 0, checkRecordState shows a plain tip instead of
                // the tips dialog.
                ivVoiceStatus.id -> checkRecordState(true)

                btnDel.id -> {
                    val voiceIds = getSelectedVoiceIds()
                    if (voiceIds.isNotEmpty()) {
                        showProgress();
                        viewModel.deleteVoices(voiceIds)
                    } else ToastUtils.showShort(StringUtils.getString(R.string.no_voice_selected))
                }

                btnShare.id -> {
                    convertSelected()
                }

                btnDelAll.id -> {
                    // Deleting everything needs a confirm dialog. The delete runs only from its
                    // confirm action, and progress is shown first.
                    XPopup.Builder(this@VoiceRecordFragment.activity)
                        .isDestroyOnDismiss(true)
                        .asConfirm(
                            StringUtils.getString(R.string.voice_delete_all),
                            StringUtils.getString(R.string.voice_clear_all_content),
                            StringUtils.getString(com.stripe.android.payments.R.string.cancel),
                            StringUtils.getString(R.string.delete),
                            {
                                showProgress()
                                viewModel.deleteAllVoices(0)
                            },
                            null,
                            false
                        ).show()
                }

                ivRobot.id -> WebActivity.startActivity(ConstantUrl.robotUrl)
                rlUpdate.id -> {
                    // The tap does nothing unless the upgrade label is showing.
                    if (tvUpdate.visibility == View.VISIBLE) {
                        ExtraServiceActivity.startActivity(AppStore.currentDevice?.deviceId)
                    }
                }
            }
        }
    }

    /**
     * 按时间生成文件名并下载转换后的语音
     */
    private fun downloadConvertedVoice(bean: Voice?) {
        // A voice without a converted url gets a toast and progress is hidden, and no handler
        // message is sent for it. The file name is recTime formatted as yyyy-MM-dd HH:mm:ss
        // with '-', ':' and spaces removed, which leaves 14 digits in yyyyMMddHHmmss order. It is
        // then prefixed with the selected car id and '&'.
        if (bean == null || TextUtils.isEmpty(bean.voiceConvertUrl)) {
            ToastUtils.showShort(StringUtils.getString(R.string.voice_convert_fail))
            hideProgress()
            return
        }
        var fileName: String =
            DateUtils.formatUtcDateTime(
                "yyyy-MM-dd HH:mm:ss", bean.recTime
            ).replace("-", "").replace(":", "").replace(" ", "")
        fileName = AppStore.selectedCarId + "&" + fileName
        this.downloadVoice(bean.voiceConvertUrl.orEmpty(), fileName)
    }

    /**
     * 退出操作模式，并将选中数据重置
     */
    private fun exitOperateMode() {
        // Clearing the flag returns row taps to play mode; playback is stopped before the
        // selection is cleared.
        AppStore.isRefreshing = false
        player?.stopPlayback()
        clearSelection()
        viewBinding.apply {
            viewBottom.visibility = View.VISIBLE
            viewOperate.visibility = View.GONE
            tvCancelOperate.visibility = View.GONE
            viewRight.visibility = View.VISIBLE
        }
        // Other listeners are told nothing is playing, as in enterOperateMode.
        XEventBus.post("play_event", false)
    }

    /**
     * With no downloaded files this returns early and leaves the batch state as it is. Several
     * files use ACTION_SEND_MULTIPLE with a list of content URIs, and a single file uses
     * ACTION_SEND. The read-grant flag lets the receiving app open the FileProvider URIs. The
     * authority is AppUtils.getAppPackageName() plus ".fileProvider", and FileProvider requires it to match a declared
     * provider. The batch lists and counter are reset only after the chooser is started.
     */
    private fun shareVoiceFiles() {
        if (shareFiles.size == 0) return
        if (shareFiles.size > 1) {
            val it = Intent(Intent.ACTION_SEND_MULTIPLE).apply {
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                type = "audio/mp3"
            }
            val uris = arrayListOf<Uri>()
            for (file in shareFiles) {
                val meme = File(file.absolutePath)
                val uri = FileProvider.getUriForFile(
                    requireContext(), AppUtils.getAppPackageName()
                            + ".fileProvider", meme
                )
                uris.add(uri)
            }
            it.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
            startActivity(Intent.createChooser(it, "Share"))
        } else {
            val file = shareFiles[0]
            val it = Intent(Intent.ACTION_SEND).apply {
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                type = "audio/mp3"
            }
            it.putExtra(
                Intent.EXTRA_STREAM,
                FileProvider.getUriForFile(
                    requireContext(), AppUtils.getAppPackageName()
                            + ".fileProvider", File(file.absolutePath)
                )
            )
            startActivity(Intent.createChooser(it, "Share"))
        }
        pendingVoices.clear()
        shareFiles.clear()
        doneCount = 0
    }

    /**
     * A non-zero state goes straight to the command dialog. For state 0, a button click shows a
     * non-cancelable tip. Otherwise the tips dialog's result 1 opens the command dialog, 2 may
     * show the guide, and any other value finishes the host activity.
     */
    private fun checkRecordState(btnClicked: Boolean = false) {
        // 检查录音
        com.apkfuns.logutils.LogUtils.e("voiceState:$voiceState")
        if (voiceState == 0) {
            if (btnClicked) {
                DeviceActionUtils.showTipDialog(
                    activity = mActivity,
                    msg = StringUtils.getString(R.string.voice_unsend_with_suspend) + "\n" + StringUtils.getString(R.string.voice_record_need_running),
                    confirmText = null,
                    cancelText = null,
                    cancelable = false
                )
            } else {
                TipsRecordDialog.newInstance(
                    btnClicked,
                    listener = {
                        when (it) {
                            1 -> {
                                showCommandDialog()
                            }

                            2 -> {
                                if (!guideShown) {
                                    showGuide()
                                }
                            }

                            else -> {
                                mActivity.finish()
                            }
                        }
                    }).showNow(childFragmentManager, "RecordTipsDialog")
            }
        } else {
            showCommandDialog()
        }
    }

    /**
     * Builds three guide pages that highlight the host's anchor, the top bar and the status
     * button. It returns without showing anything if the host is not a VoiceActivity or the anchor
     * is null.
     */
    private fun showGuide() {
        viewBinding.apply {
            var anchor: View? = null
            if (activity is VoiceActivity) {
                anchor = (activity as VoiceActivity).getGuideAnchor()
            }
            if (anchor == null) return
            val firstStart = com.app.hubert.guide.model.HighlightOptions.Builder()
                .setRelativeGuide(object : com.app.hubert.guide.model.RelativeGuide(R.layout.layout_guide_first_start, Gravity.BOTTOM) {
                    override fun offsetMargin(
                        marginInfo: com.app.hubert.guide.model.RelativeGuide.MarginInfo,
                        viewGroup: ViewGroup,
                        view: View
                    ) {
                        // The first bubble's left margin is forced to 0 whatever the library
                        // computed.
                        marginInfo.leftMargin = 0
                    }

                    override fun onLayoutInflated(view: View) {
                        SpanUtils.with(view.findViewById<TextView>(R.id.tvContent))
                            .append(StringUtils.getString(R.string.guide_home))
                            .append(StringUtils.getString(R.string.voice_guide_content_1))
                            .appendLine()
                            .append(StringUtils.getString(R.string.voice_guide_content_2))
                            .append(StringUtils.getString(R.string.voice_guide_content_3))
                            .appendLine()
                            .create()
                    }
                })
                .setOnHighlightDrewListener { canvas, rect ->
                    drawHole(canvas, rect)
                }
                .build()
            val secondStart = com.app.hubert.guide.model.HighlightOptions.Builder()
                .setRelativeGuide(object : com.app.hubert.guide.model.RelativeGuide(R.layout.layout_guide_second, Gravity.BOTTOM) {
                    override fun onLayoutInflated(view: View) {
                        SpanUtils.with(view.findViewById<TextView>(R.id.tvContent))
                            .append(StringUtils.getString(R.string.guide_home))
                            .append(StringUtils.getString(R.string.voice_guide_content_4))
                            .appendLine()
                            .append(StringUtils.getString(R.string.voice_guide_content_5))
                            .append(StringUtils.getString(R.string.voice_guide_content_6))
                            .appendLine()
                            .create()
                    }
                })
                .setOnHighlightDrewListener { canvas, rect ->
                    drawHole(canvas, rect)
                }
                .build()
            val sthStart = com.app.hubert.guide.model.HighlightOptions.Builder()
                .setRelativeGuide(object : com.app.hubert.guide.model.RelativeGuide(R.layout.layout_guide_sth, Gravity.TOP) {
                    override fun offsetMargin(
                        marginInfo: com.app.hubert.guide.model.RelativeGuide.MarginInfo,
                        viewGroup: ViewGroup,
                        view: View
                    ) {
                        // The bubble is measured unconstrained first, so measuredWidth is its
                        // natural width before the margin is adjusted.
                        view.measure(
                            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                        )
                        // Centers the bubble over the status button. Example: a 200px bubble over
                        // a 40px button moves left by 100 - 20 = 80px.
                        marginInfo.leftMargin =
                            marginInfo.leftMargin - (view.measuredWidth / 2 - viewBinding.ivVoiceStatus.width / 2)
                    }

                    override fun onLayoutInflated(view: View) {
                        SpanUtils.with(view.findViewById<TextView>(R.id.tvContent))
                            .append(StringUtils.getString(R.string.voice_guide_content_7))
                            .append(StringUtils.getString(R.string.voice_guide_content_8))
                            .appendLine()
                            .create()
                    }
                })
                .setOnHighlightDrewListener { canvas, rect ->
                    drawHole(canvas, rect)
                }
                .build()
            // setEverywhereCancelable(false) on each page keeps a tap outside the bubble from
            // dismissing it, so only the tvKnow button acts on the guide.
            com.app.hubert.guide.NewbieGuide.with(this@VoiceRecordFragment)
                .setLabel("guide_voice_with_common")
                .addGuidePage(com.app.hubert.guide.model.GuidePage.newInstance().addHighLightWithOptions(
                    anchor,
                    com.app.hubert.guide.model.HighLight.Shape.ROUND_RECTANGLE,
                    15,
                    8,
                    firstStart
                ).setLayoutRes(R.layout.layout_guide_btn, R.id.ivKnew)
                    .setOnLayoutInflatedListener { view, controller ->
                        view.findViewById<TextView>(R.id.tvKnow)
                            .setOnClickListener {
                                controller.k()
                            }
                    }.setEverywhereCancelable(false)
                ).addGuidePage(
                    com.app.hubert.guide.model.GuidePage.newInstance()
                        .addHighLightWithOptions(
                            viewBinding.viewTop,
                            com.app.hubert.guide.model.HighLight.Shape.ROUND_RECTANGLE,
                            15,
                            8,
                            secondStart
                        )
                        .setLayoutRes(R.layout.layout_guide_btn, R.id.ivKnew)
                        .setOnLayoutInflatedListener { view, controller ->
                            view.findViewById<TextView>(R.id.tvKnow)
                                .setOnClickListener {
                                    controller.k()
                                }
                        }
                        .setEverywhereCancelable(false)
                ).addGuidePage(
                    com.app.hubert.guide.model.GuidePage.newInstance()
                        .addHighLightWithOptions(
                            viewBinding.ivVoiceStatus,
                            com.app.hubert.guide.model.HighLight.Shape.ROUND_RECTANGLE,
                            15,
                            8,
                            sthStart
                        )
                        .setLayoutRes(R.layout.layout_guide_btn, R.id.ivKnew)
                        .setOnLayoutInflatedListener { view, controller ->
                            view.findViewById<TextView>(R.id.tvKnow)
                                .setOnClickListener {
                                    controller.k()
                                }
                        }.setEverywhereCancelable(false)
                ).show()
        }
    }

    /**
     * The CLEAR xfermode erases a rounded rect with a 10px radius from the dimmed overlay, so the
     * highlighted view shows through.
     */
    private fun drawHole(canvas: Canvas, rect: RectF) {
        val outerPaint = Paint()
        outerPaint.isAntiAlias = true
        outerPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        canvas.drawRoundRect(
            rect, 10f,
            10f, outerPaint
        )
    }

    private fun showCalendarDialog() {
        val datePicker = CalendarDialog2()
        // The dialog is shown before its listener is set, so the listener has to be attached right
        // after showNow.
        datePicker.showNow(childFragmentManager, "CalendarDialog")
        datePicker.setDateRangeListener(
            object : CalendarDialog2.DateRangeListener {
                override fun onDateRangeSelected(startTime: String, endTime: String) {
                    viewBinding.tvDate.text = "$startTime ~ $endTime"
                    // The local day bounds are turned into UTC: the start at 00:00:00 and the end
                    // at 23:59:59, so the whole end day is included.
                    val start = DateUtils.convertLocalToUtcDateTime("$startTime 00:00:00")
                    val end = DateUtils.convertLocalToUtcDateTime("$endTime 23:59:59")
                    viewModel.setTimeRange(start, end)
                }
            }
        )
    }

    /** Loads the list again from the first page, as after a recording came back from the recycle bin. */
    fun reload() = viewModel.loadData(false, false)

    /**
     * The order matters: the player must exist before listeners are bound, and observers are
     * attached after that.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()
        bindListeners()
        observeRecordEvents()
        observeViewModel()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // The refresh countdown restarts with 5 on every resume.
        refreshTimer.start(5)
    }

    override fun onDestroy() {
        // Pending timer and handler messages are dropped so no refresh or share runs after
        // destruction. The global operate flag is reset, and the player is released.
        refreshTimer.cancelMessages()
        handler.removeCallbacksAndMessages(null)
        AppStore.isRefreshing = false
        player?.release()
        super.onDestroy()
    }

    companion object {
    }
}
