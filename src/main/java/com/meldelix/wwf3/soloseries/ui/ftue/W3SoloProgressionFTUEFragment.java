/*
 * Shows the solo progression first-time screen as a chain of animated reveals. The presenter
 * supplies movesLimit through setMovesLimit. onCreateView picks text and images from it and fills
 * the parallel animatedViews and scales arrays. startSoloProgressionFtue later walks those arrays
 * one view at a time, and closing backs out of the host activity before notifying the presenter.
 */
package com.meldelix.wwf3.soloseries.ui.ftue;

import android.animation.Animator;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meldelix.words2.presenter.MvpFragment;
import com.meldelix.words2.common.animations.W2AnimationUtils;
import com.meldelix.words3.R;
import com.meldelix.wwf3.W3ComponentProvider;

public class W3SoloProgressionFTUEFragment extends MvpFragment<W3SoloProgressionFTUEPresenter> implements W3SoloProgressionFTUEView {

  /**
   * Parallel arrays: scales[i] is the final scale of animatedViews[i], so both need the same
   * length and order.
   */
  View[] animatedViews;
  private float scales[];

  @BindView(R.id.solo_progression_ftue_text_introducing)
  TextView mFtueTextIntroduction;

  @BindView(R.id.solo_progression_ftue_text_solo_series_name)
  TextView mFtueTextSeriesName;

  @BindView(R.id.solo_progression_ftue_text_now)
  TextView mFtueTextNow;

  @BindView(R.id.solo_progression_ftue_image_bg)
  ImageView mFtueImageBackground;

  @BindView(R.id.solo_progression_ftue_image_fg)
  ImageView mFtueImageForeground;

  @BindView(R.id.solo_progression_ftue_text_x_moves_fg)
  TextView mFtueImageXMoves;

  @BindView(R.id.solo_progression_ftue_text_moves_fg)
  TextView mFtueImageMoves;

  @BindView(R.id.solo_progression_ftue_layout_fg)
  ViewGroup mFtueLayoutForeground;

  @BindView(R.id.solo_progression_ftue_layout_close)
  View mFtueLayoutClose;

  private int movesLimit = 0;

  /**
   * The end-of-animation callback chains onward only while this is true.
   */
  boolean ftueStarted = false;

  protected void buildObjectGraph() {
    W3ComponentProvider.get().newW3SoloProgressionFTUEDxComponent(new W3SoloProgressionFTUEDxModule(this))
        .inject(this);
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // Injection comes first because the presenter constructor is the shown caller of
    // setMovesLimit, and movesLimit is read just below.
    buildObjectGraph();
    View rootView = inflater.inflate(R.layout.solo_progression_ftue, container, false);
    ButterKnife.bind(this, rootView);

    if (movesLimit > 0) {
      // For a limit of 10, the string is formatted with 10 and the counter shows "10".
      mFtueTextNow.setText(Html.fromHtml(getString(R.string.beat_word_masters_in_x_moves, movesLimit)));
      mFtueImageXMoves.setText(String.valueOf(movesLimit));
    } else {
      // Zero, the default, or a negative limit uses the plain text, hides both counter views and
      // switches both images to the v1 drawables.
      mFtueTextNow.setText(Html.fromHtml(getString(R.string.beat_word_masters)));
      mFtueImageXMoves.setVisibility(View.GONE);
      mFtueImageMoves.setVisibility(View.GONE);

      mFtueImageBackground.setImageResource(R.drawable.icon_solo_series_ftue_v1);
      mFtueImageForeground.setImageResource(R.drawable.icon_solo_series_ftue_02_v1);
    }

    animatedViews = new View[] {
        mFtueTextIntroduction,
        mFtueTextSeriesName,
        mFtueImageBackground,
        mFtueLayoutForeground,
        mFtueTextNow,
        mFtueLayoutClose,
    };

    // Views 2 and 3, the background image and the foreground layout, end at 1.2; the rest end at
    // 1.
    scales = new float[] { 1f, 1f, 1.2f, 1.2f, 1f, 1f };

    return rootView;
  }

  @Override
  public void setMovesLimit(final int movesLimit) {
    this.movesLimit = movesLimit;
  }

  @Override
  public void startSoloProgressionFtue() {
    ftueStarted = true;
    animateViewAt(0);
  }

  // Animates the view at the given index in, then chains to the next one.
  final void animateViewAt(final int index) {
    // Each step fades to full alpha and scales with an overshoot over 500 ms, so the six views
    // take about 3000 ms in all. index must lie in 0 to 5, and onCreateView must have run first.
    animatedViews[index].animate().alpha(1f).scaleX(scales[index]).scaleY(scales[index]).setInterpolator(new OvershootInterpolator()).setDuration(500)
        .setListener(new W2AnimationUtils.SimpleAnimatorListener() {
          @Override
          public void onAnimationStart(final Animator animation) {
            animatedViews[index].setVisibility(View.VISIBLE);
          }

          @Override
          public void onAnimationEnd(final Animator animation) {
            if (ftueStarted && index < animatedViews.length - 1) {
              animateViewAt(index + 1);
            }
          }
        }).start();
  }

  @OnClick(R.id.solo_progression_ftue_layout_close)
  public void onCloseClicked() {
    getActivity().onBackPressed();
    mPresenter.onInterstitialClicked();
  }
}
