package com.meldelix.wfframework.network.config;

import com.meldelix.wfframework.remoteservice.command.GetConfigCommandResult;

import rx.Observable;

/**
 * Provider for config services
 */

public interface ConfigProvider {

    /**
     * Makes request for config information.
     *
     * @return Returns {@link Observable} that emits {@link GetConfigCommandResult} on network request
     * completion.
     */
    Observable<GetConfigCommandResult> fetchConfig();
}
