package com.meldelix.words2.fastmode.domain;

/**
 * Stored by name under "fast_mode_ftue_complete" and read back with valueOf.
 */
public enum FastModeManager$FAST_MODE_FTUE_STATE
{
    INCOMPLETE,
    COMPLETE
}
