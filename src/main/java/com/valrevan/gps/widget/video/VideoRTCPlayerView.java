/*
 * Plays one device channel's live video over WebRTC inside an inflated layout. bindChannel stores
 * the channel and prepares a peer connection whose events come back to this view. startPull3 asks
 * the server for a WebRTC URL, startPlay creates and applies a local offer, sendOfferToZlm posts
 * it to that URL, and handleRemoteSdp applies the returned answer. ICE changes, track arrival and
 * request failures become messages on a main-thread Handler, which updates infoView, notifies the
 * PlayerStateListener and routes audio to a Bluetooth headset, a wired headset or the speaker.
 * Pausing, hiding or stopping closes the peer connection, and onDestroy releases the renderer,
 * session, receiver and any pending offer request.
 */
package com.valrevan.gps.widget.video;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.PixelCopy;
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
import com.valrevan.gps.bean.MachineChannel;
import com.valrevan.gps.bean.Status;
import com.valrevan.gps.bean.VideoResp;
import com.valrevan.gps.module.video.WebRtcWrapper;
import com.valrevan.gps.network.ConstantUrl;
import com.valrevan.gps.network.base.BaseResponse;
import com.valrevan.gps.network.java.PosClient;
import com.valrevan.gps.util.DateUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;
import org.webrtc.AudioTrack;
import org.webrtc.DataChannel;
import org.webrtc.IceCandidate;
import org.webrtc.MediaConstraints;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.RtpReceiver;
import org.webrtc.SessionDescription;
import org.webrtc.SurfaceViewRenderer;

/**
 * Must be inflated from a layout that provides text_sn, surface_view and info_view.
 * onFinishInflate looks them up, and initSession, startPlay and startPull3 use them without null
 * checks. The lifecycle hooks run only after the view is added as an observer to a Lifecycle.
 */
public class VideoRTCPlayerView extends RelativeLayout implements View.OnClickListener, LifecycleObserver, PeerConnection.Observer {

    /**
     * Options passed to createOffer; startPlay creates an empty set when none has been assigned.
     */
    public MediaConstraints mediaConstraints;
    public MachineChannel machineChannel;
    public SurfaceViewRenderer renderer;
    public VideoInfoViewMin infoView;
    /**
     * Built by initSession whenever it is null; closePeerConnection disposes it and sets it back
     * to null.
     */
    public PeerConnection peerConnection;
    /**
     * Signalling endpoint taken from the startPull reply; startPlay does nothing while it is
     * empty.
     */
    public String webrtcUrl;
    public TextView cameraNameView;
    /**
     * Last ICE state reported. It stays null until the first change, and getCurrentState,
     * isConnected and isNotConnected treat null as not connected.
     */
    public PeerConnection.IceConnectionState iceState;
    public WebRtcWrapper rtcSession;
    public AudioManager audioManager;
    public String machineName;
    /**
     * Kept so onDestroy can cancel an offer request that is still in flight.
     */
    public Call offerCall;
    /**
     * First audio track of the remote stream. Only setNeedMute uses it, and it is cleared together
     * with the connection.
     */
    public AudioTrack remoteAudioTrack;
    public AudioRouteReceiver audioRouteReceiver;
    public PlayerStateListener playerStateListener;
    /**
     * Bound to the main looper, so UI and audio changes posted from WebRTC and OkHttp callback
     * threads run on the main thread. Message 2 reports iceState as it is when the message is
     * handled, not when it was sent: 2 for COMPLETED, 1 otherwise. Message 3 sets infoView status
     * 0. Message 4 sets status 11, the status startPull3 uses for a playback error.
     */
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            int what = msg.what;
            if (isDisposed()) {
                return;
            }
            if (1 == what) {//重设声音响应设备
                routeAudio();
            } else if (2 == what) {
                if (playerStateListener != null) {
                    playerStateListener.onStateChanged(PeerConnection.IceConnectionState.COMPLETED == iceState ? 2 : 1, VideoRTCPlayerView.this);
                }
            } else if (3 == what) {
                infoView.setStatus(0);
            } else if (4 == what) {
                infoView.setStatus(11);
            }
        }
    };
    /**
     * Returns false in every case, so each guard that calls it lets the call continue.
     */
    public final boolean isDisposed() {
        return false;
    }

    public VideoRTCPlayerView(@NonNull Context context) {
        this(context, null);
    }

    /**
     * Fetched from the system on first use and cached in audioManager after that.
     */
    private AudioManager getAudioManage() {
        if (null == audioManager) {
            audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        }
        return audioManager;
    }

    public VideoRTCPlayerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoRTCPlayerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Finds the child views after inflation and starts listening for Bluetooth and wired-headset
     * changes. The receiver stays registered until onDestroy unregisters it.
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        cameraNameView = findViewById(R.id.text_sn);
        renderer = findViewById(R.id.surface_view);
        infoView = findViewById(R.id.info_view);
        infoView.setVisibility(GONE);
        // This image is the only view given the click listener; onClick retries the pull when its
        // id is image_close.
        infoView.getImageTopView().setOnClickListener(this);
        audioRouteReceiver = new AudioRouteReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED);
        intentFilter.addAction(Intent.ACTION_HEADSET_PLUG);
        getContext().registerReceiver(audioRouteReceiver, intentFilter);
    }

    public void stopPlayback() {
        closePeerConnection();
    }

    private void setCameraName(String name) {
        if (cameraNameView == null) {
            return;
        }
        cameraNameView.setText(name);
    }

    /**
     * Posts the local SDP offer as plain text to webrtcUrl and reads the answer from the "sdp"
     * field of the JSON reply. The callbacks run on an OkHttp thread. Failures other than
     * cancellation are reported through handler message 4.
     */
    public final void sendOfferToZlm(String offer) {
        LogUtils.d("链路sendOfferToZlm 开始--->:");
        OkHttpClient client = new OkHttpClient();
        MediaType MEDIA_TYPE_TEXT = MediaType.parse("text/plain;charset=UTF-8");
        RequestBody body = RequestBody.create(MEDIA_TYPE_TEXT, offer);
        offerCall = client.newCall(new Request.Builder().url(webrtcUrl).post(body).build());
        offerCall.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(@NonNull okhttp3.Call call, @NonNull IOException e) {
                // onDestroy cancels offerCall after clearing the handler, so a cancelled call must
                // not post an error status.
                if (!call.isCanceled()) {
                    handler.sendEmptyMessage(4);
                }
            }

            @Override
            public void onResponse(@NonNull okhttp3.Call call, @NonNull Response response) throws IOException {
                try {
                    if (isDisposed()) {
                        return;
                    }
                    LogUtils.d("链路sendOfferToZlm ---onResponse--->:");

                    // A non-JSON body or a missing "sdp" field throws here. The catch only logs
                    // it, so no error status appears in that case.
                    String result = response.body().string();
                    JSONObject resJson = new JSONObject(result);
                    String remoteSDPResult = resJson.getString("sdp");
                    handleRemoteSdp(remoteSDPResult);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Creates an offer and applies it locally before sending it. The answer later given to
     * handleRemoteSdp can only be applied while the connection holds a local offer. Returns early
     * without a URL, so it normally runs after startPull3 has filled webrtcUrl.
     */
    public final void startPlay() {
        try {
            LogUtils.d("链路starPlay 开始--->:");

            if (TextUtils.isEmpty(webrtcUrl)) {
                return;
            }
            if (isDisposed()) {
                return;
            }

            // Makes sure the session and a peer connection exist, because a pause or hide may have
            // closed the previous connection.
            initSession();

            // Color value 0 is fully transparent.
            renderer.setBackgroundColor(0);

            if (mediaConstraints == null) {
                mediaConstraints = new MediaConstraints();
            }

            peerConnection.createOffer(new WebRtcWrapper.LoggingSdpObserver("createOffer") {
                @Override
                public void onCreateSuccess(SessionDescription sessionDescription) {
                    super.onCreateSuccess(sessionDescription);
                    LogUtils.d("链路starPlay---onCreateSuccess 开始--sessionDescription->:" + sessionDescription.description);
                    LogUtils.d("链路starPlay---onCreateSuccess 开始--sessionDescription->:" + sessionDescription.type);

                    // closePeerConnection may have set the connection to null while the offer was
                    // being created.
                    if (isDisposed() || peerConnection == null) {
                        return;
                    }
                    LogUtils.d("链路starPlay---setLocalDescription 开始--->:");

                    peerConnection.setLocalDescription(new WebRtcWrapper.LoggingSdpObserver("local") {
                        @Override
                        public void onSetSuccess() {
                            super.onSetSuccess();
                            LogUtils.d("链路starPlay---onSetSuccess 开始--->:");
                            if (isDisposed()) {
                                return;
                            }
                            // The SDP is sent only after setLocalDescription has succeeded, so the
                            // server answers an offer this side has already applied.
                            sendOfferToZlm(sessionDescription.description);
                        }
                    }, sessionDescription);
                }
            }, mediaConstraints);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Chooses one output in priority order. A connected Bluetooth headset gets SCO in
     * communication mode; otherwise a wired headset is used; otherwise the speaker in normal mode.
     * Runs through handler message 1 once video arrives. Any audio-service error is logged and
     * ignored.
     */
    public final void routeAudio() {
        try {
            if (isBluetoothHeadsetConnected()) {//首先判断是否链接有蓝牙
                getAudioManage().setMode(AudioManager.MODE_IN_COMMUNICATION);
                getAudioManage().startBluetoothSco();
                getAudioManage().setBluetoothScoOn(true);
                getAudioManage().setSpeakerphoneOn(false);
            } else if (getAudioManage().isWiredHeadsetOn()) {
                getAudioManage().setWiredHeadsetOn(true);
                getAudioManage().setSpeakerphoneOn(false);
            } else {
                getAudioManage().setMode(AudioManager.MODE_NORMAL);
                getAudioManage().setSpeakerphoneOn(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Synchronized so that overlapping retries do not interleave. Does nothing until bindChannel
     * has set a channel.
     */
    public synchronized void startPull3() {
        if (machineChannel == null) {
            return;
        }
        if (isDisposed())
            return;
        LogUtils.d("链路startPull 开始--->:");

        // Status 6 is shown while the pull request is pending.
        infoView.setStatus(6);
        VideoResp videoResp = getVideoResp();
        String originalUrl = ConstantUrl.Companion.getServiceUrl();
        // Every "client/" is removed from the service URL before the path is appended. A base
        // ending in ".../client/" therefore yields ".../video/realVideo/startPull".
        String processedUrl = originalUrl.replace("client/", "");
        String url = processedUrl + "video/realVideo/startPull";

        PosClient.getPosUrl().startPull(url, videoResp)
                .enqueue(new retrofit2.Callback<BaseResponse<VideoResp>>() {
                    @Override
                    public void onResponse(retrofit2.Call<BaseResponse<VideoResp>> call, retrofit2.Response<BaseResponse<VideoResp>> response) {
                        try {
                            if (isDisposed()) {
                                return;
                            }
                            LogUtils.d("链路startPull 成功--->:");
                            BaseResponse<VideoResp> body = response.body();
                            // A ret of 1 marks success. Any other value, or a missing body, shows
                            // status 11 together with the server's message or a generic failure
                            // tip.
                            if (body != null && body.getRet() == 1) {
                                VideoResp data = body.getData();
                                // A successful reply without data ends here silently and leaves
                                // status 6 on screen.
                                if (data == null) return;
                                webrtcUrl = data.getWebrtcUrl();

                                startPlay();
                            } else {
                                infoView.setStatus(11);//播放错误
                                if (body != null) {
                                    String message = body.getMsg();
                                    if (!TextUtils.isEmpty(message))
                                        ToastUtils.showShort(message);
                                } else {
                                    ToastUtils.showShort(R.string.request_fail_tip);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(retrofit2.Call<BaseResponse<VideoResp>> call, Throwable t) {
                        // A network failure is posted to the main thread and shown as status 11.
                        handler.sendEmptyMessage(4);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // Starts the whole pull again, from the server request onward.
        if (R.id.image_close == v.getId()) {
            startPull3();
        }
    }

    @Override
    public void onSignalingChange(PeerConnection.SignalingState signalingState) {
    }

    /**
     * The state is stored before posting so the handler reads it. Every change notifies the
     * listener. COMPLETED also sets status 0, and FAILED or DISCONNECTED shows status 11.
     * CONNECTED without COMPLETED counts as not connected here and in the state getters.
     */
    @Override
    public void onIceConnectionChange(PeerConnection.IceConnectionState iceConnectionState) {
        LogUtils.d("链路onIceConnectionChange-->" + iceConnectionState);

        iceState = iceConnectionState;
        handler.sendEmptyMessage(2);
        if (PeerConnection.IceConnectionState.COMPLETED == iceConnectionState) {
            handler.sendEmptyMessage(3);
        } else if (PeerConnection.IceConnectionState.FAILED == iceConnectionState || PeerConnection.IceConnectionState.DISCONNECTED == iceConnectionState) {
            handler.sendEmptyMessage(4);
        }
    }

    @Override
    public void onIceConnectionReceivingChange(boolean b) {

    }

    @Override
    public void onIceGatheringChange(PeerConnection.IceGatheringState iceGatheringState) {

    }

    @Override
    public void onIceCandidate(IceCandidate iceCandidate) {

    }

    @Override
    public void onIceCandidatesRemoved(IceCandidate[] iceCandidates) {

    }

    /**
     * Feeds the first video track into the renderer and then reroutes audio through the handler,
     * since this runs on a WebRTC thread. Only the first audio track is kept, for muting.
     */
    @Override
    public void onAddStream(MediaStream mediaStream) {
        if (isDisposed()) {
            return;
        }
        if (mediaStream.videoTracks.size() > 0) {
            mediaStream.videoTracks.get(0).addSink(renderer);
            handler.sendEmptyMessage(1);
        }
        if (mediaStream.audioTracks.size() > 0) {
            remoteAudioTrack = mediaStream.audioTracks.get(0);
        }
    }

    @Override
    public void onAddTrack(RtpReceiver rtpReceiver, MediaStream[] mediaStreams) {

    }

    @Override
    public void onRemoveStream(MediaStream mediaStream) {
        LogUtils.d("onRemoveStream--->");
    }

    @Override
    public void onDataChannel(DataChannel dataChannel) {
    }

    @Override
    public void onRenegotiationNeeded() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
    }

    /**
     * Leaving the foreground tears the stream down. onResume does not restart it, so the caller
     * has to pull again.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        closePeerConnection();
    }

    /**
     * Closes, disposes and clears the connection so initSession builds a new one next time. With
     * no connection, the call does nothing. The audio track belonged to the closed connection, so
     * it is dropped too.
     */
    public final void closePeerConnection() {
        if (peerConnection != null) {
            peerConnection.close();
            peerConnection.dispose();
            peerConnection = null;
            remoteAudioTrack = null;
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // Tears down in dependency order: the connection before the renderer and session, and
        // pending handler messages before the offer call is cancelled. The receiver field is
        // nulled after unregistering so a second call does not unregister it again.
        LogUtils.d("链路--onDestroy------>:");

        closePeerConnection();
        if (null != renderer) {
            renderer.pauseVideo();
            renderer.release();
        }
        if (null != rtcSession)
            rtcSession.release2();
        if (null != handler)
            handler.removeCallbacksAndMessages(null);
        if (audioRouteReceiver != null) {
            getContext().unregisterReceiver(audioRouteReceiver);
            audioRouteReceiver = null;
        }

        if (null != offerCall) {
            offerCall.cancel();
        }
    }

    /**
     * Applies the server's reply as an ANSWER, which completes the offer/answer exchange. ICE
     * progress then arrives in onIceConnectionChange. Runs on the OkHttp callback thread.
     */
    public final void handleRemoteSdp(String sdp) {
        if (isDisposed()) {
            return;
        }
        LogUtils.d("链路handleRemoteSDP---开始--->:");

        peerConnection.setRemoteDescription(new WebRtcWrapper.LoggingSdpObserver("createOffer"), new SessionDescription(SessionDescription.Type.ANSWER, sdp));
    }

    public void setPlayerStateListener(PlayerStateListener l) {
        playerStateListener = l;
    }

    /**
     * Copies the renderer's current pixels into a bitmap of its current size and delivers the
     * result on the handler's main thread. A renderer with zero width or height makes createBitmap
     * throw. That exception is logged, and the listener is not called.
     */
    public synchronized void captureFrame(SnapshotListener listener) {
        try {
            if (renderer == null) {
                return;
            }
            Bitmap bitmap = Bitmap.createBitmap(renderer.getWidth(), renderer.getHeight(), Bitmap.Config.ARGB_8888);
            PixelCopy.request(renderer, bitmap, result -> deliverBitmap(listener, bitmap, result), handler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The listener gets null instead of the bitmap when PixelCopy failed.
     */
    public static void deliverBitmap(SnapshotListener listener, Bitmap bitmap, int result) {
        if (listener != null) {
            listener.onSnapshot(result == PixelCopy.SUCCESS ? bitmap : null);
        }
    }

    /**
     * Returns 2 when ICE is COMPLETED and 5 otherwise, including before any state is known.
     */
    public int getCurrentState() {
        return PeerConnection.IceConnectionState.COMPLETED != iceState ? 5 : 2;
    }

    //改变视频显示/隐藏时需要的逻辑
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        try {
            // The null checks cover calls made before onFinishInflate has found the children.
            if (renderer != null) {
                // A value of 0 is View.VISIBLE. INVISIBLE or GONE closes the connection, and
                // showing the view again does not reopen it.
                if (0 == visibility) {
                    renderer.setVisibility(View.VISIBLE);
                } else {
                    closePeerConnection();
                }
            }
            if (infoView != null) {
                infoView.setVisibility(GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the pull request from the bound channel. Coordinates are added only when the channel
     * has a status, and the time zone offset is sent in seconds.
     */
    @NonNull
    private VideoResp getVideoResp() {
        VideoResp videoResp = new VideoResp();
        videoResp.setDeviceId(machineChannel.getDeviceId());
        Status status = machineChannel.getStatus();
        if (null != status) {
            videoResp.setLatitude(status.lat);
            videoResp.setLongitude(status.lon);
        }
        videoResp.setTag(machineChannel.getTag());
        videoResp.setTransMode("1");
        videoResp.setPlatform("1");
        videoResp.setSteamType("1");
        videoResp.setChannelNumber(machineChannel.getChannelNumber());
        videoResp.setTimeZoneSecond((long) DateUtils.getTimeZoneOffsetSeconds());
        return videoResp;
    }

    /**
     * True only when the headset profile reports STATE_CONNECTED.
     */
    @SuppressLint("MissingPermission")
    public final boolean isBluetoothHeadsetConnected() {//蓝牙链接
        return (BluetoothProfile.STATE_CONNECTED ==
                BluetoothAdapter.getDefaultAdapter().getProfileConnectionState(BluetoothProfile.HEADSET));
    }

    /**
     * Both getters treat any state other than COMPLETED, including null, as not connected.
     */
    public boolean isNotConnected() {
        return PeerConnection.IceConnectionState.COMPLETED != iceState;
    }
    public boolean isConnected() {
        return PeerConnection.IceConnectionState.COMPLETED == iceState;
    }

    /**
     * Switches the audio route while the view is registered. A Bluetooth connection turns on SCO
     * in communication mode, and a disconnection returns to the speaker in normal mode. A headset
     * plug "state" of 0 (unplugged) or 1 (plugged) moves output between the speaker and the wired
     * headset. Other states, such as connecting, leave the route unchanged.
     */
    public class AudioRouteReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // 蓝牙变化监听广播
            if (BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED.equals(action)) {
                int profileState = intent
                        .getIntExtra(BluetoothAdapter.EXTRA_CONNECTION_STATE, BluetoothAdapter.ERROR);
                if (profileState == BluetoothAdapter.STATE_CONNECTED) {
                    //已连接 蓝牙耳机
                    getAudioManage().setMode(AudioManager.MODE_IN_COMMUNICATION);
                    getAudioManage().startBluetoothSco();
                    getAudioManage().setBluetoothScoOn(true);
                    getAudioManage().setSpeakerphoneOn(false);
                } else if (profileState == BluetoothAdapter.STATE_DISCONNECTED) {
                    // 已断开蓝牙耳机
                    if (null == getAudioManage()) return;
                    getAudioManage().setMode(AudioManager.MODE_NORMAL);
                    getAudioManage().stopBluetoothSco();
                    getAudioManage().setBluetoothScoOn(false);
                    getAudioManage().setSpeakerphoneOn(true);
                }
            } else if (Intent.ACTION_HEADSET_PLUG.equals(action)) {
                int state = intent.getIntExtra("state", 0);
                if (0 == state) {
                    if (null == getAudioManage()) return;
                    getAudioManage().setSpeakerphoneOn(true);
                    getAudioManage().setWiredHeadsetOn(false);
                } else if (1 == state) {
                    if (null == getAudioManage()) return;
                    getAudioManage().setWiredHeadsetOn(true);
                    getAudioManage().setSpeakerphoneOn(false);
                }
            }
        }
    }

    /**
     * Needs a non-null channel and an inflated view. The channel also becomes the view's tag, and
     * initSession prepares the connection so that startPull3 can follow.
     */
    public void bindChannel(MachineChannel machineChannel) {
        setTag(machineChannel);
        this.machineChannel = machineChannel;
        setCameraName(machineChannel.getChannelName());
        initSession();
    }
    /**
     * The session and the renderer's EGL setup are created once per view. The peer connection is
     * rebuilt whenever a close has cleared it. Synchronized so that concurrent callers cannot
     * create two of either.
     */
    public final synchronized void initSession() {
        if (rtcSession == null) {
            rtcSession = new WebRtcWrapper(VideoRTCPlayerView.this.getContext(), true);
            renderer.init(rtcSession.getEglContext(), null);
        }
        if (peerConnection == null) {
            peerConnection = rtcSession.createPeerConnection2(VideoRTCPlayerView.this);
        }
    }

    public void stopStreaming() {
        closePeerConnection();
    }

    public void reset() {
    }

    public MachineChannel getMachineChannel() {
        return machineChannel;
    }

    /**
     * Mutes only the current track. The flag is not stored, so a track from a later connection
     * starts unmuted.
     */
    public void setNeedMute(boolean value) {
        if (null != remoteAudioTrack) {
            remoteAudioTrack.setEnabled(!value);
        }
    }

    public void setMachineName(String machineName) {
        this.machineName = machineName;
    }

    public String getMachineName() {
        return machineName;
    }

    public interface SnapshotListener {
        void onSnapshot(Bitmap bitmap);

    }

    /**
     * state is 2 when ICE is COMPLETED and 1 otherwise.
     */
    public interface PlayerStateListener {
        void onStateChanged(int state, VideoRTCPlayerView playerView);

    }
}
