/*
 * Builds FindMoreGamesCellViewModel values: the setters store a title, a description and avatar
 * data and return the builder, and build() copies them into a private immutable Value with
 * equality, hashing and toString over those three properties. No property is checked, so any left
 * unset is null in the built value.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.ui.react.cells.FindMoreGamesCellViewModel$Builder;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.words2.ui.react.cells.*;
import com.meldelix.words2.ui.react.cells.FindMoreGamesCellViewModel;

/**
 * Builder implementation of FindMoreGamesCellViewModel.Builder: collects the properties and builds the value.
 */
public final class FindMoreGamesCellViewModelBuilderImpl extends FindMoreGamesCellViewModel$Builder {
    /**
     * Named after the value's accessors; each field holds the last value set, null until then.
     */
    private String getTitle;
    private String getDescription;
    private AvatarViewData getAvatarData;

    public FindMoreGamesCellViewModelBuilderImpl() {
    }

    @Override
    public FindMoreGamesCellViewModel$Builder setTitle(String value) {
        this.getTitle = value;
        return this;
    }

    @Override
    public FindMoreGamesCellViewModel$Builder setDescription(String value) {
        this.getDescription = value;
        return this;
    }

    @Override
    public FindMoreGamesCellViewModel$Builder setAvatarData(AvatarViewData value) {
        this.getAvatarData = value;
        return this;
    }

    @Override
    public FindMoreGamesCellViewModel build() {
        // A new Value per call; the builder keeps its fields, so it can build again, and later
        // setter calls leave earlier values unchanged.
        return new Value(getTitle, getDescription, getAvatarData);
    }

    private static final class Value extends FindMoreGamesCellViewModel {
        private final String getTitle;
        private final String getDescription;
        private final AvatarViewData getAvatarData;

        Value(String getTitle, String getDescription, AvatarViewData getAvatarData) {
            this.getTitle = getTitle;
            this.getDescription = getDescription;
            this.getAvatarData = getAvatarData;
        }

        @Override
        public String getTitle() {
            return getTitle;
        }

        @Override
        public String getDescription() {
            return getDescription;
        }

        @Override
        public AvatarViewData getAvatarData() {
            return getAvatarData;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            // Equal to any FindMoreGamesCellViewModel whose accessors return equal values, not
            // only to another Value.
            if (!(o instanceof FindMoreGamesCellViewModel)) return false;
            FindMoreGamesCellViewModel that = (FindMoreGamesCellViewModel) o;
            return java.util.Objects.equals(getTitle, that.getTitle())
                    && java.util.Objects.equals(getDescription, that.getDescription())
                    && java.util.Objects.equals(getAvatarData, that.getAvatarData());
        }

        @Override
        public int hashCode() {
            int h = 1;
            // Multiply by 1000003, then XOR, over the three fields in order with null as 0, so
            // objects equal under equals share a hash.
            h = h * 1000003 ^ java.util.Objects.hashCode(getTitle);
            h = h * 1000003 ^ java.util.Objects.hashCode(getDescription);
            h = h * 1000003 ^ java.util.Objects.hashCode(getAvatarData);
            return h;
        }

        @Override
        public String toString() {
            // Prints the raw field values, so a property left null shows as "null".
            return "FindMoreGamesCellViewModel{"
                    + "getTitle=" + getTitle + ", "
                    + "getDescription=" + getDescription + ", "
                    + "getAvatarData=" + getAvatarData
                    + "}";
        }
    }
}
