/*
 * Starts a Branch session for an incoming intent, routes the referring parameters that Branch
 * returns, and ties the Branch identity to the signed-in user's id. initBranchSessionWithNewLink
 * hands Branch a listener built from this manager and the intent. onBranchInitialized is static
 * and takes the manager as its first argument, so a listener can pass it in. A successful result
 * for a clicked link carrying "wf_action" goes to the deep link manager, and every other
 * successful result goes to the referrals manager.
 */
package com.meldelix.words2.deeplink;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.meldelix.wwf3.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.ui.referrals.W2ReferralsManager;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.BranchInitListenerFactory;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONObject;

@Singleton
public class W2BranchManager {
    // Log tag for this class
    private static final String logTag = W2BranchManager.class.getSimpleName();

    // Instance of Branch to process deep links through Branch
    private Branch branch;
    private W2ReferralsManager referralsManager;
    private Words2UserCenter userCenter;
    private Words2Application application;

    @Inject
    public W2BranchManager(Branch branch,
                           W2ReferralsManager referralsManager,
                           Words2UserCenter userCenter,
                           Words2Application application) {
        this.branch = branch;
        this.referralsManager = referralsManager;
        this.userCenter = userCenter;
        this.application = application;
    }

    public void initBranchSessionWithNewLink(Intent newIntent, Activity activity) {
        // identifyUser is called right after initSession returns, so the identity is set on every
        // new link session and not only through userAuthenticated.
        branch.initSession(BranchInitListenerFactory.lambdaFactory$(this, newIntent), newIntent.getData(), activity);
        identifyUser();
    }

    public static void onBranchInitialized(W2BranchManager manager, Intent newIntent, JSONObject referringParams, BranchError error) {
        // A non-null error drops the result, so neither manager sees the params.
        if (error == null) {
            // Example: {"+clicked_branch_link": true, "wf_action": ...} goes to the deep link
            // manager; the same params without "wf_action", or with the flag false or absent, go
            // to referrals.
            if ((referringParams != null) && (referringParams.optBoolean("+clicked_branch_link", false))) {
                if (referringParams.has("wf_action")) {
                    // Fetched from the component provider at call time rather than held as a
                    // field.
                    W2DeepLinkManager deepLinkManager = W2ComponentProvider.get().provideDeepLinkManager();
                    deepLinkManager.setHandlingDeepLink(true);
                    deepLinkManager.handleDeepLinkParams(referringParams, newIntent);
                } else {
                    manager.referralsManager.handleBranchInitParams(referringParams);
                }
            } else {
                // Also reached when referringParams is null, in which case null is passed to the
                // referrals manager.
                manager.referralsManager.handleBranchInitParams(referringParams);
            }
        }
    }

    public boolean canHandleDeepLink(Intent intent) {
        // A null data URI or a null host yields false, and host matching ignores case.
        Uri intentData = intent.getData();
        // accept links on either the production or the test Branch host
        return (intentData != null &&
                (application.getString(R.string.app_link_branch_host).equalsIgnoreCase(intentData.getHost()) ||
                    application.getString(R.string.app_link_branch_test_host).equalsIgnoreCase(intentData.getHost())));
    }

    public void logout() {
        branch.logout();
    }

    public void userAuthenticated() {
        identifyUser();
    }

    private void identifyUser() {
        User currentUser = null;
        try {
            // A missing user is swallowed, which leaves currentUser null, so no identity is set.
            currentUser = userCenter.getUser();
        } catch (UserNotFoundException e) {}

        // if the user is currently not identified, and we have a valid user, then set identity to the user id
        if (!branch.isUserIdentified() && currentUser != null && currentUser.getUserId() > 0) {
            // Example: user id 42 becomes identity "42"; an id of 0 or below, or a session that is
            // already identified, leaves Branch untouched.
            branch.setIdentity(Long.toString(currentUser.getUserId()));
        }
    }
}
