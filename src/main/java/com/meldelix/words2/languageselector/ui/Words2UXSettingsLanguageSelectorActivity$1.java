/*
 * After the first layout pass, stores the width of the display outside the tablet sidebar in the
 * activity's static sidebarOffset, then unregisters itself so this runs once. For example, a
 * 1280-pixel display with a 480-pixel sidebar gives an offset of 800.
 */
package com.meldelix.words2.languageselector.ui;

import android.view.ViewTreeObserver;

import com.meldelix.words2.utils.UIUtils;

final class Words2UXSettingsLanguageSelectorActivity$1 implements ViewTreeObserver.OnGlobalLayoutListener {
    final Words2UXSettingsLanguageSelectorActivity activity;

    Words2UXSettingsLanguageSelectorActivity$1(Words2UXSettingsLanguageSelectorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGlobalLayout() {
        Words2UXSettingsLanguageSelectorActivity.sidebarOffset =
                UIUtils.getDisplayWidth(this.activity.getWindowManager().
                        getDefaultDisplay()) - this.activity.sidebarLayout.getWidth();
        UIUtils.removeOnGlobalLayoutListener(this.activity.sidebarLayout.getViewTreeObserver(), this);
    }
}
