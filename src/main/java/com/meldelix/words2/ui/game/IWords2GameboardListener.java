package com.meldelix.words2.ui.game;

import com.meldelix.words2.game.ui.Words2BaseGameFragment;

import java.util.List;

/**
 * Implemented by the activity that hosts a game board: the board asks it to open or close the
 * screens around a game and tells it about the board's state.
 */
public interface IWords2GameboardListener {

    void onClose(Words2BaseGameFragment fragment);

    void updateTabletRightRail();

    void disableTabletRightRail();

    void enableTabletRightRail();

    boolean showGameBoard(Words2BaseGameFragment fragment);

    boolean shouldUpdateChatNotifications();

    boolean showChat(Words2BaseGameFragment fragment);

    boolean showStore(Words2BaseGameFragment fragment, int itemToFeature);

    boolean hideStore(Words2BaseGameFragment fragment);

    void showGame(Words2BaseGameFragment fragment);

    void enableGamelistButtonInput();

    boolean hideGameBoard(Words2BaseGameFragment fragment);

    void onMainSceneReady();

    void showDictionary(Words2BaseGameFragment fragment, String word, int turnIndex, String wordHistoryJson);

    boolean onShowProfile(Words2BaseGameFragment fragment, long opponentId);

    void showInvalidWordSubmission(Words2BaseGameFragment fragment, List<String> suggestedWords, String gameLocale, long gameId);
}
