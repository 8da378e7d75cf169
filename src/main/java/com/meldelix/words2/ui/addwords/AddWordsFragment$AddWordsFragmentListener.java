package com.meldelix.words2.ui.addwords;

import java.util.ArrayList;

/**
 * The host of the add-words page: moves on, cancels, and receives the words picked so far.
 */
public interface AddWordsFragment$AddWordsFragmentListener {

    void uiPageForward();

    void cancelFromAddWordsPage();

    void updateActiveWordList(ArrayList<String> activeWords);
}
