/*
 * Ties the Branch deep-link SDK to the signed-in user. initSession starts a Branch session with
 * any stored launch Uri, then sets the Branch identity from the current user id. If there is no
 * user with a positive id yet, it waits for AUTH_CONTEXT_SET on the EventBus, unregisters, and
 * tries again. isBranchLink checks an Intent's Uri against the configured hosts and scheme, and
 * logout clears both the Branch session and the pending Uri.
 */
package com.meldelix.wwf3.branch.domain;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.meldelix.words3.R;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.Words2UXActivity;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.wwf3.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;
import io.branch.rnbranch.RNBranchModule;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class W2BranchManager implements EventBus.IEventHandler {
    private static final String TAG = "W2BranchManager";

    private Branch branch;
    private Words2UserCenter userCenter;
    private Words2Application application;
    private EventBus eventBus;
    /**
     * Launch Uri stored by setInitSessionData until the next initSession or logout consumes it;
     * null means none is pending.
     */
    private Uri initSessionData = null;

    @Inject
    public W2BranchManager(final Branch branch,
                           final Words2UserCenter userCenter,
                           final Words2Application application,
                           final EventBus eventBus) {
        this.branch = branch;
        this.userCenter = userCenter;
        this.application = application;
        this.eventBus = eventBus;
    }

    public void initSession(final Words2UXActivity activity) {
        RNBranchModule.initSession(initSessionData, activity, activity);
        // Cleared after use so a later initSession does not replay the same link.
        initSessionData = null;
        identifyUser();
    }

    public void setInitSessionData(Uri data) {
        this.initSessionData = data;
    }

    public boolean isBranchLink(final Intent intent) {
        final Uri intentData = intent.getData();
        if (intentData != null && !TextUtils.isEmpty(intentData.toString())) {
            String branchSchema = application.getString(R.string.wwf3_branch_schema);
            String branchHost = application.getString(R.string.wwf3_branch_host);
            // Matches either app-link host whatever the scheme, or the custom scheme and host
            // together; all comparisons ignore case, and a null host or scheme simply fails to
            // match.
            return application.getString(R.string.app_link_branch_host).equalsIgnoreCase(intentData.getHost())
                    || application.getString(R.string.app_link_branch_test_host).equalsIgnoreCase(intentData.getHost())
                    || (branchSchema.equalsIgnoreCase(intentData.getScheme()) && branchHost.equalsIgnoreCase(intentData.getHost()));
        }
        return false;
    }

    private void resetBranchSession(boolean loggedOut, BranchError error) {
        branch.resetUserSession();
    }

    public void logout() {
        // To reset session / initstate.
        branch.logout((loggedOut, error) -> resetBranchSession(loggedOut, error));
        // Cleared here rather than in the logout callback, so a pending link is not replayed by
        // the next initSession.
        initSessionData = null;
    }

    private void identifyUser() {
        User user = null;
        try {
            user = userCenter.getUser();
        } catch (UserNotFoundException ignored) {
        }
        if (user != null && user.getUserId() > 0) {
            // Skips setIdentity when Branch already has an identity, so repeated sessions do not
            // identify the user again.
            if (!branch.isUserIdentified()) {
                branch.setIdentity(Long.toString(user.getUserId()));
            }
        } else {
            // onEventDispatched removes this registration before retrying, so each
            // AUTH_CONTEXT_SET causes one retry, and a still-missing user registers again.
            eventBus.registerEvent(Event.Type.AUTH_CONTEXT_SET, this);
        }
    }

    public void markInitSessionCompletion() {
        eventBus.dispatchEvent(new Event(Event.Type.BRANCH_INITIALIZED));
    }

    // EventBus.IEventHandler
    @Override
    public void onEventDispatched(final Event event) {
        switch (event.getEventType()) {
            case AUTH_CONTEXT_SET:
                eventBus.deregisterEvent(Event.Type.AUTH_CONTEXT_SET, this);
                identifyUser();
                break;
            default:
                break;
        }
    }
}
