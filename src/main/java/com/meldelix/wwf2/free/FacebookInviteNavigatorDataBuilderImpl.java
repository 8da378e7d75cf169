/*
 * Builds FacebookInviteNavigatorData values: the setters store a title, a message and game request
 * filters in mutable fields and return the builder for chaining, and build() copies them into a
 * private immutable Value. No property is required, so any left unset is null in the value. Value
 * implements equality, hashing and toString over those three properties.
 */
package com.meldelix.wwf2.free;

import com.facebook.share.model.GameRequestContent;
import com.google.auto.value.AutoValue;
import com.meldelix.words2.facebook.ui.*;
import com.meldelix.words2.facebook.ui.FacebookInviteNavigatorData;

/**
 * Builder implementation of FacebookInviteNavigatorData.Builder: collects the properties and builds the value.
 */
public final class FacebookInviteNavigatorDataBuilderImpl extends FacebookInviteNavigatorData.Builder {
    /**
     * Named after the value's accessors; each holds the last value set, null until then.
     */
    private String getTitle;
    private String getMessage;
    private GameRequestContent.Filters getFilters;

    public FacebookInviteNavigatorDataBuilderImpl() {
    }

    @Override
    public FacebookInviteNavigatorData.Builder setTitle(String value) {
        this.getTitle = value;
        return this;
    }

    @Override
    public FacebookInviteNavigatorData.Builder setMessage(String value) {
        this.getMessage = value;
        return this;
    }

    @Override
    public FacebookInviteNavigatorData.Builder setFilters(GameRequestContent.Filters value) {
        this.getFilters = value;
        return this;
    }

    @Override
    public FacebookInviteNavigatorData build() {
        // Each call makes a new Value from the current fields, so the builder can build again and
        // later setter calls leave values already built unchanged.
        return new Value(getTitle, getMessage, getFilters);
    }

    private static final class Value extends FacebookInviteNavigatorData {
        private final String getTitle;
        private final String getMessage;
        private final GameRequestContent.Filters getFilters;

        Value(String getTitle, String getMessage, GameRequestContent.Filters getFilters) {
            this.getTitle = getTitle;
            this.getMessage = getMessage;
            this.getFilters = getFilters;
        }

        @Override
        public String getTitle() {
            return getTitle;
        }

        @Override
        public String getMessage() {
            return getMessage;
        }

        @Override
        public GameRequestContent.Filters getFilters() {
            return getFilters;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            // Compares through the accessors of any FacebookInviteNavigatorData, so a Value can
            // equal another implementation that holds the same three properties.
            if (!(o instanceof FacebookInviteNavigatorData)) return false;
            FacebookInviteNavigatorData that = (FacebookInviteNavigatorData) o;
            return java.util.Objects.equals(getTitle, that.getTitle())
                    && java.util.Objects.equals(getMessage, that.getMessage())
                    && java.util.Objects.equals(getFilters, that.getFilters());
        }

        @Override
        public int hashCode() {
            int h = 1;
            // Each step multiplies by 1000003 and XORs in the next field's hash, null counting as
            // 0; this uses the same three fields as equals, so equal values get equal hashes.
            h = h * 1000003 ^ java.util.Objects.hashCode(getTitle);
            h = h * 1000003 ^ java.util.Objects.hashCode(getMessage);
            h = h * 1000003 ^ java.util.Objects.hashCode(getFilters);
            return h;
        }

        @Override
        public String toString() {
            return "FacebookInviteNavigatorData{"
                    + "getTitle=" + getTitle + ", "
                    + "getMessage=" + getMessage + ", "
                    + "getFilters=" + getFilters
                    + "}";
        }
    }
}
