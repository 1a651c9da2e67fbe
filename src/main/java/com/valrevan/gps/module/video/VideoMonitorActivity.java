/*
 * Shows a vehicle's live video stream next to its position on a map. The activity reads a Device
 * from the intent, sets up a view model and observes its LiveData (online status, play state,
 * location text, car status), which drive the player and an info view. A single-thread scheduler
 * polls the car-status endpoint every 10 seconds to update carStatus, the view model and the map
 * marker. Player callbacks arrive through PlayerEventForwarder, and onPrepared starts a
 * TimeoutTimer whose onFinish pauses playback and stops polling. initView must bind the views
 * before init wires the observers.
 */
package com.valrevan.gps.module.video;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.just.agentweb.filechooser.R;
import com.valrevan.gps.base.BaseMapActivity;
import com.valrevan.gps.base.NavigationDialog;
import com.valrevan.gps.bean.CarAndStatus;
import com.valrevan.gps.bean.Device;
import com.valrevan.gps.bean.Status;
import com.valrevan.gps.databinding.ActivityVideoMonitorBinding;
import com.valrevan.gps.listener.PlayerEventForwarder;
import com.valrevan.gps.listener.PlayerEventListener;
import com.valrevan.gps.map.base.LatLng;
import com.valrevan.gps.network.ConstantUrl;
import com.valrevan.gps.network.base.BaseResponse;
import com.valrevan.gps.network.java.PosClient;
import com.valrevan.gps.util.AccountManager;
import com.valrevan.gps.util.ImageSaver;
import com.valrevan.gps.util.VideoOptionsBuilder;
import com.valrevan.gps.widget.video.MyGSYVideoPlayer;
import com.valrevan.gps.widget.video.TimeoutTimer;
import com.valrevan.gps.widget.video.VideoBottomBarView;
import com.valrevan.gps.widget.video.VideoInfoView;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import java.io.FileNotFoundException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 视频监控界面
 */
public class VideoMonitorActivity extends BaseMapActivity<ActivityVideoMonitorBinding>
        implements VideoBottomBarView.VideoBarActionListener,
        View.OnClickListener,
        GSYVideoProgressListener,
        PlayerEventListener,
        TimeoutTimer.TimeoutListener {

    public CarVideoViewModel viewModel;
    public Device device;
    public MyGSYVideoPlayer videoPlayer;
    public VideoBottomBarView bottomBar;
    public OrientationUtils orientationUtils;
    public LinearLayout toolPanel;
    public VideoInfoView videoInfoView;
    public TextView titleView;
    /**
     * Last status accepted by fetchCarStatus; the navigation button does nothing while it is null.
     */
    public Status carStatus;
    // 定位自动刷新定时
    public ScheduledExecutorService scheduler;
    /**
     * Only the newest timer is kept here, because startCountdown cancels the old one before
     * replacing it.
     */
    public TimeoutTimer countdownTimer;

    /**
     * Counts as playing only when the player in use (the full-window one if present) reports state
     * 2, and returns false when there is no player. Volume, screenshots, play toggling,
     * configuration changes and timeout handling all depend on this check.
     */
    private boolean isVideoPlaying() {
        GSYVideoPlayer player = getCurrentPlayer();
        if (player == null) return false;
        return 2 == player.getCurrentState();
    }

    /**
     * Cancelling first stops an earlier timer from also firing onFinish; the activity itself is
     * the timeout listener.
     */
    private void startCountdown() {
        cancelCountdown();
        countdownTimer = new TimeoutTimer(this);
        countdownTimer.start();
    }

    /**
     * Finishes and returns when the intent carries no device, so every later use of device assumes
     * it is non-null.
     */
    private void init() {
        device = getIntent().getParcelableExtra("device");
        if (null == device) {
            finish();
            return;
        }
        viewModel = VideoViewModelProvider.obtainViewModel(this, CarVideoViewModel.class);
        viewModel.setDeviceId(device.getImei());
        viewModel.setTag("0");
        viewModel.setDeviceId(device.getDeviceId());

        getLifecycle().addObserver(bottomBar);
        // The rotation helper starts disabled. It is enabled on a fullscreen click, or in
        // onPrepared according to the player's rotate-with-system setting.
        orientationUtils = new OrientationUtils(this, videoPlayer);
        orientationUtils.setEnable(false);
        // The online-status value decides in onStatusLoaded whether the stream is started at all.
        viewModel.statusCode.observe(this, this::onStatusLoaded);
        viewModel.playState.observe(this, this::showStatusCode);
        viewModel.location.observe(this, this::showTitle);

        // The info view starts in status 6, the same value the retry button sets before pulling
        // again.
        videoInfoView.setStatus(6);
        viewModel.carStatus.observe(this, this::refreshLocation);

        // Polling starts last because fetchCarStatus needs device and viewModel, and its first run
        // is immediate.
        startScheduler();
    }

    /**
     * Runs before init, which uses bottomBar, videoPlayer and videoInfoView.
     */
    private void initView() {
        bottomBar = findViewById(R.id.bar_bottom);
        videoPlayer = findViewById(R.id.video_player);
        toolPanel = findViewById(R.id.ll_tool_panel);
        videoInfoView = findViewById(R.id.info_view);
        videoInfoView.setBackgroundColor(getResources().getColor(R.color.black));
        titleView = findViewById(2131363927);
        // The bottom bar's button becomes the player's play button, and onStatusLoaded later
        // clicks it programmatically.
        videoPlayer.setPlayButton(bottomBar.getPlayBtn());

        findViewById(R.id.iv_close).setOnClickListener(this);
        findViewById(R.id.iv_go).setOnClickListener(this);
        findViewById(R.id.tv_title).setOnClickListener(this);
        videoPlayer.getFullscreenButton().setOnClickListener(this);
        // The player's own start and back buttons are hidden, so play and pause go through the
        // bottom bar and onPlayClick.
        videoPlayer.getStartButton().setVisibility(View.GONE);
        videoPlayer.getBackButton().setVisibility(View.GONE);
        bottomBar.setVideoBarActionListener(this);
        videoInfoView.getButtonBottomView().setOnClickListener(this);
        adjustVideoHeight();
    }


    @Override
    public void onProgress(int progress, int secProgress, int currentTime, int totalTime) {

    }

    @Override
    public boolean isVolumeEnabled(View view) {
        return isVideoPlaying();
    }


    public final void fetchCarStatus() {
        // Drops "client/" from the service URL and appends the endpoint path. For example, a base
        // ending in ".../client/" becomes ".../car/getCarAndStatus.do". The call is enqueued
        // asynchronously, so the scheduler thread returns at once, and a failure is ignored until
        // the next 10-second tick.
        String url = ConstantUrl.Companion.getServiceUrl().replace("client/", "") + "car/getCarAndStatus.do";
        PosClient.getPosUrl().getCarAndStatus(url, device.getDeviceId(), AccountManager.INSTANCE.resolveMapType()).enqueue(new Callback<BaseResponse<CarAndStatus>>() {
            @Override
            public void onResponse(Call<BaseResponse<CarAndStatus>> call, Response<BaseResponse<CarAndStatus>> response) {
                BaseResponse<CarAndStatus> baseResponse = response.body();
                // A status is applied only when ret is 1 and both data and carStatus are non-null.
                // Anything else keeps the previous carStatus and marker.
                if (baseResponse != null && baseResponse.getRet() == 1) {
                    CarAndStatus carAndStatus = baseResponse.getData();
                    if (carAndStatus == null) return;
                    Status newStatus = carAndStatus.carStatus;
                    if (newStatus == null) return;
                    carStatus = newStatus;
                    viewModel.updateStatus(carStatus);
                    showLocationMarker(new LatLng(carStatus.latc, carStatus.lonc));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<CarAndStatus>> call, Throwable t) {
            }
        });
    }

    /**
     * Returns the full-window player while one exists, otherwise the embedded one, so pause,
     * resume and release reach whichever player is on screen.
     */
    public final GSYVideoPlayer getCurrentPlayer() {
        if (videoPlayer.getFullWindowPlayer() != null) {
            return videoPlayer.getFullWindowPlayer();
        }
        return videoPlayer;
    }

    /**
     * "0" starts the stream from the view model's rtmpUrl, sets status 0 and simulates a tap on
     * the play button. Any other value, including null, sets status 3.
     */
    public final void onStatusLoaded(String onLineStatus) {
        if ("0".equals(onLineStatus)) {
            startPlay(viewModel.rtmpUrl.getValue());
            videoInfoView.setStatus(0);
            bottomBar.getPlayBtn().performClick();
        } else {
            videoInfoView.setStatus(3);
        }
    }

    public final void showStatusCode(Integer status) {
        videoInfoView.setStatus(status);
    }

    public final void showTitle(String title) {
        titleView.setText(title);
    }

    /**
     * Every car status emitted by the view model starts another pull with its coordinates and the
     * device IMEI, then is passed to updateStatus.
     */
    public final void refreshLocation(Status status) {
        viewModel.startPull2(status.lat, status.lon, device.getImei(), null, null);
        viewModel.updateStatus(status);
    }

    /**
     * A null bitmap is ignored. The success toast appears only when saveBitmap returns without
     * throwing FileNotFoundException.
     */
    public final void saveScreenshot(Bitmap bitmap) {
        if (null != bitmap) {
            try {
                ImageSaver.saveBitmap(this, bitmap);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return;
            }
            ToastUtils.showShort(R.string.save_succeeded);
        }
    }

    public final void startPlay(String url) {
        // Selects the global play-manager class before the options are built and applied to the
        // embedded player.
        com.shuyu.gsyvideoplayer.player.PlayerFactory.setPlayManager(com.shuyu.gsyvideoplayer.player.d.class);
        // The forwarder routes the player's events back to this activity's onPrepared, onPlayError
        // and related methods, and the activity also receives progress.
        VideoOptionsBuilder.create(url, getString(R.string.car_ipc))
                .setVideoAllCallBack(new PlayerEventForwarder(this))
                .setGSYVideoProgressListener(this)
                .build(videoPlayer);
    }

    @Override
    public void onComplete(String url, Object... objects) {

    }

    public final void adjustVideoHeight() {
        FrameLayout layout = findViewById(R.id.content);
        // Integer arithmetic gives a 16:9 box from the screen width. For example, width 1080 gives
        // 1080*9/16 = 9720/16 = 607 after truncation.
        int height = ScreenUtils.getScreenWidth() * 9 / 16;
        layout.getLayoutParams().height = height;
    }


    @Override
    public void onAutoComplete(String url, Object... objects) {

    }

    @Override
    public void onPlayError(String url, Object... objects) {
        // Any playback error shows status 3, the same value onStatusLoaded uses for a device that
        // is not online.
        videoInfoView.setStatus(3);
    }

    public final void startScheduler() {
        scheduler = Executors.newScheduledThreadPool(1);
        // The first run starts immediately, and each later run begins 10 seconds after the
        // previous one ends. onFinish and onDestroy shut this scheduler down.
        scheduler.scheduleWithFixedDelay(this::fetchCarStatus, 0, 10, TimeUnit.SECONDS);
    }

    @Override
    public void onEnterFullscreen(String url, Object... objects) {

    }

    public final void resumePlay() {
        // resume when paused, otherwise start playing
        if (5 == getCurrentPlayer().getCurrentState()) {
            getCurrentPlayer().onVideoResume();
        } else {
            getCurrentPlayer().startPlayLogic();
        }
    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {
        // Returns to portrait when leaving fullscreen, matching what onBackPressed does.
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
    }

    public final void cancelCountdown() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
    }

    @Override
    @NonNull
    public ViewGroup getMapContainer() {
        return viewBinding.mapView;
    }

    /**
     * Cancelling the countdown keeps a paused stream from timing out. A new countdown starts only
     * on the next onPrepared.
     */
    public final void pausePlay() {
        getCurrentPlayer().onVideoPause();
        cancelCountdown();
    }

    @Override
    public void onPrepared(String url, Object... objects) {
        // Rotation now follows the player's rotate-with-system setting, instead of staying
        // disabled as set in init.
        orientationUtils.setEnable(videoPlayer.isRotateWithSystem());
        videoInfoView.setStatus(0);
        // Every successful preparation restarts the timeout from scratch.
        startCountdown();
    }

    @Nullable
    @Override
    public ViewGroup getSketchContainer() {
        return null;
    }

    @Override
    public void onClickStartIcon(String url, Object... objects) {

    }

    @Override
    public void onClickBlank(String url, Object... objects) {

    }

    @Override
    public void locationAction(View view) {
        // Toggles the tool panel between GONE and VISIBLE, ignoring the call if the panel was
        // never bound.
        if (null == toolPanel) return;
        if (View.GONE == toolPanel.getVisibility()) {
            toolPanel.setVisibility(View.VISIBLE);
        } else {
            toolPanel.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
        // Back first restores portrait. If the manager reports it left full-window mode, the press
        // is consumed; otherwise the activity handles back normally.
        if (com.shuyu.gsyvideoplayer.GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        // Both the title and the fullscreen button enable rotation before opening the full-window
        // player, with the open animation turned off.
        if (R.id.tv_title == vId || R.id.fullscreen == vId) {
            orientationUtils.setEnable(true);
            orientationUtils.resolveByClick();
            videoPlayer.setShowFullAnimation(false);
            videoPlayer.startWindowFullscreen(this, true, true);
        } else if (R.id.iv_close == vId) {
            // hide toolbox
            if (null == toolPanel) return;
            toolPanel.setVisibility(View.GONE);
        } else if (R.id.iv_go == vId) {
            // navigation
            if (null == carStatus)
                return;
            // Coordinates of exactly (0, 0) are treated as having no position, so no navigation
            // dialog opens.
            if (carStatus.lat == 0 && carStatus.lon == 0) {
                return;
            }
            NavigationDialog.newInstance(carStatus.getLatLng(), null).showNow(getSupportFragmentManager(), "NavigationDialog");
        } else if (R.id.iv_retry == vId) {
            // retry
            Status status = viewModel.carStatus.getValue();
            if (null == status) return;
            videoInfoView.setStatus(6);
            viewModel.startPull2(status.lat, status.lon, device.getImei(), null, null);
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The player gets the configuration change only while playing.
        if (isVideoPlaying()) {
            getCurrentPlayer().onConfigurationChanged(this, newConfig, orientationUtils, true, true);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // View binding must come before init, which attaches listeners and observers to those
        // views.
        initView();
        init();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases whichever player is current, then the orientation listener, the countdown and
        // the polling scheduler.
        getCurrentPlayer().release();
        if (orientationUtils != null)
            orientationUtils.releaseListener();
        if (null != countdownTimer)
            countdownTimer.cancel();
        if (null != scheduler)
            scheduler.shutdown();
    }

    @Override
    public void onFinish() {
        // When the countdown expires during playback, the player pauses, leaves fullscreen and
        // shows status 7.
        if (isVideoPlaying()) {
            getCurrentPlayer().onVideoPause();
            if (getCurrentPlayer().isIfCurrentIsFullscreen()) {
                videoPlayer.exitFullscreen();
            }
            videoInfoView.setStatus(7);
        }
        // Polling stops here whether or not video was playing, and nothing in this class restarts
        // the scheduler afterwards.
        if (null != scheduler) {
            scheduler.shutdown();
        }
    }

    @Override
    public void onPause() {
        // Pausing also cancels the countdown, so time spent in the background does not count
        // toward the timeout.
        pausePlay();
        super.onPause();
    }

    @Override
    public void onResume() {
        getCurrentPlayer().onVideoResume();
        super.onResume();
    }

    @Override
    public void shotPicture(View view) {
        // Screenshots need active playback; otherwise a toast explains why none was taken.
        if (!isVideoPlaying()) {
            ToastUtils.showShort(R.string.no_video_playback_cannot_take_screenshot);
            return;
        }
        // The player captures the frame asynchronously and hands the bitmap to saveScreenshot.
        videoPlayer.taskShotPic(this::saveScreenshot);
    }

    @Override
    public void onPlayClick(ImageView view) {
        // One button toggles playback: pause while playing, otherwise resume or restart through
        // resumePlay.
        if (isVideoPlaying()) {
            pausePlay();
        } else {
            resumePlay();
        }
    }

    @Override
    public void onMapRefreshedHook() {
        super.onMapRefreshedHook();
        // Map gestures are disabled again after every refresh, after the base class has done its
        // own refresh work.
        setGesturesEnabled(false);
    }
}
