/*
 * Permission listener that only records analytics for the friend-import permission prompt,
 * counting a grant or a refusal as a permissionprompt event with grant or deny. An error produces
 * neither an event nor any change on screen.
 */
package com.meldelix.words2.auth.ui;

import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.facebook.domain.FacebookPermissionListener;

final class Words2AuthFragment$13 implements FacebookPermissionListener
{
    final Words2AuthFragment fragment;
    
    Words2AuthFragment$13(final Words2AuthFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onPermissionGranted() {
        Words2ZTrackHelper.getInstance().countFacebookImportFriendsClicked("permissionprompt", "grant");
    }
    
    @Override
    public final void onPermissionRefused() {
        Words2ZTrackHelper.getInstance().countFacebookImportFriendsClicked("permissionprompt", "deny");
    }
    
    @Override
    public final void onError(final String s) {
    }
}
