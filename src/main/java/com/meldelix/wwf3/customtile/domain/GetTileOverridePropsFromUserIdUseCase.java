/*
 * Produces tile rendering overrides for the tileset a given user has equipped: the tileset id, its
 * tile bitmap and its text color. CustomTileManager supplies the equipped id. For a non-default
 * id, the bitmap load and the catalog read are zipped into one TileOverrideProps.
 */
package com.meldelix.wwf3.customtile.domain;

import android.graphics.Bitmap;

import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.customtile.data.CustomTilesetDatabaseModel;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.imageloader.TileOverrideProps;
import com.meldelix.wwf3.customtile.data.CustomTileRepository;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetTileOverridePropsFromUserIdUseCase extends UseCase<TileOverrideProps, Long> {
    private final CustomTileManager customTileManager;
    private final CustomTileRepository customTileRepository;
    private CustomTileAssetManager customTileAssetManager;

    @Inject
    GetTileOverridePropsFromUserIdUseCase(final MemoryLeakMonitor memoryLeakMonitor,
                                          final @Named("scheduler_subscriber") Scheduler subscriber,
                                          final @Named("scheduler_observer") Scheduler observer,
                                          final CustomTileManager customTileManager,
                                          final CustomTileRepository customTileRepository,
                                          final CustomTileAssetManager customTileAssetManager) {
        super(memoryLeakMonitor, subscriber, observer);
        this.customTileManager = customTileManager;
        this.customTileRepository = customTileRepository;
        this.customTileAssetManager = customTileAssetManager;
    }

    @Override
    public Observable<TileOverrideProps> buildUseCaseObservable(Long userId) {
        // defer postpones reading the equipped tileset until subscription, so every subscription
        // sees the current equipment, not the equipment at build time.
        return Observable.defer(() -> {
            return loadOverrideProps(userId);
        });
    }

    private Observable loadOverrideProps(final Long userId) {
        String equippedTilesetId = customTileManager.getEquippedTilesetIdToDisplay(userId.longValue());

        // The default tileset needs no assets, so empty props are emitted at once. A null equipped
        // id would throw at this equals call.
        if (equippedTilesetId.equals("default")) {
            return Observable.just(new TileOverrideProps());
        } else {
            Observable<String> tilesetObservable = Observable.just(equippedTilesetId);
            Observable<Bitmap> bitmapObservable = customTileAssetManager.loadAssetFromTilesetId(equippedTilesetId, CustomTileAssetType.TILE);
            Observable<Map<String, CustomTilesetDatabaseModel>> modelsObservable = customTileRepository.getTilesetData();
            // zip pairs one item from each source. tilesetObservable has a single item, so at most
            // one props object is produced. If the bitmap or model source completes without
            // emitting, the empty fallback props is emitted instead.
            return Observable.zip(tilesetObservable, bitmapObservable, modelsObservable, GetTileOverridePropsFromUserIdUseCase::createOverrideProps)
                .defaultIfEmpty(new TileOverrideProps());
        }
    }

    private static TileOverrideProps createOverrideProps(String tilesetId, Bitmap bitmap, Map<String, CustomTilesetDatabaseModel> map) {
        String textColor = null;
        // A tileset missing from the catalog still yields props with its bitmap and a null text
        // color.
        if (map.containsKey(tilesetId)) {
            textColor = map.get(tilesetId).textColor();
        }

        return new TileOverrideProps(tilesetId, bitmap, textColor);
    }
}
