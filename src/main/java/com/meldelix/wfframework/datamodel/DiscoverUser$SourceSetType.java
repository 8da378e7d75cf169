/*
 * Lists the categories a discover user can come from. Each has the key the server sends, which
 * DiscoverUser's constructor matches, and a separate tracking key. Three constants use a tracking
 * key that differs from their server key.
 */
package com.meldelix.wfframework.datamodel;

public enum DiscoverUser$SourceSetType {
  PLAYING_NOW("playing_now", "playing_now"),
  MUTUAL_FRIEND("secondary", "secondary"),
  ACTIVE_FRIEND("active_friends", "alpha"),
  NEW_FRIEND("new_friends", "new"),
  REACT_FRIEND("react_friends", "react");

  private final String mServerKey;
  private final String mTrackingKey;

  DiscoverUser$SourceSetType(final String serverKey, final String trackingKey) {
    mServerKey = serverKey;
    mTrackingKey = trackingKey;
  }

  public final String getServerKey() {
    return mServerKey;
  }

  public final String getTrackingKey() {
    return mTrackingKey;
  }
}
