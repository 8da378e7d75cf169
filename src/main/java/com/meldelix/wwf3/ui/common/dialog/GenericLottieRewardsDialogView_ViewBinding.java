/*
 * Connects GenericLottieRewardsDialogView to its layout with ButterKnife. The constructor looks up
 * each annotated view by id and assigns it to the target's fields, and it wires the button's click
 * to onButtonClicked. unbind reverses this by clearing every field and the listener, and may run
 * only once per binding.
 */
package com.meldelix.wwf3.ui.common.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.meldelix.words3.R;

public class GenericLottieRewardsDialogView_ViewBinding<T extends GenericLottieRewardsDialogView> implements Unbinder
{
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * Kept so unbind can remove the click listener even after the target's button field is cleared.
   */
  private View buttonView;

  @UiThread
  public GenericLottieRewardsDialogView_ViewBinding(final T target, View source)
  {
    this.target = target;

    target.mRewardsContainer = Utils.findRequiredView(source, R.id.generic_rewards_container, "field 'mRewardsContainer'");
    target.mContentViewsContainer = Utils.findRequiredView(source, R.id.generic_rewards_dialog_content, "field 'mContentViewsContainer'");
    target.mParticleAnimationView = Utils.findRequiredViewAsType(source, R.id.animation_view_particle, "field 'mParticleAnimationView'", LottieAnimationView.class);
    target.mCenterAnimationView = Utils.findRequiredViewAsType(source, R.id.animation_view_center, "field 'mCenterAnimationView'", LottieAnimationView.class);
    target.mImageBadge = Utils.findRequiredViewAsType(source, R.id.image_badge, "field 'mImageBadge'", ImageView.class);
    target.mPreTitleView = Utils.findRequiredViewAsType(source, R.id.generic_rewards_dialog_pretitle, "field 'mPreTitleView'", TextView.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.generic_rewards_dialog_title, "field 'mTitleView'", TextView.class);
    target.mPostTitleView = Utils.findRequiredViewAsType(source, R.id.generic_rewards_dialog_posttitle, "field 'mPostTitleView'", TextView.class);
    target.mSubtitleView = Utils.findRequiredViewAsType(source, R.id.generic_rewards_dialog_subtitle, "field 'mSubtitleView'", TextView.class);
    // The lookup message names both the field and the click method because the same view serves
    // both; a missing view fails here, before any field is used.
    View view = Utils.findRequiredView(source, R.id.generic_rewards_dialog_button, "field 'mButton' and method 'onButtonClicked'");
    target.mButton = Utils.castView(view, R.id.generic_rewards_dialog_button, "field 'mButton'", TextView.class);
    buttonView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been
    // dispatched, so rapid taps do not forward repeated presses to the presenter.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public final void doClick(View clickedView)
      {
        target.onButtonClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind()
  {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRewardsContainer = null;
    target.mContentViewsContainer = null;
    target.mParticleAnimationView = null;
    target.mCenterAnimationView = null;
    target.mImageBadge = null;
    target.mPreTitleView = null;
    target.mTitleView = null;
    target.mPostTitleView = null;
    target.mSubtitleView = null;
    target.mButton = null;

    buttonView.setOnClickListener(null);
    buttonView = null;

    this.target = null;
  }
}
