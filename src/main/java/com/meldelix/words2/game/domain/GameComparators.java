package com.meldelix.words2.game.domain;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.WFApplication;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameDisplayState;
import com.meldelix.wwf3.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;

import java.util.Comparator;

/**
 * Sort orders for game lists, where a negative result places the first game earlier. Every
 * comparator field is set when the static block runs initComparators.
 */
public class GameComparators {

  public static Comparator<Game> connectivityComparator;
  public static Comparator<Game> descendingUpdatedComparator;
  private static Comparator<Game> ascendingUpdatedComparator;
  private static Comparator<Game> priorityComparator;

  // The comparators are set up either way; timed while the Adjust SDK is enabled.
  static {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/game/domain/GameComparators;-><clinit>()V");
    if (DexBridge.isSDKEnabled("com.adjust")) {
      StartTimeStats instance = StartTimeStats.getInstance();
      instance.startMeasure("com.adjust", "Lcom/meldelix/words2/game/domain/GameComparators;-><clinit>()V");
      initComparators();
      instance.stopMeasure("Lcom/meldelix/words2/game/domain/GameComparators;-><clinit>()V");
    } else {
      initComparators();
    }
  }

  static void initComparators() {
    // These lambdas read the other static comparators when compare runs, not when they are built,
    // so assigning priorityComparator after this one is fine.
    connectivityComparator = (game1, game2) -> {
      if (W2ComponentProvider.get().provideWords2ConnectivityManager().isConnected()
          || (game1.isOfflineGame() ^ game2.isOfflineGame()) == false) {
        // If device is connected or if both games are respectively of the same type (online/offline)
        // we use the priority comparator
        return priorityComparator.compare(game1, game2);
      }

      // Device is offline and one of the 2 games is online. We always want to display offline game
      // first.
      if (game1.isOfflineGame()) {
        return -1;
      } else {
        return 1;
      }
    };
    // Newest first, keyed on updatedAt with createdAt as the fallback. If game1 was updated at
    // 10:00 and game2 at 11:00, the result is positive, so game2 comes first.
    descendingUpdatedComparator = (game1, game2) -> {
      int updatedAtComparatorInt = (game2.getUpdatedAt() == null ? game2.getCreatedAt() : game2.getUpdatedAt())
          .compareTo(game1.getUpdatedAt() == null ? game1.getCreatedAt() : game1.getUpdatedAt());

      if (updatedAtComparatorInt != 0) {
        return updatedAtComparatorInt;
      }

      // When the keys are equal, the later createdAt wins. A null createdAt on game2 puts game1
      // first.
      if (game2.getCreatedAt() == null) {
        return -1;
      } else {
        return game2.getCreatedAt().compareTo(game1.getCreatedAt());
      }
    };
    // Mirror of the descending order: oldest first, and a null createdAt on game1 puts game1 last.
    ascendingUpdatedComparator = (game1, game2) -> {
      int updatedAtComparatorInt = (game1.getUpdatedAt() == null ? game1.getCreatedAt() : game1.getUpdatedAt())
          .compareTo(game2.getUpdatedAt() == null ? game2.getCreatedAt() : game2.getUpdatedAt());

      if (updatedAtComparatorInt != 0) {
        return updatedAtComparatorInt;
      }

      if (game1.getCreatedAt() == null) {
        return 1;
      } else {
        return game1.getCreatedAt().compareTo(game2.getCreatedAt());
      }
    };
    // Order is matchmaking first, then finished games the current user created but hasn't viewed,
    // then unfinished before finished, then your turn, then unread chat, then recency.
    priorityComparator = (game1, game2) -> {
      boolean game1InMatchmaking = game1.getGameDisplayState() == GameDisplayState.MATCHMAKING;
      boolean game2InMatchmaking = game2.getGameDisplayState() == GameDisplayState.MATCHMAKING;

      if (game1InMatchmaking ^ game2InMatchmaking) {
        if (game1InMatchmaking) {
          return -1;
        }

        return 1;
      }

      try {
        User currentUser = WFApplication.getInstance().getUserCenter().getUser();
        boolean game1hasUnviewedStateChange = game1.isGameOver() && game1.hasViewedCurrentDisplayState() == false && game1.getCreatedByUserId() == currentUser.getUserId();
        boolean game2hasUnviewedStateChange = game2.isGameOver() && game2.hasViewedCurrentDisplayState() == false && game2.getCreatedByUserId() == currentUser.getUserId();

        if (game1hasUnviewedStateChange && game2hasUnviewedStateChange) {
          return descendingUpdatedComparator.compare(game1, game2);
        } else if (game1hasUnviewedStateChange) {
          return -1;
        } else if (game2hasUnviewedStateChange) {
          return 1;
        } else if (game1.isGameOver() ^ game2.isGameOver()) {
          // If only one of the games is over,
          // the game that isn't over is sorted first.
          if (game1.isGameOver()) {
            return 1;
          } else {
            return -1;
          }
        } else if (game1.isGameOver() && game2.isGameOver()) {
          // Both games are over at this point.
          return descendingUpdatedComparator.compare(game1, game2);
        } else if (game1.isYourTurn() ^ game2.isYourTurn()) {
          // If it is the user's turn in only one of the games,
          // that game is sorted first.
          if (game1.isYourTurn()) {
            return -1;
          } else {
            return 1;
          }
        } else if ((game1.getNumberOfUnreadChatMessages() != 0) ^ (game2.getNumberOfUnreadChatMessages() != 0)) {
          if (game1.getNumberOfUnreadChatMessages() != 0) {
            return -1;
          } else {
            return 1;
          }
        } else if (game1.isYourTurn()) {
          // When it is your turn in both games, the game waiting longest comes first. Otherwise
          // the most recently active game comes first.
          return ascendingUpdatedComparator.compare(game1, game2);
        } else {
          return descendingUpdatedComparator.compare(game1, game2);
        }
      } catch (UserNotFoundException userNotFoundException) {
      }
      // Reached only when the current user can't be loaded, so both games compare as equal.
      return 0;
    };
  }

}
