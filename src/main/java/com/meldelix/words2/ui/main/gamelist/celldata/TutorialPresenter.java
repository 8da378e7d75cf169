/*
 * Cell with the tutorial texts and icon; a tap starts the tutorial navigator with a null argument.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;

import com.meldelix.words2.navigators.TutorialBaseNavigator;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class TutorialPresenter extends DefaultPresenter<Void> {

    private TutorialBaseNavigator navigator;

    @Inject
    public TutorialPresenter(TutorialBaseNavigator navigator) {
        this.navigator = navigator;

        mTitle = mContext.getString(R.string.tutorial_game_screen_cell_main_text);
        mSubtitle = mContext.getString(R.string.tutorial_game_screen_cell_sub_text);
        mIconResource = R.drawable.icon_tips_help;
    }

    @Override
    public void onCellClicked() {
        // The navigator gets no data here; it has to work without any.
        navigator.execute(null);
    }
}
