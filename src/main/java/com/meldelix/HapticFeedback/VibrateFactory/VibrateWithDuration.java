/*
 * Plays a stored timing pattern once, never looping, since the repeat index passed is -1.
 */
package com.meldelix.HapticFeedback.VibrateFactory;

import android.os.Vibrator;

public class VibrateWithDuration implements Vibrate {

  long[] durations;

  public VibrateWithDuration(long[] duration) {
    durations = duration;
  }

  @Override
  public void apply(Vibrator vibrator) {

    vibrator.vibrate(durations, -1);
  }
}
