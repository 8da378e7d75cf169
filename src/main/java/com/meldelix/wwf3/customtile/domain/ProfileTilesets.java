/*
 * Immutable aggregate for the profile screen, holding the display toggle and the owned,
 * in-progress common and in-progress rare tileset lists, built through ProfileTilesetsBuilderImpl.
 */
package com.meldelix.wwf3.customtile.domain;

import com.meldelix.wwf2.free.ProfileTilesetsBuilderImpl;

import java.util.List;

public abstract class ProfileTilesets {
    public static ProfileTilesets$Builder builder() {
        return new ProfileTilesetsBuilderImpl();
    }

    public abstract boolean displayToggleOn();
    public abstract List<ProfileTilesets$ProfileTileset> ownedTilesets();
    public abstract List<ProfileTilesets$ProfileTileset> inProgressCommonTilesets();
    public abstract List<ProfileTilesets$ProfileTileset> inProgressRareTilesets();
}
