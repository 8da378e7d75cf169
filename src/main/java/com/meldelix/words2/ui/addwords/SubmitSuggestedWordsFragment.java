package com.meldelix.words2.ui.addwords;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.meldelix.words2.ui.common.Words2UXBaseFragment;
import com.meldelix.words3.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The add-words screen's second page: an example-sentence row for each word picked on the first page; Submit hands
 * the words that have a sentence, with it, to the screen.
 */
public class SubmitSuggestedWordsFragment extends Words2UXBaseFragment {
    private final List<EntrySubmitSuggestedWord> rows = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_submit_words, container, false);
        final Words2UXAddWordsActivity activity = (Words2UXAddWordsActivity) getActivity();
        LinearLayout list = (LinearLayout) v.findViewById(R.id.submit_words_list);
        rows.clear();
        for (String word : activity.getActiveWordList()) {
            EntrySubmitSuggestedWord row = new EntrySubmitSuggestedWord(getContext());
            row.setWordText(word);
            list.addView(row);
            rows.add(row);
        }
        v.findViewById(R.id.submit_words_footer_button_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View button) {
                activity.submitSuggestedWords(getSuggestedWords());
            }
        });
        return v;
    }

    /** Each word with its example sentence; a word left without one is not submitted. */
    Map<String, String> getSuggestedWords() {
        Map<String, String> words = new LinkedHashMap<>();
        for (EntrySubmitSuggestedWord row : rows) {
            if (!row.getSentenceExample().isEmpty()) {
                words.put(row.getWordText(), row.getSentenceExample());
            }
        }
        return words;
    }
}
