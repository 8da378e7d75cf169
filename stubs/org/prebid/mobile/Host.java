// Stands in for Prebid Mobile's Host: the Prebid server to ask; CUSTOM takes its address from setHostUrl.
package org.prebid.mobile;

public enum Host {
    CUSTOM;

    private String mHostUrl;

    public void setHostUrl(String hostUrl) {
        mHostUrl = hostUrl;
    }

    /** The CUSTOM host pointed at the given server address. */
    public static Host createCustomHost(String hostUrl) {
        CUSTOM.setHostUrl(hostUrl);
        return CUSTOM;
    }

    public String getHostUrl() {
        return mHostUrl;
    }
}
