/*
 * Collects the five properties of a localization grid dialog navigation through chained setters
 * and turns them into an immutable value on build(). The setters only store what they are given
 * and check nothing, so an unset property comes out as null, or as false for
 * gbFTUEDefaultToFastPlay. Each build() copies the current settings into a new Value, so the
 * builder can keep being changed and reused without touching values built earlier. The built value
 * compares, hashes and prints all five properties.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.ui.localization.LocalizationGridDialogNavigatorData$Builder;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.events.LocalizationEvent$Subtype;
import com.meldelix.words2.localization.ui.LocalizationGridDialog$DialogExperience;
import com.meldelix.wwf3.user.data.User;
import com.meldelix.words2.ui.localization.*;
import com.meldelix.words2.ui.localization.LocalizationGridDialogNavigatorData;

/**
 * Builder implementation of LocalizationGridDialogNavigatorData.Builder: collects the properties and builds the value.
 */
public final class LocalizationGridDialogNavigatorDataBuilder extends LocalizationGridDialogNavigatorData$Builder {
    /**
     * Builder state, overwritten by each setter call, so when a property is set twice the last
     * value given wins.
     */
    private LocalizationGridDialog$DialogExperience dialogExperience;
    private User user;
    private LocalizationEvent$Subtype localizationEventSubtype;
    private boolean gbFTUEDefaultToFastPlay;
    private EventBus.IEventHandler eventHandler;

    public LocalizationGridDialogNavigatorDataBuilder() {
    }

    @Override
    public LocalizationGridDialogNavigatorData$Builder dialogExperience(LocalizationGridDialog$DialogExperience value) {
        // Like every setter here, stores the value and returns this, so calls can be chained in
        // any order.
        this.dialogExperience = value;
        return this;
    }

    @Override
    public LocalizationGridDialogNavigatorData$Builder user(User value) {
        this.user = value;
        return this;
    }

    @Override
    public LocalizationGridDialogNavigatorData$Builder localizationEventSubtype(LocalizationEvent$Subtype value) {
        this.localizationEventSubtype = value;
        return this;
    }

    @Override
    public LocalizationGridDialogNavigatorData$Builder gbFTUEDefaultToFastPlay(boolean value) {
        this.gbFTUEDefaultToFastPlay = value;
        return this;
    }

    @Override
    public LocalizationGridDialogNavigatorData$Builder eventHandler(EventBus.IEventHandler value) {
        this.eventHandler = value;
        return this;
    }

    @Override
    public LocalizationGridDialogNavigatorData build() {
        return new Value(dialogExperience, user, localizationEventSubtype, gbFTUEDefaultToFastPlay, eventHandler);
    }

    /**
     * Private value type returned by build(); its fields are final, so a built value cannot change
     * once build() returns.
     */
    private static final class Value extends LocalizationGridDialogNavigatorData {
        private final LocalizationGridDialog$DialogExperience dialogExperience;
        private final User user;
        private final LocalizationEvent$Subtype localizationEventSubtype;
        private final boolean gbFTUEDefaultToFastPlay;
        private final EventBus.IEventHandler eventHandler;

        Value(LocalizationGridDialog$DialogExperience dialogExperience, User user, LocalizationEvent$Subtype localizationEventSubtype, boolean gbFTUEDefaultToFastPlay, EventBus.IEventHandler eventHandler) {
            this.dialogExperience = dialogExperience;
            this.user = user;
            this.localizationEventSubtype = localizationEventSubtype;
            this.gbFTUEDefaultToFastPlay = gbFTUEDefaultToFastPlay;
            this.eventHandler = eventHandler;
        }

        @Override
        public LocalizationGridDialog$DialogExperience dialogExperience() {
            return dialogExperience;
        }

        @Override
        public User user() {
            return user;
        }

        @Override
        public LocalizationEvent$Subtype localizationEventSubtype() {
            return localizationEventSubtype;
        }

        @Override
        public boolean gbFTUEDefaultToFastPlay() {
            return gbFTUEDefaultToFastPlay;
        }

        @Override
        public EventBus.IEventHandler eventHandler() {
            return eventHandler;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            // Accepts any LocalizationGridDialogNavigatorData, not only Value, and reads the other
            // side through its accessors, so two implementations with the same properties are
            // equal; null fails this instanceof check.
            if (!(o instanceof LocalizationGridDialogNavigatorData)) return false;
            LocalizationGridDialogNavigatorData that = (LocalizationGridDialogNavigatorData) o;
            // References are compared with Objects.equals, which treats two nulls as equal; the
            // boolean is compared directly.
            return java.util.Objects.equals(dialogExperience, that.dialogExperience())
                    && java.util.Objects.equals(user, that.user())
                    && java.util.Objects.equals(localizationEventSubtype, that.localizationEventSubtype())
                    && gbFTUEDefaultToFastPlay == that.gbFTUEDefaultToFastPlay()
                    && java.util.Objects.equals(eventHandler, that.eventHandler());
        }

        @Override
        public int hashCode() {
            // Starts at 1 and, for each property in declaration order, multiplies by 1000003 and
            // XORs in that property's hash, so the same values in different fields give different
            // hashes; int overflow just wraps.
            int h = 1;
            // For example, a null dialogExperience makes this step 1 * 1000003 ^ 0 = 1000003.
            h = h * 1000003 ^ java.util.Objects.hashCode(dialogExperience);
            h = h * 1000003 ^ java.util.Objects.hashCode(user);
            h = h * 1000003 ^ java.util.Objects.hashCode(localizationEventSubtype);
            // The boolean contributes 1231 for true and 1237 for false, the same numbers
            // Boolean.hashCode uses.
            h = h * 1000003 ^ (gbFTUEDefaultToFastPlay ? 1231 : 1237);
            h = h * 1000003 ^ java.util.Objects.hashCode(eventHandler);
            return h;
        }

        @Override
        public String toString() {
            // Each property is printed through its own toString, so user and eventHandler show
            // however those types print themselves.
            return "LocalizationGridDialogNavigatorData{"
                    + "dialogExperience=" + dialogExperience + ", "
                    + "user=" + user + ", "
                    + "localizationEventSubtype=" + localizationEventSubtype + ", "
                    + "gbFTUEDefaultToFastPlay=" + gbFTUEDefaultToFastPlay + ", "
                    + "eventHandler=" + eventHandler
                    + "}";
        }
    }
}
