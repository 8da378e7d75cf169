/*
 * Base view holder for the stat cells. Subclasses bind presenter data by setting a title, padding
 * and a divider from a position, and a number that counts up to its target. setValue always
 * restarts the count from zero, so each bind animates from 0 to the new value. The animation runs
 * over half a second on a decelerating curve, and each frame is written through the grouping
 * formatter.
 */
package com.meldelix.words2.ui.main.myprofile.simplestat;

import android.animation.ValueAnimator;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import butterknife.BindView;

import com.meldelix.words2.ui.main.gamelist.viewholders.ViewHolder;
import com.meldelix.words3.R;

import java.text.DecimalFormat;

abstract class BaseSimpleStatViewHolder<Presenter> extends ViewHolder<Presenter> {
  private static final long ANIMATION_DURATION = 500;

  @BindView(R.id.mystery_box_preview_reward_quantity)
  TextView mTitleTextView;
  @BindView(R.id.mystery_box_preview_reward_image)
  TextView mValueTextView;

  /**
   * Optional because the divider may be absent from a layout, so configureForPosition checks it
   * for null before use.
   */
  @Nullable
  @BindView(R.id.imageview_toggle_left)
  View mVerticalDivider;

  /**
   * Formats with grouping separators and no decimals, so an animated 1234.6 is shown rounded, as
   * 1,235.
   */
  DecimalFormat mFormatter = new DecimalFormat("#,###,###,###");
  /**
   * Start point for the next animation; after animateTo runs it holds the last target.
   */
  private float mCurrentValue = 0;

  BaseSimpleStatViewHolder(ViewGroup parent, @LayoutRes int layoutRes) {
    super(parent, layoutRes);
  }

  @Override
  public void bindPresenterData(Presenter data) {
    super.bindPresenterData(data);
  }

  public void setTitle(@StringRes int title) {
    mTitleTextView.setText(title);
  }

  public void setPadding(int left, int top, int right, int bottom) {
    itemView.setPadding(left, top, right, bottom);
  }

  public void setValue(float value) {
    // Resetting here makes every call count up from zero rather than from the previously shown
    // value.
    mCurrentValue = 0;
    animateTo(value);
  }

  void configureForPosition(SimpleStatPresenter$Position position) {
    if (mVerticalDivider != null) {
      // LEFT and MIDDLE cells show the divider; RIGHT, SOLO and NONE hide it.
      boolean shouldShowDivider = position == SimpleStatPresenter$Position.LEFT || position == SimpleStatPresenter$Position.MIDDLE;
      mVerticalDivider.setVisibility(shouldShowDivider ? View.VISIBLE : View.GONE);
    }
  }

  private void animateTo(float value) {
    float startValue = mCurrentValue;
    mCurrentValue = value;

    ValueAnimator valueAnimator = ValueAnimator.ofFloat(startValue, value);
    valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(ValueAnimator valueAnimator) {
        float floatValue = (float) valueAnimator.getAnimatedValue();
        mValueTextView.setText(mFormatter.format(floatValue));
      }
    });
    valueAnimator.setDuration(ANIMATION_DURATION);
    // A factor of 1 gives the standard ease-out: fast at first, slowing as it nears the target.
    valueAnimator.setInterpolator(new DecelerateInterpolator(1));
    valueAnimator.start();
  }
}
