/*
 * Declares only the contract that a dictionary preview card's presenter must meet, and the outer
 * class has no fields or code of its own. The presenter takes the card's state through setters and
 * reports it through getters. It also receives the four button taps, so the outer class holds no
 * word data itself.
 */
package com.meldelix.wwf3.ui.main.dictionary.viewholders;

import android.content.Context;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.words2.datamodel.DictionaryDefinitions;
import com.meldelix.words2.datamodel.DictionaryDefinitions$PartsOfSpeech;
import com.meldelix.wwf3.ui.main.dictionary.celldata.DictionaryDataCard;

import java.util.List;

/**
 * The dictionary preview card, as its presenter supplies it: the word and its definition, and the
 * share, audio, full-definition and expand buttons.
 */
public class W3DictionaryPreviewViewHolder {

    public interface Presenter {
        void onShareButtonClicked();

        void onAudioButtonClicked();

        void onFullDefinitionClicked();

        void onExpandButtonClicked();

        void setDictionaryWord(String word);

        void setDefinitionSize(int size);

        void setWordHistory(String wordHistory);

        void setFromFTUE(boolean fromFtue);

        void setFromPreview(boolean fromPreview);

        void setDictionaryData(DictionaryDefinitions definitions);

        DictionaryDataCard getDictionaryDataCard();

        void setDictionaryData(String word, AppModelCallback<DictionaryDefinitions> appModelCallback);

        /**
         * Takes a word but no definitions, unlike both setDictionaryData overloads.
         */
        void setDictionaryNullData(String word);

        String getDictionaryWord();

        boolean hasDefinition();

        boolean hasAudio();

        String getPronunciationIpa();

        String getEtymology();

        String getEntryRich();

        String getWord();

        List<DictionaryDefinitions$PartsOfSpeech> getPartsOfSpeech();

        Context getContext();
    }
}
