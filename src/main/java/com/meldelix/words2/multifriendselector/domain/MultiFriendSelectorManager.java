package com.meldelix.words2.multifriendselector.domain;

import android.app.Activity;

import com.facebook.share.model.GameRequestContent;
import com.facebook.share.widget.GameRequestDialog;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Opens Facebook's multi-friend selector: friends who play for a search, friends who don't for
 * an invite.
 */
@Singleton
public class MultiFriendSelectorManager {
    private final Words2UserCenter userCenter;
    private final ExceptionLogger exceptionLogger;
    private final FacebookManager facebookManager;
    private MultiFriendSelectorManager$IMultiFriendSelectorRequestListener prestitialRequestListener;

    @Inject
    public MultiFriendSelectorManager(Words2UserCenter userCenter, ExceptionLogger exceptionLogger, FacebookManager facebookManager) {
        this.userCenter = userCenter;
        this.exceptionLogger = exceptionLogger;
        this.facebookManager = facebookManager;
    }

    /**
     * Facebook ids left out of the invitable friends fetch: the friends who already play.
     */
    public java.util.List<String> getExcludedIDs() {
        java.util.List<String> ids = new java.util.ArrayList<>();
        for (Long facebookId : userCenter.getAllFacebookAppFriendIds()) {
            ids.add(String.valueOf(facebookId));
        }
        return ids;
    }

    public void setPrestitialRequestListener(MultiFriendSelectorManager$IMultiFriendSelectorRequestListener listener) {
        this.prestitialRequestListener = listener;
    }

    /**
     * The listening screen gets the request first and may hold it back; without a listener the
     * selector opens at once.
     */
    public void checkForPermissionsForMFSPrestitialAndDisplay(Activity activity, int launchSourceScreen) {
        if (activity == null) {
            return;
        }
        if (prestitialRequestListener != null) {
            prestitialRequestListener.onRequestingMFSPrestitial(false, launchSourceScreen);
        } else {
            requestDirectLaunch(activity, false, launchSourceScreen);
        }
    }

    /**
     * Needs a valid Facebook session; without one nothing opens.
     */
    public void requestDirectLaunch(Activity activity, boolean isSearchRequest, int launchSourceScreen) {
        if (activity == null || !facebookManager.isSessionValid()) {
            return;
        }
        GameRequestContent content = new GameRequestContent.Builder()
                .setTitle(activity.getString(R.string.fb_invite_dialog_title))
                .setMessage(activity.getString(R.string.fb_invite_dialog_message))
                .setFilters(isSearchRequest ? GameRequestContent.Filters.APP_USERS : GameRequestContent.Filters.APP_NON_USERS)
                .build();
        new GameRequestDialog(activity).show(content);
    }
}
