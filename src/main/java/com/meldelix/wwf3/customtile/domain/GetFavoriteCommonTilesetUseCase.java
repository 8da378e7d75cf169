/*
 * Looks up the favorite tileset id for a roll group through the repository. Scheduling and leak
 * monitoring come from the UseCase base class.
 */
package com.meldelix.wwf3.customtile.domain;

import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.customtile.data.CustomTileRepository;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetFavoriteCommonTilesetUseCase extends UseCase<String, TilesetRollGroup> {
    private final CustomTileRepository repository;

    @Inject
    public GetFavoriteCommonTilesetUseCase(MemoryLeakMonitor memoryLeakMonitor,
                                           @Named("scheduler_subscriber") Scheduler subscriber,
                                           @Named("scheduler_observer") Scheduler observer,
                                           final CustomTileRepository repository) {
        super(memoryLeakMonitor, subscriber, observer);
        this.repository = repository;
    }

    @Override
    public Observable<String> buildUseCaseObservable(TilesetRollGroup rarity) {
        // Only COMMON reads the common favorite. Every other value, including DEFAULT or null,
        // falls through to the rare favorite.
        if (rarity == TilesetRollGroup.COMMON) {
            return repository.getFavoriteCommonTileset();
        }
        return repository.getFavoriteRareTileset();
    }
}
