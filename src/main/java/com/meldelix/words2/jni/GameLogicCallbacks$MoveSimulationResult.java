package com.meldelix.words2.jni;

/**
 * The scores the native game logic reports after replaying every move of a game. Built by the
 * native side through this constructor.
 */
public class GameLogicCallbacks$MoveSimulationResult {
    public int currentUserScore;
    public int opponentScore;
    public int lastPlayedScore;
    public String lastWord;

    public GameLogicCallbacks$MoveSimulationResult(int currentUserScore, int opponentScore, int lastPlayedScore, String lastWord) {
        this.currentUserScore = currentUserScore;
        this.opponentScore = opponentScore;
        this.lastPlayedScore = lastPlayedScore;
        this.lastWord = lastWord;
    }
}
