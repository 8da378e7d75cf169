/*
 * Supplies the finished-games block of the game list and handles its edit and delete actions.
 * getPresenters asks the cache for the finished games, creates one game presenter per game with
 * this section as its interactor, marks the last one as the bottom cell and puts the shared header
 * in front. The header's edit click toggles delete buttons on every game presenter, and a game
 * cell's delete click hides the game, drops it from the cache and removes its cell from the
 * adapter. The list gamePresenters is shared state between the build and these callbacks, and it
 * must mirror the cells currently in the adapter.
 */
package com.meldelix.wwf3.ui.main.gamelist.sections;

import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter$PositionType;
import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.words2.game.data.GameNotFoundException;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.ui.main.gamelist.RecyclerViewAdapter;
import com.meldelix.words2.gameslist.ui.GamePresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.base.recyclerview.Section;
import com.meldelix.words3.R;
import com.meldelix.wwf3.ui.main.gamelist.W3GameListCache;
import com.meldelix.wwf3.gameslist.ui.W3GameOverHeaderPresenter;
import com.meldelix.wwf3.ui.main.gamelist.celldata.W3GamePresenter;
import com.meldelix.wwf3.ui.main.gamelist.celldata.W3GamePresenterFactory;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class W3GameOverGamesSection implements Section, W3GameOverHeaderPresenter.Interactor, W3GamePresenter.Interactor {

    protected W3GameListCache gameListCache;
    /**
     * Kept only while presenters exist, because setEditing ignores calls when the list is empty.
     */
    private boolean editing;

    protected W3GamePresenterFactory gamePresenterFactory;
    protected W3GameOverHeaderPresenter gameOverHeaderPresenter;
    /**
     * Refilled by getPresenters and trimmed by delete clicks; its size decides whether a delete
     * removes the whole block.
     */
    protected List<W3GamePresenter> gamePresenters;
    protected RecyclerViewAdapter adapter;

    @Inject
    public W3GameOverGamesSection(W3GameListCache gameListCache,
                                  W3GameOverHeaderPresenter gameOverHeaderPresenter,
                                  @Named("gamelist_adapter") RecyclerViewAdapter adapter,
                                  W3GamePresenterFactory gamePresenterFactory) {
        this.gameListCache = gameListCache;
        this.gamePresenterFactory = gamePresenterFactory;
        this.gameOverHeaderPresenter = gameOverHeaderPresenter;
        this.gameOverHeaderPresenter.setColorIdentifier(R.color.completed_games_sidebar_color);
        this.adapter = adapter;
        this.gameOverHeaderPresenter.setInteractor(this);
        this.gameOverHeaderPresenter.setGameListSection(this.getClass());
        this.gamePresenters = new ArrayList<>();
    }

    public void setEditing(boolean editing) {
        // With no game presenters, the call returns early and the editing flag stays as it was.
        if(ListUtils.isEmpty(this.gamePresenters)) {
            return;
        }

        this.editing = editing;

        this.gameOverHeaderPresenter.setIsEditing(this.editing);
        for(int i = 0; i < this.gamePresenters.size(); i++) {
            this.gamePresenters.get(i).shouldShowDelete(this.editing);
        }
    }

    /**
     * Every presenter created here reports delete clicks back to this section.
     */
    protected W3GamePresenter getGamePresenterForGame(Game game, GamePresenter.GameSection gameSection) {
        W3GamePresenter w3GamePresenter = this.gamePresenterFactory.create(game, gameSection);
        w3GamePresenter.setInteractor(this);

        return w3GamePresenter;
    }

    @Override
    public List<RecyclerViewPresenter> getPresenters() {
        List<RecyclerViewPresenter> presenters = new ArrayList<>();
        // When the cache has no finished games, gamePresenters keeps its previous contents and an
        // empty list is returned.
        List<Game> gameOverGames = this.gameListCache.getGameOverGames(true);

        if (!ListUtils.isEmpty(gameOverGames)) {
            this.gamePresenters.clear();

            for (int i = 0, gogSize = gameOverGames.size(); i < gogSize; i++) {
                W3GamePresenter w3GamePresenter = getGamePresenterForGame(gameOverGames.get(i), GamePresenter.GameSection.GAME_OVER);
                presenters.add(w3GamePresenter);
                this.gamePresenters.add(w3GamePresenter);
            }
        }

        // The last game is marked before the header is inserted at index 0, so the header never
        // becomes the bottom cell. For example, with three games the result is header, g1, g2, g3,
        // with g3 marked Bottom.
        if (presenters.size() > 0) {
            // add sectionEdge marker to last cell in list
            presenters.get(presenters.size() - 1).setPositionType(RecyclerViewPresenter$PositionType.Bottom);
            presenters.add(0, this.gameOverHeaderPresenter);
        }

        return presenters;
    }

    @Override
    public void onGameOverHeaderEditClicked() {
        // Toggles the current state and refreshes the whole adapter so every cell redraws its
        // delete control.
        setEditing(!this.editing);
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public void onGameCellDeleteClicked(W3GamePresenter w3GamePresenter, long gameID) {
        // A missing game is reported, but the cache and the adapter are still updated below.
        try{
            Words2Application.getInstance().getGameCenter().hideGame(gameID, true);
        } catch (GameNotFoundException e) {
            Words2Application.getInstance().caughtException(e);
        }
        this.gameListCache.deleteGameOverGame(gameID);

        // A size of one means this was the last finished game, so the header goes too.
        if (this.gamePresenters.size() == 1) {

            //remove all items from the adapter and manually set edit mode to false
            setEditing(false);

            this.adapter.removeItem(w3GamePresenter, 1);
            this.adapter.removeItemAndPrevious(this.gameOverHeaderPresenter);
            this.gamePresenters.clear();
        } else {
            // Only this cell is removed; the header and the other games stay, and editing remains
            // on.
            this.adapter.removeItem(w3GamePresenter, 1);
            this.gamePresenters.remove(w3GamePresenter);
        }
    }
}
