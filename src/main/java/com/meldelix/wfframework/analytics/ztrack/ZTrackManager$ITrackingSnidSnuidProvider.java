/*
 * Declares two getters that each return a pair of strings for tracking, one of them named primary.
 */
package com.meldelix.wfframework.analytics.ztrack;

import android.support.v4.util.Pair;

public interface ZTrackManager$ITrackingSnidSnuidProvider {
   Pair<String, String> getPrimarySnidSnuidForTracking();

   Pair<String, String> getSnidSnuidForTracking();
}
