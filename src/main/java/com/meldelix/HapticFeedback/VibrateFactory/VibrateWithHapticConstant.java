/*
 * Runs the vibrator once for a stored length: the int field widens to long, so the vibrate(long)
 * milliseconds overload is the one called.
 */
package com.meldelix.HapticFeedback.VibrateFactory;

import android.os.Vibrator;

public class VibrateWithHapticConstant implements Vibrate {

  int hapticConstant;

  public VibrateWithHapticConstant(int constant) {
    hapticConstant = constant;
  }

  @Override
  public void apply(Vibrator vibrator) {

    vibrator.vibrate(hapticConstant);

  }
}
