package com.meldelix.words2.gdpr.ui;

import com.meldelix.wwf2.free.AutoValue_GdprBlockedDialogNavigatorData;

public abstract class GdprBlockedDialogNavigatorData {
  /**
   * Carries no values; each call returns a new instance.
   */
  public static GdprBlockedDialogNavigatorData create() {
    return new AutoValue_GdprBlockedDialogNavigatorData();
  }
}
