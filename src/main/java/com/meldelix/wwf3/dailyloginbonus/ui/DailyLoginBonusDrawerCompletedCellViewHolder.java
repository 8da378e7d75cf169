/*
 * Binds one drawer cell showing a subtitle, a countdown text and an optional watch button, reading
 * every value from its Presenter. bindPresenterData fills all three views and subscribes to the
 * presenter's heartbeat Observable, re-reading the time left on each tick. onRecycled ends that
 * subscription. Clicks on the info image and the watch button go straight to the presenter.
 * ButterKnife fills the view fields from the layout given to the superclass.
 */
package com.meldelix.wwf3.dailyloginbonus.ui;

import android.support.annotation.StringRes;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.wwf3.R;

import rx.Observable;
import rx.Subscription;

public class DailyLoginBonusDrawerCompletedCellViewHolder extends ViewHolder<DailyLoginBonusDrawerCompletedCellViewHolder.Presenter> {
  /**
   * getSubtitle returns a string resource id, getDisplayTimeLeft returns ready-formatted text, and
   * the heartbeat only signals when to refresh, because the holder ignores its Long values.
   */
  public interface Presenter {
    @StringRes int getSubtitle();
    String getDisplayTimeLeft();
    Observable<Long> getTimerHeartbeat();
    boolean shouldShowWatchButton();
    void onInfoClick();
    void onWatchClick();
  }

  @BindView(R.id.subtitle_textview)
  TextView mSubtitleTextView;

  @BindView(R.id.watch_to_earn_button)
  Button mWatchButton;

  @BindView(R.id.time_textview)
  TextView mTimerView;

  /**
   * Null means no live subscription; at most one is held per holder.
   */
  private Subscription mHeartbeatSubscription;

  public DailyLoginBonusDrawerCompletedCellViewHolder(ViewGroup parent) {
    super(parent, R.layout.daily_login_bonus_drawer_completed_cell);
  }

  @Override
  public void bindPresenterData(Presenter presenter) {
    super.bindPresenterData(presenter);
    updateSubtitle();
    // The timer text is set before subscribing so it is correct right away, without waiting for
    // the first tick.
    updateTimer();
    subscribeHeartbeat();
    updateWatchButton();
  }

  @Override
  public void onRecycled() {
    super.onRecycled();
    unsubscribeHeartbeat();
  }

  private void subscribeHeartbeat() {
    // Drops the subscription from any earlier bind first. Otherwise a rebound holder would keep
    // the old heartbeat subscribed and refresh the timer once per tick of each stream.
    unsubscribeHeartbeat();
    mHeartbeatSubscription = mPresenter.getTimerHeartbeat()
        .subscribe(tick -> updateTimer());
  }

  private void unsubscribeHeartbeat() {
    if (mHeartbeatSubscription != null) {
      mHeartbeatSubscription.unsubscribe();
      // Reset to null so a later call, such as onRecycled after a rebind, does nothing.
      mHeartbeatSubscription = null;
    }
  }

  private void updateWatchButton() {
    if (mPresenter.shouldShowWatchButton()) {
      mWatchButton.setVisibility(View.VISIBLE);
    } else {
      // GONE rather than INVISIBLE, so the hidden button takes no layout space.
      mWatchButton.setVisibility(View.GONE);
    }
  }

  private void updateSubtitle() {
    mSubtitleTextView.setText(mPresenter.getSubtitle());
  }

  private void updateTimer() {
    mTimerView.setText(mPresenter.getDisplayTimeLeft());
  }

  @OnClick(R.id.info_imageview)
  void onInfoClick() {
    mPresenter.onInfoClick();
  }

  @OnClick(R.id.watch_to_earn_button)
  void onWatchClick() {
    mPresenter.onWatchClick();
  }
}
