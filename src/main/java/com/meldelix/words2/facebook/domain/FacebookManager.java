/*
 * Declares the app's contract for Facebook work: SDK setup and app activation, session and
 * access-token state, login and logout, user and friend lookups, permission checks and requests,
 * game-request invites and sharing. Except for the simple state getters, results come back through
 * the listener objects passed into each call rather than as return values. The activity-result
 * hook lets a hosting screen pass its activity results on to the implementation.
 */
package com.meldelix.words2.facebook.domain;



import com.meldelix.wwf3.facebook.domain.FacebookShareListener;
import com.meldelix.wwf3.facebook.domain.FacebookUser;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.facebook.FacebookCallback;
import com.facebook.share.model.GameRequestContent;
import com.facebook.share.widget.GameRequestDialog;

import java.util.List;

public interface FacebookManager {

    boolean isInitialized();

    /**
     * customParams is nullable and typed as Object, so implementations decide what extra setup
     * data, if any, they accept.
     */
    void init(@NonNull Context context, @NonNull String appId, @Nullable Object customParams);

    void activateApp(Context context);

    void clearSession(@NonNull Context context);

    boolean isSessionValid();

    String getAccessToken();

    boolean isFacebookAttached();

    void setFacebookAttached(boolean attached);

    boolean isIgnoreSSO();

    void setIgnoreSSO(boolean ignoreSSO);

    void login(@NonNull Activity activity, @NonNull FacebookLoginListener listener, @Nullable String tracking);

    void loginWithIdAndAccessToken(@NonNull Context context, long userId, @NonNull String accessToken, @NonNull FacebookLoginListener listener);

    void logout(@NonNull Context context, @Nullable FacebookListener listener);

    void logEvent(@NonNull String eventName);

    void refreshCurrentUserInfo(@NonNull Context context, @Nullable FacebookListener listener);

    /**
     * Overload of the two-argument refresh that adds a permissionOnly flag.
     */
    void refreshCurrentUserInfo(@NonNull Context context, @Nullable FacebookListener listener, boolean permissionOnly);

    void getPublicFacebookUser(long userId, @NonNull FacebookUserListener listener);

    FacebookUser getCurrentFacebookUser();

    void getFacebookAppFriends(@NonNull FacebookListener listener);

    void getInviteableFriends(FacebookListener listener);

    void getInviteableFriends(FacebookListener listener, List<String> pdEnabledIds);

    void requestPermission(@NonNull Activity activity, @NonNull String permission, @NonNull FacebookPermissionListener listener);

    void hasPermission(@NonNull String permission, @NonNull FacebookPermissionListener listener);

    /**
     * There are two invite paths: this one takes SDK request filters and reports through the SDK's
     * GameRequestDialog callback, while the next one takes an optional id list and reports through
     * the app's FacebookListener.
     */
    void inviteFriends(@NonNull final Activity activity, String message, String headline, @Nullable GameRequestContent.Filters filters, final FacebookCallback<GameRequestDialog.Result> fbInviteCallback);

    void inviteFriends(@NonNull final Activity activity, @Nullable List<String> Ids, String message, String headline, final @NonNull FacebookListener listener);

    void showShareDialog(final Activity activity, String title, String caption, String description, String imageUrl, final @Nullable FacebookShareListener listener);

    void onActivityResult(int requestCode, int resultCode, Intent data);

}
