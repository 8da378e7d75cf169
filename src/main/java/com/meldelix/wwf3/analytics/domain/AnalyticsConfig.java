/*
 * Has no fields or methods; its only constructor is package-private and empty.
 */
package com.meldelix.wwf3.analytics.domain;

public class AnalyticsConfig {
    /**
     * Analytics Configuration
     */

    AnalyticsConfig() {}
}
