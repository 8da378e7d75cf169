/*
 * Fills UninterruptedPlayViewHolder's row layout, text and action button from the row's view and
 * sends button presses to onActionButtonClicked. The button view is also kept here, so unbind()
 * can remove its listener after clearing the holder's three fields.
 */
package com.meldelix.words2.ui.settings.viewholders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.words3.R;

/**
 * Binds the views of UninterruptedPlayViewHolder from source and wires its listeners; unbind() clears them.
 */
public class UninterruptedPlayViewHolder_ViewBinding implements Unbinder {
  private UninterruptedPlayViewHolder target;

  /**
   * The same view as mButton; it outlives the holder's field being nulled, so the listener can
   * still be detached.
   */
  private View viewActionButtonClicked;

  @UiThread
  public UninterruptedPlayViewHolder_ViewBinding(final UninterruptedPlayViewHolder target, View source) {
    this.target = target;

    View view;
    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.edit_profile_verify, "field 'mFrameLayout'", FrameLayout.class);
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.listview_mfs, "field 'mTextView'", TextView.class);
    // One lookup feeds the field, the kept reference and the listener, so all three point at a
    // single view.
    view = Utils.findRequiredView(source, R.id.layout_footer, "field 'mButton' and method 'onActionButtonClicked'");
    target.mButton = Utils.castView(view, R.id.layout_footer, "field 'mButton'", Button.class);
    viewActionButtonClicked = view;
    // The debouncing listener ignores clicks until its reset is posted, so a rapid double tap
    // triggers the action once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onActionButtonClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UninterruptedPlayViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFrameLayout = null;
    target.mTextView = null;
    target.mButton = null;

    viewActionButtonClicked.setOnClickListener(null);
    viewActionButtonClicked = null;
  }
}
