package com.meldelix.HapticFeedback.VibrateFactory;

import android.os.Vibrator;

/**
 * One way of driving the device vibrator.
 */
public interface Vibrate {
  void apply(Vibrator vibrator);
}
