// Stands in for Prebid Mobile's Host: the Prebid server to ask; CUSTOM takes its address from setHostUrl.
package org.prebid.mobile;

public enum Host {
    CUSTOM;

    private String mHostUrl;

    public void setHostUrl(String hostUrl) {
        mHostUrl = hostUrl;
    }

    public String getHostUrl() {
        return mHostUrl;
    }
}
