package com.meldelix.words2.ui.dictionary;

/**
 * The host of the dictionary page; it opens the profile of a player the page shows.
 */
public interface DictionaryFragment$DictionaryFragmentListener {
    void onAvatarClicked(long userId, long subModule);
}
