/*
 * Builds a User-Agent string once from configuration and the app's SKU, then returns that same
 * string on every call.
 */
package com.meldelix.wfframework.network.useragent;

import com.meldelix.toybox.config.ConfigManager;
import com.meldelix.wfframework.WFApplication;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class WFUserAgentProvider implements UserAgentProvider {

    private final String userAgent;

    @Inject
    public WFUserAgentProvider(WFApplication wfApplication, ConfigManager configManager) {
        // Concatenated once here, so later config changes are not picked up. For example, name
        // "Game", qualifier "Pro" and code "42" give "GamePro/42".
        userAgent = configManager.getSoftwareName() + wfApplication.getAppSku().getAppSkuQualifierString() + "/" + configManager.getSoftwareCode();
    }

    @Override
    public String getUserAgent() {
        return userAgent;
    }
}
