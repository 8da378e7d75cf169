/*
 * Fills the view fields of StoreFtueDialogView from a source view and hooks a debounced click on
 * the claim button to onConfirmClicked. The binding keeps the target and the clicked view so that
 * unbind() can later null every field and remove the listener. unbind() may run only once per
 * binding.
 */
package com.meldelix.words2.store.ftuedialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.words3.R;

/**
 * Binds the views of StoreFtueDialogView from source and wires its listeners; unbind() clears them.
 */
public class StoreFtueDialogView_ViewBinding implements Unbinder {
  /**
   * Set back to null by unbind(); a null here means the bindings are already cleared.
   */
  private StoreFtueDialogView target;

  /**
   * Kept so unbind() can detach the click listener from the same view it was set on.
   */
  private View viewConfirmClicked;

  @UiThread
  public StoreFtueDialogView_ViewBinding(StoreFtueDialogView target) {
    // Binds against the dialog window's decor view, so ids anywhere in the dialog's layout are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreFtueDialogView_ViewBinding(final StoreFtueDialogView target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from source or the view is not of the given type; the
    // quoted string names the field in that error.
    target.mGlowEffect = Utils.findRequiredViewAsType(source, R.id.claim_reward_title, "field 'mGlowEffect'", ImageView.class);
    target.mGraphicsEffect = Utils.findRequiredViewAsType(source, R.id.claim_reward_subheader, "field 'mGraphicsEffect'", ImageView.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.claim_reward_gift_imageview, "field 'mIcon'", ImageView.class);
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.claim_reward_recyclerview, "field 'mTitleTextView'", TextView.class);
    target.mQuantityTextView = Utils.findRequiredViewAsType(source, R.id.claim_reward_icon_header_textview, "field 'mQuantityTextView'", TextView.class);
    target.mSubtitleTextView = Utils.findRequiredViewAsType(source, R.id.layout_avatar, "field 'mSubtitleTextView'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.layout_rewards, "field 'mProgressBar'", ProgressBar.class);
    // Looked up as a plain View, so no type check is made for this field.
    target.mConfirmationButton = Utils.findRequiredView(source, R.id.layout_reward_header, "field 'mConfirmationButton'");
    target.mCompletedLayout = Utils.findRequiredViewAsType(source, R.id.claim_reward_info, "field 'mCompletedLayout'", ViewGroup.class);
    // The click handler's view is looked up on its own and is kept apart from mConfirmationButton.
    view = Utils.findRequiredView(source, R.id.layout_reward_claim_button, "method 'onConfirmClicked'");
    viewConfirmClicked = view;
    // Butter Knife's debouncing listener lets one click through and ignores further clicks until
    // the main thread has run again, so a quick double tap confirms once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConfirmClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreFtueDialogView target = this.target;
    // A second unbind() call fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the check above catches any later call.
    this.target = null;

    target.mGlowEffect = null;
    target.mGraphicsEffect = null;
    target.mIcon = null;
    target.mTitleTextView = null;
    target.mQuantityTextView = null;
    target.mSubtitleTextView = null;
    target.mProgressBar = null;
    target.mConfirmationButton = null;
    target.mCompletedLayout = null;

    // Removing the listener drops the button's hold on the anonymous class, and through it on the
    // target.
    viewConfirmClicked.setOnClickListener(null);
    viewConfirmClicked = null;
  }
}
