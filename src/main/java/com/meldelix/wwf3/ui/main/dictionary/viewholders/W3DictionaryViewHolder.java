package com.meldelix.wwf3.ui.main.dictionary.viewholders;

import android.content.Context;

import com.meldelix.wwf3.ui.main.dictionary.celldata.DictionaryDataCard;

/**
 * The dictionary screen's word entry, as its presenter supplies it: the word, its definition card,
 * the word history and the best score played with it.
 */
public class W3DictionaryViewHolder {

    public interface Presenter {
        void setWordHistory(String wordHistory);

        String getWordHistory();

        void setDictionaryDataCard(DictionaryDataCard dictionaryDataCard);

        boolean hasWordsPlayed();

        boolean hasDefinition();

        String getWord();

        long getTopScoreUserID();

        String getTopScoreUserName();

        int getTopScore();

        Context getContext();
    }
}
