package com.meldelix.wwf2.free;

import com.meldelix.words2.ui.main.myprofile.bonustiles.*;

/**
 * What ProfileBonusTilesViewHolder shows, as its presenter supplies it.
 */
public interface BonusTilesSource {
    int getDoubleLetterTarget();

    int getDoubleWordTarget();

    int getTripleLetterTarget();

    int getTripleWordTarget();
}
