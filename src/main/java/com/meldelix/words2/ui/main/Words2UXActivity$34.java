/*
 * Acts on a language chosen in the localization picker by creating the game that the event's type
 * calls for. It passes the chosen language code and the event extras to that creation. Afterwards,
 * whatever the type, it deregisters the activity from LOC_LANGUAGE_SELECTED and dismisses the
 * popup.
 */
package com.meldelix.words2.ui.main;

import com.meldelix.toybox.EventBus.Event;
import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.words2.localization.domain.LocalizationEvent;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.wwf2.free.R;

final class Words2UXActivity$34 implements Runnable {
    final Words2UXActivity activity;
    final LocalizationEvent event;
    final Object[] eventArgs;

    Words2UXActivity$34(Words2UXActivity words2UXActivity, LocalizationEvent localizationEvent, Object[] objArr) {
        this.activity = words2UXActivity;
        this.event = localizationEvent;
        this.eventArgs = objArr;
    }

    @Override
    public final void run() {
        switch (this.event.type) {
            case Profile_CreateGame:
            case DeepLink_CreateGame:
            case Versus_CreateGame:
            case Leaderboard_CreateGame:
            case Recommended_CreateGame:
            case Discover_CreateGame:
            case EntryNotif_CreateGame:
                // For these types eventArgs[0] must be the opponent User and eventArgs[1] an
                // Integer passed as the first argument. If either type test fails, no game is
                // created, but the cleanup below still runs.
                if ((this.eventArgs[0] instanceof User) && (this.eventArgs[1] instanceof Integer)) {
                    User user = (User) this.eventArgs[0];
                    this.activity.onCustomDialogPositiveButtonClicked(((Integer) this.eventArgs[1]).intValue(), user.getUserId(), LocalizationManager.toLanguageCode(this.event.languageId), this.event.extras);
                }
                break;
            case SmartMatch_CreateGame:
                // For smart match, eventArgs holds an Integer and then a Long id, and the
                // push-out-to-bottom exit animation is set before the game is created.
                this.activity.overridePendingTransition(0, R.anim.push_out_to_bottom);
                this.activity.onCustomDialogPositiveButtonClicked(((Integer) this.eventArgs[0]).intValue(), ((Long) this.eventArgs[1]).longValue(), LocalizationManager.toLanguageCode(this.event.languageId), this.event.extras);
                break;
            case Soloplay_CreateGame:
                // Solo play needs only the Integer mode in eventArgs[0].
                this.activity.createBotGameWithMode(((Integer) this.eventArgs[0]).intValue(), LocalizationManager.toLanguageCode(this.event.languageId), this.event.extras);
                break;
        }
        // This cleanup runs for every event type, including types no case handles, so the picker
        // is never left registered or showing.
        EventBus.getInstance().deregisterEvent(Event.Type.LOC_LANGUAGE_SELECTED, this.activity);
        this.activity.popupShowing = false;
        this.activity.popupManager.popupDismissed();
    }
}
