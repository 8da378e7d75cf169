package com.meldelix.words2.theirprofile.ui;

import android.os.Bundle;

import com.meldelix.words2.FragmentManager;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.wwf3.common.Words2UXBaseActivity;
import com.meldelix.wwf3.common.Words2UXBaseFragment;
import com.meldelix.words2.ui.theirprofile.W2TheirProfileFragment;

import javax.inject.Inject;

/**
 * Hosts the profile fragment of the player whose id TheirProfileNavigator puts in the intent.
 */
public class W2UXTheirProfileActivity extends Words2UXBaseActivity {

    public static final String EXTRA_USER_ID = "their_profile_user_id";
    public static final String EXTRA_GAME_ID = "their_profile_game_id";

    @Inject
    boolean mIsTablet;
    boolean mIsSmallTablet;
    @Inject
    FragmentManager mFragmentManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        W2ComponentProvider.get().inject(this);
        // The hosted page is not a Words2UXBaseFragment of this base, so it is added here rather than
        // through loadInitialFragment.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(getFragmentContainerId(), W2TheirProfileFragment.newInstance(getIntent().getLongExtra(EXTRA_USER_ID, -1L))).commit();
        }
    }

    @Override
    protected Words2UXBaseFragment newFragment() {
        return null;
    }
}
