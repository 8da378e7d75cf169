/*
 * Payload that ClaimRewardDialogNavigator.execute reads to build a presenter. D is the type of the
 * value passed to onRewardClaim, and builder() returns a new builder on each call.
 */
package com.meldelix.words2.referrals.ui;

import com.meldelix.wwf2.free.ClaimRewardDialogNavigatorDataBuilderImpl;

import java.lang.ref.WeakReference;

public abstract class ClaimRewardDialogNavigator$Data<D> {
    public abstract ClaimRewardDialogData claimRewardDialogData();

    public abstract D claimResponseCallbackData();

    public abstract WeakReference<ClaimRewardDialogPresenter$Listener<D>> listener();

    public static <D> ClaimRewardDialogNavigator$Data$Builder<D> builder() {
        return new ClaimRewardDialogNavigatorDataBuilderImpl<>();
    }
}
