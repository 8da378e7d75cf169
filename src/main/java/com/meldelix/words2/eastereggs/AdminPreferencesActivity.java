/*
 * Builds a debug screen from the admin_prefs layout and wires each widget to one tool: checkboxes
 * and buttons that write flags to ConfigManager or to static avatar switches, buttons that open
 * sample dialogs, start bot games or show experiment variants, and referral, contacts and
 * match-of-the-day controls. onCreate must call buildObjectGraph before anything else, because the
 * injected managers and the stored component are read while the listeners are set up and again
 * when they fire. The two game-creation paths report back to the caller with setResult and a game
 * id extra and then finish; most other tools act in place and leave the screen open. Text results
 * are shown through showConfirmationDialog2, whose buttons only dismiss.
 */
package com.meldelix.words2.eastereggs;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.readystatesoftware.chuck.Chuck;
import com.meldelix.toybox.config.ConfigManager;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.challenge.datamodel.ChallengeStatus;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wwf3.user.data.User;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.wfframework.eos.Optimization;
import com.meldelix.wfframework.popups.PopupManager;
import com.meldelix.wfframework.remoteservice.ThreadMode;
import com.meldelix.wfframework.user.LapsedUserManager;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.Words2DxComponent;
import com.meldelix.words2.challenge.domain.ChallengeManager;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.localization.domain.LocalizationEvent;
import com.meldelix.words2.eventchallenge.EventChallengeManager;
import com.meldelix.words2.eventchallenge.ScoreEventChallengeManager;
import com.meldelix.words2.eventchallenge.ScoreEventChallengePresenterData;
import com.meldelix.words2.eventchallenge.ScoreEventRewardsDialogType;
import com.meldelix.words2.gameslist.MatchOfTheDayManager;
import com.meldelix.words2.reactux.domain.W2ReactUXEOSConfig;
import com.meldelix.words2.inlinenotifications.ui.Words2InlineNotification;
import com.meldelix.words2.discover.domain.DiscoverManager;
import com.meldelix.words2.managers.NoTurnUXManager;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.words2.avatar.ui.AvatarViewLoader;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;
import com.meldelix.words2.ui.common.Words2UXBaseFragment;
import com.meldelix.words2.confirmationdialog.ui.BasicConfirmationDialogData;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder;
import com.meldelix.words2.grandfathering.ui.GrandfatheringDialogBuilder;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogPresenter;
import com.meldelix.words2.ui.dialog.mvp.DialogMvpPresenter;
import com.meldelix.words2.ui.dialog.singlebutton.SingleButtonDialogPresenter;
import com.meldelix.words2.ui.dialog.twobutton.TwoButtonDialogPresenter;
import com.meldelix.words2.ui.dialog.usernamesearch.UsernameSearchDialogPresenter;
import com.meldelix.words2.localization.ui.LocalizationGridDialog;
import com.meldelix.words2.localization.ui.LocalizationGridDialog$DialogExperience;
import com.meldelix.words2.rateme.ui.RateMeDialog;
import com.meldelix.words2.ui.react.ReactFriendsManager;
import com.meldelix.words2.ui.referrals.ReferralsEOSConfig;
import com.meldelix.words2.ui.referrals.W2ReferralsManager;
import com.meldelix.words2.termsofservice.ui.TosDialog;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/** Administrative preferences screen with debug tools. */
public class AdminPreferencesActivity extends Words2UXBaseActivity {
    /**
     * Tag passed to Log when creating a fast game fails.
     */
    final String logTag = AdminPreferencesActivity.class.getSimpleName();

    /**
     * Key-value store behind the daily drip, lapsed-user and splash-delay tools; the static daily
     * drip helpers reach it through the activity passed to them, so it must be injected before any
     * of them runs.
     */
    @Inject
    ConfigManager configManager;

    /**
     * Stores the challenge status mode that the toggle button flips between PUBLISHED and DRAFT.
     */
    @Inject
    ChallengeManager challengeManager;

    /**
     * Supplies the text shown by the game list configuration button.
     */
    @Inject
    protected W2ReactUXEOSConfig reactUxEosConfig;

    /**
     * Backs the no-turn debug messages checkbox and fills the suggested-friends spinner.
     */
    @Inject
    NoTurnUXManager noTurnUxManager;

    /**
     * Receives the disable React UX setting and shows the react dialog for the fourteenth sample
     * dialog.
     */
    @Inject
    ReactFriendsManager reactFriendsManager;
    /**
     * Set by buildObjectGraph and read by listeners that fetch the referrals, contacts and heat
     * test managers when they run; it is null until buildObjectGraph has run.
     */
    protected Words2DxComponent words2DxComponent;

    /**
     * Injection happens right after super.onCreate, so every field is set before the controls
     * below read them. Controls whose state lives elsewhere get that state with setChecked or
     * setText before their listener is attached, so restoring a value does not write it straight
     * back.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before any use of configManager, noTurnUxManager, words2DxComponent and the
        // other injected fields below; without it the first such call would throw on a null field.
        buildObjectGraph();
        View view = LayoutInflater.from(this).inflate(R.layout.admin_prefs, null);
        setContentView(view);
        Button launchChuck = (Button) findViewById(R.id.button_launch_chuck);
        // This intent is only used to test whether anything can handle a Chuck launch; the click
        // listener builds a fresh intent on each tap.
        Intent intent = Chuck.getLaunchIntent(this);

        // Hide the Chuck button when no activity can handle its launch intent.
        List<ResolveInfo> resolveInfoList = getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        // An empty list means startActivity would have no target, so the button is removed from
        // the layout instead of being given a listener.
        if (resolveInfoList.size() == 0) {
            launchChuck.setVisibility(View.GONE);
        } else {
            launchChuck.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(final View view) {
                    startActivity(Chuck.getLaunchIntent(AdminPreferencesActivity.this));
                }
            });
        }

        findViewById(R.id.button_toggle_challenge_status_mode).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View view) {
                // If the stored mode has the PUBLISHED value, the new mode is DRAFT; any other
                // stored value, DRAFT included, becomes PUBLISHED. Only the stored mode changes
                // here, and the dialog title says it takes effect at the next launch.
                ChallengeStatus oldStatus = challengeManager.readStatusMode();
                ChallengeStatus statusToUse = (oldStatus.getValue() == ChallengeStatus.PUBLISHED.getValue()) ? ChallengeStatus.DRAFT : ChallengeStatus.PUBLISHED;
                challengeManager.writeStatusMode(statusToUse);

                // The dialog message is the server key of the mode just written, so it shows what
                // was stored rather than what was read.
                final BasicConfirmationDialogData data = new BasicConfirmationDialogData(AdminPreferencesActivity.this, "Challenge Status For Next Launch", null, 0, statusToUse.getServerKey(), "Okay", null);

                showConfirmationDialog2(data);
            }
        });

        final Spinner spinner = (Spinner) findViewById(R.id.discover_variable_spinner);
        // Both discover spinners only display lists from DiscoverManager; no selection listener is
        // attached, so choosing an item changes nothing.
        spinner.setAdapter(new ArrayAdapter(this, android.R.layout.simple_spinner_item, DiscoverManager.getInstance().getEOSVariablesForDebug()));

        final Spinner spinner2 = (Spinner) findViewById(R.id.discover_user_spinner);
        spinner2.setAdapter(new ArrayAdapter(this, android.R.layout.simple_spinner_item, DiscoverManager.getInstance().getDiscoverUsersForDebug()));

        final Spinner spinningLogLevelThing = (Spinner)findViewById(R.id.log_spinner);
        final CheckBox logValue = (CheckBox) findViewById(R.id.log_value);
        // The log-level spinner and checkbox are looked up but hidden and get no listeners.
        spinningLogLevelThing.setVisibility(View.GONE);
        logValue.setVisibility(View.GONE);

        // The referrals manager and its EOS config are fetched once and captured by the lambdas
        // that follow. The two labels show the sender and recipient optimization flags as read at
        // this moment and are not refreshed. The state buttons set debug states on the manager,
        // the dialog buttons call the static helpers at the bottom of the class, and the last
        // button toggles debug toasts.
        W2ReferralsManager referralsManager = words2DxComponent.provideReferralsManager();
        ReferralsEOSConfig eosConfig = words2DxComponent.provideReferralsEOSConfig();
        ((TextView) findViewById(R.id.debug_referrals_sender_opt)).setText("Sender opt - " + eosConfig.isSenderOptimizationEnabled());
        ((TextView) findViewById(R.id.debug_referrals_recipient_opt)).setText("Recipient opt - " + eosConfig.isRecipientOptimizationEnabled());
        ((Button) findViewById(R.id.referrals_sender_state)).setOnClickListener((View v) -> referralsManager.setDebugSenderState());
        ((Button) findViewById(R.id.referrals_recipient_state)).setOnClickListener((View v) -> referralsManager.setDebugRecipientState());
        ((Button) findViewById(R.id.referrals_sender_dialog)).setOnClickListener((View v) -> showSenderReferralsDialog(referralsManager));
        ((Button) findViewById(R.id.referrals_recipient_dialog)).setOnClickListener((View v) -> showRecipientReferralsDialog(referralsManager));
        ((Button) findViewById(R.id.referrals_sender_redemption_dialog)).setOnClickListener((View v) -> showSenderRedemptionDialog(referralsManager));
        ((Button) findViewById(R.id.referrals_recipient_redemption_dialog)).setOnClickListener((View v) -> showRecipientRedemptionDialog(referralsManager));
        ((Button) findViewById(R.id.referrals_not_eligible_dialog)).setOnClickListener((View v) -> showNotEligibleReferralsDialog(referralsManager));
        ((Button) findViewById(R.id.referrals_debug_toasts)).setOnClickListener((View v) -> referralsManager.toggleDebugToast());

        final CheckBox showNoTurnDebug = (CheckBox) findViewById(R.id.checkbox_show_noturn_debug);
        // The current flag is applied before the listener is attached, so restoring it does not
        // call setDebugMessagesEnabled.
        showNoTurnDebug.setChecked(noTurnUxManager.isDebugMessagesEnabled());
        showNoTurnDebug.setOnCheckedChangeListener((button, isChecked) -> noTurnUxManager.setDebugMessagesEnabled(isChecked));

        final CheckBox disableReactUX = (CheckBox) findViewById(R.id.checkbox_disable_react_ux);
        disableReactUX.setChecked(noTurnUxManager.isDebugMessagesEnabled());
        disableReactUX.setOnCheckedChangeListener((button, isChecked) -> reactFriendsManager.setDebugDisableReactUX(isChecked));

        final Spinner suggestedSpinner = (Spinner) findViewById(R.id.noturn_user_spinner);
        // Display only: the spinner lists the manager's suggested friends and has no selection
        // listener.
        suggestedSpinner.setAdapter(new ArrayAdapter(this, android.R.layout.simple_spinner_item, noTurnUxManager.getSuggestedFriendsForDebug()));

        final CheckBox contactsUnlockSMS = (CheckBox) findViewById(R.id.checkbox_contacts_unlock_sms);
        final CheckBox contactsForce = (CheckBox) findViewById(R.id.checkbox_contacts_force);
        // Each toggle fetches the contacts manager from the component again and passes it the new
        // checked state.
        contactsUnlockSMS.setOnCheckedChangeListener((button, isChecked) -> words2DxComponent.provideW2ContactsManager().setDebugUnlockSMS(isChecked));

        final TextView currentHash = (TextView) findViewById(R.id.debug_contacts_current_hash);
        // Shows the contacts hash last uploaded, read once when the screen is created.
        currentHash.setText(words2DxComponent.provideW2ContactsManager().getCurrentUploadedHash());

        final TextView forceNumber = (TextView) findViewById(R.id.debug_contacts_force_number);
        // The stored number is set before the watcher is added, so the watcher does not run for
        // it; the enabled state for that first value is set separately below from
        // TextUtils.isEmpty, using the same rule.
        forceNumber.setText(words2DxComponent.provideW2ContactsManager().getDebugForceNumber());
        forceNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The force option is only available while a number is entered.
                boolean hasText = charSequence.length() != 0;
                // For example, deleting the last digit leaves length 0, so the force box is
                // disabled and unchecked; if it was checked, its own listener then runs and turns
                // force-number off in the contacts manager.
                contactsForce.setEnabled(hasText);
                if (!hasText) {
                    contactsForce.setChecked(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        // The stored flag is restored before the listener is attached, and the box is enabled only
        // when a stored number exists, the same rule the text watcher applies while typing.
        contactsForce.setChecked(words2DxComponent.provideW2ContactsManager().isDebugForceNumberEnabled());
        contactsForce.setEnabled(!TextUtils.isEmpty(words2DxComponent.provideW2ContactsManager().getDebugForceNumber()));
        contactsForce.setOnCheckedChangeListener((button, isChecked) -> {
            // The flag is written on every change, but the number is stored only when force is
            // switched on with text present. Typing while the box is already checked does not
            // update the stored number until it is toggled off and on again.
            words2DxComponent.provideW2ContactsManager().setDebugForceNumberEnabled(isChecked);
            if (isChecked && !TextUtils.isEmpty(forceNumber.getText())) {
                words2DxComponent.provideW2ContactsManager().setDebugForceNumber(forceNumber.getText().toString());
            }
        });

        final CheckBox debugHideProfilePictures = (CheckBox) findViewById(R.id.debug_hide_profile_pictures);
        // Starts from AvatarViewLoader's current hide setting; changes go through the static
        // setHideProfilePictures helper.
        debugHideProfilePictures.setChecked(AvatarViewLoader.getIsHidingPictures());
        debugHideProfilePictures.setOnCheckedChangeListener((button, isChecked) -> setHideProfilePictures(isChecked));

        final CheckBox debugEveryoneHasProfileFrame = (CheckBox) findViewById(R.id.debug_everyone_has_profile_frame);
        // Starts from AvatarViewData's current force-frame setting; changes go through the static
        // setForceShowProfileFrame helper.
        debugEveryoneHasProfileFrame.setChecked(AvatarViewData.getShouldForceShowProfileFrame());
        debugEveryoneHasProfileFrame.setOnCheckedChangeListener((button, isChecked) -> setForceShowProfileFrame(isChecked));

        final TextView seedView = (TextView) findViewById(R.id.seed_value);

        findViewById(R.id.create_game).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The seed text is passed unparsed; createGameWithSeed parses it and shows an
                // error dialog if that fails.
                createGameWithSeed(seedView.getText().toString());
            }
        });

        final TextView adSlotView = (TextView) findViewById(R.id.ad_slot_name);
        // Shows the slot name that is currently in effect.
        adSlotView.setText(Words2Application.getInstance().getMobileAdsInterstitialAdSlotName());

        findViewById(R.id.change_ad_slot_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Writes the typed override and then reads back the effective name, so the field
                // shows whatever the application now reports, which can differ from the typed
                // text.
                Words2Application.getInstance().setMobileAdsInterstitialAdSlotOverrideName(
                        adSlotView.getText().toString());
                adSlotView.setText(Words2Application.getInstance().getMobileAdsInterstitialAdSlotName());
            }
        });

        final CheckBox dailyDripSkipLocalChecks = (CheckBox) findViewById(R.id.debug_daily_drip_skip_local_checks);
        // Reads false when the key has never been stored.
        dailyDripSkipLocalChecks.setChecked(configManager.getBoolean("dailyDripSkipLocalChecks", false));
        dailyDripSkipLocalChecks.setOnCheckedChangeListener((button, isChecked) -> setDailyDripSkipLocalChecks(this, isChecked));

        final EditText dailyDripThrottleId = (EditText) findViewById(R.id.debug_daily_drip_throttle_id);
        // Shows the stored throttle id, or "1" when none is stored. Set stores the field text as
        // is, and reset deletes the key; the field is not refreshed after either, so the next
        // visit shows "1" after a reset.
        dailyDripThrottleId.setText(configManager.getString("dailyDripThrottleId", "1"));
        findViewById(R.id.debug_daily_drip_set_throttle_id).setOnClickListener((View v) -> setDailyDripThrottleId(this, dailyDripThrottleId));
        findViewById(R.id.debug_daily_drip_reset_throttle_id).setOnClickListener((View v) -> resetDailyDripThrottleId(this));

        findViewById(R.id.debug_daily_drip_show_inline).setOnClickListener((View v) -> showDailyDripInline());

        findViewById(R.id.clear_achievements).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only shows a long toast with the testing-notice string; nothing else happens in
                // this class.
                resetAchievementsData();
            }
        });

        findViewById(R.id.delete_offline_games).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delegates deletion of offline-mode games to the game center.
                Words2Application.getInstance().getGameCenter().deleteOfflineModeGames();
            }
        });

        findViewById(R.id.pop_house_ad).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks the house ads manager to show an ad over this activity.
                Words2Application.getInstance().getHouseAdsManager().showHouseAd(AdminPreferencesActivity.this);
            }
        });

        findViewById(R.id.button_clear_seen_ftue).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Sends the server-side user field that marks the first-time experience as not
                // completed.
                markFTUENotSeen();
            }
        });

        findViewById(R.id.button_force_crash).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                forceCrash();
            }
        });

        findViewById(R.id.button_clear_heat_test_data).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Clears the stored data of the create-game heat test manager.
                words2DxComponent.provideCreateGameHeatTestManager().clearData();
            }
        });

        CheckBox convCenterCheck = (CheckBox) findViewById(R.id.checkbox_conversation_use_zconv);
        // Reflects availability as read now; each later change is forwarded to
        // setAvailableViaAdminPreferences.
        convCenterCheck.setChecked(Words2Application.getInstance().getConversationCenter().isAvailable());

        convCenterCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                Words2Application.getInstance().getConversationCenter().setAvailableViaAdminPreferences(b);
            }
        });

        findViewById(R.id.button_clear_seen_tos).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the local seen flag for the forced terms-of-service dialog.
                resetTosForceSeen();
            }
        });

        findViewById(R.id.button_start_fast_game).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Start a Fast Mode game
                AppModelCallback<Game> callback = new AppModelCallback<Game>() {
                    // On success the new game id is returned to the caller under
                    // "tablet_extra_start_game" and the screen finishes. The seeded path in
                    // createGameWithSeed uses "LAUNCH_GAME_KEY" instead, so the caller reads the
                    // key that matches the button used. On error the problem is only logged and
                    // the screen stays open.
                    public void onComplete(Game game) {
                        Intent returnIntent = new Intent();
                        returnIntent.putExtra("tablet_extra_start_game", game.getGameId());
                        setResult(RESULT_OK, returnIntent);
                        finish();
                    }

                    public void onError(AppModelErrorCode errorCode, String description) {
                        Log.e(logTag, "Error in Start Fast Game: " + errorCode + " , " + description);
                    }
                };

                // The fast game uses seed -1L, English and the FastSoloMode create type. The
                // thread mode name asks for the callback on the UI thread, where setResult and
                // finish run.
                Words2Application.getInstance()
                        .getGameCenter()
                        .createBotGame(callback,
                                       ThreadMode.BackgroundThreadCallbackToUI,
                                       -1L,
                                       Game.GameLanguage.ENGLISH,
                                       Game.CreateType.FastSoloMode);
            }
        });

        findViewById(R.id.button_app_tracking).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Builds one "label : package" string per installed application and sorts them
                // case-insensitively, so "alpha : x" comes before "Beta : y" regardless of case.
                List<ApplicationInfo> packages = getPackageManager()
                        .getInstalledApplications(PackageManager.GET_ACTIVITIES);

                ArrayList<String> list = new ArrayList<String>();
                for (ApplicationInfo applicationInfo : packages) {
                    list.add((String) getPackageManager().getApplicationLabel(applicationInfo)
                                     + " : " + applicationInfo.packageName);
                }

                Collections.sort(list, String.CASE_INSENSITIVE_ORDER);

                AlertDialog.Builder builder = new AlertDialog.Builder(AdminPreferencesActivity.this);
                builder.setTitle("Apps on device:");
                // The item listener is empty: the dialog only lists the apps and tapping a row
                // does nothing.
                builder.setItems(list.toArray(new CharSequence[list.size()]), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int item) {
                    }
                });

                AlertDialog alert = builder.create();
                alert.show();
            }
        });

        // The first five sample dialogs differ only in which fields are non-null. One has a title
        // only, two a message only, three both, four adds a "Negative" button, and five uses the
        // longer constructor to add "Neutral" and "Negative".
        findViewById(R.id.dialog_one).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final BasicConfirmationDialogData data = new BasicConfirmationDialogData(AdminPreferencesActivity.this, "This is a Title", null, 0, null, "Okay", null);

                showConfirmationDialog2(data);
            }
        });

        findViewById(R.id.dialog_two).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final BasicConfirmationDialogData data = new BasicConfirmationDialogData(AdminPreferencesActivity.this, null, null, 0, "This is a message that will hopefully take a couple of lines to display it fully.", "Okay", null);

                showConfirmationDialog2(data);
            }
        });

        findViewById(R.id.dialog_three).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final BasicConfirmationDialogData data = new BasicConfirmationDialogData(AdminPreferencesActivity.this, "This is a Title", null, 0, "This is a message that will hopefully take a couple of lines to display it fully.", "Okay", null);

                showConfirmationDialog2(data);
            }
        });

        findViewById(R.id.dialog_four).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final BasicConfirmationDialogData data = new BasicConfirmationDialogData(AdminPreferencesActivity.this, "This is a Title", null, 0, "This is a message that will hopefully take a couple of lines to display it fully.", "Okay", "Negative");

                showConfirmationDialog2(data);
            }
        });

        findViewById(R.id.dialog_five).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final BasicConfirmationDialogData data = new BasicConfirmationDialogData(AdminPreferencesActivity.this, "This is a Title", null, 0, "This is a message that will hopefully take a couple of lines to display it fully.", "Okay", "Neutral", "Negative");

                showConfirmationDialog2(data);
            }
        });

        findViewById(R.id.dialog_six).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the terms-of-service dialog with listeners that ignore every button, for
                // viewing its layout.
                final TosDialog newTosDialog = new TosDialog();
                newTosDialog.onTosShow(AdminPreferencesActivity.this, new ConfirmationDialogBuilder.FragmentDialogOnClickListener() {
                    @Override
                    public void onPositiveClicked() {
                    }

                    @Override
                    public void onNeutralClicked() {
                    }

                    @Override
                    public void onNegativeClicked() {
                    }
                });
            }
        });

        findViewById(R.id.dialog_seven).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final RateMeDialog rateMeDialog = new RateMeDialog();
                // The configured rating is stored as a string and parsed to an int before the
                // rate-me dialog is shown.
                rateMeDialog.show(AdminPreferencesActivity.this, Integer.parseInt(Words2Config.getRateMeStarRating()));
            }
        });

        findViewById(R.id.dialog_nine).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LocalizationGridDialog localizationGridActivity = new LocalizationGridDialog();
                // Opens the language grid in the FTUE experience with no listener, subtype None
                // and the last flag false.
                localizationGridActivity.onLanguageGridShow(AdminPreferencesActivity.this, LocalizationGridDialog$DialogExperience.FTUE, null, LocalizationEvent.Subtype.None, false);
            }
        });

        findViewById(R.id.dialog_ten).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A long title and message show how the single-button dialog wraps text; the
                // result callback and cancel listener ignore what they receive.
                final SingleButtonDialogPresenter singleButtonDialogPresenter = new SingleButtonDialogPresenter(new DialogMvpPresenter.DialogResultCallback<Boolean>() {
                    @Override
                    public void onComplete(Boolean resultObject) {
                    }
                });

                singleButtonDialogPresenter.setTitle("This Title Is Longer Than a Normal Title Would Probably Be", "This is the message of this dialog. It doesn't say anything specifically. It is just kind of long enough to see how the dialog behaves with more text.");

                singleButtonDialogPresenter.setCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                    }
                });

                singleButtonDialogPresenter.show(AdminPreferencesActivity.this);
            }
        });

        findViewById(R.id.dialog_eleven).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final TwoButtonDialogPresenter twoButtonDialogPresenter = new TwoButtonDialogPresenter(new DialogMvpPresenter.DialogResultCallback<Boolean>() {
                    @Override
                    public void onComplete(Boolean resultObject) {

                    }
                });

                // A null title leaves only the message, taken from a string resource.
                twoButtonDialogPresenter.setTitle(null, getString(R.string.add_words_cancel_will_discard));

                twoButtonDialogPresenter.show(AdminPreferencesActivity.this);
            }
        });

        findViewById(R.id.dialog_twelve).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the username search dialog; the chosen User is ignored.
                final DialogMvpPresenter presenter = new UsernameSearchDialogPresenter(new DialogMvpPresenter.DialogResultCallback<User>() {
                    @Override
                    public void onComplete(User resultObject) {

                    }
                });

                presenter.show(AdminPreferencesActivity.this);
            }
        });

        findViewById(R.id.dialog_thirteen).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both texts come from string resources; the result is ignored.
                final DialogMvpPresenter presenter = new ConfirmationDialogPresenter(getString(R.string.block_v2_user_unavailable),
                                                                                     getString(R.string.block_v2_user_challenge_another),
                                                                                     new DialogMvpPresenter.DialogResultCallback<Object>() {
                                                                                         @Override
                                                                                         public void onComplete(Object resultObject) {
                                                                                         }
                                                                                     });
                presenter.show(AdminPreferencesActivity.this);
            }
        });

        // Shows the react dialog only if the manager decides it can; the method name leaves the
        // decision to the manager.
        findViewById(R.id.dialog_fourteen).setOnClickListener((View v) -> reactFriendsManager.showReactDialogIfPossible(AdminPreferencesActivity.this));
        // Builds the grandfathering dialog and shows it right away.
        findViewById(R.id.dialog_fifteen).setOnClickListener((View v) -> new GrandfatheringDialogBuilder(AdminPreferencesActivity.this).getResult().show());

        findViewById(R.id.debug_button_show_all_experiments).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                // Builds one message: a count header, then "name - variant ; " for each
                // experiment, with "(null)" when getOptimization finds nothing. For example,
                // experiment a with variant control and b with no optimization give "Experiment
                // Count: 2", a blank line, then "a - control ; b - (null) ; ".
                List<String> allExperiments = EOSManager.getInstance().getAllOptimizations();

                StringBuilder sb = new StringBuilder();
                sb.append("Experiment Count: ").append(String.valueOf(allExperiments.size())).append("\n\n");

                for (int i = 0; i < allExperiments.size(); i++)  {
                    String expName = allExperiments.get(i);

                    sb.append(expName);

                    Optimization eosOptimization = EOSManager.getInstance().getOptimization(expName);
                    if (eosOptimization == null) {
                        sb.append(" - (null) ; ");
                    } else {
                        sb.append(" - ").append(eosOptimization.getVariant()).append(" ; ");
                    }
                }

                final String message = sb.toString();
                BasicConfirmationDialogData data = new BasicConfirmationDialogData(AdminPreferencesActivity.this, "EOS Experiment Variants", null, 0, message, "Okay", null);
                showConfirmationDialog2(data);
            }
        });

        final TextView inspectText = (TextView) findViewById(R.id.debug_text_inspect_experiment_set);
        findViewById(R.id.debug_button_inspect_experiment).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Nothing is shown when no PopupManager instance exists; the check comes before
                // the field is read.
                if (PopupManager.getInstance() == null) {
                    return;
                }

                String experiment = inspectText.getText().toString();

                StringBuilder sb = new StringBuilder();
                sb.append("Experiment: ").append(experiment).append("\n");

                // The typed name is looked up as is. A missing experiment gives "Experiment not
                // found.", otherwise a variant line followed by "key - value ; " for each
                // variable, in the map's iteration order.
                Optimization eosOptimization = EOSManager.getInstance().getOptimization(experiment);
                if (eosOptimization == null) {
                    sb.append("Experiment not found.\n");
                } else {
                    sb.append("Variant: ").append(eosOptimization.getVariant()).append("\n");
                    for (Map.Entry<String, String> entry : eosOptimization.getVariables().entrySet()) {
                        sb.append(entry.getKey()).append(" - ").append(entry.getValue()).append(" ; ");
                    }
                }

                final String message = sb.toString();
                BasicConfirmationDialogData data = new BasicConfirmationDialogData(AdminPreferencesActivity.this, "Inspect Experiment", null, 0, message, "Okay", null);
                showConfirmationDialog2(data);
            }
        });

        findViewById(R.id.debug_show_gamelist_info).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BasicConfirmationDialogData data = new BasicConfirmationDialogData(AdminPreferencesActivity.this, "Game List - Configuration", null, 0, reactUxEosConfig.getDebugQueries(), "Okay", null);
                showConfirmationDialog2(data);
            }
        });

        final Button lapsedToggle = (Button) findViewById(R.id.debug_toggle_lapsed_force);
        // The label shows "Forced" or "Normal" from the stored flag, which reads false when
        // absent.
        lapsedToggle.setText("Force Lapsed State (toggle): " + (configManager.getBoolean("debugLapsedUser", false) ? "Forced" : "Normal"));
        lapsedToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the stored boolean; an absent key reads as false, so the first click
                // stores true. The label is then rebuilt from a fresh read rather than from the
                // local value.
                configManager.setBoolean("debugLapsedUser", !configManager.getBoolean("debugLapsedUser", false));
                lapsedToggle.setText("Force Lapsed State (toggle): " + (configManager.getBoolean("debugLapsedUser", false) ? "Forced" : "Normal"));
            }
        });

        final Button unlapseCurrent = (Button) findViewById(R.id.debug_force_unlapsed);
        // The label shows the lapsed state as reported when the screen was created.
        unlapseCurrent.setText("Force Unlapse - Current: " + (LapsedUserManager.sharedInstance().isUserLapsed() ? "Lapsed" : "Unlapsed"));
        unlapseCurrent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After exitLapsedState the state is queried again, so the label shows what the
                // manager reports after the call, not an assumed "Unlapsed".
                LapsedUserManager.sharedInstance().exitLapsedState();
                unlapseCurrent.setText("Force Unlapse - Current: " + (LapsedUserManager.sharedInstance().isUserLapsed() ? "Lapsed" : "Unlapsed"));
            }
        });

        final TextView splashDelayText = (TextView) findViewById(R.id.debug_splash_delay_value);
        // Shows the stored splash delay, or 0 when none is stored.
        splashDelayText.setText(Integer.valueOf(configManager.getInt("debugSplashDelay", 0)).toString());
        findViewById(R.id.debug_splash_delay_value_set).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Text that is not an integer, such as "abc" or an empty field, makes
                    // Integer.valueOf throw NumberFormatException; it is caught and its message
                    // shown with showError, and the screen stays open.
                    configManager.setInt("debugSplashDelay", Integer.valueOf(splashDelayText.getText().toString()));
                } catch (NumberFormatException e) {
                    showError(e.getMessage(), false);
                }
            }
        });

        // The match-of-the-day manager is fetched once and shared by the five buttons below.
        final MatchOfTheDayManager manager = W2ComponentProvider.get().provideMatchOfTheDayManager();
        findViewById(R.id.debug_motd_view_status).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BasicConfirmationDialogData data = new BasicConfirmationDialogData(AdminPreferencesActivity.this,
                        "Match Of The Day - History",
                        null,
                        0,
                        manager.getDebugInfo(),
                        "Okay",
                        null);
                showConfirmationDialog2(data);
            }
        });

        final TextView motdTestField = (TextView) findViewById(R.id.debug_text_motd_start_game_userid);
        motdTestField.setText(manager.getDebugOverrideUserName());
        findViewById(R.id.debug_motd_fake_game).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String userName = motdTestField.getText().toString();
                // An empty field clears the override by storing null instead of an empty string.
                manager.setDebugOverrideUserName((TextUtils.isEmpty(userName)) ? null : userName);
            }
        });
        findViewById(R.id.debug_motd_advance).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                manager.debugAdvanceAll();
            }
        });
        findViewById(R.id.debug_motd_reward_screen).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                manager.displayRewards();
            }
        });
        findViewById(R.id.debug_motd_reset_progress).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Progress is reset by calling the manager's logout handler.
                manager.onLogout();
            }
        });

        // Shows a sample inline notification through the static helper.
        findViewById(R.id.button_show_inline).setOnClickListener((View v) -> showTestInlineNotification(this));

        findViewById(R.id.button_event_show_reward).setOnClickListener((View v) -> showNotImplementedToast(this));
        // Shows the score-event reward dialog only when the static helper's checks pass.
        findViewById(R.id.button_event_show_score_event_lottie_reward).setOnClickListener((View v) -> showScoreEventRewardDialog());
    }

    /**
     * Each referral helper forwards to one manager trigger. Sender dialog, sender redemption and
     * recipient redemption pass "gameslist"; the recipient and not-eligible dialogs take no
     * argument.
     */
    public static void showSenderReferralsDialog(W2ReferralsManager manager) {
        manager.triggerSendReferralsDialog("gameslist");
    }

    public static void showRecipientReferralsDialog(W2ReferralsManager manager) {
        manager.triggerRecipientDialog();
    }

    public static void showSenderRedemptionDialog(W2ReferralsManager manager) {
        manager.triggerSenderRedemptionDialog("gameslist");
    }

    public static void showRecipientRedemptionDialog(W2ReferralsManager manager) {
        manager.triggerRecipientRedemptionDialog("gameslist");
    }

    public static void showNotEligibleReferralsDialog(W2ReferralsManager manager) {
        manager.showNotEligibleDialog();
    }

    public void buildObjectGraph() {
        Words2DxComponent words2DxComponent = W2ComponentProvider.get();
        words2DxComponent.inject(this);
        this.words2DxComponent = words2DxComponent;
    }

    @Override
    protected Words2UXBaseFragment newFragment() {
        // This activity does not use a fragment
        return null;
    }

    /**
     * Used to display errors on screen.
     *
     * @param errMessage the error message.
     */
    public void showError(String errMessage, final boolean finishOnDismiss) {
        // Shows a non-cancelable alert whose message is "Error :" followed by the text. Its OK
        // button closes it and also finishes the activity when finishOnDismiss is true; every
        // caller in this class passes false.
        AlertDialog alert = new AlertDialog.Builder(this).setMessage("Error :" + errMessage).setCancelable(false).setPositiveButton(getResources().getString(R.string.general_ok),
                                            new DialogInterface.OnClickListener() {

                                                public void onClick(DialogInterface dialog, int whichButton) {
                                                    if (finishOnDismiss) {
                                                        finish();
                                                    }
                                                }
                                            }).show();
    }

    /**
     * Forwards to AvatarViewLoader, which the checkbox reads from again on the next visit.
     */
    public static void setHideProfilePictures(boolean value) {
        AvatarViewLoader.setHidePictures(value);
    }

    /**
     * Forwards to AvatarViewData, the same source the checkbox is initialized from.
     */
    public static void setForceShowProfileFrame(boolean value) {
        AvatarViewData.setShouldForceShowProfileFrame(value);
    }

    /**
     * The daily drip helpers are static and take the activity to reach its injected configManager.
     * Their keys match the ones onCreate reads, so a stored value shows on the next visit.
     */
    public static void setDailyDripSkipLocalChecks(AdminPreferencesActivity context, boolean value) {
        context.configManager.setBoolean("dailyDripSkipLocalChecks", value);
    }

    public static void setDailyDripThrottleId(AdminPreferencesActivity context, EditText view) {
        context.configManager.setString("dailyDripThrottleId", view.getText().toString());
    }

    public static void resetDailyDripThrottleId(AdminPreferencesActivity context) {
        // Removing the key makes later reads return their default, which is "1" for the field in
        // onCreate.
        context.configManager.delete("dailyDripThrottleId");
    }

    public static void showDailyDripInline() {
        // Reaches the daily drip manager through the application's component rather than this
        // activity's field.
        Words2Application.getInstance().getWords2DxComponent().provideW2DailyDripManager().showInline();
    }

    /**
     * Parses the seed as a long and asks the game center for an English bot game. Any exception
     * from parsing or from starting the request is caught and shown as an error; for example "abc"
     * or an empty field leads to an error dialog. On success the game id is returned under
     * "LAUNCH_GAME_KEY" and the screen finishes.
     */
    public void createGameWithSeed(String seed) {
        try {

            // The progress dialog is captured by the callback so both outcomes can dismiss it.
            final ProgressDialog dialog = new ProgressDialog(this);
            dialog.setTitle("Creating...");
            AppModelCallback<Game> callback = new AppModelCallback<Game>() {
                // On failure the progress dialog is dismissed first, then the error is shown, and
                // the screen stays open.
                public void onError(AppModelErrorCode errorCode, final String description) {
                    dialog.dismiss();
                    showError(description, false);
                }

                // The result is set before finish so the caller receives the new game id.
                public void onComplete(Game game) {
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("LAUNCH_GAME_KEY", game.getGameId());
                    setResult(RESULT_OK, returnIntent);
                    dialog.dismiss();
                    finish();
                }
            };

            Words2Application.getInstance().getGameCenter().createBotGame(callback, ThreadMode.BackgroundThreadCallbackToUI, Long.parseLong(seed), Game.GameLanguage.ENGLISH);
            // The progress dialog is shown only after the request is issued, so when parsing fails
            // it is never shown and the catch block has nothing to dismiss.
            dialog.show();
        } catch (Exception e) {
            AdminPreferencesActivity.class.getSimpleName();
            e.getMessage();
            showError(e.getMessage(), false);
        }
    }

    protected void resetAchievementsData() {
        // Uses the application context so the toast does not depend on this activity.
        Toast.makeText(getApplicationContext(), R.string.settings_clear_achievements_data_testing, Toast.LENGTH_LONG).show();
    }

    public void markFTUENotSeen() {
        // The value is the string "0". It is sent on a background thread with a null callback, so
        // there is no feedback on success or failure.
        HashMap<String, Object> dataToUpdate = new HashMap<>();
        dataToUpdate.put("ftue_complete", "0");
        Words2Application.getInstance().getUserCenter().setUserData(dataToUpdate, null, com.meldelix.words2.base.remoteservice.ThreadMode.BackgroundThread);
    }

    public void resetTosForceSeen() {
        // Clears the stored flag for the forced terms-of-service dialog, so the app no longer
        // treats it as seen.
        Words2Application.getInstance().getUserCenter().getUserPreferences().setSeenForcedTosDialog(false);
    }

    public void forceCrash() {
        // Crashlytics crash() throws on purpose, which brings down the app to test crash
        // reporting.
        Crashlytics.getInstance().crash();
    }

    public static void showTestInlineNotification(AdminPreferencesActivity context) {
        // Builds an inline notification with "test" texts, a "CTA" label and every other argument
        // null, then shows it.
        Words2InlineNotification.makeInlineNotif(context, null, null, "test", "test", "CTA", null, null).show();
    }

    public static void showNotImplementedToast(AdminPreferencesActivity context) {
        Toast.makeText(context, "not implemented", Toast.LENGTH_SHORT).show();
    }

    public static void showScoreEventRewardDialog() {
        EventChallengeManager eventChallengeManager = W2ComponentProvider.get().provideEventChallengeManager();

        // Acts only when the event manager is a ScoreEventChallengeManager with an active
        // challenge, and otherwise does nothing. It then builds INTERVAL_REWARD presenter data
        // with its other arguments null or -1L and passes it to the cast manager.
        if (eventChallengeManager instanceof ScoreEventChallengeManager && eventChallengeManager.hasActiveChallenge()) {
            ScoreEventChallengePresenterData presenterData = ScoreEventChallengePresenterData.create(ScoreEventRewardsDialogType.INTERVAL_REWARD,
                                                                                                     null,
                                                                                                     -1L,
                                                                                                     null,
                                                                                                     null);
            ((ScoreEventChallengeManager) eventChallengeManager).displayRewardDialog(presenterData);
        }
    }

    /**
     * Shows a dialog built from the given data. All three button listeners are set whatever
     * buttons the data defines, and each only dismisses, so callers get no result back.
     */
    private void showConfirmationDialog2(BasicConfirmationDialogData data) {
        final ConfirmationDialogBuilder result = new ConfirmationDialogBuilder();
        result.setBasicData(data);
        result.setNegativeListener(new ConfirmationDialogBuilder.DialogClickListener() {
            @Override
            public void onClick(View v) {
                getDialog().dismiss();
            }
        });
        result.setPositiveListener(new ConfirmationDialogBuilder.DialogClickListener() {
            @Override
            public void onClick(View v) {
                getDialog().dismiss();
            }
        });
        result.setNeutralListener(new ConfirmationDialogBuilder.DialogClickListener() {
            @Override
            public void onClick(View v) {
                getDialog().dismiss();
            }
        });
        // getResult builds the dialog from the data and listeners set above, and it is shown at
        // once.
        result.getResult().show();
    }
}
