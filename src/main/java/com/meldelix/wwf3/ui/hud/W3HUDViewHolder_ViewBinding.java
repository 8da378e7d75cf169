/*
 * Connects W3HUDViewHolder's annotated view fields to views in the inflated layout, and clears
 * them again. The constructor looks up each of the eight ids in source and writes the result
 * straight into the target's package-visible fields. unbind sets those same fields to null and
 * drops the target, so it works only once.
 */
package com.meldelix.wwf3.ui.hud;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.words2.avatar.ui.AvatarView;
import com.meldelix.words3.R;

public class W3HUDViewHolder_ViewBinding<T extends W3HUDViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public W3HUDViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The required lookups throw if an id is missing from source, and the quoted field name
    // appears in that error. The AsType variants also check that the view is of the given class.
    target.mContainer = Utils.findRequiredView(source, R.id.hud_container, "field 'mContainer'");
    target.mAvatarBackground = Utils.findRequiredViewAsType(source, R.id.hud_avatar_background, "field 'mAvatarBackground'", FrameLayout.class);
    target.mAvatarView = Utils.findRequiredViewAsType(source, R.id.hud_avatar, "field 'mAvatarView'", AvatarView.class);
    target.mPrimaryText = Utils.findRequiredViewAsType(source, R.id.hud_primary_text, "field 'mPrimaryText'", TextView.class);
    target.mSecondaryText = Utils.findRequiredViewAsType(source, R.id.hud_secondary_text, "field 'mSecondaryText'", TextView.class);
    target.mStoreContainer = Utils.findRequiredView(source, R.id.hud_store_container, "field 'mStoreContainer'");
    target.mStoreLinearLayout = Utils.findRequiredView(source, R.id.hud_store_linearlayout, "field 'mStoreLinearLayout'");
    target.mCoinAmount = Utils.findRequiredViewAsType(source, R.id.hud_coin_amount, "field 'mCoinAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mContainer = null;
    target.mAvatarBackground = null;
    target.mAvatarView = null;
    target.mPrimaryText = null;
    target.mSecondaryText = null;
    target.mStoreContainer = null;
    target.mStoreLinearLayout = null;
    target.mCoinAmount = null;

    this.target = null;
  }
}
