package com.meldelix.words2.store.view;

/**
 * A store section header: the string resource it shows.
 */
public interface StoreSectionHeaderViewHolder$Presenter {
    int getDisplayStringResId();
}
