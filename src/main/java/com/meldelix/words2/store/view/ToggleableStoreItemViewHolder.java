/*
 * Store item row whose active frame and button style follow an Observable from its presenter. Each
 * emitted Boolean shows or hides a frame sized to the avatar and restyles the button. The
 * subscription made in bindPresenterData lasts until onRecycled ends it, so a recycled row stops
 * reacting to its old presenter.
 */
package com.meldelix.words2.store.view;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;

import rx.Subscription;

public class ToggleableStoreItemViewHolder extends StoreItemViewHolder<ToggleableStoreItemViewHolder$Presenter> {
  private Subscription mSubscription;

  public ToggleableStoreItemViewHolder(ViewGroup parentView) {
    super(parentView);
  }

  @Override
  public void bindPresenterData(ToggleableStoreItemViewHolder$Presenter presenter) {
    super.bindPresenterData(presenter);
    // The frame starts hidden and the currency icon is cleared; a later emission from the
    // presenter decides whether the frame shows.
    this.mActiveFrame.setVisibility(View.GONE);

    this.mCurrencyText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    this.mCurrencyText.setText(presenter.getButtonTextResId());
    // The lambda captures this holder and this presenter, so every emission is handled by
    // onActiveStateChanged until the subscription ends.
    this.mSubscription = presenter.shouldShowItemActive().subscribe(shouldBeActive -> onActiveStateChanged(this, presenter, shouldBeActive));
  }

  private static void onActiveStateChanged(ToggleableStoreItemViewHolder holder,
      ToggleableStoreItemViewHolder$Presenter presenter, Boolean shouldBeActive) {
    if (shouldBeActive) {
      // The avatar has not been laid out yet, so size the frame once it has been
      if (holder.mAvatarView.getWidth() == 0) {
        holder.mAvatarView.post(() -> updateActiveFrameSize(holder));
      } else {
        // The frame takes the avatar's exact size.
        holder.mActiveFrame.getLayoutParams().width = holder.mAvatarView.getWidth();
        holder.mActiveFrame.getLayoutParams().height = holder.mAvatarView.getHeight();
        holder.mActiveFrame.setVisibility(View.VISIBLE);
      }
    } else {
      holder.mActiveFrame.setVisibility(View.GONE);
    }

    // The button is restyled on every emission, active or not, so both states take their
    // background, text and text color from the presenter.
    holder.mButton.setBackgroundResource(presenter.getButtonBackgroundResId());
    holder.mCurrencyText.setText(presenter.getButtonTextResId());
    holder.mCurrencyText.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), presenter.getButtonTextColorResId()));
  }

  private static void updateActiveFrameSize(ToggleableStoreItemViewHolder holder) {
    holder.mActiveFrame.getLayoutParams().width = holder.mAvatarView.getWidth();
    holder.mActiveFrame.getLayoutParams().height = holder.mAvatarView.getHeight();
    holder.mActiveFrame.setVisibility(View.VISIBLE);
  }

  @Override
  public void onRecycled() {
    super.onRecycled();
    // The field is null when the row was never bound, so recycling an unbound holder skips the
    // unsubscribe.
    if (this.mSubscription != null) {
      this.mSubscription.unsubscribe();
    }
  }
}
