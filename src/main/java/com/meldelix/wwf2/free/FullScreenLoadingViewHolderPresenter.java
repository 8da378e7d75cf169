package com.meldelix.wwf2.free;

import com.meldelix.words2.ui.friendslist.*;

/**
 * What FullScreenLoadingViewHolder shows, as its presenter supplies it.
 */
public interface FullScreenLoadingViewHolderPresenter {
}
