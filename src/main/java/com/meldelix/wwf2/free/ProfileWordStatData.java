package com.meldelix.wwf2.free;

import com.meldelix.words2.ui.main.myprofile.wordstat.*;

/**
 * What ProfileWordStatViewHolder shows, as its presenter supplies it.
 */
public interface ProfileWordStatData {
    int getScore();

    int getTitleStringResource();

    String getWord();
}
