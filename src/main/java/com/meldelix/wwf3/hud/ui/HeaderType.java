package com.meldelix.wwf3.hud.ui;

/**
 * The screen whose header a HUD presenter is shown in.
 */
public enum HeaderType {
    GAME_LIST
}
