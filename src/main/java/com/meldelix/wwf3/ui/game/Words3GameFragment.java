/*
 * Chooses the helper for the game screen by board mode. Co-op games take one from the hosting
 * activity's dependency component, and every other mode defers to the parent class.
 */
package com.meldelix.wwf3.ui.game;

import android.support.annotation.Nullable;

import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.words2.game.ui.W2GameFragmentHelper;
import com.meldelix.words2.ui.game.Words2GameFragment;
import com.meldelix.wwf3.Words3UXActivity;

public class Words3GameFragment extends Words2GameFragment {

    @Nullable
    @Override
    protected W2GameFragmentHelper getGameFragmentHelper(Game.GameBoardMode gameBoardMode)
    {
        if(gameBoardMode == Game.GameBoardMode.COOP)
        {
            // The cast requires the fragment to be attached to a Words3UXActivity.
            return ((Words3UXActivity) getActivity()).getActivityDxComponent().provideCoopGameFragmentHelper();
        } else
        {
            return super.getGameFragmentHelper(gameBoardMode);
        }
    }
}
