/*
 * Draws four animated horizontal bars, one per bonus-tile type, each with a counting number beside
 * it. bindPresenterData reads the four counts from a BonusTilesSource and starts one ValueAnimator
 * per bar, all with no delay and the same duration. Every animation frame sets the label text and
 * resizes its bar against the container's width, which is measured once and cached in
 * mBonusBarWidthMaxWidth.
 */
package com.meldelix.words2.ui.main.myprofile.bonustiles;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import butterknife.BindView;

import com.meldelix.words2.Words2AnimConstants;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.ui.main.gamelist.viewholders.ViewHolder;
import com.meldelix.words3.R;
import com.meldelix.wwf2.free.BonusTilesSource;

public class ProfileBonusTilesViewHolder extends ViewHolder<BonusTilesSource> {
  static final int MIN_BAR_WIDTH = Words2UXMetrics.BONUS_BAR_MIN_WIDTH;
  //Pre-compute the margin around the bar
  static final int BONUS_BAR_MARGIN = 2 * ((int) Words2Application.getInstance().getResources().getDimension(R.dimen.profile_stat_bonus_bar_margin));

  /**
   * To determine the maximum bar length, just subtract the margins from the container bounds.
   */
  int mBonusBarWidthMaxWidth = -1;

  @BindView(R.id.contact_us_hint_text) ViewGroup mDoubleLetterLayout;
  @BindView(R.id.send_anyway_button) ViewGroup mTripleLetterLayout;
  @BindView(R.id.section_list) ViewGroup mDoubleWordLayout;
  @BindView(R.id.section_pager) ViewGroup mTripleWordLayout;
  @BindView(R.id.search_list_footer_divider) ViewGroup mBonusTileContainer;
  @BindView(R.id.search_result_message) TextView mTripleLetterTextView;
  @BindView(R.id.report_issue) TextView mDoubleLetterTextView;
  @BindView(R.id.pager_tabs) TextView mDoubleWordTextView;
  @BindView(R.id.web_view) TextView mTripleWordTextView;


  public ProfileBonusTilesViewHolder(ViewGroup parent) {
    super(parent, R.layout.profile_stats_bonus_tiles_played);
  }

  /**
   * The four bars animate in parallel, because each setter starts its own animator right away and
   * none waits for another.
   */
  @Override
  public void bindPresenterData(BonusTilesSource data) {
    super.bindPresenterData(data);
    setDoubleLetterTarget(data.getDoubleLetterTarget());
    setTripleLetterTarget(data.getTripleLetterTarget());
    setDoubleWordTarget(data.getDoubleWordTarget());
    setTripleWordTarget(data.getTripleWordTarget());
  }

  private void setDoubleLetterTarget(int value) {
    animateSimpleBarGraph(mDoubleLetterTextView, mDoubleLetterLayout, value, 0, Words2AnimConstants.animTime);
  }

  private void setTripleLetterTarget(int value) {
    animateSimpleBarGraph(mTripleLetterTextView, mTripleLetterLayout, value, 0, Words2AnimConstants.animTime);
  }

  private void setDoubleWordTarget(int value) {
    animateSimpleBarGraph(mDoubleWordTextView, mDoubleWordLayout, value, 0, Words2AnimConstants.animTime);
  }

  private void setTripleWordTarget(int value) {
    animateSimpleBarGraph(mTripleWordTextView, mTripleWordLayout, value, 0, Words2AnimConstants.animTime);
  }

  /**
   * Animates an int from 0 to finalValue; a finalValue of 0 gives a single frame that shows "0"
   * and the minimum-width bar.
   */
  private void animateSimpleBarGraph(TextView targetView, View targetLayout, int finalValue, long delay, long duration) {
    ValueAnimator animator = ValueAnimator.ofInt(0, finalValue);
    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(ValueAnimator animation) {
        int value = (int) animation.getAnimatedValue();

        targetView.setText(String.valueOf(value));

        // calculation - relative width
        if (mBonusBarWidthMaxWidth == -1) {
          mBonusBarWidthMaxWidth = mBonusTileContainer.getWidth() - BONUS_BAR_MARGIN;
        }

        // The value is read as a share of 100: with a max width of 600 px, a value of 50 gives 50
        // * 600 / 100 = 300 px, while a value of 0 still gets MIN_BAR_WIDTH so the bar stays
        // visible.
        int targetBarWidth = Math.max(MIN_BAR_WIDTH, (int) ((value * mBonusBarWidthMaxWidth / 100.0f)));

        targetLayout.getLayoutParams().width = targetBarWidth;
        // Changing the width field alone does not resize the view on screen; requestLayout makes
        // the new width take effect on this frame.
        targetLayout.requestLayout();
      }
    });
    animator.setStartDelay(delay);
    animator.setDuration(duration);
    // A factor of 1 makes the count rise fast at first and slow down near the final value.
    animator.setInterpolator(new DecelerateInterpolator(1));
    animator.start();
  }
}
