/*
 * Shared constants for this layer: preference file name, network and image limits, HTTP header and
 * content-type names, request and profile field keys, and custom status codes. Being compile-time
 * constants, they are inlined into callers, so a changed value only reaches code that is
 * recompiled.
 */
package com.meldelix.wwf3.zlmc.domain;

public class ZLMCConstants {
    public static final String SHARED_PREFERENCES_FILENAME = "zlmc_shared_preferences";

    /**
     * The four-letter text "null", not a null reference, for matching values serialized as that
     * word.
     */
    public static final String NULL = "null";
    public static final int MAX_IMAGE_SIZE = 1024;
    /**
     * 8 * 1024 = 8192 bytes.
     */
    public static final int NETWORK_BUFFER_SIZE = 8 * 1024;
    /**
     * 1000 * 30 = 30000 ms, i.e. 30 seconds.
     */
    public static final int NETWORK_REQUEST_TIMEOUT = 1000 * 30; // Timeout in milliseconds
    /**
     * 1024 * 1024 bytes.
     */
    public static final int BYTES_PER_MEGABYTE = 1048576;
    /**
     * Together with MIN_PASSWORD_LENGTH, allowed lengths run from 5 to 256.
     */
    public static final int MAX_PASSWORD_LENGTH = 256;

    public static final int MIN_PASSWORD_LENGTH = 5;

    public static final String MALE = "m";
    public static final String FEMALE = "f";
    public static final String NEUTRAL = "o";

    public static final String CONTENT = "content";
    public static final String TYPE = "type";
    public static final String ERROR_HEADER = "Error-Message";

    /**
     * An upper bound in years on age derived from a birth date.
     */
    public static final int MAX_BIRTHDAY_AGE = 300;

    public static final String FORCE_REFRESH_KEY = "FORCE_REFRESH";
    /**
     * Upper-case "ZID" here, unlike the lower-case "zid" key in UserSession, so the two are not
     * interchangeable.
     */
    public static final String ZID_KEY = "ZID";
    public static final String SNID_KEY = "SNID";
    public static final String CITY_KEY = "city";
    public static final String STATE_KEY = "state";
    public static final String ZIP_KEY = "zip";
    public static final String COUNTRY_CODE_KEY = "countryCode";
    public static final String LAT_KEY = "latitude";
    public static final String LONG_KEY = "longitude";
    public static final String NEW_PASSWORD = "newPassword";
    /**
     * Same text as ZT_PASSWORD below.
     */
    public static final String PASSWORD = "password";
    public static final String PROFILE_FRAME = "profile_frame_id";

    public static final String TYPE_JPEG = "image/jpeg";
    public static final String CONTENT_TYPE = "Content-Type";
    public static final String CONTENT_TYPE_FORM_URL_ENCODED = "application/x-www-form-urlencoded";
    public static final String CONTENT_TYPE_XML = "application/xml";
    public static final String CONTENT_TYPE_JSON = "application/json";
    public static final String AUTHORIZATION = "Authorization";
    public static final String UTF_8 = "UTF-8";

    public static final String ZT_PHOTO = "photo";
    public static final String ZT_USERNAME = "username";
    public static final String ZT_PASSWORD = "password";
    public static final String ZT_EMAIL = "email";
    public static final String ZT_LOCATION = "location";
    public static final String ZT_NETWORK_PROFILE = "network_profile";
    public static final String ZT_GENDER = "gender";
    public static final String ZT_DOB = "dob";
    public static final String ZT_ACCOUNT_SETTINGS = "account_settings";
    public static final String ZT_MOBILE = "mobile";
    public static final String ZT_FACEBOOK = "facebook";
    public static final String ZT_EDITED = "edited";
    public static final String ZT_OTHER = "other";
    public static final String ZT_FIRST = "first";
    public static final String ZT_LAST = "last";
    public static final String ZT_TAKE = "take";
    public static final String ZT_CHOOSE = "choose";

    public static final String BADGES = "badges";

    /**
     * Constant false, so birth-date code guarded by it is compiled out.
     */
    public static final boolean DATE_OF_BIRTH_ENABLED = false;
    /**
     * Sizing of imageLoader image DISK cache specified as a maximum limit of megabytes for the cache.
     */
    public static final int IMAGELOADER_DISC_CACHE_SIZE_MEGABYTES = 50;
    /**
     * Remaining buffer space on disk cache in megabytes.
     */
    public static final int IMAGELOADER_DISC_CACHE_PRUNE_BUFFER_SIZE_MEGABYTES = 5;

    /**
     * Status codes.
     */
    public static final int SC_INTERNAL_CLIENT_ERROR = 600;
    /**
     * These codes sit at 600 and above, outside the standard HTTP range of 100 to 599, so they
     * cannot collide with server status codes.
     */
    public static final int SC_USERNAME_EXISTS = 601;
    public static final int SC_EMAIL_EXISTS = 602;
    public static final int SC_PHONE_EXISTS = 603;
}
