/*
 * Opens an asset file, loads it into the SoundManager's SoundPool, and registers the new Sound
 * with that manager. Every path gets the static base path put in front of it. Because that base
 * path is shared, setAssetBasePath affects every later load.
 */
package com.meldelix.words2.base.audio.sound;

import android.content.res.AssetFileDescriptor;

import com.meldelix.words2.BaseApplication;

import java.io.IOException;

/**
 * Loads sounds from packaged assets into a SoundManager's pool.
 */
public final class SoundFactory {
    private static String basePath = "";

    private SoundFactory() {
    }

    public static void setAssetBasePath(String assetBasePath) {
        basePath = assetBasePath;
    }

    public static Sound createSoundFromAsset(SoundManager soundManager, String assetPath) throws IOException {
        // The base path is joined to the asset path as is, so "sfx/" and "tap.ogg" become
        // "sfx/tap.ogg". If openFd throws IOException, nothing is loaded or registered.
        AssetFileDescriptor afd = BaseApplication.getInstance().getAssets().openFd(basePath + assetPath);
        // The 1 passed here is the SoundPool load priority.
        int soundId = soundManager.getSoundPool().load(afd, 1);
        afd.close();
        Sound sound = new Sound(soundManager, soundId);
        soundManager.add(sound);
        return sound;
    }
}
