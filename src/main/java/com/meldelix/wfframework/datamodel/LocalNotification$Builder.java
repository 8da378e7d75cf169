package com.meldelix.wfframework.datamodel;

import java.util.Map;

/**
 * Chained setters. addUriParams sets launchUri through this builder, replacing any launchUri given
 * here.
 */
public abstract class LocalNotification$Builder  {
    public abstract LocalNotification$Builder baseUri(final String p0);
    
    public abstract LocalNotification$Builder launchUri(final String p0);
    
    public abstract LocalNotification$Builder notificationText(final String p0);
    
    public abstract LocalNotification$Builder uriParams(final Map<String, String> p0);
    
    public abstract LocalNotification$Builder zTrackNotificationCategory(final String p0);
    
    public abstract LocalNotification build();
}
