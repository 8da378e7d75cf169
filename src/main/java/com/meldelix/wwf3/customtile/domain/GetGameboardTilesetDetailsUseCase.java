/*
 * Maps every catalog tileset id to a JSON string telling the game board how to render that
 * tileset: text color, tile colors, color intervals, and rack, meld and particle image URIs. The
 * observable re-emits a rebuilt map each time the repository's tileset data emits. After the
 * catalog entries, an entry holding only the id is added for the default tileset.
 */
package com.meldelix.wwf3.customtile.domain;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.customtile.data.CustomTilesetDatabaseModel;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.customtile.data.CustomTileRepository;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetGameboardTilesetDetailsUseCase extends UseCase<Map<String, String>, Void> {
    private CustomTileAssetManager customTileAssetManager;
    private CustomTileRepository customTileRepository;

    @Inject
    public GetGameboardTilesetDetailsUseCase(final MemoryLeakMonitor memoryLeakMonitor,
                                      final @Named("scheduler_subscriber") Scheduler subscriber,
                                      final @Named("scheduler_observer") Scheduler observer,
                                      final CustomTileRepository customTileRepository,
                                      final CustomTileAssetManager customTileAssetManager) {
        super(memoryLeakMonitor, subscriber, observer);
        this.customTileRepository = customTileRepository;
        this.customTileAssetManager = customTileAssetManager;
    }

    @Override
    public Observable<Map<String, String>> buildUseCaseObservable(Void t) {
        return customTileRepository.getTilesetData()
                .map(this::buildTilesetDetails);
    }

    /**
     * Returns a raw Map, which buildUseCaseObservable passes on as Map<String, String>. Every
     * value is a serialized JSON object keyed by tileset id.
     */
    private Map buildTilesetDetails(Map<String, CustomTilesetDatabaseModel> tilesetsDetails) {
        final Gson gson = new GsonBuilder().create();
        Map<String, String> tilesetDetailsMap = new HashMap<>();
        for (CustomTilesetDatabaseModel tileset: tilesetsDetails.values()) {
            JsonObject tilesetDetails = new JsonObject();
            tilesetDetails.addProperty("id", tileset.tilesetId());

            // Each optional property is written only when it is non-null and non-empty, so a
            // missing key means the tileset has no value for it.
            if (!(tileset.textColor() == null || tileset.textColor().isEmpty())) {
                tilesetDetails.addProperty("text_color", tileset.textColor());
            }
            if (!(tileset.tileColors() == null || tileset.tileColors().isEmpty())) {
                // toJsonTree followed by getAsJsonArray requires tileColors to serialize as a JSON
                // array; Gson throws IllegalStateException for any other shape.
                tilesetDetails.add("tile_colors", gson.toJsonTree(tileset.tileColors()).getAsJsonArray());
            }
            if (!(tileset.tileColorIntervals() == null || tileset.tileColorIntervals().isEmpty())) {
                tilesetDetails.add("tile_color_intervals", gson.toJsonTree(tileset.tileColorIntervals()).getAsJsonArray());
            }

            // URIs are looked up per asset type, and a null or empty URI leaves its key out of the
            // JSON.
            String rackUri = customTileAssetManager.getAssetUriForTileset(tileset, CustomTileAssetType.RACK_TILE);
            if (!TextUtils.isEmpty(rackUri)) {
                tilesetDetails.addProperty("rack_image_uri", rackUri);
            }
            String meldUri = customTileAssetManager.getAssetUriForTileset(tileset, CustomTileAssetType.MELD_TEXTURE);
            if (!TextUtils.isEmpty(meldUri)) {
                tilesetDetails.addProperty("meld_image_uri", meldUri);
            }
            String particleUri = customTileAssetManager.getAssetUriForTileset(tileset, CustomTileAssetType.PARTICLE_TEXTURE);
            if (!TextUtils.isEmpty(particleUri)) {
                tilesetDetails.addProperty("particle_image_uri", particleUri);
            }

            // Keyed by tilesetId, so a later model with the same id overwrites an earlier one.
            tilesetDetailsMap.put(tileset.tilesetId(), tilesetDetails.toString());
        }

        // Include the details for the default tileset type
        JsonObject tilesetDetails = new JsonObject();
        // Written after the loop, so a catalog tileset whose id is "default" is replaced by this
        // id-only object.
        tilesetDetails.addProperty("id", "default");
        tilesetDetailsMap.put("default", tilesetDetails.toString());

        return tilesetDetailsMap;
    }
}
