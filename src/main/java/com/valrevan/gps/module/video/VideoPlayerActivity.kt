/*
 * Plays one video whose URL and optional title arrive as intent extras from launch. A custom back
 * button replaces the player's own back and fullscreen buttons. onCreate reads the extras, shows a
 * toast and closes if the URL is empty, then configures the GSY player and starts it.
 * isVideoStarted then allows onPause, onResume and onDestroy to pause, resume and release the
 * current player; before it is set, those methods leave the player untouched.
 */
package com.valrevan.gps.module.video

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.databinding.ActivityVideoPlayerBinding
import com.valrevan.gps.listener.PlayerEventForwarder
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

class VideoPlayerActivity : BaseActivity<ActivityVideoPlayerBinding>() {
    /**
     * Becomes true right after startPlayLogic or on a play error. On the empty-URL path it stays
     * false, so the lifecycle methods skip the player.
     */
    private var isVideoStarted = false
    private var isPaused = false

    companion object Launcher {
        /**
         * 启动视频播放页面
         *
         * @param context 上下文
         * @param url 视频链接
         * @param title 视频标题，可选
         */
        fun launch(context: Context, url: String, title: String = "") {
            // These extra keys must match the ones read in onCreate.
            val intent = Intent(context, VideoPlayerActivity::class.java).apply {
                putExtra("extra_url", url)
                putExtra("extra_title", title)
                // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
                if (context !is Activity) {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            }
            context.startActivity(intent)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra becomes "", so a missing URL takes the same finish path as an empty one.
        val extraUrl = intent.getStringExtra("extra_url") ?: ""
        val extraTitle = intent.getStringExtra("extra_title") ?: ""
        if (extraUrl.isEmpty()) {
            ToastUtils.showLong(StringUtils.getString(R.string.non_video_playback_address))
            finish()
            // Returning here keeps the player from being configured or started for an activity
            // that is already finishing.
            return
        }

        // 隐藏默认的返回和全屏按钮
        viewBinding.videoPlayer.backButton.visibility = View.GONE
        viewBinding.videoPlayer.fullscreenButton.visibility = View.GONE

        // 初始化播放器
        GSYVideoOptionBuilder()
            .setIsTouchWiget(true)
            .setRotateViewAuto(false)
            .setLockLand(true)
            .setAutoFullWithSize(false)
            .setNeedShowWifiTip(true)
            .setUrl(extraUrl)
            .setCacheWithPlay(true)
            .setVideoTitle(extraTitle)
            .setVideoAllCallBack(object : PlayerEventForwarder() {
                // The current player can be a different instance from videoPlayer, so the buttons
                // are hidden on it as well. The as? cast skips any current player that is not a
                // StandardGSYVideoPlayer.
                override fun onPlayError(url: String?, vararg objects: Any) {
                    super.onPlayError(url, *objects)
                    // Marked as started so that pause, resume and release still run after an
                    // error.
                    isVideoStarted = true
                    (viewBinding.videoPlayer.currentPlayer as? StandardGSYVideoPlayer)?.backButton?.visibility =
                        View.GONE
                    (viewBinding.videoPlayer.currentPlayer as? StandardGSYVideoPlayer)?.fullscreenButton?.visibility =
                        View.GONE
                }

            })
            .build(viewBinding.videoPlayer)

        viewBinding.btnCustomBack.setOnClickListener {
            // The custom button goes through the same onBackPressed path as the system back key.
            onBackPressed()
        }

        // 开始播放
        viewBinding.videoPlayer.startPlayLogic()
        // Set once the player is started, so leaving the page while it is still loading pauses and
        // releases it too.
        isVideoStarted = true
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    override fun onPause() {
        super.onPause()
        if (isVideoStarted) {
            // Pauses whichever player the container currently reports, which after a player switch
            // is not necessarily videoPlayer itself.
            viewBinding.videoPlayer.currentPlayer.onVideoPause()
        }
        isPaused = true
    }

    override fun onResume() {
        super.onResume()
        if (isVideoStarted) {
            viewBinding.videoPlayer.currentPlayer.onVideoResume()
        }
        isPaused = false
    }

    override fun onDestroy() {
        super.onDestroy()
        if (isVideoStarted) {
            // Releases the current player only if playback was started in onCreate.
            viewBinding.videoPlayer.currentPlayer.release()
        }
    }
}
