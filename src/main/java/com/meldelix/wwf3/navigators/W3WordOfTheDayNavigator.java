/*
 * Opens the dictionary screen with the given word placed under the DICTIONARY_MAIN_WORD extra.
 */
package com.meldelix.wwf3.navigators;

import android.content.Intent;

import com.meldelix.wwf3.base.navigator.BaseNavigator;
import com.meldelix.wwf3.common.Words2UXBaseActivity;
import com.meldelix.wwf3.ui.main.dictionary.W3Dictionary.W3DictionaryActivity;

import javax.inject.Inject;

/**
 * Opens the dictionary on the word of the day.
 */
public class W3WordOfTheDayNavigator extends BaseNavigator<String> {

    @Inject
    public W3WordOfTheDayNavigator(Words2UXBaseActivity activity) {
        super(activity);
    }

    @Override
    public void execute(String word) {
        Words2UXBaseActivity activity = getActivity();
        // With no activity the dictionary is not opened.
        if (activity != null) {
            Intent intent = new Intent(activity, W3DictionaryActivity.class);
            // With both flags, a dictionary already in the task receives this intent instead of a
            // new copy being stacked, and the activities above it are closed.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("DICTIONARY_MAIN_WORD", word);
            activity.startActivity(intent);
        }
    }
}
