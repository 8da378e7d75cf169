/*
 * Collects the settings of a confirmation dialog through chained setters, then copies them into an
 * immutable Value on build(). The settings are a check-mark flag, button text, a result callback,
 * title, subtitle with its size, and an auto-dismiss delay. The Value gives value equality,
 * hashing and toString over all seven fields. Unset fields default to false, null or 0, and setter
 * calls made after build() leave Values already built unchanged.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.common.dialogs.confirmation.ConfirmationDialogNavigator$Data$Builder;
import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;
import com.meldelix.wwf2.free.R;
import com.meldelix.words2.common.dialogs.confirmation.*;
import com.meldelix.words2.common.dialogs.confirmation.ConfirmationDialogNavigator$Data;

/**
 * Builder implementation of ConfirmationDialogNavigator$Data.Builder: collects the properties and builds the value.
 */
public final class ConfirmationDialogNavigatorDataBuilder extends ConfirmationDialogNavigator$Data$Builder {
    private boolean showCheckMark;
    private String buttonText;
    /**
     * Raw DialogResultCallback, so a callback for any result type is accepted here without a type
     * check.
     */
    private DialogMvpPresenter.DialogResultCallback callback;
    private String subtitle;
    /**
     * Stays 0 when never set, like autoDismissMilliseconds. No range check is made, so negative
     * values pass through to the Value unchanged.
     */
    private int subtitleSize;
    private String title;
    private int autoDismissMilliseconds;

    public ConfirmationDialogNavigatorDataBuilder() {
    }

    @Override
    public ConfirmationDialogNavigator$Data$Builder showCheckMark(boolean value) {
        this.showCheckMark = value;
        return this;
    }

    @Override
    public ConfirmationDialogNavigator$Data$Builder buttonText(String value) {
        this.buttonText = value;
        return this;
    }

    @Override
    public ConfirmationDialogNavigator$Data$Builder callback(DialogMvpPresenter.DialogResultCallback value) {
        this.callback = value;
        return this;
    }

    @Override
    public ConfirmationDialogNavigator$Data$Builder subtitle(String value) {
        this.subtitle = value;
        return this;
    }

    @Override
    public ConfirmationDialogNavigator$Data$Builder subtitleSize(int value) {
        this.subtitleSize = value;
        return this;
    }

    @Override
    public ConfirmationDialogNavigator$Data$Builder title(String value) {
        this.title = value;
        return this;
    }

    @Override
    public ConfirmationDialogNavigator$Data$Builder autoDismissMilliseconds(int value) {
        this.autoDismissMilliseconds = value;
        return this;
    }

    @Override
    public ConfirmationDialogNavigator$Data build() {
        // Argument order must match Value's constructor. title, subtitle and buttonText are all
        // Strings, so swapping any two of them here would still compile but mix the values up.
        return new Value(showCheckMark, buttonText, callback, subtitle, subtitleSize, title, autoDismissMilliseconds);
    }

    private static final class Value extends ConfirmationDialogNavigator$Data {
        private final boolean showCheckMark;
        private final String buttonText;
        private final DialogMvpPresenter.DialogResultCallback callback;
        private final String subtitle;
        private final int subtitleSize;
        private final String title;
        private final int autoDismissMilliseconds;

        Value(boolean showCheckMark, String buttonText, DialogMvpPresenter.DialogResultCallback callback, String subtitle, int subtitleSize, String title, int autoDismissMilliseconds) {
            this.showCheckMark = showCheckMark;
            this.buttonText = buttonText;
            this.callback = callback;
            this.subtitle = subtitle;
            this.subtitleSize = subtitleSize;
            this.title = title;
            this.autoDismissMilliseconds = autoDismissMilliseconds;
        }

        @Override
        public boolean showCheckMark() {
            return showCheckMark;
        }

        @Override
        public String buttonText() {
            return buttonText;
        }

        @Override
        public DialogMvpPresenter.DialogResultCallback callback() {
            return callback;
        }

        @Override
        public String subtitle() {
            return subtitle;
        }

        @Override
        public int subtitleSize() {
            return subtitleSize;
        }

        @Override
        public String title() {
            return title;
        }

        @Override
        public int autoDismissMilliseconds() {
            return autoDismissMilliseconds;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            // Any ConfirmationDialogNavigator$Data can match, since the other side is read only
            // through its accessors.
            if (!(o instanceof ConfirmationDialogNavigator$Data)) return false;
            ConfirmationDialogNavigator$Data that = (ConfirmationDialogNavigator$Data) o;
            // The callbacks are compared with Objects.equals, which means the same instance unless
            // the callback overrides equals. Two dialogs with identical text but separately made
            // callbacks therefore usually differ.
            return showCheckMark == that.showCheckMark()
                    && java.util.Objects.equals(buttonText, that.buttonText())
                    && java.util.Objects.equals(callback, that.callback())
                    && java.util.Objects.equals(subtitle, that.subtitle())
                    && subtitleSize == that.subtitleSize()
                    && java.util.Objects.equals(title, that.title())
                    && autoDismissMilliseconds == that.autoDismissMilliseconds();
        }

        @Override
        public int hashCode() {
            int h = 1;
            // 1231 and 1237 are the hashes Boolean.hashCode gives for true and false. With
            // showCheckMark true, the first step is 1 * 1000003 ^ 1231 = 1001100, and later steps
            // multiply by 1000003 with int wraparound.
            h = h * 1000003 ^ (showCheckMark ? 1231 : 1237);
            h = h * 1000003 ^ java.util.Objects.hashCode(buttonText);
            // A null callback, like any null String field, adds 0. Otherwise the callback's own
            // hashCode is used, which keeps hashing consistent with the equals check above.
            h = h * 1000003 ^ java.util.Objects.hashCode(callback);
            h = h * 1000003 ^ java.util.Objects.hashCode(subtitle);
            h = h * 1000003 ^ subtitleSize;
            h = h * 1000003 ^ java.util.Objects.hashCode(title);
            h = h * 1000003 ^ autoDismissMilliseconds;
            return h;
        }

        @Override
        public String toString() {
            // The callback appears through its own toString, and null fields print as the text
            // null.
            return "ConfirmationDialogNavigator$Data{"
                    + "showCheckMark=" + showCheckMark + ", "
                    + "buttonText=" + buttonText + ", "
                    + "callback=" + callback + ", "
                    + "subtitle=" + subtitle + ", "
                    + "subtitleSize=" + subtitleSize + ", "
                    + "title=" + title + ", "
                    + "autoDismissMilliseconds=" + autoDismissMilliseconds
                    + "}";
        }
    }
}
