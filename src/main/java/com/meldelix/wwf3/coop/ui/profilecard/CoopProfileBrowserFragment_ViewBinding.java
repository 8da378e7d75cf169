/*
 * Binds the fragment's recycler view and close button from an inflated layout. Clicks on both the
 * close button and the container view go to finishActivity. The constructor looks up required
 * views, which fails if an id is missing from the layout. It also keeps the two clicked views so
 * that unbind can detach their listeners. Unbind clears the fragment fields and listeners and may
 * run only once per binding.
 */
package com.meldelix.wwf3.coop.ui.profilecard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.words2.ui.discover.SnappingRecyclerView;
import com.meldelix.words3.R;

public class CoopProfileBrowserFragment_ViewBinding<T extends CoopProfileBrowserFragment> implements Unbinder {
  protected T target;

  private View closeButtonView;

  private View containerView;

  @UiThread
  public CoopProfileBrowserFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_coop_profile_browser, "field 'mRecyclerView'", SnappingRecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_coop_close, "field 'mCloseButton' and method 'finishActivity'");
    target.mCloseButton = Utils.castView(view, R.id.btn_coop_close, "field 'mCloseButton'", ImageView.class);
    closeButtonView = view;
    // Butterknife's debouncing listener ignores further clicks until its re-enable runnable has
    // run on the main thread, so a quick double tap calls finishActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.finishActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.container_coop_profile_browser, "method 'finishActivity'");
    containerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.finishActivity();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After the first unbind, target is null, so a second unbind throws rather than touching the
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mCloseButton = null;

    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
    containerView.setOnClickListener(null);
    containerView = null;

    this.target = null;
  }
}
