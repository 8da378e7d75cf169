/*
 * Triggers a one-shot device vibration for a given duration, guarded by two settings and by
 * whether the device can vibrate at all; a duration of zero or less cancels any vibration instead.
 */
package com.meldelix.wwf3.vibration.domain;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

import com.meldelix.wwf3.BaseApplication;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.words2.reactnative.RNSettingsManager;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class VibrationManager {

  private static final String logTag = "VibrationManager";

  private Vibrator vibrator;
  private ConfigManager configManager;
  private RNSettingsManager rnSettingsManager;

  @Inject
  VibrationManager(BaseApplication baseApplication, ConfigManager configManager, RNSettingsManager rnSettingsManager) {
    this.vibrator = (Vibrator) baseApplication.getSystemService(Context.VIBRATOR_SERVICE);
    this.configManager = configManager;
    this.rnSettingsManager = rnSettingsManager;
  }

  public final void vibrate() {
    vibrate(500);
  }

  public final void vibrate(long vibrationDuration) {
    // Any one of these ends the call silently: the remote config flag enable_vibration is off (it
    // defaults to true when absent), the settings manager reports vibration disabled, or there is
    // no vibrator service or hardware.
    boolean shouldReturn = !this.configManager.getBoolean("enable_vibration", true) || !this.rnSettingsManager.isVibrationEnabled() || this.vibrator == null || !this.vibrator.hasVibrator();

    if (shouldReturn) {
      return;
    }

    if(vibrationDuration <=0){
      this.vibrator.cancel();
    }else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      // API 26 and above take a VibrationEffect; DEFAULT_AMPLITUDE leaves the strength to the
      // device.
      this.vibrator.vibrate(VibrationEffect.createOneShot(vibrationDuration, VibrationEffect.DEFAULT_AMPLITUDE));
    } else {
      this.vibrator.vibrate(vibrationDuration);
    }
  }
}
