/*
 * Exposes a config command result as a map of config values, with create building the concrete
 * GetConfigCommandResultImpl.
 */
package com.meldelix.wfframework.remoteservice.command;

import com.meldelix.wwf2.free.GetConfigCommandResultImpl;

import java.util.Map;

public abstract class GetConfigCommandResult {

    public static GetConfigCommandResult create(final Map<String, Object> configValues) {
        return new GetConfigCommandResultImpl(configValues);
    }

    public abstract Map<String, Object> configValues();
}
