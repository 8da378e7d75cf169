/*
 * Extends the shared referrals manager for this app and passes its ten injected dependencies to
 * the superclass unchanged. It adds one static check that tells whether a claimable item is one of
 * the two gold mystery box referral rewards.
 */
package com.meldelix.wwf3.referrals.domain;

import com.meldelix.words2.referrals.domain.W2ReferralsManager;
import android.text.TextUtils;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.wfframework.datamodel.ClaimableItem;
import com.meldelix.wfframework.claimable.ClaimableManager;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.inventory.domain.InventoryManager;
import com.meldelix.words2.smsinvite.domain.SmsInviteManager;
import com.meldelix.words2.user.domain.Words2UserCenter;

import io.branch.referral.Branch;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

/**
 * The injector keeps one instance of this manager for the whole scope it is bound in.
 */
@Singleton
public class W3ReferralsManager extends W2ReferralsManager {

    /**
     * The user agent string is the one bound under the "user_agent" qualifier. The other
     * parameters are matched by type.
     */
    @Inject
    public W3ReferralsManager(InventoryManager inventoryManager,
                              SmsInviteManager smsInviteManager,
                              Words2UserCenter userCenter,
                              Words2Application application,
                              EventBus eventBus,
                              ClaimableManager claimableManager,
                              ReferralsEOSConfig referralsEOSConfig,
                              @Named("user_agent") String userAgent,
                              ExceptionLogger exceptionLogger,
                              Branch branchObject) {
        super(inventoryManager,
              smsInviteManager,
              userCenter,
              application,
              eventBus,
              claimableManager,
              referralsEOSConfig,
              userAgent,
              exceptionLogger,
              branchObject);
    }

    /**
     * Static and stateless, so callers can check an item without an instance of the manager.
     */
    public static boolean isClaimableItemMysteryBoxReward(ClaimableItem claimableItem) {
        // A null item and an empty package identifier both count as "not a referral mystery box",
        // not as an error.
        if (claimableItem == null) {
            return false;
        }
        String packageIdentifier = claimableItem.packageIdentifier();
        if (TextUtils.isEmpty(packageIdentifier)) {
            return false;
        }
        // Only an exact match counts, for either the sender or the recipient identifier; any other
        // identifier gives false.
        return "wwf3_mystery_box_gold_referral_sender".equals(packageIdentifier)
                || "wwf3_mystery_box_gold_referral_recipient".equals(packageIdentifier);
    }
}
