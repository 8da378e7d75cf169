package com.meldelix.words2.ftuev3.ui;

import android.content.Intent;

import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.wwf3.ui.friendslist.W3FriendsListFragment;

import javax.inject.Inject;

/**
 * The friends list page shown during the first-time flow; Facebook results reaching it go to the
 * Facebook manager.
 */
public class FTUEV3FriendsListFragment extends W3FriendsListFragment {

    @Inject
    FacebookManager mFacebookManager;

    @Override
    protected void buildObjectGraph() {
        super.buildObjectGraph();
        W2ComponentProvider.get().inject(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mFacebookManager != null) {
            mFacebookManager.onActivityResult(requestCode, resultCode, data);
        }
    }
}
