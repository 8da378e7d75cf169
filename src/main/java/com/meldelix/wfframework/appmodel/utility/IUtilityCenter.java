package com.meldelix.wfframework.appmodel.utility;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.remoteservice.command.GetConfigCommandResult;

/**
 * App-wide checks and the server config.
 */
public interface IUtilityCenter {
    boolean isClientUpgradeRequired();

    void fetchConfig(AppModelCallback<GetConfigCommandResult> callback);
}
