/*
 * Hands objects to a LeakCanary RefWatcher for leak checks when one is set; initialize leaves it
 * unset.
 */
package com.meldelix.wwf3.debuggingtools;

import android.app.Application;

import com.squareup.leakcanary.RefWatcher;

public class MemoryLeakMonitor {
  private RefWatcher refWatcher;

  public void initialize(Application application) {
    //No-op in this implementation
  }

  public void monitorForLeak(Object watchedReference) {
    if (refWatcher != null) {
      refWatcher.watch(watchedReference);
    }
  }
}
