package com.meldelix.HapticFeedback.VibrateFactory;

import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

public class VibrateWithCreatePredefined implements Vibrate {

  int hapticConstant;

  // Constructor with a predefined effect id
  VibrateWithCreatePredefined(int effectId) {
    hapticConstant = effectId;
  }


  @Override
  public void apply(Vibrator vibrator) {
    // Older devices return without vibrating, since createPredefined only exists from API 29
    // onward.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return;

    VibrationEffect vibrationEffect = VibrationEffect.createPredefined(hapticConstant);

    vibrator.vibrate(vibrationEffect); // Use the given vibrator
  }
}
