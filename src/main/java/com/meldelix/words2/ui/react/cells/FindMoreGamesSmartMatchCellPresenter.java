/*
 * Presents the smart-match cell of the find-more-games list. The cell shows a fixed title, a
 * description and a random-opponent icon from app resources, and its call-to-action starts a
 * random game. The constructor sets cellType to SMART_MATCH before calling setValues, and a click
 * acts only when the base class's interactor is present.
 */
package com.meldelix.words2.ui.react.cells;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.words2.game.ui.CreateRandomGameNavigator;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.words2.ui.react.FindMoreGamesDialogPresenter;
import com.meldelix.words2.ui.react.FindMoreGamesDialogPresenter$FindMoreGamesDialogType;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

@AutoFactory
public class FindMoreGamesSmartMatchCellPresenter extends FindMoreGamesCellPresenter {
    private final FindMoreGamesDialogPresenter$FindMoreGamesDialogType dialogType;
    private final CreateRandomGameNavigator createRandomGameNavigator;

    @Inject
    public FindMoreGamesSmartMatchCellPresenter(@Provided CreateRandomGameNavigator createRandomGameNavigator,
                                                @Provided FindMoreGamesDialogPresenter$FindMoreGamesDialogType dialogType,
                                                boolean isCTAEnabled) {
        super(isCTAEnabled);
        this.dialogType = dialogType;
        this.createRandomGameNavigator = createRandomGameNavigator;

        // Assigned before setValues is called, so that call already sees SMART_MATCH; swapping the
        // two lines would change what it sees.
        cellType = FindMoreGamesCellPresenter$FindMoreGamesCellType.SMART_MATCH;
        setValues();
    }

    @Override
    public String getTitle() {
        return mContext.getString(R.string.create_smart_match);
    }

    @Override
    public String getDescription() {
        return mContext.getString(R.string.create_smart_match_msg);
    }

    @Override
    public AvatarViewData getAvatarData() {
        return AvatarViewData.builder()
                .avatarResource(R.drawable.icon_create_random_opponent).build();
    }

    @Override
    public void onCTAClicked() {
        // When mInteractor.get() returns null, no game is created and no click is reported; the
        // cell does nothing.
        FindMoreGamesCellPresenter$Interactor i = mInteractor.get();
        if (i != null) {
            // A REACT dialog creates the game as LapserUx; any other dialog type, null included,
            // falls to NoTurnUXGameslistSmartMatch.
            com.meldelix.words2.game.data.GameCreateType createType = dialogType == FindMoreGamesDialogPresenter$FindMoreGamesDialogType.REACT ? com.meldelix.words2.game.data.GameCreateType.LapserUx : com.meldelix.words2.game.data.GameCreateType
                    .NoTurnUXGameslistSmartMatch;
            // The game is started before the interactor hears of the click, and the interactor
            // receives this cell's SMART_MATCH type.
            createRandomGameNavigator.execute(createType);
            i.onCTAClicked(cellType);
        }
    }
}
