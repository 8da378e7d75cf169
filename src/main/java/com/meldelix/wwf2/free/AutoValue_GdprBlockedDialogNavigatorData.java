/*
 * Treats every GdprBlockedDialogNavigatorData as equal to this property-less value. Its instances
 * hash to 1 and print as an empty brace pair, so any two instances are interchangeable in
 * comparisons and as map keys.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.gdpr.ui.*;
import com.meldelix.words2.gdpr.ui.GdprBlockedDialogNavigatorData;

/**
 * Value implementation of GdprBlockedDialogNavigatorData: holds the properties given at construction.
 */
public final class AutoValue_GdprBlockedDialogNavigatorData extends GdprBlockedDialogNavigatorData {

    public AutoValue_GdprBlockedDialogNavigatorData() {
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof GdprBlockedDialogNavigatorData)) return false;
        GdprBlockedDialogNavigatorData that = (GdprBlockedDialogNavigatorData) o;
        return true;
    }

    @Override
    public int hashCode() {
        int h = 1;
        return h;
    }

    @Override
    public String toString() {
        return "GdprBlockedDialogNavigatorData{"
                + "}";
    }
}
