/*
 * Records a voice clip of up to about a minute, lets the user play it back, uploads it and sends
 * the returned URL as a device command. The send button's label acts as the state: press-to-talk
 * starts a MediaRecorder, the recording label stops it, and any other label sends. stopRecording
 * drops clips under three counted seconds and otherwise shows the playback row. Playback uses a
 * MediaPlayer driven by togglePlayback and a once-per-second progress runnable, while a 50 ms
 * runnable resizes the level bar during recording. Sending uploads once, caches viewUrl, and
 * passes "VoiceMsg,1,<url>" to setCommand; the command callbacks then swap the panel for the
 * prompt.
 */
package com.valrevan.gps.module.command.dialog

import android.media.MediaPlayer
import android.media.MediaRecorder
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.view.View
import android.widget.Chronometer
import com.apkfuns.logutils.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.JsonUtils
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response
import com.valrevan.gps.R
import com.valrevan.gps.base.CommandFragment
import com.valrevan.gps.databinding.DialogRecordSpeechBinding
import com.valrevan.gps.network.ConstantUrl
import com.valrevan.gps.util.AccountManager
import com.valrevan.gps.util.AppHelper
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlin.math.log10

class RecordSpeechDialog : CommandFragment<DialogRecordSpeechBinding>(), View.OnClickListener {
    private var recorder: MediaRecorder? = null
    private var recordPath: String? = null
    /**
     * Gates the per-second counter in onChronometerTick; stopRecording clears it first.
     */
    private var isRecording = false
    /**
     * Counted chronometer ticks, reset to 0 on each start; it drives both the 60-second cut-off
     * and the 3-second minimum.
     */
    private var recordSeconds = 0
    private var player: MediaPlayer? = null
    private var isPlaying = false
    /**
     * Both runnables post here, and each stop, pause or release path removes its own runnable so
     * no update loop keeps running.
     */
    private val handler = Handler()
    /**
     * Recorded length text taken from the chronometer in stopRecording, shown again by
     * releasePlayer after playback.
     */
    private var duration = "00:00"
    /**
     * URL from the last successful upload; startRecording clears it so a new clip is uploaded
     * again, otherwise a repeat send reuses it.
     */
    private var viewUrl: String? = null
    /**
     * Last command text sent, kept so the prompt's retry can resend it without a new upload.
     */
    private var message: String? = null

    override fun onViewReady() {
        super.onViewReady()
        // Taps outside the dialog do not dismiss it.
        dialog?.setCanceledOnTouchOutside(false)
    }

    private fun bindListeners() {
        with(viewBinding) {
            viewRecord.btnCancel.setOnClickListener(this@RecordSpeechDialog)
            viewRecord.btnSend.setOnClickListener(this@RecordSpeechDialog)
            viewRecord.rlPlaying.setOnClickListener(this@RecordSpeechDialog)
            viewRecord.btnReset.setOnClickListener(this@RecordSpeechDialog)
            viewPrompt.setListener(this@RecordSpeechDialog::onPromptResult)
        }
    }

    private fun onPromptResult(type: Int) {
        when (type) {
            // With no message sent yet, retry does nothing.
            3 -> message?.let { setCommand(it) } // 重试
            else -> dismissAllowingStateLoss() // 取消
        }
    }

    /**
     * Builds an .amr path under SoundRecorder in the app's external files directory, named with
     * the current time in yyyyMMdd_HHmmss form. recordPath is set only when the directory check
     * passes, and any exception is only logged.
     */
    fun createRecordingFile() {
        try {
            var path = "${requireContext().getExternalFilesDir(null)?.absolutePath}/SoundRecorder"
            if (FileUtils.isFileExists(path)) {
                FileUtils.createOrExistsDir(path)
            }
            if (FileUtils.isDir(path)) {
                // The name has one-second resolution, so two clips started in the same second
                // share a path; createFileByDeleteOldFile replaces the older file.
                recordPath = path + "/${TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyyMMdd_HHmmss"))}" + ".amr"
                FileUtils.createFileByDeleteOldFile(recordPath)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // 这个单位为毫秒
    fun scheduleProgressUpdate() {
        handler.postDelayed(progressRunnable, 1000L)
    }

    // 50毫秒刷新一次录音图标的高度
    fun scheduleAmplitudeUpdate() {
        handler.postDelayed(amplitudeRunnable, 50L)
    }

    /**
     * prepare() is synchronous, so the duration is known when the progress bar maximum is set in
     * milliseconds. An IOException is only logged; the completion listener and the progress loop
     * are still set up.
     */
    fun preparePlayer() {
        viewBinding.viewRecord.ivIcon.setImageResource(R.drawable.ic_play)
        player = MediaPlayer()
        try {
            player?.setDataSource(recordPath)
            player?.prepare()
            viewBinding.viewRecord.recordProgressBar.setMax(player?.duration ?: 0)
            player?.setOnPreparedListener { startPlayback(it) }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // Completion releases the player, which also resets the icon, the progress bar and the
        // label.
        player?.setOnCompletionListener { onPlaybackComplete(it) }
        scheduleProgressUpdate()
    }

    fun pausePlayback() {
        viewBinding.viewRecord.ivIcon.setImageResource(R.drawable.ic_pause)
        // Removing the pending update before pausing stops the position label from changing.
        handler.removeCallbacks(progressRunnable)
        player?.pause()
    }

    /**
     * With no player, the null-safe calls do nothing and only the UI reset runs. It is called on
     * completion, reset, send, onPause and onDestroy.
     */
    fun releasePlayer() {
        viewBinding.viewRecord.ivIcon.setImageResource(R.drawable.ic_pause)
        handler.removeCallbacks(progressRunnable)
        player?.stop()
        player?.reset()
        player?.release()
        player = null
        viewBinding.viewRecord.recordProgressBar.setProgress(0)
        isPlaying = false
        // Restores the recorded length label that playback had replaced with positions.
        viewBinding.viewRecord.chronometer.text = StringUtils.getString(R.string.record_duration_and, duration)
    }

    fun resumePlayback() {
        viewBinding.viewRecord.ivIcon.setImageResource(R.drawable.ic_play)
        // Removing any pending update first keeps resume from queuing a second progress runnable.
        handler.removeCallbacks(progressRunnable)
        player?.start()
        scheduleProgressUpdate()
    }

    private fun startPlayback(mp: MediaPlayer) {
        player?.start()
    }

    private val progressRunnable = Runnable { updateProgress() }
    private val amplitudeRunnable = Runnable { updateAmplitude() }

    /**
     * Reschedules itself every second while a player exists. For example, position 75000 ms gives
     * minutes 1 and seconds 75 - 60 = 15.
     */
    private fun updateProgress() {
        player?.let { player ->
            val currentPosition = player.currentPosition
            viewBinding.viewRecord.recordProgressBar.setProgress(currentPosition)
            val minutes = TimeUnit.MILLISECONDS.toMinutes(currentPosition.toLong())
            val seconds =
                TimeUnit.MILLISECONDS.toSeconds(currentPosition.toLong()) - TimeUnit.MINUTES.toSeconds(
                    minutes
                )
            viewBinding.viewRecord.chronometer.text = String.format(
                StringUtils.getString(R.string.localized_ui_401),
                minutes,
                seconds
            )
            scheduleProgressUpdate()
        }
    }

    private fun onPlaybackComplete(mp: MediaPlayer) {
        releasePlayer()
    }

    /**
     * 开始录音
     */
    fun startRecording() {
        createRecordingFile()
        viewUrl = null
        // A recorder is configured only when none exists. Both stopRecording and the failure path
        // null it, so each recording gets a fresh one bound to the new recordPath.
        if (recorder == null) {
            recorder = MediaRecorder()
            recorder?.apply {
                setAudioSource(MediaRecorder.AudioSource.MIC) // 设置音频源为麦克风
                setOutputFormat(MediaRecorder.OutputFormat.AMR_NB) // 设置输出文件格式为AMR窄带
                setOutputFile(recordPath) // 设置输出文件路径
                setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB) // 设置音频编码器
                setAudioChannels(1) // 设置音频通道数为1
                setAudioSamplingRate(8_000) // 设置音频采样率为8000Hz
                setAudioEncodingBitRate(12_800) // 设置音频编码比特率为12800
            }
        }
        try {
            isRecording = true
            viewBinding.viewRecord.run {
                btnSend.text = StringUtils.getString(R.string.recording_button)

                chronometer.visibility = View.VISIBLE
                // Setting the base to now makes the chronometer count from zero.
                chronometer.base = SystemClock.elapsedRealtime()
                // The format puts the duration label and a space before the elapsed time;
                // stopRecording strips exactly that prefix to get duration.
                chronometer.format =
                    StringUtils.format("%s %%s", StringUtils.getString(R.string.record_duration))
                chronometer.start()
                recordSeconds = 0
                chronometer.setOnChronometerTickListener { onChronometerTick(it) }
                // prepare and start come after the UI setup, so if either throws, the catch block
                // undoes that setup.
                recorder?.prepare()
                recorder?.start()
                scheduleAmplitudeUpdate()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // The failure path stops the level updates, releases the recorder and clears
            // recordPath, which returns the button to press-to-talk.
            isRecording = false
            handler.removeCallbacks(amplitudeRunnable)
            recorder?.release()
            recorder = null
            recordPath = null
            viewBinding.viewRecord.run {
                chronometer.stop()
                chronometer.visibility = View.INVISIBLE
                btnSend.text = StringUtils.getString(R.string.press_talk)
            }
        }
    }

    /**
     * Counts ticks only while recording. The 60th increment makes recordSeconds 60, which stops
     * the recording, so clips last about a minute.
     */
    private fun onChronometerTick(chronometer: Chronometer) {
        LogUtils.i("计时器：$recordSeconds")
        if (isRecording) {
            ++recordSeconds
        }
        if (recordSeconds > 59) {
            stopRecording()
        }
    }

    /**
     * Reached from the button, the tick cut-off, onPause and onDestroy. With no recorder, the stop
     * and release calls do nothing but the UI still resets; any other exception is only logged.
     */
    fun stopRecording(showToast: Boolean = true) {
        isRecording = false
        try {
            // MediaRecorder.stop() throws a RuntimeException if no valid audio was captured. The
            // recorder is still released and the UI changes that follow still run.
            try {
                recorder?.stop()
            } catch (e: RuntimeException) {
                e.printStackTrace()
            }
            recorder?.release()
            handler.removeCallbacks(amplitudeRunnable)
            recorder = null
            viewBinding.viewRecord.chronometer.stop()
            LogUtils.i("音频时长:$recordSeconds")
            // A clip under 3 counted seconds is dropped. Clearing recordPath makes the play and
            // send branches ignore it, and the label returns to press-to-talk.
            if (recordSeconds < 3) {
                if (showToast) {
                    AppHelper.showIconToast(
                        requireContext(),
                        StringUtils.getString(R.string.audio_record_too_short),
                        R.drawable.tips_warning
                    )
                }
                viewBinding.viewRecord.run {
                    chronometer.visibility = View.INVISIBLE
                    rlPlaying.visibility = View.GONE
                    clRecording.visibility = View.VISIBLE
                    btnSend.text = StringUtils.getString(R.string.press_talk)
                    ivRecordingAnimation.let {
                        val layoutParams = it.layoutParams
                        layoutParams.height = 1
                        it.layoutParams = layoutParams
                    }
                }
                recordPath = null
            } else {
                viewBinding.viewRecord.run {
                    // With the label now reading send, the next press takes the send branch in
                    // onClick.
                    btnSend.text = StringUtils.getString(R.string.send)
                    ivIcon.setImageResource(R.drawable.ic_pause)

                    // reset button
                    btnReset.visibility = View.VISIBLE
                    rlPlaying.visibility = View.VISIBLE
                    clRecording.visibility = View.GONE
                    ivRecordingAnimation.let {
                        val layoutParams = it.layoutParams
                        layoutParams.height = 1
                        it.layoutParams = layoutParams
                    }

                    // Chronometer text of the form "<duration label> 00:12" becomes "00:12".
                    duration =
                        chronometer.text.toString().replace("${StringUtils.getString(R.string.record_duration)} ", "")
                    chronometer.text = StringUtils.format("%s %s", StringUtils.getString(R.string.record_and), duration)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * maxAmplitude reports the peak since the previous call, so each 50 ms sample covers one
     * interval.
     */
    private fun updateAmplitude() {
        recorder?.let { recorder ->
            val maxAmplitude = recorder.maxAmplitude
            // Peaks of 0 or 1 give 0 dB, which avoids log10 of 0 and a negative height.
            val amplitudeDb = if (maxAmplitude > 1) 20 * log10(maxAmplitude.toDouble()) else 0.0
            // Scaled against 120 dB. Peak 1000 gives 60 dB, which is half of SizeUtils.dp2px(43f). The 16-bit
            // maximum 32767 gives about 90 dB, or roughly 75%.
            val height =
                (SizeUtils.dp2px(43f) * (amplitudeDb / 120.0)).toInt()
            viewBinding.viewRecord.run {
                ivRecordingAnimation.let {
                    val layoutParams = it.layoutParams
                    layoutParams.height = height
                    it.layoutParams = layoutParams
                }
            }
            // The loop reschedules only while a recorder exists, so it ends once stopRecording
            // nulls it.
            scheduleAmplitudeUpdate()
        }
    }

    /**
     * Posts the file as multipart with type 3 and the account token. On success it reads
     * data.viewUrl from the JSON body, builds the command and sends it. On failure it shows a
     * toast only if the dialog still has a context.
     */
    fun uploadRecording(uri: String) {
        val file = File(uri)
        OkGo.post<String>(ConstantUrl.uploadPetUrl)
            .headers("token", AccountManager.accountToken)
            .params("type", 3, false)
            .params("file", file, file.name)
            .isMultipart(true)
            .execute(object : StringCallback() {
                override fun onError(response: Response<String>?) {
                    LogUtils.d(response)
                    context?.let {
                        AppHelper.showIconToast(it, StringUtils.getString(R.string.operation_failed_please_try_again), R.drawable.tips_warning)
                    }
                }

                override fun onSuccess(response: Response<String>?) {
                    LogUtils.v(response)
                    response?.body()?.run {
                        val dataStr = JsonUtils.getString(this, "data")
                        viewUrl = JsonUtils.getString(dataStr, "viewUrl")
                        message = "VoiceMsg,1,$viewUrl"
                        message?.let { setCommand(it) }
                    }
                }
            })
    }

    override fun onClick(v: View?) {
        viewBinding.viewRecord.run {
            when (v?.id) {
                btnCancel.id -> dismissAllowingStateLoss()
                btnSend.id -> {
                    // send record
                    val text = btnSend.text
                    if (text == StringUtils.getString(R.string.press_talk)) {
                        startRecording()
                    } else if (text == StringUtils.getString(R.string.recording_button)) {
                        stopRecording()
                    } else {
                        // Sending needs a kept recording. A viewUrl from an earlier upload is
                        // reused instead of uploading again.
                        recordPath?.let {
                            releasePlayer()
                            viewUrl?.let { url ->
                                message = "VoiceMsg,1,$url"
                                setCommand(message!!)
                            } ?: run { uploadRecording(it) }
                        }
                    }
                }

                rlPlaying.id -> {
                    recordPath?.let {
                        // 播放暂停
                        togglePlayback(isPlaying)
                        isPlaying = !isPlaying
                    }
                }

                btnReset.id -> {
                    releasePlayer()
                    chronometer.visibility = View.INVISIBLE
                    rlPlaying.visibility = View.GONE
                    clRecording.visibility = View.VISIBLE
                    btnSend.text = StringUtils.getString(R.string.press_talk)
                    btnReset.visibility = View.GONE
                    // Clearing recordPath makes play and send ignore the old clip until a new
                    // recording.
                    recordPath = null
                }

                else -> {}
            }
        }
    }

    override fun onDestroy() {
        // Stops without the too-short toast before releasing any player.
        stopRecording(showToast = false)
        releasePlayer()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        LogUtils.i("onPause...")
        // Leaving the screen mid-recording stops it, which may show the too-short toast; any
        // player is released.
        if (recorder != null) {
            stopRecording()
        }
        if (player != null) {
            releasePlayer()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindListeners()
    }

    /**
     * The first play creates and prepares the player; later calls resume or pause the existing
     * one.
     */
    fun togglePlayback(isPlaying: Boolean) {
        if (!isPlaying) {
            if (player == null) {
                preparePlayer()
            } else {
                resumePlayback()
            }
        } else {
            pausePlayback()
        }
    }


    override fun onCommandFinish(
        commandType: Int,
        result: String?,
        tips: String,
        reply: Boolean
    ) {
        super.onCommandFinish(commandType, result, tips, reply)
        with(viewBinding) {
            // Type 3 shows failure and type 4 shows success, and other types are ignored; the
            // dialog stays open for the prompt's retry or cancel.
            when (commandType) {
                3 -> {
                    viewPrompt.showFailure(result, tips)
                }

                4 -> {
                    viewPrompt.showSuccess(result, tips)
                }

                else -> {}
            }
        }
    }

    override fun onCommandTick(millis: Int) {
        super.onCommandTick(millis)
        with(viewBinding) {
            // Hides the whole recording panel while the request countdown runs.
            viewRecord.root.setVisibility(View.GONE)
            viewPrompt.showRequest(millis, StringUtils.getString(R.string.send_voice))
        }
    }
}
