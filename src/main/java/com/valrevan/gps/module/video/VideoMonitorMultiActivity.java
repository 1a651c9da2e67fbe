/*
 * Shows live video for up to four channels of one device, which comes in the launching intent,
 * alongside a map, an address title and play, mute, screenshot and fullscreen controls. On each
 * resume the view model loads the car status. Its observer reloads the channel list, and
 * onChannelsLoaded binds each channel to the player at index channel number minus one.
 * refreshChannels and layoutChannels then place and start those players in a two-column grid of
 * one to four cells. Separately, a single-thread scheduler polls the server every ten seconds for
 * the machine name and position. Player state reports drive the shared playing flags and a
 * TimeoutTimer, and stopAll and the timer's finish callback end playback.
 */
package com.valrevan.gps.module.video;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.cyriro.utils.ActivityUtil;
import com.valrevan.gps.R;
import com.valrevan.gps.base.NavigationDialog;
import com.valrevan.gps.bean.CarAndStatus;
import com.valrevan.gps.bean.Device;
import com.valrevan.gps.bean.MachineChannel;
import com.valrevan.gps.bean.Status;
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
import com.valrevan.gps.widget.video.VideoRTCPlayerView;
import com.valrevan.gps.widget.video.WrapperMapView;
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
 * Implements five callback interfaces: clicks on its own views, picks from ChannelSelectPopup,
 * bottom-bar actions, state reports from each VideoRTCPlayerView, and TimeoutTimer's listener.
 * onCreate runs initView before init, so the players exist when init registers them as lifecycle
 * observers and builds players.
 */
public class VideoMonitorMultiActivity extends SwipeBackActivity implements View.OnClickListener, ChannelSelectPopup.ChannelSelectListener, VideoBottomBarView.VideoBarActionListener, VideoRTCPlayerView.PlayerStateListener, TimeoutTimer.TimeoutListener {
    public VideoInfoView infoView;
    public VideoRTCPlayerView player1, player2, player3, player4;
    /**
     * Indexed by channel number minus one, so channel 1 maps to player1 and channel 4 to player4.
     * It is built in init and stays null until init has run.
     */
    public VideoRTCPlayerView[] players;
    public LinearLayout leftColumn, rightColumn, playerContainer;
    public CarVideoViewModel viewModel;
    public VideoBottomBarView bottomBar;
    /**
     * playing sets the play button icon and owns the timer. The four per-player flags are written
     * by onStateChanged and stopAll, and true is read as stopped when deciding whether every
     * visible player has ended.
     */
    public boolean playing, player1Playing, player2Playing, player3Playing, player4Playing;
    public boolean muted;
    public Device device;
    /**
     * Holds every channel loaded for the device. channels below holds the subset currently laid
     * out, taken from a saved selection or the popup and falling back to this list.
     */
    public List<MachineChannel> channelList;
    public List<MachineChannel> channels;
    public ChannelSelectPopup channelPopup;
    /**
     * Written only in onConfigurationChanged and read by isLandscape. It starts as portrait.
     */
    public int orientation = Configuration.ORIENTATION_PORTRAIT;
    public NavigationView navigationView;
    public TextView titleView, machineNameView;
    public RelativeLayout headerLayout;
    /**
     * status comes from the view model's carStatus observer and is stamped onto channels in
     * onChannelsLoaded. carStatus comes from the ten-second poll and is what the navigate button
     * reads.
     */
    public Status status, carStatus;
    public WrapperMapView mapView;
    public LinearLayout sideLayout;
    public LinearLayout toolbarLayout;
    /**
     * Created by startPolling and shut down in onDestroy and onFinish.
     */
    public ScheduledExecutorService scheduler;
    public TimeoutTimer timer;
    /**
     * Set when a tap on a player expands one channel to landscape. The go-back or exit view then
     * rebuilds the saved layout through refreshChannels and clears the flag.
     */
    public boolean expandedSingle = false;

    public int getLayoutId() {
        return R.layout.activity_video_monitor_multi_rtc;
    }

    /**
     * 获取未使用通道号
     */
    public final List<Integer> getUnusedChannelNumbers(List<MachineChannel> channelList) {
        // Returns null rather than an empty list when CollectionUtils.isEmpty(channelList) holds, so callers check the
        // result before iterating.
        if (CollectionUtils.isEmpty(channelList)) {
            return null;
        }
        // The four candidates match the four entries of players. Whatever numbers remain after the
        // loop belong to players that layoutChannels hides.
        List<Integer> numbers = new ArrayList<>();
        numbers.add(1);
        numbers.add(2);
        numbers.add(3);
        numbers.add(4);
        for (MachineChannel channel : channelList) {
            numbers.remove(channel.getChannelNumber());
        }
        return numbers;
    }

    //获取通道对应的播放器
    public final VideoRTCPlayerView getPlayerByChannel(MachineChannel channel) {
        // Unlike onChannelsLoaded, nothing checks the range here. A number outside 1 to 4 throws
        // ArrayIndexOutOfBoundsException, a null number throws NullPointerException when unboxed,
        // and players must already be built by init.
        Integer channelNumber = channel.getChannelNumber();
        return players[channelNumber - 1];
    }

    /**
     * 任一播放器是否播放
     */
    public final boolean isAnyPlaying() {
        // Reads each player's connection state, not the playing flag, so this can be true while
        // the button still shows the start icon. The volume button accepts either condition.
        return player1.isConnected() || player2.isConnected() || player3.isConnected() || player4.isConnected();
    }

    /**
     * Makes the player visible first, so the visibility checks in onStateChanged, pausePlayer and
     * stopPlayer count it. A player that is already connected is resumed rather than restarted. A
     * null player or channel does nothing.
     */
    public final void playOrResume(VideoRTCPlayerView player, MachineChannel channel) {
        if (null == player || null == channel) {
            return;
        }
        player.setVisibility(View.VISIBLE);
        if (player.isConnected()) {
            player.onResume();
        } else {
            player.startPlay();
        }
    }

    /**
     * 横竖屏
     */
    public final boolean isLandscape() {
        return Configuration.ORIENTATION_LANDSCAPE == orientation;
    }

    /**
     * Observer of viewModel.channelList. Before binding, each channel is stamped with tag "0", the
     * device's getImei value and the latest status. refreshChannels then decides which channels
     * are shown.
     */
    public final void onChannelsLoaded(List<MachineChannel> machineChannels) {
        LogUtils.d("链路通道号：--->" + machineChannels.size());
        if (isFinishing()) {
            return;
        }
        channelList = machineChannels;
        //初始化各个通道播放器
        for (int i = 0; i < machineChannels.size(); i++) {
            MachineChannel machineChannel = machineChannels.get(i);
            machineChannel.setTag("0");
            machineChannel.setDeviceId(device.getImei());
            machineChannel.setStatus(status);
            Integer channelNumber = machineChannel.getChannelNumber();
            // Channels with a null number or one outside 1 to players.length stay in channelList
            // but get no player. For example, channel 5 with four players is skipped, which keeps
            // the index below within 0 to 3.
            if (null == channelNumber || channelNumber < 1 || channelNumber > players.length) {
                continue;
            }
            VideoRTCPlayerView player = players[channelNumber - 1];
            player.bindChannel(machineChannel);
            player.setTag(machineChannel);
        }
        refreshChannels();
    }

    public final void onNavigationCallback(Object o, View view) {
        showChannelPopup();
    }

    /**
     * Observer of viewModel.location. It does nothing once the activity is finishing.
     */
    private void setTitle(String address) {
        if (isFinishing()) {
            return;
        }
        titleView.setText(address);
    }

    /**
     * Observer of viewModel.carStatus, which onResume triggers. Each new status is kept for
     * onChannelsLoaded, reloads the channels for the device's machine type (which re-lays out and
     * restarts the players), and requests the address shown as the title.
     */
    private void updateStatus(final Status status) {
        LogUtils.d("链路获取车辆状态--->:" + status.status);
        if (isFinishing()) {
            return;
        }
        this.status = status;
        viewModel.loadMachineChannels(device.getMachineType());
        viewModel.reverseGeocode(status);
    }

    private void startTimer() {
        // Replaces timer on every call. onStateChanged starts one only when playing turns true,
        // and both paths that set playing back to false cancel it first.
        timer = new TimeoutTimer(this);
        timer.start();
    }

    private void cancelTimer() {
        if (null != timer) {
            timer.cancel();
        }
    }

    /**
     * Called by each of the four players registered in initView. The player argument is compared
     * with equals against the four fields to pick which flag to write.
     */
    @Override
    public void onStateChanged(int state, VideoRTCPlayerView player) {
        // State 2 clears the reporting player's flag and any other state sets it. The button
        // returns to the start icon only once every visible player's flag is true.
        switch (state) {
            // The first state-2 report of a session sets playing, swaps the button to the stop
            // icon and starts the timeout. Later state-2 reports skip this because playing is
            // already true.
            case 2:
                if (!playing) {
                    playing = true;
                    bottomBar.getPlayBtn().setImageResource(R.mipmap.stop_play_video_icon);
                    startTimer();
                }
                // Only a visible player updates its flag. A hidden one keeps whatever stopAll or
                // an earlier callback left, and counts as stopped. Because the fields start false,
                // a visible player that never reported blocks the reset until stopAll has run.
                if (player1.getVisibility() == View.VISIBLE) {
                    if (player.equals(player1)) {
                        player1Playing = false;
                    }
                }
                if (player2.getVisibility() == View.VISIBLE) {
                    if (player.equals(player2)) {
                        player2Playing = false;
                    }
                }
                if (player3.getVisibility() == View.VISIBLE) {
                    if (player.equals(player3)) {
                        player3Playing = false;
                    }
                }
                if (player4.getVisibility() == View.VISIBLE) {
                    if (player.equals(player4)) {
                        player4Playing = false;
                    }
                }
                break;
            default:
                if (player1.getVisibility() == View.VISIBLE) {
                    if (player.equals(player1)) {
                        player1Playing = true;
                    }
                }
                if (player2.getVisibility() == View.VISIBLE) {
                    if (player.equals(player2)) {
                        player2Playing = true;
                    }
                }
                if (player3.getVisibility() == View.VISIBLE) {
                    if (player.equals(player3)) {
                        player3Playing = true;
                    }
                }
                if (player4.getVisibility() == View.VISIBLE) {
                    if (player.equals(player4)) {
                        player4Playing = true;
                    }
                }
                // Hidden players count as stopped, so only the visible players' flags decide.
                if ((player1Playing || View.VISIBLE != player1.getVisibility())
                        && (player2Playing || View.VISIBLE != player2.getVisibility())
                        && (player3Playing || View.VISIBLE != player3.getVisibility())
                        && (player4Playing || View.VISIBLE != player4.getVisibility())) {
                    // The guard makes the icon reset and timer cancel happen only once per
                    // session, even as more non-2 reports arrive.
                    if (playing) {
                        playing = false;
                        bottomBar.getPlayBtn().setImageResource(R.drawable.ic_monitor_start_play);
                        cancelTimer();
                    }
                }
                break;
        }
    }

    @Override
    public void onChannelsSelected(List<MachineChannel> machineChannels) {
        // channels is replaced even by an empty pick. Only a non-empty pick is saved for the
        // device and laid out, with the same 1 that refreshChannels passes when reading the
        // selection back.
        channels = machineChannels;
        if (CollectionUtils.isEmpty(machineChannels)) {
            return;
        }
        AppHelper.saveChannels(device, machineChannels, 1);
        layoutChannels(machineChannels);
    }

    @Override
    public boolean isVolumeEnabled(View view) {
        // Returns the play button's selected state. initView sets it to false, and nothing in this
        // class sets it again.
        return bottomBar.getPlayBtn().isSelected();
    }

    @Override
    public void locationAction(View view) {
    }

    @Override
    public void shotPicture(View view) {
    }

    @Override
    public void onPlayClick(ImageView btn) {
    }

    /**
     * Does nothing until channels have loaded. The popup is built once, so channelList is passed
     * only then. Every show refreshes the selection from channels and drops the popup below
     * navigationView.
     */
    public final void showChannelPopup() {
        if (CollectionUtils.isEmpty(channelList)) {
            return;
        }
        if (null == channelPopup) {
            channelPopup = new ChannelSelectPopup(this, 1);
            channelPopup.setChannels(channelList);
            channelPopup.setSelectListener(this);
        }
        channelPopup.setSelectedChannels(channels);
        channelPopup.showAsDropDown(navigationView);
    }

    /**
     * A null bitmap is ignored. The success toast appears only if ImageSaver.saveBitmap returns
     * normally; a FileNotFoundException is printed and the toast is skipped.
     */
    public final void saveScreenshot(Bitmap bitmap) {
        if (null != bitmap) {
            try {
                ImageSaver.saveBitmap(this, bitmap);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return;
            }
            ToastUtils.showShort(R.string.str_screenshot_success);
        }
    }

    /**
     * Prefers the selection saved for the device and falls back to every loaded channel when none
     * is saved. Any exception from reading or laying out is printed and swallowed.
     */
    public final void refreshChannels() {
        try {
            channels = AppHelper.getMachineChannels(device, 1);
            if (CollectionUtils.isEmpty(channels)) {
                channels = channelList;
            }
            layoutChannels(channels);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //调整高度
    public final void adjustPlayerHeight() {
        int divide = 3;
        // Height is 3/4 of ScreenUtils.getScreenWidth() less SizeUtils.dp2px(3), plus SizeUtils.dp2px(24f). With values 1080, 9 and 72 this
        // gives 1071 * 3 / 4 = 803 (integer division), plus 72, which is 875.
        int width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(divide)) * 3 / 4 + SizeUtils.dp2px(24f);
        playerContainer.getLayoutParams().height = width;
    }

    //水平两等分的宽度布局
    public final void setHalfWidthLayout(LinearLayout ll) {
        // Half of the video area from adjustPlayerHeight. With the same 1080 and 9 figures, 1071 *
        // 3 / 8 = 401 pixels, used as the fixed height of the single row when two channels sit
        // side by side. The -1 width is MATCH_PARENT.
        int divide = 3;
        int width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(divide)) * 3 / 8;
        ll.setLayoutParams(new LinearLayout.LayoutParams(-1, width));
    }

    //全屏宽度布局
    public final void setFullWeightLayout() {
        // Height 0 with weight 1 lets the left column take its weighted share of the parent
        // LinearLayout instead of a fixed size. This undoes setHalfWidthLayout.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, 0);
        params.weight = 1;
        leftColumn.setLayoutParams(params);
    }

    /**
     * Places one to four channels in the two columns and starts their players. An empty list, or
     * one with more than four entries, changes nothing. Each branch clears both columns before
     * adding, because a view can have only one parent and players move between columns from one
     * call to the next.
     */
    public final void layoutChannels(List<MachineChannel> channels) {
        if (CollectionUtils.isEmpty(channels)) {
            return;
        }
        // p1 fills one cell. p2 does the same with a SizeUtils.dp2px(3) left margin, separating the second
        // cell of a row from the first.
        LinearLayout.LayoutParams p1 = new LinearLayout.LayoutParams(0, -1);
        p1.weight = 1;
        LinearLayout.LayoutParams p2 = new LinearLayout.LayoutParams(0, -1);
        p2.weight = 1;
        p2.setMargins(SizeUtils.dp2px(3), 0, 0, 0);
        int size = channels.size();
        // One channel: after the unused players are hidden, the one player fills the left column
        // alone, the left column takes the weighted height and the right column is hidden.
        if (1 == size) {
            List<Integer> numbers = getUnusedChannelNumbers(channels);
            if (CollectionUtils.isNotEmpty(numbers)) {
                for (Integer number : numbers) {
                    players[number - 1].setVisibility(View.GONE);
                }
            }
            MachineChannel machineChannel = channels.get(0);
            Integer channelNumber = machineChannel.getChannelNumber();
            VideoRTCPlayerView player = players[channelNumber - 1];
            playOrResume(player, machineChannel);
            player.setLayoutParams(p1);
            leftColumn.removeAllViews();
            rightColumn.removeAllViews();
            leftColumn.addView(player);
            setFullWeightLayout();
            rightColumn.setVisibility(View.GONE);
        } else if (2 == size) {
            List<Integer> numbers = getUnusedChannelNumbers(channels);
            if (CollectionUtils.isNotEmpty(numbers)) {
                for (Integer number : numbers) {
                    players[number - 1].setVisibility(View.GONE);
                }
            }
            MachineChannel machineChannel1 = channels.get(0);
            MachineChannel machineChannel2 = channels.get(1);
            MachineChannel tempChannel;
            for (int i = 0, len = channels.size(); i < len; i++) {
                tempChannel = channels.get(i);
                Integer channelNumber = tempChannel.getChannelNumber();
                VideoRTCPlayerView player = players[channelNumber - 1];
                player.setVisibility(View.VISIBLE);
                playOrResume(player, tempChannel);
            }
            Integer channelNumber = machineChannel1.getChannelNumber();
            View player1 = players[channelNumber - 1];
            channelNumber = machineChannel2.getChannelNumber();
            View player2 = players[channelNumber - 1];
            leftColumn.removeAllViews();
            rightColumn.removeAllViews();
            player1.setLayoutParams(p1);
            player2.setLayoutParams(p2);
            leftColumn.addView(player1);
            leftColumn.addView(player2);
            setHalfWidthLayout(leftColumn);
            rightColumn.setVisibility(View.GONE);
        } else if (3 == size) {
            List<Integer> numbers = getUnusedChannelNumbers(channels);
            if (CollectionUtils.isNotEmpty(numbers)) {
                for (Integer number : numbers) {
                    players[number - 1].setVisibility(View.GONE);
                }
            }
            MachineChannel machineChannel1 = channels.get(0);
            MachineChannel machineChannel2 = channels.get(1);
            MachineChannel machineChannel3 = channels.get(2);
            MachineChannel tempChannel;
            for (int i = 0, len = channels.size(); i < len; i++) {
                tempChannel = channels.get(i);
                Integer channelNumber = tempChannel.getChannelNumber();
                VideoRTCPlayerView player = players[channelNumber - 1];
                playOrResume(player, tempChannel);
            }
            Integer channelNumber = machineChannel1.getChannelNumber();
            View player1 = players[channelNumber - 1];
            channelNumber = machineChannel2.getChannelNumber();
            View player2 = players[channelNumber - 1];
            channelNumber = machineChannel3.getChannelNumber();
            View player3 = players[channelNumber - 1];
            leftColumn.removeAllViews();
            rightColumn.removeAllViews();
            player1.setLayoutParams(p1);
            player2.setLayoutParams(p2);
            leftColumn.addView(player1);
            leftColumn.addView(player2);
            player3.setLayoutParams(p1);
            View parting = new View(this);
            parting.setLayoutParams(p2);
            parting.setBackgroundColor(getResources().getColor(R.color.colorGrayXt));
            rightColumn.addView(player3);
            rightColumn.addView(parting);
            rightColumn.setVisibility(View.VISIBLE);
            setFullWeightLayout();
        } else if (4 == size) {
            MachineChannel tempChannel;
            for (int i = 0, len = channels.size(); i < len; i++) {
                tempChannel = channels.get(i);
                Integer channelNumber = tempChannel.getChannelNumber();
                VideoRTCPlayerView player = players[channelNumber - 1];
                playOrResume(player, tempChannel);
            }
            leftColumn.removeAllViews();
            rightColumn.removeAllViews();
            player1.setLayoutParams(p1);
            player2.setLayoutParams(p2);
            leftColumn.addView(player1);
            leftColumn.addView(player2);
            player3.setLayoutParams(p1);
            player4.setLayoutParams(p2);
            rightColumn.addView(player3);
            rightColumn.addView(player4);
            rightColumn.setVisibility(View.VISIBLE);
            setFullWeightLayout();
        }
    }

    /**
     * 开始播放所有可见的播放器
     */
    public final void pauseAll() {
        if (CollectionUtils.isEmpty(channelList)) {
            return;
        }
        pausePlayer(player1);
        pausePlayer(player2);
        pausePlayer(player3);
        pausePlayer(player4);
        infoView.setVisibility(View.GONE);
    }

    /**
     * 可见时开始播放某一个
     */
    public final void pausePlayer(VideoRTCPlayerView player) {
        // Calls startPlay, not a pause, on a visible player. Players that are GONE are left alone.
        if (null == player) {
            return;
        }
        if (player.getVisibility() == View.VISIBLE) {
            player.startPlay();
        }
    }

    /**
     * Stops the visible players, cancels the timeout and resets the button icon. All four flags
     * are set true, the value onStateChanged reads as stopped, so in the next session each visible
     * player must report state 2 before its flag counts as running.
     */
    public final void stopAll() {
        if (CollectionUtils.isEmpty(channelList)) {
            return;
        }
        stopPlayer(player1);
        stopPlayer(player2);
        stopPlayer(player3);
        stopPlayer(player4);
        cancelTimer();
        playing = false;
        bottomBar.getPlayBtn().setImageResource(R.drawable.ic_monitor_start_play);
        player1Playing = true;
        player2Playing = true;
        player3Playing = true;
        player4Playing = true;
    }

    public final void stopPlayer(VideoRTCPlayerView player) {
        if (null == player) {
            return;
        }
        if (player.getVisibility() == View.VISIBLE) {
            player.stopPlayback();
        }
    }

    /**
     * Refused while infoView is visible. One channel needs its player connected and saves that
     * single frame. Two to four channels need at least one connected player and hand the players
     * to ScreenshotComposer; the three-channel case passes null for the empty fourth cell.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    public final void captureScreenshot() {
        if (CollectionUtils.isEmpty(channels)) {
            return;
        }
        VideoRTCPlayerView player1, player2, player3;
        if (infoView.getVisibility() == View.VISIBLE) {
            ToastUtils.showShort(R.string.str_cannot_screenshot_tip);
            return;
        }
        int size = channels.size();
        if (1 == size) {
            player1 = getPlayerByChannel(channels.get(0));
            if (!player1.isConnected()) {
                ToastUtils.showShort(R.string.str_cannot_screenshot_tip);
                return;
            }
            player1.captureFrame(bitmap -> saveScreenshot(bitmap));
        } else if (2 == size) {
            player1 = getPlayerByChannel(channels.get(0));
            player2 = getPlayerByChannel(channels.get(1));
            if (!player1.isConnected() && !player2.isConnected()) {
                ToastUtils.showShort(R.string.str_cannot_screenshot_tip);
                return;
            }
            // Only the left column is shown for two channels, so its height is passed rather than
            // the whole container's.
            ScreenshotComposer.captureTwoRtc(this, leftColumn.getHeight(), player1, player2);
        } else if (3 == size) {
            player1 = getPlayerByChannel(channels.get(0));
            player2 = getPlayerByChannel(channels.get(1));
            player3 = getPlayerByChannel(channels.get(2));
            if (!player1.isConnected() && !player2.isConnected() && !player3.isConnected()) {
                ToastUtils.showShort(R.string.str_cannot_screenshot_tip);
                return;
            }
            ScreenshotComposer.captureFourRtc(this, playerContainer.getHeight(), player1, player2, player3, null);
        } else if (4 == size) {
            // The locals declared above shadow the fields, so this.player1 to this.player4 select
            // the fields, in the same fixed order layoutChannels uses for four channels.
            if (!this.player1.isConnected() && !this.player2.isConnected() && !this.player3.isConnected() && !this.player4.isConnected()) {
                ToastUtils.showShort(R.string.str_cannot_screenshot_tip);
                return;
            }
            ScreenshotComposer.captureFourRtc(this, playerContainer.getHeight(), this.player1, this.player2, this.player3, this.player4);
        }
    }

    /**
     * Requires initView to have created the players, since they are registered as lifecycle
     * observers and collected into players here. A missing device parcelable finishes the activity
     * and returns before the view model or polling is set up. Polling starts at once with no
     * initial delay.
     */
    public void init() {
        device = getIntent().getParcelableExtra("device");
        if (null == device) {
            finish();
            return;
        }
        viewModel = VideoViewModelProvider.obtainViewModel(this, CarVideoViewModel.class);
        getLifecycle().addObserver(player1);
        getLifecycle().addObserver(player2);
        getLifecycle().addObserver(player3);
        getLifecycle().addObserver(player4);
        getLifecycle().addObserver(mapView);
        machineNameView.setText(device.getMachineName());
        players = new VideoRTCPlayerView[]{player1, player2, player3, player4};
        //车辆状态
        viewModel.setDeviceId(device.getImei());
        viewModel.setTag("0");
        // These observers are registered after players exists, because onChannelsLoaded indexes
        // into it.
        viewModel.channelList.observe(this, this::onChannelsLoaded);
        viewModel.location.observe(this, this::setTitle);
        viewModel.carStatus.observe(this, this::updateStatus);
        startPolling();
    }

    public void initView() {
        // leftColumn and rightColumn are not looked up yet, so inflate gets a null root and
        // returns each new player view itself, unattached. layoutChannels adds the players to the
        // columns later.
        player1 = (VideoRTCPlayerView) View.inflate(this, R.layout.video_rtc_player, leftColumn);
        player2 = (VideoRTCPlayerView) View.inflate(this, R.layout.video_rtc_player, leftColumn);
        player3 = (VideoRTCPlayerView) View.inflate(this, R.layout.video_rtc_player, rightColumn);
        player4 = (VideoRTCPlayerView) View.inflate(this, R.layout.video_rtc_player, rightColumn);
        // These ids let onClick tell a tap on a player apart from the other clickable views.
        player1.setId(R.id.player1);
        player2.setId(R.id.player2);
        player3.setId(R.id.player3);
        player4.setId(R.id.player4);
        player1.setOnClickListener(this);
        player2.setOnClickListener(this);
        player3.setOnClickListener(this);
        player4.setOnClickListener(this);
        infoView = findViewById(R.id.layout_info);
        infoView.setVisibility(View.GONE);
        leftColumn = findViewById(R.id.left_column);
        rightColumn = findViewById(R.id.right_column);
        titleView = findViewById(R.id.tv_title);
        headerLayout = findViewById(R.id.info_header);
        machineNameView = findViewById(R.id.tv_machine_name);
        mapView = findViewById(R.id.map_view);
        sideLayout = findViewById(R.id.side_layout);
        navigationView = findViewById(R.id.navigation);
        playerContainer = findViewById(R.id.player_container);
        toolbarLayout = findViewById(R.id.toolbar_layout);
        bottomBar = findViewById(R.id.video_bottom_bar);
        bottomBar.setVideoBarActionListener(this);
        bottomBar.getSmallBtn().setOnClickListener(this);
        bottomBar.getLocationBtn().setOnClickListener(this);
        player1.setPlayerStateListener(this);
        player2.setPlayerStateListener(this);
        player3.setPlayerStateListener(this);
        player4.setPlayerStateListener(this);
        findViewById(R.id.iv_full_screen).setOnClickListener(this);
        findViewById(R.id.iv_navigate).setOnClickListener(this);
        findViewById(R.id.layout_exist).setOnClickListener(this);
        findViewById(R.id.iv_side_collapse).setOnClickListener(this);
        findViewById(R.id.tv_channel_switch).setOnClickListener(this);
        bottomBar.getPlayBtn().setOnClickListener(this);
        bottomBar.getPlayBtn().setSelected(false);
        bottomBar.getScreenShotBtn().setOnClickListener(this);
        bottomBar.getVolumeBtn().setOnClickListener(this);
        navigationView.setonViewCallBack(this::onNavigationCallback);
    }

    @Override
    public void onBackPressed() {
        // In landscape, back returns to portrait instead of leaving.
        if (isLandscape()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (R.id.iv_play == viewId) {
            // The play button toggles: stopAll ends a running session, otherwise pauseAll starts
            // the visible players.
            if (playing) {
                stopAll();
            } else {
                pauseAll();
            }
        } else if (R.id.iv_full_screen == viewId) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else if (R.id.iv_side_expand == viewId) {
            if (null == sideLayout) {
                return;
            }
            if (View.GONE == sideLayout.getVisibility()) {
                sideLayout.setVisibility(View.VISIBLE);
            } else {
                sideLayout.setVisibility(View.GONE);
            }
        } else if (R.id.iv_navigate == viewId) {
            // Uses the polled carStatus, so nothing opens until the first poll answers. A position
            // of exactly 0,0 is treated as having no fix.
            Status status = carStatus;
            if (null == status) {
                return;
            }
            if (status.lat == 0 && status.lon == 0) {
                return;
            }
            NavigationDialog
                    .newInstance(status.getLatLng(), null)
                    .showNow(getSupportFragmentManager(), "NavigationDialog");
        } else if (R.id.iv_goback == viewId || R.id.layout_exist == viewId) {
            // After a single-channel expand, restores the saved or full channel layout before
            // rotating back.
            if (expandedSingle) {
                refreshChannels();
                expandedSingle = false;
            }
            if (isLandscape()) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        } else if (R.id.iv_side_collapse == viewId) {
            if (null == sideLayout) {
                return;
            }
            sideLayout.setVisibility(View.GONE);
        } else if (R.id.view_capture == viewId) {
            captureScreenshot();
        } else if (R.id.view_volume == viewId) {
            // Mute is applied to all four players at once and flips muted. It needs a running
            // session or a connected player; otherwise a toast is shown.
            if (playing || isAnyPlaying()) {
                if (!muted) {
                    player1.setNeedMute(true);
                    player2.setNeedMute(true);
                    player3.setNeedMute(true);
                    player4.setNeedMute(true);
                    muted = true;
                    bottomBar.getVolumeBtn().setImageResource(R.drawable.ic_more_mute);
                } else {
                    player1.setNeedMute(false);
                    player2.setNeedMute(false);
                    player3.setNeedMute(false);
                    player4.setNeedMute(false);
                    bottomBar.getVolumeBtn().setImageResource(R.drawable.ic_monitor_volume);
                    muted = false;
                }
            } else {
                ToastUtils.showShort(R.string.str_cannot_screenshot_tip);
            }
        } else if (R.id.player1 == viewId || R.id.player2 == viewId || R.id.player3 == viewId || R.id.player4 == viewId) {
            // Taps on players are ignored in landscape. In portrait, the tapped player's channel
            // is laid out alone with the others hidden, the screen turns landscape, and
            // expandedSingle lets the go-back view undo it.
            if (isLandscape()) {
                return;
            }
            if (v instanceof VideoRTCPlayerView) {
                VideoRTCPlayerView player = (VideoRTCPlayerView) v;
                MachineChannel machineChannel = player.getMachineChannel();
                if (null == machineChannel) {
                    return;
                }
                List<MachineChannel> selectChannels = new ArrayList<>();
                selectChannels.add(machineChannel);
                layoutChannels(selectChannels);
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                expandedSingle = true;

            }
        } else if (R.id.tv_channel_switch == viewId) {
            showChannelPopup();
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int newOrientation = newConfig.orientation;
        // Keeps orientation in sync for isLandscape before the layout for the new orientation is
        // rebuilt.
        orientation = newOrientation;
        if (Configuration.ORIENTATION_LANDSCAPE == newOrientation) {
            if (null != channelPopup && channelPopup.isShowing()) {
                channelPopup.dismiss();
            }
            CommonUtil.hideSupportActionBar(this, true, true);
            toolbarLayout.setVisibility(View.GONE);
            navigationView.setVisibility(View.INVISIBLE);
            // The container gets parent-filling FrameLayout params. In portrait,
            // adjustPlayerHeight later writes only the height of these params, so the width stays
            // MATCH_PARENT.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -1);
            playerContainer.setGravity(Gravity.CENTER);
            playerContainer.setLayoutParams(params);
            playerContainer.setPadding(0, 0, 0, 0);
            setFullWeightLayout();
            ((RelativeLayout.LayoutParams) bottomBar.getLayoutParams()).bottomMargin = SizeUtils.dp2px(5);
            bottomBar.getSmallBtn().setVisibility(View.VISIBLE);
            bottomBar.getLocationBtn().setVisibility(View.GONE);
            headerLayout.setVisibility(View.VISIBLE);
        } else {
            CommonUtil.showSupportActionBar(this, true, true);
            navigationView.setVisibility(View.VISIBLE);
            toolbarLayout.setVisibility(View.VISIBLE);
            adjustPlayerHeight();
            playerContainer.setPadding(0, SizeUtils.dp2px(10), 0, SizeUtils.dp2px(10));
            // Landscape replaced leftColumn's params with the weighted ones, so a two-channel
            // layout needs its fixed half height back.
            if (CollectionUtils.isNotEmpty(channels) && channels.size() == 2) {
                setHalfWidthLayout(leftColumn);
            }
            ((RelativeLayout.LayoutParams) bottomBar.getLayoutParams()).bottomMargin = SizeUtils.dp2px(30);
            bottomBar.getSmallBtn().setVisibility(View.GONE);
            bottomBar.getLocationBtn().setVisibility(View.VISIBLE);
            headerLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters: setContentView before initView's lookups, initView before init registers
        // the players, and adjustPlayerHeight last because it sizes playerContainer found by
        // initView.
        super.onCreate(savedInstanceState);
        ActivityUtil.initWindow(this, null);
        setContentView(getLayoutId());
        initView();
        init();
        adjustPlayerHeight();
    }

    @Override
    public void onDestroy() {
        // Shuts down polling and the timeout so that neither keeps running after the activity is
        // destroyed.
        super.onDestroy();
        if (null != scheduler) {
            scheduler.shutdown();
        }
        if (null != timer) {
            timer.cancel();
        }
    }

    @Override
    public void onFinish() {
        if (isLandscape()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        stopAll();
        player1.onDestroy();
        player2.onDestroy();
        player3.onDestroy();
        player4.onDestroy();
        infoView.setStatus(7);
        if (null != scheduler) {
            scheduler.shutdown();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        // Each resume requests a fresh car status. Its observer updateStatus then reloads the
        // channels, which re-lays out and starts the players.
        super.onResume();
        LogUtils.d("链路--车辆状态：" + device.getDeviceId());
        viewModel.loadCarStatus(device.getDeviceId());
    }

    //10s 轮询状态
    private void startPolling() {
        // scheduleWithFixedDelay runs the first poll at once and counts ten seconds from the end
        // of one run to the start of the next, on the pool thread. An exception thrown by a run
        // cancels all later runs.
        scheduler = Executors.newScheduledThreadPool(1);
        int tenSecond = 10;
        scheduler.scheduleWithFixedDelay(this::loadCarStatus, 0, tenSecond, TimeUnit.SECONDS);
    }

    //获取车辆状态
    private void loadCarStatus() {
        // Every "client/" in the service URL is removed before the endpoint is appended, so a base
        // of host/api/client/ becomes host/api/car/getCarAndStatus.do.
        String serviceUrl = ConstantUrl.Companion.getServiceUrl().replace("client/", "");
        String url = serviceUrl + "car/getCarAndStatus.do";

        PosClient.getPosUrl()
                .getCarAndStatus(url, device.getDeviceId(), 1)
                .enqueue(new Callback<BaseResponse<CarAndStatus>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<CarAndStatus>> call, Response<BaseResponse<CarAndStatus>> cell) {
                        // A null body is ignored, and only ret 1 is used. The machine name goes to
                        // all four players whether or not they are shown.
                        BaseResponse<CarAndStatus> response = cell.body();
                        if (null == response) {
                            return;
                        }
                        if (response.getRet() == 1) {
                            CarAndStatus carAndStatus = response.getData();
                            if (null == carAndStatus) {
                                return;
                            }
                            player1.setMachineName(carAndStatus.machineName);
                            player2.setMachineName(carAndStatus.machineName);
                            player3.setMachineName(carAndStatus.machineName);
                            player4.setMachineName(carAndStatus.machineName);
                            // carStatus is overwritten before the null check, so a reply without
                            // status clears it and the navigate button does nothing until a later
                            // poll fills it. A non-null status updates the title address and
                            // centers the map on latc and lonc.
                            carStatus = carAndStatus.carStatus;
                            if (null == carStatus) {
                                return;
                            }
                            //地址
                            viewModel.reverseGeocode(carStatus);
                            //地图坐标
                            mapView.centerMap(carStatus.latc, carStatus.lonc);
                        }
                    }

                    // Failures are ignored, and the next scheduled poll simply tries again.
                    @Override
                    public void onFailure(Call<BaseResponse<CarAndStatus>> call, Throwable t) {

                    }
                });
    }
}
