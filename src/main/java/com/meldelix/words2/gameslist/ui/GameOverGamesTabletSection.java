/*
 * Builds the tablet completed-games section: a header row and a single carousel row holding one
 * fixed-width cell per finished game. In the carousel, the outer sides of the first and last cells
 * get the header height as margin, and every other side gets cell spacing. Editing turns delete
 * buttons on or off for the cells. A delete hides the game and removes it from the cache. It then
 * either removes the header, when it was the last game, or removes the cell, resets the edge
 * margins and hands the carousel the remaining cells.
 */
package com.meldelix.words2.gameslist.ui;

import com.google.common.collect.Iterables;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.base.recyclerview.Section;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameNotFoundException;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class GameOverGamesTabletSection implements Section, GameOverHeaderPresenter.Interactor, GamePresenter.Interactor {
    /**
     * Set only by getPresenters when there are games. The delete path updates it when at least one
     * cell remains.
     */
    private TabletGameCarouselPresenter carouselPresenter;

    private W2GameListCache gameListCache;
    private GameOverHeaderPresenter headerPresenter;
    private boolean editing;

    private List<GamePresenter> gamePresenters;
    private GamePresenterFactory presenterFactory;

    private RecyclerViewAdapter adapter;

    @Inject
    public GameOverGamesTabletSection(W2GameListCache gameListCache,
                                      GameOverHeaderPresenter gameOverHeaderPresenter,
                                      RecyclerViewAdapter adapter,
                                      GamePresenterFactory presenterFactory) {

        this.gameListCache = gameListCache;
        this.presenterFactory = presenterFactory;

        headerPresenter = gameOverHeaderPresenter;
        // This section turns the header's offline overlay off; the phone section leaves that
        // setting as it is.
        headerPresenter.setShowOverlayWhenOffline(false);
        headerPresenter.setGameListSection(getClass());

        this.adapter = adapter;

        headerPresenter.setInteractor(this);
        gamePresenters = new ArrayList<>();
    }

    protected GamePresenter getGamePresenterForGame(Game game, GamePresenter.GameSection section) {
        GamePresenter presenter = presenterFactory.create(game, section);
        // Every carousel cell gets the same fixed width, set from CAROUSEL_CELL_WIDTH.
        presenter.setFixedWidth(W2TabletGameListBuilder.CAROUSEL_CELL_WIDTH);
        presenter.setInteractor(this);
        return presenter;
    }

    @Override
    public List<RecyclerViewPresenter> getPresenters() {
        // When the cache is empty, an empty list is returned and gamePresenters and
        // carouselPresenter from an earlier call are left in place.
        List<RecyclerViewPresenter> presenters = new ArrayList<>();

        List<Game> gameover = this.gameListCache.getGameOverGames(true);
        if (!ListUtils.isEmpty(gameover)) {
            presenters.add(headerPresenter);
            gamePresenters.clear();

            List<RecyclerViewPresenter> carouselPresenters = new ArrayList<>();
            int len = gameover.size();
            for (int i = 0; i < len; i++) {
                // Example: with three games the left and right margins are header/spacing,
                // spacing/spacing and spacing/header. With one game, i is both 0 and len - 1, so
                // both sides get the header height.
                GamePresenter gamePresenter = getGamePresenterForGame(gameover.get(i), GamePresenter.GameSection.GAME_OVER);

                // Edge of the carousel spacing with a header height
                gamePresenter.setMargins(i == 0 ? W2TabletGameListBuilder.SECTION_HEADER_HEIGHT : W2TabletGameListBuilder.CELL_SPACING,
                        0,
                        i == len - 1 ? W2TabletGameListBuilder.SECTION_HEADER_HEIGHT : W2TabletGameListBuilder.CELL_SPACING,
                        0);
                carouselPresenters.add(gamePresenter);
                gamePresenters.add(gamePresenter);
            }

            // A new carousel is made on every call, holding the same cell presenters as
            // gamePresenters.
            carouselPresenter = new TabletGameCarouselPresenter(carouselPresenters);

            presenters.add(carouselPresenter);
        }

        return presenters;
    }

    public void setEditing(boolean editing) {
        // Ignored when there are no cells, as in the phone section.
        if (!ListUtils.isEmpty(gamePresenters)) {
            this.editing = editing;
            headerPresenter.setIsEditing(editing);

            for (int i = 0; i < gamePresenters.size(); i++) {
                gamePresenters.get(i).shouldShowDelete(editing);
            }
        }
    }

    @Override
    public void onGameOverHeaderEditClicked() {
        this.setEditing(!editing);
        // Rebinds every row so the header button and the delete buttons are redrawn.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onGameCellDeleteClicked(GamePresenter gamePresenter, long gameId) {
        try {
            // A GameNotFoundException is reported, and the cache and carousel updates below still
            // run.
            Words2Application.getInstance().getGameCenter().hideGame(gameId, true);
        } catch (GameNotFoundException ex) {
            Words2Application.getInstance().caughtException(ex);
        }

        gameListCache.deleteGameOverGame(gameId);
        // Checked before removal; a size of 1 means the deleted cell was the only one.
        if (gamePresenters.size() == 1) {
            // Remove the header cell when deleting the last game
            adapter.removeItem(headerPresenter, 2);
            gamePresenters.clear();
        } else {
            // Adjust the margins on the first and last elements to reflect the change in carousel items
            adapter.removeItem(gamePresenter, 1);
            gamePresenters.remove(gamePresenter);

            // The one remaining cell is both first and last. Example: deleting one of two cells
            // leaves the other with the header height on both sides.
            if (gamePresenters.size() == 1) {
                // Set the margins to be equal to the header height on both sides
                GamePresenter first = Iterables.getFirst(gamePresenters, null);
                if (first != null) {
                    first.setMargins(W2TabletGameListBuilder.SECTION_HEADER_HEIGHT, 0, W2TabletGameListBuilder.SECTION_HEADER_HEIGHT, 0);
                }
            } else {
                // Set the margins to be equal to the header height or cell margins
                GamePresenter first = Iterables.getFirst(gamePresenters, null);
                if (first != null) {
                    first.setMargins(W2TabletGameListBuilder.SECTION_HEADER_HEIGHT, 0, W2TabletGameListBuilder.CELL_SPACING, 0);
                }

                // Only the outer edges are reset; middle cells keep spacing on both sides.
                // Example: deleting the last of three cells makes the old middle cell last, so its
                // right margin changes from CELL_SPACING to SECTION_HEADER_HEIGHT.
                GamePresenter last = Iterables.getLast(gamePresenters, null);
                if (last != null) {
                    last.setMargins(W2TabletGameListBuilder.CELL_SPACING, 0, W2TabletGameListBuilder.SECTION_HEADER_HEIGHT, 0);
                }
            }

            // The carousel gets a new list, so later removals from gamePresenters do not change
            // the carousel's list by themselves.
            carouselPresenter.setPresenters(new ArrayList<RecyclerViewPresenter>(gamePresenters));
        }
    }
}
