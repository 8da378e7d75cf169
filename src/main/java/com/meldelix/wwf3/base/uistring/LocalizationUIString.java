/*
 * Resolves to an override text only when the device UI language is in a given set; otherwise it
 * resolves to a string resource. The choice is made again on every getString call, using
 * LocalizationManager's current device language. As a result, the text follows a language change
 * without rebuilding the object.
 */
package com.meldelix.wwf3.base.uistring;

import com.meldelix.words2.base.uistring.UIString;
import android.content.Context;
import android.text.TextUtils;

import com.meldelix.words2.common.utils.SetUtils;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.wwf3.localization.domain.LocalizationManager;

import java.util.Set;

public class LocalizationUIString implements UIString {
    private final int stringResId;
    private String overrideText;
    /**
     * A null or empty set turns the override off, as does an empty overrideText.
     */
    private Set<GameLanguage> overrideLanguages;

    public LocalizationUIString(int stringResId,
                                String overrideText,
                                Set<GameLanguage> overrideLanguages) {

        this.stringResId = stringResId;
        this.overrideText = overrideText;
        this.overrideLanguages = overrideLanguages;
    }

    @Override
    public String getString(Context context) {
        GameLanguage deviceLanguage = LocalizationManager.getDeviceUIGameLanguage();

        // The override wins only when all three tests fail. For example, overrideText "Hi" with
        // languages {X} on a device whose language is Y returns the resource string. The contains
        // check runs last, after the set has been found non-empty.
        if (TextUtils.isEmpty(overrideText)
                || SetUtils.isEmpty(overrideLanguages)
                || !overrideLanguages.contains(deviceLanguage)) {
            return context.getString(stringResId);
        } else {
            return overrideText;
        }
    }
}
