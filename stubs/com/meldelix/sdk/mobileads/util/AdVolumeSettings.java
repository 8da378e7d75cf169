// Stands in for the ad engine's AdVolumeSettings: sets the media volume an ad asks for and puts the user's back afterwards.
package com.meldelix.sdk.mobileads.util;

import android.content.Context;
import android.media.AudioManager;

public class AdVolumeSettings {
    private final AudioManager mAudioManager;
    private int mSavedVolume = -1;

    public AdVolumeSettings(Context context) {
        mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    /** desiredVolume is a fraction of the maximum, 0 to 1; a negative value leaves the volume alone. */
    public void setDesiredVolume(float desiredVolume) {
        if (mAudioManager == null || desiredVolume < 0) {
            return;
        }
        if (mSavedVolume < 0) {
            mSavedVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        }
        int max = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, Math.round(Math.min(desiredVolume, 1f) * max), 0);
    }

    public void restoreVolume() {
        if (mAudioManager != null && mSavedVolume >= 0) {
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, mSavedVolume, 0);
            mSavedVolume = -1;
        }
    }
}
