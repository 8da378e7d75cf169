/*
 * Looks up the badge section's content and empty-state containers, the empty-state image, three
 * badge images, the see-all text and the learn-more button, and writes each one to the holder. Two
 * views also get click listeners that call methods on the holder: the learn-more button, and a
 * view that has no matching field. The views carrying listeners are kept in fields, so unbind can
 * remove those listeners as well as null the holder's fields.
 */
package com.meldelix.words2.ui.main.myprofile.badges;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.words3.R;

/**
 * Binds the views of W2ProfileBadgesSectionViewHolder from source and wires its listeners; unbind() clears them.
 */
public class W2ProfileBadgesSectionViewHolder_ViewBinding implements Unbinder {
  private W2ProfileBadgesSectionViewHolder target;

  /**
   * Kept only so unbind can detach the listener set on this view.
   */
  private View viewLearnMoreButtonClicked;

  private View viewBadgesClicked;

  @UiThread
  public W2ProfileBadgesSectionViewHolder_ViewBinding(final W2ProfileBadgesSectionViewHolder target, View source) {
    this.target = target;

    View view;
    target.mBadgesContentStateView = Utils.findRequiredViewAsType(source, R.id.admin_attach_screenshot_button, "field 'mBadgesContentStateView'", ViewGroup.class);
    target.mBadgesNullStateView = Utils.findRequiredViewAsType(source, R.id.review_request_message, "field 'mBadgesNullStateView'", ViewGroup.class);
    target.mBadgeNullStateImageView = Utils.findRequiredViewAsType(source, R.id.dialog_nine, "field 'mBadgeNullStateImageView'", ImageView.class);
    target.mBadgeImageView1 = Utils.findRequiredViewAsType(source, R.id.review_accepted_message, "field 'mBadgeImageView1'", ImageView.class);
    target.mBadgeImageView2 = Utils.findRequiredViewAsType(source, R.id.review_accepted_date, "field 'mBadgeImageView2'", ImageView.class);
    target.mBadgeImageView3 = Utils.findRequiredViewAsType(source, R.id.review_request_message_container, "field 'mBadgeImageView3'", ImageView.class);
    target.mSeeAllTextView = Utils.findRequiredViewAsType(source, R.id.review_accepted_message_container, "field 'mSeeAllTextView'", TextView.class);
    // A plain lookup followed by castView, instead of one typed lookup, because the same view
    // serves both as the field and as the click target.
    view = Utils.findRequiredView(source, R.id.review_request_date, "field 'mLearnMoreButton' and method 'onLearnMoreButtonClicked'");
    target.mLearnMoreButton = Utils.castView(view, R.id.review_request_date, "field 'mLearnMoreButton'", Button.class);
    viewLearnMoreButtonClicked = view;
    // The debouncing listener ignores a quick repeat click, so a double tap calls
    // onLearnMoreButtonClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLearnMoreButtonClicked();
      }
    });
    // This view is bound only for its click, and the holder gets no field for it.
    view = Utils.findRequiredView(source, R.id.recent_badges, "method 'onBadgesClicked'");
    viewBadgesClicked = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBadgesClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    W2ProfileBadgesSectionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBadgesContentStateView = null;
    target.mBadgesNullStateView = null;
    target.mBadgeNullStateImageView = null;
    target.mBadgeImageView1 = null;
    target.mBadgeImageView2 = null;
    target.mBadgeImageView3 = null;
    target.mSeeAllTextView = null;
    target.mLearnMoreButton = null;

    // Removing the listeners stops these views from calling back into a holder whose fields are
    // now null.
    viewLearnMoreButtonClicked.setOnClickListener(null);
    viewLearnMoreButtonClicked = null;
    viewBadgesClicked.setOnClickListener(null);
    viewBadgesClicked = null;
  }
}
