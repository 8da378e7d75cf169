/*
 * Holds a reward dialog's content, filled through the nested Builder. Each builder setter stores
 * one value and returns the builder so calls can chain. build then copies every field into a new
 * instance, which exposes them through plain accessors. No value is checked or defaulted, so
 * anything never set stays null. The lists are stored as the same references the caller passed in.
 */
package com.meldelix.words2.navigators;

import java.util.List;

/**
 * What a reward dialog shows: a header, a description and a close button text, a row of rewards
 * on top (images, texts and quantities) and an optional bottom row, plus the analytics calls made
 * when it shows and closes.
 */
public final class GenericRewardDialogData {

    private final String textHeader;
    private final String textDescription;
    private final String textCloseButton;
    /**
     * The top row's texts, quantities and images are separate lists whose sizes are never
     * compared, so entries pair up by position only if the caller keeps the three lists the same
     * length.
     */
    private final List<String> textRewardTop;
    private final List<String> textQuantityTop;
    private final List<Integer> imageRewardTop;
    /**
     * Header of the optional bottom row; like every field it is null when the builder never set
     * it.
     */
    private final String textHeaderBottom;
    private final List<String> textRewardBottom;
    private final List<Integer> imageRewardBottom;
    /**
     * This holder never calls these callbacks itself; whoever shows the dialog reads them through
     * taxonomyFunctions() and may get null if none were set.
     */
    private final TaxonomyFunctions taxonomyFunctions;

    /**
     * Private, so build is the only way to get an instance. Fields are read from the builder once,
     * so later builder changes do not reach this object.
     */
    private GenericRewardDialogData(Builder builder) {
        this.textHeader = builder.textHeader;
        this.textDescription = builder.textDescription;
        this.textCloseButton = builder.textCloseButton;
        this.textRewardTop = builder.textRewardTop;
        this.textQuantityTop = builder.textQuantityTop;
        this.imageRewardTop = builder.imageRewardTop;
        this.textHeaderBottom = builder.textHeaderBottom;
        this.textRewardBottom = builder.textRewardBottom;
        this.imageRewardBottom = builder.imageRewardBottom;
        this.taxonomyFunctions = builder.taxonomyFunctions;
    }

    /**
     * Each call returns a fresh, empty builder, so builders are not shared between dialogs.
     */
    public static Builder builder() {
        return new Builder();
    }

    public String textHeader() {
        return textHeader;
    }

    public String textDescription() {
        return textDescription;
    }

    public String textCloseButton() {
        return textCloseButton;
    }

    public List<String> textRewardTop() {
        return textRewardTop;
    }

    public List<String> textQuantityTop() {
        return textQuantityTop;
    }

    public List<Integer> imageRewardTop() {
        return imageRewardTop;
    }

    public String textHeaderBottom() {
        return textHeaderBottom;
    }

    public List<String> textRewardBottom() {
        return textRewardBottom;
    }

    public List<Integer> imageRewardBottom() {
        return imageRewardBottom;
    }

    public TaxonomyFunctions taxonomyFunctions() {
        return taxonomyFunctions;
    }

    /**
     * Analytics calls made when the dialog shows and when it is closed.
     */
    public interface TaxonomyFunctions {
        void onDisplay();

        void onClose();
    }

    /**
     * Mutable collector for the dialog values. It can be reused, and each build makes a new data
     * object from whatever values it holds at that moment.
     */
    public static final class Builder {
        private String textHeader;
        private String textDescription;
        private String textCloseButton;
        private List<String> textRewardTop;
        private List<String> textQuantityTop;
        private List<Integer> imageRewardTop;
        private String textHeaderBottom;
        private List<String> textRewardBottom;
        private List<Integer> imageRewardBottom;
        private TaxonomyFunctions taxonomyFunctions;

        public Builder textHeader(String textHeader) {
            this.textHeader = textHeader;
            return this;
        }

        public Builder textDescription(String textDescription) {
            this.textDescription = textDescription;
            return this;
        }

        public Builder textCloseButton(String textCloseButton) {
            this.textCloseButton = textCloseButton;
            return this;
        }

        public Builder textRewardTop(List<String> textRewardTop) {
            this.textRewardTop = textRewardTop;
            return this;
        }

        public Builder textQuantityTop(List<String> textQuantityTop) {
            this.textQuantityTop = textQuantityTop;
            return this;
        }

        public Builder imageRewardTop(List<Integer> imageRewardTop) {
            this.imageRewardTop = imageRewardTop;
            return this;
        }

        public Builder textHeaderBottom(String textHeaderBottom) {
            this.textHeaderBottom = textHeaderBottom;
            return this;
        }

        public Builder textRewardBottom(List<String> textRewardBottom) {
            this.textRewardBottom = textRewardBottom;
            return this;
        }

        public Builder imageRewardBottom(List<Integer> imageRewardBottom) {
            this.imageRewardBottom = imageRewardBottom;
            return this;
        }

        public Builder taxonomyFunctions(TaxonomyFunctions taxonomyFunctions) {
            this.taxonomyFunctions = taxonomyFunctions;
            return this;
        }

        /**
         * No validation happens here: a builder with nothing set still builds an object whose
         * accessors all return null.
         */
        public GenericRewardDialogData build() {
            return new GenericRewardDialogData(this);
        }
    }
}
