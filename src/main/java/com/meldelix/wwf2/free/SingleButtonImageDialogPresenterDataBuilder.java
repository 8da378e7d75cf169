/*
 * Gathers a one-button image dialog's image source, texts and cancel flag through chained setters
 * and freezes them in the private Value class on build. Value hands them back through accessors
 * and compares, hashes and prints by all six. Nothing is checked at build time, so settings never
 * set arrive as null, and isCancellable as false.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.common.dialogs.singlebutton.SingleButtonImageDialogPresenterData$Builder;
import com.meldelix.words2.base.uistring.UIString;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogPresenterData;
import com.meldelix.words2.common.dialogs.singlebutton.*;
import com.meldelix.words2.common.dialogs.singlebutton.SingleButtonImageDialogPresenterData;

/**
 * Builder implementation of SingleButtonImageDialogPresenterData.Builder: collects the properties and builds the value.
 */
public final class SingleButtonImageDialogPresenterDataBuilder extends SingleButtonImageDialogPresenterData$Builder {
    private String fullImageUrl;
    /**
     * Boxed, so a missing fallback image stays null instead of defaulting to 0.
     */
    private Integer fallbackImageResourceId;
    private UIString dialogTitle;
    private UIString dialogText;
    private UIString dialogButtonText;
    /**
     * Primitive, so a builder that never sets it builds a dialog whose isCancellable is false.
     */
    private boolean isCancellable;

    public SingleButtonImageDialogPresenterDataBuilder() {
    }

    @Override
    public SingleButtonImageDialogPresenterData$Builder fullImageUrl(String value) {
        this.fullImageUrl = value;
        return this;
    }

    @Override
    public SingleButtonImageDialogPresenterData$Builder fallbackImageResourceId(Integer value) {
        this.fallbackImageResourceId = value;
        return this;
    }

    @Override
    public SingleButtonImageDialogPresenterData$Builder dialogTitle(UIString value) {
        this.dialogTitle = value;
        return this;
    }

    @Override
    public SingleButtonImageDialogPresenterData$Builder dialogText(UIString value) {
        this.dialogText = value;
        return this;
    }

    @Override
    public SingleButtonImageDialogPresenterData$Builder dialogButtonText(UIString value) {
        this.dialogButtonText = value;
        return this;
    }

    @Override
    public SingleButtonImageDialogPresenterData$Builder isCancellable(boolean value) {
        this.isCancellable = value;
        return this;
    }

    /**
     * Makes a new Value from the current fields on every call; the builder stays reusable and
     * later setter calls leave earlier values untouched.
     */
    @Override
    public SingleButtonImageDialogPresenterData build() {
        return new Value(fullImageUrl, fallbackImageResourceId, dialogTitle, dialogText, dialogButtonText, isCancellable);
    }

    /**
     * Fields are final and set once, so a built value never changes, though the UIString objects
     * it holds are the same references the caller passed to the builder.
     */
    private static final class Value extends SingleButtonImageDialogPresenterData {
        private final String fullImageUrl;
        private final Integer fallbackImageResourceId;
        private final UIString dialogTitle;
        private final UIString dialogText;
        private final UIString dialogButtonText;
        private final boolean isCancellable;

        Value(String fullImageUrl, Integer fallbackImageResourceId, UIString dialogTitle, UIString dialogText, UIString dialogButtonText, boolean isCancellable) {
            this.fullImageUrl = fullImageUrl;
            this.fallbackImageResourceId = fallbackImageResourceId;
            this.dialogTitle = dialogTitle;
            this.dialogText = dialogText;
            this.dialogButtonText = dialogButtonText;
            this.isCancellable = isCancellable;
        }

        @Override
        public String fullImageUrl() {
            return fullImageUrl;
        }

        @Override
        public Integer fallbackImageResourceId() {
            return fallbackImageResourceId;
        }

        @Override
        public UIString dialogTitle() {
            return dialogTitle;
        }

        @Override
        public UIString dialogText() {
            return dialogText;
        }

        @Override
        public UIString dialogButtonText() {
            return dialogButtonText;
        }

        @Override
        public boolean isCancellable() {
            return isCancellable;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            // Matches any SingleButtonImageDialogPresenterData with equal fields, reading the
            // other object through its accessors; UIString equality is whatever UIString.equals
            // defines, and Objects.equals treats two nulls as equal.
            if (!(o instanceof SingleButtonImageDialogPresenterData)) return false;
            SingleButtonImageDialogPresenterData that = (SingleButtonImageDialogPresenterData) o;
            return java.util.Objects.equals(fullImageUrl, that.fullImageUrl())
                    && java.util.Objects.equals(fallbackImageResourceId, that.fallbackImageResourceId())
                    && java.util.Objects.equals(dialogTitle, that.dialogTitle())
                    && java.util.Objects.equals(dialogText, that.dialogText())
                    && java.util.Objects.equals(dialogButtonText, that.dialogButtonText())
                    && isCancellable == that.isCancellable();
        }

        @Override
        public int hashCode() {
            // Same field order as equals: h starts at 1 and each step is (h * 1000003) ^
            // fieldHash, with null fields hashing to 0 through Objects.hashCode. A null URL makes
            // the first step 1000003.
            int h = 1;
            h = h * 1000003 ^ java.util.Objects.hashCode(fullImageUrl);
            h = h * 1000003 ^ java.util.Objects.hashCode(fallbackImageResourceId);
            h = h * 1000003 ^ java.util.Objects.hashCode(dialogTitle);
            h = h * 1000003 ^ java.util.Objects.hashCode(dialogText);
            h = h * 1000003 ^ java.util.Objects.hashCode(dialogButtonText);
            // 1231 and 1237 are Boolean.hashCode's values for true and false.
            h = h * 1000003 ^ (isCancellable ? 1231 : 1237);
            return h;
        }

        @Override
        public String toString() {
            // Prints every field by name, relying on each UIString's toString; a null field
            // appears as the text null.
            return "SingleButtonImageDialogPresenterData{"
                    + "fullImageUrl=" + fullImageUrl + ", "
                    + "fallbackImageResourceId=" + fallbackImageResourceId + ", "
                    + "dialogTitle=" + dialogTitle + ", "
                    + "dialogText=" + dialogText + ", "
                    + "dialogButtonText=" + dialogButtonText + ", "
                    + "isCancellable=" + isCancellable
                    + "}";
        }
    }
}
