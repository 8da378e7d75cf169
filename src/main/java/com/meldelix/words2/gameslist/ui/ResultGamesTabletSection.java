/*
 * Builds the results section for the tablet layout, where the games appear in one horizontal
 * carousel row under a header instead of one row per game. getPresenters takes the result games
 * from the cache and wraps each in a fixed-width game presenter with spacing margins. It then
 * packs them all into a single TabletGameCarouselPresenter. An empty result list gives an empty
 * list, with no header.
 */
package com.meldelix.words2.gameslist.ui;

import com.meldelix.words2.base.recyclerview.Section;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.common.recyclerview.TextHeaderPresenter;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.words2.game.data.Game;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ResultGamesTabletSection implements Section {
    private W2GameListCache cache;
    private TextHeaderPresenter headerPresenter;
    private GamePresenterFactory gamePresenterFactory;

    @Inject
    public ResultGamesTabletSection(W2GameListCache w2GameListCache, GamePresenterFactory gamePresenterFactory) {
        this.cache = w2GameListCache;
        this.headerPresenter = new TextHeaderPresenter(R.string.gamelist_results);
        // Unlike the header in ResultGamesSection, this header is set not to show the offline
        // overlay.
        this.headerPresenter.setShowOverlayWhenOffline(false);
        this.headerPresenter.setGameListSection(getClass());
        this.gamePresenterFactory = gamePresenterFactory;
    }

    protected GamePresenter getGamePresenterForGame(Game game, GamePresenter.GameSection gameSection) {
        GamePresenter presenter = this.gamePresenterFactory.create(game, gameSection);
        // Every tablet cell gets a fixed width of W2TabletGameListBuilder.CAROUSEL_CELL_WIDTH.
        presenter.setFixedWidth(W2TabletGameListBuilder.CAROUSEL_CELL_WIDTH);
        return presenter;
    }

    @Override  // com.meldelix.words2.base.recyclerview.Section
    public List<RecyclerViewPresenter> getPresenters() {
        ArrayList arrayList = new ArrayList();
        List<Game> resultSectionGames = this.cache.getResultSectionGames(true);
        if (!ListUtils.isEmpty(resultSectionGames)) {
            arrayList.add(this.headerPresenter);
            List carouselPresenters = new ArrayList();
            int size = resultSectionGames.size();
            for (int i = 0; i < size; i++) {
                GamePresenter gamePresenterForGame = getGamePresenterForGame(resultSectionGames.get(i), GamePresenter.GameSection.RESULTS);
                // The first cell gets SECTION_HEADER_HEIGHT as its left margin and the last gets
                // it as its right margin; every other side gets CELL_SPACING. With 1 game both
                // sides get SECTION_HEADER_HEIGHT. With 3 games the middle one has CELL_SPACING on
                // both sides.
                gamePresenterForGame.setMargins(i == 0 ? W2TabletGameListBuilder.SECTION_HEADER_HEIGHT : W2TabletGameListBuilder.CELL_SPACING, 0, i == size + -1 ? W2TabletGameListBuilder.SECTION_HEADER_HEIGHT : W2TabletGameListBuilder.CELL_SPACING, 0);
                carouselPresenters.add(gamePresenterForGame);
            }
            // For 3 games the returned list has 2 entries: the header and one carousel holding all
            // 3 game presenters.
            arrayList.add(new TabletGameCarouselPresenter(carouselPresenters));
        }
        return arrayList;
    }
}
