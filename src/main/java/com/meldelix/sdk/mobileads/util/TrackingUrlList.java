package com.meldelix.sdk.mobileads.util;

import java.util.ArrayList;
import java.util.List;

/**
 * Tracking URLs to ping, in order, and the log tag to report them under.
 */
public class TrackingUrlList {
    final List<Object> mUrls;
    final String mLogTag;

    public TrackingUrlList(List<?> urls, String logTag) {
        mUrls = urls == null ? new ArrayList<Object>() : new ArrayList<Object>(urls);
        mLogTag = logTag;
    }
}
