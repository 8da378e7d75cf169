/*
 * Backs the Facebook button cell in the game list. Its title follows whether a Facebook session is
 * valid, and a tap either starts an attach flow or opens the multi-friend selector. Without a
 * session, the click builds an AuthWidgetFacebookAttachButton with this presenter as its finish
 * listener, so the widget's callbacks return here to change the title and redraw the cell. The
 * activity is held only weakly.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;

import android.app.Activity;
import android.content.res.Resources;

import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.Words2Application;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.reactux.domain.W2ReactUXEOSConfig;
import com.meldelix.words2.reactux.domain.W2ReactUXTaxonomyHelper;
import com.meldelix.words2.auth.ui.AuthWidgetFacebookAttachButton;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;
import com.meldelix.words2.ui.main.gamelist.viewholders.FacebookButtonViewHolder;
import com.meldelix.words2.ui.main.gamelist.viewholders.FacebookButtonViewHolder$Presenter;
import com.meldelix.words2.multifriendselector.domain.MultiFriendSelectorManager;
import com.meldelix.wwf2.free.R;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

public class FacebookButtonPresenter extends RecyclerViewPresenter<Void>
                                  implements AuthWidgetFacebookAttachButton.FacebookButtonListener, FacebookButtonViewHolder$Presenter {

    private FacebookManager facebookManager;
    /**
     * get returns null once the activity has been collected, and that null is then passed to the
     * attach button, the friend selector and getActivity.
     */
    private WeakReference<Words2UXBaseActivity> activityRef;
    private Words2ZTrackHelper trackHelper;
    private MultiFriendSelectorManager multiFriendSelectorManager;
    private W2ReactUXTaxonomyHelper taxonomyHelper;
    private W2ReactUXEOSConfig eosConfig;

    @Inject
    public FacebookButtonPresenter(final FacebookManager facebookManager,
                                   final Words2UXBaseActivity activity,
                                   final Words2ZTrackHelper trackHelper,
                                   final MultiFriendSelectorManager multiFriendSelectorManager,
                                   final W2ReactUXTaxonomyHelper taxonomyHelper,
                                   final W2ReactUXEOSConfig eosConfig) {
        super(FacebookButtonViewHolder.class);
        this.facebookManager = facebookManager;
        this.activityRef = new WeakReference<>(activity);
        this.trackHelper = trackHelper;
        this.multiFriendSelectorManager = multiFriendSelectorManager;
        this.taxonomyHelper = taxonomyHelper;
        this.eosConfig = eosConfig;
        // The title is set during construction so the cell has text at once.
        updateTitle();
    }
    
    /**
     * Returns true only while the Facebook session is invalid.
     */
    public boolean shouldShow() {
        return !facebookManager.isSessionValid();
    }
    
    /**
     * Chooses the connect prompt when there is no session and the general invite text when there
     * is one. It runs again after attach, disconnect and cancel, so the label follows the session.
     */
    private void updateTitle() {
        Resources r = Words2Application.getInstance().getResources();
        
        if (!facebookManager.isSessionValid()) {
            mTitle = r.getString(R.string.settings_connect_facebook);
        }
        else {
            mTitle = r.getString(R.string.persistent_invite_general);
        }
    }
    
    @Override
    public String getTitleString() {
        return mTitle;
    }
    
    @Override
    public void onFacebookButtonClicked() {
        // ReactUX tracking fires only when the EOS config enables it, and it happens before either
        // branch.
        if (this.eosConfig.enableReactUX()) {
            this.taxonomyHelper.trackFacebookConnect();
        }

        // Triggers the newly built widget directly with onClick(null), after tagging it with the
        // tracking screen and type. The results come back through the listener methods below.
        if (!facebookManager.isSessionValid()) {
            AuthWidgetFacebookAttachButton attachButton = new AuthWidgetFacebookAttachButton(activityRef.get());
            attachButton.setZTrackScreen("create_game");
            attachButton.setZTrackType("create_game_button");
            attachButton.setOnFinishListener(this);
            attachButton.onClick(null);
        }
        else {
            // With a session already valid, the tap opens the friend selector and counts an invite
            // click.
            multiFriendSelectorManager.checkForPermissionsForMFSPrestitialAndDisplay(activityRef.get(), 2);
            trackHelper.countPersistentInviteButtonClicks("gamecreate_screen");
        }
    }
    
    @Override
    public Activity getActivity() {
        return activityRef.get();
    }

    @Override
    public void onFacebookFriendsUpdated() {
        //NOP
    }

    @Override
    public boolean offerFBDisconnect() {
        return false;
    }
    
    @Override
    public boolean offerImportFriends() {
        return false;
    }

    @Override
    public void onFacebookInitialConnect() {
        // Shows the attaching text while the connection is under way; updateCellSafe pushes it to
        // the cell.
        mTitle = Words2Application.getInstance().getString(R.string.auth_attaching);
        updateCellSafe();
    }

    @Override
    public void onFacebookAttached() {
        // On success the title switches to the invite text, and the friend selector is offered
        // right away.
        updateTitle();
        updateCellSafe();
        multiFriendSelectorManager.checkForPermissionsForMFSPrestitialAndDisplay(activityRef.get(), 2);
    }

    @Override
    public void onFacebookDisconnected() {
        updateTitle();
        updateCellSafe();
    }

    @Override
    public void onFacebookCancel() {
        updateTitle();
        updateCellSafe();
    }
    
    @Override
    public void onFacebookClick(boolean freshConnect, boolean importFriends) {
        //NOP
    }
}
