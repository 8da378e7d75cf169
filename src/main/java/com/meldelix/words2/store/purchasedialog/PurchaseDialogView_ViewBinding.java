/*
 * Fills nine view fields of a PurchaseDialogView from the given root view and routes clicks on the
 * loading layout to onConfirmationClicked. The clicked view is also kept in
 * viewConfirmationClicked. That lets unbind detach its listener after the fields are nulled, so
 * the view no longer holds a reference back to the dialog. Binding is meant to happen once per
 * view tree, and unbind works only once; a second call throws.
 */
package com.meldelix.words2.store.purchasedialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.words2.avatar.ui.AvatarView;
import com.meldelix.words3.R;

/**
 * Binds the views of PurchaseDialogView from source and wires its listeners; unbind() clears them.
 */
public class PurchaseDialogView_ViewBinding implements Unbinder {
  private PurchaseDialogView target;

  /**
   * The view that carries the confirmation listener, kept only so unbind can clear it.
   */
  private View viewConfirmationClicked;

  @UiThread
  public PurchaseDialogView_ViewBinding(PurchaseDialogView target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PurchaseDialogView_ViewBinding(final PurchaseDialogView target, View source) {
    this.target = target;

    View view;
    target.mCompletedLayout = Utils.findRequiredViewAsType(source, R.id.claim_reward_info, "field 'mCompletedLayout'", ViewGroup.class);
    // One lookup as a plain View, then a cast, because the same view serves both the
    // mLoadingLayout field and the click handler; the description names both uses for the error
    // message if the view is missing.
    view = Utils.findRequiredView(source, R.id.claim_reward_cta_button, "field 'mLoadingLayout' and method 'onConfirmationClicked'");
    target.mLoadingLayout = Utils.castView(view, R.id.claim_reward_cta_button, "field 'mLoadingLayout'", ViewGroup.class);
    viewConfirmationClicked = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a fast double tap reaches
    // onConfirmationClicked once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConfirmationClicked();
      }
    });
    target.mIconLayout = Utils.findRequiredViewAsType(source, R.id.claim_reward_profile_avatar_view, "field 'mIconLayout'", ViewGroup.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.claim_reward_gift_imageview, "field 'mIcon'", ImageView.class);
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.claim_reward_recyclerview, "field 'mTitleTextView'", TextView.class);
    target.mQuantityTextView = Utils.findRequiredViewAsType(source, R.id.claim_reward_icon_header_textview, "field 'mQuantityTextView'", TextView.class);
    target.mGlowEffect = Utils.findRequiredViewAsType(source, R.id.claim_reward_title, "field 'mGlowEffect'", ImageView.class);
    target.mGraphicsEffect = Utils.findRequiredViewAsType(source, R.id.claim_reward_subheader, "field 'mGraphicsEffect'", ImageView.class);
    target.mAvatarView = Utils.findRequiredViewAsType(source, R.id.claim_reward_divider, "field 'mAvatarView'", AvatarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchaseDialogView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCompletedLayout = null;
    target.mLoadingLayout = null;
    target.mIconLayout = null;
    target.mIcon = null;
    target.mTitleTextView = null;
    target.mQuantityTextView = null;
    target.mGlowEffect = null;
    target.mGraphicsEffect = null;
    target.mAvatarView = null;

    // Runs after the fields are nulled; viewConfirmationClicked is still set here because the
    // guard above checked only target.
    viewConfirmationClicked.setOnClickListener(null);
    viewConfirmationClicked = null;
  }
}
