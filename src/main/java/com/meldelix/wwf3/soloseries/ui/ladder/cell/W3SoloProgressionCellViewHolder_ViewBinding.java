/*
 * Connects the views of W3SoloProgressionCellViewHolder to its fields and click methods. The
 * constructor looks up each view by id, casts it and assigns it to the holder, and attaches
 * debounced click listeners to the base container and the right button that call onCellClicked and
 * onRightButtonClicked. unbind reverses this by nulling every field and detaching both listeners,
 * and a second call throws.
 */
package com.meldelix.wwf3.soloseries.ui.ladder.cell;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.meldelix.words2.avatar.ui.AvatarView;
import com.meldelix.words3.R;

public class W3SoloProgressionCellViewHolder_ViewBinding<T extends W3SoloProgressionCellViewHolder> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the click listener from this view.
   */
  private View baseContainerView;

  private View rightButtonView;

  @UiThread
  public W3SoloProgressionCellViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has a different
    // type, so binding fails at construction rather than later.
    target.mUnlockAnimationOverlay = Utils.findRequiredViewAsType(source, R.id.unlock_animation_overlay, "field 'mUnlockAnimationOverlay'", LottieAnimationView.class);
    target.mSideStripAnimationOverlay = Utils.findRequiredViewAsType(source, R.id.side_strip_animation_overlay, "field 'mSideStripAnimationOverlay'", LottieAnimationView.class);
    target.mButtonCtaAnimation = Utils.findRequiredViewAsType(source, R.id.button_cta_animation, "field 'mButtonCtaAnimation'", LottieAnimationView.class);
    // Looked up and cast in two steps because the same view also receives a click listener.
    view = Utils.findRequiredView(source, R.id.solo_progression_cell_viewgroup, "field 'mBaseContainer' and method 'onCellClicked'");
    target.mBaseContainer = Utils.castView(view, R.id.solo_progression_cell_viewgroup, "field 'mBaseContainer'", ViewGroup.class);
    baseContainerView = view;
    // The debouncing listener ignores clicks that follow too quickly after one already handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCellClicked();
      }
    });
    target.mMainContent = Utils.findRequiredViewAsType(source, R.id.solo_progression_main_content, "field 'mMainContent'", ViewGroup.class);
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'mAvatar'", AvatarView.class);
    target.mTextViewMain = Utils.findRequiredViewAsType(source, R.id.textview_solo_progression_main, "field 'mTextViewMain'", TextView.class);
    target.mTextViewSubtitle = Utils.findRequiredViewAsType(source, R.id.textview_solo_progression_sub, "field 'mTextViewSubtitle'", TextView.class);
    target.mTextViewRematch = Utils.findRequiredViewAsType(source, R.id.textview_solo_progression_rematch_in, "field 'mTextViewRematch'", TextView.class);
    target.mTextViewTime = Utils.findRequiredViewAsType(source, R.id.textview_solo_progression_time, "field 'mTextViewTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_button_layout, "field 'mRightButtonLayout' and method 'onRightButtonClicked'");
    target.mRightButtonLayout = Utils.castView(view, R.id.right_button_layout, "field 'mRightButtonLayout'", ViewGroup.class);
    rightButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRightButtonClicked();
      }
    });
    target.mRightButtonText = Utils.findRequiredViewAsType(source, R.id.right_button_text, "field 'mRightButtonText'", TextView.class);
    target.mRightButtonCost = Utils.findRequiredViewAsType(source, R.id.right_button_cost, "field 'mRightButtonCost'", TextView.class);
    target.mDivider = Utils.findRequiredView(source, R.id.solo_progression_cell_separator, "field 'mDivider'");
    target.mBar = Utils.findRequiredView(source, R.id.solo_progression_cell_view_group_color_view, "field 'mBar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so calling it twice throws here.
    if (target == null)  {
      throw new IllegalStateException("Bindings already cleared.");
    }

    target.mUnlockAnimationOverlay = null;
    target.mSideStripAnimationOverlay = null;
    target.mButtonCtaAnimation = null;
    target.mBaseContainer = null;
    target.mMainContent = null;
    target.mAvatar = null;
    target.mTextViewMain = null;
    target.mTextViewSubtitle = null;
    target.mTextViewRematch = null;
    target.mTextViewTime = null;
    target.mRightButtonLayout = null;
    target.mRightButtonText = null;
    target.mRightButtonCost = null;
    target.mDivider = null;
    target.mBar = null;

    // Listeners are cleared so the views no longer reference the holder after unbinding.
    baseContainerView.setOnClickListener(null);
    baseContainerView = null;
    rightButtonView.setOnClickListener(null);
    rightButtonView = null;

    this.target = null;
  }
}
