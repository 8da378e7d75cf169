/*
 * Turns a resource id, a literal, a formatted resource or a localized resource into a UIString.
 * Which overload is called decides the concrete subclass, and each call returns a new object.
 */
package com.meldelix.words2.base.uistring;

import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.wwf2.free.FormattedUIString;
import com.meldelix.wwf2.free.LiteralUIString;
import com.meldelix.wwf2.free.ResourceUIString;
import com.meldelix.wwf3.base.uistring.LocalizationUIString;

import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Class for producing UIString subclasses.
 *
 */
@Singleton
public class UIStringFactory {

    @Inject
    UIStringFactory() {}

    public UIString create(int resId) {
        return new ResourceUIString(resId);
    }

    public UIString create(String literal) {
        return new LiteralUIString(literal);
    }

    /**
     * A call with only an id binds to the fixed-arity create(int) and yields a ResourceUIString,
     * not a formatted one.
     */
    public UIString create(int resId, Object... formatArgs) {
        return new FormattedUIString(resId, formatArgs);
    }

    public UIString create(int resId, String resourceId, Set<GameLanguage> languages) {
        return new LocalizationUIString(resId, resourceId, languages);
    }
}
