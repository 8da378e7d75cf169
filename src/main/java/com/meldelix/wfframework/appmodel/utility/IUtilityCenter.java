/*
 * Declares the app-wide client upgrade check and the fetch of the server config, whose result or
 * error comes back on a words2 AppModelCallback.
 */
package com.meldelix.wfframework.appmodel.utility;

import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.config.data.GetConfigCommandResult;

/**
 * App-wide checks and the server config.
 */
public interface IUtilityCenter {
    boolean isClientUpgradeRequired();

    void fetchConfig(AppModelCallback<GetConfigCommandResult> callback);
}
