/*
 * Adapter for AuthWidgetFacebookAttachButton.FacebookButtonListener in which every event callback
 * is empty and both offer queries return false. A subclass overrides only the events it cares
 * about.
 */
package com.meldelix.wwf3.auth.domain;

import android.app.Activity;

import com.meldelix.words2.auth.ui.AuthWidgetFacebookAttachButton;

public abstract class SimpleFacebookButtonListener implements AuthWidgetFacebookAttachButton.FacebookButtonListener {
    @Override
    public void onFacebookClick(boolean attached, boolean showFamily) {
    }

    @Override
    public void onFacebookCancel() {
    }

    @Override
    public void onFacebookInitialConnect() {
    }

    @Override
    public void onFacebookAttached() {
    }

    @Override
    public void onFacebookDisconnected() {
    }

    @Override
    public void onFacebookFriendsUpdated() {
    }

    @Override
    public boolean offerFBDisconnect() {
        return false;
    }

    @Override
    public boolean offerImportFriends() {
        return false;
    }

    /**
     * Kept abstract so each concrete listener must supply the Activity it runs in.
     */
    @Override
    public abstract Activity getActivity();
}
