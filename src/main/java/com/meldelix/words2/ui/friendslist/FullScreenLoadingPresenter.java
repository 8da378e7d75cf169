/*
 * Data-less presenter for a full-screen loading row shown by FullScreenLoadingViewHolder. It turns
 * off the offline overlay for that row.
 */
package com.meldelix.words2.ui.friendslist;

import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.wwf2.free.FullScreenLoadingViewHolderPresenter;

public class FullScreenLoadingPresenter extends RecyclerViewPresenter<Void> implements FullScreenLoadingViewHolderPresenter
{
    public FullScreenLoadingPresenter()
    {
        super(FullScreenLoadingViewHolder.class);
        setShowOverlayWhenOffline(false);
    }
}
