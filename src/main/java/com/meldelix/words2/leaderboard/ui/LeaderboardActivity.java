package com.meldelix.words2.leaderboard.ui;

import android.content.Intent;
import android.os.Bundle;

import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.wwf3.common.Words2UXBaseActivity;
import com.meldelix.wwf3.common.Words2UXBaseFragment;
import com.meldelix.words2.facebook.domain.FacebookManager;

import javax.inject.Inject;

/**
 * Shows the leaderboard page on its own screen.
 */
public class LeaderboardActivity extends Words2UXBaseActivity implements LeaderboardFragment.LeaderboardFragmentListener {

    @Inject
    FacebookManager mFacebookManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        W2ComponentProvider.get().inject(this);
        // The hosted page is not a Words2UXBaseFragment, so it is added here rather than through
        // loadInitialFragment.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(getFragmentContainerId(), new LeaderboardFragment()).commit();
        }
    }

    @Override
    protected Words2UXBaseFragment newFragment() {
        return null;
    }

    @Override
    public void onRandomGameReady(long gameId) {
        // The main screen this one was opened from lists the new game.
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results of the Facebook log-in and dialogs started from this screen.
        mFacebookManager.onActivityResult(requestCode, resultCode, data);
    }
}
