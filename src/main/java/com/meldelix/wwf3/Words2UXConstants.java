/*
 * Holds shared UI and game constants: a corner radius, animation and presence timings, list
 * limits, font file paths, and integer codes for create-game and dialog types.
 */
package com.meldelix.wwf3;

import com.meldelix.words2.common.Words2UXMetrics;

/**
 * Every String and int here is a compile-time constant, so Java copies its value into each class
 * that reads it. After changing one, recompile all the classes that use it, or they keep the old
 * value.
 */
public class Words2UXConstants
{
    // General LayoutConstants
    public static final float CORNER_RADIUS = Words2UXMetrics.DP5;

    // General DX Constants
    public static final int BANNER_ANIM_DURUATION_MS = 250; // 250ms
    /**
     * The product is computed in int arithmetic and then widened: 10 * 60 * 1000 = 600,000
     * milliseconds, which is ten minutes and well within int range.
     */
    public static final long RECENTLY_ONLINE_THRESH = 10 * 60 * 1000; // 10 mins

    public static final int FEATURED_FRIENDS_MAX_NUMBER = 20;

    // FONT String Name Values

    public static final String FONT_NAME_MUSEO_300 = "fonts/MuseoSansRounded-300.otf";
    public static final String FONT_NAME_MUSEO_500 = "fonts/MuseoSansRounded-500.otf";
    public static final String FONT_NAME_MUSEO_700 = "fonts/MuseoSansRounded-700.otf";
    public static final String FONT_NAME_AVATAR_LETTER = "fonts/Helvetica Neue Medium.ttf";
    public static final String FONT_NAME_TILE_LETTER = "fonts/Helvetica Neue Bold.ttf";
    public static final String FONT_NAME_TILE_SCORE_LETTER = "fonts/Helvetica.ttf";
    // Listed Out for Defined Sections

    public static final String FONT_NAME_ALL_SECTIONS_MAIN_TEXT = "fonts/MuseoSansRounded-900.otf";
    /**
     * These alias the weight constants above, so changing FONT_NAME_MUSEO_500 or
     * FONT_NAME_MUSEO_700 changes these sections too.
     */
    public static final String FONT_NAME_ALL_SECTIONS_SUB_TEXT = FONT_NAME_MUSEO_500;
    public static final String FONT_NAME_ALL_SECTION_STATS_MAIN_TEXT = FONT_NAME_MUSEO_700;

    // Supported languages that you play
    public static final int DIALOG_TYPE_LANGUAGES_YOU_PLAY = 77;

    public static final int MAX_SMART_MATCHES = 3;
    public static final int MAX_GAME_OVER_GAMES = 10;

    // create game types
    public static final int CREATEGAME_TYPE_SOLO_PLAY_CREATE = 10;
    public static final int CREATEGAME_TYPE_SOLO_PLAY_LEADERBOARD = 11;
    public static final int CREATEGAME_TYPE_SOLO_PLAY_STATS_PAGE = 12;
    public static final int CREATEGAME_TYPE_SOLO_PLAY_GAMELIST = 13;
    public static final int CREATEGAME_TYPE_SOLO_PLAY_REMATCH_DIALOG = 14;
    public static final int CREATEGAME_TYPE_SOLO_PLAY_FAB = 18;

    // Dialog types
    public static final int DIALOG_TYPE_ERROR_TOO_MANY_GAMES = 57;
    public static final int DIALOG_TYPE_ERROR_CONFIRMATION = 53;
    public static final int DIALOG_TYPE_ERROR_USERNAME_SEARCH = 54;
    public static final int DIALOG_TYPE_CREATE_PN = 67;
    public static final int DIALOG_TYPE_CREATE_RANDOM_CONFIRMATION = 68;

    public static final int DIALOG_TYPE_ENTRY_NOTIF_CREATE = 80;
}
