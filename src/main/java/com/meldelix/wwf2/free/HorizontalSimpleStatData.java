package com.meldelix.wwf2.free;

import com.meldelix.words2.ui.main.myprofile.simplestat.*;

/**
 * What SimpleStatHorizontalViewHolder shows, as its presenter supplies it.
 */
public interface HorizontalSimpleStatData {
    SimpleStatPresenter$Position getPosition();

    int getPrimaryTitle();

    int getSecondaryTitle();

    float getValue();
}
