package com.meldelix.words2.ui.dictionary;

public interface WordHistoryFragment$WordHistoryFragmentListener {
    /**
     * Called when someone taps a WordHistoryEntry.
     * @param p_word The word that was tapped.
     * @param p_username The user who played the word.
     */
    void onWordHistoryEntryClicked(String p_word, String p_username);
    /**
     * p_username is null when no turn in the history had words.
     */
    void onUsernameUpdate(String p_username);
}
