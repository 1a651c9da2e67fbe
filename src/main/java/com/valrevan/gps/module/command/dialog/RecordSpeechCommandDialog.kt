/*
 * Records a voice clip of about one minute at most, lets the user play it back, then uploads it
 * and sends a VoiceMsg command built from the returned view URL. The send button's text acts as
 * the state marker: "点击录制" starts recording, "停止录制" stops it, and any other text (such as "发送指令",
 * set after a clip of at least 3 seconds) uploads or resends. One Handler drives two tasks that
 * re-post themselves: the amplitude bar every 50 ms while recording, and playback progress every
 * second while playing. recordFilePath, uploadedUrl and player link the phases together. A reset
 * or a too-short clip clears the path, and each new recording clears the cached URL so the next
 * send uploads again.
 */
package com.valrevan.gps.module.command.dialog

import android.annotation.SuppressLint
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.Chronometer
import com.apkfuns.logutils.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.JsonUtils
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseCommandDialog
import com.valrevan.gps.databinding.DialogRecordSpeechBinding
import com.valrevan.gps.network.ConstantUrl
import com.valrevan.gps.persistence.GlobalValue
import com.valrevan.gps.util.AppUtils
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlin.math.log10

/**
 * 语音播报
 */
class RecordSpeechCommandDialog : BaseCommandDialog<DialogRecordSpeechBinding>(),
    View.OnClickListener {

    private var recorder: MediaRecorder? = null
    private var recordFilePath: String? = null
    private var recording = false
    private var recordSeconds = 0
    private var player: MediaPlayer? = null
    private var playing = false
    private var uploadedUrl: String? = null
    /**
     * Shared by both periodic tasks; each removeCallbacks call removes only its own Runnable, so
     * stopping one loop leaves the other running.
     */
    private val handler = Handler()
    private var command: String? = null
    /**
     * The elapsed-time text captured when recording stops, reused by stopPlayback so the label
     * shows the clip length again after playback overwrote it.
     */
    private var durationText = "00:00"
    /**
     * Runs updatePlaybackProgress, which re-posts this task, so the loop ends only when the task
     * is removed from the handler or player becomes null.
     */
    private val playbackProgressTask = Runnable {
        updatePlaybackProgress()
    }

    private fun updatePlaybackProgress() {
        player?.let {
            val playPosition = it.currentPosition
            viewBinding.viewRecord.recordProgressBar.progress = playPosition

            // Splits the position into minutes and seconds, e.g. 75300 ms gives 75 s, then 1
            // minute and 15 s, shown as "播放中 01:15".
            val playSeconds = TimeUnit.MILLISECONDS.toSeconds(playPosition.toLong())
            val minutes = TimeUnit.SECONDS.toMinutes(playSeconds)
            val seconds = playSeconds - TimeUnit.MINUTES.toSeconds(minutes)
            viewBinding.viewRecord.chronometer.setText("播放中 %02d:%02d".format(minutes, seconds))

            // Schedules the next update one second later; pausePlayback and stopPlayback remove
            // the pending run.
            startPlaybackProgressUpdates()
        }
    }

    private val amplitudeTask = Runnable {
        updateRecordingAmplitude()
    }

    private fun updateRecordingAmplitude() {
        recorder?.let {
            val ratio = it.maxAmplitude.toDouble() / 1
            var db = 0.0
            // Converts the peak amplitude to decibels, e.g. a reading of 1000 gives 20 *
            // log10(1000) = 60 dB, while readings of 0 or 1 leave db at 0.
            if (ratio > 1) db = 20 * log10(ratio)
            // The bar height scales linearly over a 120 dB range, so 60 dB gives half of the 43dp
            // maximum.
            val layoutParams: ViewGroup.LayoutParams =
                viewBinding.viewRecord.ivRecordingAnimation.layoutParams
            // 语音柱子最大43dp
            layoutParams.height = (SizeUtils.dp2px(43.0f) * (db / 120)).toInt()
            viewBinding.viewRecord.ivRecordingAnimation.layoutParams = layoutParams
            // Polls again in 50 ms; stopRecording removes the pending run and sets recorder to
            // null, which ends the loop.
            startAmplitudeUpdates()
        }
    }

    /**
     * flag is the state before the tap. When false, the method resumes an existing player or
     * creates a new one; when true, it pauses. onClick flips playing afterwards.
     */
    fun togglePlayback(flag: Boolean) {
        if (!flag) {
            player?.let {
                resumePlayback()
            } ?: startPlayback()
        } else {
            pausePlayback()
        }
    }

    fun pausePlayback() {
        viewBinding.viewRecord.ivIcon.setImageResource(R.drawable.ic_audio_play)
        handler.removeCallbacks(playbackProgressTask)
        player?.pause()
    }

    fun resumePlayback() {
        viewBinding.viewRecord.ivIcon.setImageResource(R.drawable.ic_audio_pause)
        handler.removeCallbacks(playbackProgressTask)
        player?.start()
        startPlaybackProgressUpdates()
    }

    /* 创建语音文件*/
    fun createRecordFile() {
        try {
            // 获取应用外部文件目录
            val sdPath = requireContext().getExternalFilesDir(null)?.absolutePath
            val dir = sdPath + "/" + "SoundRecorder"
            if (FileUtils.isFileExists(dir)) {
                FileUtils.createOrExistsDir(dir)
            }
            // Names the file after the current time, so each recording gets a new file; an
            // existing file with the same name is deleted first.
            if (FileUtils.isDir(dir)) {
                // 新建声音文件，以当前时间命名
                recordFilePath = "$dir/${TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyyMMdd_HHmmss"))}.amr"
                FileUtils.createFileByDeleteOldFile(recordFilePath)
            }
        } catch (e: Exception) {
            // Failures are only logged, and recordFilePath then keeps its previous value.
            e.printStackTrace()
        }
    }

    /**
     * 开启一个声音播放器
     */
    fun startPlayback() {
        viewBinding.viewRecord.ivIcon.setImageResource(R.drawable.ic_audio_pause)
        // A fresh player is created here each time; stopPlayback releases it and sets it to null,
        // so the next start after completion or reset comes back here.
        player = MediaPlayer()
        try {
            //播放音频的路径
            player?.apply {
                setDataSource(recordFilePath)
                prepare()

                // The max is the clip length in milliseconds, the same unit as currentPosition in
                // updatePlaybackProgress.
                viewBinding.viewRecord.recordProgressBar.max = player?.duration ?: 0
                setOnPreparedListener { onPlayerPrepared(it) }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }

        // When the clip ends, the player is released and the label is restored, so the next tap
        // builds a new player.
        player?.setOnCompletionListener { onPlaybackCompleted(it) }
        startPlaybackProgressUpdates()
    }

    private fun onPlayerPrepared(player: MediaPlayer) {
        // 播放音频
        this.player?.start()
    }

    private fun onPlaybackCompleted(player: MediaPlayer) {
        stopPlayback()
    }


    // 开始录音
    @SuppressLint("NewApi")
    fun startRecording() {
        /** 创建语音文件*/
        createRecordFile()
        // Clearing the cached URL makes the next send upload the new file instead of reusing the
        // previous clip's URL.
        uploadedUrl = null

        /** 设置录音参数 */
        if (null == recorder) {
            // A recorder is built only when none exists. stopRecording and the failure path below
            // release it and set it to null, so each recording is configured against the newly
            // created file path.
            recorder = MediaRecorder().apply {
                setAudioSource(1) //来源：麦克风
                setOutputFormat(3) //输出格式
                setOutputFile(recordFilePath) //输出文件
                setAudioEncoder(1) //音频编码方式
                setAudioChannels(1)//声道（mono单个，stereo双声道）
                setAudioSamplingRate(8000) //采样率
                setAudioEncodingBitRate(12800) //音频编码比特率
            }
        }

        //准备,开始
        try {
            recording = true
            viewBinding.viewRecord.btnSend.text = "停止录制"

            viewBinding.viewRecord.chronometer.visibility = View.VISIBLE
            viewBinding.viewRecord.chronometer.base = SystemClock.elapsedRealtime()
            viewBinding.viewRecord.chronometer.format = "录制中 %s"
            viewBinding.viewRecord.chronometer.start()

            // Counts chronometer ticks, about one per second; stopRecording uses the count for the
            // 3-second minimum.
            recordSeconds = 0
            // 设置结束时间监听器
            viewBinding.viewRecord.chronometer.onChronometerTickListener = Chronometer.OnChronometerTickListener { chronometer ->
                onChronometerTick(chronometer)
            }

            recorder?.apply {
                prepare()
                start()
            }

            startAmplitudeUpdates()
        } catch (e: Exception) {
            // A failure in prepare or start discards the recorder and returns the UI to the idle
            // "点击录制" state.
            e.printStackTrace()
            recording = false
            recorder?.release()
            recorder = null
            viewBinding.viewRecord.chronometer.stop()
            viewBinding.viewRecord.chronometer.visibility = View.INVISIBLE
            viewBinding.viewRecord.btnSend.text = "点击录制"
        }
    }

    private fun onChronometerTick(chronometer: Chronometer) {
        LogUtils.i("计时器：$recordSeconds")
        if (recording) {
            recordSeconds++
        }
        // Once 60 ticks have been counted, recording stops on its own, so a clip lasts about a
        // minute at most.
        if (recordSeconds > 59) {
            stopRecording()
        }
    }

    fun stopPlayback() {
        viewBinding.viewRecord.ivIcon.setImageResource(R.drawable.ic_audio_play)
        handler.removeCallbacks(playbackProgressTask)

        // With no player, the safe calls skip these steps, so this method is also harmless after
        // completion or when nothing was played.
        player?.stop()
        player?.reset()
        player?.release()
        player = null
        viewBinding.viewRecord.recordProgressBar.progress = 0
        playing = false

        viewBinding.viewRecord.chronometer.text = "录制完成 ${durationText}"
    }

    override fun onViewReady() {
        super.onViewReady()

        dialog?.setCanceledOnTouchOutside(false)
    }

    /**
     * onDestroy passes false so that no toast is shown while the fragment is being torn down.
     */
    fun stopRecording(showToast: Boolean =  true) {
        recording = false
        try {
            //停止，释放
            try {
                // stop can throw, for example when no audio was captured; catching the error lets
                // release and the UI cleanup still run.
                recorder?.stop()
            } catch (e: RuntimeException) {
                e.printStackTrace()
            }
            recorder?.release()
            handler.removeCallbacks(amplitudeTask)
            recorder = null

            viewBinding.viewRecord.chronometer.stop()

            LogUtils.i("音频时长:$recordSeconds")
            // Clips under 3 counted seconds are discarded. The path is cleared and the UI returns
            // to idle, so a send cannot pick up the short file.
            if (recordSeconds < 3) {
                if (showToast) AppUtils.showToast(
                    requireContext(),
                    "讲话时长小于3s",
                    R.drawable.ic_toast_cuo
                )
                viewBinding.viewRecord.chronometer.visibility = View.INVISIBLE
                viewBinding.viewRecord.rlPlaying.visibility = View.GONE
                viewBinding.viewRecord.clRecording.visibility = View.VISIBLE
                viewBinding.viewRecord.btnSend.text = "点击录制"
                val layoutParams: ViewGroup.LayoutParams =
                    viewBinding.viewRecord.ivRecordingAnimation.layoutParams
                // Collapses the amplitude bar to one pixel once recording ends.
                layoutParams.height = 1
                viewBinding.viewRecord.ivRecordingAnimation.layoutParams = layoutParams
                recordFilePath = null
                return
            }

            viewBinding.viewRecord.btnSend.text = "发送指令"
            viewBinding.viewRecord.ivIcon.setImageResource(R.drawable.ic_audio_play)

            viewBinding.viewRecord.btnReset.visibility = View.VISIBLE
            viewBinding.viewRecord.rlPlaying.visibility = View.VISIBLE
            viewBinding.viewRecord.clRecording.visibility = View.GONE

            val layoutParams: ViewGroup.LayoutParams =
                viewBinding.viewRecord.ivRecordingAnimation.layoutParams
            layoutParams.height = 1
            viewBinding.viewRecord.ivRecordingAnimation.layoutParams = layoutParams

            // Strips the recording prefix from the chronometer text, e.g. "录制中 00:12" becomes
            // "00:12".
            durationText = viewBinding.viewRecord.chronometer.text.toString().replace("录制中 ", "")
            viewBinding.viewRecord.chronometer.text = "录制完成 ${durationText}"

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun startAmplitudeUpdates() {
        handler.postDelayed(amplitudeTask, 50L)
    }

    fun startPlaybackProgressUpdates() {
        handler.postDelayed(playbackProgressTask, 1000L)
    }

    fun uploadVoice(path: String) {
        val file = File(path)

        OkGo.post<String>(ConstantUrl.uploadPetUrl)
            .headers("token", GlobalValue.getToken())
            .params("type", 3, false)// 类型：语音
            .params("file", file, file.name)
            .isMultipart(true)
            .execute(object : StringCallback() {
                override fun onSuccess(response: Response<String>?) {
                    LogUtils.v(response)
                    response?.body()?.let {
                        // Reads data.viewUrl from the JSON body and caches it, so a later send
                        // skips the upload and reuses this URL in the command.
                        uploadedUrl = JsonUtils.getString(JsonUtils.getString(it, "data"), "viewUrl")
                        command = "VoiceMsg,1,%s".format(uploadedUrl)
                        command?.let { setCommand(it) }
                    }
                }

                // uploadedUrl stays null here, so the next send tries the upload again.
                override fun onError(response: Response<String>?) {
                    LogUtils.w(response)
                    context?.let {
                        AppUtils.showToast(it, "上传失败", R.drawable.ic_toast_cuo)
                    }
                }
            })
    }

    fun initView() {
        viewBinding.viewRecord.btnCancel.setOnClickListener(this)
        viewBinding.viewRecord.btnSend.setOnClickListener(this)
        viewBinding.viewRecord.rlPlaying.setOnClickListener(this)
        viewBinding.viewRecord.btnReset.setOnClickListener(this)

        // Prompt code 3 resends the last built command; any other code closes the dialog.
        viewBinding.viewPrompt.setListener {
            when (it) {
                3 -> command?.let { restart -> setCommand(restart) }
                else -> dismissAllowingStateLoss()
            }
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            viewBinding.viewRecord.btnCancel.id -> {
                dismissAllowingStateLoss()
            }
            viewBinding.viewRecord.btnSend.id -> {
                // The button text set by startRecording, stopRecording and reset decides which
                // phase this tap triggers.
                when (viewBinding.viewRecord.btnSend.text) {
                    "点击录制" -> {
                        // 开始录音
                        startRecording()
                    }
                    "停止录制" -> {
                        // 停止录音
                        stopRecording()
                    }
                    else -> {
                        // Any playback in progress is stopped before the clip is sent.
                        recordFilePath?.let {
                            stopPlayback()
                        }
                        recordFilePath?.let {
                            // 已上传则直接发送，否则先上传文件
                            it.let {
                                uploadedUrl?.let { uploadedUrl ->
                                    command = "VoiceMsg,1,%s".format(uploadedUrl)
                                    command?.let { setCommand(it) }
                                } ?: run {
                                    uploadVoice(it)
                                }
                            }
                        }
                    }
                }
            }
            viewBinding.viewRecord.rlPlaying.id -> {
                if (recordFilePath != null) {
                    // playing holds the state before the tap: true pauses, false starts or
                    // resumes, and the flag is flipped afterwards.
                    togglePlayback(playing)
                    playing = !playing
                }
            }

            viewBinding.viewRecord.btnReset.id -> {
                // Returns to idle without recording; uploadedUrl is cleared later, when
                // startRecording runs.
                stopPlayback()

                viewBinding.viewRecord.chronometer.visibility = View.INVISIBLE
                viewBinding.viewRecord.rlPlaying.visibility = View.GONE
                viewBinding.viewRecord.clRecording.visibility = View.VISIBLE
                viewBinding.viewRecord.btnSend.text = "点击录制"
                viewBinding.viewRecord.btnReset.visibility = View.GONE

                recordFilePath = null
            }
        }
    }

    override fun onDestroy() {
        // 停止录音
        stopRecording(false)

        stopPlayback()
        super.onDestroy()
    }

    // 生命周期同步：App退至后台，停止录音
    override fun onPause() {
        super.onPause()
        LogUtils.i("onPause...")
        // Only an active recorder is stopped, and a clip under 3 seconds still shows the too-short
        // toast here.
        recorder?.let {
            stopRecording()
        }
        player?.let {
            stopPlayback()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
    }

    override fun onCommandFinish(code: Int, title: String?, tips: String, flag: Boolean) {
        super.onCommandFinish(code, title, tips, flag)
        when (code) {
            // Result code 3 shows the failure prompt and code 4 the success prompt; other codes
            // change nothing.
            3 -> viewBinding.viewPrompt.showFailure(title, tips)
            4 -> viewBinding.viewPrompt.showSuccess(title, tips)
        }
    }

    override fun onCommandTick(code: Int) {
        super.onCommandTick(code)
        // Hides the recording controls and switches the dialog to the request-in-progress prompt.
        viewBinding.viewRecord.root.visibility = View.GONE
        viewBinding.viewPrompt.showRequest(code, "语音播报")
    }

}
