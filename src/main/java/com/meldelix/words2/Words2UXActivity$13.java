/*
 * Forwards the outcome of a config fetch to the activity. Whether a GetConfigCommandResult arrives
 * or an error is reported, onConfigFetched runs in the same way, so the activity carries on after
 * a failed request too. The result and error details are ignored.
 */
package com.meldelix.words2;

import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.config.data.GetConfigCommandResult;

final class Words2UXActivity$13 implements AppModelCallback<GetConfigCommandResult> {

    final Words2UXActivity activity;

    Words2UXActivity$13(Words2UXActivity words2UXActivity) {
        this.activity = words2UXActivity;
    }

    @Override // com.meldelix.words2.base.appmodel.AppModelCallback
    public final void onError(AppModelErrorCode appModelErrorCode, String str) {
        this.activity.onConfigFetched();
    }

    @Override // com.meldelix.words2.base.appmodel.AppModelCallback
    public final void onComplete(GetConfigCommandResult getConfigCommandResult) {
        this.activity.onConfigFetched();
    }
}
