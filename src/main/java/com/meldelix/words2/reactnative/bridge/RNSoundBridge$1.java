/*
 * Prepared-listener for RNSoundBridge. When the MediaPlayer finishes preparing, it starts playback
 * through AdjustVideoBridge and then attaches a completion listener built around itself.
 */
package com.meldelix.words2.reactnative.bridge;

import android.media.MediaPlayer;

import com.safedk.android.internal.partials.AdjustVideoBridge;
import com.meldelix.wwf3.reactnative.bridge.RNSoundBridge;

final class RNSoundBridge$1 implements MediaPlayer.OnPreparedListener {
    final RNSoundBridge bridge;

    RNSoundBridge$1(RNSoundBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public final synchronized void onPrepared(MediaPlayer mediaPlayer) {
        AdjustVideoBridge.MediaPlayerStart(mediaPlayer);
        // The completion listener receives this listener, which gives it a way back to bridge.
        mediaPlayer.setOnCompletionListener(new RNSoundBridge$1$1(this));
    }
}
