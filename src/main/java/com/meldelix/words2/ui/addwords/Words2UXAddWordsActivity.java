package com.meldelix.words2.ui.addwords;

import android.os.Bundle;

import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;
import com.meldelix.words2.ui.common.Words2UXBaseFragment;
import com.meldelix.words2.suggestedwords.domain.SuggestedWordsManager;

import java.util.ArrayList;
import java.util.Map;

import javax.inject.Inject;

/**
 * Offers the words a move was refused for ("SUGGESTED_WORDS" extra, with "GAME_LOCALE" and
 * "GAME_ID") on the add-words page; Next opens the example-sentence page for the words picked, whose Submit sends
 * them, with their sentences, through the suggested-words manager in the game's locale. Cancel closes the screen.
 */
public class Words2UXAddWordsActivity extends Words2UXBaseActivity implements AddWordsFragment$AddWordsFragmentListener {

    @Inject
    public SuggestedWordsManager mSuggestedWordsManager;

    private ArrayList<String> mWordList;
    private ArrayList<String> mActiveWords = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        W2ComponentProvider.get().inject(this);
        mWordList = getIntent().getStringArrayListExtra("SUGGESTED_WORDS");
        if (mWordList == null) {
            mWordList = new ArrayList<>();
        }
        loadInitialFragment();
    }

    public ArrayList<String> getWordList() {
        return mWordList;
    }

    @Override
    protected Words2UXBaseFragment newFragment() {
        return new AddWordsFragment();
    }

    @Override
    public void uiPageForward() {
        showFragment(new SubmitSuggestedWordsFragment());
    }

    public ArrayList<String> getActiveWordList() {
        return mActiveWords;
    }

    /** Sends the words with their example sentences (none when no word has one) and closes the screen. */
    public void submitSuggestedWords(Map<String, String> words) {
        if (!words.isEmpty()) {
            mSuggestedWordsManager.suggestWords(words, getIntent().getStringExtra("GAME_LOCALE"));
        }
        finish();
    }

    @Override
    public void cancelFromAddWordsPage() {
        mActiveWords.clear();
        finish();
    }

    @Override
    public void updateActiveWordList(ArrayList<String> activeWords) {
        mActiveWords = activeWords;
    }
}
