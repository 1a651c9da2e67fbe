/*
 * Shows up to four live video channels of one vehicle in a split-screen grid, with a map, an
 * address tip, and controls for play, mute, screenshot, orientation and navigation. Startup reads
 * the device from the intent, builds four player wrappers and starts a ten-second status poll that
 * recenters the map. Each resume asks the view model for the car status; that result triggers the
 * channel list load, and the channel list then fills the players and lays out the grid. The grid
 * shape follows the number of selected channels: one fills the top row, two share it, three add a
 * half-width bottom cell, and four form a 2x2 grid. Playing state is tracked through per-player
 * idle flags updated by player callbacks, and a timer runs while anything plays.
 */
package com.valrevan.gps.module.video;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.cyriro.utils.ActivityUtil;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.valrevan.gps.R;
import com.valrevan.gps.base.NavigationDialog;
import com.valrevan.gps.bean.CarAndStatus;
import com.valrevan.gps.bean.Device;
import com.valrevan.gps.bean.MachineChannel;
import com.valrevan.gps.bean.Status;
import com.valrevan.gps.listener.OnPlayerSelectedListener;
import com.valrevan.gps.listener.PlayerEventForwarder;
import com.valrevan.gps.listener.PlayerEventListener;
import com.valrevan.gps.network.ConstantUrl;
import com.valrevan.gps.network.base.BaseResponse;
import com.valrevan.gps.network.java.PosClient;
import com.valrevan.gps.util.AppHelper;
import com.valrevan.gps.util.ImageSaver;
import com.valrevan.gps.util.ScreenshotComposer;
import com.valrevan.gps.widget.NavigationView;
import com.valrevan.gps.widget.video.TimeoutTimer;
import com.valrevan.gps.widget.video.VideoBottomBarView;
import com.valrevan.gps.widget.video.VideoInfoView;
import com.valrevan.gps.widget.video.VideoPlayerWrapperView;
import com.valrevan.gps.widget.video.WrapperMapView;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 多视频（链路回传）视频监控界面
 */
public class VideoMonitorRtmpActivity extends SwipeBackActivity implements View.OnClickListener, ChannelSelectPopup.ChannelSelectListener, VideoBottomBarView.VideoBarActionListener, PlayerEventListener, OnPlayerSelectedListener, TimeoutTimer.TimeoutListener, GSYVideoProgressListener {

    /**
     * View model that loads channels, car status and the reverse-geocoded address; each result
     * arrives through the LiveData observers registered in init.
     */
    public CarVideoViewModel viewModel;
    /**
     * Single-thread scheduler running loadCarStatus every ten seconds; shut down in onFinish and
     * onDestroy.
     */
    public ScheduledExecutorService pollExecutor;
    public Device device;
    public NavigationView navigationView;
    public VideoInfoView infoView;
    /**
     * Every channel from the last channel load, in the order the view model returned them; also
     * the fallback when no saved selection exists.
     */
    public List<MachineChannel> allChannels;
    /**
     * Channels currently laid out; its size, 1 to 4, picks both the grid shape and the screenshot
     * path.
     */
    public List<MachineChannel> selectedChannels;
    /**
     * Status from the periodic poll; used to center the map and, when its coordinates are nonzero,
     * as the navigation target.
     */
    public Status carStatus;
    /**
     * Status from the view model, copied onto every channel in showChannels.
     */
    public Status currentStatus;
    public ChannelSelectPopup channelPopup;
    public VideoPlayerWrapperView playerTopLeft;
    public VideoPlayerWrapperView playerTopRight;
    public VideoPlayerWrapperView playerBottomLeft;
    public VideoPlayerWrapperView playerBottomRight;
    public LinearLayout topRow;
    public LinearLayout bottomRow;
    public LinearLayout videoContainer;
    public LinearLayout toolbarLayout;
    public LinearLayout headerLayout;
    public WrapperMapView mapView;
    public VideoBottomBarView bottomBar;
    public TextView tipText;
    public RelativeLayout overlayLayout;
    /**
     * Set and cleared by onEnterFullscreen and onQuitFullscreen; onBackPressed and onFinish read
     * it to leave fullscreen first.
     */
    public boolean fullscreen;
    public TextView machineNameView;
    /**
     * When true, the next tap on the shrink or submit button re-applies the saved channel layout
     * and then clears the flag.
     */
    public boolean channelsPending = false;
    /**
     * True from the first player reporting state 2 until stopAll runs or every visible player is
     * idle; drives the play button icon and the playback timer.
     */
    public boolean playing;
    /**
     * Player last sent to window fullscreen by a portrait tap; used to leave fullscreen on back
     * press or finish.
     */
    public MyMultiVideoPlayer fullscreenPlayer;
    public TimeoutTimer playbackTimer;
    /**
     * Mute state shared by all four players; flipped only by the volume button.
     */
    public boolean muted;
    /**
     * 屏幕方向，默认竖屏
     */
    public int orientation = Configuration.ORIENTATION_PORTRAIT;
    /**
     * Per-player idle flags set by onPlayerSelected; in the all-stopped check a hidden player
     * counts as idle whatever its flag says.
     */
    public boolean topLeftIdle;
    public boolean topRightIdle;
    public boolean bottomLeftIdle;
    public boolean bottomRightIdle;
    /**
     * Index i holds the player for channel number i + 1; init builds it in the order top-left,
     * top-right, bottom-left, bottom-right.
     */
    public VideoPlayerWrapperView[] players;

    /**
     * Fetches the car and its status for the polled device. The URL is the service base with its
     * "client/" segment removed plus the car path, so a base ending in client/ becomes one ending
     * in car/getCarAndStatus.do. On a body whose ret is 1, all four players get the machine name
     * and carStatus is replaced; a missing status stops before geocoding and centering. Failures
     * and other ret codes are ignored, so the next poll simply tries again.
     */
    private void loadCarStatus() {
        String url = ConstantUrl.Companion.getServiceUrl().replace("client/", "") + "car/getCarAndStatus.do";
        PosClient.getPosUrl().getCarAndStatus(url, device.getDeviceId(), 1).enqueue(new Callback<BaseResponse<CarAndStatus>>() {
            @Override
            public void onResponse(Call<BaseResponse<CarAndStatus>> call, Response<BaseResponse<CarAndStatus>> response) {
                BaseResponse<CarAndStatus> result = response.body();
                if (null == result)
                    return;
                if (1 != result.getRet())
                    return;
                CarAndStatus data = result.getData();
                if (null == data)
                    return;
                playerTopLeft.setMachineName(data.machineName);
                playerTopRight.setMachineName(data.machineName);
                playerBottomLeft.setMachineName(data.machineName);
                playerBottomRight.setMachineName(data.machineName);
                // Overwritten on each successful poll, so the navigation button uses the latest
                // fix received.
                carStatus = data.carStatus;
                if (null == carStatus)
                    return;
                // The geocoded address comes back through the location observer and ends up in the
                // tip text.
                viewModel.reverseGeocode(carStatus);
                mapView.centerMap(carStatus.latc, carStatus.lonc);
            }

            @Override
            public void onFailure(Call<BaseResponse<CarAndStatus>> call, Throwable t) {
            }
        });
    }

    /**
     * Reads the Device parcelable under the "device" key and finishes at once without it, so
     * nothing below runs when the extra is missing. The players and the map are added as lifecycle
     * observers so they follow the activity's lifecycle. The view model is keyed by the device's
     * IMEI with tag "0", the same tag showChannels writes onto each channel.
     */
    public void init() {
        device = (Device) getIntent().getParcelableExtra("device");
        if (null == device) {
            finish();
            return;
        }

        viewModel = VideoViewModelProvider.obtainViewModel(this, CarVideoViewModel.class);
        getLifecycle().addObserver(playerTopLeft);
        getLifecycle().addObserver(playerTopRight);
        getLifecycle().addObserver(playerBottomLeft);
        getLifecycle().addObserver(playerBottomRight);
        getLifecycle().addObserver(mapView);

        machineNameView.setText(device.getMachineName());

        // The array order fixes the channel-to-player mapping used everywhere: channel 1 goes to
        // top-left, channel 4 to bottom-right.
        players = new VideoPlayerWrapperView[]{playerTopLeft, playerTopRight, playerBottomLeft, playerBottomRight};

        viewModel.setDeviceId(device.getImei());
        viewModel.setTag("0");

        // These observers form the load chain: a status arrives in onStatusLoaded, which requests
        // channels, and their arrival in showChannels lays out the grid; location text goes to the
        // tip view.
        viewModel.channelList.observe(this, this::showChannels);
        viewModel.location.observe(this, this::showTip);
        viewModel.carStatus.observe(this, this::onStatusLoaded);

        // Polling begins immediately, since the initial delay is zero.
        startStatusPolling();
    }

    /**
     * 展示所有的通道
     *
     * @param channels
     */
    private void showChannels(List channels) {
        LogUtils.d("链路通道号：--->" + channels.size());
        if (isFinishing())
            return;

        // Kept as the full list for the channel popup, the playAll and stopAll guards, and the
        // layout fallback.
        allChannels = channels;
        // Channel n goes to players[n - 1], as layoutPlayers picks them; numbers outside 1..4 get
        // no player here.
        for (int i = 0; i < channels.size(); i++) {
            // The list is raw, so each element is cast to MachineChannel here and an element of
            // another type would throw.
            MachineChannel channel = (MachineChannel) channels.get(i);
            channel.setTag("0");
            channel.setDeviceId(device.getImei());
            // currentStatus was set by onStatusLoaded just before this channel load, so the
            // channels carry the status that triggered them.
            channel.setStatus(currentStatus);
            Integer channelNumber = channel.getChannelNumber();
            if (null == channelNumber || channelNumber < 1 || channelNumber > players.length) {
                continue;
            }
            players[channelNumber - 1].setChannel(channel);
            players[channelNumber - 1].setTag(channel);
        }
        // Re-runs the layout with the saved selection or, if there is none, with all channels.
        refreshChannelLayout();
    }

    private void showTip(String s) {
        if (isFinishing())
            return;

        tipText.setText(s);
    }

    /**
     * Called for each status from the view model. It stores the status, then requests the channel
     * list for the device's machine type and the address for the tip, so every status reload also
     * reloads the channels and redoes the layout.
     */
    private void onStatusLoaded(Status status) {
        LogUtils.d("链路获取车辆状态--->:" + status.status);
        if (isFinishing())
            return;

        currentStatus = status;
        viewModel.loadMachineChannels(device.getMachineType());
        viewModel.reverseGeocode(status);
    }

    /**
     * Creates the four players from the same item layout, gives each a fixed id and routes their
     * playback callbacks through one PlayerEventForwarder to this activity; progress events come
     * back to onProgress. It then looks up the remaining views and wires every button click to
     * onClick. The info view starts hidden. layoutPlayers later decides which row each player sits
     * in.
     */
    public void initView() {
        playerTopLeft = (VideoPlayerWrapperView) View.inflate(this, R.layout.gsy_player_item, topRow);
        playerTopRight = (VideoPlayerWrapperView) View.inflate(this, R.layout.gsy_player_item, topRow);
        playerBottomLeft = (VideoPlayerWrapperView) View.inflate(this, R.layout.gsy_player_item, bottomRow);
        playerBottomRight = (VideoPlayerWrapperView) View.inflate(this, R.layout.gsy_player_item, bottomRow);

        playerTopLeft.setId(R.id.top_left_player);
        playerTopRight.setId(R.id.top_right_player);
        playerBottomLeft.setId(R.id.bottom_left_player);
        playerBottomRight.setId(R.id.bottom_right_player);

        // One forwarder serves all four players, so callbacks such as onPlayError and onClickBlank
        // must find the player from their arguments (objects[1]).
        PlayerEventForwarder forwarder = new PlayerEventForwarder(this);
        playerTopLeft.setCallBack(forwarder);
        playerTopRight.setCallBack(forwarder);
        playerBottomLeft.setCallBack(forwarder);
        playerBottomRight.setCallBack(forwarder);
        playerTopLeft.setPlayerStateListener(this);
        playerTopRight.setPlayerStateListener(this);
        playerBottomLeft.setPlayerStateListener(this);
        playerBottomRight.setPlayerStateListener(this);

        playerTopLeft.getVideoPlayer().setGSYVideoProgressListener(this);
        playerTopRight.getVideoPlayer().setGSYVideoProgressListener(this);
        playerBottomLeft.getVideoPlayer().setGSYVideoProgressListener(this);
        playerBottomRight.getVideoPlayer().setGSYVideoProgressListener(this);

        infoView = findViewById(R.id.loadingView);
        infoView.setVisibility(View.GONE);

        topRow = findViewById(R.id.top_row);
        bottomRow = findViewById(R.id.bottom_row);
        tipText = findViewById(R.id.tip);
        overlayLayout = findViewById(R.id.overlay_layout);
        machineNameView = findViewById(R.id.machine_name);
        mapView = findViewById(R.id.map_view);
        toolbarLayout = findViewById(R.id.toolbar_layout);
        navigationView = findViewById(R.id.navigation_view);
        videoContainer = findViewById(R.id.video_container);
        headerLayout = findViewById(R.id.header_layout);

        bottomBar = findViewById(R.id.bottom_bar);
        bottomBar.setVideoBarActionListener(this);
        bottomBar.getSmallBtn().setOnClickListener(this);
        bottomBar.getLocationBtn().setOnClickListener(this);

        playerTopLeft.setPlayerStateListener(this);
        playerTopRight.setPlayerStateListener(this);
        playerBottomLeft.setPlayerStateListener(this);
        playerBottomRight.setPlayerStateListener(this);

        findViewById(R.id.machine_select).setOnClickListener(this);
        findViewById(R.id.orient_btn).setOnClickListener(this);
        findViewById(R.id.submit).setOnClickListener(this);
        findViewById(R.id.close_toolbar).setOnClickListener(this);
        findViewById(R.id.channel_select).setOnClickListener(this);
        bottomBar.getPlayBtn().setOnClickListener(this);
        // Starts unselected; isVolumeEnabled reports this selected state.
        bottomBar.getPlayBtn().setSelected(false);
        bottomBar.getScreenShotBtn().setOnClickListener(this);
        bottomBar.getVolumeBtn().setOnClickListener(this);
        // Any navigation view button opens the channel popup; the button id and view passed in are
        // ignored.
        navigationView.setonViewCallBack((buttonId, parmas) -> onNavigationCallback(buttonId, parmas));
    }

    private void onNavigationCallback(Object buttonId, View parmas) {
        showChannelPopup();
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id; ids matching no branch do nothing.
        int id = v.getId();
        if (R.id.ibPlay == id) {
            // 开始播放或停止播放
            if (playing) {
                // The playing flag decides the direction, so a tap while anything plays pauses
                // every visible player.
                stopAll();
            } else {
                playAll();
            }
        } else if (R.id.machine_select == id) {
            // 全屏时判断是否有正在播放的直播再确定能否切换到 横屏
            if (!playing && !hasActivePlayer()) {
                ToastUtils.showShort(R.string.no_playing_video);
                return;
            }

            // Only the request is made here; the layout changes happen when onConfigurationChanged
            // receives the new orientation.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else if (R.id.ibLocation == id) {
            // 显示定位信息
            if (null == toolbarLayout)
                return;

            // Toggles the location toolbar, while close_toolbar only hides it.
            if (View.GONE == toolbarLayout.getVisibility()) {
                toolbarLayout.setVisibility(View.VISIBLE);
            } else {
                toolbarLayout.setVisibility(View.GONE);
            }
        } else if (R.id.orient_btn == id) {
            // 悬浮导航
            if (null == carStatus)
                return;

            // Both coordinates exactly zero is treated as no fix, so no dialog opens.
            if (0 == carStatus.lat && 0 == carStatus.lon)
                return;

            // showNow attaches the dialog synchronously under the tag "NavigationDialog".
            NavigationDialog.newInstance(carStatus.getLatLng(), null)
                    .showNow(getSupportFragmentManager(), "NavigationDialog");
        } else if (R.id.ibSmall == id || R.id.submit == id) {
            // Both the shrink and submit buttons apply any pending layout; only in landscape do
            // they also request portrait.
            if (channelsPending) {
                refreshChannelLayout();
                channelsPending = false;
            }
            if (isLandscape()) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        } else if (R.id.close_toolbar == id) {
            if (null == toolbarLayout)
                return;

            toolbarLayout.setVisibility(View.GONE);
        } else if (R.id.ibScreenshot == id) {
            // 截图
            takeScreenshot();
        } else if (R.id.ibVolume == id) {
            // 声音
            // 全屏时判断是否有正在播放的直播再确定是否切换声音
            if (!playing && !hasActivePlayer()) {
                ToastUtils.showShort(R.string.no_playing_video);
                return;
            }

            // 进行状态切换
            if (!muted) {
                // All four players get the same setting, hidden ones included, so a player shown
                // later already follows the toggle.
                playerTopLeft.setNeedMute(true);
                playerTopRight.setNeedMute(true);
                playerBottomLeft.setNeedMute(true);
                playerBottomRight.setNeedMute(true);
                muted = true;
                bottomBar.getVolumeBtn().setImageResource(R.drawable.btn_vol_closed);
            } else {
                playerTopLeft.setNeedMute(false);
                playerTopRight.setNeedMute(false);
                playerBottomLeft.setNeedMute(false);
                playerBottomRight.setNeedMute(false);
                bottomBar.getVolumeBtn().setImageResource(R.drawable.btn_vol_open);
                muted = false;
            }
        } else if (R.id.channel_select == id) {
            // 显示通道选择弹窗
            showChannelPopup();
        }
    }

    /**
     * Reads the orientation cached by onConfigurationChanged rather than the live configuration,
     * so it reflects the last change delivered and starts as portrait.
     */
    private boolean isLandscape() {
        return Configuration.ORIENTATION_LANDSCAPE == orientation;
    }

    /**
     * 检查所有正在进行的播放中，是否具有正在播放的直播或点播
     *
     * @return true 有正在播放的
     */
    private boolean hasActivePlayer() {
        // Asks each player directly, so it finds playback even while the playing flag is false;
        // onClick uses it as the fallback check.
        return playerTopLeft.isPlaying() || playerTopRight.isPlaying() || playerBottomLeft.isPlaying() || playerBottomRight.isPlaying();
    }

    /**
     * 分屏截图
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    private void takeScreenshot() {
        // Does nothing with no selected channels. The capture path follows the selection size, and
        // sizes above four match no branch.
        if (CollectionUtils.isEmpty(selectedChannels))
            return;

        // 是否正在播放的直播中
        int count = selectedChannels.size();
        if (1 == count) {
            // One channel: its player is found by channel number, e.g. channel 3 maps to
            // players[2], and that player's own frame capture is handed to saveScreenshot.
            VideoPlayerWrapperView shownPlayer = players[selectedChannels.get(0).getChannelNumber() - 1];
            if (!shownPlayer.isInPlayingState2()) {
                ToastUtils.showShort(R.string.no_playing_video);
                return;
            }

            shownPlayer.getVideoPlayer().taskShotPic(bitmap -> saveScreenshot(bitmap));
        } else if (2 == count) {
            // Two channels: the check and the composed image use the fixed top-left and top-right
            // fields, and capture goes ahead if either is playing, using the top row's height. If
            // the storage write permission is missing it is requested with code 1001 and nothing
            // is captured on that tap.
            if (!playerTopLeft.isInPlayingState2() && !playerTopRight.isInPlayingState2()) {
                ToastUtils.showShort(R.string.no_playing_video);
                return;
            }

            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1001);
            } else {
                ScreenshotComposer.captureTwoPlayers(this, topRow.getHeight(), playerTopLeft, playerTopRight);
            }
        } else if (3 == count) {
            if (!playerTopLeft.isInPlayingState2() && !playerTopRight.isInPlayingState2() && !playerBottomLeft.isInPlayingState2()) {
                ToastUtils.showShort(R.string.no_playing_video);
                return;
            }

            // Three channels: the four-cell composer gets the whole container height and null for
            // the bottom-right cell.
            ScreenshotComposer.captureFourPlayers(this, videoContainer.getHeight(), playerTopLeft, playerTopRight, playerBottomLeft, null);
        } else if (4 == count) {
            if (!playerTopLeft.isInPlayingState2() && !playerTopRight.isInPlayingState2() && !playerBottomLeft.isInPlayingState2() && !playerBottomRight.isInPlayingState2()) {
                ToastUtils.showShort(R.string.no_playing_video);
                return;
            }

            // Four channels: all four fixed fields and the container height; one playing player is
            // enough to proceed.
            ScreenshotComposer.captureFourPlayers(this, videoContainer.getHeight(), playerTopLeft, playerTopRight, playerBottomLeft, playerBottomRight);
        }
    }

    /**
     * 保存截屏
     *
     * @param bitmap 截图
     */
    private void saveScreenshot(Bitmap bitmap) {
        // A null bitmap is dropped without a message. If saving throws FileNotFoundException the
        // trace is printed and no success toast shows.
        if (null != bitmap) {
            try {
                ImageSaver.saveImage(this, bitmap);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return;
            }
            ToastUtils.showShort(R.string.save_success);
        }
    }

    /**
     * 刷新通道布局
     */
    private void refreshChannelLayout() {
        // The saved selection for this device, read with the same key 1 that onChannelsSelected
        // saves under, takes precedence; an empty or missing one falls back to every loaded
        // channel. Any exception from the lookup or the layout is printed and swallowed.
        try {
            // 刷新播放器
            selectedChannels = AppHelper.getMachineChannels(device, 1);
            if (CollectionUtils.isEmpty(selectedChannels)) {
                selectedChannels = allChannels;
            }
            layoutPlayers(selectedChannels);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 动态调整视频高度
     */
    private void adjustVideoHeight() {
        // 高度 = (屏幕宽度 - 3dp) * 3 / 4 + 24dp
        int height = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(3.0F)) * 3 / 4 + SizeUtils.dp2px(24.0F);
        // Example: width 1080 px at density 3 makes 3 dp = 9 px and 24 dp = 72 px, so (1080 - 9) *
        // 3 / 4 = 803 with integer division, plus 72 gives 875 px. The params are edited in place;
        // in onCreate this runs before the first layout, so the new height is used.
        videoContainer.getLayoutParams().height = height;
    }

    /**
     * 动态调整行高
     * 单行高 = (屏幕宽度 - 3dp) * 3 / 8
     */
    private void setRowHeight(LinearLayout row) {
        // The same 4:3-based figure halved, without the 24 dp; with the example above 3213 / 8 =
        // 401 px. -1 is MATCH_PARENT width, and the fresh params object drops any weight set by
        // setTopRowWeight.
        int singleRowHeight = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(3.0F)) * 3 / 8;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, singleRowHeight);
        row.setLayoutParams(params);
    }

    /**
     * 设置上行权重
     */
    private void setTopRowWeight() {
        // 重新设置上行的权重
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, 0);
        // Height 0 with weight 1 makes the top row share the container's height by weight instead
        // of using a fixed height; setRowHeight reverses this.
        params.weight = 1;
        topRow.setLayoutParams(params);
    }

    /**
     * 根据选择的通道分布播放器
     *
     * @param channels 通道列表
     */
    private void layoutPlayers(List<MachineChannel> channels) {
        // An empty or null list does nothing, and sizes above four leave the grid unchanged. Each
        // branch clears both rows before adding views, because a view can have only one parent and
        // the same player may move between rows.
        if (CollectionUtils.isEmpty(channels))
            return;

        // 权重均分
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, -1);
        // Width 0, height MATCH_PARENT (-1) and weight 1 give equal widths; the second cell's
        // params add a 3 dp left margin as the gap between cells. Both param objects are reused
        // for all cells placed in one call.
        params.weight = 1;
        LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(0, -1);
        dividerParams.weight = 1;
        dividerParams.setMargins(SizeUtils.dp2px(3.0F), 0, 0, 0);

        int count = channels.size();
        if (1 == count) {
            // 待隐藏的通道号
            List<Integer> notUsed = findUnusedChannelNumbers(channels);
            if (CollectionUtils.isNotEmpty(notUsed)) {
                // 隐藏多余的通道
                for (Integer channelNumber : notUsed) {
                    // Players whose channel numbers are not selected are hidden, e.g. a selection
                    // of only channel 2 hides players 1, 3 and 4.
                    players[channelNumber - 1].setVisibility(View.GONE);
                }
            }

            MachineChannel channel = channels.get(0);
            Integer channelNumber = channel.getChannelNumber();
            // The single player is the one for its channel number, so channel 4 alone still ends
            // up in the top row; the local name hides the field of the same name.
            VideoPlayerWrapperView playerTopLeft = players[channelNumber - 1];
            bindPlayer(playerTopLeft, channel);
            playerTopLeft.setLayoutParams(params);
            // 重新布局行数
            topRow.removeAllViews();
            bottomRow.removeAllViews();
            topRow.addView(playerTopLeft);
            // With the bottom row gone, weight lets the one player fill the container height.
            setTopRowWeight();
            bottomRow.setVisibility(View.GONE);
        } else if (2 == count) {
            // 待隐藏的通道号
            List<Integer> notUsed = findUnusedChannelNumbers(channels);
            if (CollectionUtils.isNotEmpty(notUsed)) {
                // 隐藏多余的通道
                for (Integer channelNumber : notUsed) {
                    players[channelNumber - 1].setVisibility(View.GONE);
                }
            }

            // List order sets left and right, so a list of channels 4 then 1 puts channel 4 on the
            // left.
            MachineChannel channelLeft = channels.get(0);
            MachineChannel channelRight = channels.get(1);
            for (MachineChannel channel : channels) {
                Integer channelNumber = channel.getChannelNumber();
                VideoPlayerWrapperView player = players[channelNumber - 1];
                player.setVisibility(View.VISIBLE);
                bindPlayer(player, channel);
            }
            View playerTopLeft = players[channelLeft.getChannelNumber() - 1];
            View playerTopRight = players[channelRight.getChannelNumber() - 1];
            // 重新布局行数
            topRow.removeAllViews();
            bottomRow.removeAllViews();
            playerTopLeft.setLayoutParams(params);
            playerTopRight.setLayoutParams(dividerParams);
            topRow.addView(playerTopLeft);
            topRow.addView(playerTopRight);
            // A fixed row height instead of weight keeps both cells at the 4:3-based height;
            // onConfigurationChanged re-applies it in portrait.
            setRowHeight(topRow);
            bottomRow.setVisibility(View.GONE);
        } else if (3 == count) {
            // 待隐藏的通道号
            List<Integer> notUsed = findUnusedChannelNumbers(channels);
            if (CollectionUtils.isNotEmpty(notUsed)) {
                // 隐藏多余的通道
                for (Integer channelNumber : notUsed) {
                    players[channelNumber - 1].setVisibility(View.GONE);
                }
            }

            // The first two channels fill the top row in list order and the third goes
            // bottom-left. Unlike the two-channel branch, players are made visible here only
            // through bindPlayer.
            MachineChannel channelLeft = channels.get(0);
            MachineChannel channelRight = channels.get(1);
            MachineChannel channelBottomLeft = channels.get(2);
            for (MachineChannel channel : channels) {
                Integer channelNumber = channel.getChannelNumber();
                VideoPlayerWrapperView player = players[channelNumber - 1];
                bindPlayer(player, channel);
            }
            View playerTopLeft = players[channelLeft.getChannelNumber() - 1];
            View playerTopRight = players[channelRight.getChannelNumber() - 1];
            View playerBottomLeft = players[channelBottomLeft.getChannelNumber() - 1];
            // 重新布局行数
            topRow.removeAllViews();
            bottomRow.removeAllViews();
            playerTopLeft.setLayoutParams(params);
            playerTopRight.setLayoutParams(dividerParams);
            topRow.addView(playerTopLeft);
            topRow.addView(playerTopRight);
            playerBottomLeft.setLayoutParams(params);
            // A blank view with the second cell's params fills the bottom right, so the lone
            // bottom player keeps half the width and sits under the top-left cell.
            View divider = new View(this);
            divider.setLayoutParams(dividerParams);
            divider.setBackgroundColor(getResources().getColor(R.color.theme_trans_3));
            bottomRow.addView(playerBottomLeft);
            bottomRow.addView(divider);
            bottomRow.setVisibility(View.VISIBLE);
            setTopRowWeight();
        } else if (4 == count) {
            // Every player is bound by channel number, but placement uses the fixed fields, so the
            // grid is always 1 and 2 on top, 3 and 4 below, whatever the list order; no players
            // are hidden here.
            for (MachineChannel channel : channels) {
                Integer channelNumber = channel.getChannelNumber();
                VideoPlayerWrapperView player = players[channelNumber - 1];
                bindPlayer(player, channel);
            }
            // 重新布局为 2*2
            topRow.removeAllViews();
            bottomRow.removeAllViews();
            playerTopLeft.setLayoutParams(params);
            playerTopRight.setLayoutParams(dividerParams);
            topRow.addView(playerTopLeft);
            topRow.addView(playerTopRight);
            playerBottomLeft.setLayoutParams(params);
            playerBottomRight.setLayoutParams(dividerParams);
            bottomRow.addView(playerBottomLeft);
            bottomRow.addView(playerBottomRight);
            bottomRow.setVisibility(View.VISIBLE);
            setTopRowWeight();
        }
    }

    /**
     * 找到包含的通道号并获取未包含的通道号
     *
     * @param channels 已选的通道列表
     * @return 与 [1, 2, 3, 4] 列表相比，未包含的通道号
     */
    private List<Integer> findUnusedChannelNumbers(List<MachineChannel> channels) {
        // Returns null for null or empty input, otherwise the numbers 1 to 4 minus each selected
        // number. Because getChannelNumber returns an Integer, remove matches by value rather than
        // by index; e.g. channels 2 and 4 leave [1, 3]. A duplicate or a number outside 1..4
        // removes nothing more.
        if (CollectionUtils.isEmpty(channels)) {
            return null;
        }
        List<Integer> notUsed = new ArrayList<>();
        notUsed.add(1);
        notUsed.add(2);
        notUsed.add(3);
        notUsed.add(4);
        for (MachineChannel channel : channels) {
            // 查找出未被使用的通道集合
            notUsed.remove(channel.getChannelNumber());
        }
        return notUsed;
    }

    /**
     * 显示播放器并开始或恢复播放
     *
     * @param view
     */
    public final void bindPlayer(VideoPlayerWrapperView view, MachineChannel channel) {
        // A null view or channel does nothing. A player already in a playing state is resumed
        // rather than restarted; otherwise a live stream starts. Every layout pass goes through
        // here, so re-laying out a playing grid resumes its players instead of restarting them.
        if (null == view || null == channel)
            return;

        view.setVisibility(View.VISIBLE);
        // 需判断当前播放是否处于暂停状态，否则需要切换到最初的播放状态
        if (view.isInPlayingState2()) {
            view.resumeVideo();
        } else {
            view.startLive();
        }
    }

    /**
     * 展示通道弹窗
     */
    private void showChannelPopup() {
        // Without loaded channels there is nothing to pick. The popup is built once, with the
        // argument 1 and the channel list current at that moment, and reused; only the
        // preselection is refreshed on each show.
        if (CollectionUtils.isEmpty(allChannels))
            return;

        if (null == channelPopup) {
            channelPopup = new ChannelSelectPopup(this, 1);
            channelPopup.setChannels(allChannels);
            channelPopup.setSelectListener(this);
        }
        channelPopup.setSelectedChannels(selectedChannels);
        // Anchored below the navigation view, which onConfigurationChanged hides in landscape
        // after dismissing the popup.
        channelPopup.showAsDropDown(navigationView);
    }

    private void startStatusPolling() {
        // One worker thread; scheduleWithFixedDelay waits ten seconds after each run ends before
        // starting the next. loadCarStatus only enqueues a request, so each run returns quickly
        // and the response arrives through the Retrofit callback.
        pollExecutor = Executors.newScheduledThreadPool(1);
        pollExecutor.scheduleWithFixedDelay(() -> loadCarStatus(), 0, 10, TimeUnit.SECONDS);
    }

    @Override
    public void onPlayerSelected(int state, MyMultiVideoPlayer player) {
        // State 2 marks the player active; only a visible player that equals the reporting one
        // changes its flag. The first active report sets playing, switches to the pause icon and
        // starts the timer; the guard keeps later reports from starting another timer.
        if (2 == state) {
            // 标记为正在播放的状态
            if (!playing) {
                playing = true;
                bottomBar.getPlayBtn().setImageResource(R.drawable.btn_video_video_playing_pause);
                startPlaybackTimer();
            }

            // 开始播放
            if (playerTopLeft.getVisibility() == View.VISIBLE && player.equals(playerTopLeft)) {
                topLeftIdle = false;
            }

            if (playerTopRight.getVisibility() == View.VISIBLE && player.equals(playerTopRight)) {
                topRightIdle = false;
            }

            if (playerBottomLeft.getVisibility() == View.VISIBLE && player.equals(playerBottomLeft)) {
                bottomLeftIdle = false;
            }

            if (playerBottomRight.getVisibility() == View.VISIBLE && player.equals(playerBottomRight)) {
                bottomRightIdle = false;
            }
        } else {
            // Any other state marks the reporting visible player idle. If every visible player is
            // then idle while playing is still set, playback is treated as over: the flag clears,
            // the icon returns to resume and the timer is cancelled.
            if (playerTopLeft.getVisibility() == View.VISIBLE && player.equals(playerTopLeft)) {
                topLeftIdle = true;
            }

            if (playerTopRight.getVisibility() == View.VISIBLE && player.equals(playerTopRight)) {
                topRightIdle = true;
            }

            if (playerBottomLeft.getVisibility() == View.VISIBLE && player.equals(playerBottomLeft)) {
                bottomLeftIdle = true;
            }

            if (playerBottomRight.getVisibility() == View.VISIBLE && player.equals(playerBottomRight)) {
                bottomRightIdle = true;
            }

            // 判断当前是否处于全部停止的状态
            if ((topLeftIdle || View.VISIBLE != playerTopLeft.getVisibility())
                    && (topRightIdle || View.VISIBLE != playerTopRight.getVisibility())
                    && (bottomLeftIdle || View.VISIBLE != playerBottomLeft.getVisibility())
                    && (bottomRightIdle || View.VISIBLE != playerBottomRight.getVisibility()) && playing) {
                // This is reached only when every visible player's flag is true. stopAll sets all
                // four at once.
                playing = false;
                bottomBar.getPlayBtn().setImageResource(R.drawable.btn_video_video_playing_resume);
                cancelPlaybackTimer();
            }
        }
    }

    private void startPlaybackTimer() {
        // A new timer per playback session, with this activity as its timeout listener;
        // cancelPlaybackTimer stops the most recent one.
        playbackTimer = new TimeoutTimer(this);
        playbackTimer.start();
    }

    private void cancelPlaybackTimer() {
        // Does nothing before the first timer has been created.
        if (null != playbackTimer) {
            playbackTimer.cancel();
        }
    }


    /**
     * 全部播放
     */
    private void playAll() {
        // Without loaded channels nothing happens. Only visible players are touched (see
        // resumePlayer); the playing flag is set later by onPlayerSelected once a player reports
        // state 2.
        if (CollectionUtils.isEmpty(allChannels))
            return;

        // 分屏播放
        resumePlayer(playerTopLeft);
        resumePlayer(playerTopRight);
        resumePlayer(playerBottomLeft);
        resumePlayer(playerBottomRight);
        // 隐藏视频信息View
        infoView.setVisibility(View.GONE);
    }

    /**
     * 全部结束
     */
    private void stopAll() {
        // Pauses visible running players, cancels the timer and forces playing off and all four
        // idle flags on at once, without waiting for player callbacks.
        if (CollectionUtils.isEmpty(allChannels))
            return;

        // 暂停所有直播
        stopPlayer(playerTopLeft);
        stopPlayer(playerTopRight);
        stopPlayer(playerBottomLeft);
        stopPlayer(playerBottomRight);
        // 取消计时
        cancelPlaybackTimer();

        // 重置播放状态
        playing = false;
        bottomBar.getPlayBtn().setImageResource(R.drawable.btn_video_video_playing_resume);
        topLeftIdle = true;
        topRightIdle = true;
        bottomLeftIdle = true;
        bottomRightIdle = true;
    }

    /**
     * Hidden players are skipped. State 5 resumes the existing stream; any other state starts the
     * live stream anew.
     */
    public final void resumePlayer(VideoPlayerWrapperView player) {
        if (null == player)
            return;

        if (View.VISIBLE == player.getVisibility()) {
            int playerState = player.getCurrentState();
            if (5 == playerState) {
                player.resumeVideo();
            } else {
                player.startLive();
            }
        }
    }

    /**
     * Skips a player without an inner video player, a hidden one, or one not in a playing state,
     * so only visible running players are paused.
     */
    public final void stopPlayer(VideoPlayerWrapperView player) {
        if (null == player || null == player.getVideoPlayer()) {
            return;
        }

        if (View.VISIBLE == player.getVisibility() && player.isInPlayingState2()) {
            player.pauseVideo();
        }
    }


    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onBackPressed() {
        // Order matters: fullscreen is left first, then landscape returns to portrait, and only a
        // back press in portrait closes the activity.
        if (fullscreen) {
            if (null != fullscreenPlayer) {
                fullscreenPlayer.onBackFullscreen();
            }
        } else {
            if (isLandscape()) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else {
                finish();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Shutting down the executor stops further polls while letting a run already in progress
        // finish; the timer is cancelled so it cannot call back after destruction.
        super.onDestroy();
        if (null != pollExecutor) {
            pollExecutor.shutdown();
        }
        if (null != playbackTimer) {
            playbackTimer.cancel();
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onFinish() {
        // Winds down playback: it leaves fullscreen and landscape first, stops everything through
        // stopAll, releases all four players, sets the info view to status 7 and stops polling.
        // The activity itself is not finished here.
        if (fullscreen) {
            if (null != fullscreenPlayer) {
                fullscreenPlayer.onBackFullscreen();
            }
        }
        if (isLandscape()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        stopAll();
        playerTopLeft.releaseVideo();
        playerTopRight.releaseVideo();
        playerBottomLeft.releaseVideo();
        playerBottomRight.releaseVideo();
        infoView.setStatus(7);
        if (null != pollExecutor) {
            pollExecutor.shutdown();
        }
    }

    @Override
    public void onPause() {
        // Players and the map handle pausing themselves as lifecycle observers added in init.
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.d("链路--车辆状态：" + device.getDeviceId());
        // Each resume requests the status from the view model, which leads to onStatusLoaded and a
        // fresh channel load and layout.
        viewModel.loadCarStatus(device.getDeviceId());
    }

    @Override
    public void onEnterFullscreen(String url, Object... objects) {
        // onBackPressed and onFinish read this flag to decide whether to leave fullscreen first.
        fullscreen = true;
    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {
        fullscreen = false;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Caches the orientation for isLandscape before the layout branches run.
        orientation = newConfig.orientation;
        // Landscape: the popup is dismissed because its anchor becomes invisible, the bars and
        // header are hidden, the container fills its parent without padding, the top row returns
        // to weight, and the bottom bar swaps the location button for the shrink button.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (null != channelPopup && channelPopup.isShowing()) {
                channelPopup.dismiss();
            }

            // 设置全屏
            CommonUtil.hideSupportActionBar(this, true, true);
            headerLayout.setVisibility(View.GONE);
            navigationView.setVisibility(View.INVISIBLE);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            videoContainer.setGravity(Gravity.CENTER);
            videoContainer.setLayoutParams(params);
            videoContainer.setPadding(0, 0, 0, 0);

            // 横屏下均分
            setTopRowWeight();
            // 调整底部按钮
            RelativeLayout.LayoutParams bottomBarParams = (RelativeLayout.LayoutParams) bottomBar.getLayoutParams();
            bottomBarParams.bottomMargin = SizeUtils.dp2px(5.0F);
            bottomBar.getSmallBtn().setVisibility(View.VISIBLE);
            bottomBar.getLocationBtn().setVisibility(View.GONE);
            overlayLayout.setVisibility(View.VISIBLE);
        } else {
            // 恢复标题
            CommonUtil.showSupportActionBar(this, true, true);
            // Portrait restores the header, the computed container height and 10 dp vertical
            // padding; a two-channel grid gets its fixed row height back because landscape
            // replaced it with weight. The shrink button hides and the location button returns.
            navigationView.setVisibility(View.VISIBLE);
            headerLayout.setVisibility(View.VISIBLE);
            // 恢复视频区域高度
            adjustVideoHeight();
            // 设置内边距
            videoContainer.setPadding(0, SizeUtils.dp2px(10.0F), 0, SizeUtils.dp2px(10.0F));
            if (CollectionUtils.isNotEmpty(selectedChannels)) {
                if (2 == selectedChannels.size()) {
                    setRowHeight(topRow);
                }
            }

            // 恢复按钮
            RelativeLayout.LayoutParams bottomBarParams = (RelativeLayout.LayoutParams) bottomBar.getLayoutParams();
            bottomBarParams.bottomMargin = SizeUtils.dp2px(30.0F);
            bottomBar.getSmallBtn().setVisibility(View.GONE);
            bottomBar.getLocationBtn().setVisibility(View.VISIBLE);
            overlayLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtil.setTransparentStatusBar(this, null);

        // The content view must be set before initView looks views up, and initView must run
        // before init, which uses the players it creates; the height is set once the container is
        // found.
        setContentView(R.layout.activity_video_monitor_link);
        initView();
        init();
        adjustVideoHeight();
    }


    @Override
    public void onProgress(int progress, int secProgress, int currentPosition, int duration) {
    }

    @Override
    public void onChannelsSelected(List<MachineChannel> channels) {
        // The selection is stored even when empty, but only a non-empty one is saved for this
        // device under key 1, which refreshChannelLayout reads back, and laid out.
        this.selectedChannels = channels;
        if (CollectionUtils.isEmpty(channels))
            return;

        AppHelper.saveChannels(device, channels, 1);
        layoutPlayers(channels);
    }

    /**
     * This callback and onClickStartIcon, onAutoComplete, onComplete, shotPicture, onPlayClick and
     * locationAction do nothing here.
     */
    @Override
    public void onPrepared(String url, Object... objects) {
    }

    @Override
    public void onClickStartIcon(String url, Object... objects) {
    }

    @Override
    public void onPlayError(String url, Object... objects) {
        // 获取触发播放的播放器
        MyMultiVideoPlayer player = (MyMultiVideoPlayer) objects[1];
        // objects[1] is the player that failed; it is compared with each wrapper's inner player,
        // and only the matching wrapper's info view is set to status 11. A player matching none
        // changes nothing.
        if (player.equals(playerTopLeft.getVideoPlayer())) {
            playerTopLeft.getVideoInfoView().setStatus(11);
        } else if (player.equals(playerTopRight.getVideoPlayer())) {
            playerTopRight.getVideoInfoView().setStatus(11);
        } else if (player.equals(playerBottomLeft.getVideoPlayer())) {
            playerBottomLeft.getVideoInfoView().setStatus(11);
        } else if (player.equals(playerBottomRight.getVideoPlayer())) {
            playerBottomRight.getVideoInfoView().setStatus(11);
        }
    }

    @Override
    public void onAutoComplete(String url, Object... objects) {
    }

    @Override
    public void shotPicture(View view) {
    }

    @Override
    public boolean isVolumeEnabled(View view) {
        // Reports the play button's selected state, which initView sets to false.
        return bottomBar.getPlayBtn().isSelected();
    }

    @Override
    public void onPlayClick(ImageView view) {
    }

    @Override
    public void locationAction(View view) {
    }

    @Override
    public void onComplete(String url, Object... objects) {
    }

    @Override
    public void onClickBlank(String url, Object... objects) {
        // A landscape tap toggles the overlay and bottom bar together between visible and
        // invisible. A portrait tap takes the player from objects[1], remembers it so back press
        // can leave fullscreen, and opens it in window fullscreen.
        if (isLandscape()) {
            if (View.VISIBLE == overlayLayout.getVisibility()) {
                overlayLayout.setVisibility(View.INVISIBLE);
                bottomBar.setVisibility(View.INVISIBLE);
            } else {
                overlayLayout.setVisibility(View.VISIBLE);
                bottomBar.setVisibility(View.VISIBLE);
            }
        } else {
            // 竖屏、点击视频播放，开启全屏播放
            MyMultiVideoPlayer player = (MyMultiVideoPlayer) objects[1];
            if (null == player) {
                return;
            }

            fullscreenPlayer = player;
            player.startWindowFullscreen(this, true, true);
        }
    }
}
