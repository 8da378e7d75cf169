/*
 * Holds the string names under which application-wide values are stored and looked up. Callers
 * match on the string value, which in several cases differs from the constant's name.
 */
package com.meldelix.wwf3;

public class AppDxConstants {
    /**
     * Publicly Accessible Constant Identifiers
     * for each "DX" Constant
     */
    public static final String APPLICATION_NAME = "application_name";

    public static final String APPLICATION_CONTEXT = "application_context";

    public static final String USER_AGENT = "user_agent";

    public static final String IS_RUNNING_ON_TABLET = "is_running_on_tablet";
    
    /**
     * The key string is database_handler, which differs from the constant name.
     */
    public static final String DATABASE_HANDLE = "database_handler";

    /**
     * The key string is database_name, without the constant's DX suffix; GAME_NAME_DX maps to
     * game_name the same way.
     */
    public static final String DATABASE_NAME_DX = "database_name";

    public static final String DATABASE_VERSION = "database_version";

    public static final String DEBUG_MODE = "debug_mode";

    public static final String VERSION_CODE = "version_code";

    public static final String VERSION_NAME = "version_name";

    public static final String DATABASE_TRACKER_REPORT_MODE = "database_tracker_report_mode";

    // Network API Base Url
    public static final String BASE_URL = "base_url";

    // GSON Objects used to parse network data
    public static final String WF_AUTOVALUE_GSON = "wf_autovalue_gson";

    public static final String WF_OKHTTP_CLIENT = "wf_okhttp_client";

    /**
     * Kept apart from BASE_URL under its own key, dapi_base_url.
     */
    public static final String DAPI_BASE_URL = "dapi_base_url";

    public static final String NETWORK_ACCOUNT_ROUTE = "network_account_route";

    public static final String GAME_NAME_DX = "game_name";

    public static final String GWF_PLATFORM = "gwf_platform";

    public static final String GWF_SNID = "gwf_snid";

    public static final String CLIENT_STRING = "client_string";

    // ZTrack related values
    public static final String ZTRACK_CLIENT_ID = "client_id";

    public static final String GAME_TYPE = "game_type";

    public static final String ZOOM_HOST_NAME = "zoom_host_name";

    public static final String ZOOM_PORT_NUMBER = "zoom_port_number";

    /**
     * meldelix_app_id and meldelix_words_app_id are distinct keys, so each is stored and looked up
     * on its own.
     */
    public static final String MELDELIX_APP_ID = "meldelix_app_id";
    
    public static final String MELDELIX_WORDS_APP_ID = "meldelix_words_app_id";
    
    public static final String OPTIMIZATION_ENVIRONMENT = "optimization_environment";
}
