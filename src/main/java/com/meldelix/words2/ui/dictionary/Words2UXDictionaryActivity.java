/*
 * Hosts a single DictionaryFragment whose word argument is copied from the launching intent, and
 * passes the fragment's top-scorer taps on to showProfile with both ids unchanged.
 */
package com.meldelix.words2.ui.dictionary;

import android.os.Bundle;

import com.meldelix.toybox.sound.AudioManager;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.Words2UXBaseFragment;

import javax.inject.Inject;

/**
 * Shows the dictionary page for the word in the "DICTIONARY_WORD" extra; a tapped player opens
 * that player's profile.
 */
public class Words2UXDictionaryActivity extends Words2UXBaseActivity implements DictionaryFragment$DictionaryFragmentListener {

    @Inject
    AudioManager audioManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before loadInitialFragment, so audioManager is set before any fragment is
        // loaded.
        W2ComponentProvider.get().inject(this);
        loadInitialFragment();
    }

    @Override
    protected Words2UXBaseFragment newFragment() {
        DictionaryFragment fragment = new DictionaryFragment();
        Bundle args = new Bundle();
        // A missing extra gives a null argument. The fragment then shows no word until one is set
        // on it.
        args.putString(DictionaryFragment.ARG_WORD, getIntent().getStringExtra("DICTIONARY_WORD"));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAvatarClicked(long userId, long subModule) {
        // Reached because this activity implements the fragment's listener interface, which the
        // fragment picks up in onAttach.
        showProfile(userId, subModule);
    }
}
