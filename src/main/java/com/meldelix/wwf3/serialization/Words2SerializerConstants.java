/*
 * Holds the string keys used in server responses and stored data, grouped by feature.
 */
package com.meldelix.wwf3.serialization;

public class Words2SerializerConstants {

    // Special Server response keys
    public static final String DATA = "data";

    // Small data values.
    public static final String ALL_TIME = "all_time";
    /**
     * The value, not the constant name, is the key any caller looks up, so changing a value
     * changes what is read or written.
     */
    public static final String TIME = "time";
    public static final String MOVE = "move";

    // Move keys
    public static final String POINTS = "points";
    public static final String WORDS = "words";

    // Solo game keys
    public static final String SOLO_MODE_FAST_GAME_EXPIRATION_TIMESTAMP = "solo_mode_fast_game_expiration_timestamp";
    public static final String SOLO_MODE_FAST_GAME_AUTOPASS_COUNT = "solo_mode_fast_game_autopass_count";
    public static final String SOLO_MODE_NEXT_MOVE = "solo_mode_next_move";

    // Community Data keys
    public static final String COMMUNITY_FACEBOOKID = "fbId";
    /**
     * The community keys use short wire names that differ from their constant names.
     */
    public static final String COMMUNITY_ZYNGAACCOUNTID = "zid";
    public static final String COMMUNITY_GWFID = "gwfId";
    public static final String COMMUNITY_NAME = "name";
    public static final String COMMUNITY_IMAGE_URL = "imageUrl";
    public static final String COMMUNITY_LOCATION = "location";
    public static final String COMMUNITY_GENDER = "gender";
    public static final String COMMUNITY_SKILL_LEVEL = "skillLevel";
    public static final String COMMUNITY_CLO = "clo";

    // Skill Ratings
    public static final String SKILL_RATING = "skill_rating";


    // Big Data fields
    public static final String INSTALL_DATE = "install_date";

}
