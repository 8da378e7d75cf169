/*
 * Suggested-friend cell shown as a NOTURN cell; it reuses the react cell's title, avatar and CTA
 * behavior and replaces only the description with a count of played games.
 */
package com.meldelix.words2.ui.react.cells;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.wfframework.datamodel.ReactNoTurnSuggestedFriend;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.game.ui.CreateGameAgainstUserNavigator;
import com.meldelix.words2.ui.react.FindMoreGamesDialogPresenter$FindMoreGamesDialogType;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

@AutoFactory
public class FindMoreGamesNoTurnCellPresenter extends FindMoreGamesReactCellPresenter {
    @Inject
    public FindMoreGamesNoTurnCellPresenter(@Provided Words2UserCenter userCenter, @Provided CreateGameAgainstUserNavigator navigator,
                                            @Provided FindMoreGamesDialogPresenter$FindMoreGamesDialogType dialogType, ReactNoTurnSuggestedFriend suggestedFriend,
                                            boolean showCheckbox) {
        super(userCenter, navigator, dialogType, suggestedFriend, showCheckbox);
        // The parent constructor already ran setValues, dispatching to this class's
        // getDescription; calling it again rebuilds the view model after cellType is set.
        this.cellType = FindMoreGamesCellPresenter$FindMoreGamesCellType.NOTURN;
        setValues();
    }

    @Override
    public String getDescription() {
        int playedGames = friend.getPlayedGames();
        // Zero gets its own string; otherwise the count picks the plural form and is also filled
        // in, so 3 selects the form for 3 with 3 substituted.
        if (playedGames == 0) {
            return mContext.getResources().getString(R.string.noturn_cell_subtitle_0_games);
        } else {
            return mContext.getResources().getQuantityString(
                    R.plurals.noturn_cell_subtitle_x_games, playedGames, playedGames
            );
        }
    }
}
