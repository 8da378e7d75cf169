/*
 * Presenter for the Facebook cell. It has a fixed title and icon, a subtitle its owner switches
 * between connecting and log-in text, and it passes clicks to the interactor.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;

import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class FacebookPresenter extends DefaultPresenter<FacebookPresenter$Interactor> {

    @Inject
    public FacebookPresenter(final FacebookPresenter$Interactor interactor) {
        setInteractor(interactor);
        mTitle = mContext.getString(R.string.gamelist_friends_button_facebook);
        mSubtitle = mContext.getString(R.string.gameslist_facebook_subtext);
        mIconResource = R.drawable.gameslist_icon_facebook;
    }

    /**
     * Only the subtitle field changes here; neither setter redraws the cell.
     */
    public void setConnecting() {
        mSubtitle = mContext.getString(R.string.gamelist_friends_button_connecting);
    }

    public void setDefault() {
        mSubtitle = mContext.getString(R.string.gamelist_friends_button_log_in);
    }

    @Override
    public void onCellClicked() {
        final FacebookPresenter$Interactor interactor = getInteractor();
        // With no interactor set, the click is dropped.
        if(interactor != null) { interactor.onFacebookCellClicked(); }
    }
}
