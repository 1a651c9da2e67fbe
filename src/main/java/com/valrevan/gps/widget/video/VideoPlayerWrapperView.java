/*
 * Wraps a multi-video player, a camera-name label and a status overlay for one device channel, and
 * drives a server-assisted stream start. startLive and startPlayback post a pull request; on
 * success they store the returned stream URL, set up the player, schedule a delayed start through
 * the handler and set the overlay status. pollPullStatus asks the server for the pull status and
 * starts playback once it reports "0", while timeoutTimer repeats that poll. Registered as a
 * lifecycle observer, the destroyed flag gates every network callback, and pause, destroy and
 * hiding release the player.
 */
package com.valrevan.gps.widget.video;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.valrevan.gps.R;
import com.valrevan.gps.bean.Device;
import com.valrevan.gps.bean.MachineChannel;
import com.valrevan.gps.bean.Status;
import com.valrevan.gps.bean.VideoResp;
import com.valrevan.gps.listener.PlayerEventForwarder;
import com.valrevan.gps.listener.OnPlayerSelectedListener;
import com.valrevan.gps.module.video.MyMultiVideoPlayer;
import com.valrevan.gps.network.ConstantUrl;
import com.valrevan.gps.network.base.BaseResponse;
import com.valrevan.gps.network.java.PosClient;
import com.valrevan.gps.util.DateUtils;
import com.shuyu.gsyvideoplayer.player.IPlayerManager;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VideoPlayerWrapperView extends RelativeLayout implements LifecycleObserver, View.OnClickListener {

    /**
     * Set by onDestroy and cleared by onCreate; each network callback checks it first so no view
     * is touched after destruction.
     */
    public boolean destroyed;

    /**
     * Filled only from a successful startPull response, so pollPullStatus does nothing until
     * startLive or startPlayback has succeeded once.
     */
    public String rtmpUrl;

    public TextView cameraNameView;
    public VideoInfoViewMin videoInfoView;

    /**
     * Handed to the player only inside setChannel, so it must be set before setChannel to take
     * effect.
     */
    public PlayerEventForwarder callBack;

    // 通道
    public MachineChannel machineChannel;
    /**
     * Assigned in onFinishInflate; setChannel, getCurrentState and the network callbacks
     * dereference it without a null check, so they need the inflated layout.
     */
    public MyMultiVideoPlayer player;
    public Device device;
    public String machineName;

    /**
     * 视频状态
     */
    public OnPlayerSelectedListener playerStateListener;

    // 是否需要静音
    public boolean needMute;

    /**
     * Last status string from pollPullStatus; only "0" triggers playback, and any other value is
     * just stored here.
     */
    public String status;

    public VideoPlayerWrapperView(@NonNull Context context) {
        this(context, null);
    }

    public VideoPlayerWrapperView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoPlayerWrapperView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void setCameraName(String cameraName) {
        if (cameraNameView == null) return;
        LogUtils.d("setCameraName---" + cameraName);
        cameraNameView.setText(cameraName);
    }

    /**
     * Reads the state of the player's current inner player, so it throws if called before
     * inflation sets player.
     */
    public int getCurrentState() {
        return player.getCurrentPlayer().getCurrentState();
    }

    public MachineChannel getMachineChannel() {
        return machineChannel;
    }

    public String getMachineName() {
        return machineName;
    }

    public VideoInfoViewMin getVideoInfoView() {
        return videoInfoView;
    }

    public MyMultiVideoPlayer getVideoPlayer() {
        return player;
    }

    /**
     * Builds a status query from the given device id and tag plus the stored channel number, which
     * needs machineChannel already set. A failed request is ignored, so the next timer tick simply
     * polls again.
     */
    public void pollPullStatus(String deviceId, String tag) {
        if (TextUtils.isEmpty(rtmpUrl)) return;
        VideoResp videoResp = new VideoResp();
        videoResp.setDeviceId(deviceId);
        videoResp.setChannelNumber(machineChannel.getChannelNumber());
        videoResp.setTag(tag);
        // The base service URL has every "client/" substring removed before the endpoint path is
        // appended; startLive and startPlayback derive their URL the same way.
        PosClient.getPosUrl().getPullStatus(ConstantUrl.Companion.getServiceUrl().replace("client/", "") + "video/realVideo/startPullStatus", videoResp).enqueue(new Callback<BaseResponse<VideoResp>>() {
            @Override
            public void onResponse(Call<BaseResponse<VideoResp>> call, Response<BaseResponse<VideoResp>> response) {
                if (destroyed) return;
                BaseResponse<VideoResp> body = response.body();
                if (body == null || body.getRet() != 1) return;
                VideoResp resp = body.getData();
                if (resp == null) return;
                status = resp.getStatus();
                // Playback starts only on the exact string "0"; a null status fails equals and
                // leaves the player untouched.
                if ("0".equals(status)) {
                    String nameShow;
                    if (!TextUtils.isEmpty(machineName)) {
                        // With machineName "Truck1" and channel name "CH1" the title is
                        // "Truck1(CH1)"; an empty or null machineName gives just "CH1".
                        nameShow = String.format("%s(%s)", machineName, machineChannel.getChannelName());
                    } else {
                        nameShow = machineChannel.getChannelName();
                    }
                    player.setUp(rtmpUrl, true, null, null, nameShow);
                    // setUp must come before the delayed start so startPlayLogic finds the URL;
                    // cancelling the timer stops further polls once the stream is playing.
                    postStartPlay();
                    timeoutTimer.cancel();
                    videoInfoView.setStatus(0);
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<VideoResp>> call, Throwable t) {
            }
        });
    }

    /**
     * Counts down 30 seconds, polling the pull status about once per second (roughly 30 polls),
     * and on expiry shows status 11 and a toast. It is cancelled by a "0" poll result or by
     * onDestroy.
     */
    public final CountDownTimer timeoutTimer = new CountDownTimer(30000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            pollPullStatus(machineChannel.getDeviceId(), machineChannel.getTag());
        }

        @Override
        public void onFinish() {
            // Runs only if the timer was never cancelled, meaning no poll returned "0" within the
            // 30 seconds.
            videoInfoView.setStatus(11);
            ToastUtils.showShort(R.string.to_pay_not_address);
        }
    };

    /**
     * Stores the channel as both the view tag and machineChannel, then configures the player; the
     * channel number doubles as play tag and play position. Requires player to be inflated, and
     * listeners set afterwards are not applied.
     */
    public void setChannel(MachineChannel channel) {
        setTag(channel);
        this.machineChannel = channel;
        Integer channelNumber = channel.getChannelNumber();
        player.setPlayTag(String.valueOf(channelNumber));
        player.setPlayPosition(channelNumber);
        player.setRotateViewAuto(true);
        player.setLockLand(true);
        player.setReleaseWhenLossAudio(false);
        player.setShowFullAnimation(false);
        player.setIsTouchWiget(false);
        player.setIsTouchWigetFull(false);
        player.setNeedLockFull(false);
        if (callBack != null)
            player.setVideoAllCallBack(callBack);
        LogUtils.d("--setCameraName--" + channel.toString());
        setCameraName(channel.getChannelName());
        // Like callBack, the state listener is forwarded only when it was set before this call.
        if (playerStateListener != null)
            this.player.setPlayerStateListener(playerStateListener);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // The retry control restarts the whole live pull, including the status 6 overlay and a new
        // server request.
        if (R.id.text_re == i) {
            //重试
            startLive();
        }
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
        destroyed = false;
    }

    /**
     * Cancelling the timer and clearing every pending handler message stops a queued start or a
     * later poll from touching the released player.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        destroyed = true;
        timeoutTimer.cancel();
        if (player != null) {
            player.release();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        cameraNameView = findViewById(R.id.text_camera_name_gsy);
        player = findViewById(R.id.video_player_gsy);
        videoInfoView = findViewById(R.id.video_info_gsy);
        videoInfoView.setVisibility(GONE);
        videoInfoView.getImageTopView().setOnClickListener(this);
        //屏蔽标题
        player.getTitleTextView().setVisibility(View.GONE);
        player.getBackButton().setVisibility(GONE);
    }

    /**
     * Pausing releases the player, and onResume does nothing, so playback resumes only when
     * startLive or startPlayback is called again.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        if (player != null) {
            player.onVideoPause();
            player.release();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
    }

    // states 2, 5 and 3 of the GSY player
    public boolean isActive() {
        // Checks player first because getCurrentState dereferences it; state 5 alone counts as
        // playing in isPlaying.
        return null != player && (2 == getCurrentState() || 5 == getCurrentState() || 3 == getCurrentState());
    }

    public boolean isPlaying() {
        return null != player && 5 == getCurrentState();
    }

    public boolean isInPlayingState2() {
        return null != player && player.getCurrentPlayer().isInPlayingState();
    }

    public void pauseVideo() {
        if (player != null) {
            player.onVideoPause();
        }
    }

    public void setCallBack(PlayerEventForwarder callBack) {
        this.callBack = callBack;
    }

    public void setDevice(Device device) {
        this.device = device;
    }

    public void setMachineName(String name) {
        this.machineName = name;
    }

    /**
     * Keeps the flag and pushes it down to the underlying player only if the player, its manager
     * and the manager's player all exist; otherwise only the field changes.
     */
    public void setNeedMute(boolean needMute) {
        this.needMute = needMute;
        if (player != null) {
            GSYVideoViewBridge manager = player.getGSYVideoManager();
            if (manager != null) {
                IPlayerManager gsyPlayer = manager.getPlayer();
                if (gsyPlayer != null) {
                    gsyPlayer.setNeedMute(needMute);
                }
            }
        }
    }

    public void setPlayerStateListener(OnPlayerSelectedListener playerStateListener) {
        this.playerStateListener = playerStateListener;
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (player != null) {
            if (visibility == VISIBLE) {
                player.setVisibility(VISIBLE);
            } else {
                LogUtils.d("---setVisibility--" + visibility);
                player.onVideoPause();
                player.release();
                LogUtils.d("-setVisibility--");
            }
        }

        if (null != videoInfoView) {
            videoInfoView.setVisibility(GONE);
        }
    }


    public void resumeVideo() {
        if (player != null) {
            player.onVideoResume();
        }
    }

    public void releaseVideo() {
        if (player != null) {
            player.release();
        }
    }

    // 停止播放
    public void showStopped() {
        // setVisibility(VISIBLE) hides the overlay, so status 10 is set after it, while the player
        // itself is paused and hidden.
        setVisibility(VISIBLE);
        if (player != null) {
            player.onVideoPause();
            player.setVisibility(GONE);
        }

        if (videoInfoView != null) {
            videoInfoView.setStatus(10);
        }
    }

    /**
     * Created on the constructing thread's looper; returning false also lets the Handler's own
     * handleMessage run for the message.
     */
    public final Handler handler = new Handler(msg -> {
        if (MSG_START_PLAY == msg.what) {
            if (player != null) player.startPlayLogic();
        }
        return false;
    });

    private static final int MSG_START_PLAY = 1;

    public void postStartPlay() {
        // Delays startPlayLogic by 100 ms after setUp; a message still pending when onDestroy runs
        // is removed there.
        handler.sendEmptyMessageDelayed(MSG_START_PLAY, 100);
    }

    // 开始实时视频
    public void startLive() {
        // Without a channel nothing is sent and the overlay keeps its current status.
        if (machineChannel == null) return;
        // Status 6 is shown until the response arrives. A null data field leaves it showing.
        videoInfoView.setStatus(6);
        VideoResp videoResp = new VideoResp();
        videoResp.setDeviceId(machineChannel.getDeviceId());
        Status status = machineChannel.getStatus();
        if (status != null) {
            videoResp.setLatitude(status.lat);
            videoResp.setLongitude(status.lon);
        }
        videoResp.setTag(machineChannel.getTag());
        videoResp.setTransMode("1");
        videoResp.setPlatform("1");
        videoResp.setSteamType("1");
        videoResp.setChannelNumber(machineChannel.getChannelNumber());
        videoResp.setTimeZoneSecond((long) DateUtils.getTimeZoneOffsetSeconds());
        // The request carries the device id, tag, channel number, the local time-zone offset in
        // seconds and, when the channel has a status, its latitude and longitude.
        PosClient.getPosUrl().startPull(ConstantUrl.Companion.getServiceUrl().replace("client/", "") + "video/realVideo/startPull", videoResp).enqueue(new Callback<BaseResponse<VideoResp>>() {
            @Override
            public void onResponse(Call<BaseResponse<VideoResp>> call, Response<BaseResponse<VideoResp>> response) {
                // Any exception thrown while handling the response is caught and printed, leaving
                // the overlay in whatever state it reached.
                try {
                    if (destroyed) return;
                    BaseResponse<VideoResp> body = response.body();
                    if (body != null && body.getRet() == 1) {
                        VideoResp resp = body.getData();
                        if (resp == null) return;
                        // Stored so pollPullStatus can later set up the same URL again.
                        rtmpUrl = resp.getRtmpUrl();
                        String nameShow;
                        if (!TextUtils.isEmpty(machineName)) {
                            nameShow = String.format("%s(%s)", machineName, machineChannel.getChannelName());
                        } else {
                            nameShow = machineChannel.getChannelName();
                        }
                        player.setUp(rtmpUrl, true, null, null, nameShow);
                        postStartPlay();
                        videoInfoView.setStatus(0);
                    } else {
                        videoInfoView.setStatus(11);
                        if (body != null) {
                            String msg = body.getMsg();
                            if (!TextUtils.isEmpty(msg))
                                ToastUtils.showShort(msg);
                        } else {
                            ToastUtils.showShort(R.string.to_pay_not_address);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<VideoResp>> call, Throwable t) {
                if (destroyed) return;
                videoInfoView.setStatus(11);
                ToastUtils.showShort(R.string.to_pay_not_address);
            }
        });
    }

    /**
     * Sends the same pull request as startLive, adding start and end times only when they are
     * non-empty; the channel number sent comes from machineChannel.
     */
    public void startPlayback(String startTime, String endTime, int channelNumber) {
        if (machineChannel == null) return;
        videoInfoView.setStatus(6);
        VideoResp videoResp = new VideoResp();
        videoResp.setDeviceId(machineChannel.getDeviceId());
        Status status = machineChannel.getStatus();
        if (status != null) {
            videoResp.setLatitude(status.lat);
            videoResp.setLongitude(status.lon);
        }
        videoResp.setTag(machineChannel.getTag());
        videoResp.setTransMode("1");
        videoResp.setPlatform("1");
        videoResp.setSteamType("1");
        if (!TextUtils.isEmpty(startTime))
            videoResp.setStartTime(startTime);
        if (!TextUtils.isEmpty(endTime))
            videoResp.setEndTime(endTime);
        videoResp.setChannelNumber(machineChannel.getChannelNumber());
        videoResp.setTimeZoneSecond((long) DateUtils.getTimeZoneOffsetSeconds());
        PosClient.getPosUrl().startPull(ConstantUrl.Companion.getServiceUrl().replace("client/", "") + "video/realVideo/startPull", videoResp).enqueue(new Callback<BaseResponse<VideoResp>>() {
            @Override
            public void onResponse(Call<BaseResponse<VideoResp>> call, Response<BaseResponse<VideoResp>> response) {
                try {
                    if (destroyed) return;
                    BaseResponse<VideoResp> body = response.body();
                    if (body != null && body.getRet() == 1) {
                        VideoResp resp = body.getData();
                        if (resp == null) return;
                        rtmpUrl = resp.getRtmpUrl();
                        String nameShow;
                        if (!TextUtils.isEmpty(machineName)) {
                            nameShow = String.format("%s(%s)", machineName, machineChannel.getChannelName());
                        } else {
                            nameShow = machineChannel.getChannelName();
                        }
                        player.setUp(rtmpUrl, true, null, null, nameShow);
                        postStartPlay();
                        videoInfoView.setStatus(0);
                    } else {
                        videoInfoView.setStatus(11);
                        if (body != null) {
                            String msg = body.getMsg();
                            if (!TextUtils.isEmpty(msg))
                                ToastUtils.showShort(msg);
                        } else {
                            ToastUtils.showShort(R.string.to_pay_not_address);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<VideoResp>> call, Throwable t) {
                if (destroyed) return;
                videoInfoView.setStatus(11);
                ToastUtils.showShort(R.string.to_pay_not_address);
            }
        });
    }

}
