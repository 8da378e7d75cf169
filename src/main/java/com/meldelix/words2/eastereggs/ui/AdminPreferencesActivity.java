/*
 * Builds a developer-only admin screen whose buttons, checkboxes and spinners read and change
 * debug settings held by injected managers, the app singleton and the config store, or open test
 * dialogs and games. onCreate must call buildObjectGraph right after super.onCreate, because every
 * listener it wires up reads the injected fields or words2Component. Most widgets are filled from
 * current stored values first and only then given listeners, so filling them writes nothing back.
 * The static helpers reach instance state through the activity or manager passed to them. The two
 * game-creation paths end the same way: setResult(RESULT_OK) with the new game id in an extra,
 * then finish.
 */
package com.meldelix.words2.eastereggs.ui;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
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
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.Words2DxComponent;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.words2.avatar.ui.AvatarViewLoader;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;
import com.meldelix.words2.base.remoteservice.ThreadMode;
import com.meldelix.wfframework.challenge.datamodel.ChallengeStatus;
import com.meldelix.words2.challenge.domain.ChallengeManager;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.Words2UXBaseFragment;
import com.meldelix.words2.ui.dialog.singlebutton.SingleButtonDialogPresenter;
import com.meldelix.words2.ui.dialog.twobutton.TwoButtonDialogPresenter;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.confirmationdialog.ui.BasicConfirmationDialogData;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogPresenter;
import com.meldelix.words2.discover.domain.DiscoverEOSConfig;
import com.meldelix.words2.discover.domain.DiscoverManager;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.wfframework.eos.Optimization;
import com.meldelix.words2.eventchallenge.EventChallengeManager;
import com.meldelix.words2.eventchallenge.ScoreEventChallengeManager;
import com.meldelix.words2.eventchallenge.ScoreEventChallengePresenterData;
import com.meldelix.words2.eventchallenge.ScoreEventRewardsDialogType;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.grandfathering.ui.GrandfatheringDialogBuilder;
import com.meldelix.words2.inlinenotifications.ui.Words2InlineNotification;
import com.meldelix.words2.localization.domain.LocalizationEvent;
import com.meldelix.words2.localization.ui.LocalizationGridDialog;
import com.meldelix.words2.localization.ui.LocalizationGridDialog$DialogExperience;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayManager;
import com.meldelix.words2.migration.domain.MigrationEOSConfig;
import com.meldelix.words2.ui.migration.navigation.InstallNewSkuDialogNavigatorFactory;
import com.meldelix.words2.managers.NoTurnUXManager;
import com.meldelix.words2.rateme.ui.RateMeDialog;
import com.meldelix.words2.ui.react.ReactFriendsManager;
import com.meldelix.words2.reactux.domain.W2ReactUXEOSConfig;
import com.meldelix.words2.ui.referrals.ReferralsEOSConfig;
import com.meldelix.words2.ui.referrals.W2ReferralsManager;
import com.meldelix.words2.termsofservice.ui.TosDialog;
import com.meldelix.words2.user.domain.LapsedUserManager;
import com.meldelix.words2.ui.dialog.usernamesearch.UsernameSearchDialogView;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class AdminPreferencesActivity extends Words2UXBaseActivity
{
    @Inject
    protected W2ReactUXEOSConfig reactUxEosConfig;
    protected Words2DxComponent words2Component;

    /**
     * Read and written only by the challenge status mode toggle.
     */
    @Inject
    ChallengeManager challengeManager;

    /**
     * Supplies the display-only list in the Discover variable spinner.
     */
    @Inject
    DiscoverEOSConfig discoverEosConfig;

    /**
     * Read only by showInstallNewSkuDialog, which builds the dialog data and the optimization from
     * it.
     */
    @Inject
    MigrationEOSConfig migrationEosConfig;

    /**
     * Backs the no-turn debug checkbox and the suggested-friends spinner.
     */
    @Inject
    NoTurnUXManager noTurnUxManager;

    @Inject
    ReactFriendsManager reactFriendsManager;

    /**
     * Creates a navigator bound to this activity each time the install dialog button is pressed.
     */
    @Inject
    InstallNewSkuDialogNavigatorFactory installNewSkuDialogNavigatorFactory;

    /**
     * Key/value store behind the daily drip, lapsed-user and splash delay controls; the static
     * helpers reach it through the activity argument.
     */
    @Inject
    ConfigManager configManager;

    final String logTag = AdminPreferencesActivity.class.getSimpleName();

    /**
     * Wires every control on the admin layout; apart from reading current values to fill widgets,
     * all work happens later in the click and check handlers.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Must come before anything below, because the injected fields and words2Component are
        // null until this call.
        buildObjectGraph();

        final View contentView = LayoutInflater.from(this).inflate(R.layout.admin_prefs, null);
        setContentView(contentView);

        // Chuck, Network Interceptor!
        Button chuckBtn = (Button) findViewById(R.id.button_launch_chuck);
        // The launch intent is used only to test whether any activity can handle it; the click
        // handler builds a fresh intent.
        Intent chuckIntent = Chuck.getLaunchIntent(this);
        // If no installed activity matches the intent (a result size of 0), the button is hidden
        // and gets no listener, so it can never start an unresolvable intent.
        if (getPackageManager().queryIntentActivities(chuckIntent, PackageManager.MATCH_DEFAULT_ONLY).size() == 0) {
            chuckBtn.setVisibility(View.GONE);
        } else {
            chuckBtn.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    startActivity(Chuck.getLaunchIntent(AdminPreferencesActivity.this));
                }
            });
        }

        // Set the Status Mode for the next app launch (ChallengeManager)
        findViewById(R.id.button_toggle_challenge_status_mode).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Flips by comparing integer values: a stored PUBLISHED becomes DRAFT, and any
                // other stored status becomes PUBLISHED. The new value is written at once, and the
                // dialog shows its server key.
                final ChallengeStatus nextValue = AdminPreferencesActivity.this.challengeManager.readStatusMode().getValue() == ChallengeStatus.PUBLISHED.getValue() ? ChallengeStatus.DRAFT : ChallengeStatus.PUBLISHED;
                AdminPreferencesActivity.this.challengeManager.writeStatusMode(nextValue);
                showConfirmationDialog(new BasicConfirmationDialogData(AdminPreferencesActivity.this, "Challenge Status For Next Launch", null, 0, nextValue.getServerKey(), "Okay", null));
            }
        });

        // Discover Variables
        final Spinner variableSpinner = (Spinner) findViewById(R.id.discover_variable_spinner);
        // Display only: no selection listener is attached, so choosing an entry changes nothing.
        variableSpinner.setAdapter(new ArrayAdapter<>(AdminPreferencesActivity.this,
                android.R.layout.simple_spinner_item, this.discoverEosConfig.getEOSVariablesForDebug()));

        // Discover Debug Users
        final Spinner discoverUserSpinner = (Spinner) findViewById(R.id.discover_user_spinner);
        discoverUserSpinner.setAdapter(new ArrayAdapter<>(AdminPreferencesActivity.this,
                android.R.layout.simple_spinner_item, DiscoverManager.getInstance().getDiscoverUsersForDebug()));

        // Log level controls are hidden.
        final Spinner debugLoggingSpinner = (Spinner) findViewById(R.id.log_spinner);
        final CheckBox enableDebugLogCheckBox = (CheckBox) findViewById(R.id.log_value);
        // Both log controls are hidden and get no listeners, so debug log level cannot be changed
        // from this screen.
        debugLoggingSpinner.setVisibility(View.GONE);
        enableDebugLogCheckBox.setVisibility(View.GONE);

        // Taken from the component rather than injected, so this needs words2Component to be set
        // already; the lambdas below capture this instance.
        final W2ReferralsManager referralsManager = words2Component.provideReferralsManager();
        final ReferralsEOSConfig referralsEOSConfig = words2Component.provideReferralsEOSConfig();

        final TextView senderOpt = (TextView) findViewById(R.id.debug_referrals_sender_opt);
        // The label shows the flag's value at creation time and is not refreshed afterwards.
        senderOpt.setText("Sender opt - " + referralsEOSConfig.isSenderOptimizationEnabled());
        final TextView recipientOpt = (TextView) findViewById(R.id.debug_referrals_recipient_opt);
        recipientOpt.setText("Recipient opt - " + referralsEOSConfig.isRecipientOptimizationEnabled());


        ((Button) findViewById(R.id.referrals_sender_state)).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(final View view)
            {
                referralsManager.setDebugSenderState();
            }
        });

        ((Button) findViewById(R.id.referrals_recipient_state)).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(final View view)
            {
                referralsManager.setDebugRecipientState();
            }
        });

        ((Button) findViewById(R.id.referrals_sender_dialog)).setOnClickListener(view -> showReferralsSenderDialog(referralsManager));

        ((Button) findViewById(R.id.referrals_recipient_dialog)).setOnClickListener(view -> showReferralsRecipientDialog(referralsManager));

        ((Button) findViewById(R.id.referrals_sender_redemption_dialog)).setOnClickListener(view -> showReferralsSenderRedemptionDialog(referralsManager));

        ((Button) findViewById(R.id.referrals_recipient_redemption_dialog)).setOnClickListener(view ->
                showReferralsRecipientRedemptionDialog(referralsManager));

        ((Button) findViewById(R.id.referrals_not_eligible_dialog)).setOnClickListener(view -> showReferralsNotEligibleDialog(referralsManager));

        ((Button) findViewById(R.id.referrals_debug_toasts)).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(final View view)
            {
                referralsManager.toggleDebugToast();
            }
        });


        final CheckBox showNoTurnDebugCheckBox = (CheckBox) findViewById(R.id.checkbox_show_noturn_debug);
        // The box is checked before the listener is attached, so showing the stored value does not
        // write it back.
        showNoTurnDebugCheckBox.setChecked(noTurnUxManager.isDebugMessagesEnabled());
        showNoTurnDebugCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(final CompoundButton compoundButton, final boolean isChecked)
            {
                noTurnUxManager.setDebugMessagesEnabled(isChecked);
            }
        });

        final CheckBox disableReactUXCheckBox = (CheckBox) findViewById(R.id.checkbox_disable_react_ux);
        disableReactUXCheckBox.setChecked(noTurnUxManager.isDebugMessagesEnabled());
        disableReactUXCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(final CompoundButton compoundButton, final boolean isChecked)
            {
                // Checking or unchecking sends the new state to reactFriendsManager as the react
                // UX disable flag.
                reactFriendsManager.setDebugDisableReactUX(isChecked);
            }
        });

        final Spinner noTurnUserSpinner = (Spinner) findViewById(R.id.noturn_user_spinner);
        // Display only: no selection listener is attached.
        noTurnUserSpinner.setAdapter(new ArrayAdapter<>(AdminPreferencesActivity.this, android.R
            .layout.simple_spinner_item, noTurnUxManager.getSuggestedFriendsForDebug()));

        // Looked up before the text watcher below because that watcher enables and disables it.
        final CheckBox forceNumberCheckBox = (CheckBox) findViewById(R.id.checkbox_contacts_force);
        final CheckBox unlockSMSCheckBox = (CheckBox) findViewById(R.id.checkbox_contacts_unlock_sms);
        unlockSMSCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(final CompoundButton compoundButton, final boolean isChecked)
            {
                // The contacts manager is fetched from the component on every event and never
                // cached in a field.
                words2Component.provideW2ContactsManager().setDebugUnlockSMS(isChecked);
            }
        });

        final TextView contactsHash = (TextView) findViewById(R.id.debug_contacts_current_hash);
        // Shows the hash as it is when the screen opens; it is not updated while the screen stays
        // open.
        contactsHash.setText(words2Component.provideW2ContactsManager().getCurrentUploadedHash());

        final TextView contactsNumber = (TextView) findViewById(R.id.debug_contacts_force_number);
        // Filled before the watcher is added, so this first setText does not trigger the enable
        // logic.
        contactsNumber.setText(words2Component.provideW2ContactsManager().getDebugForceNumber());
        contactsNumber.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(final CharSequence charSequence, final int start, final int count, final int
                after) {}

            @Override public void onTextChanged(final CharSequence charSequence, final int start, final int before, final int count)
            {
                // The force box is enabled only while the number field has text. Clearing it to ""
                // also unchecks the box, and that fires the checked listener with false, which
                // turns forcing off in the contacts manager.
                forceNumberCheckBox.setEnabled(charSequence.length() != 0);
                if (charSequence.length() == 0)
                {
                    forceNumberCheckBox.setChecked(false);
                }
            }

            @Override
            public void afterTextChanged(final Editable editable) {}
        });

        // The stored enabled state and the enabled-if-number-saved rule are applied before the
        // listener is attached, so opening the screen writes nothing.
        forceNumberCheckBox.setChecked(words2Component.provideW2ContactsManager().isDebugForceNumberEnabled());
        forceNumberCheckBox.setEnabled(!TextUtils.isEmpty(words2Component.provideW2ContactsManager().getDebugForceNumber()));
        forceNumberCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(final CompoundButton compoundButton, final boolean isChecked)
            {
                words2Component.provideW2ContactsManager().setDebugForceNumberEnabled(isChecked);
                // The typed number is saved only when the box goes to checked with text present.
                // Editing the number while already checked does not save it until the box is
                // unchecked and checked again.
                if (isChecked && !TextUtils.isEmpty(contactsNumber.getText()))
                {
                    words2Component.provideW2ContactsManager().setDebugForceNumber(contactsNumber.getText().toString());
                }
            }
        });

        final CheckBox toggleOverridePictures = (CheckBox) findViewById(R.id.debug_hide_profile_pictures);
        // These flags are static on the avatar classes, so they affect every avatar view in the
        // process, not just this screen.
        toggleOverridePictures.setChecked(AvatarViewLoader.getIsHidingPictures());
        toggleOverridePictures.setOnCheckedChangeListener((buttonView, isChecked) -> setHideProfilePictures(isChecked));

        final CheckBox toggleShouldForceShowProfileFrame = (CheckBox) findViewById(R.id.debug_everyone_has_profile_frame);
        toggleShouldForceShowProfileFrame.setChecked(AvatarViewData.getShouldForceShowProfileFrame());
        toggleShouldForceShowProfileFrame.setOnCheckedChangeListener((buttonView, isChecked) -> setForceShowProfileFrame(isChecked));

        // Testing Game Creation
        final TextView seed = (TextView) findViewById(R.id.seed_value);
        final View createGame = findViewById(R.id.create_game);
        createGame.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The seed is passed as raw text; createGameWithSeed parses it and reports any
                // parse failure.
                final String seedText = seed.getText().toString();
                createGameWithSeed(seedText);
            }
        });


        // MOBILE ADS STUFF
        // Mobile Ads Interstitial Ad Slot Name Value
        final TextView adSlotName = (TextView) findViewById(R.id.ad_slot_name);
        // Shows the slot name the app will actually use, which may be an override or the default.
        adSlotName.setText(Words2Application.getInstance().getMobileAdsInterstitialAdSlotName());
        final View changeAdSlotNameBtn = findViewById(R.id.change_ad_slot_name);
        changeAdSlotNameBtn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Writes the typed text as an override, then reads the effective name back so the
                // field shows what the app will use.
                Words2Application.getInstance().setMobileAdsInterstitialAdSlotOverrideName(adSlotName.getText()
                    .toString());
                adSlotName.setText(Words2Application.getInstance().getMobileAdsInterstitialAdSlotName());
            }
        });


        // DEBUG_DAILY_DRIP
        final CheckBox debugDailyDripSkipLocalChecks = (CheckBox) findViewById(R.id.debug_daily_drip_skip_local_checks);
        // Defaults to false when the key has never been written.
        debugDailyDripSkipLocalChecks.setChecked(configManager.getBoolean("dailyDripSkipLocalChecks", false));

        // Inside this lambda, this is the activity, which the static helper needs to reach
        // configManager.
        debugDailyDripSkipLocalChecks.setOnCheckedChangeListener((buttonView, isChecked) -> setDailyDripSkipLocalChecks(this, isChecked));

        final EditText debugDailyDripThrottleIdText = (EditText) findViewById(R.id.debug_daily_drip_throttle_id);
        // Shows "1" when no throttle id is stored.
        debugDailyDripThrottleIdText.setText(configManager.getString("dailyDripThrottleId", "1"));

        final Button debugDailyDripSetThrottleId = (Button) findViewById(R.id.debug_daily_drip_set_throttle_id);
        // Reads the EditText at click time, so whatever is typed when the button is pressed is
        // what gets saved.
        debugDailyDripSetThrottleId.setOnClickListener(view -> setDailyDripThrottleId(this, debugDailyDripThrottleIdText));

        final Button debugDailyDripResetThrottleId = (Button) findViewById(R.id.debug_daily_drip_reset_throttle_id);
        // Deletes the key, so later reads fall back to their default; the text field above keeps
        // its old text.
        debugDailyDripResetThrottleId.setOnClickListener(view -> resetDailyDripThrottleId(this));

        final Button debugDailyDripShowInline = (Button) findViewById(R.id.debug_daily_drip_show_inline);
        debugDailyDripShowInline.setOnClickListener(view -> showDailyDripInline());

        // Reset achievement Data
        findViewById(R.id.clear_achievements).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // resetAchievementsData only shows a toast; no achievement data is touched here.
                resetAchievementsData();
            }
        });

        findViewById(R.id.delete_offline_games).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Gets the solo mode manager from the component provider on every click.
                W2ComponentProvider.get().provideSoloModeManager().deleteOfflineModeGames();
            }
        });

        // Load House Ad
        findViewById(R.id.pop_house_ad).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Words2Application.getInstance().getHouseAdsManager().showHouseAd(AdminPreferencesActivity.this, null);
            }
        });

        // Mark FTUE not seen
        findViewById(R.id.button_clear_seen_ftue).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                markFTUENotSeen();
            }
        });


        // Force crash
        findViewById(R.id.button_force_crash).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                forceCrash();
            }
        });


        final CheckBox useZconv = (CheckBox) findViewById(R.id.checkbox_conversation_use_zconv);
        Words2Application application = Words2Application.getInstance();
        // Starts checked according to whether the conversation center reports itself available
        // now.
        useZconv.setChecked(application.getConversationCenter().isAvailable());

        useZconv.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked)
            {
                Words2Application.getInstance().getConversationCenter().setAvailableViaAdminPreferences(isChecked);
            }
        });


        // Reset TOS forced acceptance
        findViewById(R.id.button_clear_seen_tos).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                resetTosForceSeen();
            }
        });


        findViewById(R.id.button_start_fast_game).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(final View view)
            {
                // On success the game id is returned under "tablet_extra_start_game", not the
                // "LAUNCH_GAME_KEY" used by createGameWithSeed. On error the failure is only
                // logged and the screen stays open.
                final AppModelCallback<Game> callback = new AppModelCallback<Game>()
                {
                    @Override
                    public void onComplete(final Game game)
                {
                final Intent intent = new Intent();
                intent.putExtra("tablet_extra_start_game", game.getGameId());
                    setResult(RESULT_OK, intent);
                    finish();
                }

                    @Override
                    public void onError(final AppModelErrorCode appModelErrorCode, final String errorMessage)
            {
                    Log.e(logTag, "Error in Start Fast Game: " + appModelErrorCode + " , " + errorMessage);
                }
                };

                final Words2DxComponent component = W2ComponentProvider.get();
                // Same call as createGameWithSeed, but with -1L where that method passes the
                // parsed seed.
                component.provideGameCreateManager().createBotGame(callback, -1L, GameLanguage.ENGLISH, GameCreateType.FastSoloMode);
            }
        });

        findViewById(R.id.button_app_tracking).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(final View view)
            {
                // Retrieve All Install Apps on Device
                final List<ApplicationInfo> fullInstalledAppInfoList = getPackageManager().getInstalledApplications(PackageManager.GET_ACTIVITIES);
                final ArrayList<String> nameOfAllAppsInstalled = new ArrayList<>();
                for (ApplicationInfo applicationInfo : fullInstalledAppInfoList)
                {
                    CharSequence appName = getPackageManager().getApplicationLabel(applicationInfo);
                    // Each entry is "label : package"; the label CharSequence is cast to String
                    // before it is joined.
                    nameOfAllAppsInstalled.add((String) appName + " : " + applicationInfo.packageName);
                }
                // A case-insensitive sort keeps, for example, "alpha" and "Beta" in alphabetical
                // order instead of putting all uppercase labels first.
                Collections.sort(nameOfAllAppsInstalled, String.CASE_INSENSITIVE_ORDER);

                AlertDialog.Builder builder = new AlertDialog.Builder(AdminPreferencesActivity.this);
                builder.setTitle("Apps on device:");
                CharSequence[] realNamesArray = nameOfAllAppsInstalled.toArray
                        (new CharSequence[nameOfAllAppsInstalled.size()]);
                // Item clicks do nothing; the dialog only displays the list.
                builder.setItems(realNamesArray,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {}
                        });
                builder.create().show();
            }
        });

        findViewById(R.id.dialog_one).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(final View view)
            {
                // The confirmation test buttons each change one thing: title only here, message
                // only next, then both, then an added second button, then three buttons.
                final BasicConfirmationDialogData data = new BasicConfirmationDialogData(AdminPreferencesActivity.this,
                    "This is a Title", null, 0, "", "Okay", null);
                showConfirmationDialog(data);
            }
        });

        findViewById(R.id.dialog_two).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(final View view)
            {
                final BasicConfirmationDialogData data = new BasicConfirmationDialogData(AdminPreferencesActivity.this,
                    null, null, 0, "This is a message that will hopefully take a couple of lines to display it fully.",
                    "Okay", null);
                showConfirmationDialog(data);
            }
        });

        findViewById(R.id.dialog_three).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(final View view)
            {
                final BasicConfirmationDialogData data = new BasicConfirmationDialogData(AdminPreferencesActivity.this,
                    "This is a Title", null, 0, "This is a message that will hopefully take a couple of lines to display it fully.",
                    "Okay", null);
                showConfirmationDialog(data);
            }
        });

        findViewById(R.id.dialog_four).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(final View view)
            {
                final BasicConfirmationDialogData data = new BasicConfirmationDialogData(AdminPreferencesActivity.this,
                    "This is a Title", null, 0, "This is a message that will hopefully take a couple of lines to display it fully.",
                    "Okay", "Negative");
                showConfirmationDialog(data);
            }
        });

        findViewById(R.id.dialog_five).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(final View view)
            {
                final BasicConfirmationDialogData data = new BasicConfirmationDialogData(AdminPreferencesActivity.this,
                    "This is a Title", null, 0, "This is a message that will hopefully take a couple of lines to display it fully.",
                    "Okay", "Neutral", "Negative");
                showConfirmationDialog(data);
            }
        });

        findViewById(R.id.dialog_six).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(final View view)
            {
                // Shows the terms dialog with listeners that do nothing, so no choice in it has
                // any effect.
                new TosDialog().onTosShow(AdminPreferencesActivity.this, new ConfirmationDialogBuilder.FragmentDialogOnClickListener() {
                    @Override
                    public void onPositiveClicked() {}

                    @Override
                    public void onNegativeClicked() {}

                    @Override
                    public void onNeutralClicked() {}
                });
            }
        });

        findViewById(R.id.dialog_seven).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(final View view)
            {
                // The configured rating is parsed with Integer.parseInt. A value that is not an
                // integer string throws NumberFormatException, and nothing in this handler catches
                // it.
                new RateMeDialog().show(AdminPreferencesActivity.this,
                    Integer.parseInt(Words2Config.getRateMeStarRating()));
            }
        });


        findViewById(R.id.dialog_nine).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(final View view)
            {
                // Opens the language grid in its FTUE experience with no callback and
                // LocalizationEvent.Subtype.None.
                new LocalizationGridDialog().onLanguageGridShow(AdminPreferencesActivity.this,
                    LocalizationGridDialog$DialogExperience.FTUE, null, LocalizationEvent.Subtype.None, false);
            }
        });

        findViewById(R.id.dialog_ten).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(final View view)
            {
                // Uses the DialogResultCallback from the ui.dialog.mvp package, not the
                // olddialogmvp one imported at the top, which dialog_thirteen uses. The result is
                // ignored.
                SingleButtonDialogPresenter presenter = new SingleButtonDialogPresenter(
                    new com.meldelix.words2.ui.dialog.mvp.DialogMvpPresenter.DialogResultCallback<Boolean>()
                {
                    @Override
                    public void onComplete(final Boolean aBoolean) {}
                });
                presenter.setTitle("This Title Is Longer Than a Normal Title Would Probably Be", "This is the message "
                    + "of this dialog. It doesn't say anything specifically. It is just kind of long enough to see "
                    + "how the dialog behaves with more text.");
                presenter.setCancelListener(new DialogInterface.OnCancelListener()
                {
                    @Override
                    public void onCancel(final DialogInterface dialogInterface) {}
                });
                presenter.show(AdminPreferencesActivity.this);
            }
        });

        findViewById(R.id.dialog_eleven).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(final View view)
            {
                TwoButtonDialogPresenter presenter = new TwoButtonDialogPresenter(
                    new com.meldelix.words2.ui.dialog.mvp.DialogMvpPresenter.DialogResultCallback<Boolean>()
                {
                    @Override
                    public void onComplete(final Boolean aBoolean) {}
                });
                // A null title with the discard-warning string as the message tests a two-button
                // dialog with no title.
                presenter.setTitle(null, getString(R.string.add_words_cancel_will_discard));
                presenter.show(AdminPreferencesActivity.this);
            }
        });

        findViewById(R.id.dialog_twelve).setOnClickListener(view -> showUsernameSearchDialog(this));

        findViewById(R.id.dialog_thirteen).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(final View view)
            {
                ConfirmationDialogPresenter presenter = new ConfirmationDialogPresenter(
                    getString(R.string.block_v2_user_unavailable), getString(R.string.block_v2_user_challenge_another),
                    new DialogMvpPresenter.DialogResultCallback<Object>()
                {
                    @Override
                    public void onComplete(final Object result) {}
                });
                presenter.show(AdminPreferencesActivity.this);
            }
        });

        findViewById(R.id.dialog_fourteen).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(final View view)
            {
                reactFriendsManager.showReactDialogIfPossible(AdminPreferencesActivity.this);
            }
        });

        findViewById(R.id.dialog_fifteen).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(final View view)
            {
                // getResult builds the grandfathering dialog, which is then shown as it is.
                GrandfatheringDialogBuilder dialogBuilder = new GrandfatheringDialogBuilder(AdminPreferencesActivity.this);
                dialogBuilder.getResult().show();
            }
        });

        findViewById(R.id.dialog_sixteen).setOnClickListener(view -> showInstallNewSkuDialog(this));

        findViewById(R.id.debug_button_show_all_experiments).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(final View view)
            {
                // Builds "Experiment Count: n" and then "name - variant ; " for each name. For
                // example, with A on variant b and B having no optimization, the message is
                // "Experiment Count: 2\n\nA - b ; B - (null) ; ".
                List<String> experimentNames = EOSManager.getInstance().getAllOptimizations();
                StringBuilder outputSB = new StringBuilder();
                outputSB.append("Experiment Count: ").append(String.valueOf(experimentNames.size())).append("\n\n");
                for (int i = 0; i < experimentNames.size(); i++)
                {
                    String experimentName = experimentNames.get(i);
                    outputSB.append(experimentName);

                    Optimization optimization = EOSManager.getInstance().getOptimization(experimentName);
                    if (optimization == null)
                    {
                        outputSB.append(" - ").append("(null) ; ");
                    }
                    else
                    {
                        outputSB.append(" - ").append(optimization.getVariant()).append(" ; ");
                    }
                }
                String finalOutput = outputSB.toString();
                showConfirmationDialog(new BasicConfirmationDialogData(AdminPreferencesActivity.this,
                    "EOS Experiment Variants", null, 0, finalOutput, "Okay", null));
            }
        });

        // Inspect a single experiment
        final TextView experimentSetTextField = (TextView) findViewById(R.id.debug_text_inspect_experiment_set);
        findViewById(R.id.debug_button_inspect_experiment).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(final View view)
            {
                // If the pop-up manager is null the click does nothing at all; otherwise the
                // manager itself is not used.
                if (W2ComponentProvider.get().providePopUpManager() != null)
                {
                    String experimentName = experimentSetTextField.getText().toString();
                    StringBuilder outputSB = new StringBuilder();

                    outputSB.append("Experiment: ").append(experimentName).append("\n");
                    // An unknown name, including an empty field, gives "Experiment not found."; a
                    // known one lists its variant and then every variable.
                    Optimization optimization = EOSManager.getInstance().getOptimization(experimentName);
                    if (optimization == null)
                    {
                        outputSB.append("Experiment not found.\n");
                    }
                    else
                    {
                        outputSB.append("Variant: ").append(optimization.getVariant()).append("\n");
                        java.util.Map<String, String> variablesMap = optimization.getVariables();
                        // Variables appear in whatever order the returned map iterates.
                        for(final java.util.Map.Entry<String, String> entry : variablesMap.entrySet())
                        {
                            String variableName = entry.getKey();
                            String variableValue = entry.getValue();
                            outputSB.append(variableName).append(" - ").append(variableValue).append(" ; ");
                        }
                    }
                    String finalOutput = outputSB.toString();
                    AdminPreferencesActivity.this.showConfirmationDialog(new BasicConfirmationDialogData
                        (AdminPreferencesActivity.this, "Inspect Experiment", null, 0, finalOutput, "Okay", null));
                }
            }
        });

        findViewById(R.id.debug_show_gamelist_info).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(final View v)
            {
                final BasicConfirmationDialogData data = new BasicConfirmationDialogData(AdminPreferencesActivity.this,
                    "Game List - Configuration", null, 0, reactUxEosConfig.getDebugQueries().toString(), "Okay", null);
                showConfirmationDialog(data);
            }
        });

        // Lapsed user testing
        final Button lapsedToggleForceButton = (Button) findViewById(R.id.debug_toggle_lapsed_force);
        // The label reflects the stored flag when the screen opens; it reads false when the key is
        // absent.
        lapsedToggleForceButton.setText("Force Lapsed State (toggle): " + (configManager.getBoolean(
            "debugLapsedUser", false) ? "Forced" : "Normal"));
        lapsedToggleForceButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(final View v)
            {
                // Inverts the stored flag and reads it back for the label. For example, absent
                // becomes true and shows "Forced", and pressing again writes false and shows
                // "Normal".
                configManager.setBoolean("debugLapsedUser", !configManager.getBoolean(
                    "debugLapsedUser", false));
                lapsedToggleForceButton.setText("Force Lapsed State (toggle): " +
                    (configManager.getBoolean("debugLapsedUser", false) ? "Forced" : "Normal"));
            }
        });
        final Button lapsedUnforceButton = (Button) findViewById(R.id.debug_force_unlapsed);
        // Shows whether LapsedUserManager reports the user as lapsed now, which may differ from
        // the forced flag above.
        lapsedUnforceButton.setText("Force Unlapse - Current: " + (LapsedUserManager.sharedInstance()
            .isUserLapsed() ? "Lapsed" : "Unlapsed"));
        lapsedUnforceButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(final View v)
            {
                // Leaves the lapsed state, then relabels from the manager's current report rather
                // than assuming the result.
                LapsedUserManager.sharedInstance().exitLapsedState();
                lapsedUnforceButton.setText("Force Unlapse - Current: " + (LapsedUserManager.sharedInstance()
                    .isUserLapsed() ? "Lapsed" : "Unlapsed"));
            }
        });

        // Splash screen delay
        final TextView splashDelayValue = (TextView) findViewById(R.id.debug_splash_delay_value);
        // Defaults to 0 when no delay is stored.
        final int splashDelay = configManager.getInt("debugSplashDelay", 0);
        splashDelayValue.setText(Integer.valueOf(splashDelay).toString());
        final View splashDelaySet = findViewById(R.id.debug_splash_delay_value_set);
        splashDelaySet.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(final View v)
            {
                try
                {
                    // Integer.valueOf accepts any integer text, including negative values such as
                    // "-5". Empty or non-numeric text such as "abc" throws NumberFormatException,
                    // which is caught and logged, and the stored delay stays unchanged.
                    configManager.setInt("debugSplashDelay", Integer.valueOf(splashDelayValue.getText().toString()));
                }
                catch (NumberFormatException e)
                {
                    Log.e(logTag, "Invalid splash delay: " + splashDelayValue.getText());
                }
            }
        });

        // Fetched once; every Match Of The Day listener below shares this instance.
        final MatchOfTheDayManager motdManager = W2ComponentProvider.get().provideMatchOfTheDayManager();
        final View debugMOTDViewStatus = findViewById(R.id.debug_motd_view_status);
        debugMOTDViewStatus.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(final View v)
            {
                final BasicConfirmationDialogData data = new BasicConfirmationDialogData(AdminPreferencesActivity.this,
                    "Match Of The Day - History", null, 0, motdManager.getDebugInfo().toString(), "Okay", null);
                showConfirmationDialog(data);
            }
        });
        final TextView debugMOTDUserId = (TextView) findViewById(R.id.debug_text_motd_start_game_userid);
        // Pre-fills the user name override so the current value can be seen and edited.
        debugMOTDUserId.setText(motdManager.getDebugOverrideUserName());
        final View debugMOTDFakeGame = findViewById(R.id.debug_motd_fake_game);
        debugMOTDFakeGame.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(final View v)
            {
                final String debugUserId = debugMOTDUserId.getText().toString();
                // An empty field is stored as null rather than "", which clears the override.
                motdManager.setDebugOverrideUserName(TextUtils.isEmpty(debugUserId) ? null : debugUserId);
            }
        });
        final View debugMOTDAdvance = findViewById(R.id.debug_motd_advance);
        debugMOTDAdvance.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(final View v)
            {
                motdManager.debugAdvanceAll();
            }
        });
        final View debugMOTDRewardScreen = findViewById(R.id.debug_motd_reward_screen);
        debugMOTDRewardScreen.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(final View v)
            {
                motdManager.displayRewards();
            }
        });

        final View debugMOTDResetProgress = findViewById(R.id.debug_motd_reset_progress);
        debugMOTDResetProgress.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(final View v)
            {
                // Progress is reset by calling the manager's logout handler.
                motdManager.onLogout();
            }
        });

        findViewById(R.id.button_show_inline).setOnClickListener(view -> showTestInlineNotification(this));

        // The reward button only shows a "not implemented" toast.
        findViewById(R.id.button_event_show_reward).setOnClickListener(view -> showNotImplementedToast(this));

        findViewById(R.id.button_event_show_score_event_lottie_reward).setOnClickListener
                (view -> showScoreEventReward());
    }

    /**
     * Three of these helpers pass "gameslist" to the manager trigger; the recipient and
     * not-eligible ones take no argument.
     */
    public static void showReferralsSenderDialog(final W2ReferralsManager manager)
    {
        manager.triggerSendReferralsDialog("gameslist");
    }

    public static void showReferralsRecipientDialog(final W2ReferralsManager manager)
    {
        manager.triggerRecipientDialog();
    }

    public static void showReferralsSenderRedemptionDialog(final W2ReferralsManager manager)
    {
        manager.triggerSenderRedemptionDialog("gameslist");
    }

    public static void showReferralsRecipientRedemptionDialog(final W2ReferralsManager manager)
    {
        manager.triggerRecipientRedemptionDialog("gameslist");
    }

    public static void showReferralsNotEligibleDialog(final W2ReferralsManager manager)
    {
        manager.showNotEligibleDialog();
    }

    protected void buildObjectGraph()
    {
        words2Component = W2ComponentProvider.get();
        words2Component.inject(this);
    }

    /**
     * Returns null; this screen sets its content directly in onCreate.
     */
    @Override
    protected Words2UXBaseFragment newFragment()
    {
        return null;
    }

    /**
     * Shows a non-cancelable alert that can be closed only with OK. When finish is true, OK also
     * closes the activity.
     */
    public void showError(String message, final boolean finish)
    {
        new AlertDialog.Builder(this).setMessage("Error :" + message).setCancelable(false)
            .setPositiveButton(getResources().getString(R.string.general_ok), new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(final DialogInterface dialog, final int which)
            {
                if (finish)
                {
                    finish();
                }
            }
        }).show();
    }

    /**
     * These setters change static avatar flags and take no activity because no instance state is
     * involved.
     */
    public static void setHideProfilePictures(final boolean value)
    {
        AvatarViewLoader.setHidePictures(value);
    }
    public static void setForceShowProfileFrame(final boolean value)
    {
        AvatarViewData.setShouldForceShowProfileFrame(value);
    }

    /**
     * Static, so the activity is passed in to reach its configManager; the key matches the one
     * read in onCreate.
     */
    public static void setDailyDripSkipLocalChecks(final AdminPreferencesActivity activity, final boolean value)
    {
        activity.configManager.setBoolean("dailyDripSkipLocalChecks", value);
    }

    public static void setDailyDripThrottleId(final AdminPreferencesActivity activity, final EditText field)
    {
        activity.configManager.setString("dailyDripThrottleId", field.getText().toString());
    }

    public static void resetDailyDripThrottleId(final AdminPreferencesActivity activity)
    {
        activity.configManager.delete("dailyDripThrottleId");
    }

    /**
     * Looks up the daily drip manager through the application's component at call time.
     */
    public static void showDailyDripInline()
    {
        Words2Application.getInstance().getWords2DxComponent()
            .provideW2DailyDripManager().showInline();
    }

    /**
     * Parses the seed inside the try, so text such as "" or "12a" throws NumberFormatException.
     * That goes to showError with the exception message, and the activity stays open. On success
     * the game id is returned under "LAUNCH_GAME_KEY" and the activity finishes; on a create error
     * the progress dialog is dismissed and the error shown without finishing.
     */
    public void createGameWithSeed(String seed)
    {
        try
        {
            final ProgressDialog progressDialog = new ProgressDialog(this);
            progressDialog.setTitle("Creating...");

            AppModelCallback<Game> callback = new AppModelCallback<Game>()
            {
                @Override
                public void onComplete(Game game)
                {
                    Intent data = new Intent();
                    data.putExtra("LAUNCH_GAME_KEY", game.getGameId());
                    setResult(RESULT_OK, data);
                    progressDialog.dismiss();
                    finish();
                }

                @Override
                public void onError(AppModelErrorCode appModelErrorCode, String appModelErrorMessage)
                {
                    progressDialog.dismiss();
                    showError(appModelErrorMessage, false);
                }
            };

            Words2DxComponent component = W2ComponentProvider.get();
            component.provideGameCreateManager().createBotGame(callback, Long.parseLong(seed), GameLanguage.ENGLISH, GameCreateType.FastSoloMode);
            // Shown after the create request is submitted; each callback path dismisses it.
            progressDialog.show();
        } catch (Exception e) {
            showError(e.getMessage(),
                    false);
        }
    }

    /**
     * Only shows a toast; no achievement data is cleared.
     */
    protected void resetAchievementsData()
    {
        Toast.makeText(getApplicationContext(), R.string.settings_clear_achievements_data_testing, Toast.LENGTH_LONG)
                .show();
    }

    /**
     * Writes the string "0" for "ftue_complete" through the user center, passing null as the
     * second argument and running on a background thread.
     */
    public void markFTUENotSeen()
    {
        final HashMap<String, Object> dataUpdates = new HashMap<>();
        dataUpdates.put("ftue_complete", "0");
        Words2Application.getInstance().getUserCenter().setUserData(dataUpdates, null,
            ThreadMode.BackgroundThread);
    }

    public void resetTosForceSeen()
    {
        // Clears the seen flag so the forced terms dialog counts as not yet seen.
        Words2Application.getInstance().getUserCenter().getUserPreferences().setSeenForcedTosDialog(false);
    }

    public void forceCrash()
    {
        // Crashlytics crash() deliberately throws, so the app terminates to test crash reporting.
        Crashlytics.getInstance().crash();
    }

    /**
     * Opens the username search dialog and ignores whichever user it returns.
     */
    public static void showUsernameSearchDialog(final AdminPreferencesActivity activity)
    {
        new com.meldelix.words2.ui.dialog.usernamesearch.UsernameSearchDialogPresenter(
            new com.meldelix.words2.ui.dialog.mvp.DialogMvpPresenter.DialogResultCallback<com.meldelix.wwf3.user.data.User>()
        {
                @Override
            public void onComplete(com.meldelix.wwf3.user.data.User user) {}
            }).show(activity);
    }

    public static void showInstallNewSkuDialog(final AdminPreferencesActivity activity)
    {
        // The navigator takes its own data type: the EOS config's debug data is carried over with the install optimization.
        com.meldelix.words2.migration.ui.InstallNewSkuDialogData data = activity.migrationEosConfig.createInstallNewSkuDialogData(true);
        // Rebuilds the navigator's data from the config's install optimization plus the package
        // name and store navigator data taken from the dialog data above.
        activity.installNewSkuDialogNavigatorFactory
            .create(activity).execute(com.meldelix.words2.ui.migration.navigation.InstallNewSkuDialogData.create(
                activity.migrationEosConfig.getInstallNewSkuOptimization(), data.skuPackageName(), data.googlePlayStoreAppSkuNavigatorData()));
    }

    public static void showTestInlineNotification(final AdminPreferencesActivity activity)
    {
        // A fixed test notification with "test" as both texts and "CTA" as the button label; the
        // other arguments are null.
        Words2InlineNotification.makeInlineNotif(activity, null, null, "test",
            "test", "CTA", null, null).show();
    }

    public static void showNotImplementedToast(final AdminPreferencesActivity activity)
    {
        Toast.makeText(activity, "not implemented", Toast.LENGTH_SHORT).show();
    }

    /**
     * Does something only when the event challenge manager is a ScoreEventChallengeManager with an
     * active challenge; otherwise it returns silently. It shows the interval reward dialog with
     * null or -1L for every other field.
     */
    public static void showScoreEventReward()
    {
        final EventChallengeManager challengeManager = W2ComponentProvider.get().provideEventChallengeManager();
        if (challengeManager instanceof ScoreEventChallengeManager)
        {
            if (challengeManager.hasActiveChallenge())
            {
                final ScoreEventChallengePresenterData data = ScoreEventChallengePresenterData.create(ScoreEventRewardsDialogType.INTERVAL_REWARD, null, -1L, null, null);
                final ScoreEventChallengeManager scoreEventChallengeManager = (ScoreEventChallengeManager) challengeManager;
                scoreEventChallengeManager.displayRewardDialog(data);
            }
        }
    }

    /**
     * Shared by the status toggle, the experiment views, the debug info views and the test
     * dialogs. Each button's listener only dismisses the dialog, so no choice triggers any further
     * action.
     */
    private void showConfirmationDialog(final BasicConfirmationDialogData data)
    {
        final ConfirmationDialogBuilder builder = new ConfirmationDialogBuilder();
        builder.setBasicData(data);
        builder.setNegativeListener(new ConfirmationDialogBuilder.DialogClickListener() {
            @Override
            public void onClick(final View view) {
                getDialog().dismiss();
            }
        });
        builder.setPositiveListener(new ConfirmationDialogBuilder.DialogClickListener() {
            @Override
            public void onClick(final View view) {
                getDialog().dismiss();
            }
        });
        builder.setNeutralListener(new ConfirmationDialogBuilder.DialogClickListener() {
            @Override
            public void onClick(final View view) {
                getDialog().dismiss();
            }
        });

        builder.getResult().show();
    }
}
