/*
 * Looks up the head-to-head toggle's three text views by the ids R.id.text2, R.id.line3 and
 * R.id.text and stores them as the left, center and right toggles. Each view gets a debounced
 * listener that calls the holder's matching click method. unbind clears the holder's fields,
 * detaches all three listeners and may run only once.
 */
package com.meldelix.words2.ui.theirprofile.toggle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.words3.R;

/**
 * Binds the three toggles of the head-to-head section; a press on one selects it.
 */
public class TheirProfileToggleViewHolder_ViewBinding implements Unbinder {
  /**
   * This is null after unbind, which lets a second unbind be detected and rejected.
   */
  private TheirProfileToggleViewHolder target;

  /**
   * The three views are kept here, apart from the holder's fields, so unbind can still detach
   * their listeners after those fields are cleared.
   */
  private View viewLeft;

  private View viewCenter;

  private View viewRight;

  @UiThread
  public TheirProfileToggleViewHolder_ViewBinding(final TheirProfileToggleViewHolder target, View source) {
    this.target = target;

    // findRequiredView throws if the id is missing. The quoted text names the field and the
    // handler in that error.
    viewLeft = Utils.findRequiredView(source, R.id.text2, "field 'mLeftToggle' and method 'onLeftToggleClicked'");
    // castView checks that the found view is a TextView and throws if it is not.
    target.mLeftToggle = Utils.castView(viewLeft, R.id.text2, "field 'mLeftToggle'", TextView.class);
    // A second tap in quick succession is dropped by DebouncingOnClickListener.
    viewLeft.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLeftToggleClicked();
      }
    });
    viewCenter = Utils.findRequiredView(source, R.id.line3, "field 'mCenterToggle' and method 'onCenterToggleClicked'");
    // The center toggle follows the same find, cast and listen steps as the left one.
    target.mCenterToggle = Utils.castView(viewCenter, R.id.line3, "field 'mCenterToggle'", TextView.class);
    viewCenter.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCenterToggleClicked();
      }
    });
    viewRight = Utils.findRequiredView(source, R.id.text, "field 'mRightToggle' and method 'onRightToggleClicked'");
    // Same steps again for the right toggle.
    target.mRightToggle = Utils.castView(viewRight, R.id.text, "field 'mRightToggle'", TextView.class);
    viewRight.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRightToggleClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TheirProfileToggleViewHolder target = this.target;
    // Calling unbind twice throws an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLeftToggle = null;
    target.mCenterToggle = null;
    target.mRightToggle = null;

    // Removing each listener drops the view's reference to the holder.
    viewLeft.setOnClickListener(null);
    viewLeft = null;
    viewCenter.setOnClickListener(null);
    viewCenter = null;
    viewRight.setOnClickListener(null);
    viewRight = null;
  }
}
