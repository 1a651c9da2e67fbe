/*
 * Streams Voice items from their url over HTTP with a single ExoPlayer and copies the player's
 * state into each Voice's isPlaying, playState, isPrepared, progress and currentPosition fields.
 * play, togglePause and toggleStop drive the player, and onPlaybackStateChanged reacts to what it
 * reports. Reaching the end calls playNext, which walks the list given to setPlaylist in the
 * direction set by setOrderByAsc. Progress is polled once a second through a Handler that re-posts
 * progressUpdater. playState is set to 1 when playback starts, 2 on pause and 3 on stop, and
 * release frees the player and drops pending posts.
 */
package com.valrevan.gps.module.record.player

import com.valrevan.gps.bean.Voice
import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.valrevan.gps.R
import com.valrevan.gps.eventbus.XEventBus

/**
 * Registers itself as the player's listener, so state changes come back through
 * onPlaybackStateChanged.
 */
class VoicePlayer(context: Context) : Player.Listener {
    private val player: ExoPlayer

    private var playMode: PlayMode
    /**
     * Decides whether togglePause pauses or resumes. It is set only by togglePause and cleared
     * again by play.
     */
    private var paused: Boolean

    private var currentVoice: Voice? = null
    /**
     * Remembers the previously played voice, so that switching to a different one marks the old
     * one stopped.
     */
    private var lastVoice: Voice? = null
    private var playlist: ArrayList<Voice>? = null

    private val handler: Handler

    private var callback: VoicePlayerListener? = null

    private var orderByAsc = false

    init {
        player = SimpleExoPlayer.Builder(context).build()
        player.addListener(this)

        playMode = PlayMode.LIST
        paused = false

        // The callback returns false, so the handler only runs posted Runnables. Handler(Callback)
        // binds to the looper of the constructing thread, so the player must be built on a thread
        // that has one.
        handler =
            Handler(Handler.Callback { msg: Message -> false })
    }

    /**
     * 停止播放所有声音
     */
    fun stopAllVoices() {
        // Only resets the flags on the list items; the player itself keeps running.
        playlist?.forEach { voice: Voice ->
            voice.isPlaying = false
            voice.playState = 3
        }
    }

    /**
     * 释放播放器资源
     */
    fun release() {
        // The callback is cleared and queued posts are removed, so no listener event or progress
        // tick reaches the released player.
        player.stop()
        player.release()

        setCallback(null)

        handler.removeCallbacksAndMessages(null)
    }

    /**
     * 顺序/倒序播放
     */
    fun playFirst() {
        stopAllVoices()
        playlist?.let {
            setPlayMode(PlayMode.LIST)
            if (it.isNotEmpty()) {
                // Ascending order starts at index 0, descending at the last index; a list of 5
                // starts at 0 or 4.
                val voice: Voice = if (orderByAsc) {
                    it[0]
                } else {
                    it[it.size - 1]
                }
                play(voice)
            }
        }
    }

    /**
     * 播放指定的语音
     */
    fun play(voice: Voice) {
        try {
            if (TextUtils.isEmpty(voice.url)) {
                ToastUtils.showShort(StringUtils.getString(R.string.no_voice))
                return
            }

            // Uses equals, so an equal but different instance does not reset the previous voice.
            if (lastVoice != voice) {
                lastVoice?.let {
                    it.isPlaying = false
                    it.playState = 3
                }
                lastVoice = voice
            }

            currentVoice = voice
            paused = false

            // A new HTTP media source is built on every call, replacing whatever was loaded.
            val dataSourceFactory = DefaultHttpDataSource.Factory()

            // Constant-bitrate seeking lets seekTo work on streams that have no seek index.
            val extractorsFactory = DefaultExtractorsFactory().setConstantBitrateSeekingEnabled(true)
            val progressiveMediaSource =
                ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory)
                    .createMediaSource(MediaItem.fromUri(Uri.parse(voice.url)))

            player.setMediaSource(progressiveMediaSource)
            player.playWhenReady = true
            player.prepare()
            player.play()

            // The voice is marked playing as soon as playback is requested, before the player
            // reports READY.
            voice.playState = 1
            voice.isPlaying = true

            // Starts the one-second progress polling.
            updateProgress()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun togglePause(voice: Voice) {
        setPlayMode(PlayMode.SINGLE)

        // 先检查数据的有效性
        if (TextUtils.isEmpty(voice.url)) {
            ToastUtils.showShort(StringUtils.getString(R.string.no_voice))
            return
        }

        // With a voice that is neither paused nor playing, nothing happens. Resuming continues
        // whatever media is loaded.
        if (!paused) {
            if (voice.isPlaying) {
                player.pause()
                paused = true
                voice.playState = 2

                player.playWhenReady = false

                callback?.run {
                    onVoicePause(voice)
                }
                XEventBus.post<Boolean>("play_event", false)
                // Stops polling while paused; the resume branch restarts it through
                // updateProgress.
                handler.removeCallbacks(progressUpdater)
            }
        } else {
            player.playWhenReady = true
            player.play()

            paused = false
            voice.playState = 1

            XEventBus.post<Boolean>("play_event", true)
            updateProgress()
        }
    }

    fun toggleStop(voice: Voice) {
        setPlayMode(PlayMode.SINGLE)
        // 先检查数据的有效性
        if (TextUtils.isEmpty(voice.url)) {
            ToastUtils.showShort(StringUtils.getString(R.string.no_voice))
            return
        }

        // player.stop moves the player to IDLE, which also makes onPlaybackStateChanged report a
        // stop for currentVoice.
        if (voice.isPlaying) {
            player.stop()
            player.playWhenReady = false

            voice.isPlaying = false
            voice.playState = 3

            handler.removeCallbacksAndMessages(null)
        } else {
            play(voice)
        }
    }

    /**
     * 播放下一首
     */
    fun playNext(voice: Voice?) {
        // Voices are matched by voiceId, and only the first match is used.
        if (voice == null) return
        playlist?.let {
            var index: Int

            stopAllVoices()

            for ((currentPos, voice1) in it.withIndex()) {
                if (voice.voiceId == voice1.voiceId) {
                    Log.d("Log", "播放下一条音频")
                    var newVoice: Voice? = null
                    if (orderByAsc) {
                        Log.d("Log", "按顺序播放")
                        /*
                         * 当集合已经达到最末尾之后，不能再进行循环列表的操作
                         */
                        index = currentPos + 1
                        // Example: with 3 items at position 2 ascending, index 3 is not below 3,
                        // so no next voice is played.
                        if (index < it.size) {
                            newVoice = it[index]
                        }

                    } else {
                        Log.d("Log", "按倒叙播放")
                        /*
                         * 当集合已经达到最后位置时，不能向前播放了
                         */
                        index = currentPos - 1
                        if (index >= 0) {
                            newVoice = it[index]
                        }
                    }
                    // At either end of the list, the finished voice is marked stopped and the
                    // listener is told.
                    if (newVoice == null) {
                        voice.isPrepared = false
                        voice.isPlaying = false
                        callback?.onVoiceStop(voice) //播放完,更新播放按钮状态
                    }
                    newVoice?.let { play(it) }
                    break
                }
            }
        }
    }

    override fun onPlaybackStateChanged(state: Int) {
        val voice = currentVoice
        when (state) {
            // IDLE is reached after stop and also after a playback error, which reports the
            // current voice as stopped.
            Player.STATE_IDLE -> {
                voice?.isPrepared = false
                voice?.isPlaying = false
                voice?.playState = 3
                callback?.onVoiceStop(voice)
            }
            Player.STATE_READY -> {
                voice?.isPrepared = true
                callback?.onVoiceReady(voice)
            }
            // Chains to the next voice whatever playMode holds; playMode is not read here.
            Player.STATE_ENDED -> {
                playNext(voice)
            }
        }
    }

    fun seekProgress(progress: Int) {
        val voice: Voice? = currentVoice
        if (voice == null || !voice.isPlaying) return
        // Duration is scaled by 1000 into milliseconds. A duration of 120 at progress 25 gives 120
        // × 1000 × 0.25 = 30000 ms.
        val position = (voice.duration * 1000 * (progress / 100f)).toLong()
        this.player.seekTo(position)
    }

    fun setCallback(callback: VoicePlayerListener?) {
        this.callback = callback
    }

    fun setPlaylist(playlist: ArrayList<Voice>) {
        this.playlist = playlist
    }

    fun setPlayMode(playMode: PlayMode) {
        this.playMode = playMode
    }

    fun setOrderByAsc(order: Boolean) {
        this.orderByAsc = order
    }

    override fun onPlayerError(error: PlaybackException) {
    }

    fun setPlayWhenReady(playWhenReady: Boolean) {
        this.player.playWhenReady = playWhenReady
    }

    /**
     * Unlike toggleStop, pending ticks are not removed. The next updateProgress sees IDLE and
     * returns without re-posting, which ends the loop.
     */
    fun stopPlayback() {
        this.player.stop()
        val currentVoice: Voice? = currentVoice
        currentVoice?.let { it.isPrepared = false }
        currentVoice?.let { it.isPlaying = false }
        currentVoice?.let { it.playState = 3 }
    }

    /**
     * A single Runnable instance, so removeCallbacks can find and cancel it.
     */
    private val progressUpdater: Runnable = Runnable { updateProgress() }

    private fun updateProgress() {
        // Returning before the re-post is what ends polling once playback is idle or finished.
        if (player.playbackState == Player.STATE_IDLE || player.playbackState == Player.STATE_ENDED) return
        if (player.playWhenReady) {
            // 反复调用此方法来更新进度条
            currentVoice?.let { it.currentPosition = player.currentPosition }
            // Example: position 45000 ms of 90000 ms gives progress 50.
            val progress = (this.player.currentPosition * 100F / this.player.duration).toInt()
            currentVoice?.run {
                this.progress = progress
            }
            // The event is posted only while playWhenReady is set, but ticks keep being scheduled
            // while paused through setPlayWhenReady.
            XEventBus.post("record_cur_progress", currentVoice)
        }
        LogUtils.d("updateProgressBar")
        // Removing before posting keeps one pending tick at most, so repeated calls from play and
        // resume do not stack timers.
        handler.removeCallbacks(progressUpdater)
        handler.postDelayed(progressUpdater, 1000)
    }
}
