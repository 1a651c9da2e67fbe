/*
 * Shows a list of voice recordings with pull-to-refresh and load-more, plays them through a
 * VoicePlayer, and lets the user delete or share them. The view model feeds the list through
 * several LiveData streams, and each list change is copied into the player's playlist, so playback
 * order follows what is on screen. The flag AppStore.isRefreshing switches item taps between
 * playback and multi-selection. Sharing runs in stages: selected voices are sent for conversion,
 * each converted url is downloaded to files/voices, and MainHandler counts finished downloads on
 * the main thread before one share intent goes out.
 */
package com.valrevan.gps.module.record

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import androidx.core.content.FileProvider
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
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
import com.valrevan.gps.persistence.PreferenceStore
import com.valrevan.gps.util.AppHelper
import com.valrevan.gps.util.CountdownTimer
import com.valrevan.gps.util.DateUtils
import com.valrevan.gps.util.FileDownloader
import java.io.File
import java.lang.ref.WeakReference

/**
 * Serves as the click listener for the header and operate-bar views, as the player's callback, and
 * as the timer's completion listener, so each of those paths lands in this class.
 */
class VoiceRecordFragment2 : BaseFragment<FragmentVoiceBinding>(), View.OnClickListener,
    VoicePlayerListener, CountdownTimer.CompletionListener {
    /**
     * Message codes that MainHandler counts, one message per finished download; a success message
     * carries the downloaded File in obj.
     */
    companion object {
        const val RESULT_SUCCESS = 1000
        const val RESULT_FAILED = 1001
    }

    private val recordViewModel: RecordVoiceListViewModel by viewModels()
    private var player: VoicePlayer? = null
    private var selectedData: RecordViewData? = null
    private val timer = CountdownTimer()
    /**
     * Built lazily with a weak reference, so messages still queued after the fragment is gone do
     * not keep it alive; onDestroy also drops them.
     */
    private val handler: MainHandler by lazy { MainHandler(this) }
    /**
     * Cached from voiceStateResult and passed to RecordCommandDialog2; 0 also makes
     * showRecordCommandDialog disable the status icon.
     */
    private var voiceStatus: Int = 0
    /**
     * Default range of the last thirty days up to today. These two fields only fill the date label
     * in setupRecycler; a range picked in the calendar updates the label and the view model, not
     * these fields.
     */
    private var startDate: String = DateUtils.formatThirtyDaysAgo("yyyy-MM-dd")
    private var endDate: String = DateUtils.formatNowWithPattern("yyyy-MM-dd")
    /**
     * State of one share batch: the voices sent for conversion, the files downloaded so far, and
     * how many downloads have ended either way. Each share start resets all three, and shareVoices
     * clears them afterwards.
     */
    private var selectedVoices = arrayListOf<Voice>()
    private var sharedFiles = arrayListOf<File>()
    private var downloadedCount = 0

    /** Loads the list again from the first page, as after a recording came back from the recycle bin. */
    fun reload() = recordViewModel.loadData(false, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: setupRecycler creates the player, and initListeners then hands it this
        // fragment as callback; reversed, player would still be null and the callback would never
        // be set.
        setupRecycler()
        initListeners()
        observeViewModel()
    }

    override fun onResume() {
        super.onResume()
        // Starts the countdown each time the screen becomes visible; when it finishes, onComplete
        // reloads the voice mode and list.
        timer.start(5)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        // Stops the timer and drops pending download results before releasing the player, so no
        // late message or tick reaches a destroyed fragment.
        timer.release()
        handler.removeCallbacksAndMessages(null)
        // The selection flag lives in AppStore, not in this fragment, so it is reset here to keep
        // it from staying true after the fragment is gone.
        AppStore.isRefreshing = false
        player?.release()
        super.onDestroy()
    }

    private fun observeViewModel() {
        // A full refresh replaces the items, so any selection made in operate mode is dropped by
        // leaving that mode, and the player gets the new list.
        recordViewModel.refreshLiveData.observe(viewLifecycleOwner) {
            viewBinding.tvVoiceSize.text =
                StringUtils.getString(R.string.detail_voice_list_size, countViewItems())
            exitOperateMode()
            updatePlayerList()
        }
        // Loading more pages only appends, so operate mode and its selection stay as they are;
        // only the count and the playlist are refreshed.
        recordViewModel.loadMoreLiveData.observe(viewLifecycleOwner) {
            viewBinding.tvVoiceSize.text =
                StringUtils.getString(R.string.detail_voice_list_size, countViewItems())
            updatePlayerList()
        }
        recordViewModel.voiceQueryResult.observe(viewLifecycleOwner) { result ->
            if (result.isSuccess) {
                result.getOrNull()?.let { bean ->
                    viewBinding.run {
                        rlUpdate.visibility = View.VISIBLE
                        tvDayLong.text = StringUtils.getString(R.string.voice_day_long, bean.voiceUsedDay)
                    }
                }
            }
        }
        // Requests the query whose success shows the extra-service row and the number of days
        // used.
        recordViewModel.loadVoiceQuery()

        // 获取全部语音状态
        recordViewModel.voiceStateResult.observe(viewLifecycleOwner) { result ->
            result.getOrNull()?.let { bean ->
                this@VoiceRecordFragment2.voiceStatus = bean.vioceState
                // The view model decides from the status code whether the status views show as
                // selected; the label also comes from it.
                val enable = recordViewModel.isPlayableState(voiceStatus)
                viewBinding.run {
                    // Re-enables the status icon that showRecordCommandDialog disables while
                    // recording is being turned on.
                    ivVoiceStatus.isEnabled = true
                    ivVoiceStatus.isSelected = enable
                    tvVoiceStatus.isSelected = enable
                    tvVoiceStatus.text = recordViewModel.getVoiceStateLabel(voiceStatus)
                }
            }
        }
        recordViewModel.pollingLiveData.observe(viewLifecycleOwner) {
            viewBinding.tvVoiceSize.text =
                StringUtils.getString(R.string.detail_voice_list_size, countViewItems())
            updatePlayerList()
        }
        recordViewModel.operationResult3.observe(viewLifecycleOwner) {
            hideProgress()
            if (it.isSuccess) {
                ToastUtils.showShort(StringUtils.getString(R.string.feed_back_delete_success))
                recordViewModel.loadData(false, false)
                exitOperateMode()
            }
        }
        recordViewModel.responseMap.observe(viewLifecycleOwner) {
            hideProgress()
            if (it.isSuccess) {
                ToastUtils.showShort(StringUtils.getString(R.string.feed_back_delete_success))
                recordViewModel.loadData(false, false)
                exitOperateMode()
            } else {
                ToastUtils.showShort(it.exceptionOrNull()?.message)
            }
        }
        // Each converted bean is matched back to a selected voice by its original url. Only voices
        // given a convert url start a download; the others count as failed.
        recordViewModel.voiceShareList.observe(viewLifecycleOwner) { result ->
            try {
                result.getOrNull()?.let { beans ->
                    var successCount = 0
                    beans.forEach { bean ->
                        val voiceUrl = bean.voiceConvertUrl
                        if (voiceUrl != null) {
                            successCount++
                            for (voice in selectedVoices) {
                                if (voice.url == bean.voiceUrl) {
                                    voice.voiceConvertUrl = voiceUrl
                                    // Only the first selected voice whose url matches gets the
                                    // convert url and starts its download; the download reports
                                    // back to MainHandler.
                                    downloadConvertedVoice(voice)
                                    break
                                }
                            }
                        } else {
                            // A bean with no convert url still counts as one ended download, so
                            // the batch total can be reached. Example: three selected, two
                            // converted, one not: one failure plus two completions make
                            // downloadedCount 3, matching selectedVoices.size, and two files are
                            // shared.
                            handler.sendEmptyMessage(RESULT_FAILED)
                        }
                    }

                    // With no convert url at all, no download will end the progress dialog through
                    // MainHandler's share path, so it is hidden here.
                    if (successCount == 0) {
                        hideProgress()
                    }
                } ?: run {
                    hideProgress()
                    result.exceptionOrNull()?.message?.let { message -> AppHelper.showToast(message) }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun initListeners() {
        viewBinding.run {
            ivPlayAll.setOnClickListener(this@VoiceRecordFragment2)
            ivCalendar.setOnClickListener(this@VoiceRecordFragment2)
            ivEdit.setOnClickListener(this@VoiceRecordFragment2)
            tvCancelOperate.setOnClickListener(this@VoiceRecordFragment2)
            btnDel.setOnClickListener(this@VoiceRecordFragment2)
            btnShare.setOnClickListener(this@VoiceRecordFragment2)
            btnDelAll.setOnClickListener(this@VoiceRecordFragment2)
            ivVoiceStatus.setOnClickListener(this@VoiceRecordFragment2)
            ivRobot.setOnClickListener(this@VoiceRecordFragment2)
            // The sort order is stored in the view model and passed straight to the player, so
            // playback follows the same order as the list.
            cbSort.setOnCheckedChangeListener { _, isChecked ->
                recordViewModel.isAscending = isChecked
                player?.setOrderByAsc(recordViewModel.isAscending)
            }
            rlUpdate.setOnClickListener(this@VoiceRecordFragment2)
        }
        timer.setListener(this)
        // Relies on setupRecycler having run first; see onViewCreated.
        player?.setCallback(this)
    }

    /**
     * Rebuilds the playlist from every RecordViewData in the list, skipping other item types, so
     * the player sees the same voices in the same order as the screen.
     */
    private fun updatePlayerList() {
        val playList = arrayListOf<Voice>()
        viewBinding.viewRecycler.getViewData().forEach {
            if (it is RecordViewData) {
                playList.add(it.value)
            }
        }
        player?.setPlaylist(playList)
    }

    private fun setupRecycler() {
        player = VoicePlayer(requireContext())
        viewBinding.run {
            viewRecycler.init(
                XRecyclerView.Config()
                    .setEmptyIcon(R.drawable.icon_device_empty)
                    .setEmptyMessage(StringUtils.getString(R.string.localized_ui_322))
                    .setViewModel(recordViewModel)
                    .setPullRefreshEnable(true)
                    .setPullUploadMoreEnable(true)
                    .setOnItemClickListener(object : XRecyclerView.OnItemClickListener {
                        override fun onItemClick(
                            parent: RecyclerView,
                            view: View,
                            viewData: ListItem<*>,
                            position: Int,
                            id: Long,
                        ) {
                            if (viewData is RecordViewData) {
                                // In operate mode a tap only toggles the item's selection for
                                // delete or share; otherwise it selects the item and starts or
                                // stops its playback.
                                if (AppStore.isRefreshing) {
                                    viewData.value.isSelected = !viewData.value.isSelected
                                    viewRecycler.updateItem(viewData)
                                } else {
                                    onVoiceItemClick(viewData)
                                }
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
                            data: Any?,
                        ) {
                            if (viewData is RecordViewData) {
                                when (view.id) {
                                    R.id.ivItemStatus -> {
                                        // Pause and resume only act on the item that is already
                                        // selected by a tap.
                                        if (viewData.value.isSelected) {
                                            player?.togglePause(viewData.value)
                                        }
                                    }

                                    R.id.ivDel -> {
                                        showVoiceMenu(view, viewData)
                                    }

                                    R.id.ivShare -> {
                                        // Shares one voice through the same path as the share
                                        // button, as a batch of size one, so MainHandler shares
                                        // once this single download ends.
                                        showProgress()
                                        // Replaces the selection, so the result can be matched
                                        // by url when it arrives.
                                        selectedVoices.clear()
                                        sharedFiles.clear()
                                        downloadedCount = 0
                                        selectedVoices.add(0, viewData.value)
                                        recordViewModel.deleteVoiceRecords(mutableListOf(viewData.value.url))
                                    }

                                    R.id.ivConvert -> {
                                        recordViewModel.removeVoices(viewData.value.voiceId)
                                    }

                                    else -> {}
                                }
                            }
                        }
                    })
            )

            // Shows the default thirty-day range until the calendar sets another one.
            tvDate.text = "$startDate ~ $endDate"

            // record_progress seeks the player and redraws the item; record_cur_progress only
            // redraws it; record_play_state sets whether the player plays once ready.
            XEventBus.observe(this@VoiceRecordFragment2, "record_progress") { value: Voice ->
                player?.seekProgress(value.progress)
                viewBinding.viewRecycler.updateItem(RecordViewData(value))
            }
            XEventBus.observe(this@VoiceRecordFragment2, "record_cur_progress") { value: Voice ->
                viewBinding.viewRecycler.updateItem(RecordViewData(value))
            }
            XEventBus.observe(this@VoiceRecordFragment2, "record_play_state") { value: Boolean ->
                player?.setPlayWhenReady(value)
            }
        }
    }

    override fun onVoicePause(voice: Voice?) {
        voice?.let { viewBinding.viewRecycler.updateItem(RecordViewData(it)) }
    }

    override fun onVoiceReady(voice: Voice?) {
        if (voice != null) {
            // The old state is read before state is set to 1, so deleteSound (mark read) is only called the
            // first time a voice in state 0 is played.
            val oldState = voice.state
            voice.state = 1
            selectVoice(voice)
            if (oldState == 0) {
                voice.voiceId?.let {
                    recordViewModel.deleteSound(it)
                }
            }
            // Tells other listeners that playback has started; onVoiceStop and the operate-mode
            // switches post false.
            XEventBus.post("play_event", true)
        }
    }

    override fun onVoiceStop(voice: Voice?) {
        if (voice != null) {
            // A stop clears selection and current marks on every item, so no row keeps showing as
            // playing.
            clearSelection()
            XEventBus.post("play_event", false)
        }
    }

    private fun clearSelection() {
        viewBinding.viewRecycler.getViewData().forEach {
            if (it is RecordViewData) {
                it.value.isSelected = false
                it.value.isCurrent = false
            }
        }
        viewBinding.viewRecycler.notifyDataSetChanged()
    }

    /**
     * Marks as current every item whose voiceId equals the playing voice's, redraws the whole
     * list, and scrolls to the last matching item; if none matches, targetViewData stays null.
     */
    private fun selectVoice(voice: Voice?) {
        var targetViewData: ListItem<*>? = null
        viewBinding.viewRecycler.getViewData().forEach {
            if (it is RecordViewData) {
                it.value.isCurrent = voice?.voiceId == it.value.voiceId
                if (voice?.voiceId == it.value.voiceId) {
                    targetViewData = it
                }
            }
        }
        viewBinding.viewRecycler.notifyDataSetChanged()
        viewBinding.viewRecycler.scrollToItem(targetViewData)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Leaves operate mode first, which clears any selection and stops playback, then plays
            // the first voice of the playlist.
            viewBinding.ivPlayAll.id -> {
                exitOperateMode()
                player?.playFirst()
            }

            viewBinding.ivEdit.id -> {
                enterOperateMode()
            }

            viewBinding.tvCancelOperate.id -> {
                exitOperateMode()
            }

            viewBinding.ivCalendar.id -> {
                showCalendar()
            }

            viewBinding.ivVoiceStatus.id -> {
                showRecordTips(true)
            }

            viewBinding.btnDel.id -> {
                // Joins the ids of selected items, each with a leading comma: items with ids 5 and
                // 7 give ",5,7". An empty string means nothing is selected.
                var selectedId = ""
                viewBinding.viewRecycler.getViewData().forEach {
                    if (it is RecordViewData && it.value.isSelected) {
                        selectedId += ",${it.value.voiceId}"
                    }
                }
                if (selectedId.isNotEmpty()) {
                    showProgress()
                    recordViewModel.removeVoices(selectedId)
                } else {
                    ToastUtils.showShort(StringUtils.getString(R.string.str_voice_no_select))
                }
            }

            viewBinding.btnShare.id -> {
                startConvertSelected()
            }

            viewBinding.btnDelAll.id -> {
                XPopup.Builder(getActivity()).isDestroyOnDismiss(true)
                    .asConfirm(
                        StringUtils.getString(R.string.warm_tips),
                        StringUtils.getString(R.string.voice_delete_all_tips),
                        StringUtils.getString(com.stripe.android.payments.R.string.cancel),
                        StringUtils.getString(R.string.delete),
                        {
                            showProgress()
                            // Runs only after the user confirms the dialog; the result arrives
                            // through one of the observers, which hides the progress.
                            recordViewModel.removeAllVoices(1)
                        },
                        null,
                        false
                    ).show()
            }

            viewBinding.ivRobot.id -> {
                WebActivity.startActivity(ConstantUrl.robotUrl)
            }

            viewBinding.rlUpdate.id -> {
                ExtraServiceActivity.startActivity(AppStore.currentDevice?.deviceId)
            }
        }
    }

    private fun countViewItems(): Int {
        return viewBinding.viewRecycler.getViewDataSize()
    }

    /**
     * 进入操作模式
     */
    private fun enterOperateMode() {
        // Setting the flag first makes later item taps toggle selection. Playback stops so a
        // playing item cannot be changed while selections are being made.
        AppStore.isRefreshing = true
        player?.stopPlayback()
        XEventBus.post("play_event", false)

        viewBinding.run {
            viewBottom.visibility = View.GONE
            viewOperate.visibility = View.VISIBLE
            tvCancelOperate.visibility = View.VISIBLE
            viewRight.visibility = View.INVISIBLE
            viewRecycler.notifyDataSetChanged()
        }
    }

    private fun exitOperateMode() {
        // Clearing the flag gives taps back to playback, and clearSelection unmarks every item so
        // no stale selection reaches the next share or delete.
        AppStore.isRefreshing = false
        player?.stopPlayback()
        clearSelection()
        viewBinding.run {
            viewBottom.visibility = View.VISIBLE
            viewOperate.visibility = View.GONE
            tvCancelOperate.visibility = View.GONE
            viewRight.visibility = View.VISIBLE
        }
        XEventBus.post("play_event", false)
    }

    /**
     * 显示删除item菜单
     */
    fun showVoiceMenu(v: View?, viewData: RecordViewData) {
        // A small popup anchored to the tapped delete icon, 56 dp per action, kept at least 20 dp
        // from the screen edges.
        val menu =
            QMUIPopups.quickAction(
                requireContext(),
                QMUIDisplayHelper.dp2px(requireContext(), 56),
                QMUIDisplayHelper.dp2px(requireContext(), 56)
            )
        menu.shadow(true)
        menu.skinManager(QMUISkinManager.defaultInstance(requireContext()))
        menu.edgeProtection(QMUIDisplayHelper.dp2px(requireContext(), 20))
        menu.addAction(
            QMUIQuickAction.Action()
                .icon(R.drawable.svg_device_edit_delete)
                .text(StringUtils.getString(R.string.delete))
                .onClick { menu, _, _ ->
                    menu.dismiss()
                    showProgress()
                    recordViewModel.removeVoices(viewData.value.voiceId)
                }
        )
        // The anchor view must not be null; the child-click listener always passes the tapped
        // view.
        menu.show(v!!)
    }

    fun onVoiceItemClick(viewData: RecordViewData) {
        // Toggles the tapped item. When another item was selected before, it is unselected and its
        // playState set to 3, so only one item stays selected outside operate mode.
        viewData.value.isSelected = !viewData.value.isSelected
        if (selectedData != viewData) {
            selectedData?.run {
                value.isSelected = false
                value.playState = 3
            }
            selectedData = viewData
        }
        player?.toggleStop(viewData.value)
    }

    // 开始转换语音进行分享
    private fun startConvertSelected() {
        // Starts a new batch, so counts from an earlier share cannot reach the total early.
        selectedVoices.clear()
        sharedFiles.clear()
        downloadedCount = 0
        var selectCount = 0
        val urls = arrayListOf<String?>()
        viewBinding.viewRecycler.getViewData().forEach {
            if (it is RecordViewData) {
                if (it.value.isSelected) {
                    selectCount++
                    selectedVoices.add(it.value)
                    urls.add(it.value.url)
                }
            }
        }
        if (selectCount == 0) {
            ToastUtils.showShort(StringUtils.getString(R.string.str_voice_share_no_select))
            return
        }

        // Allows at most ten voices per share; above that, nothing is sent and the progress dialog
        // is not shown.
        if (selectCount > 10) {
            ToastUtils.showShort(getString(R.string.share_max_10))
            return
        }
        showProgress()
        // Sends the urls of all selected voices in one request; the converted results arrive in
        // voiceShareList.
        recordViewModel.deleteVoiceRecords(urls)
    }

    private fun downloadConvertedVoice(bean: Voice?) {
        val url = bean?.voiceConvertUrl
        // A voice without a convert url stops the batch: the error toast is shown and the progress
        // hidden, with no message sent to MainHandler.
        if (bean == null || url.isNullOrEmpty()) {
            ToastUtils.showShort(StringUtils.getString(R.string.str_voice_convert_error))
            hideProgress()
            return
        }
        val voiceDate = DateUtils.formatUtcDateTime("yyyy-MM-dd HH:mm:ss", bean.recTime)
        // Strips the separators from the formatted record time, leaving the 14 digits of
        // yyyyMMddHHmmss, and prefixes the selected car id and "&" to form the file name.
        val formatter = voiceDate.replace("-", "").replace(":", "").replace(" ", "")
        val sf = AppStore.selectedCarId + "&" + formatter
        downloadVoiceFile(url, sf)
    }

    private fun downloadVoiceFile(url: String, fileName: String) {
        // Saves into the app's private files directory under voices; the share intent later
        // exposes these files through FileProvider.
        FileDownloader.getInstance().download(
            url, requireActivity().filesDir.absolutePath + "/voices", fileName,
            object : FileDownloader.DownloadListener {
                override fun onFailure2() {
                    // A failed download still counts as ended, so one failure does not stop the
                    // batch from being shared.
                    handler.sendEmptyMessage(RESULT_FAILED)
                }

                override fun onProgress(progress: Int) {}
                override fun onComplete(file: File) {
                    // The finished file goes through the main-thread handler, so sharedFiles and
                    // downloadedCount are only changed on the main thread, wherever the downloader
                    // calls back.
                    val message = Message.obtain()
                    message.what = RESULT_SUCCESS
                    message.obj = file
                    handler.sendMessage(message)
                }
            })
    }

    private fun shareVoices() {
        // If every download failed there is nothing to share, and the batch state is left as it
        // is.
        if (sharedFiles.size == 0) {
            return
        }
        // Several files go out as one ACTION_SEND_MULTIPLE with a list of uris; a single file uses
        // ACTION_SEND with one EXTRA_STREAM.
        if (sharedFiles.size > 1) {
            val intent = Intent(Intent.ACTION_SEND_MULTIPLE)
            // Read permission is granted on the content uris, so the receiving app can open files
            // that are private to this app.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.type = "audio/mp3"
            val files = arrayListOf<Uri>()
            sharedFiles.forEach {
                // The authority is the package name plus ".fileProvider" and must match the
                // provider declared by the app, or getUriForFile throws.
                val uri: Uri =
                    FileProvider.getUriForFile(
                        requireContext(),
                        AppUtils.getAppPackageName() + ".fileProvider",
                        File(it.absolutePath)
                    )
                files.add(uri)
            }
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, files)
            startActivity(Intent.createChooser(intent, "Share"))
        } else {
            val file = sharedFiles[0]
            val intent = Intent(Intent.ACTION_SEND)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.type = "audio/mp3"
            val uri: Uri = FileProvider.getUriForFile(
                requireContext(),
                AppUtils.getAppPackageName() + ".fileProvider",
                File(file.absolutePath)
            )
            intent.putExtra(Intent.EXTRA_STREAM, uri)
            startActivity(Intent.createChooser(intent, "Share"))
        }
        // Resets the batch, so a later message cannot trigger the same share again.
        selectedVoices.clear()
        sharedFiles.clear()
        downloadedCount = 0
    }

    // 统计下载结果，全部结束后分享
    class MainHandler(fragment: VoiceRecordFragment2) : Handler(Looper.getMainLooper()) {
        /**
         * Holds the fragment weakly; messages arriving after it has been collected are dropped.
         */
        private val fragmentRef: WeakReference<VoiceRecordFragment2> = WeakReference(fragment)

        override fun handleMessage(msg: Message) {
            val fragment = fragmentRef.get()
            if (fragment != null) {
                when (msg.what) {
                    RESULT_SUCCESS -> {
                        val file = msg.obj as File
                        fragment.sharedFiles.add(file)
                        fragment.downloadedCount++
                    }

                    RESULT_FAILED -> {
                        fragment.downloadedCount++
                    }

                    else -> {}
                }
                // Shares once as many downloads have ended, failed or not, as voices were
                // selected. Example: two selected, one done and one failed, count 2 equals size 2,
                // so the progress is hidden and one file is shared.
                if (fragment.downloadedCount == fragment.selectedVoices.size) {
                    fragment.hideProgress()
                    fragment.shareVoices()
                }
            }
        }
    }

    /**
     * 弹窗，录音提示
     */
    private fun showRecordTips(btnClicked: Boolean) {
        // A button click always shows the tips; otherwise they show only while the preference
        // key_voice1 is false.
        if (btnClicked || !PreferenceStore.getBoolean("key_voice1")) {
            val dialog = TipsRecordDialog.newInstance(btnClicked) { result ->
                onTipsDialogResult(result)
            }
            dialog.showNow(childFragmentManager, "RecordTipsDialog")
        }
    }

    private fun onTipsDialogResult(result: Int) {
        // Result 1 goes on to the record command dialog; any other result closes the whole
        // activity.
        if (result == 1) {
            showRecordCommandDialog()
        } else {
            activity?.finish()
        }
    }

    private fun showRecordCommandDialog() {
        val dialog = RecordCommandDialog2(voiceStatus, 1) { result ->
            onRecordCommandResult(result)
        }
        dialog.showNow(childFragmentManager, "RecordCommandDialog")

        viewBinding.run {
            // While recording is being turned on, the icon stays disabled with a waiting text
            // until voiceStateResult sets it again.
            if (voiceStatus == 0) {
                ivVoiceStatus.isEnabled = false
                tvVoiceStatus.text = StringUtils.getString(R.string.str_voice_turning_on_tips)
            }
        }
    }

    private fun onRecordCommandResult(result: Int) {
        // The result value is not read; any result reloads the voice mode, which updates the
        // status views.
        recordViewModel.loadVoiceMode()
    }

    /**
     * 弹窗，日历
     */
    private fun showCalendar() {
        val dialog = CalendarDialog2()
        dialog.showNow(childFragmentManager, "CalendarDialog")
        // The listener is set after showNow, which shows the dialog at once, so the dialog must
        // not report a range before this call.
        dialog.setDateRangeListener(object : CalendarDialog2.DateRangeListener {
            override fun onDateRangeSelected(startTime: String, endTime: String) {
                viewBinding.tvDate.text = "$startTime ~ $endTime"
                // Widens the local dates to whole days, from 00:00:00 to 23:59:59, before
                // converting them to UTC for the query.
                val startDateTime = DateUtils.convertLocalToUtcDateTime("$startTime 00:00:00")
                val endDateTime = DateUtils.convertLocalToUtcDateTime("$endTime 23:59:59")
                recordViewModel.setTimeRange(startDateTime, endDateTime)
            }
        })
    }

    override fun onComplete() {
        // When the countdown ends, both the voice mode and the voice list are reloaded.
        recordViewModel.loadVoiceMode(1)
        recordViewModel.reloadVoiceList()
    }
}
