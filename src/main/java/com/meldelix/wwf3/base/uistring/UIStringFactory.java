/*
 * Single entry point that picks a UIString implementation from the shape of its arguments. The
 * shapes are a resource id, a literal string, a resource id with format arguments, or a resource
 * id with a language-gated override. It is an injectable singleton with no state.
 */
package com.meldelix.wwf3.base.uistring;

import com.meldelix.words2.base.uistring.UIString;
import com.meldelix.wwf2.free.FormattedUIString;
import com.meldelix.wwf2.free.LiteralUIString;
import com.meldelix.wwf2.free.ResourceUIString;
import com.meldelix.words2.game.data.GameLanguage;

import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Use me to create your UIString objects.
 *
 */
@Singleton
public class UIStringFactory {

    /**
     * Package-private, so code outside this package obtains instances through injection and
     * UIStringFactory_Factory.
     */
    @Inject
    UIStringFactory() { }

    public UIString create(int resourceId) {
        return new ResourceUIString(resourceId);
    }

    public UIString create(String literal) {
        return new LiteralUIString(literal);
    }

    /**
     * A call to create(id) with no extra arguments binds to the single-int overload, not to this
     * one, because Java prefers the non-varargs match.
     */
    public UIString create(int resourceId, Object... args) {
        return new FormattedUIString(resourceId, args);
    }

    public UIString create(int stringResId,
                           String overrideText,
                           Set<GameLanguage> overrideLanguages) {

        return new LocalizationUIString(stringResId, overrideText, overrideLanguages);
    }
}
