/*
 * Drives a vehicle video screen through LiveData fields that the UI observes. These fields are fed
 * by Retrofit calls to endpoints built from the service URL. Live viewing runs startPull2, which
 * publishes a stream address and sets playState to 0; statusPollTimer repeats pollPullStatus until
 * the pull reports status "0" or 30 seconds pass. Recording playback runs requestPlayAddress,
 * which publishes the device serial and starts videoListTimer, whose ticks call fetchVideoList
 * until a list arrives or the timer ends. setTag, setDeviceId and setSelectedDate should be called
 * first, because the timers and requests read those fields instead of taking them as arguments.
 */
package com.valrevan.gps.module.video;

import android.app.Application;
import android.os.CountDownTimer;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.valrevan.gps.bean.History;
import com.valrevan.gps.bean.MachineChannel;
import com.valrevan.gps.bean.Status;
import com.valrevan.gps.bean.VideoResp;
import com.valrevan.gps.network.ConstantUrl;
import com.valrevan.gps.network.base.BaseResponse;
import com.valrevan.gps.network.java.PosClient;
import com.valrevan.gps.util.AppHelper;
import com.valrevan.gps.util.DateUtils;
import com.valrevan.gps.util.AccountManager;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CarVideoViewModel extends AndroidViewModel {

    private final String className = getClass().getName();

    /**
     * Recording list from fetchVideoList; it can be set to null when a successful response carries
     * no list.
     */
    public MutableLiveData<List<VideoResp.Video>> videoList = new MutableLiveData<>();

    public MutableLiveData<String> serialNumber = new MutableLiveData<>();

    /**
     * Numeric play state: 0 after a successful pull or a polled status "0". It is 2 when
     * startPull2 fails at the server and 3 when the play address or recording list cannot be
     * obtained. It is 5 when recordings were found and 9 when the list came back empty.
     */
    public MutableLiveData<Integer> playState = new MutableLiveData<>();

    /**
     * Set to "0" when a pull succeeds, or to the last polled status when statusPollTimer runs out.
     */
    public MutableLiveData<String> statusCode = new MutableLiveData<>();
    /**
     * Stream address from startPull2; pollPullStatus does nothing while it is empty, so the pull
     * must succeed before polling has any effect.
     */
    public MutableLiveData<String> rtmpUrl = new MutableLiveData<>();

    public MutableLiveData<String> location = new MutableLiveData<>();
    public MutableLiveData<List<History>> historyList = new MutableLiveData<>();
    public MutableLiveData<List<MachineChannel>> channelList = new MutableLiveData<>();
    /**
     * loadCarStatus replaces this on each successful load, but updateStatus sets it only while it
     * is still null.
     */
    public MutableLiveData<Status> carStatus = new MutableLiveData<>();

    private String deviceId;
    /**
     * Sent with pull and status requests; set through setTag.
     */
    private String tag;
    /**
     * Day whose recordings requestPlayAddress and videoListTimer ask for; set it through
     * setSelectedDate before either runs.
     */
    private Date selectedDate;
    /**
     * Last status string from pollPullStatus, published to statusCode when statusPollTimer
     * finishes.
     */
    private String status;

    /**
     * Result callback of the address lookup; only the address text is published to location.
     */
    private void updateLocation(String address, String adCode) {
        location.setValue(address);
    }

    public void reverseGeocode(Status status) {
        // Builds the map point from the status's four coordinate fields and hands updateLocation
        // to the lookup as its callback.
        com.valrevan.gps.map.base.LatLng latLng = new com.valrevan.gps.map.base.LatLng(status.latc, status.lonc, status.lat, status.lon);
        AppHelper.fetchCurrentAddress(latLng, this::updateLocation);
    }

    /**
     * Asks the server to start a live pull on channel 1 for deviceId at the given position, using
     * the stored tag. startTime and endTime are sent only when non-empty and are otherwise left
     * unset on the request.
     */
    public void startPull2(double currentLat, double currentLng, String deviceId, String startTime, String endTime) {
        VideoResp resp = new VideoResp();
        resp.setDeviceId(deviceId);
        resp.setLatitude(currentLat);
        resp.setLongitude(currentLng);
        resp.setTag(tag);
        resp.setTransMode("1");
        resp.setPlatform("1");
        resp.setChannelNumber(1);
        if (!TextUtils.isEmpty(startTime)) {
            resp.setStartTime(startTime);
        }
        if (!TextUtils.isEmpty(endTime)) {
            resp.setEndTime(endTime);
        }
        // 获取本地时区秒数
        resp.setTimeZoneSecond((long) DateUtils.getTimeZoneOffsetSeconds());
        // String.replace drops every "client/" from the service URL before the path is appended,
        // so a base ending in ".../client/" yields ".../video/realVideo/startPull"; the other
        // requests here build their URLs the same way.
        String url = ConstantUrl.Companion.getServiceUrl().replace("client/", "") + "video/realVideo/startPull";
        PosClient.getPosUrl().startPull(url, resp)
                .enqueue(new Callback<BaseResponse<VideoResp>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<VideoResp>> call, Response<BaseResponse<VideoResp>> response) {
                        BaseResponse<VideoResp> body = response.body();
                        // A missing body or a ret other than 1 counts as failure and sets
                        // playState to 2. Only for code 50337 with a non-empty message is the
                        // server's message shown as a toast; other codes show nothing.
                        if (body == null || body.getRet() != 1) {
                            playState.setValue(2);
                            if (body != null) {
                                switch (body.getCode()) {
                                    case 50337:
                                        //播放失败并且有提示消息
                                        if (!TextUtils.isEmpty(body.getMsg()))
                                            AppHelper.showToast(body.getMsg());
                                        break;
                                    default:

                                }
                            }
                            return;
                        }
                        VideoResp respData = body.getData();
                        // A success with no data leaves every LiveData unchanged.
                        if (respData == null) return;
                        rtmpUrl.setValue(respData.getRtmpUrl());
                        // statusCode is set before playState, so an observer reacting to playState
                        // 0 already reads "0" from statusCode.
                        statusCode.setValue("0");
                        playState.setValue(0);
                    }

                    @Override
                    public void onFailure(Call<BaseResponse<VideoResp>> call, Throwable t) {

                    }
                });
    }

    /**
     * The car's latest status. The first one is published to carStatus, where the live screen
     * starts its pull from that position; each one has its address looked up for the title.
     */
    public void updateStatus(Status status) {
        if (carStatus.getValue() == null) carStatus.setValue(status);
        reverseGeocode(status);
    }

    public void setSelectedDate(Date time) {
        this.selectedDate = time;
    }

    public void setDeviceId(String id) {
        this.deviceId = id;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public CarVideoViewModel(@NonNull Application application) {
        super(application);
    }

    // 获取车辆状态
    public void loadCarStatus(String carIds) {
        // Only the first status of the returned list is published, replacing any earlier value; an
        // empty or null list publishes nothing.
        String url = ConstantUrl.Companion.getServiceUrl().replace("client/","") + "carStatus/getByCarIds.do";
        PosClient.getPosUrl().getCarStatus(url, carIds, AccountManager.INSTANCE.resolveMapType())
                .enqueue(new Callback<BaseResponse<List<Status>>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<List<Status>>> call, Response<BaseResponse<List<Status>>> response) {
                        BaseResponse<List<Status>> body = response.body();
                        if (body == null || body.getRet() != 1) {
                            return;
                        }
                        List<Status> data = body.getData();
                        if (com.blankj.utilcode.util.CollectionUtils.isNotEmpty(data))
                            carStatus.setValue(data.get(0));
                    }

                    @Override
                    public void onFailure(Call<BaseResponse<List<Status>>> call, Throwable t) {

                    }
                });
    }

    // 获取历史轨迹
    public void loadHistory(String carId, String startTime, String endTime) {
        String url = ConstantUrl.Companion.getServiceUrl().replace("client/","") + "position/queryHistory.do";
        PosClient.getPosUrl().getHistory(url, carId, AccountManager.INSTANCE.resolveMapType(), true, startTime, endTime)
                .enqueue(new Callback<BaseResponse<List<History>>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<List<History>>> call, Response<BaseResponse<List<History>>> response) {
                        BaseResponse<List<History>> body = response.body();
                        if (body == null || body.getRet() != 1) {
                            return;
                        }
                        List<History> data = body.getData();
                        // An empty or null result is not published, so observers keep the previous
                        // history list.
                        if (com.blankj.utilcode.util.CollectionUtils.isNotEmpty(data))
                            historyList.setValue(data);
                    }

                    @Override
                    public void onFailure(Call<BaseResponse<List<History>>> call, Throwable t) {

                    }
                });
    }

    // 获取车机信息
    public void loadMachineChannels(int machineType) {
        MachineChannel channel = new MachineChannel();
        // The machine type is sent as a string, e.g. 3 becomes "3".
        channel.setMachineType(String.valueOf(machineType));
        String url = ConstantUrl.Companion.getServiceUrl().replace("client/", "") + "video/machineChannel/getInfo";
        PosClient.getPosUrl().getMachineInfo(url, channel).enqueue(new Callback<BaseResponse<List<MachineChannel>>>() {
            @Override
            public void onResponse(Call<BaseResponse<List<MachineChannel>>> call, Response<BaseResponse<List<MachineChannel>>> response) {
                BaseResponse<List<MachineChannel>> body = response.body();
                if (body == null || body.getRet() != 1) {
                    return;
                }
                List<MachineChannel> data = body.getData();
                // Unlike loadHistory, this publishes the list even when it is null or empty.
                channelList.setValue(data);
            }

            @Override
            public void onFailure(Call<BaseResponse<List<MachineChannel>>> call, Throwable t) {

            }
        });
    }

    /**
     * Requests the play address for carId for the whole of selectedDate, from its start to its
     * end, together with the local time-zone offset in seconds. All parameters are sent as
     * strings.
     */
    public void requestPlayAddress(String carId) {
        Map<String, String> map = new HashMap<>();
        map.put("carId", carId);
        map.put("controlType", "6");
        map.put("paramName", "VIDEO*LIST#");
        map.put("startTime", DateUtils.startOfDay(selectedDate));
        map.put("endTime", DateUtils.endOfDay(selectedDate));
        map.put("timeZoneSecond", String.valueOf(DateUtils.getTimeZoneOffsetSeconds()));

        String url = ConstantUrl.Companion.getServiceUrl().replace("client/", "") + "video/remoteControl/controlRes";
        PosClient.getPosUrl().getPlayAddress(url, map).enqueue(new Callback<BaseResponse<VideoResp>>() {
            @Override
            public void onResponse(Call<BaseResponse<VideoResp>> call, Response<BaseResponse<VideoResp>> response) {
                BaseResponse<VideoResp> body = response.body();
                // A failed or empty response, an offline vehicle and an empty serial all end in
                // playState 3; network failures change nothing.
                if (body == null || body.getRet() != 1) {
                    playState.setValue(3);
                    return;
                }
                VideoResp respData = body.getData();
                if (respData == null) {
                    playState.setValue(3);
                    return;
                }
                if (respData.getOnline()) {
                    String sn = respData.getSerNO();
                    // The serial is published before it is checked because fetchVideoList reads it
                    // from serialNumber; an empty serial still replaces the previous value.
                    serialNumber.setValue(sn);
                    if (TextUtils.isEmpty(sn)) {
                        playState.setValue(3);
                    } else {
                        // Starts polling for the recording list, which continues until
                        // fetchVideoList cancels the timer or 30 seconds pass.
                        videoListTimer.start();
                    }
                } else {
                    // 车辆不在线，无法播放
                    playState.setValue(3);
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<VideoResp>> call, Throwable t) {
            }
        });
    }

    /**
     * 定时刷新 statusCode
     */
    private CountDownTimer statusPollTimer = new CountDownTimer(30000L, 1000) {
        // Called about once a second for 30 seconds; each call sends a status request with the
        // stored deviceId and tag, so several requests can be outstanding at once.
        @Override
        public void onTick(long l) {
            pollPullStatus(deviceId, tag);
        }

        @Override
        public void onFinish() {
            // When 30 seconds pass without status "0", the last polled status is published; it is
            // null if no poll was answered.
            statusCode.setValue(status);
        }
    };


    public void pollPullStatus(String deviceId, String tag) {
        // Polling is skipped until startPull2 has published a non-empty stream address.
        if (TextUtils.isEmpty(rtmpUrl.getValue())) return;
        VideoResp resp = new VideoResp();
        resp.setDeviceId(deviceId);
        resp.setTag(tag);
        resp.setPlatform("1");
        resp.setTransMode("1");
        String url = ConstantUrl.Companion.getServiceUrl().replace("client/", "") + "video/realVideo/startPullStatus";
        PosClient.getPosUrl().getPullStatus(url, resp).enqueue(new Callback<BaseResponse<VideoResp>>() {
            @Override
            public void onResponse(Call<BaseResponse<VideoResp>> call, Response<BaseResponse<VideoResp>> response) {
                BaseResponse<VideoResp> body = response.body();
                if (body == null || body.getRet() != 1) {
                    return;
                }
                VideoResp respData = body.getData();
                if (respData == null) return;
                // Every answered poll overwrites status, which the timer's onFinish later
                // publishes.
                status = respData.getStatus();
                if ("0".equals(status)) {
                    statusCode.setValue("0");
                    playState.setValue(0);
                    // The null check matters because several in-flight requests can each answer
                    // "0" after the timer has already been dropped.
                    if (null != statusPollTimer) {
                        statusPollTimer.cancel();
                        statusPollTimer = null;
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<VideoResp>> call, Throwable t) {
            }
        });

    }

    /**
     * Each tick requests the whole selected day's recordings. Several requests may be outstanding
     * at once, and a response that arrives after cancellation still updates the LiveData.
     */
    public CountDownTimer videoListTimer = new CountDownTimer(30000L, 1000) {
        @Override
        public void onTick(long l) {
            fetchVideoList(DateUtils.startOfDay(selectedDate), DateUtils.endOfDay(selectedDate));
        }

        @Override
        public void onFinish() {
            // Runs only when no response cancelled the timer first; an empty or null list at that
            // point gives playState 3.
            if (com.blankj.utilcode.util.CollectionUtils.isEmpty(videoList.getValue())) {
                playState.setValue(3);
            }
        }
    };

    private void fetchVideoList(String startTime, String endTime) {
        HashMap<String, String> params = new HashMap<>();
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        // The serial is the one requestPlayAddress published to serialNumber.
        params.put("serNO", serialNumber.getValue());
        params.put("timeZoneSecond", String.valueOf(DateUtils.getTimeZoneOffsetSeconds()));

        String url = ConstantUrl.Companion.getServiceUrl().replace("client/", "") + "video/remoteControl/getVideoListRes";
        PosClient.getPosUrl().getVideoList(url, params).enqueue(new Callback<BaseResponse<VideoResp>>() {
            @Override
            public void onResponse(Call<BaseResponse<VideoResp>> call, Response<BaseResponse<VideoResp>> response) {
                BaseResponse<VideoResp> body = response.body();
                if (body == null || body.getRet() != 1) {
                    return;
                }
                VideoResp respData = body.getData();
                if (respData == null) return;

                List<VideoResp.Video> list = respData.getVideoResourceLists();
                videoList.setValue(list);
                // A null or empty list gives 9 and any other list gives 5; e.g. three recordings
                // publish the list and set 5.
                playState.setValue(com.blankj.utilcode.util.CollectionUtils.isNotEmpty(list) ? 5 : 9);
                // Cancelling stops further ticks and also suppresses onFinish, so state 3 is not
                // set afterwards.
                videoListTimer.cancel();
            }

            @Override
            public void onFailure(Call<BaseResponse<VideoResp>> call, Throwable t) {
            }
        });
    }

    @Override
    protected void onCleared() {
        // Both timers are stopped so no tick or finish callback runs after the ViewModel is
        // cleared. statusPollTimer may already be null after a successful poll.
        if (null != videoListTimer) {
            videoListTimer.cancel();
        }
        if (null != statusPollTimer) {
            statusPollTimer.cancel();
            statusPollTimer = null;
        }
    }
}
