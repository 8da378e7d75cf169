/*
 * Immutable AutoValue holder for an invite dialog's title, message and SDK request filters, built
 * through its nested builder.
 */
package com.meldelix.words2.facebook.ui;

import com.facebook.share.model.GameRequestContent;
import com.google.auto.value.AutoValue;
import com.meldelix.wwf2.free.FacebookInviteNavigatorDataBuilderImpl;

@AutoValue
public abstract class FacebookInviteNavigatorData {
    public abstract String getTitle();

    public abstract String getMessage();

    public abstract GameRequestContent.Filters getFilters();

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder setTitle(String title);

        public abstract Builder setMessage(String message);

        public abstract Builder setFilters(GameRequestContent.Filters filters);

        public abstract FacebookInviteNavigatorData build();
    }

    public static Builder builder() {
        // Each call creates a new builder, so builders are never shared between callers.
        return new FacebookInviteNavigatorDataBuilderImpl();
    }
}
