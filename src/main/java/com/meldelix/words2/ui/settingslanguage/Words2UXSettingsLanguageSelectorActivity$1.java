/*
 * Once the selector layout has been laid out, stores the display width minus the layout's width in
 * the activity's static listOffset, then unregisters itself. Touches left of that offset count as
 * outside.
 */
package com.meldelix.words2.ui.settingslanguage;

import android.view.ViewTreeObserver;

import com.meldelix.words2.utils.UIUtils;

final class Words2UXSettingsLanguageSelectorActivity$1 implements ViewTreeObserver.OnGlobalLayoutListener {

    Words2UXSettingsLanguageSelectorActivity$1(Words2UXSettingsLanguageSelectorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGlobalLayout() {
        Words2UXSettingsLanguageSelectorActivity.listOffset = UIUtils.getDisplayWidth(activity.getWindowManager().getDefaultDisplay()) - activity.selectorLayout.getWidth();
        // Removing the listener limits the measurement to one layout pass per registration.
        UIUtils.removeOnGlobalLayoutListener(activity.selectorLayout.getViewTreeObserver(), this);
    }

    final Words2UXSettingsLanguageSelectorActivity activity;
}
