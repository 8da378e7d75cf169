/*
 * Branch session-init listener that keeps a W2BranchManager and the intent the session was started
 * for. When Branch finishes, it passes both, with the referring params and any error, to
 * W2BranchManager.onBranchInitialized.
 */
package com.meldelix.wwf2.free;

import android.content.Intent;

import com.meldelix.words2.deeplink.W2BranchManager;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;

import org.json.JSONObject;

/**
 * Branch session listener of W2BranchManager: hands the referring params of the session started
 * for newIntent back to W2BranchManager.onBranchInitialized.
 */
public final class BranchInitListenerFactory implements Branch.BranchReferralInitListener {
    private final W2BranchManager manager;
    private final Intent newIntent;

    private BranchInitListenerFactory(W2BranchManager manager, Intent newIntent) {
        this.manager = manager;
        this.newIntent = newIntent;
    }

    /**
     * Returns a new listener on each call, so every intent stays paired with its own init result.
     */
    public static Branch.BranchReferralInitListener lambdaFactory$(W2BranchManager manager, Intent newIntent) {
        return new BranchInitListenerFactory(manager, newIntent);
    }

    @Override
    public void onInitFinished(JSONObject referringParams, BranchError error) {
        W2BranchManager.onBranchInitialized(manager, newIntent, referringParams, error);
    }
}
