/*
 * Builds the your-move block of the games list. getPresenters() reads the your-turn games from the
 * game-list cache, and buildPresenters() turns each game into a cell presenter, optionally inserts
 * a solo series cell, marks the last cell as the bottom one and puts a header cell in front. The
 * header presenter is created once in the constructor and reused by every build, so its color is
 * set again on each call. When there are no games and no solo series cell, the result is an empty
 * list with no header.
 */
package com.meldelix.wwf3.gameslist.ui;

import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter$PositionType;
import com.meldelix.words2.base.recyclerview.Section;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.gameslist.ui.GameSection;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.common.recyclerview.W3TextHeaderPresenter;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesUIStateManager;
import com.meldelix.wwf3.soloseries.W3SoloSeriesEOSConfig;
import com.meldelix.wwf3.soloseries.W3SoloSeriesManager;
import com.meldelix.wwf3.soloseries.ui.W3SoloSeriesYourMoveGamePresenter;
import com.meldelix.wwf3.soloseries.ui.W3SoloSeriesYourMoveGamePresenterFactory;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class W3YourMoveGamesSection implements Section {

    protected W3GameListCache gameListCache;
    protected W3GamePresenterFactory gamePresenterFactory;
    protected W3SoloSeriesYourMoveGamePresenterFactory soloSeriesYourMovePresenterFactory;
    protected W3SoloSeriesManager soloSeriesManager;
    protected W3TextHeaderPresenter yourMoveHeaderPresenter;

    private W3SoloSeriesEOSConfig soloSeriesEOSConfig;
    private SoloSeriesUIStateManager soloSeriesUIStateManager;

    @Inject
    public W3YourMoveGamesSection(W3GameListCache gameListCache, W3GamePresenterFactory gamePresenterFactory,
                                  W3SoloSeriesYourMoveGamePresenterFactory soloSeriesYourMovePresenterFactory,
                                  W3SoloSeriesManager soloSeriesManager,
                                  W3SoloSeriesEOSConfig soloSeriesEOSConfig,
                                  SoloSeriesUIStateManager soloSeriesUIStateManager) {
        this.gameListCache = gameListCache;
        this.gamePresenterFactory = gamePresenterFactory;
        this.soloSeriesYourMovePresenterFactory = soloSeriesYourMovePresenterFactory;
        this.soloSeriesManager = soloSeriesManager;
        this.soloSeriesEOSConfig = soloSeriesEOSConfig;
        this.soloSeriesUIStateManager = soloSeriesUIStateManager;

        // This single header instance is shared across builds. The color set here is only a
        // starting value, because buildPresenters overwrites it from the first cell whenever the
        // list is non-empty.
        this.yourMoveHeaderPresenter = new W3TextHeaderPresenter(R.string.gamelist_your_moves);
        this.yourMoveHeaderPresenter.setColorIdentifier(R.color.your_move_sidebar_color);
        this.yourMoveHeaderPresenter.setShowOverlayWhenOffline(true);
        // getClass() returns the runtime class, so a subclass tags the header with its own class
        // rather than this one.
        this.yourMoveHeaderPresenter.setGameListSection(this.getClass());
    }

    private List<RecyclerViewPresenter> buildPresenters(List<Game> yourMoveGames) {
        List<RecyclerViewPresenter> presenters = new ArrayList<>();

        int count = yourMoveGames.size();
        for (int i = 0; i < count; i++) {
            Game game = yourMoveGames.get(i);
            // Presenters keep the cache's order, and each one is created for the YOUR_MOVE
            // section.
            presenters.add(gamePresenterFactory.create(game, GameSection.YOUR_MOVE));
        }

        if (this.soloSeriesUIStateManager.shouldShowInYourMove()) {
            W3SoloSeriesYourMoveGamePresenter yourMoveSoloSeriesPresenter = this.soloSeriesYourMovePresenterFactory.create();
            // 1 places the solo series cell at the top, 2 at the bottom
            switch (this.soloSeriesEOSConfig.getPositionInYourMove()) {
                case 1:
                    presenters.add(0, yourMoveSoloSeriesPresenter);
                    break;
                case 2:
                    presenters.add(yourMoveSoloSeriesPresenter);
                    break;
                // Any other configured position leaves the solo series cell out of the list even
                // though its presenter was already created.
                default:
                    break;
            }
        }

        if (presenters.size() > 0) {
            // This runs after the solo series insert, so with position 2 the solo series cell, not
            // the last game, is marked BOTTOM. Example: games g1 and g2 at position 1 give [solo,
            // g1, g2]; g2 is marked BOTTOM, the header takes solo's color, and the result is
            // [header, solo, g1, g2].
            RecyclerViewPresenter lastPresenter = presenters.get(presenters.size() - 1);
            lastPresenter.setPositionType(RecyclerViewPresenter$PositionType.BOTTOM);
            yourMoveHeaderPresenter.setColorIdentifier(presenters.get(0).getIdentificationColor());
            presenters.add(0, yourMoveHeaderPresenter);
        }

        return presenters;
    }

    @Override
    public List<RecyclerViewPresenter> getPresenters() {
        return buildPresenters(gameListCache.getYourTurnGames(true));
    }
}
