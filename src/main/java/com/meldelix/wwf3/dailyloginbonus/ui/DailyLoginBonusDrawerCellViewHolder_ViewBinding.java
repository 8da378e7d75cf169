/*
 * Connects DailyLoginBonusDrawerCellViewHolder to its inflated layout. The constructor looks up
 * each required view by id, casts it to its field's type and stores it on the holder, then routes
 * taps on the watch button and info icon to the holder's handlers. unbind reverses this by nulling
 * the fields and detaching the listeners, and it may run only once per binding.
 */
package com.meldelix.wwf3.dailyloginbonus.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.wwf3.R;

public class DailyLoginBonusDrawerCellViewHolder_ViewBinding implements Unbinder {
  private DailyLoginBonusDrawerCellViewHolder target;

  /**
   * Kept so that unbind can detach the click listeners after the holder's fields are nulled; the
   * info icon has no holder field at all.
   */
  private View watchButtonView;
  private View infoImageView;

  @UiThread
  public DailyLoginBonusDrawerCellViewHolder_ViewBinding(final DailyLoginBonusDrawerCellViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, when the view is missing or of another type, instead
    // of leaving a null field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.reward_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mSubtitleView = Utils.findRequiredViewAsType(source, R.id.subtitle_textview, "field 'mSubtitleView'", TextView.class);
    target.mTimerView = Utils.findRequiredViewAsType(source, R.id.timer_textview, "field 'mTimerView'", TextView.class);
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'mTitleTextView'", TextView.class);
    target.mInfoTextView = Utils.findRequiredViewAsType(source, R.id.info_textview, "field 'mInfoTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.watch_button, "field 'mWatchButton' and method 'onWatchClick'");
    target.mWatchButton = Utils.castView(view, R.id.watch_button, "field 'mWatchButton'", Button.class);
    watchButtonView = view;
    // DebouncingOnClickListener ignores clicks that arrive right after an accepted one, so a quick
    // double tap reaches onWatchClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWatchClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.info_imageview, "method 'onInfoClick'");
    infoImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onInfoClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DailyLoginBonusDrawerCellViewHolder target = this.target;
    // A second unbind throws rather than passing silently, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSubtitleView = null;
    target.mTimerView = null;
    target.mTitleTextView = null;
    target.mInfoTextView = null;
    target.mWatchButton = null;

    watchButtonView.setOnClickListener(null);
    watchButtonView = null;
    infoImageView.setOnClickListener(null);
    infoImageView = null;
  }
}
