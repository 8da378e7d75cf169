package com.meldelix.wwf3.zlmc.domain;

import android.content.Context;

/*
 * This class is intended to be a base class for building a WWF Controller.
 */
public class ControllerBase {
  /**
   * The application context; it has a longer life span than an Activity context.
   */
  protected final Context appContext;

  protected ControllerBase(Context context) {
    // Keeps the application context, so a controller never holds an Activity alive. The context
    // passed in must be non-null.
    appContext = context.getApplicationContext();
  }
}
