/*
 * Builds the rows of the phone completed-games section: a header row followed by game cells, taken
 * from the game list cache. getPresenters rebuilds gamePresenters on every call. The header's edit
 * button and each cell's delete button call back into this section through the two Interactor
 * interfaces. Editing turns delete buttons on or off for every cell in gamePresenters. Deleting a
 * game hides it, removes it from the cache and removes its row from the adapter. When it is the
 * last game, the adapter call targets the header instead.
 */
package com.meldelix.words2.gameslist.ui;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.base.recyclerview.Section;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameNotFoundException;
import com.meldelix.words2.reactux.domain.W2ReactUXEOSConfig;
import com.meldelix.wwf3.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.LapsedUserManager;
import com.meldelix.words2.user.domain.Words2UserCenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class GameOverGamesSection implements Section, GameOverHeaderPresenter.Interactor, GamePresenter.Interactor {
    private W2GameListCache gameListCache;
    protected GameOverHeaderPresenter headerPresenter;
    /**
     * Changes only while gamePresenters is non-empty; the header's edit button flips it.
     */
    private boolean editing;
    /**
     * Read only in the filtered path of getActiveOpponentPresenters, where it hides each cell's
     * subtitle.
     */
    private boolean simpleCellView;

    /**
     * Cell presenters from the latest getPresenters call, without the header. A delete reads its
     * size to decide whether to remove a single cell or the header.
     */
    protected List<GamePresenter> gamePresenters;
    protected RecyclerViewAdapter adapter;
    protected GamePresenterFactory presenterFactory;
    protected Words2UserCenter userCenter;
    protected LapsedUserManager lapsedUserManager;
    protected W2ReactUXEOSConfig reactUXConfig;
    private FacebookManager facebookManager;

    @Inject
    public GameOverGamesSection(W2GameListCache gameListCache,
            GameOverHeaderPresenter gameOverHeaderPresenter,
            GamePresenterFactory presenterFactory,
            @Named("gamelist_adapter") RecyclerViewAdapter adapter,
            W2ReactUXEOSConfig w2ReactUXEOSConfig,
            LapsedUserManager lapsedUserManager,
            Words2UserCenter userCenter,
            FacebookManager facebookManager) {
        this.gameListCache = gameListCache;
        this.presenterFactory = presenterFactory;

        headerPresenter = gameOverHeaderPresenter;
        // Passes this section's class to the header.
        headerPresenter.setGameListSection(getClass());

        this.adapter = adapter;
        this.facebookManager = facebookManager;

        // Routes the header's button-one click to onGameOverHeaderEditClicked here.
        headerPresenter.setInteractor(this);
        gamePresenters = new ArrayList<>();
        reactUXConfig = w2ReactUXEOSConfig;
        this.lapsedUserManager = lapsedUserManager;
        this.userCenter = userCenter;
    }

    public void setEditing(boolean editing) {
        // With no cells the call does nothing. For example, setEditing(true) before any cell is
        // built leaves both the header button and the editing flag unchanged.
        if (!ListUtils.isEmpty(gamePresenters)) {
            this.editing = editing;
            headerPresenter.setIsEditing(editing);

            for (int i = 0; i < gamePresenters.size(); i++) {
                gamePresenters.get(i).shouldShowDelete(editing);
            }
        }
    }

    public void setSimpleCellView(boolean simpleCellView) {
        this.simpleCellView = simpleCellView;
    }

    /**
     * Each cell gets this section as its interactor, so its delete click reaches
     * onGameCellDeleteClicked.
     */
    protected GamePresenter getGamePresenterForGame(Game game, GamePresenter.GameSection section) {
        GamePresenter presenter = presenterFactory.create(game, section);
        presenter.setInteractor(this);
        return presenter;
    }

    @Override
    public List<RecyclerViewPresenter> getPresenters() {
        List<RecyclerViewPresenter> presenters;
        // Cleared first so the list holds only cells returned by this call, including when the
        // cache is now empty.
        gamePresenters.clear();

        List<Game> opponentTurnGames = this.gameListCache.getGameOverGames(true);
        if (!ListUtils.isEmpty(opponentTurnGames)) {
            // The filtered path is taken only when all four hold: the user is lapsed, React UX is
            // on, the Facebook session is valid and the simple completed view is on. If any one is
            // false, the header plus one cell per game, in cache order, is returned.
            if (!lapsedUserManager.isUserLapsed() || !reactUXConfig.enableReactUX() || !facebookManager.isSessionValid() ||
                !reactUXConfig.showSimpleCompleted()) {

                presenters = new ArrayList<>();
                presenters.add(headerPresenter);
                int len = opponentTurnGames.size();
                for (int i = 0; i < len; i++) {
                    Game game = opponentTurnGames.get(i);
                    GamePresenter gamePresenter = getGamePresenterForGame(game, GamePresenter.GameSection.GAME_OVER);
                    presenters.add(gamePresenter);
                    gamePresenters.add(gamePresenter);
                }
            } else {
                presenters = getActiveOpponentPresenters(opponentTurnGames);
            }
        } else {
            // An empty cache yields no rows, not even the header.
            presenters = new ArrayList<>();
        }

        return presenters;
    }

    /*
     * Builds presenters only for games whose opponent still has active games, keeping the first
     * game per opponent so no duplicate cells are shown. The header is added only if any game is kept.
     */
    private List<RecyclerViewPresenter> getActiveOpponentPresenters(List<Game> opponentTurnGames) {
        List<RecyclerViewPresenter> activeOpponentPresenters = new ArrayList<>();

        int len = opponentTurnGames.size();
        for (int i = 0; i < len; i++) {
            Game game = opponentTurnGames.get(i);
            long opponentId = game.getOpponentId();
            User user;

            // An opponent the user center cannot find gets no cell.
            try {
                user = this.userCenter.getUser(opponentId);
            } catch (UserNotFoundException e) {
                continue;
            }

            if (user.getNumActiveGames() > 0) {
                // Scans earlier indexes for the same opponent ID; idx reaches i only when none
                // matches. Example: for opponents [7, 9, 7], at i = 2 the scan stops at idx 0, so
                // the second game with 7 is dropped.
                int idx = 0;
                for (; idx < i; idx++) {
                    Game nextGame = opponentTurnGames.get(idx);
                    if (nextGame.getOpponentId() == game.getOpponentId()) {
                        break;
                    }
                }

                if (idx >= i) {
                    GamePresenter presenter = getGamePresenterForGame(game, GamePresenter.GameSection.GAME_OVER);
                    // Cells from the full-list path in getPresenters never get this call.
                    presenter.setHideSubtitle(simpleCellView);
                    activeOpponentPresenters.add(presenter);
                    gamePresenters.add(presenter);
                }
            }
        }

        if (activeOpponentPresenters.size() > 0) {
            // The header goes in at index 0 only once at least one cell was kept.
            activeOpponentPresenters.add(0, headerPresenter);
        }

        return activeOpponentPresenters;
    }

    @Override
    public void onGameOverHeaderEditClicked() {
        this.setEditing(!editing);
        // Rebinds every row, so the header's EDIT/DONE button and each cell's delete button are
        // redrawn.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onGameCellDeleteClicked(GamePresenter gamePresenter, long gameId) {
        try {
            // A GameNotFoundException is reported through caughtException, and the cache and
            // adapter updates below still run.
            Words2Application.getInstance().getGameCenter().hideGame(gameId, true);
        } catch (GameNotFoundException ex) {
            Words2Application.getInstance().caughtException(ex);
        }

        gameListCache.deleteGameOverGame(gameId);
        // Checked before removal, so a size of 1 means the cell being deleted is the last one.
        if (gamePresenters.size() == 1) {
            // If this is the last game, leave editing mode
            this.setEditing(false);

            // Remove the header cell when deleting the last game
            adapter.removeItem(headerPresenter, 2);

            gamePresenters.clear();
        } else {
            // The header stays while other cells remain.
            adapter.removeItem(gamePresenter, 1);
            gamePresenters.remove(gamePresenter);
        }
    }
}
