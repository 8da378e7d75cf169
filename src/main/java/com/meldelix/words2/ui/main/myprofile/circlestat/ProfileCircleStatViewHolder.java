/*
 * Shows one circular statistic: a title, an animated number and a label for the number's type.
 * bindPresenterData sets both text resources directly and animates the number from 0 up to the
 * source's value over 500 ms. mCurrentValue keeps the target of the last animation as the start
 * point for the next.
 */
package com.meldelix.words2.ui.main.myprofile.circlestat;

import android.animation.ValueAnimator;
import android.support.annotation.StringRes;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import butterknife.BindView;

import com.meldelix.words2.ui.main.gamelist.viewholders.ViewHolder;
import com.meldelix.words3.R;
import com.meldelix.wwf2.free.CircleStatSource;

public class ProfileCircleStatViewHolder extends ViewHolder<CircleStatSource> {
  private static final long ANIMATION_DURATION = 500;

  @BindView(R.id.change) TextView mTitleTextView;
  @BindView(R.id.search_list) TextView mValueTextView;
  @BindView(R.id.contact_us_view) TextView mValueTypeTextView;

  private int mCurrentValue;

  public ProfileCircleStatViewHolder(ViewGroup parent) {
    super(parent, R.layout.profile_stat_circle);
  }

  @Override
  public void bindPresenterData(CircleStatSource data) {
    super.bindPresenterData(data);
    setTitleStringResource(data.getTitleStringResource());
    setValue(data.getValue());
    setValueType(data.getValueTypeStringResource());
  }

  private void setTitleStringResource(@StringRes int titleResource) {
    mTitleTextView.setText(titleResource);
  }

  private void setValueType(@StringRes int valueTypeResource) {
    mValueTypeTextView.setText(valueTypeResource);
  }

  /**
   * Resetting to 0 first means every bind, including a recycled holder being bound again, counts
   * up from 0 rather than from the previous value.
   */
  private void setValue(int value) {
    mCurrentValue = 0;
    animateTo(value);
  }

  private void animateTo(int newValue) {
    // The target is stored before the animation runs, so mCurrentValue already holds the final
    // value while frames are still being drawn.
    int startValue = mCurrentValue;
    mCurrentValue = newValue;

    ValueAnimator anim = ValueAnimator.ofFloat(startValue, newValue);
    anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(ValueAnimator animation) {
        float value = (float) animation.getAnimatedValue();
        // Animating floats and rounding each frame gives whole numbers, e.g. 41.6 is shown as 42.
        mValueTextView.setText(String.valueOf(Math.round(value)));
      }
    });
    anim.setDuration(ANIMATION_DURATION);
    anim.setInterpolator(new DecelerateInterpolator(1));
    anim.start();
  }
}
