/*
 * Orders games for list display: with offline mode on, an offline game sorts before an online one;
 * in every other case the shared display-order comparator decides.
 */
package com.meldelix.words2.appmodel;

import com.meldelix.wfframework.datamodel.Game;

import java.util.Comparator;

final class Words2GameCenter$1 implements Comparator<Game> {
    @Override
    public final int compare(final Game lhs, final Game rhs) {
        if (Words2GameCenter.offlineModeEnabled() && (lhs.isOfflineGame() ^ rhs.isOfflineGame())) {
            if (lhs.isOfflineGame()) {
                return -1;
            }
            return 1;
        }
        else {
            return Game.LIST_DISPLAY_ORDER_COMPARATOR.compare(lhs, rhs);
        }
    }
}
