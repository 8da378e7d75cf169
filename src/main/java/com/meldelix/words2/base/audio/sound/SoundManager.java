package com.meldelix.words2.base.audio.sound;

import android.media.AudioManager;
import android.media.SoundPool;

import java.util.ArrayList;
import java.util.List;

/**
 * Owns the SoundPool that every Sound plays through, the sounds loaded into it and the master volume.
 */
public class SoundManager {
    private static final int MAX_SIMULTANEOUS_STREAMS = 5;

    private final SoundPool soundPool = new SoundPool(MAX_SIMULTANEOUS_STREAMS, AudioManager.STREAM_MUSIC, 0);
    private final List<Sound> sounds = new ArrayList<>();
    private float masterVolume = 1.0f;

    public SoundPool getSoundPool() {
        return soundPool;
    }

    public void add(Sound sound) {
        sounds.add(sound);
    }

    public boolean remove(Sound sound) {
        return sounds.remove(sound);
    }

    public float getMasterVolume() {
        return masterVolume;
    }

    /**
     * Applies at once to the streams that are playing, and to every later play.
     */
    public void setMasterVolume(float masterVolume) {
        this.masterVolume = masterVolume;
        for (Sound sound : sounds) {
            sound.onMasterVolumeChanged(masterVolume);
        }
    }

    public void releaseAll() {
        for (Sound sound : new ArrayList<>(sounds)) {
            if (!sound.isReleased()) {
                sound.release();
            }
        }
        sounds.clear();
        soundPool.release();
    }
}
