package com.meldelix.wfframework.appmodel.game;

/**
 * GameVersionManager returns 0 when no supported version can be determined.
 */
public interface IGameVersionManager {
    /**
     * Returns the maximum supported game version for the current device.
     */
    public int getMaximumSupportedGameVersion();

    /**
     * Returns the game version that supports tile swap plus.
     *
     * @return The tile swap plus game version.
     */
    public int tileSwapPlusVersion();

    /**
     * Returns the game version that supports the tile boost streaks.
     */
    public int tileBoostStreaksVersion();

    /**
     * Returns the game version that supports the tile boost powerup.
     */
    public int tileBoostPowerupVersion();
}
