/*
 * Positive-button handler for language selection results. For FTUE it reads the checked positions
 * and the starting languages from FTUELocGridDialogBuilder, logs each newly selected and each
 * deselected language, picks a default that is among the enabled languages, and saves both through
 * LocalizationManager. For every other experience it broadcasts the chosen language with the
 * subtype and board mode, stores the board mode as the last one used, and records analytics. On
 * that path selectedItems stays null, so it only clears the showing flag and dismisses.
 */
package com.meldelix.words2.localization.ui;

import android.util.SparseBooleanArray;
import android.view.View;

import com.meldelix.words2.Words2Application;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.Event.Type;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder;
import com.meldelix.words2.game.data.GameBoardMode;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.localization.domain.LocalizationEvent;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.wwf3.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

final class LocalizationGridDialog$9 extends ConfirmationDialogBuilder.DialogClickListener
{
    final LocalizationGridDialog outerDialog;
    final LocalizationGridDialog$DialogExperience experience;
    final ConfirmationDialogBuilder builder;
    final User user;
    /**
     * Whether the create-game fast mode upsell was due when the dialog was built. Together with
     * FAST mode, it triggers the "fast_mode_created" count.
     */
    final boolean upsellShown;
    /**
     * Source label from showConfirmationDialog, either "ftue" or "game_creation"; the selector
     * analytics below use it.
     */
    final String analyticsSource;
    
    LocalizationGridDialog$9(final LocalizationGridDialog outerDialog, final LocalizationGridDialog$DialogExperience experience, final ConfirmationDialogBuilder builder, final User user, final boolean upsellShown, final String analyticsSource) {
        this.outerDialog = outerDialog;
        this.experience = experience;
        this.builder = builder;
        this.user = user;
        this.upsellShown = upsellShown;
        this.analyticsSource = analyticsSource;
    }
    
    @Override
    public final void onClick(final View view) {
        SparseBooleanArray selectedItems = null;
        List<GameLanguage> initialLanguages = null;
        // Case 1 is FTUE in LocalizationGridDialog$8.dialogExperienceMap; every other experience
        // goes to the default branch.
        switch (LocalizationGridDialog$8.dialogExperienceMap[this.experience.ordinal()]) {
            case 1: {
                Words2ZTrackHelper.getInstance().countFlowLocalization("loc_ftue", null, "lets_go", null, null, null);
                // Static getters on the FTUE builder. selectedItems maps each grid position to its
                // checked state.
                selectedItems = FTUELocGridDialogBuilder.getSelectedItems();
                initialLanguages = FTUELocGridDialogBuilder.getInitialLanguages();
                break;
            }
            default: {
                // The cast holds for every non-FTUE experience, because showConfirmationDialog
                // builds a CreateGameLocGridDialogBuilder for all of them. The subtype is
                // converted by constant name into the domain event's own Subtype enum.
                EventBus.getInstance().dispatchEvent(new LocalizationEvent(Event.Type.LOC_LANGUAGE_SELECTED, ((CreateGameLocGridDialogBuilder)this.builder).getSelectedLanguage(), LocalizationEvent.Subtype.valueOf(this.outerDialog.localizationSubtype.name()), this.outerDialog.gameBoardMode));
                // A later dialog that is forced to start in fast mode without a tooltip reads this
                // value back through getLastGameMode.
                Words2Application.getInstance().getFastModeManager().setLastGameMode(this.outerDialog.gameBoardMode);
                String source = null;
                switch (LocalizationGridDialog$8.localizationSubtypeMap[this.outerDialog.localizationSubtype.ordinal()]) {
                    case 1: {
                        source = "smart_match";
                        break;
                    }
                    case 2: {
                        source = "soloplay";
                        break;
                    }
                    case 3: {
                        source = "friends";
                        // Friend opponents get an extra record with their online state. Cases 3 to
                        // 6 call this.user.getUserId() before any null check, so they need a
                        // non-null user.
                        if (Words2Application.getInstance().getUserCenter().isFriend(this.user.getUserId())) {
                            Words2ZTrackHelper.getInstance().countFlowGameCreationConfirm("friends", "friends", "yes", GameLanguage.toLanguageAndCountryCode(((CreateGameLocGridDialogBuilder)this.builder).getSelectedLanguage()), Words2Application.getInstance().getUserCenter().isCurrentlyOnline(this.user.getUserId()) ? "online" : "offline", (this.user != null) ? String.valueOf(this.user.getUserId()) : null);
                            break;
                        }
                        break;
                    }
                    case 4: {
                        source = "leaderboard";
                        if (Words2Application.getInstance().getUserCenter().isFriend(this.user.getUserId())) {
                            Words2ZTrackHelper.getInstance().countFlowGameCreationConfirm("friends", "leaderboard", "yes", GameLanguage.toLanguageAndCountryCode(((CreateGameLocGridDialogBuilder)this.builder).getSelectedLanguage()), Words2Application.getInstance().getUserCenter().isCurrentlyOnline(this.user.getUserId()) ? "online" : "offline", (this.user != null) ? String.valueOf(this.user.getUserId()) : null);
                        }
                        break;
                    }
                    case 5: {
                        source = "recommended";
                        if (Words2Application.getInstance().getUserCenter().isFriend(this.user.getUserId())) {
                            Words2ZTrackHelper.getInstance().countFlowGameCreationConfirm("friends", "recommended", "yes", GameLanguage.toLanguageAndCountryCode(((CreateGameLocGridDialogBuilder)this.builder).getSelectedLanguage()), Words2Application.getInstance().getUserCenter().isCurrentlyOnline(this.user.getUserId()) ? "online" : "offline", (this.user != null) ? String.valueOf(this.user.getUserId()) : null);
                            break;
                        }
                        break;
                    }
                    case 6: {
                        source = "profiles";
                        if (Words2Application.getInstance().getUserCenter().isFriend(this.user.getUserId())) {
                            Words2ZTrackHelper.getInstance().countFlowGameCreationConfirm("friends", "profiles", "yes", GameLanguage.toLanguageAndCountryCode(((CreateGameLocGridDialogBuilder)this.builder).getSelectedLanguage()), Words2Application.getInstance().getUserCenter().isCurrentlyOnline(this.user.getUserId()) ? "online" : "offline", (this.user != null) ? String.valueOf(this.user.getUserId()) : null);
                            break;
                        }
                        break;
                    }
                    case 7: {
                        source = "deeplink";
                        break;
                    }
                    case 8: {
                        source = "discover";
                        break;
                    }
                    case 9: {
                        source = "discover_alpha";
                        break;
                    }
                    case 10: {
                        source = "discover_secondary";
                        break;
                    }
                    case 11: {
                        source = "discover_profile_card";
                        break;
                    }
                    case 12: {
                        source = "discover_profile_card_alpha";
                        break;
                    }
                    case 13: {
                        source = "discover_profile_card_secondary";
                        break;
                    }
                    case 14: {
                        source = "entry_notif";
                        break;
                    }
                }
                // Records "yes" with the source when one exists, then a selector "selected" entry
                // with the same language.
                if (this.builder instanceof CreateGameLocGridDialogBuilder) {
                    if (source != null) {
                        Words2ZTrackHelper.getInstance().countFlowGameCreationConfirm(source, null, "yes", GameLanguage.toLanguageAndCountryCode(((CreateGameLocGridDialogBuilder)this.builder).getSelectedLanguage()), null, (this.user != null) ? String.valueOf(this.user.getUserId()) : null);
                    }
                    Words2ZTrackHelper.getInstance().countFlowLocalization("language_selector", "game_creation", "selected", GameLanguage.toLanguageAndCountryCode(((CreateGameLocGridDialogBuilder)this.builder).getSelectedLanguage()), null, null);
                }
                // Counts a fast mode game created after the upsell, together with how many times
                // the upsell tooltip has been seen.
                if (this.outerDialog.gameBoardMode == GameBoardMode.FAST && this.upsellShown) {
                    Words2ZTrackHelper.getInstance().countFastModeUpsellInteraction("create_game_upsell", null, "fast_mode_created", String.valueOf(Words2Application.getInstance().getFastModeManager().getCreateGameToolTipSeenCount()));
                }
                break;
            }
        }
        // The non-FTUE path ends here, and no confirmation event is broadcast on it.
        if (selectedItems == null) {
            LocalizationGridDialog.dialogShowing = false;
            this.getDialog().dismiss();
            return;
        }
        final ArrayList<String> enabledLanguageCodes = new ArrayList<String>();
        final ArrayList<GameLanguage> enabledLanguages = new ArrayList<GameLanguage>();
        final GameLanguage[] gameLanguages = GameLanguage.values();
        final int selectedCount = selectedItems.size();
        // Keys are grid positions used directly as indexes into GameLanguage.values(); only
        // entries whose value is true count as enabled.
        for (int i = 0; i < selectedCount; ++i) {
            if (selectedItems.valueAt(i)) {
                final GameLanguage gameLanguage = gameLanguages[selectedItems.keyAt(i)];
                // Only languages missing from the starting list are logged as selected, but every
                // enabled language is collected both as a code and as an enum.
                if (!initialLanguages.contains(gameLanguage)) {
                    Words2ZTrackHelper.getInstance().countFlowLocalization("language_selector", this.analyticsSource, "selected", gameLanguage.toLanguageAndCountryCode(), null, null);
                }
                enabledLanguageCodes.add(gameLanguage.toLanguageCode());
                enabledLanguages.add(gameLanguage);
                // In FTUE, one "lets_go" record is sent per enabled language, after the one
                // without a language at the top.
                if (this.experience == LocalizationGridDialog$DialogExperience.FTUE) {
                    Words2ZTrackHelper.getInstance().countFlowLocalization("loc_ftue", null, "lets_go", gameLanguage.toLanguageAndCountryCode(), null, null);
                }
            }
        }
        // Second pass: a starting language with no true entry pointing at it counts as deselected.
        // With starting languages A and B and only A checked, B is logged and added here.
        final ArrayList<GameLanguage> deselectedLanguages = new ArrayList<GameLanguage>();
        for (int j = 0; j < initialLanguages.size(); ++j) {
            boolean matchFound = false;
            for (int k = 0; k < selectedCount; ++k) {
                if (selectedItems.valueAt(k) && initialLanguages.get(j) == gameLanguages[selectedItems.keyAt(k)]) {
                    matchFound = true;
                    break;
                }
            }
            if (!matchFound) {
                Words2ZTrackHelper.getInstance().countFlowLocalization("language_selector", this.analyticsSource, "deselected", initialLanguages.get(j).toLanguageAndCountryCode(), null, null);
                deselectedLanguages.add(initialLanguages.get(j));
            }
        }
        GameLanguage defaultLanguageForUser = null;
        try {
            // A missing user leaves the default null, and null then counts as not enabled.
            defaultLanguageForUser = LocalizationManager.getDefaultLanguageForUser(Words2Application.getInstance().getUserCenter().getUser());
        }
        catch (UserNotFoundException ex) {
        }
        final Iterator<String> iterator = enabledLanguageCodes.iterator();
        boolean defaultLanguageMissing = true;
        while (iterator.hasNext()) {
            // Compares language codes. With a null default, equals(null) is false for every entry,
            // so the flag stays true.
            if (iterator.next().equals((defaultLanguageForUser != null) ? defaultLanguageForUser.toLanguageCode() : null)) {
                defaultLanguageMissing = false;
                break;
            }
        }
        // Fallback order: the user's default if it is enabled, else the device locale's language
        // if enabled, else the first enabled code. For example, default "de" unchecked and device
        // "en" checked gives "en". The last step reads index 0, so it needs at least one enabled
        // language.
        if (defaultLanguageMissing) {
            defaultLanguageForUser = GameLanguage.fromLanguageCode(Locale.getDefault().getLanguage());
            if (!enabledLanguageCodes.contains(defaultLanguageForUser.toLanguageCode())) {
                defaultLanguageForUser = GameLanguage.fromLanguageCode(enabledLanguageCodes.get(0));
            }
        }
        // The default and the enabled list are both saved through the activity held by the outer
        // dialog.
        LocalizationManager.setDefaultLanguage(this.outerDialog.activity, defaultLanguageForUser);
        LocalizationManager.setEnabledLanguages(this.outerDialog.activity, enabledLanguageCodes);
        LocalizationGridDialog.dialogShowing = false;
        this.getDialog().dismiss();
        // Only the FTUE path broadcasts confirmation, and it does so after the dialog is
        // dismissed.
        EventBus.getInstance().dispatchEvent(new Event(Event.Type.LOCALIZATION_DIALOG_CONFIRMED));
    }
}
