/*
 * Wraps an effect id, a duration pattern or a haptic constant in a Vibrate object, and applies one
 * to the system vibrator. The create methods only wrap their argument, while vibrate looks up the
 * device service.
 */
package com.meldelix.HapticFeedback.VibrateFactory;

import android.content.Context;
import android.os.Vibrator;

/**
 * Entry points the host calls: builds a Vibrate and applies it to the device vibrator.
 */
public class VibrateFactory {

  public static Vibrate createPredefined(int effectId) {
    return new VibrateWithCreatePredefined(effectId);
  }

  public static Vibrate createWithDuration(long[] durations) {
    return new VibrateWithDuration(durations);
  }

  public static Vibrate createWithHapticConstant(int constant) {
    return new VibrateWithHapticConstant(constant);
  }

  public static void vibrate(Context context, Vibrate vibrate) {
    Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    // A missing vibrator service or a device without vibrator hardware skips the effect silently,
    // and apply is never called.
    if (vibrator == null || !vibrator.hasVibrator()) {
      return;
    }
    vibrate.apply(vibrator);
  }
}
