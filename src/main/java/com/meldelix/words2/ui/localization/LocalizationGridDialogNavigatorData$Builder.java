/*
 * Abstract builder for LocalizationGridDialogNavigatorData; every setter returns the builder so
 * calls can chain, and build() yields the data object that LocalizationGridDialogNavigator.execute
 * reads.
 */
package com.meldelix.words2.ui.localization;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.events.LocalizationEvent$Subtype;
import com.meldelix.words2.localization.ui.LocalizationGridDialog$DialogExperience;
import com.meldelix.wwf3.user.data.User;

public abstract class LocalizationGridDialogNavigatorData$Builder {
    public abstract LocalizationGridDialogNavigatorData$Builder dialogExperience(LocalizationGridDialog$DialogExperience dialogExperience);
    public abstract LocalizationGridDialogNavigatorData$Builder user(User user);
    public abstract LocalizationGridDialogNavigatorData$Builder localizationEventSubtype(LocalizationEvent$Subtype localizationEventSubtype);
    /**
     * The value set here is read back through gbFTUEDefaultToFastPlay() and passed as the last
     * argument to onLanguageGridShow.
     */
    public abstract LocalizationGridDialogNavigatorData$Builder gbFTUEDefaultToFastPlay(boolean gbFTUEDefaultToFastPlay);
    /**
     * The navigator attaches this handler to the dialog only after onLanguageGridShow has been
     * called.
     */
    public abstract LocalizationGridDialogNavigatorData$Builder eventHandler(EventBus.IEventHandler eventHandler);

    public abstract LocalizationGridDialogNavigatorData build();
}
