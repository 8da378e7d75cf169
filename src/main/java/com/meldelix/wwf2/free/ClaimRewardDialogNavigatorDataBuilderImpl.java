/*
 * Collects a claim-reward dialog's data, a payload of the caller's chosen type and a weakly held
 * presenter listener through chained setters, then copies them into an immutable Value when
 * build() is called. Each setter stores its argument and returns the same builder, so the calls
 * can come in any order. Fields that are never set reach the Value as null.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.referrals.ui.ClaimRewardDialogData;
import com.meldelix.words2.referrals.ui.ClaimRewardDialogNavigator$Data;
import com.meldelix.words2.referrals.ui.ClaimRewardDialogNavigator$Data$Builder;
import com.meldelix.words2.referrals.ui.ClaimRewardDialogPresenter$Listener;

import java.lang.ref.WeakReference;

/**
 * Builder implementation of ClaimRewardDialogNavigator$Data: collects the properties and builds
 * the value.
 */
public final class ClaimRewardDialogNavigatorDataBuilderImpl<D> extends ClaimRewardDialogNavigator$Data$Builder<D> {
    private ClaimRewardDialogData claimRewardDialogData;
    private D claimResponseCallbackData;
    /**
     * Held as a WeakReference so the built data does not by itself keep the listener reachable,
     * and its get() returns null once the listener has been collected; readers of listener() must
     * handle that case.
     */
    private WeakReference<ClaimRewardDialogPresenter$Listener<D>> listener;

    @Override
    public ClaimRewardDialogNavigator$Data$Builder<D> setClaimRewardDialogData(ClaimRewardDialogData value) {
        this.claimRewardDialogData = value;
        return this;
    }

    @Override
    public ClaimRewardDialogNavigator$Data$Builder<D> setClaimResponseCallbackData(D value) {
        this.claimResponseCallbackData = value;
        return this;
    }

    @Override
    protected ClaimRewardDialogNavigator$Data$Builder<D> setListener(WeakReference<ClaimRewardDialogPresenter$Listener<D>> value) {
        this.listener = value;
        return this;
    }

    @Override
    public ClaimRewardDialogNavigator$Data<D> build() {
        // Fields are read when build() runs, so the builder can be changed and built again to get
        // a second Value, while Values built earlier keep what they were given.
        return new Value<>(claimRewardDialogData, claimResponseCallbackData, listener);
    }

    private static final class Value<D> extends ClaimRewardDialogNavigator$Data<D> {
        private final ClaimRewardDialogData claimRewardDialogData;
        private final D claimResponseCallbackData;
        private final WeakReference<ClaimRewardDialogPresenter$Listener<D>> listener;

        Value(ClaimRewardDialogData claimRewardDialogData, D claimResponseCallbackData,
              WeakReference<ClaimRewardDialogPresenter$Listener<D>> listener) {
            this.claimRewardDialogData = claimRewardDialogData;
            this.claimResponseCallbackData = claimResponseCallbackData;
            this.listener = listener;
        }

        @Override
        public ClaimRewardDialogData claimRewardDialogData() {
            return claimRewardDialogData;
        }

        @Override
        public D claimResponseCallbackData() {
            return claimResponseCallbackData;
        }

        @Override
        public WeakReference<ClaimRewardDialogPresenter$Listener<D>> listener() {
            return listener;
        }
    }
}
