/*
 * Builds the phone list of cells for the "your moves" section from the cached your-turn games and
 * the cross-promo milestones for the YOUR_MOVES location. getPresenters chooses between a fallback
 * list (nothing to show) and the full list built by createPresenters, then records whether the
 * result was empty for isEmpty. The header, solo-play and carousel presenters are single instances
 * reused on every rebuild, so the carousel's child cells are replaced each time widgets are
 * present. Connectivity is read at build time to decide whether a solo-play entry is offered.
 */
package com.meldelix.words2.gameslist.ui;

import com.meldelix.words2.base.recyclerview.Section;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.common.recyclerview.TextHeaderPresenter;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.soloplay.ui.SoloPlayPresenter;
import com.meldelix.words2.xpromo.domain.XPromoManager;
import com.meldelix.words2.xpromo.domain.XPromoMilestone;
import com.meldelix.words2.xpromo.domain.XPromoNetworkCellLocation;
import com.meldelix.words2.xpromo.ui.XPromoWidgetCarouselPresenter;
import com.meldelix.words2.xpromo.ui.XPromoWidgetPresenterFactory;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class YourMoveGamesSection implements Section
{
    protected W2GameListCache gameListCache;
    protected GamePresenterFactory gamePresenterFactory;
    protected Words2ConnectivityManager connectivityManager;
    protected SoloPlayPresenter soloPlayPresenter;
    protected XPromoWidgetCarouselPresenter xPromoCarouselPresenter;
    protected XPromoWidgetPresenterFactory xPromoWidgetPresenterFactory;
    protected XPromoManager xPromoManager;
    protected TextHeaderPresenter headerPresenter;
    /**
     * Set by each getPresenters call; false until the first call, so isEmpty only reflects the
     * most recent rebuild.
     */
    protected boolean empty;

    @Inject
    public YourMoveGamesSection(W2GameListCache gameListCache,
                                Words2ConnectivityManager connectivityManager,
                                XPromoManager xPromoManager,
                                SoloPlayPresenter soloPlayPresenter,
                                XPromoWidgetCarouselPresenter xPromoCarouselPresenter,
                                XPromoWidgetPresenterFactory xPromoWidgetPresenterFactory,
                                GamePresenterFactory gamePresenterFactory)
    {
        this.gameListCache = gameListCache;
        this.gamePresenterFactory = gamePresenterFactory;
        this.connectivityManager = connectivityManager;
        this.soloPlayPresenter = soloPlayPresenter;
        this.xPromoCarouselPresenter = xPromoCarouselPresenter;
        this.xPromoWidgetPresenterFactory = xPromoWidgetPresenterFactory;
        this.xPromoManager = xPromoManager;

        // One header instance is created here and reused in every list that getPresenters returns.
        this.headerPresenter = new TextHeaderPresenter(R.string.gamelist_your_moves);
        this.headerPresenter.setGameListSection(this.getClass());
        this.headerPresenter.setShowOverlayWhenOffline(true);
    }

    public boolean isEmpty()
    {
        // Only as current as the last getPresenters call, because nothing else updates the flag.
        return this.empty;
    }

    @Override
    public List<RecyclerViewPresenter> getPresenters()
    {
        List<Game> buckets = this.gameListCache.getYourTurnGames(true);
        List<XPromoMilestone> widgets = this.xPromoManager.getNetworkCellDetails(XPromoNetworkCellLocation.YOUR_MOVES);
        List<RecyclerViewPresenter> presenters;


        // With no games and no widgets the list stays empty while online, so the whole section
        // disappears; offline it shows only the header and the solo-play entry.
        if (ListUtils.isEmpty(buckets) && ListUtils.isEmpty(widgets))
        {
            presenters = new ArrayList<RecyclerViewPresenter>();

            if (!connectivityManager.isConnected())
            {
                presenters.add(this.headerPresenter);
                presenters.add(this.soloPlayPresenter);
            }
        }
        else
        {
            presenters = createPresenters(buckets, widgets);
        }

        this.empty = ListUtils.isEmpty(presenters);

        return presenters;
    }

    /**
     * Orders the cells as header, one cell per game, then the carousel; offline, a solo-play cell
     * goes right after the header unless a game is already solo play, e.g. [header, solo, A, B,
     * carousel].
     */
    private List<RecyclerViewPresenter> createPresenters(List<Game> games, List<XPromoMilestone> widgets)
    {
        List<RecyclerViewPresenter> cells = new ArrayList<>();
        cells.add(this.headerPresenter);

        // Tracks whether any listed game is solo play, so a separate solo-play entry is not
        // offered alongside one.
        boolean hasSoloPlayGame = false;

        if (!ListUtils.isEmpty(games))
        {
            for (int i = 0, size = games.size(); i < size; i++)
            {
                Game game = games.get(i);
                if (!hasSoloPlayGame && game.isSoloPlay())
                {
                    hasSoloPlayGame = true;
                }
                cells.add(this.gamePresenterFactory.create(game, GamePresenter.GameSection.YOUR_MOVE));
            }
        }

        if (!ListUtils.isEmpty(widgets))
        {
            // The shared carousel presenter is added once, and its children are rebuilt below from
            // the current widgets.
            cells.add(xPromoCarouselPresenter);
            List<RecyclerViewPresenter> xPromoCarouselCells = new ArrayList<RecyclerViewPresenter>();
            for (int i = 0; i < widgets.size(); i++)
            {
                XPromoMilestone xPromoMilestone = widgets.get(i);
                xPromoCarouselCells.add(this.xPromoWidgetPresenterFactory.create(xPromoMilestone, i));
                // When the carousel is disabled the loop stops after the first widget, so at most
                // one widget cell is shown, at index 0.
                if (!xPromoManager.isCarouselEnabled())
                {
                    break;
                }
            }
            xPromoCarouselPresenter.setPresenters(xPromoCarouselCells);
        }

        if (!connectivityManager.isConnected() && !hasSoloPlayGame)
        {
            // Index 1 puts the entry directly after the header, which is always at index 0, so it
            // comes before the game cells.
            cells.add(1, this.soloPlayPresenter);
        }

        return cells;
    }
}
