/*
 * Binds one weekly challenge goal cell. After the base class stores the presenter,
 * setupForWeeklyChallenge reads progress, title parts, completion state and image source from it
 * and pushes them into the four bound views. The title comes from generateProgressString, which
 * fills a goal description template with the presenter's current and target progress, and gets a
 * numbered goal prefix when the challenge has more than one goal. The icon comes either from an
 * asynchronous URL load or from a drawable resource. Clicks on the cell container are forwarded to
 * the presenter.
 */
package com.meldelix.wwf3.weeklychallenge.ui;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.LayoutRes;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.challenge.domain.ChallengeManagerUtils;
import com.meldelix.words2.imageloader.W2ImageFailReason;
import com.meldelix.words2.imageloader.W2ImageLoadingListener;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.common.recyclerview.W3ClickableViewHolder;

public class W3WeeklyChallengeViewHolder extends W3ClickableViewHolder<W3WeeklyChallengeViewHolder.Presenter> {
  @BindView(R.id.weekly_challenge_textview_title) TextView mTitleTextView;
  @BindView(R.id.weekly_challenge_icon) ImageView mIconImageView;
  @BindView(R.id.progressbar_weekly_challenge) W3WeeklyChallengeProgressBar mProgressBar;
  @BindView(R.id.weekly_challenge_completed_checkmark) ImageView mCompletedCheckmarkView;

  public interface Presenter {
    float getProgress();
    String getProgressBarText();
    String getTitle();
    boolean isCompleted();
    void onCellClicked();
    @DrawableRes int getImageResId();
    String getImageUrl();
    boolean isDataAvailable();
    @ColorRes int getCellGroupColor();
    int getNumberGoals();
    int getGoalNumber();
    String getGoalDescription();
    String getGoalSubtype();
    int getDefaultGoalDescriptionResId();
    long getCurrentProgress();
    long getTargetProgress();
  }

  public W3WeeklyChallengeViewHolder(ViewGroup parent) {
    this(parent, R.layout.new_weekly_challenge_gamelist_cell);
  }

  public W3WeeklyChallengeViewHolder(ViewGroup parent, @LayoutRes int layoutId) {
    super(parent, layoutId);
  }

  @Override
  public void bindPresenterData(Presenter data) {
    // setupForWeeklyChallenge reads mPresenter, so the base bind runs first.
    super.bindPresenterData(data);
    setupForWeeklyChallenge();
  }

  @Override
  public void onContainerClicked() {
    mPresenter.onCellClicked();
  }

  public void setupForWeeklyChallenge() {
    // When the presenter has no data, nothing is touched, so the views keep whatever an earlier
    // bind left in them.
    if (!mPresenter.isDataAvailable()) {
      return;
    }
    boolean completed = mPresenter.isCompleted();
    String progressBarText = mPresenter.getProgressBarText();
    float progress = mPresenter.getProgress();
    mProgressBar.setProgress(progress, progressBarText);
    String title;
    String progressString;
    progressString = generateProgressString();
    // With more than one goal the formatted goal-number string is prefixed. For example,
    // getNumberGoals() 3 and getGoalNumber() 2 give the resource string formatted with 2 followed
    // by the progress text, while a single goal gives the progress text alone.
    title = mPresenter.getNumberGoals() > 1
          ? (itemView.getResources().getString(R.string.gamelist_weekly_challenge_goal_description, mPresenter.getGoalNumber()) + progressString)
          : progressString;
    mTitleTextView.setText(title);

    if (completed) {
      mCompletedCheckmarkView.setVisibility(View.VISIBLE);
    } else {
      // GONE rather than INVISIBLE, so the checkmark takes no layout space on unfinished goals.
      mCompletedCheckmarkView.setVisibility(View.GONE);
    }

    // A non-empty URL wins over the drawable resource, and TextUtils.isEmpty also treats null as
    // empty.
    if (!TextUtils.isEmpty(mPresenter.getImageUrl())) {
      W2ImageLoadingListener listener =  new W2ImageLoadingListener() {
        @Override
        public void onLoadingFailed(String imageUri, View view, W2ImageFailReason failReason) {
          // A failed load is only reported to the application's exception hook, and the icon keeps
          // its current image.
          Words2Application.getInstance().caughtException(new Exception("Loading of " + imageUri + " failed for reason " + failReason.getType().name()));
        }

        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
          // The null check covers a callback that arrives after unbind, which sets mIconImageView
          // to null.
          if (mIconImageView != null && loadedImage != null) {
            mIconImageView.setImageBitmap(loadedImage);
          }
        }
      };

      Words2Application.getInstance().getImageLoader().loadImageFromURL(mPresenter.getImageUrl(), listener);
    } else {
      if (mIconImageView != null) {
        mIconImageView.setImageResource(mPresenter.getImageResId());
      }
    }
  }

  private String generateProgressString() {
    Resources res = itemView.getResources();
    String template = mPresenter.getGoalDescription();
    if (TextUtils.isEmpty(template)) {
      // A null or empty description from the presenter falls back to the default resource string.
      template = res.getString(mPresenter.getDefaultGoalDescriptionResId());
    }

    return ChallengeManagerUtils.replaceTokens(template, mPresenter.getCurrentProgress(), mPresenter.getTargetProgress(), mPresenter.getGoalSubtype());
  }
}
