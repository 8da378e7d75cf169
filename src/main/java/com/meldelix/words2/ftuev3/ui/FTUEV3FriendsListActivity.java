package com.meldelix.words2.ftuev3.ui;

import android.content.Intent;
import android.os.Bundle;

import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.wwf3.common.Words2UXBaseActivity;
import com.meldelix.wwf3.common.Words2UXBaseFragment;
import com.meldelix.words2.facebook.domain.FacebookManager;

import javax.inject.Inject;

/**
 * Shows the friends list page of the first-time flow; the page reads the "SOURCE" extra.
 */
public class FTUEV3FriendsListActivity extends Words2UXBaseActivity {

    @Inject
    FacebookManager mFacebookManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        W2ComponentProvider.get().inject(this);
        // The hosted page is not a Words2UXBaseFragment, so it is added here rather than through
        // loadInitialFragment.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(getFragmentContainerId(), new FTUEV3FriendsListFragment()).commit();
        }
    }

    @Override
    protected Words2UXBaseFragment newFragment() {
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results of the Facebook log-in and dialogs started from this screen.
        mFacebookManager.onActivityResult(requestCode, resultCode, data);
    }
}
