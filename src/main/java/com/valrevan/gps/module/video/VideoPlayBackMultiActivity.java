/*
 * Shows recorded playback for up to four camera channels of the device passed in the intent under
 * "device", with a timeline, a track map popup and a shared control bar. Channel data comes in as
 * view-model LiveData: a status update loads channels, onChannelsLoaded binds them to the four
 * player slots, and showChannels lays out the selection and refilters the timeline's video list.
 * Timeline callbacks then set the startTime/endTime window, load the map track and start each
 * visible player. The playing flag and the four paused flags follow player state callbacks and
 * drive the play icon and the timeout timer. channelsChanged makes the first timeline callback
 * after a channel switch only refresh.
 */
package com.valrevan.gps.module.video;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.cyriro.utils.ActivityUtil;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.valrevan.gps.R;
import com.valrevan.gps.base.NavigationDialog;
import com.valrevan.gps.bean.CarAndStatus;
import com.valrevan.gps.bean.Device;
import com.valrevan.gps.bean.MachineChannel;
import com.valrevan.gps.bean.Status;
import com.valrevan.gps.bean.VideoResp;
import com.valrevan.gps.listener.PlayerEventForwarder;
import com.valrevan.gps.listener.PlayerEventListener;
import com.valrevan.gps.listener.OnPlayerSelectedListener;
import com.valrevan.gps.network.ConstantUrl;
import com.valrevan.gps.network.base.BaseResponse;
import com.valrevan.gps.network.java.PosClient;
import com.valrevan.gps.util.DateUtils;
import com.valrevan.gps.util.ImageSaver;
import com.valrevan.gps.util.LocationUtils;
import com.valrevan.gps.util.ScreenshotComposer;
import com.valrevan.gps.util.TimeUtils;
import com.valrevan.gps.widget.NavigationView;
import com.valrevan.gps.widget.video.PlayBackView;
import com.valrevan.gps.widget.video.TimeoutTimer;
import com.valrevan.gps.widget.video.VideoBackDateView;
import com.valrevan.gps.widget.video.VideoInfoView;
import com.valrevan.gps.widget.video.VideoPlayBackBar;
import com.valrevan.gps.widget.video.VideoPlayerWrapperView;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 视频回放页面（4路）
 */
public class VideoPlayBackMultiActivity extends SwipeBackActivity implements View.OnClickListener, ChannelSelectPopup.ChannelSelectListener, PlayerEventListener, OnPlayerSelectedListener, PlayBackView.PlaybackListener, VideoBackDateView.OnDateSelectListener, GSYVideoProgressListener, TimeoutTimer.TimeoutListener {

    /**
     * Container of both player rows; portrait code gives it a fixed height and landscape code
     * makes it fill its parent.
     */
    public LinearLayout playerContainer;
    /**
     * Timeline that receives the video list filtered in updateVideoList and reports time and video
     * changes back through PlaybackListener.
     */
    public PlayBackView playBackView;
    public Device device;
    public VideoPlayerWrapperView player1, player2, player3, player4;
    public LinearLayout playerRow, bottomRow;
    public CarVideoViewModel viewModel;
    /**
     * channelList holds every channel of the device; selectedChannels is the subset shown, whose
     * size (1 to 4) picks the layout, the screenshot mode and the timeline filter.
     */
    public List<MachineChannel> channelList, selectedChannels;
    /**
     * Set only by requestCarAndStatus; the navigation button needs it and returns when it is null.
     */
    public Status carStatus;
    public TextView dateText;

    public VideoInfoView infoView;
    public ChannelSelectPopup channelPopup;
    public List<VideoResp.Video> videoList;
    /**
     * Latest status from the view model, stamped onto every channel when channels load.
     */
    public Status deviceStatus;
    /**
     * Playback window set in onVideosChanged; startAllPlayback refuses to start while either is
     * empty.
     */
    public String startTime, endTime;

    public VideoPlayBackBar playBackBar;

    /**
     * fullscreen is set by onEnterFullscreen and cleared by onQuitFullscreen and onClickBlank;
     * playing and muted are toggled by player callbacks and bar buttons and decide which icon the
     * bar shows.
     */
    public boolean loading = false, muted, fullscreen, playing;
    public NavigationView navigationView;
    public LinearLayout toolbarLayout;

    /**
     * Slots in order player1 to player4; built in initData before the channel observer, because
     * onChannelsLoaded indexes it.
     */
    public VideoPlayerWrapperView[] playerViews;
    public TrackPop trackPop;
    /**
     * Updated only in onConfigurationChanged, so until the first change isLandscape reports
     * portrait.
     */
    public int orientation = Configuration.ORIENTATION_PORTRAIT;
    /**
     * One flag per slot in order; all start true, and onPlayerSelected clears playing only when
     * all four are true again, so slots that never play do not hold the pause icon.
     */
    public boolean paused1 = true, paused2 = true, paused3 = true, paused4 = true;
    public Integer playbackType = 0;
    public Integer speed = 3;
    public RelativeLayout overlayLayout;
    public MyMultiVideoPlayer fullscreenPlayer;
    public TextView titleText;
    /**
     * Largest position any player has reported; onProgress keeps the maximum, so it never goes
     * down.
     */
    public int currentTime;
    public TimeoutTimer timeoutTimer;
    /**
     * Set when the user picks channels; while set, updateVideoList also updates infoView, and the
     * next onVideosChanged call clears it and returns.
     */
    public boolean channelsChanged = false;


    private void requestCarAndStatus() {
        // String.replace removes every "client/" occurrence, so the car endpoint is built from the
        // service URL with that segment taken out.
        String trackUrl = ConstantUrl.Companion.getServiceUrl().replace("client/", "");
        String carAndStatusUrl = trackUrl + "car/getCarAndStatus.do";
        Call<BaseResponse<CarAndStatus>> generalTrackData = PosClient.getPosUrl().getCarAndStatus(carAndStatusUrl, device.getDeviceId(), 1);
        generalTrackData.enqueue(new Callback<BaseResponse<CarAndStatus>>() {
            @Override
            public void onResponse(Call<BaseResponse<CarAndStatus>> call, Response<BaseResponse<CarAndStatus>> response) {
                BaseResponse<CarAndStatus> result = response.body();
                // Only ret == 1 with non-null data is used; other replies and the empty onFailure
                // leave the players and map unchanged.
                if (result != null && result.getRet() == 1) {
                    CarAndStatus data = result.getData();
                    if (data == null) {
                        return;
                    }
                    player1.setMachineName(data.machineName);
                    player2.setMachineName(data.machineName);
                    player3.setMachineName(data.machineName);
                    player4.setMachineName(data.machineName);
                    // Kept for the navigation button, which reads lat and lon from it.
                    carStatus = data.carStatus;
                    if (trackPop.getMapView() != null) {
                        // The map is centred only if the track popup already has a map view;
                        // initView creates it before initData runs this request.
                        trackPop.getMapView().centerMapZoom(carStatus.latc, carStatus.lonc, device.getCarType());
                    }
                }

            }

            @Override
            public void onFailure(Call<BaseResponse<CarAndStatus>> call, Throwable t) {

            }
        });
    }

    /**
     * Does nothing for a null device; otherwise sets infoView's status and asks the view model for
     * the play address of the device id.
     */
    private void refreshDevice(Device device) {
        if (device == null) {
            return;
        }
        infoView.setStatus(6);
        viewModel.requestPlayAddress(device.getDeviceId());
    }

    /**
     * Makes the slot visible, pauses it before the channel changes, and renames the channel in
     * place from channelList by number, so the name becomes "" when no channel matches.
     */
    private void bindChannel(VideoPlayerWrapperView player, MachineChannel channel) {
        if (player == null || channel == null) {
            return;
        }
        player.setVisibility(View.VISIBLE);
        player.pauseVideo();
        channel.setChannelName(getChannelName(channel.getChannelNumber()));
        player.setChannel(channel);
    }

    private boolean isLandscape() {
        return Configuration.ORIENTATION_LANDSCAPE == orientation;
    }

    private void onPlayTimeChanged(int timeInMillis) {

    }

    /**
     * Both fields are set to the same list reference, so loadDefaultChannels then replaces
     * selectedChannels without touching channelList.
     */
    private void onChannelsLoaded(List<MachineChannel> list) {
        selectedChannels = list;
        channelList = list;
        // With six channels count is 4 and only four slots are bound; with two channels count is 2
        // and slots 3 and 4 keep their earlier channel.
        int count = Math.min(list.size(), 4);
        for (int i = 0; i < list.size(); i++) {
            MachineChannel channel = list.get(i);
            // Every channel, not just the bound ones, gets the tag, the device IMEI and the latest
            // deviceStatus, so channels picked later in the popup carry them too.
            channel.setTag("1");
            channel.setDeviceId(device.getImei());
            channel.setStatus(deviceStatus);
        }
        for (int i = 0; i < count; i++) {
            MachineChannel channel = list.get(i);
            playerViews[i].setChannel(channel);
            // The channel is also stored as the view tag of its slot.
            playerViews[i].setTag(channel);
        }
        loadDefaultChannels();
    }

    private void loadDefaultChannels() {
        // selectedChannels was just set to the loaded list, so this only returns for an empty
        // channel list.
        if (CollectionUtils.isEmpty(selectedChannels)) {
            return;
        }
        // Reads the selection saved by onChannelsSelected under the same key 2.
        selectedChannels = LocationUtils.getMachineChannels(device, 2);
        //表示用户没有保存过通道
        if (CollectionUtils.isEmpty(selectedChannels)) {
            //显示前两个
            selectedChannels = channelList.subList(0, Math.min(2, channelList.size()));
        }
        // With one loaded channel and nothing saved, subList(0, 1) shows a single player.
        showChannels(selectedChannels);
    }

    /**
     * Sets the portrait container height from the screen width; the comment below traces the
     * arithmetic.
     */
    private void adjustPlayerHeight() {
        // The result uses integer arithmetic and truncates. For example, if ScreenUtils.getScreenWidth() is 1080 and
        // SizeUtils.dp2px(3.0F) is 9, then (1080 - 9) * 3 / 4 = 803. Adding SizeUtils.dp2px(24.0F) = 72 gives 875.
        int height = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(3.0F)) * 3 / 4 + SizeUtils.dp2px(24.0F);
        ViewGroup.LayoutParams params = playerContainer.getLayoutParams();
        params.height = height;
    }

    /**
     * Gives the row half the container's video height: with width 1080 and a 9 px gap, 1071 * 3 /
     * 8 = 401 px in integer division. New params replace the old ones, so any weight is dropped.
     */
    private void setHalfWidthLayout(LinearLayout view) {
        int height = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(3.0F)) * 3 / 8;
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
    }

    private void setFullWeightLayout() {
        // Height 0 with weight 1 makes the row take its weighted share of the container height
        // instead of a fixed height.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        params.weight = 1.0f;
        playerRow.setLayoutParams(params);
    }

    /**
     * Empty or null lists change nothing; a list longer than four matches no branch, so it changes
     * no layout but still refilters the timeline.
     */
    private void showChannels(List<MachineChannel> list) {
        if (CollectionUtils.isEmpty(list)) {
            return;
        }
        int size = list.size();
        if (1 == size) {
            bindChannel(player1, list.get(0));
            setFullWeightLayout();
            player2.setVisibility(View.GONE);
            player3.setVisibility(View.GONE);
            player4.setVisibility(View.GONE);
            // With one channel, the bottom row and the other slots are gone and the single player
            // takes the weighted height.
            bottomRow.setVisibility(View.GONE);
        } else if (2 == size) {
            bindChannel(player1, list.get(0));
            bindChannel(player2, list.get(1));
            // Two channels sit in one fixed-height row, matching what onConfigurationChanged
            // restores in portrait.
            setHalfWidthLayout(playerRow);
            bottomRow.setVisibility(View.GONE);
            player3.setVisibility(View.GONE);
            player4.setVisibility(View.GONE);
        } else if (3 == size) {
            bindChannel(player1, list.get(0));
            bindChannel(player2, list.get(1));
            bindChannel(player3, list.get(2));
            setFullWeightLayout();
            // INVISIBLE rather than GONE keeps player4's layout space while it shows nothing.
            player4.setVisibility(View.INVISIBLE);
            bottomRow.setVisibility(View.VISIBLE);
        } else if (4 == size) {
            bottomRow.setVisibility(View.VISIBLE);
            setFullWeightLayout();
            bindChannel(player1, list.get(0));
            bindChannel(player2, list.get(1));
            bindChannel(player3, list.get(2));
            bindChannel(player4, list.get(3));
        }
        // Slots hidden here keep their channel, but resumeOrStartPlayback and playChannelVideo
        // skip views that are not visible.
        updateVideoList();
    }

    private void showChannelPopup() {
        if (CollectionUtils.isEmpty(channelList)) {
            return;
        }
        // Created once with channelList; later calls reuse it and only refresh the checked
        // channels, so the channel set given here stays.
        if (channelPopup == null) {
            channelPopup = new ChannelSelectPopup(this, 2);
            channelPopup.setChannels(channelList);
            channelPopup.setSelectListener(this);
        }
        channelPopup.setSelectedChannels(selectedChannels);
        channelPopup.showAsDropDown(navigationView);
    }

    /**
     * Each call builds a new timer and overwrites the reference; onPlayerSelected calls it only
     * when playing turns from false to true.
     */
    private void startTimeoutTimer() {
        timeoutTimer = new TimeoutTimer(this);
        timeoutTimer.start();
    }

    private void startAllPlayback() {
        if (CollectionUtils.isEmpty(channelList)) {
            return;
        }
        // The window only exists after onVideosChanged has run for a timeline selection.
        if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
            ToastUtils.showShort(R.string.no_video);
            return;
        }
        infoView.setVisibility(View.GONE);
        // Each slot is handled on its own; hidden or null slots are skipped inside
        // resumeOrStartPlayback.
        resumeOrStartPlayback(player1);
        resumeOrStartPlayback(player2);
        resumeOrStartPlayback(player3);
        resumeOrStartPlayback(player4);
    }

    private void cancelTimeout() {
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
        }
    }

    /**
     * Returns with nothing changed when no channels are loaded.
     */
    private void stopAllPlayback() {
        if (CollectionUtils.isEmpty(channelList)) {
            return;
        }
        pauseIfPlaying(player1);
        pauseIfPlaying(player2);
        pauseIfPlaying(player3);
        pauseIfPlaying(player4);
        cancelTimeout();
        playing = false;
        playBackBar.getPlayBtn().setImageResource(R.drawable.ic_play);
        // Flags are reset here rather than left to later pause callbacks, so those callbacks find
        // playing already false and skip the icon and timer work.
        paused1 = paused2 = paused3 = paused4 = true;
    }

    private void pauseIfPlaying(VideoPlayerWrapperView player) {
        if (player != null) {
            MyMultiVideoPlayer gsyVideoPlayer = player.getVideoPlayer();
            // Visibility is checked on the inner video player, not on the wrapper.
            if (gsyVideoPlayer != null && gsyVideoPlayer.getVisibility() == View.VISIBLE) {
                if (player.isInPlayingState2()) {
                    player.pauseVideo();
                }
            }
        }
    }

    /**
     * Picks the capture mode from the selection size; sizes above four match no branch and do
     * nothing.
     */
    private void takeScreenshot() {
        if (CollectionUtils.isEmpty(selectedChannels)) {
            return;
        }
        int size = selectedChannels.size();
        if (1 == size) {
            // One channel needs player1 playing; the multi-channel modes below need at least one
            // of their players playing.
            if (!player1.isInPlayingState2()) {
                ToastUtils.showShort(R.string.no_screenshot);
                return;
            }
            player1.getVideoPlayer().taskShotPic(bitmap -> saveScreenshot(bitmap));
        } else if (2 == size) {
            if (!player1.isInPlayingState2() && !player2.isInPlayingState2()) {
                ToastUtils.showShort(R.string.no_screenshot);
                return;
            }
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // Request code 1001 is handled in onRequestPermissionsResult, which takes the
                // two-player capture once permission is granted.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1001);
            } else {
                // The row height is passed because the two players sit in playerRow, which has a
                // fixed height in portrait.
                ScreenshotComposer.captureTwoPlayers(this, playerRow.getHeight(), player1, player2);
            }
        } else if (3 == size) {
            if (!player1.isInPlayingState2() && !player2.isInPlayingState2() && !player3.isInPlayingState2()) {
                ToastUtils.showShort(R.string.no_screenshot);
                return;
            }
            // Three channels use the four-player composer with a null fourth slot and the whole
            // container height.
            ScreenshotComposer.captureFourPlayers(this, playerContainer.getHeight(), player1, player2, player3, null);
        } else if (4 == size) {
            if (!player1.isInPlayingState2() && !player2.isInPlayingState2() && !player3.isInPlayingState2() && !player4.isInPlayingState2()) {
                ToastUtils.showShort(R.string.no_screenshot);
                return;
            }
            ScreenshotComposer.captureFourPlayers(this, playerContainer.getHeight(), player1, player2, player3, player4);
        }
    }


    private void initData() {
        // Without a device the activity finishes before any view-model or observer setup, though
        // initView has already run.
        device = getIntent().getParcelableExtra("device");
        if (device == null) {
            finish();
            return;
        }
        viewModel = VideoViewModelProvider.obtainViewModel(this, CarVideoViewModel.class);
        viewModel.setDeviceId(device.getImei());
        viewModel.setTag("1");
        // Requested before the observers are attached; LiveData delivers the latest value when an
        // observer becomes active.
        viewModel.loadCarStatus(device.getDeviceId());
        // Registering the slots as lifecycle observers lets each one react to the activity's
        // lifecycle.
        getLifecycle().addObserver(player1);
        getLifecycle().addObserver(player2);
        getLifecycle().addObserver(player3);
        getLifecycle().addObserver(player4);

        titleText.setText(device.getMachineName());
        // Must be built before the channelList observer below, because onChannelsLoaded writes
        // through this array.
        playerViews = new VideoPlayerWrapperView[]{player1, player2, player3, player4};

        viewModel.channelList.observe(this, list -> onChannelsLoaded(list));
        viewModel.location.observe(this, s -> onTitleChanged(s));
        // Each status triggers onStatusChanged, which reloads channels, so every status update
        // also resets the selection to the saved or default one.
        viewModel.carStatus.observe(this, status -> onStatusChanged(status));
        viewModel.videoList.observe(this, list -> onVideoListChanged(list));
        viewModel.playState.observe(this, integer -> onPlayStateChanged(integer));
        viewModel.historyList.observe(this, list -> onHistoryChanged(list));

        //获取播放地址
        refreshDevice(device);
        //车辆位置和状态
        requestCarAndStatus();
        // Hands the same device to every slot.
        bindPlayers();
    }

    /**
     * Must run before initData, which uses the players, title and info views found here.
     */
    private void initView() {
        player1 = findViewById(R.id.player1);
        player2 = findViewById(R.id.player2);
        player3 = findViewById(R.id.player3);
        player4 = findViewById(R.id.player4);
        infoView = findViewById(R.id.videoInfoView);
        titleText = findViewById(R.id.tvTitle);

        // One forwarder is shared by all four slots, and the activity is the state and progress
        // listener of each, so callbacks tell slots apart by the player object they carry.
        PlayerEventForwarder forwarder = new PlayerEventForwarder(this);
        player1.setCallBack(forwarder);
        player2.setCallBack(forwarder);
        player3.setCallBack(forwarder);
        player4.setCallBack(forwarder);

        player1.setPlayerStateListener(this);
        player2.setPlayerStateListener(this);
        player3.setPlayerStateListener(this);
        player4.setPlayerStateListener(this);

        player1.getVideoPlayer().setGSYVideoProgressListener(this);
        player2.getVideoPlayer().setGSYVideoProgressListener(this);
        player3.getVideoPlayer().setGSYVideoProgressListener(this);
        player4.getVideoPlayer().setGSYVideoProgressListener(this);

        playerRow = findViewById(R.id.playerRow);
        bottomRow = findViewById(R.id.bottomRow);
        overlayLayout = findViewById(R.id.overlayLayout);
        VideoBackDateView statusBar = findViewById(R.id.dateSelectView);
        playBackView = findViewById(R.id.playBackView);
        dateText = findViewById(R.id.tvData);
        playBackView.setOnPlaybackViewListener(this);
        statusBar.setSelectListener(this);
        playBackBar = findViewById(R.id.playerBar);
        navigationView = findViewById(R.id.navigationView);
        toolbarLayout = findViewById(R.id.layoutToolbar);
        playerContainer = findViewById(R.id.playerContainer);

        findViewById(R.id.buttonBack).setOnClickListener(this);
        findViewById(R.id.pickTv).setOnClickListener(this);

        initTrackPop();

        playBackBar.getPlayBtn().setOnClickListener(this);
        playBackBar.getLocationBtn().setOnClickListener(this);
        playBackBar.getScreenShotBtn().setOnClickListener(this);
        playBackBar.getSmallBtn().setOnClickListener(this);
        playBackBar.getVolumeBtn().setOnClickListener(this);
        playBackBar.getmSpeedBtn().setOnClickListener(this);
        infoView.getButtonBottomView().setOnClickListener(this);
        // Both callback arguments are ignored; any navigation action opens the channel popup.
        navigationView.setonViewCallBack((s, view) -> onNavigationAction(s, view));

        // Runs last because it needs playerContainer found above.
        adjustPlayerHeight();
    }

    /**
     * Returns the name of the first channel with this number, or "" when the list fails CollectionUtils.isEmpty or the
     * number is null.
     */
    public final String getChannelName(Integer channelNumber) {
        String name = "";
        if (CollectionUtils.isEmpty(channelList) || channelNumber == null) {
            return name;
        }
        for (MachineChannel channel : channelList) {
            if (channelNumber.equals(channel.getChannelNumber())) {
                name = channel.getChannelName();
                break;
            }
        }
        return name;
    }

    /**
     * Returns false for an empty or null list or a null number; otherwise true as soon as one
     * video's logic channel id equals the number by value.
     */
    public final boolean hasVideoForChannel(List<VideoResp.Video> list, Integer channelNumber) {
        boolean exist = false;
        if (CollectionUtils.isEmpty(list) || channelNumber == null) {
            return exist;
        }
        for (VideoResp.Video video : list) {
            if (channelNumber.equals(video.getLogicChannelId())) {
                LogUtils.d("--video.getLogicChannelId()--" + video.getLogicChannelId());
                exist = true;
                break;
            }
        }
        return exist;
    }

    @Override
    public void onProgress(int progress, int secProgress, int currentPosition, int duration) {
        // All four players report here, so the value is the furthest position of any of them, not
        // of one player.
        currentTime = Math.max(currentPosition, currentTime);
        LogUtils.d("--mCurrentTime--" + currentTime);
        onPlayTimeChanged(currentTime);
    }

    /**
     * A new popup and map view are created on each call, and the map view is registered as a
     * lifecycle observer.
     */
    public final void initTrackPop() {
        trackPop = new TrackPop(this);
        trackPop.getTopIcon().setOnClickListener(this);
        getLifecycle().addObserver(trackPop.getMapView());
    }

    @Override
    public void onChannelsSelected(List<MachineChannel> list) {
        // Set before showChannels so updateVideoList sees it and updates infoView for the new
        // selection.
        channelsChanged = true;
        // Saved under key 2, which loadDefaultChannels reads back on the next channel load.
        LocationUtils.saveChannels(device, list, 2);
        selectedChannels = list;
        showChannels(list);
    }

    public final void onTitleChanged(String s) {
        trackPop.getTitleView().setText(s);
    }

    /**
     * Reloading channels by machine type ends in onChannelsLoaded; the reverse-geocoded text comes
     * back through location to onTitleChanged.
     */
    public final void onStatusChanged(Status status) {
        deviceStatus = status;
        viewModel.loadMachineChannels(device.getMachineType());
        viewModel.reverseGeocode(status);
    }

    public final void onVideoListChanged(List<VideoResp.Video> list) {
        videoList = list;
        updateVideoList();
    }

    public final void onPlayStateChanged(Integer integer) {
        infoView.setStatus(integer);
    }

    /**
     * The first slot to report playing flips playing, swaps the icon and starts the timer; later
     * starts only clear their own paused flag.
     */
    @Override
    public void onPlayerSelected(int state, MyMultiVideoPlayer player) {
        LogUtils.d("---onStateChange---:" + state);
        if (GSYVideoView.CURRENT_STATE_PLAYING == state) {
            if (!playing) {
                playing = true;
                playBackBar.getPlayBtn().setImageResource(R.drawable.ic_pause);
                startTimeoutTimer();
            }
            // Each check pairs a visibility test with identity against the slot's inner player, so
            // only the reporting slot's flag changes.
            if (player1.getVideoPlayer().getVisibility() == View.VISIBLE && player.equals(player1.getVideoPlayer())) {
                paused1 = false;
                LogUtils.d("---onStateChange---:播放器1开始播放");
            }
            if (player2.getVideoPlayer().getVisibility() == View.VISIBLE && player.equals(player2.getVideoPlayer())) {
                paused2 = false;
                LogUtils.d("---onStateChange---:播放器2开始播放");
            }
            if (player3.getVisibility() == View.VISIBLE && player.equals(player3.getVideoPlayer())) {
                paused3 = false;
                LogUtils.d("---onStateChange---:播放器3开始播放");
            }
            if (player4.getVideoPlayer().getVisibility() == View.VISIBLE && player.equals(player4.getVideoPlayer())) {
                paused4 = false;
                LogUtils.d("---onStateChange---:播放器4开始播放");
            }
        } else {
            if (player.equals(player1.getVideoPlayer())) {
                paused1 = true;
                LogUtils.d("---onStateChange---:播放器1暂停播放");
            }
            if (player.equals(player2.getVideoPlayer())) {
                paused2 = true;
                LogUtils.d("---onStateChange---:播放器2暂停播放");
            }
            if (player.equals(player3.getVideoPlayer())) {
                paused3 = true;
                LogUtils.d("---onStateChange---:播放器3暂停播放");
            }
            if (player.equals(player4.getVideoPlayer())) {
                paused4 = true;
                LogUtils.d("---onStateChange---:播放器4暂停播放");
            }
            // Example: two visible slots playing; player1 pauses and paused1 becomes true, but
            // paused2 is false, so the icon stays; when player2 pauses, slots 3 and 4 are still
            // true from the start, so playing clears.
            if (paused1 && paused2 && paused3 && paused4 && playing) {
                playing = false;
                playBackBar.getPlayBtn().setImageResource(R.drawable.ic_play);
                cancelTimeout();
            }
        }
    }

    /**
     * History has arrived, so loading and the map's start state are cleared before drawing the
     * track for the car type.
     */
    public final void onHistoryChanged(List list) {
        loading = false;
        trackPop.getMapView().setStart(false);
        trackPop.getMapView().drawHistory(list, device.getCarType());
    }

    public final void onNavigationAction(Object o, View v) {
        showChannelPopup();
    }

    /**
     * A null bitmap is ignored; if saving throws FileNotFoundException the trace is printed and no
     * success toast is shown.
     */
    public final void saveScreenshot(Bitmap bitmap) {
        if (bitmap != null) {
            try {
                ImageSaver.saveToAlbum(this, bitmap);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return;
            }
            ToastUtils.showShort(R.string.save_to_photos);
        }
    }

    public final void bindPlayers() {
        player1.setDevice(device);
        player2.setDevice(device);
        player3.setDevice(device);
        player4.setDevice(device);
    }

    @Override
    public void onNoVideo(String s, long l) {
        // Playback stops only when CollectionUtils.isNotEmpty holds for the view model's video list.
        if (CollectionUtils.isNotEmpty(viewModel.videoList.getValue())) {
            infoView.setStatus(4);
            stopAllPlayback();
        }
    }

    @Override
    public void onTimeChanged(String date, long timeMillis) {
        dateText.setText(date);
    }

    /**
     * With no videos or no selection the raw videoList, possibly null or empty, goes to the
     * timeline unfiltered.
     */
    public final void updateVideoList() {
        if (CollectionUtils.isEmpty(videoList) || CollectionUtils.isEmpty(selectedChannels)) {
            playBackView.setList(videoList);
            return;
        }
        int size = selectedChannels.size();
        // Four selected channels show the whole list unfiltered.
        if (4 == size) {
            if (channelsChanged) {
                infoView.setStatus(CollectionUtils.isNotEmpty(videoList) ? 5 : 9);
            }
            playBackView.setList(videoList);
        } else {
            // Videos are grouped in selection order: with selection [2, 1] and videos on channels
            // [1, 2, 1], the list becomes the channel-2 video, then both channel-1 videos in their
            // original order.
            List<VideoResp.Video> list = new ArrayList<>();
            for (MachineChannel channel : selectedChannels) {
                Integer channelNumber = channel.getChannelNumber();
                for (VideoResp.Video video : videoList) {
                    if (video.getLogicChannelId().equals(channelNumber)) {
                        list.add(video);
                    }
                }
            }
            if (channelsChanged) {
                infoView.setStatus(CollectionUtils.isNotEmpty(list) ? 5 : 9);
            }
            playBackView.setList(list);
        }
    }

    @Override
    public void onPrepared(String url, Object... objects) {

    }

    @Override
    public void onAutoComplete(String url, Object... objects) {

    }

    @Override
    public void onEnterFullscreen(String url, Object... objects) {
        fullscreen = true;
        // The player arrives as the second callback argument; the matching slot's own info view
        // gets the status.
        MyMultiVideoPlayer player = (MyMultiVideoPlayer) objects[1];
        if (player.equals(player1.getVideoPlayer())) {
            player1.getVideoInfoView().setStatus(11);
        } else if (player.equals(player2.getVideoPlayer())) {
            player2.getVideoInfoView().setStatus(11);
        } else if (player.equals(player3.getVideoPlayer())) {
            player3.getVideoInfoView().setStatus(11);
        } else if (player.equals(player4.getVideoPlayer())) {
            player4.getVideoInfoView().setStatus(11);
        }

    }

    @Override
    public void onVideosChanged(String time, long timeMillis, List<VideoResp.Video> list) {
        LogUtils.d("-----timeInMillis-----" + time);
        for (VideoResp.Video item : list) {
            LogUtils.d("-----logicChannelId-----" + item.getLogicChannelId());
        }
        //通道切换后的首次回调只刷新列表
        if (channelsChanged) {
            channelsChanged = false;
            return;
        }
        // Reached only for callbacks that are not the first after a channel switch.
        dateText.setText(time);
        if (CollectionUtils.isEmpty(list)) {
            return;
        }
        // Only the first video supplies the end of the window, computed from the parsed start
        // time.
        VideoResp.Video video = list.get(0);
        if (video == null) {
            return;
        }
        // The callback gives microseconds; the window starts at their milliseconds.
        startTime = DateUtils.formatDateTime(timeMillis / 1000L);
        endTime = video.getRequestEndTime(TimeUtils.parseTime(startTime));
        // The map track is requested for the same window, converted to UTC, while the players
        // start below.
        viewModel.loadHistory(device.getDeviceId(), DateUtils.convertLocalToUtcDateTime(startTime), DateUtils.convertLocalToUtcDateTime(endTime));
        playChannels(list);
    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {
        fullscreen = false;
    }

    public final void playChannels(List<VideoResp.Video> list) {
        // Every slot is visited; playChannelVideo skips slots without a channel and hidden slots.
        infoView.setStatus(0);
        playChannelVideo(player1, list);
        playChannelVideo(player2, list);
        playChannelVideo(player3, list);
        playChannelVideo(player4, list);
    }

    @Override
    public void onClickBlank(String url, Object... objects) {
        fullscreen = false;
    }

    public final void resumeOrStartPlayback(VideoPlayerWrapperView player) {
        if (player == null || player.getVisibility() != View.VISIBLE) {
            return;
        }
        // State 5 resumes in place; any other state restarts playback over startTime to endTime
        // with playbackType.
        if (5 == player.getCurrentState()) {
            player.resumeVideo();
        } else {
            player.startPlayback(startTime, endTime, playbackType);
        }
    }

    public final void playChannelVideo(VideoPlayerWrapperView player, List<VideoResp.Video> list) {
        MachineChannel channel = player.getMachineChannel();
        if (channel == null) {
            return;
        }
        if (player.getVisibility() == View.VISIBLE) {
            // The slot is paused before restarting, so a new window never plays on top of the old
            // one.
            player.pauseVideo();
            if (hasVideoForChannel(list, channel.getChannelNumber())) {
                player.startPlayback(startTime, endTime, playbackType);
            } else player.showStopped();
        }
    }

    @Override
    public void onPlayError(String url, Object... objects) {
        // Every play error posts the same IntegerHolder(1) event on the default EventBus.
        EventBus.getDefault().post(new IntegerHolder(1));
    }

    @Override
    public void onClickStartIcon(String url, Object... objects) {
        // In landscape a tap toggles the overlay and the control bar together; in portrait it
        // opens the tapped player in window fullscreen.
        if (isLandscape()) {
            if (overlayLayout.getVisibility() == View.VISIBLE) {
                overlayLayout.setVisibility(View.INVISIBLE);
                playBackBar.setVisibility(View.INVISIBLE);
            } else {
                overlayLayout.setVisibility(View.VISIBLE);
                playBackBar.setVisibility(View.VISIBLE);
            }
        } else {
            MyMultiVideoPlayer player = (MyMultiVideoPlayer) objects[1];
            if (player == null) {
                return;
            }
            // Remembered so back presses and onFinish can leave fullscreen on this player.
            fullscreenPlayer = player;
            player.startWindowFullscreen(this, true, true);
        }
    }

    @Override
    public void onComplete(String url, Object... objects) {

    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onBackPressed() {
        // Order matters: leave fullscreen first, then rotate back from landscape, and only finish
        // from portrait. The fullscreen flag is cleared later by onQuitFullscreen.
        if (fullscreen) {
            if (fullscreenPlayer != null) {
                fullscreenPlayer.onBackFullscreen();
            }
            return;
        }
        if (Configuration.ORIENTATION_LANDSCAPE == orientation) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else finish();
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.exoPlayBtn == id) {
            // The play button toggles by the shared playing flag, not by any single player's
            // state.
            if (playing) {
                stopAllPlayback();
            } else {
                startAllPlayback();
            }
        } else if (R.id.exoLocationBtn == id) {
            if (trackPop == null) {
                initTrackPop();
            }
            // Closing the popup also clears loading and the map's start state; opening it places
            // it 74 dp above the bottom of the window.
            if (trackPop.isShowing()) {
                loading = false;
                trackPop.getMapView().setStart(false);
                trackPop.dismiss();
            } else {
                int height = SizeUtils.dp2px(74.0F);
                trackPop.showAtLocation(VideoPlayBackMultiActivity.this.getWindow().getDecorView(), Gravity.BOTTOM, 0, height);
            }
        } else if (R.id.exoScreenshotBtn == id) {
            takeScreenshot();
        } else if (R.id.exoSmallBtn == id) {
            // Rotation is allowed only while something plays; otherwise the no_screenshot toast is
            // shown.
            if (!playing) {
                ToastUtils.showShort(R.string.no_screenshot);
                return;
            }
            if (isLandscape()) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        } else if (R.id.buttonBack == id) {
            // In portrait this button does nothing in this handler.
            if (isLandscape()) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        } else if (R.id.ivNavigation == id) {
            Status status = carStatus;
            if (status == null) {
                return;
            }
            // A status with lat and lon both exactly 0.0 opens no navigation dialog.
            if (status.lat == 0.0 && status.lon == 0.0) {
                return;
            }
            NavigationDialog.newInstance(status.getLatLng(), null).showNow(getSupportFragmentManager(), "NavigationDialog");
        } else if (R.id.exoVolumeBtn == id) {
            if (!playing) {
                ToastUtils.showShort(R.string.no_screenshot);
                return;
            }
            // Only visible slots change mute, so a slot hidden now keeps its old mute setting when
            // shown later.
            if (!muted) {
                if (player1.getVisibility() == View.VISIBLE) {
                    player1.setNeedMute(true);
                }
                if (player2.getVisibility() == View.VISIBLE) {
                    player2.setNeedMute(true);
                }
                if (player3.getVisibility() == View.VISIBLE) {
                    player3.setNeedMute(true);
                }
                if (player4.getVisibility() == View.VISIBLE) {
                    player4.setNeedMute(true);
                }
                muted = true;
                playBackBar.getVolumeBtn().setImageResource(R.drawable.ic_volume_close);
            } else {
                if (player1.getVisibility() == View.VISIBLE) {
                    player1.setNeedMute(false);
                }
                if (player2.getVisibility() == View.VISIBLE) {
                    player2.setNeedMute(false);
                }
                if (player3.getVisibility() == View.VISIBLE) {
                    player3.setNeedMute(false);
                }
                if (player4.getVisibility() == View.VISIBLE) {
                    player4.setNeedMute(false);
                }
                playBackBar.getVolumeBtn().setImageResource(R.drawable.ic_volume_open);
                muted = false;
            }
        } else if (R.id.ivPlay == id) {
            refreshDevice(device);
        } else if (R.id.pickTv == id) {
            showChannelPopup();
        }
    }


    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Kept so isLandscape and onBackPressed see the new orientation.
        this.orientation = newConfig.orientation;
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Popups are closed because landscape hides the navigation view the channel popup
            // drops from.
            if (channelPopup != null && channelPopup.isShowing()) {
                channelPopup.dismiss();
            }
            if (trackPop != null && trackPop.isShowing()) {
                trackPop.dismiss();
            }
            CommonUtil.hideSupportActionBar(this, true, true);
            navigationView.setVisibility(View.GONE);
            toolbarLayout.setVisibility(View.GONE);
            // The container fills the screen and the player row switches to weighted height,
            // replacing the portrait fixed height.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            playerContainer.setLayoutParams(params);
            playerContainer.setPadding(0, 0, 0, 0);
            setFullWeightLayout();
            FrameLayout.LayoutParams params2 = (FrameLayout.LayoutParams) playBackBar.getLayoutParams();
            params2.bottomMargin = SizeUtils.dp2px(5.0F);
            playBackBar.getLocationBtn().setVisibility(View.GONE);
            // Icons are set again from playing and muted so the bar matches state after rotation.
            playBackBar.getPlayBtn().setImageResource(playing ? R.drawable.ic_pause : R.drawable.ic_play);
            playBackBar.getScreenShotBtn().setImageResource(R.drawable.ic_screenshot_white);
            playBackBar.getVolumeBtn().setImageResource(muted ? R.drawable.ic_volume_close : R.drawable.ic_volume_open);
            playBackBar.getSmallBtn().setImageResource(R.drawable.ic_screen_small);
            overlayLayout.setVisibility(View.VISIBLE);

        } else {
            CommonUtil.showSupportActionBar(this, true, true);
            navigationView.setVisibility(View.VISIBLE);
            toolbarLayout.setVisibility(View.VISIBLE);
            // Portrait restores the container height and padding; a two-channel selection also
            // gets its fixed-height row back.
            adjustPlayerHeight();
            playerContainer.setPadding(0, SizeUtils.dp2px(10.0F), 0, SizeUtils.dp2px(10.0F));
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) playBackBar.getLayoutParams();
            params.bottomMargin = SizeUtils.dp2px(20.0F);
            if (CollectionUtils.isNotEmpty(selectedChannels)) {
                int size = selectedChannels.size();
                if (2 == size) {
                    setHalfWidthLayout(playerRow);
                }
            }
            playBackBar.getLocationBtn().setVisibility(View.VISIBLE);
            playBackBar.getPlayBtn().setImageResource(playing ? R.drawable.ic_pause : R.drawable.ic_play);
            playBackBar.getScreenShotBtn().setImageResource(R.drawable.ic_screenshot_white);
            playBackBar.getVolumeBtn().setImageResource(muted ? R.drawable.ic_volume_close : R.drawable.ic_volume_open);
            playBackBar.getSmallBtn().setImageResource(R.drawable.ic_screen_big);
            // The overlay exists only in landscape.
            overlayLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtil.setStatusBar(this, null);
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        setContentView(R.layout.activity_video_play_back_multi);
        // Views must exist before initData wires observers and players to them.
        initView();
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer may still be pending after the screen closes, so it is cancelled here.
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
        }
    }

    @Override
    public void onFinish() {
        // Leaves fullscreen and landscape first, then stops and releases every slot and sets
        // infoView's status.
        if (fullscreen) {
            if (fullscreenPlayer != null) {
                fullscreenPlayer.onBackFullscreen();
            }
        }
        if (isLandscape()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        stopAllPlayback();
        player1.releaseVideo();
        player2.releaseVideo();
        player3.releaseVideo();
        player4.releaseVideo();
        infoView.setStatus(7);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Matches the request code used in takeScreenshot; only the first result is checked before
        // the two-player capture.
        if (requestCode == 1001) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                ScreenshotComposer.captureTwoPlayers(this, playerRow.getHeight(), player1, player2);
            } else {
                LocationUtils.showToast(StringUtils.getString(R.string.permission_request_title));
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // When CollectionUtils.isNotEmpty holds for the list, playback is re-pointed at its first item on resume.
        if (CollectionUtils.isNotEmpty(playBackView.getListData())) {
            infoView.setStatus(5);
            playBackView.seekToFirst();
        }
    }

    @Override
    public void onDateSelected(Date date) {
        // Playback stops before the date changes, the timeline is cleared, and the play address is
        // requested again for the new day.
        stopAllPlayback();
        viewModel.setSelectedDate(date);
        playBackView.setList(null);
        refreshDevice(device);
    }
}
