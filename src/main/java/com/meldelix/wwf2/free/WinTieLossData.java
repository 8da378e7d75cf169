package com.meldelix.wwf2.free;

import com.meldelix.words2.ui.main.myprofile.wintielossbar.*;

/**
 * What WinTieLossViewHolder shows, as its presenter supplies it.
 */
public interface WinTieLossData {
    int getNumLosses();

    int getNumTies();

    int getNumWins();
}
