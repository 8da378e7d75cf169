/*
 * Immutable value type for one tileset row on the profile screen, created through a builder backed
 * by ProfileTilesetBuilderImpl. withEquipped and withFavorite copy a row through toBuilder with
 * one flag changed. Two shared rows, a placeholder and the default tileset, are created during
 * static initialization by initializeTilesets.
 */
package com.meldelix.wwf3.customtile.domain;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.Words2Application;
import com.meldelix.words3.R;
import com.meldelix.wwf2.free.ProfileTilesetBuilderImpl;

import java.util.Date;

public abstract class ProfileTilesets$ProfileTileset {
    public static ProfileTilesets$ProfileTileset$Builder builder() {
        // Every builder starts with favorite set to false. Callers that never set it, such as the
        // profile use case, produce non-favorite rows.
        return new ProfileTilesetBuilderImpl().favorite(false);
    }

    public abstract String tilesetId();
    public abstract TilesetRollGroup rollGroup();
    public abstract String name();
    public abstract TilesetRarity rarity();
    public abstract int collectedValue();
    public abstract int collectionTarget();
    public abstract float progress();
    public abstract boolean owned();
    public abstract boolean equipped();
    public abstract long completedAt();

    public abstract boolean favorite();

    public abstract ProfileTilesets$ProfileTileset$Builder toBuilder();

    /**
     * Returns a new row and leaves this one unchanged, so shared rows such as defaultTileset can
     * be adjusted for one use without affecting others.
     */
    public ProfileTilesets$ProfileTileset withEquipped(boolean equipped) {
        return this.toBuilder().equipped(equipped).build();
    }

    public ProfileTilesets$ProfileTileset withFavorite(boolean favorite) {
        return this.toBuilder().favorite(favorite).build();
    }

    /**
     * Public mutable statics assigned by initializeTilesets. Any reassignment is seen by every
     * later reader.
     */
    public static ProfileTilesets$ProfileTileset placeholderTileset;

    public static ProfileTilesets$ProfileTileset defaultTileset;

    // The shared tilesets are built at class load; timing is measured only when the SDK is enabled
    static {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/customtile/domain/ProfileTilesets$ProfileTileset;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats startTimeStats = StartTimeStats.getInstance();
            startTimeStats.startMeasure("com.adjust",
                    "Lcom/meldelix/wwf3/customtile/domain/ProfileTilesets$ProfileTileset;-><clinit>()V");
            initializeTilesets();
            startTimeStats.stopMeasure("Lcom/meldelix/wwf3/customtile/domain/ProfileTilesets$ProfileTileset;-><clinit>()V");
        } else {
            initializeTilesets();
        }
    }

    static void initializeTilesets() {
        // The placeholder has id "-1", an empty name, rarity NONE and collection counts of -1, and
        // is never owned or equipped.
        placeholderTileset = ProfileTilesets$ProfileTileset.builder()
            .tilesetId("-1")
            .name("")
            .rollGroup(TilesetRollGroup.COMMON)
            .rarity(TilesetRarity.NONE)
            .collectedValue(-1)
            .collectionTarget(-1)
            .progress(0.0f)
            .owned(false)
            .equipped(false)
            .completedAt(0)
            .build();

        // The name comes from application resources during class initialization, so the
        // application instance must exist before this class loads. completedAt records the moment
        // the class loaded.
        defaultTileset = ProfileTilesets$ProfileTileset.builder()
            .tilesetId("default")
            .name(Words2Application.getInstance().getResources().getString(R.string.customtile_default_tileset_name))
            .rollGroup(TilesetRollGroup.DEFAULT)
            .rarity(TilesetRarity.DEFAULT)
            .collectedValue(1)
            .collectionTarget(1)
            .progress(0.0f)
            .owned(true)
            .equipped(false)
            .completedAt(new Date().getTime())
            .build();
    }
}
