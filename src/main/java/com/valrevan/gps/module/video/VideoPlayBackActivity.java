/*
 * Plays back a vehicle's recorded video next to a map of the vehicle. onCreate binds the views,
 * then init reads the "device" extra (finishing without one), connects CarVideoViewModel LiveData
 * to UI updates and requests the play address and car status. A new video list sets startTime and
 * endTime, starts the server pull through queryPlayback and loads the track history. When
 * statusCode becomes "0", the RTMP URL is built into the player and started. Player callbacks come
 * in through PlayerEventForwarder and a TimeoutTimer started on prepare or error, and
 * getActivePlayer sends control to the fullscreen copy when one exists.
 */
package com.valrevan.gps.module.video;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ScreenUtils;
import com.valrevan.gps.R;
import com.valrevan.gps.base.BaseMapActivity;
import com.valrevan.gps.base.NavigationDialog;
import com.valrevan.gps.bean.CarAndStatus;
import com.valrevan.gps.bean.Device;
import com.valrevan.gps.bean.History;
import com.valrevan.gps.bean.Status;
import com.valrevan.gps.bean.VideoResp;
import com.valrevan.gps.databinding.ActivityPlayBackVideoBinding;
import com.valrevan.gps.listener.PlayerEventForwarder;
import com.valrevan.gps.listener.PlayerEventListener;
import com.valrevan.gps.network.ConstantUrl;
import com.valrevan.gps.network.base.BaseResponse;
import com.valrevan.gps.network.java.PosClient;
import com.valrevan.gps.util.DateUtils;
import com.valrevan.gps.util.VideoOptionsBuilder;
import com.valrevan.gps.widget.video.MyBackGSYVideoPlayer;
import com.valrevan.gps.widget.video.PlayBackView;
import com.valrevan.gps.widget.video.TimeoutTimer;
import com.valrevan.gps.widget.video.VideoBackDateView;
import com.valrevan.gps.widget.video.VideoInfoView;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @describe 车辆回放页面
 */

public class VideoPlayBackActivity extends BaseMapActivity<ActivityPlayBackVideoBinding> implements PlayerEventListener, VideoBackDateView.OnDateSelectListener, View.OnClickListener, PlayBackView.PlaybackListener, com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener, TimeoutTimer.TimeoutListener {

    public final String TAG = getClass().getName();
    public CarVideoViewModel playBackViewModel;
    public MyBackGSYVideoPlayer videoPlayer;
    public VideoBackDateView dateView;
    public PlayBackView playBackView;
    public TextView infoText;
    public TextView dateText;
    public OrientationUtils orientationUtils;
    public CardView cardView;
    public Device device;
    public String startTime;
    public String endTime;
    public VideoInfoView infoView;
    /**
     * Latest status from the view model's carStatus; queryPlayback sends its coordinates, or 0.0
     * for both when it is still null.
     */
    public Status status;
    // position used for navigation, loaded from the server
    public Status navStatus;
    public TimeoutTimer timer;
    public View panelView;

    /**
     * 是否加载数据
     */
    public boolean loadData;

    /**
     * Set once playback reaches the first history point, and cleared whenever a new history list
     * arrives.
     */
    public boolean toPlaybackEnd = false;

    /**
     * Builds the URL by removing "client/" from the service URL and appending the endpoint. A
     * reply with ret 1 and data stores carStatus in navStatus. Failures and other replies leave
     * navStatus as it was, so navigation stays unavailable.
     */
    private void loadCarStatus() {
        String url = ConstantUrl.Companion.getServiceUrl().replace("client/", "");
        url += "car/getCarAndStatus.do";
        PosClient.getPosUrl().getCarAndStatus(url, device.getDeviceId(), 1).enqueue(new Callback<BaseResponse<CarAndStatus>>() {
            @Override
            public void onResponse(Call<BaseResponse<CarAndStatus>> call, Response<BaseResponse<CarAndStatus>> response) {
                BaseResponse<CarAndStatus> body = response.body();
                if (body == null || body.getRet() != 1) return;
                CarAndStatus data = body.getData();
                if (data == null) return;
                navStatus = data.carStatus;
            }

            @Override
            public void onFailure(Call<BaseResponse<CarAndStatus>> call, Throwable t) {
            }
        });
    }

    /**
     * While a fullscreen window player exists, all control goes to it instead of the embedded
     * player.
     */
    private GSYVideoPlayer getActivePlayer() {
        if (videoPlayer.getFullWindowPlayer() != null) {
            return videoPlayer.getFullWindowPlayer();
        }
        return videoPlayer;
    }

    /**
     * Counts as playing only when the active player is in CURRENT_STATE_PLAYING; a missing player
     * counts as not playing.
     */
    private boolean isVideoPlaying() {
        GSYVideoView player = getActivePlayer();
        if (player == null) {
            return false;
        }
        return GSYVideoView.CURRENT_STATE_PLAYING == player.getCurrentState();
    }

    /**
     * @Description 设置页面的状态
     */
    private void setInfoStatus(Integer status) {
        infoView.setStatus(status);
    }

    /**
     * @param status 视频状态
     */
    private void onVideoStatusChanged(String status) {

        // "0" plays: the info view shows status 0, the player is built from the current RTMP URL
        // and started. Any other value, including null, shows status 3.
        if ("0".equals(status)) {
            infoView.setStatus(0);
            String url = playBackViewModel.rtmpUrl.getValue();
            playVideo(url);
            // Clicking the start button starts playback the same way a user tap would, after the
            // options are built.
            videoPlayer.getStartButton().performClick();
        } else {
            infoView.setStatus(3);
        }

    }

    /**
     * Each call rebuilds the options on the same player. Player events reach this activity through
     * PlayerEventForwarder and progress reaches onProgress.
     */
    private void playVideo(String url) {
        VideoOptionsBuilder.create(url, getString(R.string.app_name))
                .setVideoAllCallBack(new PlayerEventForwarder(this))
                .setGSYVideoProgressListener(this)
                .build(videoPlayer);
    }

    private void setPortrait() {
        View back = findViewById(R.id.video_container);
        // A 16:9 video area plus the info bar: for a 1080-pixel-wide screen, 1080 * 9 / 16 = 607
        // in integer math, plus the info view height.
        int height = ScreenUtils.getScreenWidth() * 9 / 16;
        height += getResources().getDimensionPixelSize(R.dimen.video_info_view_height);
        back.getLayoutParams().height = height;
    }

    private void startTimer() {
        // Cancels any running timer first, so at most one timeout runs after repeated prepare or
        // error callbacks.
        cancelTimer();
        timer = new TimeoutTimer(this);
        timer.start();
    }

    private void queryPlayback() {
        // Pauses current playback before a new pull, then shows status 6 while the request runs.
        if (isVideoPlaying()) {
            getActivePlayer().onVideoPause();
        }
        infoView.setStatus(6);
        playBackViewModel.startPull2(status == null ? 0.0 : status.lat,
                status == null ? 0.0 : status.lon,
                device.getImei(),
                startTime,
                endTime);
    }

    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();
        }
    }

    private void pauseVideo() {
        getActivePlayer().onVideoPause();
        cancelTimer();
    }

    private void init() {
        // Reads views set by initView, so onCreate must call initView first. Without a device the
        // screen closes at once.
        device = getIntent().getParcelableExtra("device");
        if (device == null) {
            finish();
            return;
        }
        playBackViewModel = VideoViewModelProvider.obtainViewModel(this, CarVideoViewModel.class);
        playBackViewModel.setDeviceId(device.getImei());
        playBackViewModel.setTag("1");
        playBackViewModel.loadCarStatus(device.getDeviceId());
        orientationUtils = new OrientationUtils(this, videoPlayer);
        // Rotation stays off until onPrepared (or onPlayError) sets it from isRotateWithSystem.
        orientationUtils.setEnable(false);

        // Defaults the selected date to today before the first play address request.
        playBackViewModel.setSelectedDate(new Date());
        loadDevice(device);
        playBackViewModel.videoList.observe(this, this::setDateList);
        playBackViewModel.playState.observe(this, this::setInfoStatus);

        playBackViewModel.historyList.observe(this, new Observer<List<History>>() {
            @Override
            public void onChanged(List<History> histories) {
                // Each new history list clears the end flag; the panel is shown on the first load
                // only and stays under user control after that.
                toPlaybackEnd = false;
                if (!loadData) {
                    panelView.setVisibility(View.VISIBLE);
                    loadData = true;
                }
            }
        });
        playBackViewModel.statusCode.observe(this, this::onVideoStatusChanged);
        playBackViewModel.location.observe(this, this::setDateText);
        playBackViewModel.carStatus.observe(this, this::updateStatus);

        // A separate request from the view model's loadCarStatus; this one fills navStatus, which
        // the navigation button uses.
        loadCarStatus();

    }

    private void initView() {
        videoPlayer = findViewById(R.id.video_player);
        dateView = findViewById(R.id.view_date);
        playBackView = findViewById(R.id.fv_playback);
        infoText = findViewById(R.id.tv_info);
        infoView = findViewById(R.id.container_info);
        dateText = findViewById(R.id.tv_date);
        cardView = findViewById(R.id.card_layout);
        panelView = findViewById(R.id.panel);
        infoView.setBackgroundColor(getResources().getColor(com.just.agentweb.filechooser.R.color.black));
        videoPlayer.getBackButton().setVisibility(View.GONE);
        videoPlayer.getTitleTextView().setVisibility(View.GONE);

        // Sizes the video container once views are bound, using the info view height from
        // resources.
        setPortrait();
        findViewById(R.id.iv_close_panel).setOnClickListener(this);
        findViewById(R.id.btn_navigation).setOnClickListener(this);
        playBackView.setOnPlaybackViewListener(this);
        // The fullscreen button and location view use this activity's onClick, which picks an
        // action by view id.
        videoPlayer.getFullscreenButton().setOnClickListener(this);
        videoPlayer.getLocationView().setOnClickListener(this);
        dateView.setSelectListener(this);
        infoView.getButtonBottomView().setOnClickListener(this);
    }

    @Override
    public void onProgress(int progress, int secProgress, int currentPosition, int duration) {
        Log.e(TAG, "onProgress: ---progress:" + progress);
        Log.e(TAG, "onProgress: ---secProgress:" + secProgress);
        Log.e(TAG, "onProgress: ---currentPosition:" + currentPosition);
        Log.e(TAG, "onProgress: ---duration:" + duration);
        // Each progress callback feeds the current position, in milliseconds, to the
        // end-of-playback check.
        checkPlaybackEnd(currentPosition);
    }

    public final void loadDevice(Device device) {
        if (device == null) return;
        // Shows status 6 while the play address for the device is requested.
        infoView.setStatus(6);
        playBackViewModel.requestPlayAddress(device.getDeviceId());
    }

    @Override
    public void onNoVideo(String name, long time) {
        // Status 4 is shown only when a video list exists; with no list the status is unchanged.
        if (com.blankj.utilcode.util.CollectionUtils.isNotEmpty(playBackViewModel.videoList.getValue())) {
            infoView.setStatus(4);
        }
    }

    @Override
    public void onTimeChanged(String date, long timeStamp) {
        infoText.setText(date);
    }

    /**
     * Returns early once the flag is set or when there is no history, no first entry or no point
     * time. Otherwise it adds the position to startTime's epoch millis and compares the sum with
     * the first history point. For example, with the point 60000 ms after startTime, the flag is
     * set once the position reaches 60000.
     */
    public final void checkPlaybackEnd(int position) {
        if (toPlaybackEnd) {
            return;
        }
        List<History> value = playBackViewModel.historyList.getValue();
        if (com.blankj.utilcode.util.CollectionUtils.isEmpty(value)) {
            return;
        }
        History history = value.get(0);
        if (history == null) {
            return;
        }
        String pointDt = history.getPointDt();
        if (TextUtils.isEmpty(pointDt)) {
            return;
        }
        long l = DateUtils.parseDateTimeMillis(startTime) + position;
        // startTime is parsed as local time and pointDt as UTC, so both sides are compared as
        // epoch milliseconds.
        if (l >= DateUtils.parseUtcDateTimeMillis(pointDt)) {
            toPlaybackEnd = true;
        }
    }

    public final void setDateList(List videoList) {
        playBackView.setList(videoList);
    }


    public final void setDateText(String data) {
        dateText.setText(data);
    }

    @Override
    public void onPrepared(String url, Object... objects) {
        Log.e(TAG, "onClickBlankFullscreen: ");
        // The timer starts, and rotation follows the system, once the video is prepared.
        orientationUtils.setEnable(videoPlayer.isRotateWithSystem());
        // The timeout starts only once the video is prepared, and onFinish pauses the video when
        // it fires.
        startTimer();
    }

    public final void updateStatus(Status data) {
        status = data;
        // Keeps the status for queryPlayback and passes it on to reverseGeocode.
        playBackViewModel.reverseGeocode(data);
    }

    @Override
    public void onAutoComplete(String s, Object... objects) {
    }

    @Override
    public void onEnterFullscreen(String s, Object... objects) {
        // Entering fullscreen switches the info view to status 3.
        infoView.setStatus(3);
    }


    @Override
    public void onVideosChanged(String data, long dateMillis, List<VideoResp.Video> list) {
        infoText.setText(data);
        // An empty or null list only updates the text and leaves the time range and playback
        // unchanged.
        if (com.blankj.utilcode.util.CollectionUtils.isEmpty(list)) {
            return;
        }
        VideoResp.Video v = list.get(0);
        if (v == null) return;
        // dateMillis is divided by 1000 before formatting, and the formatted string is parsed
        // back, so endMillis has whole-second precision, for example 1000500 ms becomes 1000
        // seconds.
        startTime = DateUtils.formatDateTime(dateMillis / 1000);
        long endMillis = DateUtils.parseDateTimeMillis(startTime);

        // The first video decides the end of the requested range from that start.
        endTime = v.getRequestEndTime(endMillis);
        queryPlayback();

        // The history query uses the same range converted to UTC, while the pull in queryPlayback
        // sends the local strings.
        playBackViewModel.loadHistory(device.getDeviceId(), DateUtils.convertLocalToUtcDateTime(startTime), DateUtils.convertLocalToUtcDateTime(endTime));
    }

    @Override
    public void onQuitFullscreen(String s, Object... objects) {
    }


    @Override
    public void onClickBlank(String url, Object... objects) {
        videoPlayer.getLocationView().setVisibility(View.VISIBLE);
        if (orientationUtils != null) {
            // A blank tap shows the location view again and returns the video to portrait.
            orientationUtils.backToProtVideo();
        }
    }

    @Override
    public @NonNull
    ViewGroup getMapContainer() {
        return viewBinding.mapView;
    }

    @Override
    public void onPlayError(String s, Object... objects) {
        // As in onPrepared, the timer starts after a play error too.
        orientationUtils.setEnable(videoPlayer.isRotateWithSystem());
        startTimer();
    }

    @Override
    public @Nullable
    ViewGroup getSketchContainer() {
        // This screen has no sketch container.
        return null;
    }

    @Override
    public void onClickStartIcon(String s, Object... objects) {

    }


    @Override
    public void onComplete(String url, Object... objects) {
        // The location view is hidden when playback completes and shown again on a blank tap.
        videoPlayer.getLocationView().setVisibility(View.GONE);
    }


    @Override
    public void onBackPressed() {
        // Portrait is restored first. If the player library was showing a window fullscreen,
        // leaving it uses up the back press.
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
        if (com.shuyu.gsyvideoplayer.GSYVideoManager.backFromWindowFull(this))
            return;
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == com.shuyu.gsyvideoplayer.R.id.fullscreen) {
            // Rotates according to the current orientation, then opens fullscreen on the active
            // player.
            orientationUtils.resolveByClick();
            getActivePlayer().startWindowFullscreen(this, true, true);
        } else if (id == R.id.iv_close_panel) {
            if (panelView == null) return;
            panelView.setVisibility(View.GONE);
        } else if (id == R.id.btn_navigation) {
            //导航
            Status data = navStatus;
            if (data == null) return;
            // A position with latitude and longitude both 0 is treated as unknown, and no
            // navigation dialog opens.
            if (data.lat == 0 && data.lon == 0) {
                return;
            }
            NavigationDialog.newInstance(data.getLatLng(), null).showNow(getSupportFragmentManager(), "NavigationDialog");
        } else if (id == R.id.record_container) {
            if (panelView == null) return;
            if (View.GONE == panelView.getVisibility()) {
                panelView.setVisibility(View.VISIBLE);
            } else {
                panelView.setVisibility(View.GONE);
            }
        } else if (id == R.id.reload) {
            // Reload pulls again only once onVideosChanged has set both times; otherwise the click
            // does nothing.
            if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {

            } else {
                queryPlayback();
            }
        }
    }


    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Configuration changes are passed to the player only while video is playing.
        if (isVideoPlaying()) {
            getActivePlayer().onConfigurationChanged(this, newConfig, orientationUtils, true, true);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run before init, which reads the bound views.
        initView();
        init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the active player, then the orientation listener and the timeout timer.
        getActivePlayer().release();
        if (orientationUtils != null) orientationUtils.releaseListener();
        cancelTimer();
    }

    @Override
    public void onFinish() {
        // Runs when the timeout fires: a playing video is paused, fullscreen UI is reset if
        // needed, and status 7 is shown. When nothing is playing it does nothing.
        if (isVideoPlaying()) {
            getActivePlayer().onVideoPause();
            if (getActivePlayer().isIfCurrentIsFullscreen()) {
                videoPlayer.resetFullscreenUi();
            }
            infoView.setStatus(7);
        }
    }

    @Override
    public void onPause() {
        // Pausing also cancels the timeout, so it cannot fire while the screen is in the
        // background.
        pauseVideo();
        super.onPause();
    }

    @Override
    public void onDateSelected(Date date) {
        // A new date stops playback, clears the playback list and requests the play address again.
        if (isVideoPlaying()) {
            getActivePlayer().onVideoPause();
        }
        playBackViewModel.setSelectedDate(date);
        playBackView.setList(null);
        loadDevice(device);
    }

    @Override
    public void onMapRefreshedHook() {
        super.onMapRefreshedHook();
        // Map gestures are turned off, and the device marker is drawn once the map refreshes, if a
        // device is loaded.
        setGesturesEnabled(false);
        if (device != null) {
            createDeviceMarker(device, 99.0F, false, true, false);
        }
    }

}
