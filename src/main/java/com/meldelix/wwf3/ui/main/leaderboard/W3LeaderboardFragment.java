/*
 * Adapts the shared leaderboard screen: it hides the social share button once the base view
 * exists, sets the title to the standings string and routes entry-presenter social clicks to the
 * inherited share handler.
 */
package com.meldelix.wwf3.ui.main.leaderboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meldelix.words2.leaderboard.ui.LeaderboardEntryPresenter;
import com.meldelix.words2.leaderboard.ui.LeaderboardFragment;
import com.meldelix.words3.R;

public class W3LeaderboardFragment extends LeaderboardFragment implements LeaderboardEntryPresenter.Interactor {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // The button can be null, so the check keeps hiding it from failing.
        if (mButtonSocialShare != null) {
            mButtonSocialShare.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public void showTitle(boolean shouldShowTitle) {
        mTitle.setText(getContext().getString(R.string.leaderboard_standings));
    }

    @Override
    public void onSocialClick() {
        onSocialShareClicked();
    }
}
