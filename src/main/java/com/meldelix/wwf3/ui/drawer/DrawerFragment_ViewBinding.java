/*
 * Binds a drawer fragment's view fields to views found by ID under a source view, and routes tab
 * clicks to onTabClicked; unbind undoes both. The constructor needs the inflated layout, and
 * unbind may run only once per binding.
 */
package com.meldelix.wwf3.ui.drawer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.words3.R;

public class DrawerFragment_ViewBinding<T extends DrawerFragment> implements Unbinder {
  protected T target;

  private View tabView;

  @UiThread
  public DrawerFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the ID is absent, so the layout must contain every listed view; the
    // string names the field in that error.
    target.mContainer = Utils.findRequiredView(source, R.id.drawer_container, "field 'mContainer'");
    view = Utils.findRequiredView(source, R.id.drawer_tab, "field 'mTab' and method 'onTabClicked'");
    target.mTab = view;
    tabView = view;
    // The debouncing listener ignores further clicks until it re-enables itself, so a quick double
    // tap forwards a single toggle.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTabClicked();
      }
    });
    target.mForeground = Utils.findRequiredView(source, R.id.drawer_foreground, "field 'mForeground'");
    target.mBackground = Utils.findRequiredView(source, R.id.drawer_background, "field 'mBackground'");
    target.mContent = Utils.findRequiredView(source, R.id.drawer_content, "field 'mContent'");
    target.mContentShadowTop = Utils.findRequiredView(source, R.id.drawer_content_shadow_top, "field 'mContentShadowTop'");
    target.mContentShadowBottom = Utils.findRequiredView(source, R.id.drawer_content_shadow_bottom, "field 'mContentShadowBottom'");
    // This lookup also checks that the found view is a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.drawer_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mArrow = Utils.findRequiredView(source, R.id.drawer_tab_arrow, "field 'mArrow'");
    target.mSeparator = Utils.findRequiredView(source, R.id.drawer_separator, "field 'mSeparator'");
    target.mNotificationBadge = Utils.findRequiredView(source, R.id.drawer_notification_badge, "field 'mNotificationBadge'");
    target.mOfflineOverlay = Utils.findRequiredView(source, R.id.drawer_tab_offline_overlay, "field 'mOfflineOverlay'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mContainer = null;
    target.mTab = null;
    target.mForeground = null;
    target.mBackground = null;
    target.mContent = null;
    target.mContentShadowTop = null;
    target.mContentShadowBottom = null;
    target.mRecyclerView = null;
    target.mArrow = null;
    target.mSeparator = null;
    target.mNotificationBadge = null;
    target.mOfflineOverlay = null;

    // The listener is removed so the tab no longer reaches the fragment through it; tabView is
    // kept only for this step.
    tabView.setOnClickListener(null);
    tabView = null;

    this.target = null;
  }
}
