package com.meldelix.words2.fastmode.domain;

/**
 * Where the fast mode upsell would be shown: the prestitial before a game, the tool tip on the
 * create game screen, or the create game screen itself.
 */
public enum FastModeManager$FastModeUpsellType
{
    PRESTITIAL,
    CREATE_GAME_TOOL_TIP,
    CREATE_GAME
}
