package com.meldelix.sdk.mobileads.util;

/**
 * Shared SDK constants. Database versions encode 1.10 as 110 through 1.14 as 114, so they increase
 * in release order. MAD_DATABASE_VERSION must name the newest of them. Tracking timeouts are in
 * seconds and are multiplied by 1000 where used.
 */
public class ZMobileAdsConstants {

    /**
     * MRAID specification version supported by the SDK.
     */
    public static final String CLIENT_SUPPORTED_MRAID_VERSION = "1.0";

    /**
     * Shared pref key for checking whether demo test mode is enabled for zade.
     */
    public static final String SHARED_PREF_ZADE_DEMO_TEST_MODE_KEY = "zade_demo_test_mode";

    /**
     * Database name for MAD database.
     */
    public static final String MAD_DATABASE_NAME = "mobileads.sqlite";

    /**
     * Database version 1.
     */
    public static final int DATABASE_VERSION_1 = 1;

    /**
     * Database version 1.10
     */
    public static final int DATABASE_VERSION_110 = 110;

    /**
     * Database version 1.11
     */
    public static final int DATABASE_VERSION_111 = 111;

    /**
     * Database version 1.12
     */
    public static final int DATABASE_VERSION_112 = 112;

    /**
     * Database version 1.13
     */
    public static final int DATABASE_VERSION_113 = 113;

    /**
     * Database version 1.14
     */
    public static final int DATABASE_VERSION_114 = 114;

    /**
     * Current version of the MAD database.
     */
    public static final int MAD_DATABASE_VERSION = DATABASE_VERSION_114;

    /**
     *  Maximum time to wait for establishing an HTTP connection for a tracking url ping.
     */
    public static final int DEFAULT_TRACKING_URL_CONNECT_TIMEOUT_SECONDS = 10;

    /**
     *  Maximum time to wait for a server response for a tracking url ping.
     */
    public static final int DEFAULT_TRACKING_URL_READ_TIMEOUT_SECONDS = 5;
}
