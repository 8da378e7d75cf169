package com.meldelix.words2.gameslist;

import android.support.annotation.NonNull;
import android.support.v4.util.LongSparseArray;

import com.meldelix.words2.conversation.ConversationUtils;
import com.meldelix.words2.conversation.domain.IConversationCenter;
import com.meldelix.wfframework.appmodel.game.IGameVersionManager;
import com.meldelix.wfframework.block.BlockUsersManager;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.datamodel.GameAction;
import com.meldelix.wfframework.datamodel.Move;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.wfframework.localstorage.ILocalStorage;
import com.meldelix.words2.Words2Application;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.appmodel.Words2GameCenter;
import com.meldelix.words2.appmodel.Words2ZoomController;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.managers.BrandedSoloPlayManager;
import com.meldelix.words2.gameslist.ui.GamePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.PriorityQueue;
import java.util.Set;
import java.util.concurrent.ConcurrentSkipListSet;
import java.util.concurrent.PriorityBlockingQueue;

import javax.inject.Named;

public abstract class GameListCache<VM> {

    private final LongSparseArray<Game> gamesById = new LongSparseArray<>();
    private final LongSparseArray<VM> viewModels = new LongSparseArray<>();
    private final ConcurrentSkipListSet<Long> retryGameIds = new ConcurrentSkipListSet<>();
    private final LongSparseArray<Integer> unreadChatCounts = new LongSparseArray<>();
    private final LongSparseArray<Boolean> gameUsesZConv = new LongSparseArray<>();
    private final LongSparseArray<String> conversationIds = new LongSparseArray<>();
    private final Map<String, List<Long>> gameIdsByConversation = new HashMap<>();

    // Opponents of games in the your turn and their turn sections
    private List<Long> activeOpponentIds;

    protected boolean isTablet;
    protected final ExceptionLogger exceptionLogger;
    protected final Words2GameCenter gameCenter;
    protected final IGameVersionManager gameVersionManager;
    private final BlockUsersManager blockUsersManager;
    private final BrandedSoloPlayManager brandedSoloPlayManager;
    private final ILocalStorage localStorage;
    private final IConversationCenter conversationCenter;
    private final PriorityBlockingQueue<Game> resultSectionGames;
    private final PriorityBlockingQueue<Game> yourTurnGames;
    private final PriorityBlockingQueue<Game> theirTurnGames;
    private final PriorityBlockingQueue<Game> gameOverGames;

    public GameListCache(@Named("is_tablet") boolean isTablet, ExceptionLogger exceptionLogger, Words2GameCenter gameCenter, IGameVersionManager gameVersionManager, BlockUsersManager blockUsersManager, BrandedSoloPlayManager brandedSoloPlayManager, ILocalStorage localStorage) {

        this.isTablet = isTablet;
        this.exceptionLogger = exceptionLogger;
        this.gameCenter = gameCenter;
        this.gameVersionManager = gameVersionManager;
        this.blockUsersManager = blockUsersManager;
        this.brandedSoloPlayManager = brandedSoloPlayManager;
        this.localStorage = localStorage;
        this.conversationCenter = Words2Application.getInstance().getConversationCenter();

        resultSectionGames = new PriorityBlockingQueue<>(11, Words2GameCenter.GAME_LIST_COMPARATOR);
        yourTurnGames = new PriorityBlockingQueue<>(11, Words2GameCenter.GAME_LIST_COMPARATOR);
        theirTurnGames = new PriorityBlockingQueue<>(11, Words2GameCenter.GAME_LIST_COMPARATOR);
        gameOverGames = new PriorityBlockingQueue<>(11, Game.DESCENDING_DATE_ORDER_COMPARATOR);
    }

    public void addGameIdToRetryList(long gameIdToAdd) {
        retryGameIds.add(gameIdToAdd);
    }

    public void removeGameIdFromRetryList(long gameIdToRemove) {
        retryGameIds.remove(gameIdToRemove);
    }

    public long getNextGameIdFromRetryList() {
        long nextId = -1;
        try {
            nextId = retryGameIds.first().longValue();
        } catch (NoSuchElementException e) {}
        return nextId;
    }


    public boolean isGameIdOnRetryList(long gameIdToCheck) {
        return retryGameIds.contains(gameIdToCheck);
    }

    private void addToResultSection(Game game) {
        gamesById.put(game.getGameId(), game);
        resultSectionGames.add(game);
    }

    private void addToTheirTurnSection(Game game) {
        gamesById.put(game.getGameId(), game);
        theirTurnGames.add(game);
    }

    private void addToGameOverSection(Game game) {
        gamesById.put(game.getGameId(), game);
        gameOverGames.add(game);
    }

    public Game getGame(long gameId) {
        return gamesById.get(gameId);
    }

    public abstract VM getGameViewModel(Game game, GamePresenter.GameSection gameSection);

    /* Chat related methods */
    /* Chat related methods */
    /* Chat related methods */

    /**
     * Updates the current unread chat message count
     *
     * @param gameId
     */
    public void updateUnreadChatMessageCountForGame(long gameId) {

        Game game = getGame(gameId);
        if (game != null) {
            updateUnreadChatMessageCount(game, true);
        }
    }

    /**
     * Updates the current unread chat message count for the list of game ids
     *
     * @param gameIds
     */
    public void updateUnreadChatMessageCountForGames(List<Long> gameIds) {

        for (int i = 0, size = gameIds.size(); i < size; i++) {
            updateUnreadChatMessageCountForGame(gameIds.get(i));
        }
    }

    /**
     * Updates the current unread chat message count for the Set of game ids
     *
     * @param gameIds
     */
    public void updateUnreadChatMessageCountForGames(Set<Long> gameIds) {
        for (long gameId : gameIds) {
            updateUnreadChatMessageCountForGame(gameId);
        }
    }

    public void trackGameListDataSnapshot() {
        int yourTurnSize = yourTurnGames.size();
        int theirTurnSize = theirTurnGames.size();
        String yourTurnCount = String.valueOf(yourTurnSize);
        String theirTurnCount = String.valueOf(theirTurnSize);
        String gameOverCount = String.valueOf(gameOverGames.size());
        String resultsCount = String.valueOf(resultSectionGames.size());
        String totalCount = String.valueOf(yourTurnSize + theirTurnSize);
        Words2ZTrackHelper.getInstance().countFlowsGameslistStates(resultsCount,
                                                          yourTurnCount,
                                                          theirTurnCount,
                                                          gameOverCount,
                                                          null,
                                                          totalCount);
    }

    public List<Long> getGameIdsForConversation(String conversationId) {
        return gameIdsByConversation.get(conversationId);
    }

    public int getNumberOfUnreadChatMessages(long gameId) {

        if (null != unreadChatCounts) {
            return unreadChatCounts.get(gameId, 0);
        } else {
            Words2Application.getInstance().caughtException(new NullPointerException("W2GameListCache::mUnreadChatsByGame is null"));
        }

        return 0;
    }

    public void parseOutGames(List<Game> gamesList) {

        resultSectionGames.clear();
        theirTurnGames.clear();
        yourTurnGames.clear();
        gameOverGames.clear();
        List<Long> newActiveOpponents = new ArrayList<>();
        gameCenter.clearGamesInMatching();

        int maximumSupportedGameVersion = gameVersionManager.getMaximumSupportedGameVersion();

        for (Game game : gamesList) {
            if (game.getOpponentId() == 4L || game.getGameModeVersion() > maximumSupportedGameVersion) {
                continue;
            }

            if (game.isSoloProgression()) {
                // solo progression games aren't rendered
                GameAction gameAction = localStorage.getNextLocalGameAction(game.getGameId());

                if (gameAction != null) {
                    addGameIdToRetryList(gameAction.getGameId());
                }
                continue;
            }

            // Add to known branded solo play user pool
            if (gameCenter.isBrandedSoloPlay(game)) {
                brandedSoloPlayManager.addBrandedSoloPlayOpponent(game.getOpponentId());
            }

            final long timeSinceLastMove;
            if (game.getUpdatedAt() == null) {
                timeSinceLastMove = -1;
            } else {
                timeSinceLastMove = System.currentTimeMillis() - game.getUpdatedAt().getTime();
            }

            switch (game.getDisplayState()) {
                case MATCHMAKING:
                    gameCenter.addGameInMatching(game.getGameId());
                    break;
                case RESIGNED_USER:
                    addToGameOverSection(game);
                    break;
                case RESIGNED_OPPONENT:
                case WON_USER:
                case WON_OPPONENT:
                case DRAW:
                    if (!game.hasViewedCurrentDisplayState() && timeSinceLastMove >= 0 && timeSinceLastMove < Words2Config.getResultGamesExpiry()) {
                        addToResultSection(game);
                    } else {
                        addToGameOverSection(game);
                    }
                    break;
                case MOVE_USER: {
                    GameAction nextLocalMove = localStorage.getNextLocalGameAction(game.getGameId());

                    if (nextLocalMove != null) {
                        addGameIdToRetryList(nextLocalMove.getGameId());
                    }
                    if (nextLocalMove instanceof Move) {
                        // a pending local move means the user has already played
                        if (((Move) nextLocalMove).isResignMove()) {
                            addToResultSection(game);
                        } else {
                            addToTheirTurnSection(game);
                        }
                    } else {
                        // add to your turn section
                        newActiveOpponents.add(game.getOpponentId());
                        gamesById.put(game.getGameId(), game);
                        yourTurnGames.add(game);
                        // Add to active opponents
                        Words2Application.getInstance().getUserCenter().addActiveOpponent(game);
                        Words2ZoomController.getInstance().addZoomFriendsListId(game.getOpponentId());
                    }
                    break;
                }
                case MOVE_OPPONENT: {
                    GameAction nextLocalMove = localStorage.getNextLocalGameAction(game.getGameId());
                    if (nextLocalMove != null) {
                        addGameIdToRetryList(nextLocalMove.getGameId());
                    }
                    newActiveOpponents.add(game.getOpponentId());

                    addToTheirTurnSection(game);
                    // Add to active opponents
                    Words2Application.getInstance().getUserCenter().addActiveOpponent(game);
                    Words2ZoomController.getInstance().addZoomFriendsListId(game.getOpponentId());
                    break;
                }
                case INVITE_DECLINED_USER:

                    if (game.isDeclinedByOpponent()) {

                        if (!game.hasViewedCurrentDisplayState() && timeSinceLastMove >= 0 && timeSinceLastMove < Words2Config.getResultGamesExpiry()) {
                            addToResultSection(game);
                        } else {
                            addToGameOverSection(game);
                        }
                    } else {
                        addToGameOverSection(game);
                    }
                    break;

                default:
                    break;
            }

            updateUnreadChatMessageCount(game, false);
        }

        activeOpponentIds = newActiveOpponents;
    }

    private void updateUnreadChatMessageCount(final Game game, final boolean forceUpdate) {

        if (forceUpdate || unreadChatCounts.indexOfKey(game.getGameId()) < 0) {

            final long gameId = game.getGameId();
            boolean isZGame = gameUsesZConv.get(gameId, false);
            if (gameUsesZConv.indexOfKey(gameId) < 0) {
                isZGame = conversationCenter.isGameUsingZConv(game);
                gameUsesZConv.put(gameId, isZGame);
            }

            if (isZGame) {
                if (conversationCenter.isAvailable()) {
                    try {
                        String convId = conversationIds.get(gameId, null);
                        if (convId == null) {
                            convId = ConversationUtils.generateConversationIdFromGWFID(game.getOpponentId());
                            conversationIds.put(gameId, convId);
                            if (!gameIdsByConversation.containsKey(convId)) {
                                gameIdsByConversation.put(convId, new ArrayList<Long>());
                            }
                            gameIdsByConversation.get(convId).add(gameId);
                        }
                        int count = Words2Application.getInstance().getConversationCenter().getUnreadCount(convId);
                        unreadChatCounts.put(gameId, count);
                    } catch (UserNotFoundException e) {
                    }
                }
            } else {
                int unreadCount = localStorage.getChatMessageStorage().getNumberOfUnreadChatMessages(gameId);
                unreadChatCounts.put(gameId, unreadCount);
            }
        }
    }

    public boolean isActiveOpponent(long uuid) {
        return (activeOpponentIds != null && activeOpponentIds.contains(uuid));
    }

    /* Game List Getter Methods */
    /* Game List Getter Methods */
    /* Game List Getter Methods */

    public List<Game> getResultSectionGames(boolean isLandscape) {
        return getSortedGames(resultSectionGames, isLandscape);
    }

    public List<Game> getYourTurnGames(boolean isLandscape) {
        return getSortedGames(yourTurnGames, isLandscape);
    }

    public List<Game> getTheirTurnGames(boolean isLandscape) {
        return getSortedGames(theirTurnGames, isLandscape);
    }

    public List<Game> getGameOverGames(boolean isLandscape) {
        return getSortedGames(gameOverGames, isLandscape);
    }

    private List<Game> getSortedGames(@NonNull PriorityBlockingQueue<Game> list, boolean isLandscape) {

        List<Game> sortedGames = new ArrayList<>(list.size());
        if (list.size() == 0) {
            return sortedGames;
        }

        // The returned iterator is a "weakly consistent" iterator that
        // will never throw ConcurrentModificationException, and guarantees to traverse
        // elements as they existed upon construction of the iterator, and may (but is not
        // guaranteed to) reflect any modifications subsequent to construction.
        //
        // To be safe, create a new PriorityQueue and add all the games for sorting
        PriorityQueue<Game> queue = new PriorityQueue<>(list.size(), list.comparator());
        queue.addAll(list);

        while (!queue.isEmpty()) {
            Game game = queue.poll();

            // Offline games are only added in landscape mode; blocked opponents are skipped
            if ((isLandscape || !game.isOfflineGame()) && !blockUsersManager.isUserBlocked(game.getOpponentId())) {
                sortedGames.add(game);
            }
        }

        return sortedGames;
    }

    public void deleteGameOverGame(long gameId) {
        
        clearGameCell(gameId);
        Game game = getGame(gameId);
        if (null != game) {
            gameOverGames.remove(game);
        }
    }

    /* Cache Related methods */
    /* Cache Related methods */
    /* Cache Related methods */

    protected synchronized VM get(long id) {
        return viewModels.get(id);
    }

    protected synchronized void add(long id, VM viewModel) {
        viewModels.append(id, viewModel);
    }

    public synchronized void clearGameCell(long id) {
        viewModels.remove(id);
    }

    public synchronized void clearGameCells(Set<Long> ids) {
        for (long id : ids) {
            viewModels.remove(id);
        }
    }
}
