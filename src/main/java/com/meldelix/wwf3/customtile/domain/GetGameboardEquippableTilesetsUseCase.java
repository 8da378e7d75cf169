/*
 * Builds a JSON array string of the tilesets the game board can equip, from the repository's
 * tileset catalog and the user's completed tilesets. Each completed tileset is matched to its
 * catalog model and gets a localized rarity name, a hex rarity color and an inventory image URI.
 * Entries are ordered newest completion first, and the default tileset is always appended last.
 * The observable re-emits a rebuilt string whenever either repository stream changes.
 */
package com.meldelix.wwf3.customtile.domain;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.customtile.data.CustomTilesetDatabaseModel;
import com.meldelix.words2.customtile.data.CustomTilesetUserDataDatabaseModel;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words3.R;
import com.meldelix.wwf3.customtile.data.CustomTileRepository;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetGameboardEquippableTilesetsUseCase extends UseCase<String, Void> {
    private CustomTileAssetManager customTileAssetManager;
    private CustomTileRepository customTileRepository;
    private Context context;

    @Inject
    public GetGameboardEquippableTilesetsUseCase(final MemoryLeakMonitor memoryLeakMonitor,
                                          final @Named("scheduler_subscriber") Scheduler subscriber,
                                          final @Named("scheduler_observer") Scheduler observer,
                                          final @Named("application_context") Context context,
                                          final CustomTileRepository customTileRepository,
                                          final CustomTileAssetManager customTileAssetManager) {
        super(memoryLeakMonitor, subscriber, observer);
        this.context = context;
        this.customTileRepository = customTileRepository;
        this.customTileAssetManager = customTileAssetManager;
    }


    @Override
    public Observable<String> buildUseCaseObservable(Void t) {
        // combineLatest waits until both sources have emitted once. After that it reruns
        // buildEquippableTilesetsJson on every later emission from either source, so the string
        // follows catalog and completion changes.
        return Observable.combineLatest(customTileRepository.getTilesetData(),
                customTileRepository.getCompletedTilesets(),
                this::buildEquippableTilesetsJson);
    }

    private String buildEquippableTilesetsJson(Map<String, CustomTilesetDatabaseModel> tilesetMap, Map<String, CustomTilesetUserDataDatabaseModel> completedTilesets) {
        // Only the values are used; the map keys are ignored and each entry's own tilesetId()
        // drives the catalog lookup.
        List<CustomTilesetUserDataDatabaseModel> completedList = new ArrayList<>(completedTilesets.values());

        // Sorts descending because the comparator compares b against a. For example, completedAt
        // 200 comes before 100.
        Collections.sort(completedList, GetGameboardEquippableTilesetsUseCase::compareByCompletedAt);

        JsonArray equippables = new JsonArray();

        for (CustomTilesetUserDataDatabaseModel tilesetUserData : completedList) {
            String tilesetId = tilesetUserData.tilesetId();

            CustomTilesetDatabaseModel tilesetDatabaseModel = tilesetMap.get(tilesetId);
            // A completed entry whose id has no catalog model is dropped silently instead of being
            // emitted with missing fields.
            if (tilesetDatabaseModel != null) {
                TilesetRarity tilesetRarity = TilesetRarity.fromId(tilesetDatabaseModel.rarity());
                String rarityName = context.getString(tilesetRarity.displayStringRes());
                String rarityTextColor = colorToHex(tilesetRarity.colorRes());
                String inventoryImageUri = customTileAssetManager.getAssetUriForTileset(tilesetDatabaseModel, CustomTileAssetType.INVENTORY_TILE);
                equippables.add(createTilesetJson(tilesetId, tilesetDatabaseModel.getDisplayName(), rarityName, rarityTextColor, inventoryImageUri));
            }
        }

        // Added after the loop, so the default tileset sits at the end and the array is never
        // empty, even for a user with no completed tilesets.
        equippables.add((createTilesetJson(
                "default",
                context.getString(R.string.customtile_default_tileset_name),
                context.getString(TilesetRarity.DEFAULT.displayStringRes()),
                colorToHex(TilesetRarity.DEFAULT.colorRes()),
                customTileAssetManager.getAssetUriForDefaultTileset(CustomTileAssetType.INVENTORY_TILE)
        )));

        return equippables.toString();
    }

    private String colorToHex(int colorRes) {
        // Masking with 0xFFFFFF drops the alpha byte, and %06x pads to six lowercase digits. For
        // example, the color 0xFF3366CC becomes #3366cc.
        return String.format("#%06x", (0xFFFFFF & context.getResources().getColor(colorRes)));
    }

    private static int compareByCompletedAt(CustomTilesetUserDataDatabaseModel a, CustomTilesetUserDataDatabaseModel b) {
        return Long.compare(b.completedAt(), a.completedAt());
    }

    /**
     * The id and name keys are always added. Rarity, image URI and text color are left out when
     * null or empty, so consumers must treat those keys as optional.
     */
    private static JsonObject createTilesetJson(final String id, final String name, final String rarity, final String rarity_text_color, final String inventory_image_uri) {
        JsonObject tileset = new JsonObject();
        tileset.addProperty("id", id);
        tileset.addProperty("name", name);
        if (!TextUtils.isEmpty(rarity)) {
            tileset.addProperty("rarity", rarity);
        }
        if (!TextUtils.isEmpty(inventory_image_uri)) {
            tileset.addProperty("inventory_image_uri", inventory_image_uri);
        }
        if (!TextUtils.isEmpty(rarity_text_color)) {
            tileset.addProperty("rarity_text_color", rarity_text_color);
        }
        return tileset;
    }
}
