/*
 * Builder for the navigator's payload, which holds the dialog data, a value handed back on claim,
 * and a listener.
 */
package com.meldelix.words2.referrals.ui;

import java.lang.ref.WeakReference;

public abstract class ClaimRewardDialogNavigator$Data$Builder<D> {
    public abstract ClaimRewardDialogNavigator$Data$Builder<D> setClaimRewardDialogData(ClaimRewardDialogData claimRewardDialogData);

    public abstract ClaimRewardDialogNavigator$Data$Builder<D> setClaimResponseCallbackData(D callbackData);

    // The listener is only held through a WeakReference.
    public ClaimRewardDialogNavigator$Data$Builder<D> setListener(ClaimRewardDialogPresenter$Listener<D> listener) {
        // Wrapping the listener here means the payload never keeps it alive. Once it is collected,
        // the navigator passes null and the dialog's buttons skip the callback.
        return setListener(new WeakReference(listener));
    }

    protected abstract ClaimRewardDialogNavigator$Data$Builder<D> setListener(WeakReference<ClaimRewardDialogPresenter$Listener<D>> weakReference);

    public abstract ClaimRewardDialogNavigator$Data<D> build();
}
