/*
 * Describes the Facebook operations the app uses: SDK setup, session and token state, login and
 * logout, current and public user lookups, friend lists, permissions, game-request invites and app
 * event logging. Most operations report through listener callbacks rather than return values. The
 * getters and boolean checks return state directly.
 */
package com.meldelix.wwf3.facebook.domain;

import com.meldelix.words2.facebook.domain.FacebookPermissionListener;
import com.meldelix.words2.facebook.domain.FacebookUserListener;
import com.meldelix.words2.facebook.domain.FacebookListener;
import com.meldelix.words2.facebook.domain.FacebookLoginListener;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.facebook.FacebookCallback;
import com.facebook.share.model.GameRequestContent;
import com.facebook.share.widget.GameRequestDialog;

import java.util.List;

public interface FacebookManager {
    /**
     * Takes a Context, an app id and an untyped userData object. isInitialized reports the
     * resulting state.
     */
    void init(Context context, String appId, Object userData);
    boolean isInitialized();
    boolean isSessionValid();
    boolean isIgnoreSSO();
    void setIgnoreSSO(boolean value);
    String getAccessToken();
    void login(Activity context, FacebookLoginListener listener, String permission);
    /**
     * Logs in with a known Facebook id and access token, with no interactive dialog from an
     * Activity.
     */
    void loginWithIdAndAccessToken(Context context, long facebookId, String accessToken, FacebookLoginListener listener);
    void logout(Context context, FacebookListener listener);
    /**
     * The forceRefresh flag separates a forced refresh from the two-argument overload below, which
     * takes no such flag.
     */
    void refreshCurrentUserInfo(Context context, FacebookListener listener, boolean forceRefresh);
    void refreshCurrentUserInfo(Context context, FacebookListener listener);
    FacebookUser getCurrentFacebookUser();
    void getPublicFacebookUser(long facebookId, FacebookUserListener listener);
    void getFacebookAppFriends(FacebookListener listener);
    void logEvent(String eventName);
    /**
     * requestPermission needs an Activity to show a prompt, while hasPermission only checks and
     * needs no UI context.
     */
    void requestPermission(Activity context, String permission, FacebookPermissionListener listener);
    void hasPermission(String permission, FacebookPermissionListener listener);
    /**
     * Uses the SDK's GameRequestDialog with a recipient filter and reports through its
     * FacebookCallback. The overload below targets explicit invitation tokens and reports through
     * FacebookListener instead.
     */
    void inviteFriends(Activity context, String title, String message, GameRequestContent.Filters filter, FacebookCallback<GameRequestDialog.Result> callback);
    void inviteFriends(Activity context, List<String> invitationTokens, String title, String data, FacebookListener listener);
    void getInviteableFriends(FacebookListener listener);
    /**
     * excludedIds lets callers leave out friends who are already known. The one-argument overload
     * takes no exclusion list.
     */
    void getInviteableFriends(FacebookListener listener, List<String> excludedIds);
    void clearSession(Context context);
    /**
     * Has the same signature as Activity.onActivityResult, so a host Activity can pass its login
     * and dialog results through.
     */
    void onActivityResult(int requestCode, int resultCode, Intent data);
    void activateApp(Context context);
    /**
     * A stored flag with a setter, separate from isSessionValid.
     */
    boolean isFacebookAttached();
    void setFacebookAttached(boolean isFacebookAttached);

}
