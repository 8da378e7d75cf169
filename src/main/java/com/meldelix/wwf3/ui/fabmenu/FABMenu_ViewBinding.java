/*
 * Binds FABMenu's title, window, background, container, button, button container and first-run
 * views by id. It also wires clicks on the menu window to FABMenu.onMenuContainerClick through
 * FABMenu_ViewBinding$1. Every lookup is required, so a layout missing any of these ids fails when
 * the binding is built. unbind nulls every bound field, removes the window's listener and drops
 * the target, and a second call throws IllegalStateException.
 */
package com.meldelix.wwf3.ui.fabmenu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.meldelix.words3.R;

public class FABMenu_ViewBinding<T extends FABMenu> implements Unbinder {
  /**
   * Kept apart from target.mMenuWindow because unbind nulls the target's field before it clears
   * the listener.
   */
  private View menuWindowView;

  protected T target;

  @UiThread
  public FABMenu_ViewBinding(final T target, View source) {
    this.target = target;

    target.mMenuTitle = Utils.findRequiredViewAsType(source, R.id.fab_menu_title, "field 'mMenuTitle'", TextView.class);
    View view;
    // Looked up once as a plain View, so the same reference serves both the typed field and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.fab_menu_window, "field 'mMenuWindow' and method 'onMenuContainerClick'");
    // castView checks that the found view is a RelativeLayout before it is assigned.
    target.mMenuWindow = Utils.castView(view, R.id.fab_menu_window, "field 'mMenuWindow'", RelativeLayout.class);
    menuWindowView = view;
    view.setOnClickListener(new FABMenu_ViewBinding$1(this, target));
    target.mMenuBackground = Utils.findRequiredViewAsType(source, R.id.fab_menu_background, "field 'mMenuBackground'", FrameLayout.class);
    target.mMenuContainer = Utils.findRequiredViewAsType(source, R.id.fab_menu_container, "field 'mMenuContainer'", LinearLayout.class);
    target.mFab = Utils.findRequiredViewAsType(source, R.id.fab_menu_button, "field 'mFab'", Button.class);
    target.mFabButtonContainer = Utils.findRequiredViewAsType(source, R.id.fab_menu_button_container, "field 'mFabButtonContainer'", FrameLayout.class);
    target.mFabFtueLottieView = Utils.findRequiredViewAsType(source, R.id.fab_ftue_lottie_view, "field 'mFabFtueLottieView'", LottieAnimationView.class);
    target.mFabFtueView1 = Utils.findRequiredView(source, R.id.fab_ftue_1, "field 'mFabFtueView1'");
    target.mFabFtueView2 = Utils.findRequiredView(source, R.id.fab_ftue_2, "field 'mFabFtueView2'");
    target.mFabFtueView2TextView = Utils.findRequiredViewAsType(source, R.id.fab_ftue_2_text, "field 'mFabFtueView2TextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMenuTitle = null;
    target.mMenuWindow = null;
    target.mMenuBackground = null;
    target.mMenuContainer = null;
    target.mFab = null;
    target.mFabButtonContainer = null;
    target.mFabFtueLottieView = null;
    target.mFabFtueView1 = null;
    target.mFabFtueView2 = null;
    target.mFabFtueView2TextView = null;

    // Removing the listener drops its reference to the menu, which the listener holds in its menu
    // field.
    menuWindowView.setOnClickListener(null);
    menuWindowView = null;

    this.target = null;
  }
}
