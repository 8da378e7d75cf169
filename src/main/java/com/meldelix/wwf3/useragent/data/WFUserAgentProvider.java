/*
 * Builds the user-agent string once, when the object is constructed, from config and the app SKU,
 * and then returns that same cached string on every getUserAgent call.
 */
package com.meldelix.wwf3.useragent.data;

import com.meldelix.wwf3.WFApplication;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.wfframework.network.useragent.UserAgentProvider;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class WFUserAgentProvider implements UserAgentProvider {

    private final String userAgent;

    @Inject
    public WFUserAgentProvider(WFApplication application, ConfigManager configManager) {
        // The format is software name immediately followed by the SKU qualifier, then a slash,
        // then the software code.
        userAgent = configManager.getSoftwareName() + application.getAppSku().getAppSkuQualifierString() +
                "/" + configManager.getSoftwareCode();
    }

    @Override
    public String getUserAgent() {
        return userAgent;
    }
}
