package com.meldelix.words2.ui.addwords;

/**
 * Told when a word row of the add-words list is tapped.
 */
public interface AddWordsListAdapter$EntryAddWordListener {

    void toggleWordSelection(String word);
}
