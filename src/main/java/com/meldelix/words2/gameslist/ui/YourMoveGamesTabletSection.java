/*
 * Builds the tablet "your moves" section as a header followed by one horizontal carousel cell.
 * getPresenters picks the no-games layout or createPresenters. Either way the carousel holds an
 * optional solo-play cell (offline only), the game cells and a closing smart-match cell. Margins
 * are set on the shared solo-play and smart-match presenters so the first carousel item is inset
 * by SECTION_HEADER_HEIGHT, later items by CELL_SPACING, and the last item ends with
 * SECTION_HEADER_HEIGHT. Unlike the phone section the header is always present, so the list is
 * never empty.
 */
package com.meldelix.words2.gameslist.ui;

import com.meldelix.words2.base.recyclerview.Section;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.common.recyclerview.TextHeaderPresenter;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.ui.main.gamelist.celldata.SmartMatchYourMoveTabletPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.SoloPlayTabletPresenter;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class YourMoveGamesTabletSection implements Section
{
    private W2GameListCache gameListCache;
    private GamePresenterFactory gamePresenterFactory;
    private Words2ConnectivityManager connectivityManager;
    private SoloPlayTabletPresenter soloPlayPresenter;
    private SmartMatchYourMoveTabletPresenter smartMatchPresenter;
    private TextHeaderPresenter headerPresenter;

    @Inject
    public YourMoveGamesTabletSection(W2GameListCache gameListCache,
                                Words2ConnectivityManager connectivityManager,
                                SoloPlayTabletPresenter soloPlayPresenter,
                                SmartMatchYourMoveTabletPresenter smartMatchPresenter,
                                GamePresenterFactory gamePresenterFactory)
    {
        this.gameListCache = gameListCache;
        this.gamePresenterFactory = gamePresenterFactory;
        this.connectivityManager = connectivityManager;

        this.soloPlayPresenter = soloPlayPresenter;
        // Solo play is always first in the carousel when present, so its margins are fixed once
        // here instead of on every rebuild.
        this.soloPlayPresenter.setMargins(W2TabletGameListBuilder.SECTION_HEADER_HEIGHT, 0, W2TabletGameListBuilder.CELL_SPACING, 0);

        this.smartMatchPresenter = smartMatchPresenter;

        this.headerPresenter = new TextHeaderPresenter(R.string.gamelist_your_moves);
        // Offline state is not shown by a header overlay in this layout; a solo-play cell is
        // offered in the carousel instead.
        headerPresenter.setShowOverlayWhenOffline(false);
        this.headerPresenter.setGameListSection(this.getClass());
    }

    @Override
    public List<RecyclerViewPresenter> getPresenters()
    {
        List<Game> yourTurnGames = gameListCache.getYourTurnGames(true);

        List<RecyclerViewPresenter> presenters;

        if (ListUtils.isEmpty(yourTurnGames))
        {
            presenters = new ArrayList<RecyclerViewPresenter>();

            presenters.add(headerPresenter);

            List<RecyclerViewPresenter> carouselPresenters = new ArrayList<>();
            // The smart-match cell is first in the carousel unless solo play precedes it, so it
            // starts with the header-height inset and switches to CELL_SPACING when offline.
            int smartMatchMargin = W2TabletGameListBuilder.SECTION_HEADER_HEIGHT;
            if (!connectivityManager.isConnected())
            {
                carouselPresenters.add(soloPlayPresenter);

                smartMatchMargin = W2TabletGameListBuilder.CELL_SPACING;
            }
            // The smart-match presenter is shared between rebuilds, so its margins must be reset
            // on each call; both branches set them.
            smartMatchPresenter.setMargins(smartMatchMargin, 0, W2TabletGameListBuilder.SECTION_HEADER_HEIGHT, 0);
            carouselPresenters.add(smartMatchPresenter);
            // A new carousel presenter is created on each rebuild around the current list of child
            // cells.
            TabletGameCarouselPresenter carouselPresenter = new TabletGameCarouselPresenter(carouselPresenters);
            presenters.add(carouselPresenter);
        }
        else
        {
            presenters = createPresenters(yourTurnGames);
        }

        return presenters;
    }

    /**
     * Only called with a non-empty list. Example, offline with two games: the carousel is [solo,
     * g0 (CELL_SPACING), g1 (CELL_SPACING), smart match]; online, g0 instead starts with
     * SECTION_HEADER_HEIGHT.
     */
    private List<RecyclerViewPresenter> createPresenters(List<Game> games)
    {
        List<RecyclerViewPresenter> cells = new ArrayList<>();
        cells.add(this.headerPresenter);

        List<RecyclerViewPresenter> carouselPresenters = new ArrayList<>();
        int firstCellMargin = W2TabletGameListBuilder.SECTION_HEADER_HEIGHT;

        // Solo play is offered here while offline even if one of the games is already solo play,
        // unlike the phone section.
        if (!connectivityManager.isConnected())
        {
            carouselPresenters.add(soloPlayPresenter);

            firstCellMargin = W2TabletGameListBuilder.CELL_SPACING;
        }

        int size = games.size();
        for (int i = 0; i < size; i++)
        {
            Game game = games.get(i);
            GamePresenter presenter = gamePresenterFactory.create(game, GamePresenter.GameSection.YOUR_MOVE);

            // Only the first game cell can take the larger leading inset, and only when no
            // solo-play cell comes before it.
            int leftMargin = (i == 0) ? firstCellMargin : W2TabletGameListBuilder.CELL_SPACING;

            presenter.setMargins(leftMargin, 0, W2TabletGameListBuilder.CELL_SPACING, 0);
            // Game cells get a fixed carousel width so they line up with the fixed-size solo-play
            // and smart-match cells.
            presenter.setFixedWidth(W2TabletGameListBuilder.CAROUSEL_CELL_WIDTH);
            carouselPresenters.add(presenter);
        }

        // Smart match always ends the carousel, after at least one game, so its leading margin is
        // CELL_SPACING and its trailing margin is the header-height inset.
        smartMatchPresenter.setMargins(W2TabletGameListBuilder.CELL_SPACING, 0, W2TabletGameListBuilder.SECTION_HEADER_HEIGHT, 0);
        carouselPresenters.add(smartMatchPresenter);
        TabletGameCarouselPresenter carouselPresenter = new TabletGameCarouselPresenter(carouselPresenters);
        cells.add(carouselPresenter);

        return cells;
    }
}
