/*
 * Plays Voice items through one shared ExoPlayer, either as a single toggle or by walking a list.
 * Each MediaItem carries its Voice as the tag, so the player's state callbacks can read it back,
 * set that Voice's isPlaying flag, notify the optional callback and, on end, start the
 * neighbouring list item. The list, order and mode are shared fields, so set the list and order
 * before calling play().
 */
package com.valrevan.gps.module.record.player

import com.valrevan.gps.bean.Voice
import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import com.blankj.utilcode.util.ToastUtils
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer

class MyExoPlayer private constructor(context: Context) : Player.Listener {
    private val mPlayer: ExoPlayer
    private var mPlayList: ArrayList<Voice>? = null
    private var mCallback: IPlayback.Callback? = null
    /**
     * False by default, so list play starts at the last item and moves towards index 0 unless
     * setPlayOrder(true) is called.
     */
    private var orderByAsc = false
    /**
     * Holds the mode of whichever public play method ran last; playNext reads it to decide whether
     * to carry on.
     */
    private var playMode = PlayMode.LIST

    companion object : SingletonHolder<MyExoPlayer, Context>(::MyExoPlayer)

    init {
        Log.d("Log", "初始化播放器")
        mPlayer = SimpleExoPlayer.Builder(context).build()
        /**
         * Registering this object as listener is what drives the isPlaying updates and list
         * advance; without it the flags and callbacks never change.
         */
        mPlayer.addListener(this)
    }

    //指定音频播放器播放
    private fun play(voice: Voice) {
        if (TextUtils.isEmpty(voice.url)) {
            ToastUtils.showLong("音频文件无效")
            return
        }
        // The Voice goes in as the tag so onPlaybackStateChanged can find which item is playing;
        // setMediaItem replaces any loaded item, so only one item is queued at a time.
        val mediaItem = MediaItem
            .Builder()
            .setMediaId(voice.voiceId.orEmpty())
            .setTag(voice)
            .setUri(Uri.parse(voice.url))
            .build()
        mPlayer.apply {
            setMediaItem(mediaItem)
            playWhenReady = true
            prepare()
            play()
        }
    }

    //单条播放：正在播放则停止，否则开始播放
    fun playAndStop(voice: Voice) {
        playMode = PlayMode.SINGLE
        if (!TextUtils.isEmpty(voice.url)) {
            // isPlaying is only set in onPlaybackStateChanged, so this toggle relies on those
            // callbacks having run for this same Voice object; stopping reaches the idle state,
            // which clears the flag and reports onComplete.
            if (voice.isPlaying) {
                mPlayer.stop()
            } else {
                play(voice)
            }
            return
        }
        ToastUtils.showLong("音频文件无效")
    }

    //按照列表顺序播放
    fun play() {
        mPlayList?.apply {
            playMode = PlayMode.LIST
            if (isNotEmpty()) {
                // An unset or empty list does nothing; ascending starts at the first item,
                // descending at the last.
                if (orderByAsc) {
                    play(first())
                } else {
                    play(last())
                }
            }
        }
    }

    fun stop() {
        mPlayer.stop()
    }

    fun setPlayCallback(callback: IPlayback.Callback?) {
        this.mCallback = callback
    }

    //设置播放列表
    fun setPlayList(playList: ArrayList<Voice>) {
        mPlayList = playList
    }

    fun destroy() {
        mPlayer.stop()
        mPlayer.release()
        setPlayCallback(null)
        release()
    }

    private fun setPlayMode(playMode: PlayMode) {
        this.playMode = playMode
    }

    //设置播放顺序
    fun setPlayOrder(asc: Boolean) {
        this.orderByAsc = asc
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        val mediaItem = mPlayer.currentMediaItem
        val voice: Voice? = (mediaItem?.playbackProperties?.tag as? Voice)
        when (playbackState) {
            // 3, 1 and 4 are ExoPlayer's ready, idle and ended states; buffering and any other
            // state are ignored.
            3 -> {
                voice?.isPlaying = true
                mCallback?.onPlayUpdate(voice)
            }
            1 -> {
                voice?.isPlaying = false
                mCallback?.onComplete(voice)
            }
            4 -> {
                playNext(voice)
            }
            else -> {
            }
        }
    }

    override fun onPlayerError(error: PlaybackException) {}

    private fun playNext(voice: Voice?) {
        // Matches the finished Voice by voiceId; a null Voice or one not in the list sends no
        // onComplete and starts nothing.
        voice?.apply current@{
            mPlayList?.apply {
                for ((index, bean) in withIndex()) {
                    if (this@current.voiceId == bean.voiceId) {
                        Log.d("Log", "播放下一条音频")
                        val nextVoice: Voice? = if (orderByAsc) {
                            Log.d("Log", "按顺序播放")
                            // With three items and index 1 just finished, ascending picks index 2
                            // and descending index 0; finishing index 2 ascending or index 0
                            // descending yields null and ends the run.
                            if (index + 1 < this.size) {
                                get(index + 1)
                            } else {
                                null
                            }
                        } else {
                            Log.d("Log", "按倒叙播放")
                            if (index - 1 >= 0) {
                                get(index - 1)
                            } else {
                                null
                            }
                        }
                        if (nextVoice == null) {
                            this@current.isPlaying = false
                            mCallback?.onComplete(this@current)
                        }
                        nextVoice ?: return
                        // In SINGLE mode a next item whose state is 1 stops the chain; otherwise
                        // the finished item is marked done and its neighbour starts, in either
                        // mode.
                        if (playMode == PlayMode.SINGLE && nextVoice.state == 1) {
                            this@current.isPlaying = false
                            mCallback?.onComplete(this@current)
                            return
                        } else {
                            this@current.isPlaying = false
                            mCallback?.onComplete(this@current)
                            play(nextVoice)
                        }
                        return
                    }
                }
            }
        }
    }
}
