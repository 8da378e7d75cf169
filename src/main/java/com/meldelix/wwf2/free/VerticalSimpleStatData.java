package com.meldelix.wwf2.free;

import com.meldelix.words2.ui.main.myprofile.simplestat.*;

/**
 * What SimpleStatVerticalViewHolder shows, as its presenter supplies it.
 */
public interface VerticalSimpleStatData {
    SimpleStatPresenter$Position getPosition();

    int getPrimaryTitle();

    int getUnits();

    float getValue();
}
