/*
 * Binds a mystery-box fragment's fields to views from an inflated layout and wires two click
 * handlers. The constructor looks up each view by id under source and stores it on the target.
 * Clicks on the backing container call onMysteryBoxClicked, and clicks on the close button call
 * getConfirmButtonClicked. unbind reverses all of this and may run only once per binding.
 */
package com.meldelix.wwf3.mysterybox;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.meldelix.words3.R;

public class MysteryBoxFragment_ViewBinding<T extends MysteryBoxFragment> implements Unbinder {
  protected T target;

  /**
   * The two clickable views are kept here so unbind can detach their listeners after the target's
   * own fields have been cleared.
   */
  private View backingContainerView;

  private View closeButtonView;

  @UiThread
  public MysteryBoxFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each findRequired lookup throws an IllegalStateException naming the field if the id is
    // missing from source, and the typed lookups also throw when the view is not of the requested
    // class, so the layout must contain every id bound here.
    target.mMysteryBoxForeground = Utils.findRequiredViewAsType(source, R.id.mystery_box_foreground, "field 'mMysteryBoxForeground'", LottieAnimationView.class);
    target.mMysteryBoxBackground = Utils.findRequiredViewAsType(source, R.id.mystery_box_background, "field 'mMysteryBoxBackground'", LottieAnimationView.class);
    target.mMysteryBoxForeground2 = Utils.findRequiredViewAsType(source, R.id.mystery_box_foreground_2, "field 'mMysteryBoxForeground2'", LottieAnimationView.class);
    target.mMysteryBoxBackground2 = Utils.findRequiredViewAsType(source, R.id.mystery_box_background_2, "field 'mMysteryBoxBackground2'", LottieAnimationView.class);
    target.mMysteryBoxAnimationHolder = Utils.findRequiredView(source, R.id.mystery_box_animation_holder, "field 'mMysteryBoxAnimationHolder'");
    view = Utils.findRequiredView(source, R.id.mystery_box_backing_container, "field 'mMysteryBoxBackingContainer' and method 'onMysteryBoxClicked'");
    target.mMysteryBoxBackingContainer = Utils.castView(view, R.id.mystery_box_backing_container, "field 'mMysteryBoxBackingContainer'", ViewGroup.class);
    backingContainerView = view;
    // The debouncing listener ignores a further click that arrives before it re-enables itself, so
    // a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onMysteryBoxClicked();
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mystery_box_title, "field 'mTitle'", TextView.class);
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.mystery_box_description_text, "field 'mDescription'", TextView.class);
    target.mInstruction = Utils.findRequiredViewAsType(source, R.id.mystery_box_tap_instruction_text, "field 'mInstruction'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mystery_box_close, "field 'mCloseButton' and method 'getConfirmButtonClicked'");
    target.mCloseButton = Utils.castView(view, R.id.mystery_box_close, "field 'mCloseButton'", TextView.class);
    closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.getConfirmButtonClicked();
      }
    });
    target.mCenter = Utils.findRequiredView(source, R.id.mystery_box_center_point, "field 'mCenter'");
    // The six reward views are stored in id order, so mRewardViews[0] is mystery_box_reward_0 and
    // mRewardViews[5] is mystery_box_reward_5.
    target.mRewardViews = Utils.arrayOf(Utils.findRequiredViewAsType(source, R.id.mystery_box_reward_0, "field 'mRewardViews'", MysteryBoxRewardView.class), Utils.findRequiredViewAsType(source, R.id.mystery_box_reward_1, "field 'mRewardViews'", MysteryBoxRewardView.class), Utils.findRequiredViewAsType(source, R.id.mystery_box_reward_2, "field 'mRewardViews'", MysteryBoxRewardView.class), Utils.findRequiredViewAsType(source, R.id.mystery_box_reward_3, "field 'mRewardViews'", MysteryBoxRewardView.class), Utils.findRequiredViewAsType(source, R.id.mystery_box_reward_4, "field 'mRewardViews'", MysteryBoxRewardView.class), Utils.findRequiredViewAsType(source, R.id.mystery_box_reward_5, "field 'mRewardViews'", MysteryBoxRewardView.class));
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMysteryBoxForeground = null;
    target.mMysteryBoxBackground = null;
    target.mMysteryBoxForeground2 = null;
    target.mMysteryBoxBackground2 = null;
    target.mMysteryBoxAnimationHolder = null;
    target.mMysteryBoxBackingContainer = null;
    target.mTitle = null;
    target.mDescription = null;
    target.mInstruction = null;
    target.mCloseButton = null;
    target.mCenter = null;
    target.mRewardViews = null;

    // The listeners are removed so the views no longer hold callbacks that reference the target
    // fragment.
    backingContainerView.setOnClickListener(null);
    backingContainerView = null;
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;

    this.target = null;
  }
}
