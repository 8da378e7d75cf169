/*
 * Contract for anything that can supply the User-Agent string for network requests.
 */
package com.meldelix.wfframework.network.useragent;

public interface UserAgentProvider {
    String getUserAgent();
}
