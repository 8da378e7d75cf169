package com.meldelix.words2.ui.dictionary;

import android.view.View;

/**
 * The screen hosting the dictionary header; it handles the header's button clicks.
 */
public interface Words2DictionaryHeader$Words2DictionaryHeaderDelegate {

    void onClick(View view);
}
