/*
 * Subscribes to a config fetch and saves each non-null result's values through Config.saveConfig,
 * then tells an app-level callback how the stream ended. Under the RxJava contract onCompleted and
 * onError are terminal and mutually exclusive, so the callback hears exactly one outcome, after
 * any saves.
 */
package com.meldelix.words2.utility.domain;


import com.meldelix.wwf3.utility.domain.UtilityCenter;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.config.data.GetConfigCommandResult;
import com.meldelix.words2.config.domain.Config;

import rx.Subscriber;

final class UtilityCenter$1 extends Subscriber<GetConfigCommandResult> {
    final UtilityCenter utilityCenter;
    final AppModelCallback appModelCallback;

    UtilityCenter$1(UtilityCenter center, AppModelCallback callback) {
        super();
        this.utilityCenter = center;
        this.appModelCallback = callback;
    }

    @Override
    public final void onCompleted() {
        // Completion passes null. The fetched values can only be reached through what onNext
        // saved.
        if(this.appModelCallback != null) {
            this.appModelCallback.onComplete(null);
        }

    }

    @Override
    public final void onError(Throwable error) {
        // getMessage may return null, in which case CONFIG_ERROR is reported with a null message.
        if(this.appModelCallback != null) {
            this.appModelCallback.onError(AppModelErrorCode.CONFIG_ERROR, error.getMessage());
        }

    }

    @Override
    public final void onNext(GetConfigCommandResult result) {
        if(result != null) {
            Config.saveConfig(result.configValues());
        }

    }
}
