package com.meldelix.words2.reactnative.bridge;

import android.media.MediaPlayer;

/**
 * Completion listener set by RNSoundBridge$1 once playback starts: releases the finished player.
 */
final class RNSoundBridge$1$1 implements MediaPlayer.OnCompletionListener {
    final RNSoundBridge$1 listener;

    RNSoundBridge$1$1(RNSoundBridge$1 listener) {
        this.listener = listener;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        mediaPlayer.release();
    }
}
