/*
 * Loads a music track from the app's assets into a prepared player, wraps it in a Music that is
 * registered with the given MusicManager, and returns it; asset names are resolved against a
 * static base path that onCreate resets to the empty string.
 */
package com.meldelix.words2.base.audio.music;

import android.content.res.AssetFileDescriptor;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.BaseApplication;
import com.meldelix.words2.base.audio.ReferencedMediaPlayer;

import java.io.IOException;

public final class MusicFactory {
    private static String basePath = "";

    static {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/base/audio/music/MusicFactory;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.adjust", "Lcom/meldelix/words2/base/audio/music/MusicFactory;-><clinit>()V");
            runStaticInit();
            instance.stopMeasure("Lcom/meldelix/words2/base/audio/music/MusicFactory;-><clinit>()V");
        }
    }

    public static Music createMusicFromAsset(final MusicManager musicManager, final String assetName) throws IOException {
        final ReferencedMediaPlayer mediaPlayer = new ReferencedMediaPlayer();

        try {
            AssetFileDescriptor afd = BaseApplication.getInstance().getAssets().openFd(basePath + assetName);
            try {
                // The start offset and length are needed because an asset descriptor can point
                // into a larger file; the descriptor is closed whether or not this call throws.
                mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            } finally {
                afd.close();
            }
            mediaPlayer.prepare();
        } catch (IOException e) {
            // A failed open, data source or prepare releases the player before rethrowing, so the
            // manager never sees a player that did not load.
            mediaPlayer.release();
            throw e;
        }

        final Music mctdMusic = new Music(musicManager, mediaPlayer);
        musicManager.add(mctdMusic);

        return mctdMusic;
    }

    public static void onCreate() {
        basePath = "";
    }

    static void runStaticInit() {
    }

    private MusicFactory() {

    }
}
