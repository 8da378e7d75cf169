/*
 * Wraps one SoundPool sound id, along with its current stream, volume and looping state. A
 * streamId of 0 means there is no stream to change. SoundPool.play returns 0 when it fails, so a
 * failed play also counts as no stream. The volume each stream gets is this sound's volume times
 * the SoundManager's master volume. release unloads the sound and removes it from the
 * SoundManager.
 */
package com.meldelix.words2.base.audio.sound;

import com.meldelix.words2.base.audio.sound.exception.SoundReleasedException;

/**
 * One sound loaded into the SoundManager's pool. Every call after release throws
 * SoundReleasedException.
 */
public class Sound {
    private final SoundManager soundManager;
    private final int soundId;
    private int streamId = 0;
    /**
     * Applied at the next play, and also to the current stream if there is one.
     */
    private boolean looping;
    private float volume = 1.0f;
    private boolean released;

    public Sound(SoundManager soundManager, int soundId) {
        this.soundManager = soundManager;
        this.soundId = soundId;
    }

    public int getSoundId() {
        return soundId;
    }

    public boolean isReleased() {
        return released;
    }

    public void setLooping(boolean looping) throws SoundReleasedException {
        assertNotReleased();
        this.looping = looping;
        if (streamId != 0) {
            // In SoundPool, a loop count of -1 repeats forever and 0 plays once.
            soundManager.getSoundPool().setLoop(streamId, looping ? -1 : 0);
        }
    }

    public void setVolume(float volume) throws SoundReleasedException {
        assertNotReleased();
        this.volume = volume;
        // Applies the new volume at once to a stream that is playing, using the current master
        // volume.
        onMasterVolumeChanged(soundManager.getMasterVolume());
    }

    public void play() throws SoundReleasedException {
        assertNotReleased();
        float actualVolume = volume * soundManager.getMasterVolume();
        // For example, a volume of 0.5 with a master volume of 0.8 plays at 0.4 on both channels,
        // with priority 1 and normal rate 1.0.
        streamId = soundManager.getSoundPool().play(soundId, actualVolume, actualVolume, 1, looping ? -1 : 0, 1.0f);
    }

    public void stop() throws SoundReleasedException {
        assertNotReleased();
        if (streamId != 0) {
            soundManager.getSoundPool().stop(streamId);
            // Reset to 0 so later calls to setLooping, setVolume and stop leave the old stream
            // alone.
            streamId = 0;
        }
    }

    public void release() throws SoundReleasedException {
        assertNotReleased();
        soundManager.getSoundPool().unload(soundId);
        soundManager.remove(this);
        released = true;
    }

    /**
     * Package-visible, to be told when the master volume changes. Without a stream it does
     * nothing, and the next play uses the new master volume anyway.
     */
    void onMasterVolumeChanged(float masterVolume) {
        if (streamId != 0) {
            float actualVolume = volume * masterVolume;
            soundManager.getSoundPool().setVolume(streamId, actualVolume, actualVolume);
        }
    }

    private void assertNotReleased() throws SoundReleasedException {
        if (released) {
            throw new SoundReleasedException();
        }
    }
}
