/*
 * Reports carousel drags and settles to the holder's presenter. When a drag starts, the listener
 * marks the scroll as user-invoked and notifies the presenter. When scrolling goes idle, the
 * presenter picks a page from that flag and the last visible position, the holder checks that
 * page's radio button, and the flag is reset.
 */
package com.meldelix.words2.common.recyclerview;

import android.support.v7.widget.RecyclerView;

final class HorizontalCarouselPagingViewHolder$1 extends RecyclerView.OnScrollListener {
    final HorizontalCarouselPagingViewHolder holder;

    HorizontalCarouselPagingViewHolder$1(HorizontalCarouselPagingViewHolder horizontalCarouselPagingViewHolder) {
        this.holder = horizontalCarouselPagingViewHolder;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Locks on this listener instance, so the state changes are serialized only across calls
        // into this one object.
        synchronized (this) {
            // 0 = idle, 1 = dragged by the user
            if (newState == 0) {
                // Without a presenter, idle events change nothing and the user flag keeps its
                // value.
                if (this.holder.mPresenter != null) {
                    int scrollingStateIdle = ((HorizontalCarouselPagingViewHolder$Presenter) this.holder.mPresenter).scrollingStateIdle(this.holder.mScrollEventUserInvoked, this.holder.mLayoutManager.findLastVisibleItemPosition());
                    this.holder.updatePagerIndicator(scrollingStateIdle);
                    // Reset so a later scroll the user did not start, such as the smooth scroll in
                    // bindPresenter's advance path, is not reported as user-driven.
                    this.holder.mScrollEventUserInvoked = false;
                }
            } else if (newState == 1 && this.holder.mPresenter != null) {
                // Set before notifying the presenter, so the flag already reads true for the next
                // idle event.
                this.holder.mScrollEventUserInvoked = true;
                ((HorizontalCarouselPagingViewHolder$Presenter) this.holder.mPresenter).userStartedInteraction();
            }
        }
    }
}
