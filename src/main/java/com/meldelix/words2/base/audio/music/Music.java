package com.meldelix.words2.base.audio.music;

import android.media.MediaPlayer;

import com.meldelix.words2.base.audio.music.exception.MusicReleasedException;

/**
 * One piece of music on its own prepared MediaPlayer. Every call after release throws
 * MusicReleasedException.
 */
public class Music {
    private final MusicManager musicManager;
    private final MediaPlayer mediaPlayer;
    private boolean released;

    public Music(MusicManager musicManager, MediaPlayer mediaPlayer) {
        this.musicManager = musicManager;
        this.mediaPlayer = mediaPlayer;
    }

    public boolean isReleased() {
        return released;
    }

    public boolean isPlaying() throws MusicReleasedException {
        assertNotReleased();
        return mediaPlayer.isPlaying();
    }

    public void play() throws MusicReleasedException {
        assertNotReleased();
        mediaPlayer.start();
    }

    /**
     * Stops and rewinds; the player stays prepared, so play starts again from the beginning.
     */
    public void stop() throws MusicReleasedException {
        assertNotReleased();
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
        mediaPlayer.seekTo(0);
    }

    public void release() throws MusicReleasedException {
        assertNotReleased();
        mediaPlayer.release();
        musicManager.remove(this);
        released = true;
    }

    private void assertNotReleased() throws MusicReleasedException {
        if (released) {
            throw new MusicReleasedException();
        }
    }
}
