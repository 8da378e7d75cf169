package com.meldelix.wwf3.store.ui;

import androidx.annotation.ColorRes;

import com.meldelix.words2.base.uistring.UIString;

/**
 * What the ads-free time cell shows: the days left and the colour of that text.
 */
public interface AdsFreeTimeLeftViewHolder$Presenter {
    UIString getNumOfDaysString();

    @ColorRes
    int getTextColor();
}
