/*
 * Value holder for the five inputs of the language grid dialog; builder() is the entry point and
 * returns a new LocalizationGridDialogNavigatorDataBuilder on each call, and the abstract
 * accessors are what the navigator reads.
 */
package com.meldelix.words2.ui.localization;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.events.LocalizationEvent$Subtype;
import com.meldelix.words2.localization.ui.LocalizationGridDialog$DialogExperience;
import com.meldelix.wwf3.user.data.User;
import com.meldelix.wwf2.free.LocalizationGridDialogNavigatorDataBuilder;

public abstract class LocalizationGridDialogNavigatorData {

    public static LocalizationGridDialogNavigatorData$Builder builder() {
        return new LocalizationGridDialogNavigatorDataBuilder();
    }

    public abstract LocalizationGridDialog$DialogExperience dialogExperience();

    public abstract User user();

    public abstract LocalizationEvent$Subtype localizationEventSubtype();

    /**
     * Primitive return, so unlike the other four accessors it cannot yield null.
     */
    public abstract boolean gbFTUEDefaultToFastPlay();

    public abstract EventBus.IEventHandler eventHandler();
}
