/*
 * Binds the optional splash overlay view into Words3UXActivity and clears it again on unbind. The
 * one-argument constructor searches the activity window's decor view, and unbind throws if it is
 * called a second time.
 */
package com.meldelix.wwf3;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf3.reactnative.SplashScreen;

public class Words3UXActivity_ViewBinding implements Unbinder {
  private Words3UXActivity target;

  public Words3UXActivity_ViewBinding(Words3UXActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Words3UXActivity_ViewBinding(Words3UXActivity target, View source) {
    this.target = target;

    // The lookup is optional, so a layout without ux_activity_splash leaves mSplashOverlay null
    // instead of failing the bind.
    target.mSplashOverlay = Utils.findOptionalViewAsType(source, R.id.ux_activity_splash, "field 'mSplashOverlay'", SplashScreen.class);
  }

  @Override
  public void unbind() {
    Words3UXActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSplashOverlay = null;
  }
}
