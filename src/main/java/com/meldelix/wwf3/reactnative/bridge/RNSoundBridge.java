package com.meldelix.wwf3.reactnative.bridge;

import com.meldelix.wwf3.W3ComponentProvider;
import android.media.MediaPlayer;
import android.util.Log;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.base.audio.AudioManager;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * Plays bundled sounds registered by file name, plus one-off sounds from a URL.
 */
public class RNSoundBridge extends ReactContextBaseJavaModule {
    @Inject AudioManager mAudioManager;
    @Inject ExceptionLogger mExceptionLogger;

    /**
     * Bridge sound ids start here. The nth registered file gets STARTING_SOUND_ID + n, e.g.
     * 100000, then 100001.
     */
    private static final int STARTING_SOUND_ID = 100000;
    private static final String E_UNREGISTERED_SOUND = "E_UNREGISTERED_SOUND";

    // Maps file names to the sound ids used to play the respective sounds with the audio manager
    private HashMap<String, Integer> soundIdMap = new HashMap<>();

    public RNSoundBridge(ReactApplicationContext reactContext) {
        super(reactContext);
        W3ComponentProvider.get().inject(this);
    }

    /**
     * Registers sound effects with the audio manager on a background thread, so that they
     * can be played later.
     *
     * @param fileNames       A list of sound file names to be registered.
     */
    @ReactMethod
    public void registerSounds(final ReadableArray fileNames) {
        // Registration runs off the UI thread. A null or empty list returns without registering
        // anything.
        UIUtils.runOnBackgroundThreadImmediate(() -> {
            if (fileNames == null || fileNames.size() == 0) return;

            for (int i = 0; i < fileNames.size(); i++) {
                    registerSound(fileNames.getString(i));
            }
        });
    }

    /**
     * Plays a sound effect. Eligible sounds to play are ones that have been registered prior
     * by invoking the method {@link RNSoundBridge#registerSounds(ReadableArray)}.
     *
     * @param fileName          A sound file name to be played.
     */
    @ReactMethod
    public void playSound(final String fileName) {
        // Only names present in soundIdMap can play. Other names just log an error.
        UIUtils.runOnUIThreadImmediate(() -> {
            Integer soundId = lookupSoundId(fileName);
            if (soundId != null) {
                mAudioManager.playSound(soundId);
            } else {
                Log.e(getName(), "Attempted to play unregistered sound: " + fileName);
            }
        });
    }

    /**
     * Plays a sound effect in a loop. Eligible sounds to play are ones that have been registered
     * prior by invoking the method {@link RNSoundBridge#registerSounds(ReadableArray)}.
     *
     * @param fileName          A sound file name to be played.
     * @param promise           Promise that resolves the sound id or rejects with an error.
     */
    @ReactMethod
    public void playLoop(final String fileName, final Promise promise) {
        // Resolves the registered sound id on success, or rejects with E_UNREGISTERED_SOUND when
        // the name is unknown.
        UIUtils.runOnUIThread(() -> {
            Integer soundId = lookupSoundId(fileName);
            if (soundId != null) {
                mAudioManager.loopSound(soundId);
                promise.resolve(soundId);
            } else {
                promise.reject(E_UNREGISTERED_SOUND, "Attempted to loop unregistered sound: " + fileName);
            }
        });
    }

    @ReactMethod
    public void stopLoop(final int soundInstanceId) {
        // The id is passed straight to the audio manager. This module keeps no record of running
        // loops.
        UIUtils.runOnUIThread(() -> mAudioManager.stopLoopSound(soundInstanceId));
    }


    /**
     * Plays a sound given its URL.
     *
     * @param fileURL  URL of the audio file to play
     */
    @ReactMethod
    public void playSoundWithURL(final String fileURL) {
        // The player is prepared asynchronously and started in onPrepared. It is released in the
        // completion listener once playback finishes.
        MediaPlayer player = new MediaPlayer();
        try {
            player.setAudioStreamType(android.media.AudioManager.STREAM_MUSIC);
            // A failure while setting the stream type or source is logged, and the player is
            // released.
            player.setDataSource(fileURL);
        } catch (Exception ex) {
            mExceptionLogger.caughtException(ex);
            player.release();
            return;
        }
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public synchronized void onPrepared(MediaPlayer mp) {
                mp.start();
                mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.release();
                    }
                });
            }
        });
        // Returning true marks the error as handled by this listener.
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public synchronized boolean onError(MediaPlayer mp, int what, int extra) {
                mp.release();
                return true;
            }
        });

        player.prepareAsync();
    }

    @Override
    public String getName() {
        return "RNSoundBridge";
    }

    private Integer lookupSoundId(final String fileName) {
        synchronized (soundIdMap) {
            return soundIdMap.get(fileName);
        }
    }

    /**
     * Skips names already in the map, so re-registering a file keeps its first id.
     */
    private synchronized void registerSound(final String fileName) {
        // If the sound has already been registered, do nothing
        if (soundIdMap.containsKey(fileName)) return;

        // Create the sound id using the current mapped sound count + starting offset
        int soundId = STARTING_SOUND_ID + soundIdMap.size();
        try {
            // The name maps to an asset path, e.g. "tap" becomes "Audio/tap.ogg". The map entry is
            // added only after registration succeeds, so after a failure the next file takes the
            // same id.
            mAudioManager.registerSound(soundId, "Audio/" + fileName + ".ogg");
            synchronized (soundIdMap) {
                soundIdMap.put(fileName, soundId);
            }
        } catch (Exception e) {
            mExceptionLogger.caughtException(e);
        }
    }
}
