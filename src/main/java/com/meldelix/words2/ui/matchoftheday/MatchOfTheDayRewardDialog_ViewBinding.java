/*
 * Connects MatchOfTheDayRewardDialog to its layout. The constructor fills thirteen view fields of
 * the dialog by id and makes the collect view call onCollectClicked() through a debounced
 * listener. unbind() nulls those fields and detaches the listener, and throws if the binding was
 * already cleared.
 */
package com.meldelix.words2.ui.matchoftheday;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.words2.common.widget.Button_Museo_900;
import com.meldelix.words3.R;

/**
 * Binds the views of MatchOfTheDayRewardDialog from source and wires its listeners; unbind() clears them.
 */
public class MatchOfTheDayRewardDialog_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind(); null marks a finished binding.
   */
  private MatchOfTheDayRewardDialog target;

  /**
   * The collect view, kept so unbind() can remove its click listener.
   */
  private View viewCollectClicked;

  /**
   * Looks up the views under the dialog window's decor view, so the dialog's layout must be in
   * that window before this runs.
   */
  @UiThread
  public MatchOfTheDayRewardDialog_ViewBinding(MatchOfTheDayRewardDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MatchOfTheDayRewardDialog_ViewBinding(final MatchOfTheDayRewardDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the field if the id is missing or the view
    // cannot be cast to the requested class, so the layout must carry all fourteen ids.
    target.mCollectButton = Utils.findRequiredViewAsType(source, R.id.divider_under_description, "field 'mCollectButton'", Button_Museo_900.class);
    target.mTextTask = Utils.findRequiredViewAsType(source, R.id.button_creategame_entry, "field 'mTextTask'", TextView.class);
    target.mImageGlowNoAds = Utils.findRequiredViewAsType(source, R.id.layout_creategame_entry_tablet, "field 'mImageGlowNoAds'", ImageView.class);
    target.mNoAdsLayout = Utils.findRequiredViewAsType(source, R.id.imageview_creategame_entry_ribbon, "field 'mNoAdsLayout'", LinearLayout.class);
    target.mImageGraphicCoins = Utils.findRequiredViewAsType(source, R.id.snackbar_text, "field 'mImageGraphicCoins'", ImageView.class);
    target.mTextRewardNoAdDays = Utils.findRequiredViewAsType(source, R.id.smallLabel, "field 'mTextRewardNoAdDays'", TextView.class);
    target.mImageGlowCoins = Utils.findRequiredViewAsType(source, R.id.design_bottom_sheet, "field 'mImageGlowCoins'", ImageView.class);
    target.mCoinsLayout = Utils.findRequiredViewAsType(source, R.id.touch_outside, "field 'mCoinsLayout'", LinearLayout.class);
    target.mImageGraphicNoAds = Utils.findRequiredViewAsType(source, R.id.imageview_icon, "field 'mImageGraphicNoAds'", ImageView.class);
    target.mImageGraphicStar = Utils.findRequiredViewAsType(source, R.id.design_menu_item_action_area, "field 'mImageGraphicStar'", ImageView.class);
    target.mStarLayout = Utils.findRequiredViewAsType(source, R.id.design_menu_item_text, "field 'mStarLayout'", LinearLayout.class);
    target.mTextRewardCoins = Utils.findRequiredViewAsType(source, R.id.navigation_header_container, "field 'mTextRewardCoins'", TextView.class);
    target.mImageGlowStar = Utils.findRequiredViewAsType(source, R.id.design_menu_item_action_area_stub, "field 'mImageGlowStar'", ImageView.class);
    // The collect click target is looked up apart from mCollectButton and is not stored in any
    // dialog field.
    view = Utils.findRequiredView(source, R.id.button_confirmation_dialog_negative, "method 'onCollectClicked'");
    viewCollectClicked = view;
    // The listener holds target, so the view keeps the dialog reachable until unbind() removes it;
    // the debouncing base ignores repeat taps before the first is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCollectClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchOfTheDayRewardDialog target = this.target;
    // Because target is cleared at once, calling unbind() twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCollectButton = null;
    target.mTextTask = null;
    target.mImageGlowNoAds = null;
    target.mNoAdsLayout = null;
    target.mImageGraphicCoins = null;
    target.mTextRewardNoAdDays = null;
    target.mImageGlowCoins = null;
    target.mCoinsLayout = null;
    target.mImageGraphicNoAds = null;
    target.mImageGraphicStar = null;
    target.mStarLayout = null;
    target.mTextRewardCoins = null;
    target.mImageGlowStar = null;

    // Removing the listener breaks the path from the view back to the dialog.
    viewCollectClicked.setOnClickListener(null);
    viewCollectClicked = null;
  }
}
