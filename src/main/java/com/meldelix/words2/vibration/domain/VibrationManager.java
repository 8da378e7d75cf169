/*
 * Plays one-shot or waveform vibrations on the device vibrator. Playback is gated by a remote
 * config flag, a user setting from RNSettingsManager, and whether the hardware exists. Each public
 * vibrate call first checks isVibrationSuppressed; when suppressed it returns without touching the
 * vibrator, not even to cancel. Otherwise invalid input cancels any running vibration, and valid
 * input goes to the VibrationEffect API on Android O and later, or to the older direct calls below
 * O. The class is a singleton, so its vibrator handle and injected dependencies are shared
 * app-wide.
 */
package com.meldelix.words2.vibration.domain;

import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.BaseApplication;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.words2.reactnative.RNSettingsManager;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class VibrationManager {
    private static String logTag = null;
    private Vibrator vibrator;
    private ConfigManager configManager;
    private RNSettingsManager rnSettingsManager;

    static {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/vibration/domain/VibrationManager;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.adjust", "Lcom/meldelix/words2/vibration/domain/VibrationManager;-><clinit>()V");
            initStatics();
            instance.stopMeasure("Lcom/meldelix/words2/vibration/domain/VibrationManager;-><clinit>()V");
        }
    }

    static void initStatics() {
        logTag = VibrationManager.class.getSimpleName();
    }

    @Inject
    VibrationManager(BaseApplication application, ConfigManager configManager, RNSettingsManager rnSettingsManager) {
        // getSystemService can return null when the service is unavailable, and hasVibrator checks
        // for that before the vibrator is used.
        this.vibrator = (Vibrator)application.getSystemService("vibrator");
        this.configManager = configManager;
        this.rnSettingsManager = rnSettingsManager;
    }

    public final void vibrate(long duration) {
        if(!this.isVibrationSuppressed()) {
            // A zero or negative duration acts as a stop request, so both 0 and -5 cancel instead
            // of vibrating.
            if(duration <= 0L) {
                this.vibrator.cancel();
            } else {
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    VibrationEffect effect = VibrationEffect.createOneShot(duration, VibrationEffect.DEFAULT_AMPLITUDE);
                    this.vibrator.vibrate(effect);
                } else {
                    this.vibrator.vibrate(duration);
                }

            }
        }
    }

    /**
     * Example: {0, 200, 100, 300} waits 0 ms, vibrates 200, pauses 100, then vibrates 300, once.
     * {0, 0} has no positive entry and {100, -5} has a negative one, so both fall through to
     * cancel, as do null and empty arrays.
     */
    public final void vibrate(long[] pattern) {
        if(!this.isVibrationSuppressed()) {
            if(pattern != null && pattern.length != 0) {
                boolean hasNegative = false;
                boolean hasPositive = false;
                for (long value : pattern) {
                    if(value > 0L) {
                        hasPositive = true;
                    } else if(value < 0L) {
                        hasNegative = true;
                    }
                }

                // Only play patterns with no negative and at least one positive duration
                if(!hasNegative && hasPositive) {
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // A repeat index of -1 plays the pattern once instead of looping it.
                        VibrationEffect effect = VibrationEffect.createWaveform(pattern, -1);
                        this.vibrator.vibrate(effect);
                    } else {
                        this.vibrator.vibrate(pattern, -1);
                    }
                    return;
                }
            }

            this.vibrator.cancel();
        }
    }

    public final void vibrate() {
        // The no-argument form vibrates for a fixed 500 ms.
        this.vibrate(500L);
    }

    private boolean isVibrationSuppressed() {
        return !this.isEnabledInSettings() || !this.hasVibrator();
    }

    private boolean isEnabledInSettings() {
        // A missing enable_vibration key counts as enabled. Vibration needs both the config flag
        // and the user setting to be true.
        return this.configManager.getBoolean("enable_vibration", true) && this.rnSettingsManager.isVibrationEnabled();
    }

    private boolean hasVibrator() {
        return this.vibrator != null && this.vibrator.hasVibrator();
    }
}
