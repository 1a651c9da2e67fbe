/*
 * Wraps a WebRTC setup. The constructor creates one EGL context and a PeerConnectionFactory that
 * shares it, and, unless isWebSocket is true, also creates a local audio track and a surface
 * texture helper. createPeerConnection2 builds receive-only audio and video connections from that
 * factory, and release2 disposes the parts in dependency order. LoggingSdpObserver only logs SDP
 * results under a prefixed tag.
 */
package com.valrevan.gps.module.video;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;

import org.webrtc.AudioSource;
import org.webrtc.AudioTrack;
import org.webrtc.DefaultVideoDecoderFactory;
import org.webrtc.DefaultVideoEncoderFactory;
import org.webrtc.EglBase;
import org.webrtc.MediaConstraints;
import org.webrtc.MediaStreamTrack;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.RtpTransceiver;
import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;
import org.webrtc.SurfaceTextureHelper;

public class WebRtcWrapper {
    EglBase.Context eglContext;
    AudioTrack audioTrack;
    private AudioSource audioSource;
    private EglBase eglBase;
    private String logTag = "WebRtcWrapper";
    PeerConnectionFactory peerConnectionFactory;
    SurfaceTextureHelper surfaceTextureHelper;
    /**
     * Guards release2 against disposing the factory twice.
     */
    private boolean factoryDisposed = false;
    private Context context;

    public WebRtcWrapper(Context context, boolean isWebSocket) {
        this.context = context;
        // initFactory must run before createLocalTracks, which needs the factory and EGL context
        // that it sets.
        initFactory();
        if (!isWebSocket) {
            createLocalTracks();
        }
    }

    private PeerConnectionFactory createPeerConnectionFactory2() {
        // Codec factories share the EGL context for hardware coding; the encoder has Intel VP8 off
        // and H.264 High Profile on. eglContext must already be set, which initFactory ensures.
        DefaultVideoEncoderFactory defaultVideoEncoderFactory = new DefaultVideoEncoderFactory(eglContext, false, true);
        DefaultVideoDecoderFactory defaultVideoDecoderFactory = new DefaultVideoDecoderFactory(eglContext);
        PeerConnectionFactory.Options options = new PeerConnectionFactory.Options();
        PeerConnectionFactory.InitializationOptions initializationOptions = PeerConnectionFactory.InitializationOptions.builder(context)
                .setEnableInternalTracer(true)
                .createInitializationOptions();

        // Global WebRTC initialization is repeated for each wrapper before its factory is built.
        PeerConnectionFactory.initialize(initializationOptions);
        return PeerConnectionFactory.builder()
                .setVideoEncoderFactory(defaultVideoEncoderFactory)
                .setVideoDecoderFactory(defaultVideoDecoderFactory)
                .setOptions(options)
                .createPeerConnectionFactory();
    }

    /**
     * Returns null when the factory cannot create the connection, so callers must check the
     * result.
     */
    public PeerConnection createPeerConnection2(PeerConnection.Observer cb) {
        // No STUN or TURN servers are configured, so ICE uses only locally gathered candidates.
        ArrayList<PeerConnection.IceServer> iceServers = new ArrayList<>();
        PeerConnection.RTCConfiguration rtcConfig =
                new PeerConnection.RTCConfiguration(iceServers);
        rtcConfig.sdpSemantics =
                PeerConnection.SdpSemantics.UNIFIED_PLAN;
        // Milliseconds, here 30 s, without received packets before ICE reports the connection as
        // not receiving.
        rtcConfig.iceConnectionReceivingTimeout = 30000;
        PeerConnection peerConnection =
                getPeerConnectionFactory().createPeerConnection(rtcConfig, cb);
        if (peerConnection == null) return null;
        // Receive-only transceivers make the connection ask for one audio and one video stream
        // without sending any local media.
        peerConnection.addTransceiver(MediaStreamTrack.MediaType.MEDIA_TYPE_AUDIO, new RtpTransceiver.RtpTransceiverInit(RtpTransceiver.RtpTransceiverDirection.RECV_ONLY));
        peerConnection.addTransceiver(MediaStreamTrack.MediaType.MEDIA_TYPE_VIDEO, new RtpTransceiver.RtpTransceiverInit(RtpTransceiver.RtpTransceiverDirection.RECV_ONLY));
        return peerConnection;
    }

    public EglBase.Context getEglContext() {
        return eglContext;
    }

    PeerConnectionFactory getPeerConnectionFactory() {
        return peerConnectionFactory;
    }

    void createLocalTracks() {
        audioSource =
                peerConnectionFactory.createAudioSource(new MediaConstraints());
        // The audio track uses id "101"; the helper thread shares the EGL context so its textures
        // belong to the same GL setup.
        audioTrack = peerConnectionFactory.createAudioTrack("101", audioSource);
        surfaceTextureHelper =
                SurfaceTextureHelper.create("CaptureThread", eglContext);
    }

    private void initFactory() {
        eglBase = EglBase.create();
        eglContext = eglBase.getEglBaseContext();
        peerConnectionFactory = createPeerConnectionFactory2();
        factoryDisposed = false;
    }

    public void release2() {
        // Tracks, sources and the helper are disposed before the factory that created them, and
        // EGL is released last because the factory's codecs use its context. An exception is
        // printed and skips the remaining steps.
        try {
            if (audioTrack != null) {
                audioTrack.dispose();
            }
            if (audioSource != null) {
                audioSource.dispose();
                audioSource = null;
            }
            if (surfaceTextureHelper != null) {
                surfaceTextureHelper.dispose();
            }
            if (!factoryDisposed && peerConnectionFactory != null) {
                peerConnectionFactory.dispose();
                factoryDisposed = true;
            }
            if (eglBase != null) {
                eglBase.release();
                eglBase = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static class LoggingSdpObserver implements SdpObserver {
        private String tag;

        public LoggingSdpObserver(String tag) {
            // The log tag is the class name plus the caller's tag, e.g. "LoggingSdpObserver-offer"
            // for "offer".
            this.tag = getClass().getSimpleName() + "-" + tag;
        }

        @Override
        public void onCreateSuccess(SessionDescription sessionDescription) {
            Log.d(tag, "onCreateSuccess:" + sessionDescription);
        }

        @Override
        public void onSetSuccess() {
            Log.d(tag, "onSetSuccess");
        }

        @Override
        public void onCreateFailure(String s) {
            Log.d(tag, "onCreateFailure:" + s);
        }

        @Override
        public void onSetFailure(String s) {
            Log.d(tag, "onSetFailure:" + s);
        }
    }
}
