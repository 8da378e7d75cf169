package com.meldelix.words2.multifriendselector.domain;

/**
 * The screen that decides whether the multi-friend selector may open now.
 */
public interface MultiFriendSelectorManager$IMultiFriendSelectorRequestListener {
    void onRequestingMFSPrestitial(boolean isSearchRequest, int searchLaunchSourceScreen);
}
