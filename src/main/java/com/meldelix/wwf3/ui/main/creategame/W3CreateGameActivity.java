/*
 * Hosts the create-game screen. It sets the activity_create_game layout on creation and calls
 * updateFriendsPlayingAndBadge on every resume, and newFragment supplies no fragment.
 */
package com.meldelix.wwf3.ui.main.creategame;

import android.os.Bundle;

import com.meldelix.words2.ui.common.Words2UXBaseActivity;
import com.meldelix.words2.ui.common.Words2UXBaseFragment;
import com.meldelix.words3.R;

public class W3CreateGameActivity extends Words2UXBaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_game);
    }

    @Override
    public void onResume() {
        super.onResume();
        updateFriendsPlayingAndBadge();
    }

    @Override
    public Words2UXBaseFragment newFragment() {
        return null;
    }
}
