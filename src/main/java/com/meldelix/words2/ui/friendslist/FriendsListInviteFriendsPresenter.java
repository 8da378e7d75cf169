/*
 * Drives the Facebook-connect cell of the friends list and supplies its button title to
 * FriendsListInviteFriendsViewHolder. A click creates an AuthWidgetFacebookAttachButton on first
 * use, registers this presenter as its listener and triggers it. The button's callbacks then
 * change the title to the attaching text while connecting, or back to the connect text after a
 * cancel or disconnect, and refresh the cell through updateCellSafe. The click and attach
 * callbacks also record analytics through the track helper.
 */
package com.meldelix.words2.ui.friendslist;

import android.app.Activity;
import android.support.annotation.Nullable;

import com.meldelix.words2.Words2Application;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.auth.ui.AuthWidgetFacebookAttachButton;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.wwf2.free.R;

import java.lang.ref.WeakReference;

import javax.inject.Inject;
import javax.inject.Named;

public class FriendsListInviteFriendsPresenter extends RecyclerViewPresenter<Void> implements AuthWidgetFacebookAttachButton.FacebookButtonListener,
                                                                                              FriendsListInviteFriendsViewHolder$Presenter
{
    /**
     * Holds the activity weakly, so getActivity returns null once the activity has been collected.
     */
    private WeakReference<Words2UXBaseActivity> activityRef;
    private AuthWidgetFacebookAttachButton facebookAttachButton;
    private Words2ZTrackHelper trackHelper;

    /**
     * Null until setSource is called. It is passed as-is to the click analytics.
     */
    @Nullable private String source;
    /**
     * Set from the named flag, which FriendsListDxModule provides as false.
     */
    private boolean upperCaseTitle;

    @Inject
    public FriendsListInviteFriendsPresenter(Words2UXBaseActivity activity,
                                             Words2ZTrackHelper trackHelper,
                                             @Named("facebook_connect_presenter_upper_case") boolean upperCaseTitle)
    {
        super(FriendsListInviteFriendsViewHolder.class);
        this.upperCaseTitle = upperCaseTitle;
        this.activityRef = new WeakReference<>(activity);

        // mTitle comes from the superclass. toUpperCase uses the default locale.
        mTitle = Words2Application.getInstance().getString(R.string.settings_connect_facebook);
        if (this.upperCaseTitle) {
            mTitle = mTitle.toUpperCase();
        }

        this.trackHelper = trackHelper;
    }

    @Override
    public void onFacebookConnectClicked()
    {
        // Create the Facebook attach button on first use
        if (facebookAttachButton == null) {
            // The button is built once, from the activity as it is at the first click, and reused
            // for later clicks.
            facebookAttachButton = new AuthWidgetFacebookAttachButton(activityRef.get());
        }

        // The tracking tags and the listener are set again before each onClick(null), which starts
        // the connect flow.
        facebookAttachButton.setZTrackScreen("create_game");
        facebookAttachButton.setZTrackType("create_game_button");
        facebookAttachButton.setOnFinishListener(this);
        facebookAttachButton.onClick(null);
    }

    @Override
    public String getTitle()
    {
        return mTitle;
    }

    @Override
    public void onFacebookClick(boolean isInitialConnect, boolean isAttaching)
    {
        trackHelper.countFlowsCreateGame("friends", "invite", "find_facebook_friends", "clicked", source);
    }

    @Override
    public void onFacebookInitialConnect()
    {
        // While the connection is in progress the cell shows the attaching text instead of the
        // connect text.
        mTitle = Words2Application.getInstance().getString(R.string.auth_attaching);
        if (this.upperCaseTitle) {
            mTitle = mTitle.toUpperCase();
        }
        updateCellSafe();
    }

    @Override
    public void onFacebookAttached()
    {
        // Only records analytics. The title keeps its attaching text until another callback
        // changes it.
        trackHelper.countFTUEv3("connect_upsell_button", "succeeded", "facebook", null, null, null);
    }

    @Override
    public void onFacebookFriendsUpdated()
    {

    }

    @Override
    public void onFacebookDisconnected()
    {
        mTitle = Words2Application.getInstance().getString(R.string.settings_connect_facebook);
        if (this.upperCaseTitle) {
            mTitle = mTitle.toUpperCase();
        }
        updateCellSafe();
    }

    @Override
    public void onFacebookCancel()
    {
        mTitle = Words2Application.getInstance().getString(R.string.settings_connect_facebook);
        if (this.upperCaseTitle) {
            mTitle = mTitle.toUpperCase();
        }
        updateCellSafe();
    }

    @Override
    public Activity getActivity()
    {
        return this.activityRef.get();
    }

    /**
     * Both offer queries return false for this cell.
     */
    @Override
    public boolean offerImportFriends()
    {
        return false;
    }

    @Override
    public boolean offerFBDisconnect()
    {
        return false;
    }

    public void setSource(String source)
    {
        this.source = source;
    }
}
