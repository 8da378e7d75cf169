/*
 * Mutable builder that records a title, a subtitle, both button texts and a user through chained
 * setters, then copies them into a private Value. build performs no checks, so any property left
 * unset is null in the result. The builder can be reused, since later setter calls do not change a
 * Value already built.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.common.dialogs.twobutton.TwoButtonAvatarDialogPresenterData$Builder;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogPresenterData;
import com.meldelix.wwf3.user.data.User;
import com.meldelix.words2.common.dialogs.twobutton.*;
import com.meldelix.words2.common.dialogs.twobutton.TwoButtonAvatarDialogPresenterData;

/**
 * Builder implementation of TwoButtonAvatarDialogPresenterData.Builder: collects the properties and builds the value.
 */
public final class TwoButtonAvatarDialogPresenterDataBuilderImpl extends TwoButtonAvatarDialogPresenterData$Builder {
    private String title;
    private String subtitle;
    private String positiveText;
    private String negativeText;
    /**
     * All five start null and stay so unless their setter is called.
     */
    private User user;

    public TwoButtonAvatarDialogPresenterDataBuilderImpl() {
    }

    @Override
    public TwoButtonAvatarDialogPresenterData$Builder title(String value) {
        this.title = value;
        return this;
    }

    @Override
    public TwoButtonAvatarDialogPresenterData$Builder subtitle(String value) {
        this.subtitle = value;
        return this;
    }

    @Override
    public TwoButtonAvatarDialogPresenterData$Builder positiveText(String value) {
        this.positiveText = value;
        return this;
    }

    @Override
    public TwoButtonAvatarDialogPresenterData$Builder negativeText(String value) {
        this.negativeText = value;
        return this;
    }

    @Override
    public TwoButtonAvatarDialogPresenterData$Builder user(User value) {
        this.user = value;
        return this;
    }

    @Override
    public TwoButtonAvatarDialogPresenterData build() {
        // Each build call creates a new Value from the current fields, so two builds with no
        // change between them give distinct but equal objects.
        return new Value(title, subtitle, positiveText, negativeText, user);
    }

    /**
     * Fields are final and set once in the constructor; the User reference is stored, not copied.
     */
    private static final class Value extends TwoButtonAvatarDialogPresenterData {
        private final String title;
        private final String subtitle;
        private final String positiveText;
        private final String negativeText;
        private final User user;

        Value(String title, String subtitle, String positiveText, String negativeText, User user) {
            this.title = title;
            this.subtitle = subtitle;
            this.positiveText = positiveText;
            this.negativeText = negativeText;
            this.user = user;
        }

        @Override
        public String title() {
            return title;
        }

        @Override
        public String subtitle() {
            return subtitle;
        }

        @Override
        public String positiveText() {
            return positiveText;
        }

        @Override
        public String negativeText() {
            return negativeText;
        }

        @Override
        public User user() {
            return user;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            // Accepts any TwoButtonAvatarDialogPresenterData and compares the five accessors; the
            // user match relies on User's own equals.
            if (!(o instanceof TwoButtonAvatarDialogPresenterData)) return false;
            TwoButtonAvatarDialogPresenterData that = (TwoButtonAvatarDialogPresenterData) o;
            return java.util.Objects.equals(title, that.title())
                    && java.util.Objects.equals(subtitle, that.subtitle())
                    && java.util.Objects.equals(positiveText, that.positiveText())
                    && java.util.Objects.equals(negativeText, that.negativeText())
                    && java.util.Objects.equals(user, that.user());
        }

        @Override
        public int hashCode() {
            // Starts at 1, then for each property multiplies by 1000003 and XORs in its hash, with
            // null counting as 0, so values equal under equals hash alike.
            int h = 1;
            h = h * 1000003 ^ java.util.Objects.hashCode(title);
            h = h * 1000003 ^ java.util.Objects.hashCode(subtitle);
            h = h * 1000003 ^ java.util.Objects.hashCode(positiveText);
            h = h * 1000003 ^ java.util.Objects.hashCode(negativeText);
            h = h * 1000003 ^ java.util.Objects.hashCode(user);
            return h;
        }

        @Override
        public String toString() {
            // Nulls print as "null", and the user is printed through its own toString.
            return "TwoButtonAvatarDialogPresenterData{"
                    + "title=" + title + ", "
                    + "subtitle=" + subtitle + ", "
                    + "positiveText=" + positiveText + ", "
                    + "negativeText=" + negativeText + ", "
                    + "user=" + user
                    + "}";
        }
    }
}
