/*
 * Holds shared constants for Facebook session storage, Graph API paths and request parameters,
 * JSON response keys and user-record keys.
 */
package com.meldelix.wwf3.facebook.domain;

public interface FacebookConstants {

    String FB_HAS_UPDATED_USER_SHOULD_BE_FACEBOOK_CONNECTED = "has_updated_user_should_be_facebook_connected";
    String FB_USER_ID = "fb_id";
    /**
     * This has the same value as FB_JSON_KEY_FIRST_NAME, and the last-name and email keys pair the
     * same way. Changing one does not change its twin.
     */
    String FB_USER_FIRST_NAME = "first_name";
    String FB_USER_LAST_NAME = "last_name";
    String FB_USER_EMAIL = "email";
    String FB_JSON_KEY_DATA = "data";
    String FB_JSON_KEY_FIRST_NAME = "first_name";
    String FB_JSON_KEY_LAST_NAME = "last_name";
    String FB_JSON_KEY_SILHOUETTE = "is_silhouette";
    String FB_JSON_KEY_EMAIL = "email";
    String FB_JSON_KEY_NAME = "name";
    String FB_JSON_KEY_PERMISSION = "permission";
    String FB_JSON_KEY_STATUS = "status";
    String FB_JSON_KEY_GRANTED = "granted";
    String FB_JSON_KEY_PICTURE = "picture";
    String FB_JSON_KEY_IMAGEURL = "url";
    String FB_JSON_KEY_ID = "id";

    String FB_KEY = "facebook-session";
    String FB_LAST_UPDATED = "last_updated";
    /**
     * 4 × 60 × 60 × 1000 = 14,400,000 milliseconds, so any comparison against it must use
     * millisecond timestamps.
     */
    long FB_REFRESH_RATE_LIMIT = 4L * 60 * 60 * 1000; //4 hrs

    String FB_GRAPH_PATH_MY_FRIENDS = "me/friends";
    String FB_GRAPH_INVITABLE_FRIENDS = "/me/invitable_friends";
    String FB_GRAPH_PERMISSIONS = "/me/permissions";
    /**
     * Comma-separated with no spaces; the single permission in PERMISSIONS_USER_FRIENDS is one of
     * its entries.
     */
    String PERMISSIONS_LIST = "public_profile,user_friends,email";
    String PERMISSIONS_USER_FRIENDS = "user_friends";
    String FB_URL = "http://graph.facebook.com/";
    String FB_URL_TYPE = "picture";
    /**
     * A field list in the same comma-separated form, naming the id, name and email fields whose
     * JSON keys are declared above.
     */
    String FB_PARAM_GENERAL_USER = "id,first_name,last_name,email";
    String FB_PARAM_LIMIT = "limit";
    String FB_PARAM_EXCLUDED_IDS = "excluded_ids";

    /**
     * Both friend-list defaults are 1000 and are declared separately, so each can change on its
     * own.
     */
    int FB_APP_FRIENDS_LIMIT_DEFAULT = 1000;
    int FB_NON_APP_FRIENDS_LIMIT_DEFAULT = 1000;

    String FB_ERROR_NO_SESSION = "No active session";
}
