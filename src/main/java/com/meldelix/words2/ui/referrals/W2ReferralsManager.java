/*
 * Tracks one user's place in a referral programme (none, sender, recipient, or one of the two
 * redemption steps) and drives the dialogs, game-list widget texts, invite actions and Branch
 * events for that place. The state, move counters, sender details and one-shot dialog flags live
 * in a private SharedPreferences file, so they survive restarts. Event-bus callbacks load user
 * data, replay deferred Branch link parameters once config, user data and economy are all ready,
 * count offline moves, and react to referral pushes. Claimable referral items arriving from
 * ClaimableManager are claimed one at a time and set a redemption flag that the next games-list
 * check turns into a reward dialog. The PopupManager polls onQuery and calls onShowPopup to fit
 * the recipient and not-eligible dialogs into its queue.
 */
package com.meldelix.words2.ui.referrals;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.UiThread;
import android.text.TextUtils;
import android.widget.Toast;

import com.jakewharton.rxrelay.BehaviorRelay;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.wwf3.inlinenotifications.domain.NotificationManager;
import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.wfframework.claimable.ClaimableManager;
import com.meldelix.wfframework.datamodel.ClaimableItem;
import com.meldelix.wfframework.datamodel.ClaimableItem$ClaimType;
import com.meldelix.wwf3.user.data.User;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.wwf3.economy.domain.CurrencySource;
import com.meldelix.wfframework.events.PushNotificationReceivedEvent;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.inventory.data.InventoryItem;
import com.meldelix.wfframework.inventory.InventoryItemType;
import com.meldelix.wfframework.inventory.InventoryManager;
import com.meldelix.wfframework.popups.PopupManager;
import com.meldelix.wfframework.popups.PopupManager$IPopupReceiver;
import com.meldelix.wfframework.popups.PopupManager$QueryState;
import com.meldelix.words2.user.domain.LapsedUserManager;
import com.meldelix.words2.ActivityManager;
import com.meldelix.words2.Words2Application;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.wwf3.inventory.domain.GetInventoryChangedNotificationUseCase;
import com.meldelix.words2.referrals.ui.ClaimRewardDialogNavigator;
import com.meldelix.words2.referrals.ui.ClaimRewardDialogNavigator$Data;
import com.meldelix.wwf3.common.dialogs.confirmation.ConfirmationDialogNavigator;
import com.meldelix.wwf3.common.dialogs.twobutton.TwoButtonDialogNavigator;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;
import com.meldelix.words2.referrals.ui.ClaimRewardDialogData;
import com.meldelix.words2.referrals.ui.ClaimRewardDialogPresenter$Listener;
import com.meldelix.words2.referrals.ui.ClaimRewardItemData;
import com.meldelix.words2.referrals.ui.ClaimRewardItemData$ItemType;
import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.ui.smsinvite.SmsInviteActivity;
import com.meldelix.words2.ui.smsinvite.SmsInviteActivity$SEND_TYPE;
import com.meldelix.words2.smsinvite.domain.SmsInviteManager;
import com.meldelix.words2.smsinvite.domain.SmsInviteManager$ActivityReferrer;
import com.meldelix.wwf2.free.R;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.Branch;
import io.branch.referral.BranchError;
import io.branch.referral.util.LinkProperties;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.functions.Actions;
import rx.schedulers.Schedulers;
import com.meldelix.words2.referrals.ui.W2ReferralsActivity;

@Singleton
public class W2ReferralsManager implements EventBus.IEventHandler, PopupManager$IPopupReceiver
{
    /**
     * Tag built from the class's simple name.
     */
    private static final String logTag = W2ReferralsManager.class.getSimpleName();

    /**
     * Keys in the "W2ReferralsManager" preferences file. The three sender keys hold what a clicked
     * link said about the inviter, written by saveSendersDetails and read back by
     * setSendersDetails.
     */
    private static final String SENDERS_USER_ID = "ReferralsSendersUserId";
    private static final String SENDERS_USERNAME = "ReferralsSendersUsername";
    private static final String SENDERS_NOADS = "ReferralsSendersNoAds";

    /**
     * Holds the ordinal of the last saved W2ReferralState. Reordering the enum would change what a
     * stored number means.
     */
    private static final String STATE_VALUE = "ReferralsState";

    /**
     * One-shot flags. Each is set true when a dialog becomes due and set false just before that
     * dialog is shown, so it appears once.
     */
    private static final String SHOW_RECIPIENT_DIALOG = "ReferralsShowRecipientDialog";
    private static final String SHOW_SENDER_REDEMPTION = "ReferralsShowSenderRedemption";
    private static final String SHOW_RECIPIENT_REDEMPTION = "ReferralsShowRecipientRedemption";
    /**
     * Set by setSeenFirstSenderDialog and never set back to false, except when logout clears the
     * whole file.
     */
    private static final String SEEN_FIRST_DIALOG = "ReferralsSeenFirstDialog";
    /**
     * Persisted move counters. They are restored only when the saved state is
     * REFERRAL_STATE_RECIPIENT.
     */
    private static final String OFFLINE_MOVES = "ReferralsOfflineMoves";
    private static final String ONLINE_MOVES = "ReferralsOnlineMoves";

    /**
     * Debug flags written only by setDebugSenderState and setDebugRecipientState.
     */
    private static final String DEBUG_FORCE_SENDER = "ReferralsDebugSender";
    private static final String DEBUG_FORCE_RECIPIENT = "ReferralsDebugRecipient";

    protected final InventoryManager inventoryManager;
    protected SmsInviteManager smsInviteManager;
    protected Words2UserCenter userCenter;
    protected Words2Application application;
    protected EventBus eventBus;
    protected ClaimableManager claimableManager;
    protected ReferralsEOSConfig referralsConfig;
    protected String userAgent;
    protected Branch branch;
    protected NotificationManager notificationManager;
    protected GameCenter gameCenter;
    Words2ZTrackHelper trackHelper;
    private boolean debugToastEnabled;

    /**
     * The ordinals are stored in preferences under STATE_VALUE and turned back into values with
     * values()[n], so the declaration order is part of the saved format.
     */
    public enum W2ReferralState
    {
        REFERRAL_STATE_NONE,
        REFERRAL_STATE_SENDER,
        REFERRAL_STATE_RECIPIENT,
        REFERRAL_STATE_SENDER_REDEMPTION,
        REFERRAL_STATE_RECIPIENT_REDEMPTION,
    }

    /**
     * The current state. Every write goes through setState, which also publishes the new value on
     * stateRelay.
     */
    private W2ReferralState referralState;
    /**
     * Starts true, so moves made before any connectivity event count as online.
     */
    private boolean appConnected = true;
    /**
     * Moves reported to Branch while online, compared against the recipient moves threshold in
     * recordOnlineMove.
     */
    private int onlineMoveCount;
    private int offlineMoveCount;
    private SharedPreferences preferences;
    private long sendersUserId;
    private long currentUserId;
    private boolean userDataFetched;
    private String sendersUsername;
    private boolean sendersNoAds;
    /**
     * Set while a clicked Branch link waits for config, user data or economy. Cleared once
     * handleBranchInitParams runs past that wait.
     */
    private boolean recipientMayWantToShow;
    /**
     * Becomes true after the first completed move in sender optimisation. It is kept in memory
     * only and gates the automatic sender dialog.
     */
    private boolean senderMoveTracked;
    /**
     * Referral claimables received but not yet claimed. Access in claimNextItem is synchronized on
     * this set.
     */
    protected final Set<ClaimableItem> claimableItems;
    /**
     * Guards claimNextItem so only one claim stream runs at a time. It is reset when that stream
     * terminates.
     */
    private boolean claimInProgress = false;
    private String username;
    private String displayName;
    private boolean appBackgrounded;
    /**
     * Link parameters stashed while a prerequisite is missing. They are replayed by the EOS,
     * user-data and economy event handlers.
     */
    private JSONObject pendingBranchParams;
    private boolean branchInitPending;
    /**
     * False while a link decision is pending. onQuery reports MAY_WANT_TO_SHOW until this and the
     * other readiness flags are true.
     */
    private boolean ftueEnabled;
    private boolean economyStarted;
    /**
     * Whether ads were already off when the economy first reported user preferences. It decides
     * the no-ads or has-ads wording throughout pickItemByRewards.
     */
    private boolean hadNoAdsAtStart;
    private boolean alreadyRedeemed;
    private boolean lapsedOrNewUser;
    /**
     * Source passed to the redemption trigger, reused when the thanks click is tracked.
     */
    private String redemptionSource;
    /**
     * Name of the user who redeemed this sender's link, fetched in claimNextItem. When empty, the
     * sender redemption subtitle uses the generic text.
     */
    private String redeemedSenderName;
    private boolean hasNoAdsFromReferrals;
    /**
     * Expiry of the temporary no-ads item and the time it was read. Remaining time is their
     * difference as of the last refresh, not as of now.
     */
    private Date noAdsExpiryTime;
    private Date noAdsCheckTime;
    /**
     * Keeps refreshInventory to a single request in flight.
     */
    private boolean inventoryRefreshing;
    /**
     * Set when a clicked link is found ineligible. It makes the popup query want to show the
     * not-eligible dialog.
     */
    private boolean notEligibleShown;
    private boolean notEligibleDialogShowing;
    private boolean branchHandled = true;
    private boolean recipientDialogShowing;
    private boolean senderDialogShowing;
    /**
     * Time of the last accepted invite tap, shared by SMS, email and share so a double tap across
     * them is also dropped.
     */
    private long lastInviteClickTime;
    /**
     * Short Branch link for this sender, filled asynchronously after triggerSendReferralsDialog.
     */
    String referralsLink;
    protected LapsedUserManager lapsedUserManager;
    /**
     * BehaviorRelay, so a new subscriber immediately gets the latest state and then every later
     * change.
     */
    private BehaviorRelay<W2ReferralState> stateRelay;

    /**
     * Minimum gap in milliseconds between accepted invite taps. For example, taps at 1000 and 1100
     * ms accept only the first, while a tap at 1300 ms is accepted again.
     */
    private static final long LAST_INVITE_CLICK_THRESHOLD = 250L;

    @Inject
    public W2ReferralsManager(
            InventoryManager inventoryManager,
            SmsInviteManager smsInviteManager,
            Words2UserCenter userCenter,
            Words2Application application,
            EventBus eventBus,
            ClaimableManager claimableManager,
            ReferralsEOSConfig referralsConfig,
            @Named("user_agent") String userAgent,
            ExceptionLogger exceptionLogger,
            Branch branch,
            NotificationManager notificationManager,
            GameCenter gameCenter,
            Words2ZTrackHelper trackHelper,
            GetInventoryChangedNotificationUseCase getInventoryChangedNotificationUseCase,
            LapsedUserManager lapsedUserManager)
    {
        this.inventoryManager = inventoryManager;
        this.smsInviteManager = smsInviteManager;
        this.userCenter = userCenter;
        this.application = application;
        this.eventBus = eventBus;
        this.claimableManager = claimableManager;
        this.referralsConfig = referralsConfig;
        this.userAgent = userAgent;
        this.branch = branch;
        this.notificationManager = notificationManager;
        this.gameCenter = gameCenter;
        this.trackHelper = trackHelper;
        this.lapsedUserManager = lapsedUserManager;

        // The preferences file is opened before any state is set, because setState and the flag
        // accessors read and write it.
        claimableItems = new HashSet<>();
        stateRelay = BehaviorRelay.create();
        preferences = this.application.getSharedPreferences("W2ReferralsManager", Context.MODE_PRIVATE);

        // If the economy is already running, the no-ads status is read now. Otherwise
        // ECONOMY_USERPREFS_READY fills it in later, and registerEvents listens for that event
        // only in this case.
        this.economyStarted = this.application.getOldEconomyManager().hasEconomyManagerStarted();

        if (economyStarted) {
            hadNoAdsAtStart = !this.userCenter.getUserPreferences().getShouldShowAds();
        }

        registerEvents();

        // Registers this manager under "ReferralsInfo" so PopupManager polls onQuery and calls
        // onShowPopup.
        PopupManager.getInstance().registerPopupQuery("ReferralsInfo", this);

        // Default in memory only, without saving. The saved state replaces it once
        // USER_DATA_FETCH_COMPLETED arrives.
        setState(W2ReferralState.REFERRAL_STATE_SENDER, false);

        // Any inventory change for the NO_ADS_TEMP key re-reads the no-ads status on an io thread.
        // Errors go to the injected exception logger.
        getInventoryChangedNotificationUseCase.buildUseCaseObservable(null).observeOn(Schedulers.io())
                .filter(key -> key.equals(InventoryItemType.NO_ADS_TEMP.getKey()))
                .subscribe(key -> refreshNoAdsState(), exceptionLogger::caughtException);

        // Every referral claimable is queued. A claim is started at once only when this user is
        // the recipient; sender-side items wait for showReferralsDialogIfAppropriate. Before user
        // data loads, currentUserId is 0.
        claimableManager.getClaimableItemReceivedObservable()
                .filter(item -> ClaimableItem$ClaimType.REFERRALS == item.claimType())
                .subscribe(item -> {
                    claimableItems.add(item);
                    if (item.recipientId() == currentUserId) {
                        claimNextItem();
                    }
                }, throwable -> throwable.getMessage());
    }

    /**
     * Called from the constructor and again from logout, so a fresh login re-runs the one-time
     * handlers, which deregister themselves after firing.
     */
    private void registerEvents()
    {
        eventBus.registerEvent(new Event.Type[] {
                Event.Type.EOS_ASSIGN_SUCCEEDED, Event.Type.EOS_ASSIGN_FAILED,
                Event.Type.USER_DATA_FETCH_COMPLETED, Event.Type.PUSH_NOTIFICATION_RECEIVED,
                Event.Type.APP_CONNECTED, Event.Type.APP_DISCONNECTED,
                Event.Type.GAMES_LIST_SYNCED, Event.Type.APP_BACKGROUNDED, Event.Type.APP_FOREGROUNDED},
                this);

        if (!economyStarted) {
            eventBus.registerEvent(Event.Type.ECONOMY_USERPREFS_READY, this);
        }
    }

    /**
     * Called by PopupManager when this popup's turn comes. A pending not-eligible notice takes
     * priority over the recipient dialog, and non-Activity contexts are ignored.
     */
    @Override
    public void onShowPopup(String popupName, Context context)
    {
        if (context instanceof Activity)
        {
            if (notEligibleShown) {
                showNotEligibleDialog();
            } else if (getShowRecipientDialog()) {
                triggerRecipientDialog();
            }
        }
    }

    /**
     * Until config, user data and the link decision (ftueEnabled) are all ready, the answer is
     * MAY_WANT_TO_SHOW so the queue waits. After that it wants to show only for a stored recipient
     * flag or a not-eligible notice.
     */
    @Override
    public PopupManager$QueryState onQuery(String popupName, boolean immediate)
    {
        if (!referralsConfig.isInitialized() || !userDataFetched || !ftueEnabled) {
            return PopupManager$QueryState.MAY_WANT_TO_SHOW;
        }

        if (getShowRecipientDialog() || notEligibleShown) {
            return PopupManager$QueryState.WANT_TO_SHOW;
        }

        return PopupManager$QueryState.DOESNT_WANT_TO_SHOW;
    }

    /**
     * Sender-side variant of onQuery. It is not part of the popup interface and wants to show only
     * for users LapsedUserManager reports as current.
     */
    public PopupManager$QueryState onQuerySender(String popupName, boolean immediate)
    {
        if (!referralsConfig.isInitialized() || !userDataFetched || !ftueEnabled) {
            return PopupManager$QueryState.MAY_WANT_TO_SHOW;
        }

        if (LapsedUserManager.sharedInstance().isUserCurrent()) {
            return PopupManager$QueryState.WANT_TO_SHOW;
        }

        return PopupManager$QueryState.DOESNT_WANT_TO_SHOW;
    }

    /**
     * True while any of the three referral dialogs is up. claimNextItem also checks this to avoid
     * claiming during a dialog.
     */
    @Override
    public boolean isShowingPopup()
    {
        return recipientDialogShowing || notEligibleDialogShowing || senderDialogShowing;
    }

    @Override
    public boolean isPopupImmediate() {
        return false;
    }

    /**
     * Decides from Branch link parameters whether this user gets the recipient dialog, the
     * not-eligible notice, or neither. Each exit path sets ftueEnabled true, which releases
     * onQuery.
     */
    public void handleBranchInitParams(@Nullable JSONObject branchParams)
    {
        // Reset first so onQuery holds the popup queue while this decision is made or deferred.
        ftueEnabled = false;

        // Records a link click before the readiness check, so checkRecipientDialogMayWantToShow
        // reports true while the decision is deferred.
        if (branchParams != null && branchParams.optBoolean("+clicked_branch_link", false)) {
            recipientMayWantToShow = true;
            ftueEnabled = false;
        }

        // Any missing prerequisite defers the whole decision. The matching event handler calls
        // this method again with the saved parameters.
        if (!referralsConfig.isInitialized() || !userDataFetched || !economyStarted) {
            branchInitPending = true;
            pendingBranchParams = branchParams;
            return;
        }

        // Passes false to the LapsedUserManager load call before lapsed status is relied on.
        LapsedUserManager.sharedInstance().load(false);

        //if it's not already true that recipient might see dialog
        recipientMayWantToShow = false;

        try
        {
            //we can now check all the reasons why user shouldn't see the recipient dialog
            if(branchParams != null && branchParams.optBoolean("+clicked_branch_link", false)) {

                // org.json's getBoolean also accepts the strings "true" and "false", which is how
                // the sender side writes this value.
                if(branchParams.has("no_ads_user")) {
                    sendersNoAds = branchParams.getBoolean("no_ads_user");
                }

                // With recipient optimisation off, no recipient dialog is offered and the
                // first-time flow may start right away.
                if(!referralsConfig.isRecipientOptimizationEnabled()) {
                    if (debugToastEnabled) {
                        Toast.makeText(application, "Referrals, Not in recipient optimization - dont show.", Toast.LENGTH_SHORT).show();
                    }
                    ftueEnabled = true;

                    checkAndLaunchFTUEIfAppropriate();
                    return;
                }

                // alreadyRedeemed and lapsedOrNewUser come from USER_DATA_FETCH_COMPLETED. Each
                // ineligible case sets notEligibleShown so the popup query shows the explanation.
                if(alreadyRedeemed) {
                    if (debugToastEnabled) {
                        Toast.makeText(application, "Referrals, User redeemed already dont show.", Toast.LENGTH_SHORT).show();
                    }
                    notEligibleShown = true;
                    ftueEnabled = true;
                    return;
                }

                if(!lapsedOrNewUser) {
                    if (debugToastEnabled) {
                        Toast.makeText(application, "Referrals, not lapsed or new - dont show.", Toast.LENGTH_SHORT).show();
                    }
                    notEligibleShown = true;
                    ftueEnabled = true;
                    return;
                }

                // Ineligible when both this user at start and the sender were ad-free.
                if (hadNoAdsFromStart() && sendersNoAds) {
                    if (debugToastEnabled) {
                        Toast.makeText(application, "Referrals, both users no ads - dont show.", Toast.LENGTH_SHORT).show();
                    }
                    ftueEnabled = true;

                    notEligibleShown = true;
                    return;
                }

                // The sender id arrives as a string in the link metadata and is parsed to a long.
                // It equals currentUserId when the user opened their own link.
                if (branchParams.has("userid")) {
                    sendersUserId = Long.parseLong(branchParams.getString("userid"));

                    //don't show for self referral
                    if(currentUserId == sendersUserId) {
                        ftueEnabled = true;
                        notEligibleShown = true;
                        return;
                    }
                }

                // Only a link carrying display_name arms the recipient dialog. Without it, none of
                // the branches sets ftueEnabled, so it stays false.
                if (branchParams.has("display_name")) {
                    sendersUsername = branchParams.getString("display_name");

                    saveSendersDetails();
                    //recipient might still be eligible to see popup
                    setShowRecipientDialog(true);
                    ftueEnabled = true;
                }
            } else {
                // No link was clicked, so the normal first-time flow is allowed.
                ftueEnabled = true;
            }
        }
        catch(JSONException e)
        {
            ftueEnabled = true;
            //nothing important happens
        }
    }

    /**
     * True only between a link click and the deferred decision being made.
     */
    public boolean checkRecipientDialogMayWantToShow() {
        return recipientMayWantToShow;
    }

    /**
     * True while the link decision is pending or while a recipient dialog is stored as due.
     */
    public boolean checkRecipientDialogWillShow() {
        return !ftueEnabled || this.getShowRecipientDialog();
    }

    public boolean isShowingRecipientDialog() {
        return recipientDialogShowing;
    }

    /**
     * Shows the not-eligible notice on the current activity. Thanks dismisses it, learn more opens
     * an explanation first, and every path ends in dismissPopupState.
     */
    public void showNotEligibleDialog()
    {
        Words2UXBaseActivity activity = application.getCurrentActivity();
        if (activity != null)
        {
            new TwoButtonDialogNavigator((com.meldelix.wwf3.common.Words2UXBaseActivity) activity).execute(
                    TwoButtonDialogNavigator.Data.builder()
                            .setTitle(activity.getString(R.string.referrals_not_eligible_title))
                            .setSubtitle(activity.getString(R.string.referrals_not_eligible_text))
                            .setPositiveTitle(activity.getString(R.string.referrals_not_eligible_thanks))
                            .setNegativeTitle(activity.getString(R.string.referrals_not_eligible_learnmore))
                            .setOnCancelListener(dialog -> dismissPopupState())
                            .setCallback(value -> {
                                // false is the negative button, learn more. The explanation is
                                // filled with the lapser days, the recipient move threshold and
                                // the ad-free limit.
                                if (value == false)
                                {
                                    new ConfirmationDialogNavigator((com.meldelix.wwf3.common.Words2UXBaseActivity) activity).execute(
                                            ConfirmationDialogNavigator.Data.builder()
                                                    .setTitle(R.string.referrals_learnmore_title)
                                                    .setSubtitle(activity.getString(R.string.referrals_learnmore_recipient_not_eligible,
                                                            getLapserDays(),
                                                            getMoveCountTotal(false),
                                                            getAdFreeTotalLimit()))
                                                    .setCallback(refer -> dismissPopupState())
                                                    .build());
                                }
                                else
                                {
                                    dismissPopupState();
                                }
                            })
                            .build());

            // Set only when an activity was there to show the dialog, so isShowingPopup stays
            // false otherwise.
            notEligibleDialogShowing = true;
        }
    }

    /**
     * Runs the first-time-flow check before clearing the flags, then tells PopupManager that the
     * queue can move on.
     */
    private void dismissPopupState()
    {
        this.checkAndLaunchFTUEIfAppropriate();

        this.notEligibleShown = false;
        this.notEligibleDialogShowing = false;
        PopupManager.getInstance().popupDismissed();
    }

    /**
     * Opens the recipient screen once. Clearing the stored flag first keeps onQuery from offering
     * the dialog again, and the recipient state is saved so move counting starts.
     */
    public void triggerRecipientDialog()
    {
        if (!referralsConfig.isInitialized()) { return; }

        setShowRecipientDialog(false);
        recipientDialogShowing = true;


        //record user id!
        trackHelper.countFlowsReferrals("recipient_dialog", "view", null,
                String.valueOf(this.sendersUserId), null);
        setState(W2ReferralState.REFERRAL_STATE_RECIPIENT, true);

        //send started link to branch!
        JSONObject json = buildUserJson();
        // buildUserJson returns null when JSON building fails, and the Branch event is then
        // skipped.
        if (json != null) {
            branch.userCompletedAction("referralSessionStarted", json);
        }

        openReferralsActivity();
    }

    /**
     * Runs when the games list wants to show a referral dialog. Priority goes to the first
     * automatic sender dialog, then sender redemption, then recipient redemption, and otherwise
     * one pending claim is started. Returns true if a dialog was triggered or a claim began.
     */
    public boolean showReferralsDialogIfAppropriate()
    {
        boolean shown = false;

        if(!referralsConfig.isInitialized()) {
            return shown;
        }

        boolean showSenderDialog = false;

        // A boolean resource gates the automatic sender dialog. It also needs sender optimisation,
        // at least one tracked move and the first dialog not yet seen.
        if(application.getResources().getBoolean(R.bool.referrals_should_popup_sender_dialog))
            showSenderDialog = (referralsConfig.isSenderOptimizationEnabled() && senderMoveTracked && !hasSeenFirstSenderDialog());

        if(showSenderDialog)
        {
            triggerSendReferralsDialog("gameslist");
            shown = true;
        }
        else if(getShowRedemptionDialog(false))
        {
            // Each redemption flag is cleared before its dialog is triggered, so the dialog shows
            // once even if the user leaves without tapping.
            setShowRedemptionDialog(false, false);
            triggerSenderRedemptionDialog("gameslist");
            shown = true;
        }
        else if(getShowRedemptionDialog(true))
        {
            setShowRedemptionDialog(true, false);
            triggerRecipientRedemptionDialog("gameslist");
            shown = true;
        }
        else
        {
            // claimNextItem returns false while a dialog is up or a redemption is still pending,
            // which keeps claims behind the dialogs above.
            shown = claimNextItem();
        }
        return shown;
    }

    /**
     * Opens the sender invite screen and starts building this user's Branch link. A second call
     * while the screen is marked showing is ignored until thanks or backgrounding clears the flag.
     */
    public void triggerSendReferralsDialog(String source)
    {
        if(!referralsConfig.isInitialized()) return;

        if (senderDialogShowing) { return; }

        // Opening the sender screen by any route counts as having seen the first sender dialog,
        // which stops the automatic popup.
        if (!this.hasSeenFirstSenderDialog()) {
            setSeenFirstSenderDialog();
        }

        senderDialogShowing = true;

        // Lists enabled invite methods for tracking. Share is always last, giving for example
        // "SMS,Email,Share" or just "Share".
        StringBuilder inviteMethods = new StringBuilder();
        if (referralsConfig.isSenderSMSEnabled())
        {
            inviteMethods.append("SMS,");
        }
        if (referralsConfig.isSenderEmailEnabled())
        {
            inviteMethods.append("Email,");
        }
        // These metadata keys are the ones handleBranchInitParams reads on the recipient's device:
        // display_name, userid and no_ads_user.
        inviteMethods.append("Share");

        trackHelper.countFlowsReferrals("invite_dialog", "view", source, inviteMethods.toString(), null);

        /* Create object to store sender id*/
        BranchUniversalObject senderObject = new BranchUniversalObject()
                .setCanonicalIdentifier(String.valueOf(currentUserId))
                .addContentMetadata("display_name", displayName)
                .addContentMetadata("userid", String.valueOf(currentUserId))
                .addContentMetadata("no_ads_user", String.valueOf(hadNoAdsAtStart))
                .addContentMetadata("user_agent", userAgent);

        /* Create LinkProperties*/
        LinkProperties linkProperties = new LinkProperties()
                .setFeature("referrals")
                .setChannel("android");

        /* Generate the short link */
        if(senderObject != null) {
            // Link creation is asynchronous. referralsLink is set only on success, and until then
            // getReferralsLink returns a placeholder string.
            senderObject.generateShortUrl(application, linkProperties,
                    new Branch.BranchLinkCreateListener() {
                        @Override
                        public void onLinkCreate(String url, BranchError error) {
                            if (error == null) {
                                referralsLink = url;
                            }
                        }
                    });
        }

        // Saved, so the sender state survives a restart. The activity opens without waiting for
        // the link.
        setState(W2ReferralState.REFERRAL_STATE_SENDER, true);

        // open referrals activity
        openReferralsActivity();
    }

    /**
     * Read by the invite actions each time, so a link that arrives after the screen opens is still
     * used.
     */
    public String getReferralsLink()
    {
        return ((null != referralsLink) ? referralsLink : "no link created");
    }

    /**
     * Moves to the recipient redemption state without saving it, so after a restart the previously
     * saved state returns. The source is kept for click tracking.
     */
    public void triggerRecipientRedemptionDialog(String source)
    {
        redemptionSource = source;
        trackHelper.countFlowsReferrals("redemption_dialog_recipient", "view", source,
                null, String.valueOf(this.sendersUserId));

        W2ReferralsManager.this.setState(W2ReferralState.REFERRAL_STATE_RECIPIENT_REDEMPTION, false);
        showRewardDialog();
    }

    /**
     * Same as the recipient variant, but the reward amounts come from the sender side, since
     * getAdFreeDaysForCurrentUser and getRewardCoinsForCurrentUser check for sender redemption.
     */
    public void triggerSenderRedemptionDialog(String source)
    {
        redemptionSource = source;
        trackHelper.countFlowsReferrals("redemption_dialog_sender", "view", source,
                null, String.valueOf(this.sendersUserId));

        W2ReferralsManager.this.setState(W2ReferralState.REFERRAL_STATE_SENDER_REDEMPTION, false);
        showRewardDialog();
    }

    /**
     * Builds the claim-reward dialog from the current state. The title, subtitle and button text
     * all switch on referralState, so the state must be set before this call.
     */
    @UiThread
    private void showRewardDialog()
    {
        // do a UI and navigator dance
        Words2UXBaseActivity activity = application.getCurrentActivity();

        // Without a live activity, no dialog is shown and nothing retries it.
        if(activity == null || activity.isFinishing()) {
            return;
        }

        List<ClaimRewardItemData> rewardItemsData = new ArrayList<>();

        // add no ads item data if user hasn't had noads
        if(!hadNoAdsFromStart() && getAdFreeDaysForCurrentUser() != 0)
        {
            // No no-ads item for users who were ad-free at start or when the configured duration
            // truncates to 0 days.
            rewardItemsData.add(
                    ClaimRewardItemData.builder()
                            .itemType(ClaimRewardItemData$ItemType.NO_ADS)
                            .rewardItemIconResource(R.drawable.icon_noads_referrals)
                            .rewardItemCaption(application.getString(R.string.referrals_reward_item_days, getAdFreeDaysForCurrentUser()))
                            .build());
        }

        // add coins item data if coins exist
        if(getRewardCoinsForCurrentUser() != 0)
        {
            rewardItemsData.add(
                    ClaimRewardItemData.builder()
                            .itemType(ClaimRewardItemData$ItemType.COINS)
                            .rewardItemIconResource(R.drawable.icon_coin_extra_large)
                            .rewardItemCaption(String.valueOf(getRewardCoinsForCurrentUser()))
                            .build());
        }

        // figure out if coins should show
        boolean shouldShowCoins = false;
        // The coin balance is shown only when a coins item made it into the list.
        for(ClaimRewardItemData claimRewardItemData : rewardItemsData)
        {
            if(claimRewardItemData.itemType().equals(ClaimRewardItemData$ItemType.COINS)) {
                shouldShowCoins = true;
            }
        }

        // generate the data model, show the dialog
        try {
            // userCenter.getUser can throw UserNotFoundException. In that case the dialog is not
            // shown and the trace is printed.
            ClaimRewardDialogData claimRewardDialogData = ClaimRewardDialogData.builder()
                    .titleText(getTitleText())
                    .subHeaderText(getSubtitleText())
                    .rewardTitleText(activity.getString(R.string.referrals_redemption_dialog_reward_title))
                    .ctaButtonText(getThanksText())
                    .avatarUser(userCenter.getUser())
                    .shouldShowCoinBalance(shouldShowCoins)
                    .shouldShowInfoButton(true)
                    .shouldShowGiftImageView(true)
                    .rewardItemData(rewardItemsData)
                    .build();

            // The claim button routes to onThanksButtonClicked, which advances the state by the
            // current redemption type.
            new ClaimRewardDialogNavigator<Void>(activity).execute(
                    ClaimRewardDialogNavigator$Data.<Void>builder()
                            .setClaimRewardDialogData(claimRewardDialogData)
                            .setListener(new ClaimRewardDialogPresenter$Listener<Void>() {
                                @Override
                                public void onRewardClaim(Void result)
                                {
                                    W2ReferralsManager.this.onThanksButtonClicked();
                                }

                                @Override
                                public void onInfoButtonClicked()
                                {
                                    // The info button is always tracked as recipient_dialog
                                    // learn_more with the sender's id, whichever state is current.
                                    trackHelper.countFlowsReferrals("recipient_dialog", "clicked", "learn_more",
                                            null, String.valueOf(W2ReferralsManager.this.getSendersUserId()));

                                    // The learn-more confirmation needs a callback, but nothing
                                    // follows its result.
                                    DialogMvpPresenter.DialogResultCallback<Boolean> result = refer -> {
                                    };

                                    new ConfirmationDialogNavigator((com.meldelix.wwf3.common.Words2UXBaseActivity) activity).execute(
                                            ConfirmationDialogNavigator.Data.builder()
                                                    .setTitle(R.string.referrals_learnmore_title)
                                                    .setSubtitle(getLearnMoreText())
                                                    .setCallback(result)
                                                    .build()
                                    );
                                }
                            })
                            .build()
            );

        } catch (UserNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Both referral dialogs are the same W2ReferralsActivity. Its content depends on referralState
     * at the time it reads the getters.
     */
    private void openReferralsActivity()
    {
        Activity currentActivity = application.getCurrentActivity();

        if(currentActivity != null) {
            Intent intent = new Intent(currentActivity, W2ReferralsActivity.class);
            currentActivity.startActivity(intent);
            currentActivity.overridePendingTransition(R.anim.fade_in_fast, R.anim.hold);
        }
    }

    /**
     * Called after each move. In the recipient state, online moves go straight to Branch and
     * offline moves are counted and saved for APP_CONNECTED to replay. Otherwise the first move in
     * sender optimisation arms the automatic sender dialog.
     */
    public void trackMoveCompleted()
    {
        if(W2ReferralState.REFERRAL_STATE_RECIPIENT == referralState)
        {
            if(appConnected)
            {
                JSONObject json = buildUserJson();
                if(json != null) {
                    recordOnlineMove(json);
                }
            }
            else
            {
                offlineMoveCount++;
                saveOfflineMoves();
            }
        }
        else if(referralsConfig.isSenderOptimizationEnabled() && !senderMoveTracked)
            senderMoveTracked = true;
    }

    /**
     * Counts a move, persists it, then reports to Branch by threshold. With a threshold of 3,
     * moves 1 and 2 send moveCompleted, move 3 sends allMovesCompleted and switches to sender, and
     * later moves send nothing.
     */
    private void recordOnlineMove(JSONObject json)
    {
        onlineMoveCount++;
        // persist the count before reporting to branch
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(ONLINE_MOVES, onlineMoveCount);
        editor.apply();

        // Strict less-than and exact equality make the switch to sender happen only once, at the
        // threshold.
        if(onlineMoveCount < referralsConfig.getRecipientMovesThreshold())
        {
            branch.userCompletedAction("moveCompleted", json);
        }
        if(onlineMoveCount == referralsConfig.getRecipientMovesThreshold())
        {
            // jump recipient to sender dialog
            setState(W2ReferralState.REFERRAL_STATE_SENDER, true);
            branch.userCompletedAction("allMovesCompleted", json);
        }
    }

    /**
     * Handles the claim or thanks button for every state. The redemption states move on to sender
     * when sender optimisation is on, otherwise to none, and both are saved.
     */
    public void onThanksButtonClicked()
    {
        switch(referralState)
        {
            case REFERRAL_STATE_SENDER:
            {
                this.senderDialogShowing = false;
                break;
            }
            // Closing the recipient dialog releases the first-time flow that the link had held
            // back.
            case REFERRAL_STATE_RECIPIENT:
            {
                this.recipientDialogShowing = false;

                this.checkAndLaunchFTUEIfAppropriate();
                trackHelper.countFlowsReferrals("recipient_dialog", "clicked", "ok",
                        null, String.valueOf(this.sendersUserId));

                break;
            }

            case REFERRAL_STATE_RECIPIENT_REDEMPTION:
            {
                trackHelper.countFlowsReferrals("redemption_dialog_recipient", "clicked", this.redemptionSource,
                        String.valueOf(this.sendersUserId), null);

                // after the recipient sees the Recipient Redemption screen, move them to the sender flow
                if (referralsConfig.isSenderOptimizationEnabled())
                {
                    // Marking the first sender dialog as seen keeps the automatic sender popup
                    // from following straight after the redemption.
                    setSeenFirstSenderDialog();
                    this.setState(W2ReferralState.REFERRAL_STATE_SENDER, true);
                }
                else
                {
                    this.setState(W2ReferralState.REFERRAL_STATE_NONE, true);
                }
                break;
            }

            case REFERRAL_STATE_SENDER_REDEMPTION:
            {
                trackHelper.countFlowsReferrals("redemption_dialog_sender", "clicked", this.redemptionSource,
                        String.valueOf(this.sendersUserId), null);

                if (referralsConfig.isSenderOptimizationEnabled())
                {
                    this.setState(W2ReferralState.REFERRAL_STATE_SENDER, true);
                }
                else
                {
                    this.setState(W2ReferralState.REFERRAL_STATE_NONE, true);
                }
                break;
            }
        }
    }

    /**
     * Opens the games list with the friends list and the first-time flow. It does nothing for
     * users who saw the flow, completed it in preferences, are lapsed, or have any active games.
     */
    public void checkAndLaunchFTUEIfAppropriate()
    {
        boolean hasSeenFTUE = application.seenFTUESinceV3();
        boolean hasCompletePrefFTUE = userCenter.getUserPreferences().isFirstTimeUserExperienceCompleted();
        if (hasSeenFTUE || hasCompletePrefFTUE
               || lapsedUserManager.isUserLapsed() || gameCenter.getActiveGames() != 0) {

            return;
        }
        // open the games list with the friends list and FTUE
        Activity currentActivity = application.getCurrentActivity();
        if (currentActivity != null)
        {
            Intent launchIntent = new Intent(currentActivity, application.getActivityManager().getActivityClass(ActivityManager.ActivityIdentifier.GameList));
            // Clears the task above the games list and reuses it if on top, so the first-time flow
            // starts from a single games list.
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            launchIntent.putExtra("SHOW_FRIENDS_LIST", true);
            launchIntent.putExtra("FTUE_V3", true);

            userCenter.getUserPreferences().setIsLocalUserHelpAndTipsEnabled(true);
            currentActivity.startActivity(launchIntent);
        }
    }

    /**
     * Payload for every Branch action: user id as a string, username and user agent. It returns
     * null if building fails, and callers skip their Branch call.
     */
    private JSONObject buildUserJson()
    {
        JSONObject json = new JSONObject();
        try {
            json.put("userid", String.valueOf(currentUserId));
            json.put("username", username);
            json.put("user_agent", userAgent);
        }
        catch(JSONException e) {
            json = null;
        }
        return json;
    }

    public boolean isInRecipientFlow() {
        return referralState == W2ReferralState.REFERRAL_STATE_RECIPIENT;
    }

    public boolean isInRecipientRedemptionFlow() {
        return referralState == W2ReferralState.REFERRAL_STATE_RECIPIENT_REDEMPTION;
    }

    public boolean isInSenderRedemptionFlow() {
        return referralState == W2ReferralState.REFERRAL_STATE_SENDER_REDEMPTION;
    }

    public boolean isInSenderFlow() { return referralState == W2ReferralState.REFERRAL_STATE_SENDER; }

    /**
     * Reflects current ad status from the application, unlike hadNoAdsFromStart, which is fixed
     * once the economy is ready.
     */
    public boolean hasNoAds() { return !application.shouldShowAds(); }

    public boolean hasNoAdsFromReferrals() { return hasNoAdsFromReferrals; }

    public boolean hadNoAdsFromStart() { return hadNoAdsAtStart; }

    /**
     * Re-reads the temporary no-ads item. The REFERRALS_NO_ADS_CHANGED event is dispatched only
     * when the active flag flips, so repeated refreshes stay quiet.
     */
    private void refreshNoAdsState()
    {
        boolean oldRefNoAds = hasNoAdsFromReferrals;
        hasNoAdsFromReferrals = false;

        InventoryItem noAdsRefItem = inventoryManager.getInventoryItem(InventoryItemType.NO_ADS_TEMP);
        hasNoAdsFromReferrals = noAdsRefItem.quantity() > 0;
        // Expiry and check time are captured together. Remaining time is measured from this check,
        // not from when it is read.
        noAdsExpiryTime = noAdsRefItem.expiry();
        noAdsCheckTime = new Date();

        if(oldRefNoAds != hasNoAdsFromReferrals) {
            eventBus.dispatchEvent(new Event(Event.Type.REFERRALS_NO_ADS_CHANGED));
        }
    }

    /**
     * True when at least one game is waiting on this user. It picks the recipient widget's button
     * text.
     */
    public boolean hasYourMoves() { return application.getGameCenter().getYourTurnGameCount() > 0; }

    public long getCurrentUserId() { return currentUserId; }

    /**
     * Chooses whose avatar id the dialog shows: the sender's id while being invited or after a
     * sender redemption, this user's id after a recipient redemption, and 0 in all other states.
     */
    public long getUserIdForDialog() {
        long id = 0;

        switch (referralState) {
            case REFERRAL_STATE_SENDER_REDEMPTION:
            case REFERRAL_STATE_RECIPIENT:
                id = sendersUserId;
                break;
            case REFERRAL_STATE_RECIPIENT_REDEMPTION:
                id = currentUserId;
                break;
        }
        return id;
    }

    public long getSendersUserId() { return sendersUserId; }

    /**
     * Picks the first argument only when the user was ad-free at start and the current side earns
     * no coins. For example, an ad-free user with 0 reward coins gets noAdsItem, and one with 50
     * coins gets hasAdsItem.
     */
    public <T> T pickItemByRewards(@NonNull T noAdsItem, @NonNull T hasAdsItem)
    {
        return (hadNoAdsFromStart() && (getRewardCoinsForCurrentUser() == 0)) ? noAdsItem : hasAdsItem;
    }

    /**
     * In the sender state, English devices with sender optimisation take their title from config,
     * from the event override or the widget override. Everything else uses string resources.
     * Unknown states return an empty string.
     */
    public String getTitleText() {
        String title = "";

        switch (referralState) {
            case REFERRAL_STATE_SENDER:
                if(LocalizationManager.isDeviceGameLanguageEnglish()
                        && referralsConfig.isSenderOptimizationEnabled())
                {
                    if(referralsConfig.isEventsOptimizationEnabled())
                    {
                        title = referralsConfig.getEventsDialogOverrideTitlePaid();
                        return pickItemByRewards(title, referralsConfig.getEventsDialogOverrideTitleFree());
                    }
                    else
                    {
                        title = referralsConfig.getSenderWidgetOverrideTitleNoAds();
                        return pickItemByRewards(title, referralsConfig.getSenderWidgetOverrideTitleAds());
                    }
                }

                title = application.getString(R.string.referrals_title_sender_no_ads);
                return pickItemByRewards(title, application.getString(R.string.referrals_title_sender_has_ads));

            case REFERRAL_STATE_RECIPIENT:
                title =  application.getString(R.string.referrals_title_recipient_no_ads);
                return pickItemByRewards(title, application.getString(R.string.referrals_title_recipient_has_ads));

            case REFERRAL_STATE_RECIPIENT_REDEMPTION:
            case REFERRAL_STATE_SENDER_REDEMPTION:
                title = application.getString(R.string.referrals_title_redemption_no_ads);
                return pickItemByRewards(title, application.getString(R.string.referrals_title_redemption_has_ads));

            default:
                return title;
        }
    }

    public String getSubtitleText()
    {
        String subHeader = "";

        switch (referralState) {
            case REFERRAL_STATE_SENDER:
                if(LocalizationManager.isDeviceGameLanguageEnglish()
                        && referralsConfig.isSenderOptimizationEnabled()
                        && referralsConfig.isEventsOptimizationEnabled())
                {
                    subHeader = referralsConfig.getEventsDialogOverrideSubtitlePaid();
                    // The free variant of the event subtitle has its tokens replaced using the
                    // sender's ad-free days.
                    return pickItemByRewards(subHeader, W2ReferralsUtils.replaceTokens(referralsConfig.getEventsDialogOverrideSubtitleFree(),getAdFreeDays(true)));
                }

                subHeader = application.getString(R.string.referrals_subtitle_sender_no_ads);
                return pickItemByRewards(subHeader, application.getString(R.string.referrals_subtitle_sender_has_ads));
            case REFERRAL_STATE_RECIPIENT:
                // The recipient subtitle is filled with the sender's name and the recipient move
                // threshold.
                subHeader = application.getString(R.string.referrals_subtitle_recipient_no_ads, getSendersUsername(), getMoveCountTotal(false));
                return pickItemByRewards(subHeader, application.getString(R.string.referrals_subtitle_recipient_has_ads, getSendersUsername(), getMoveCountTotal(false)));
            case REFERRAL_STATE_RECIPIENT_REDEMPTION:
                subHeader = application.getString(R.string.referrals_subtitle_recipient_redemption_no_ads, getSendersUsername());
                return pickItemByRewards(subHeader, application.getString(R.string.referrals_subtitle_recipient_redemption_has_ads, getMoveCountTotal(false)));
            // redeemedSenderName is filled by claimNextItem from the fetched recipient. If the
            // fetch failed or has not finished, the generic wording is used.
            case REFERRAL_STATE_SENDER_REDEMPTION:
                if(TextUtils.isEmpty(redeemedSenderName)) {
                    subHeader = application.getString(R.string.referrals_subtitle_sender_redemption_no_ads_generic);
                    return pickItemByRewards(subHeader, application.getString(R.string.referrals_subtitle_sender_redemption_has_ads_generic, getMoveCountTotal(true)));
                } else {
                    subHeader = application.getString(R.string.referrals_subtitle_sender_redemption_no_ads, redeemedSenderName);
                    return pickItemByRewards(subHeader, application.getString(R.string.referrals_subtitle_sender_redemption_has_ads, redeemedSenderName, getMoveCountTotal(true)));
                }
            default:
                return subHeader;
        }
    }

    /**
     * Button text exists only for the recipient and redemption states. The sender state and the
     * none state get an empty string.
     */
    public String getThanksText() {
        String thanks = "";

        switch (referralState) {
            case REFERRAL_STATE_RECIPIENT:
                thanks = application.getString(R.string.referrals_recipient_thanks);
                break;
            case REFERRAL_STATE_RECIPIENT_REDEMPTION:
            case REFERRAL_STATE_SENDER_REDEMPTION:
                thanks =  application.getString(R.string.referrals_redemption_thanks);
                break;
            default:
                break;
        }
        return thanks;
    }

    /**
     * The learn-more text groups states by side. Sender and sender redemption cite the sender move
     * threshold, while the recipient states cite the recipient threshold and the recipient ad-free
     * days.
     */
    public String getLearnMoreText() {
        String detail = "";

        switch (referralState) {
            case REFERRAL_STATE_SENDER:
            case REFERRAL_STATE_SENDER_REDEMPTION:
                detail = application.getString(R.string.referrals_learnmore_sender_details_no_ads, getLapserDays(), getMoveCountTotal(true));
                return pickItemByRewards(detail, application.getString(R.string.referrals_learnmore_sender_details_has_ads, getLapserDays(), getMoveCountTotal(true), getAdFreeTotalLimit()));
            case REFERRAL_STATE_RECIPIENT:
            case REFERRAL_STATE_RECIPIENT_REDEMPTION:
                detail = application.getString(R.string.referrals_learnmore_recipient_details_no_ads, getLapserDays(), getMoveCountTotal(false));
                return pickItemByRewards(detail, application.getString(R.string.referrals_learnmore_recipient_details_has_ads, getLapserDays(), getAdFreeDays(false), getAdFreeTotalLimit()));
            default:
                return detail;
        }
    }

    public String getSendersUsername() { return sendersUsername; }

    /**
     * Uses sender amounts in the sender and sender-redemption states, and recipient amounts
     * otherwise.
     */
    public int getAdFreeDaysForCurrentUser()
    {
        return getAdFreeDays(isInSenderFlow() || isInSenderRedemptionFlow());
    }

    /**
     * The config value is in seconds and is truncated to whole days. For example, 604800 gives 7
     * and 100000 gives 1. A missing key gives 0, and showRewardDialog then leaves out the no-ads
     * item.
     */
    public int getAdFreeDays(boolean sender)
    {
        long seconds = 0;
        if(sender)
        {
            if(referralsConfig.currencySourceValues.containsKey(CurrencySource.REFERRAL_SENDER_NO_ADS)) {
                seconds = referralsConfig.currencySourceValues.get(CurrencySource.REFERRAL_SENDER_NO_ADS);
            }
        }
        else
        {
            if(referralsConfig.currencySourceValues.containsKey(CurrencySource.REFERRAL_RECIPIENT_NO_ADS)) {
                seconds = referralsConfig.currencySourceValues.get(CurrencySource.REFERRAL_RECIPIENT_NO_ADS);
            }
        }
        return (int) TimeUnit.SECONDS.toDays(seconds);
    }

    public int getRewardCoinsForCurrentUser()
    {
        return getRewardCoins(isInSenderFlow() || isInSenderRedemptionFlow());
    }

    /**
     * Returns the configured value for the side, cast to int, or 0 when the key is absent.
     */
    public int getRewardCoins(boolean sender)
    {
        long seconds = 0;
        if(sender)
        {
            if(referralsConfig.currencySourceValues.containsKey(CurrencySource.REFERRAL_SENDER_COINS)) {
                seconds = referralsConfig.currencySourceValues.get(CurrencySource.REFERRAL_SENDER_COINS);
            }
        }
        else
        {
            if(referralsConfig.currencySourceValues.containsKey(CurrencySource.REFERRAL_RECIPIENT_COINS)) {
                seconds = referralsConfig.currencySourceValues.get(CurrencySource.REFERRAL_RECIPIENT_COINS);
            }
        }
        return (int)seconds;
    }

    /**
     * Milliseconds from the last check to expiry. It is 0 when no item has been read, and it goes
     * negative if the item had expired by the time of the check.
     */
    private long getNoAdsTimeLeftMillis() {

        long milliseconds = 0;
        if (noAdsExpiryTime != null && noAdsCheckTime != null)
        {
            milliseconds = noAdsExpiryTime.getTime() - noAdsCheckTime.getTime();
        }
        return milliseconds;
    }

    /**
     * The config thresholds serve as the "total moves" shown in texts.
     */
    public int getMoveCountTotal(boolean sender)
    {
        if(sender) {
            return referralsConfig.getSenderMovesThreshold();
        }
        else {
            return referralsConfig.getRecipientMovesThreshold();
        }
    }

    /**
     * Moves still needed as a recipient, with online and offline moves both counted. With a
     * threshold of 5, 2 online and 1 offline leave 2. Any excess is clamped to 0.
     */
    public int getMovesLeft()
    {
        int left = getMoveCountTotal(false) - onlineMoveCount - offlineMoveCount;
        if (left < 0) { left = 0; }
        return left;
    }

    /**
     * A fixed number fed into the not-eligible and learn-more strings.
     */
    public int getLapserDays()
    {
        return 7;
    }

    public int getAdFreeTotalLimit()
    {
        return Words2Config.getReferralMaxDays();
    }

    /**
     * Whether the games list shows the referral cell. Senders need optimisation and, if the
     * resource flag asks, the first sender dialog already seen. Recipients need moves left. All
     * other states, and an uninitialised config, show nothing.
     */
    public boolean showCellIfAppropriate()
    {
        boolean show = false;

        if (referralsConfig.isInitialized()) {

            switch (referralState) {
                case REFERRAL_STATE_SENDER:

                    boolean checkSeenFirstDialog = application.getResources().getBoolean(R.bool.referrals_check_has_seen_first_sender_dialog);
                    if (referralsConfig.isSenderOptimizationEnabled() && (!checkSeenFirstDialog || hasSeenFirstSenderDialog()))
                        show = true;
                    break;
                case REFERRAL_STATE_RECIPIENT:
                    if (getMovesLeft() > 0)
                        show = true;
                    break;
            }
        }
        return show;
    }

    /**
     * Config overrides apply only to English senders with sender optimisation. A null or empty
     * override falls back to the sender title resources.
     */
    public String getWidgetHeaderString()
    {
        String widgetHeader = null;
        if(referralState == W2ReferralState.REFERRAL_STATE_SENDER && LocalizationManager.isDeviceGameLanguageEnglish())
        {
            if(referralsConfig.isSenderOptimizationEnabled())
            {
                if(referralsConfig.isEventsOptimizationEnabled())
                {
                    widgetHeader =  pickItemByRewards(referralsConfig.getEventsWidgetOverrideTitlePaid(), referralsConfig.getEventsWidgetOverrideTitleFree());
                }
                else
                {
                    widgetHeader = pickItemByRewards(referralsConfig.getSenderWidgetOverrideTitleNoAds(), referralsConfig.getSenderWidgetOverrideTitleAds());
                }
            }
        }
        if(TextUtils.isEmpty(widgetHeader)) {
            return pickItemByRewards(application.getString(R.string.referrals_title_sender_no_ads), application.getString(R.string.referrals_title_sender_has_ads));
        }
        return widgetHeader;
    }

    //sender screen requests

    public boolean shouldShowEmailInvite()
    {
        return referralsConfig.isSenderEmailEnabled();
    }

    /**
     * SMS is offered only if config enables it and the invite manager reports that the device can
     * send SMS invites.
     */
    public boolean shouldShowSMSInvite()
    {
        return referralsConfig.isSenderSMSEnabled() && smsInviteManager.canSendSmsInvite();
    }

    //recipient screen requests

    public boolean shouldShowWidgetTitle()
    {
        // Defaults to showing. Only the sender state hides the title, when there is no
        // referral-granted no-ads time to report.
        boolean show = true;

        switch(referralState)
        {
            case REFERRAL_STATE_SENDER:
                if(hadNoAdsFromStart() || !hasNoAdsFromReferrals())
                    show = false;
                break;
        }
        return show;
    }

    public String getWidgetTitle()
    {
        String widgetTitle;
        switch(referralState)
        {
            case REFERRAL_STATE_SENDER:
                if(hadNoAdsFromStart() || !hasNoAdsFromReferrals())
                {
                    widgetTitle = "";
                }
                else
                {
                    // Days are truncated. For example, 36 hours left gives 1 and the plural
                    // string, while 20 hours gives 0 and the less-than-a-day string.
                    int daysLeft = (int) TimeUnit.MILLISECONDS.toDays(getNoAdsTimeLeftMillis());
                    if(daysLeft <= 0)
                    {
                        widgetTitle = application.getString(R.string.referrals_widget_title_sender_has_ads_from_referrals_less_than_day);
                    }
                    else
                    {
                        widgetTitle = application.getResources().getQuantityString(R.plurals.referrals_widget_title_sender_has_ads_from_referrals, daysLeft, daysLeft);
                    }
                }
                break;
            case REFERRAL_STATE_RECIPIENT:
                // Recipients see the remaining move count until it reaches 0, then the connect
                // title.
                if(getMovesLeft() > 0)
                    widgetTitle = application.getResources().getQuantityString(R.plurals.referrals_widget_title_recipient_no_ads, getMovesLeft(), getMovesLeft());
                else
                    widgetTitle = application.getString(R.string.referrals_widget_title_connect);
                break;
            default:
                widgetTitle = "widget title";
                break;
        }
        return widgetTitle;
    }

    public String getWidgetText()
    {
        String widgetText;
        switch(referralState)
        {
            case REFERRAL_STATE_SENDER:
                if(LocalizationManager.isDeviceGameLanguageEnglish()
                        && referralsConfig.isSenderOptimizationEnabled()
                        && referralsConfig.isEventsOptimizationEnabled())
                {
                    // The event override wins for English senders with both optimisations on.
                    // Otherwise the text depends on whether ads were removed by referrals.
                    widgetText = pickItemByRewards(referralsConfig.getEventsWidgetOverrideSubtitlePaid(), referralsConfig.getEventsWidgetOverrideSubtitleFree());
                }
                else if(hadNoAdsFromStart() || !hasNoAdsFromReferrals())
                {
                    widgetText = pickItemByRewards(application.getString(R.string.referrals_widget_subtitle_sender_no_ads), application.getString(R.string.referrals_widget_subtitle_sender_has_ads));
                }
                else
                {
                    widgetText = application.getString(R.string.referrals_widget_subtitle_sender_has_ads_from_referrals);
                }
                break;
            case REFERRAL_STATE_RECIPIENT:
                widgetText = pickItemByRewards(application.getString(R.string.referrals_widget_subtitle_recipient_no_ads), application.getString(R.string.referrals_widget_subtitle_recipient_has_ads));
                break;
            default:
                widgetText = "widget text";
                break;
        }
        return widgetText;
    }

    /**
     * The recipient button depends on whether any game is waiting on this user's move.
     */
    public String getWidgetCTAText()
    {
        String widgetCTAText = "";
        switch(referralState)
        {
            case REFERRAL_STATE_SENDER:
                widgetCTAText = application.getString(R.string.referrals_widget_cta_sender);
                break;
            case REFERRAL_STATE_RECIPIENT:
                if(hasYourMoves())
                {
                    widgetCTAText = application.getString(R.string.referrals_widget_cta_recipient_moves);
                }
                else
                {
                    widgetCTAText = application.getString(R.string.referrals_widget_cta_recipient_no_moves);
                }
                break;
            default:
                widgetCTAText = "cta text";
        }

        return widgetCTAText;
    }

    /**
     * Shares its condition with shouldShowEventWidgetImage: sender state on an English device with
     * events optimisation.
     */
    public boolean shouldShowEventImage()
    {
        boolean showImage = false;
        switch(referralState)
        {
            case REFERRAL_STATE_SENDER:
                if(LocalizationManager.isDeviceGameLanguageEnglish() && referralsConfig.isEventsOptimizationEnabled())
                {
                    showImage = true;
                }
                break;
            default:
                break;
        }
        return showImage;
    }

    public boolean shouldShowEventWidgetImage()
    {
        boolean showImage = false;
        switch(referralState)
        {
            case REFERRAL_STATE_SENDER:
                if(LocalizationManager.isDeviceGameLanguageEnglish() && referralsConfig.isEventsOptimizationEnabled())
                {
                    showImage = true;
                }
                break;
            default:
                break;
        }
        return showImage;
    }
	
	/**
	 * The background people are hidden only when the sender screen shows the event image.
	 */
	public boolean shouldShowBackgroundPeople()
	{
		boolean showBackgroundPeople = true;
		
		switch(referralState)
        {
            case REFERRAL_STATE_SENDER:
                if(shouldShowEventImage()) {
					showBackgroundPeople = false;
				}
                break;
            default:
                break;
        }
		return showBackgroundPeople;
	}

    /**
     * Only the sender widget may change its background, and then only as config says.
     */
    public boolean shouldChangeWidgetBackground()
    {
        switch(referralState)
        {
            case REFERRAL_STATE_SENDER:
                return referralsConfig.isEventsWidgetShouldChangeBackground();
            default:
                return false;
        }
    }

    public int getWidgetBackgroundColor()
    {
        return referralsConfig.getEventsWidgetBackgroundColor();
    }

    public int getEventWidgetImageId() {
        return R.drawable.badge_valentines_referral_cell; }

    public int getEventDialogMainImageId() { return R.drawable.badge_valentines_referral; }

    public int getEventDialogSecondaryImageId()
    {
        return R.drawable.gift_referrals_invite_turquoise;
    }

    /**
     * Returns false for the recipient state so the caller handles that click. The sender state
     * opens the invite screen. The tracked value is the remaining referral no-ads time in seconds.
     */
    public boolean handleWidgetCTAButtonClicked()
    {
        boolean handled = true;

        // track the click
        trackHelper.countFlowsRewardSystem("gameslist","clicked",hasNoAdsFromReferrals() ? "inventory_active" : "inventory_inactive",
                String.valueOf(TimeUnit.MILLISECONDS.toSeconds(getNoAdsTimeLeftMillis())), null);

        switch(referralState)
        {
            case REFERRAL_STATE_RECIPIENT:
                handled = false;
                break;
            case REFERRAL_STATE_SENDER:
                triggerSendReferralsDialog("gameslist");
                break;
        }
        return handled;
    }

    /**
     * Debounced by LAST_INVITE_CLICK_THRESHOLD. With the MFS option on and SMS contacts available
     * it opens the in-app picker. Otherwise it hands a prefilled message with the username and
     * current link to the SMS sender.
     */
    public void onSmsInviteButtonClicked()
    {
        if (System.currentTimeMillis() - lastInviteClickTime >= LAST_INVITE_CLICK_THRESHOLD)
        {
            lastInviteClickTime = System.currentTimeMillis();

            trackHelper.countFlowsReferrals("invite_dialog", "clicked", (referralsConfig.isSenderMfsSMSEnabled()) ? "yes_mfs" : "no_mfs", "sms", null);

            Activity activity = application.getCurrentActivity();
            if (activity != null)
            {
                if (referralsConfig.isSenderMfsSMSEnabled() && !ListUtils.isEmpty(smsInviteManager.getSmsContacts()))
                {
                    smsInviteManager.startSmsInviteActivity(activity, SmsInviteManager$ActivityReferrer.ReferralsSMS, SmsInviteActivity$SEND_TYPE.SMS_REFERRAL);
                }
                else
                {
                    // If the Branch link has not arrived yet, the message carries the placeholder
                    // text from getReferralsLink.
                    smsInviteManager.sendSmsMessages(activity, null, activity.getString(R.string.referrals_smslink_subject, username, getReferralsLink()));
                }
            }
        }
    }

    /**
     * Mirrors the SMS path, but checks email contacts and uses the email subject string.
     */
    public void onEmailInviteButtonClicked()
    {
        if (System.currentTimeMillis() - lastInviteClickTime >= LAST_INVITE_CLICK_THRESHOLD)
        {
            lastInviteClickTime = System.currentTimeMillis();

            trackHelper.countFlowsReferrals("invite_dialog", "clicked", (referralsConfig.isSenderMfsEmailEnabled()) ? "yes_mfs" : "no_mfs", "email", null);

            Activity activity = application.getCurrentActivity();
            if (activity != null)
            {
                if (referralsConfig.isSenderMfsEmailEnabled() && !ListUtils.isEmpty(smsInviteManager.getEmailContacts()))
                {
                    smsInviteManager.startSmsInviteActivity(activity, SmsInviteManager$ActivityReferrer.ReferralsEmail, SmsInviteActivity$SEND_TYPE.EMAIL_REFERRAL);
                }
                else
                {
                    smsInviteManager.sendEmailMessages(activity, null, activity.getString(R.string.referrals_email_subject, username, getReferralsLink()));
                }
            }
        }
    }

    /**
     * Debounced like the other invite actions. It sends the same message as SMS through the system
     * share chooser.
     */
    public void showSocialShareDialog()
    {
        if (System.currentTimeMillis() - lastInviteClickTime >= LAST_INVITE_CLICK_THRESHOLD)
        {
            lastInviteClickTime = System.currentTimeMillis();

            trackHelper.countFlowsReferrals("invite_dialog", "clicked", "no_mfs", "share", null);

            Activity activity = application.getCurrentActivity();
            if (activity != null)
            {
                String subject = activity.getString(R.string.referrals_smslink_subject, username, getReferralsLink());

                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_TEXT, subject);

                activity.startActivity(Intent.createChooser(shareIntent, activity.getString(R.string.referrals_share)));
            }
        }
    }

    /**
     * Not debounced. It copies the SMS-style message, including the link or placeholder, as plain
     * text.
     */
    public void copyTextToClipboard()
    {
        Activity activity = application.getCurrentActivity();
        if (activity != null)
        {
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            String subject = activity.getString(R.string.referrals_smslink_subject, username, getReferralsLink());
            ClipData clip = ClipData.newPlainText("simple text", subject);

            if (clipboard != null && clip != null) {
                clipboard.setPrimaryClip(clip);
            }
        }
    }

    /**
     * apply writes in the background. The in-memory preferences see the new value at once.
     */
    private void saveOfflineMoves()
    {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(OFFLINE_MOVES, offlineMoveCount);
        editor.apply();
    }

    /**
     * The only writer of referralState. It is synchronized because it is reached from io-thread
     * subscriptions as well as the UI. Only save=true persists the ordinal, and the relay emits on
     * the calling thread.
     */
    private synchronized void setState(W2ReferralState state, boolean save)
    {
        referralState = state;

        if(save)
        {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt(STATE_VALUE, state.ordinal());
            editor.apply();
        }

        // Emits even when the state did not change, so observers may see repeats.
        stateRelay.call(state);
    }

    /**
     * Persists what the link said about the inviter, so the recipient texts and tracking still
     * have it after a restart.
     */
    public void saveSendersDetails()
    {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(SENDERS_USER_ID, sendersUserId);
        editor.putString(SENDERS_USERNAME, sendersUsername);
        editor.putBoolean(SENDERS_NOADS, sendersNoAds);
        editor.apply();
    }

    /**
     * Restores the inviter details, with defaults of 0, an empty string and false when nothing was
     * saved.
     */
    public void setSendersDetails()
    {
        sendersUserId = preferences.getLong(SENDERS_USER_ID, 0L);
        sendersUsername = preferences.getString(SENDERS_USERNAME, "");
        sendersNoAds = preferences.getBoolean(SENDERS_NOADS, false);
    }

    /**
     * Read straight from preferences on each call, so the flag is current at once after
     * setSeenFirstSenderDialog.
     */
    public boolean hasSeenFirstSenderDialog()
    {
        return preferences.getBoolean(SEEN_FIRST_DIALOG, false);
    }

    public void setSeenFirstSenderDialog()
    {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(SEEN_FIRST_DIALOG, true);
        editor.apply();
    }

    public boolean getShowRecipientDialog()
    {
        return preferences.getBoolean(SHOW_RECIPIENT_DIALOG, false);
    }

    public void setShowRecipientDialog(boolean show)
    {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(SHOW_RECIPIENT_DIALOG, show);
        editor.apply();
    }

    /**
     * true selects the recipient redemption flag and false the sender one. Missing flags read as
     * false.
     */
    public boolean getShowRedemptionDialog(boolean recipient)
    {
        String key = recipient ? SHOW_RECIPIENT_REDEMPTION : SHOW_SENDER_REDEMPTION;
        return preferences.getBoolean(key, false);
    }

    public void setShowRedemptionDialog(boolean recipient, boolean show)
    {
        SharedPreferences.Editor editor = preferences.edit();
        String key = recipient ? SHOW_RECIPIENT_REDEMPTION : SHOW_SENDER_REDEMPTION;
        editor.putBoolean(key, show);
        editor.apply();
    }

    public boolean getDebugSender()
    {
        return preferences.getBoolean(DEBUG_FORCE_SENDER, false);
    }

    public void setDebugSender(boolean value)
    {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(DEBUG_FORCE_SENDER, value);
        editor.apply();
    }

    public boolean getDebugRecipient()
    {
        return preferences.getBoolean(DEBUG_FORCE_RECIPIENT, false);
    }

    public void setDebugRecipient(boolean value)
    {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(DEBUG_FORCE_RECIPIENT, value);
        editor.apply();
    }

    /**
     * Reacts to lifecycle and data events. The one-time events deregister themselves and re-run a
     * deferred link decision once config, user data and economy are all ready.
     */
    @Override
    public void onEventDispatched(Event event)
    {
        switch(event.getEventType())
        {
            // Success deregisters both EOS events, so a later failure is not handled. Failure
            // deregisters only itself.
            case EOS_ASSIGN_SUCCEEDED:
                referralsConfig.refresh();

                eventBus.deregisterEvent(Event.Type.EOS_ASSIGN_SUCCEEDED, this);
                eventBus.deregisterEvent(Event.Type.EOS_ASSIGN_FAILED, this);

               // A success replays deferred link parameters only when user data is also in.
               // Failure refreshes the config and replays them the same way.
               if (userDataFetched && branchInitPending) {
                    handleBranchInitParams(pendingBranchParams);
                }
                break;

            case EOS_ASSIGN_FAILED: {
                referralsConfig.refresh();

                eventBus.deregisterEvent(Event.Type.EOS_ASSIGN_FAILED, this);

                if (userDataFetched && branchInitPending) {
                    handleBranchInitParams(pendingBranchParams);
                }
            }
            break;
            // Loads identity and eligibility, restores the saved state and, for recipients, the
            // move counters. Any exception skips the rest of the restore, but userDataFetched is
            // still set, so deferred link handling can proceed.
            case USER_DATA_FETCH_COMPLETED: {
                try
                {
                    User user = userCenter.getUser();
                    currentUserId = user.getUserId();
                    username = user.getUsername();
                    displayName = user.getDisplayName();


                    lapsedOrNewUser = (LapsedUserManager.sharedInstance().isUserLapsed() || LapsedUserManager.sharedInstance().isUserNew());
                    // Eligibility uses only the presence of the redeemed_referrals key in extended
                    // data, not its value.
                    alreadyRedeemed = user.getExtendedData().containsKey("redeemed_referrals");

                    refreshNoAdsState();

                    setSendersDetails();
                    // The saved state defaults to sender. An out-of-range stored ordinal throws
                    // and is caught below, leaving the previous state.
                    setState(W2ReferralState.values()[preferences.getInt(STATE_VALUE, W2ReferralState.REFERRAL_STATE_SENDER.ordinal())], false);
                    if (W2ReferralState.REFERRAL_STATE_RECIPIENT == referralState) {
                        offlineMoveCount = preferences.getInt(OFFLINE_MOVES, 0);
                        onlineMoveCount = preferences.getInt(ONLINE_MOVES, 0);
                    }
                }
                catch(Exception e) {
                    //mostly not important
                }
                // Handled once per registration. Logout re-registers, so the next login loads
                // again.
                eventBus.deregisterEvent(Event.Type.USER_DATA_FETCH_COMPLETED, this);

                this.userDataFetched = true;

                if(branchInitPending && referralsConfig.isInitialized()) {
                    handleBranchInitParams(pendingBranchParams);
                }
            }
            break;
            // refresh inventory when a referral redemption push arrives for this user
            case PUSH_NOTIFICATION_RECEIVED: {
                if(event instanceof PushNotificationReceivedEvent)
                {
                    PushNotificationReceivedEvent pushNotificationReceivedEvent = (PushNotificationReceivedEvent) event;
                    Intent pushNotificationIntent = pushNotificationReceivedEvent.getIntent();
                    if(pushNotificationIntent != null)
                    {
                        Bundle extras = pushNotificationIntent.getExtras();
                        if(extras != null)
                        {
                            // The user id is parsed from the push extras, defaulting to "0", so a
                            // push without one matches only while currentUserId is still 0.
                            String collapseKey = extras.getString("collapse_key", "");
                            long userId = Long.parseLong(extras.getString("user_id", "0"));
                            String friendName = extras.getString("friend_name", null);

                            // A recipient redemption push only refreshes inventory. The reward
                            // dialog comes from the claimable flow.
                            if(collapseKey.equals("referral_redemption_recipient") && userId == currentUserId)
                            {
                                refreshInventory();
                            }
                            else if(collapseKey.equals("referral_redemption_sender"))
                            {
                                if(userId == currentUserId)
                                {
                                    refreshInventory();

                                    // For the sender, a local notification follows. The value
                                    // emitted by getUserIdObservable becomes that notification's
                                    // second argument.
                                    userCenter.getUserIdObservable()
                                            .subscribeOn(Schedulers.io())
                                            .subscribe(authenticatedUserId -> {
                                                        showRedemptionNotification(friendName, authenticatedUserId);
                                                    },
                                                    Actions.empty());
                                }
                            }
                        }
                    }
                }
            }
            break;
            // Back online: each stored offline move is replayed through recordOnlineMove, so
            // threshold crossings fire exactly as for live moves. For example, with 1 online, 2
            // offline and a threshold of 3, the replay sends moveCompleted then allMovesCompleted.
            case APP_CONNECTED:
            {
                appConnected = true;

                // all tracks when the app was offline must count
                if(offlineMoveCount > 0)
                {
                    JSONObject json = buildUserJson();
                    if(json != null) {

                        for(int i = 0; i < offlineMoveCount; i++) {
                            recordOnlineMove(json);
                        }
                        // The counter is cleared only after a successful replay. If JSON building
                        // failed, the moves stay saved for the next connection.
                        offlineMoveCount = 0;
                        saveOfflineMoves();
                    }
                }

                break;
            }

            case APP_DISCONNECTED:
            {
                appConnected = false;
                break;
            }

            case GAMES_LIST_SYNCED: {
                refreshNoAdsState();
                break;
            }

            // Backgrounding clears the sender-dialog flag so triggerSendReferralsDialog can open
            // the screen again later. It also routes redemption pushes to system notifications.
            case APP_BACKGROUNDED:
            {
                appBackgrounded = true;
                senderDialogShowing = false;
                break;
            }

            case APP_FOREGROUNDED:
            {
                appBackgrounded = false;
                break;
            }

            case ECONOMY_USERPREFS_READY:
                eventBus.deregisterEvent(Event.Type.ECONOMY_USERPREFS_READY, this);

                // Captures the at-start ad status once the economy's preferences exist, then
                // retries any deferred link decision.
                this.hadNoAdsAtStart = !this.userCenter.getUserPreferences().getShouldShowAds();
                economyStarted = true;

                if(branchInitPending && referralsConfig.isInitialized() && userDataFetched) {
                    handleBranchInitParams(pendingBranchParams);
                }
                break;

            default:
                break;
        }
    }

    /**
     * Posts a local redemption notification only while the app is backgrounded. In the foreground
     * nothing is posted.
     */
    private void showRedemptionNotification(final String senderName, final Long numTimesNotificationTriggered)
    {
        if (appBackgrounded)
        {
            // generate styled icon
            Bitmap colorIcon = BitmapFactory.decodeResource(application.getResources(), R.drawable.gift_referrals_invite_popup_purple);

            String redemptionTitle = pickItemByRewards(application.getString(R.string.referrals_title_redemption_no_ads), application.getString(R.string.referrals_title_redemption_has_ads));
            // A null sender name chooses the generic wording for both the no-ads and has-ads
            // variants.
            String redemptionNoAds = senderName == null ? application.getString(R.string.referrals_sender_redemption_pn_no_ads_generic)
                    : application.getString(R.string.referrals_sender_redemption_pn_no_ads, senderName);
            String redemptionHasAds = senderName == null ? application.getString(R.string.referrals_sender_redemption_pn_has_ads_generic)
                    : application.getString(R.string.referrals_sender_redemption_pn_has_ads, senderName);

            String redemptionMessage = pickItemByRewards(redemptionNoAds, redemptionHasAds);
            // launch intent for activity to open when user selects notification
            Intent progressInfoIntent = com.meldelix.words2.W2ComponentProvider.get().provideGameNotificationManager().onCreateIntentForOtherNotifications();

            notificationManager.postLocalNotification(
                    application,
                    numTimesNotificationTriggered.intValue(),
                    com.meldelix.wfframework.R.drawable.notification_icon,
                    colorIcon,
                    redemptionTitle,
                    redemptionMessage,
                    progressInfoIntent,
                    null,
                    false,
                    null,
                    true,
                    0);
        }
    }

    /**
     * Claims one queued referral item on an io thread and sets the matching redemption flag.
     * Returns true as soon as the claim has started. It holds off while a claim runs, config is
     * missing, a dialog is up or a redemption is still pending.
     */
    private boolean claimNextItem() {

        synchronized (this.claimableItems)
        {
            if (this.claimableItems.isEmpty() ||
                    this.claimInProgress ||
                    !referralsConfig.isInitialized() ||
                    this.isShowingPopup() ||
                    this.getShowRedemptionDialog(true) ||
                    this.getShowRedemptionDialog(false))
            {
                return false;
            }

            claimInProgress = true;
            // HashSet order is unspecified, so any queued item may be taken. It is removed before
            // claiming and is not queued again if the claim fails.
            final ClaimableItem item = claimableItems.iterator().next();
            claimableItems.remove(item);

            // A null claim result skips the flatMap, and the stream completes without setting any
            // flag.
            claimableManager.claim(item.id())
                    .filter(result -> result != null)
                    .flatMap(result -> { // set which dialog to show when claimed
                        Observable<User> observable;

                        //set up the dialog to launch details
                        if (item.recipientId() == currentUserId) // I am the recipient
                        {
                            // As recipient no user needs fetching. just(null) lets the subscriber
                            // run with nothing to name.
                            setShowRedemptionDialog(true, true);
                            observable = Observable.just(null);
                        }
                        else // someone else is the recipient, I am the sender
                        {
                            // As sender, the recipient is fetched so the redemption subtitle can
                            // name them. The old name is cleared first so a failed fetch falls
                            // back to the generic text.
                            this.redeemedSenderName = null;
                            setShowRedemptionDialog(false, true);
                            observable = userCenter.getLocalOrFetchUser(item.recipientId());
                        }

                        return observable;
                    })
                    .doOnTerminate(() -> claimInProgress = false) // reset to not in progress
                    .subscribeOn(Schedulers.io())
                    .subscribe(user -> {
                                if (user != null) { this.redeemedSenderName = user.getName(); }
                                // Foreground observers are told to re-check dialogs. In the
                                // background, the stored redemption flag waits for the next
                                // games-list check.
                                if (!appBackgrounded) {
                                    eventBus.dispatchEvent(new Event(Event.Type.REFERRALS_DIALOG_UPDATED));
                                }
                            },
                            throwable -> throwable.getMessage());
        }

        return true;
    }

    /**
     * Starts one inventory refresh at a time. The flag is cleared when the request terminates, and
     * errors are dropped after their message is read.
     */
    private void refreshInventory()
    {
        if (!inventoryRefreshing) {
            inventoryRefreshing = true;

            inventoryManager.refreshInventoryItems()
                    .doOnTerminate(() -> inventoryRefreshing = false)
                    .subscribeOn(Schedulers.io())
                    .subscribe(Actions.empty(), throwable -> throwable.getMessage());
        }
    }

    /**
     * Debug helpers that force a state and save it, along with flags recording which one was
     * forced.
     */
    public void setDebugSenderState()
    {
        setDebugSender(true);
        setDebugRecipient(false);
        setState(W2ReferralState.REFERRAL_STATE_SENDER, true);
    }

    public void setDebugRecipientState()
    {
        setDebugSender(false);
        setDebugRecipient(true);
        setState(W2ReferralState.REFERRAL_STATE_RECIPIENT, true);
    }

    /**
     * Emits the latest state to each new subscriber and every later change.
     */
    public Observable<W2ReferralsManager.W2ReferralState> getReferralStateChangedObservable()
    {
        return stateRelay.asObservable();
    }

    /**
     * Flips the debug toasts shown by handleBranchInitParams.
     */
    public void toggleDebugToast ()
    {
        debugToastEnabled = !debugToastEnabled;
    }

    /**
     * Clears all preferences, including the seen flag and debug flags, and resets memory and the
     * shared config fields. It re-registers events so the next login repeats the readiness
     * sequence.
     */
    public void logout() {
        //reset state
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.apply();

        // Not saved, because the file has just been cleared. The next user-data load restores the
        // sender default.
        setState(W2ReferralState.REFERRAL_STATE_NONE, false);

        // With economyStarted reset, registerEvents also listens for ECONOMY_USERPREFS_READY
        // again.
        userDataFetched = false;
        economyStarted = false;

        branchInitPending = false;
        pendingBranchParams = null;

        senderMoveTracked = false;
        recipientMayWantToShow = false;

        onlineMoveCount = 0;
        offlineMoveCount = 0;
        referralsLink = null;

        hasNoAdsFromReferrals = false;
        // The config's own fields are reset so isInitialized is false until the next EOS refresh.
        referralsConfig.initialized = false;
        referralsConfig.senderOptimizationEnabled = false;
        referralsConfig.recipientOptimizationEnabled = false;
        referralsConfig.currencySourceValues.clear();

        //trigger flags
        registerEvents();
    }
}
