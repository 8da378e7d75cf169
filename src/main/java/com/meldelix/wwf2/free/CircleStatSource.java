package com.meldelix.wwf2.free;

import com.meldelix.words2.ui.main.myprofile.circlestat.*;

/**
 * What ProfileCircleStatViewHolder shows, as its presenter supplies it.
 */
public interface CircleStatSource {
    int getTitleStringResource();

    int getValue();

    int getValueTypeStringResource();
}
