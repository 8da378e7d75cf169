/*
 * Builds and caches a Branch short link carrying the current user's id, display name and user
 * agent, and feeds it into the SMS, email, Messenger and system share flows. It also tracks
 * whether a referral-granted no-ads inventory item is held. The constructor registers for
 * USER_DATA_LOADED, and the handler fills the user and no-ads fields and then deregisters, so it
 * runs once per registration. Logout clears that state and registers again for the next login.
 * Calling createReferralsLink before the user load puts userId 0 and null names into the link
 * metadata.
 */
package com.meldelix.words2.referrals.domain;


import com.meldelix.words2.ui.referrals.ReferralsEOSConfig;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.facebook.react.bridge.Promise;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.wfframework.datamodel.ClaimableItem;
import com.meldelix.words2.claimable.domain.ClaimableManager;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.inventory.data.InventoryItem;
import com.meldelix.wfframework.inventory.InventoryItemType;
import com.meldelix.wwf3.inventory.domain.InventoryManager;
import com.meldelix.words2.smsinvite.domain.SmsInviteManager;
import com.meldelix.words2.socialsharing.SharingUtils;
import com.meldelix.wwf3.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.zlmc.domain.Profile;
import com.meldelix.wwf2.free.R;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.Branch;
import io.branch.referral.BranchError;
import io.branch.referral.Defines;
import io.branch.referral.util.ContentMetadata;
import io.branch.referral.util.LinkProperties;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import org.json.JSONObject;

/**
 * Manages the referrals invitation link and the no-ads state granted through referrals.
 */
@Singleton
public class W2ReferralsManager implements EventBus.IEventHandler {

    /**
     * Log tag attached to the exception reported when short-link generation fails.
     */
    private static final String tag = W2ReferralsManager.class.getSimpleName();

    private boolean enabled = false;

    /**
     * True when the REFERRALS_NO_ADS inventory item had a quantity above zero at the last user
     * load; a change in this value fires REFERRALS_NO_ADS_CHANGED.
     */
    private boolean noAdsFromReferrals;

    /**
     * Cached short link; null or empty means no link has been generated yet or generation failed,
     * and once set it is reused until logout clears it.
     */
    private String referralsLink;

    private String displayName;

    protected String userAgent;

    private String username;

    protected long userId;

    private Date referralsExpiry;

    private SharedPreferences preferences;

    protected final InventoryManager inventoryManager;

    protected SmsInviteManager smsInviteManager;

    protected Words2UserCenter userCenter;

    protected Words2Application application;

    protected EventBus eventBus;

    protected ClaimableManager claimableManager;

    protected ReferralsEOSConfig eosConfig;

    protected Branch branch;

    protected final Set<ClaimableItem> claimableItems;

    private ExceptionLogger exceptionLogger;

    private boolean sessionActive;
    private JSONObject pendingJson;

    @Inject
    public W2ReferralsManager(final InventoryManager inventoryManager,
                              final SmsInviteManager smsInviteManager,
                              final Words2UserCenter userCenter,
                              final Words2Application application,
                              final EventBus eventBus,
                              final ClaimableManager claimableManager,
                              final ReferralsEOSConfig eosConfig,
                              @Named("user_agent") final String userAgent,
                              final ExceptionLogger exceptionLogger,
                              final Branch branch) {
        this.inventoryManager = inventoryManager;
        this.smsInviteManager = smsInviteManager;
        this.userCenter = userCenter;
        this.application = application;
        this.eventBus = eventBus;
        this.claimableManager = claimableManager;
        this.eosConfig = eosConfig;
        this.userAgent = userAgent;
        this.branch = branch;
        this.exceptionLogger = exceptionLogger;

        claimableItems = new HashSet<>();
        // Private preferences file holding only the two redemption-dialog flags, so clearing it in
        // logout resets both.
        preferences = this.application.getSharedPreferences("W2ReferralsManager", Context.MODE_PRIVATE);

        // Registering here means the first USER_DATA_LOADED after construction populates the user
        // fields.
        registerEventHandler();
    }

    private void registerEventHandler() {
        eventBus.registerEvent(Event.Type.USER_DATA_LOADED, this);
    }

    /**
     * A cached link resolves the promise at once with no network request; otherwise the link is
     * built and the promise resolves later from the Branch callback. A null promise is allowed and
     * just skips resolution.
     */
    public void createReferralsLink(final Promise promise) {
        if (!TextUtils.isEmpty(this.referralsLink)) {
            if (promise != null) {
                promise.resolve(this.referralsLink);
            }

            // our link has already been built..
            return;
        }

        BranchUniversalObject branchUniversalObject = new BranchUniversalObject();

        ContentMetadata contentMetadata = new ContentMetadata();

        // These values come from fields set by the user-load handler, so before that event they
        // are 0 and null.
        contentMetadata.addCustomMetadata("display_name", this.displayName);
        contentMetadata.addCustomMetadata("userid", String.valueOf(this.userId));
        contentMetadata.addCustomMetadata("user_agent", this.userAgent);

        // Custom title and description are added only when the config enables them, and the image
        // only when the profile has one; a missing user is logged and the link is still built,
        // without an image.
        if (this.eosConfig.senderUseCustomBranchContent()) {
            contentMetadata.addCustomMetadata(Defines.Jsonkey.ContentTitle.getKey(), this.eosConfig.getSenderBranchInviteTitle());
            contentMetadata.addCustomMetadata(Defines.Jsonkey.ContentDesc.getKey(), this.eosConfig.getSenderBranchInviteDescription());
            try {
                Profile userProfile = userCenter.getUserAndProfile().getProfile();
                if (userProfile != null && !TextUtils.isEmpty(userProfile.getImage())) {
                    contentMetadata.addCustomMetadata(Defines.Jsonkey.ContentImgUrl.getKey(), userProfile.getImage());
                }
            } catch (UserNotFoundException ex) {
                exceptionLogger.caughtException(ex);
            }
        }

        // The user id string identifies the content, so user 42 yields the identifier "42".
        branchUniversalObject.setCanonicalIdentifier(String.valueOf(this.userId));
        branchUniversalObject.setContentMetadata(contentMetadata);

        // create referrals link.
        LinkProperties linkProperties = new LinkProperties();
        linkProperties.setFeature("referrals");
        linkProperties.setChannel("android");

        branchUniversalObject.generateShortUrl(this.application, linkProperties, (url, branchError) -> onShortUrlGenerated(promise, url, branchError));
    }

    /**
     * On error the cached link is left unchanged, and since a request is only made when it is
     * empty, the promise then resolves with that empty value rather than being rejected.
     */
    private void onShortUrlGenerated(Promise promise, String url, BranchError branchError) {
        if (branchError == null) {
            this.referralsLink = url;
        } else {
            exceptionLogger.caughtException(tag, new Exception("Failed to generate referrals branch short url: " + branchError));
        }

        if (promise != null) {
            promise.resolve(this.referralsLink);
        }
    }

    /**
     * Callers that embed this in a message will show the placeholder text when no link exists yet.
     */
    public String getReferralsLink() {
        if (!TextUtils.isEmpty(this.referralsLink)) {
            return this.referralsLink;
        }

        return "no link created";
    }

    public boolean hasNoAdsFromReferrals() {
        return this.noAdsFromReferrals;
    }

    public long getCurrentUserId() {
        return this.userId;
    }

    public void showSmsInviteFlow(String link) {
        Activity activity = this.application.getCurrentActivity();
        if (activity != null) {
            // A null link falls back to the cached link or its placeholder, and nothing is sent
            // when there is no current activity.
            this.smsInviteManager.sendSmsMessages(activity, activity.getString(R.string.referrals_message, this.username, link == null ? getReferralsLink() : link));
        }
    }

    public void showEmailInviteFlow(String link) {
        Activity activity = this.application.getCurrentActivity();
        if (activity != null) {
            this.smsInviteManager.sendEmailMessages(activity, activity.getString(R.string.referrals_message, this.username, link == null ? getReferralsLink() : link));
        }
    }

    public void showMessengerInviteFlow(String link) {
        // Uses the application context, so there is no activity check here; the cached link is
        // always passed as the first argument even when a different link goes into the message
        // text.
        SharingUtils.shareWithFBMessenger(this.application, getReferralsLink(), this.application.getString(R.string.referrals_message, this.username, link == null ? getReferralsLink() : link));
    }

    public void showSocialShareFlow(String link) {
        Activity activity = this.application.getCurrentActivity();
        if (activity != null) {
            String message = activity.getString(R.string.referrals_message, this.username, link == null ? getReferralsLink() : link);
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, message);

            // Wrapping the send intent in a chooser lets the user pick any app that accepts plain
            // text, with referrals_share as the chooser title.
            activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.referrals_share)));
        }
    }

    // whether the redemption dialog should be shown to the recipient or to the sender
    public boolean getShowRedemptionDialog(final boolean recipientUser) {
        // Each role has its own key; the result is false when the flag was never set or after
        // logout cleared the file.
        return this.preferences.getBoolean(recipientUser ? "ReferralsShowRecipientRedemption"
                : "ReferralsShowSenderRedemption", false);
    }

    public void setShowRedemptionDialog(final boolean recipientUser, final boolean shouldSet) {
        SharedPreferences.Editor editor = this.preferences.edit();
        editor.putBoolean(recipientUser ? "ReferralsShowRecipientRedemption"
                : "ReferralsShowSenderRedemption", shouldSet);
        // apply persists the change asynchronously, so the in-memory preferences reflect it
        // immediately.
        editor.apply();
    }

    @Override
    public void onEventDispatched(final Event event) {
        switch(event.getEventType()) {
            case USER_DATA_LOADED: {
                try {
                    User user = this.userCenter.getUser();
                    this.userId = user.getUserId();
                    this.username = user.getUsername();
                    this.displayName = user.getDisplayName();

                    // The old value is kept so the change event fires only on a real transition,
                    // for example false to true when the item quantity becomes 1.
                    boolean prevNoAdsFromReferrals = this.noAdsFromReferrals;
                    this.noAdsFromReferrals = false;

                    InventoryItem noAdsInvitation = this.inventoryManager.getInventoryItem(InventoryItemType.REFERRALS_NO_ADS);
                    this.noAdsFromReferrals = noAdsInvitation.quantity() > 0;
                    // The expiry is stored alongside the flag from the same inventory item.
                    this.referralsExpiry = noAdsInvitation.expiry();

                    if (prevNoAdsFromReferrals != this.noAdsFromReferrals) {
                        this.eventBus.dispatchEvent(new Event(Event.Type.REFERRALS_NO_ADS_CHANGED));
                    }
                } catch (Exception ex) {
                    // keep the previous state on failure
                    exceptionLogger.caughtException(ex);
                }

                // Deregistration happens whether or not loading succeeded, so later user loads are
                // ignored until logout registers again.
                this.eventBus.deregisterEvent(Event.Type.USER_DATA_LOADED, this);
            }
            break;
        }
    }

    /**
     * Resets persisted flags, cached link, user fields and the EOS config settings, so the next
     * login starts fresh. No REFERRALS_NO_ADS_CHANGED event is dispatched here even if the no-ads
     * flag drops from true to false.
     */
    public void logout() {
        SharedPreferences.Editor editor = this.preferences.edit();
        editor.clear();
        editor.apply();
        this.sessionActive = false;
        this.pendingJson = null;
        this.noAdsFromReferrals = false;
        this.referralsLink = null;
        this.userId = 0;
        this.username = null;
        this.displayName = null;
        this.referralsExpiry = null;

        eosConfig.eventDispatched.set(false);
        eosConfig.senderOptimizationEnabled = false;
        eosConfig.recipientOptimizationEnabled = false;
        eosConfig.rnReferralEnabled = false;
        eosConfig.currencyValues.clear();

        // Re-registering lets the next USER_DATA_LOADED repopulate the state for the newly
        // logged-in user.
        registerEventHandler();
    }
}
