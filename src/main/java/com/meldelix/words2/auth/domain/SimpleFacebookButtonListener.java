package com.meldelix.words2.auth.domain;

import android.app.Activity;

import com.meldelix.words2.auth.ui.AuthWidgetFacebookAttachButton;

/**
 * Abstract default implementation of the AuthWidgetFacebookAttachButton.FacebookButtonListener interface, with sane defaults
 * for empty methods & boolean getters.  The only abstract thing here is the inability to provide an activity.
 */
public abstract class SimpleFacebookButtonListener implements AuthWidgetFacebookAttachButton.FacebookButtonListener {

    @Override
    public void onFacebookInitialConnect() {}

    @Override
    public void onFacebookFriendsUpdated() {}

    @Override
    public void onFacebookDisconnected() {}

    @Override
    public void onFacebookAttached() {}

    @Override
    public void onFacebookCancel() {}

    @Override
    public void onFacebookClick(boolean linkSelected, boolean shouldDismiss) {}

    /**
     * Both offer getters default to false. A subclass that only supplies an activity offers
     * neither a disconnect nor a friend import.
     */
    @Override
    public boolean offerFBDisconnect() {
        return false;
    }

    @Override
    public boolean offerImportFriends() {
        return false;
    }

    /**
     * Redeclared abstract so every subclass must supply the activity.
     */
    @Override
    public abstract Activity getActivity();

}
