/*
 * Declares the fluent setters that assemble a LocalNotification, each returning the builder so
 * calls chain, with build() producing the finished value; LocalNotification.builder() and
 * toBuilder() hand out instances.
 */
package com.meldelix.wfframework.datamodel;

import java.util.Map;

public abstract class LocalNotification$Builder  {
    public abstract LocalNotification$Builder baseUri(final String baseUri);
    
    public abstract LocalNotification$Builder launchUri(final String launchUri);
    
    public abstract LocalNotification$Builder notificationText(final String notificationText);
    
    public abstract LocalNotification$Builder uriParams(final Map<String, String> uriParams);
    
    public abstract LocalNotification$Builder zTrackNotificationCategory(final String zTrackNotificationCategory);
    
    public abstract LocalNotification build();
}
