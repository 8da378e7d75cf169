/*
 * Binds the three child views of a MysteryBoxRewardView to its fields by id. unbind clears those
 * fields and the stored target, and a second call to unbind throws IllegalStateException.
 */
package com.meldelix.wwf3.mysterybox;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.meldelix.words3.R;

public class MysteryBoxRewardView_ViewBinding<T extends MysteryBoxRewardView> implements Unbinder {
  protected T target;

  @UiThread
  public MysteryBoxRewardView_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup requires the view to exist with the given type; the quoted field name labels the
    // failure if it does not.
    target.mRewardView = Utils.findRequiredViewAsType(source, R.id.reward_image, "field 'mRewardView'", ImageView.class);
    target.mSparkleView = Utils.findRequiredViewAsType(source, R.id.reward_sparkle, "field 'mSparkleView'", LottieAnimationView.class);
    target.mRewardText = Utils.findRequiredViewAsType(source, R.id.reward_text, "field 'mRewardText'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRewardView = null;
    target.mSparkleView = null;
    target.mRewardText = null;

    this.target = null;
  }
}
