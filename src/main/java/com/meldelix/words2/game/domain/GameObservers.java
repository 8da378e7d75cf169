/*
 * Keeps one shared set of game-center observers and sends each game-center event to all of them.
 * Adding and removing lock the set itself. Each notify method first copies the set under that lock
 * and then calls the observers on the copy with no lock held. An observer can therefore add or
 * remove observers during a callback without disturbing the loop; such a change takes effect from
 * the next notification. Because the registry is a HashSet, registering the same observer twice
 * has no extra effect, and the order in which observers are called is not defined. An exception
 * thrown by one observer ends that notification for the observers after it.
 */
package com.meldelix.words2.game.domain;


import androidx.collection.LongSparseArray;

import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.move.data.Move;
import com.meldelix.wwf3.move.data.PartialMove;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class GameObservers {
    private static String logTag;
    /**
     * Guarded by its own monitor; every read or write of the set happens inside synchronized on
     * it.
     */
    private final Set<IGameCenterObserver> observers = new HashSet<>();

    @Inject
    GameObservers() {
    }

    public void addObserver(IGameCenterObserver observer) {
        synchronized(this.observers) {
            this.observers.add(observer);
        }
    }

    public void removeObserver(IGameCenterObserver observer) {
        synchronized(this.observers) {
            this.observers.remove(observer);
        }
    }

    public void notifyObserversOnSubmitPartialMoveError(PartialMove move, AppModelErrorCode errorCode, String message) {
        // Iterates a snapshot taken at call time; observers registered during the loop are not
        // called until the next event.
        Iterator iterator = this.copyObservers().iterator();

        while(iterator.hasNext()) {
            IGameCenterObserver observer = (IGameCenterObserver)iterator.next();
            observer.onSubmitPartialMoveError(move, errorCode, message);
        }

    }

    public void notifyObserversOnSubmitMoveError(Move move, AppModelErrorCode errorCode, String message) {
        Iterator iterator = this.copyObservers().iterator();

        while(iterator.hasNext()) {
            IGameCenterObserver observer = (IGameCenterObserver)iterator.next();
            observer.onSubmitMoveError(move, errorCode, message);
        }

    }

    public void notifyObserversOnSubmitMoveFinished(Move move) {
        Iterator iterator = this.copyObservers().iterator();

        while(iterator.hasNext()) {
            IGameCenterObserver observer = (IGameCenterObserver)iterator.next();
            observer.onSubmitMoveFinished(move);
        }

    }

    public void notifyObserversOnSubmitMoveStarted(Move move) {
        Iterator iterator = this.copyObservers().iterator();

        while(iterator.hasNext()) {
            IGameCenterObserver observer = (IGameCenterObserver)iterator.next();
            observer.onSubmitMoveStarted(move);
        }

    }

    public void notifyObserversOnAllGameActionsSubmitted(long gameId) {
        Iterator iterator = this.copyObservers().iterator();

        while(iterator.hasNext()) {
            IGameCenterObserver observer = (IGameCenterObserver)iterator.next();
            observer.onAllGameActionsSubmitted(gameId);
        }

    }

    /**
     * Every observer receives the same set and array objects, not copies, so a change one observer
     * makes is seen by the observers after it.
     */
    public void notifyObserversOnRefresh(Set<Long> updatedGames, Set<Long> removedGames, Set<Long> newGames, LongSparseArray<GameOverReason> gameOverReasons, Set<Long> incomingInvites) {
        Iterator iterator = this.copyObservers().iterator();

        while(iterator.hasNext()) {
            IGameCenterObserver observer = (IGameCenterObserver)iterator.next();
            observer.onRefresh(updatedGames, removedGames, newGames, gameOverReasons, incomingInvites);
        }

    }

    public void notifyObserversOnRefreshError(AppModelErrorCode errorCode, String message) {
        Iterator iterator = this.copyObservers().iterator();

        while(iterator.hasNext()) {
            IGameCenterObserver observer = (IGameCenterObserver)iterator.next();
            observer.onRefreshError(errorCode, message);
        }

    }

    /**
     * Package-private, unlike the other notify methods, so only classes in this package can
     * announce a created game.
     */
    final void notifyObserversOnGameCreated(Game createdGame) {
        Iterator iterator = this.copyObservers().iterator();

        while(iterator.hasNext()) {
            IGameCenterObserver observer = (IGameCenterObserver)iterator.next();
            observer.onGameCreated(createdGame);
        }

    }

    // Snapshot so observers can be notified without holding the lock
    private Set<IGameCenterObserver> copyObservers() {
        synchronized(this.observers) {
            return new HashSet<>(this.observers);
        }
    }

    static {
        logTag = GameObservers.class.getSimpleName();
    }
}
