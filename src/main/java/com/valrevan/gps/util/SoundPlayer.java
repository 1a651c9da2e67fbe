/*
 * Plays sounds through one shared SoundPool. Each request loads the raw resource, and the
 * load-complete listener plays it at once and then unloads the sample. playAlarm marks its sample
 * for looping and starts no new load within 4 s of its previous call, so calls inside that gap
 * only push the gap forward. playSound plays once. stopAll stops the looping streams that were
 * recorded and clears the 4 s gate.
 */
package com.valrevan.gps.util;

import android.media.AudioManager;
import android.media.SoundPool;

import com.valrevan.gps.MyApplication;
import com.valrevan.gps.R;

import java.util.ArrayList;
import java.util.List;

public class SoundPlayer {

    public final SoundPool soundPool;

    public int soundId;

    public static SoundPlayer instance;

    public List<Integer> playingIds = new ArrayList<>();

    public boolean loopEnabled = true;

    public long lastPlayTime = 0;

    private final List<Integer> loopSampleIds = new ArrayList<>();

    public static SoundPlayer getInstance() {
        if (instance == null) {
            instance = new SoundPlayer();
        }
        return instance;
    }

    public SoundPlayer() {
        // Up to 100 streams can play at once on the music stream.
        this.soundPool = new SoundPool(100, AudioManager.STREAM_MUSIC, 5);
        soundPool.setOnLoadCompleteListener(this::onLoadComplete);
    }

    // 音频加载完成后立即播放，报警音循环 74 次
    public final void onLoadComplete(SoundPool pool, int sampleId, int status) {
        // Looping is decided by the sample recorded when its load was requested. A loop count of
        // 74 plays the alarm 75 times.
        boolean loop = loopSampleIds.remove((Integer) sampleId);
        int streamId = soundPool.play(sampleId, 1, 1, 1, loop ? 74 : 0, 1);
        // play returns 0 when it fails, so only real looping streams are kept for stopAll.
        if (loop && streamId != 0) {
            playingIds.add(streamId);
        }
        soundPool.unload(sampleId);
    }

    public void playAlarm() {
        loopEnabled = true;
        if (System.currentTimeMillis() - lastPlayTime >= 4000) {
            soundId = soundPool.load(MyApplication.instance, R.raw.alarm_new, 1);
            // The id is listed once, so the load listener's single remove clears it.
            if (!loopSampleIds.contains(soundId)) {
                loopSampleIds.add(soundId);
            }
        }
        lastPlayTime = System.currentTimeMillis();
    }

    public void playSound(int soundRes) {
        loopEnabled = false;
        soundPool.load(MyApplication.instance, soundRes, 1);
    }

    public void stopAll() {
        for (Integer id : playingIds) {
            soundPool.stop(id);
        }
        playingIds.clear();
        lastPlayTime = 0L;
    }
}
