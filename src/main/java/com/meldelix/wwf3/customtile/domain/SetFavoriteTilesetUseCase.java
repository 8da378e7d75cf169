/*
 * Stores a profile row's tileset as the favorite for its roll group through the repository and
 * emits the repository's Boolean result.
 */
package com.meldelix.wwf3.customtile.domain;

import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.customtile.data.CustomTileRepository;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

/**
 * Writes out favorite for a tileset
 */
public class SetFavoriteTilesetUseCase extends UseCase<Boolean, ProfileTilesets$ProfileTileset> {
    private final CustomTileRepository repository;

    @Inject
    public SetFavoriteTilesetUseCase(MemoryLeakMonitor memoryLeakMonitor,
                                        @Named("scheduler_subscriber") Scheduler subscriber,
                                        @Named("scheduler_observer") Scheduler observer,
                                        final CustomTileRepository repository) {
        super(memoryLeakMonitor, subscriber, observer);
        this.repository = repository;
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(ProfileTilesets$ProfileTileset p) {
        // Always passes true, so this use case can only set a favorite, never clear one. Both the
        // id and the roll group come from the given row.
        return repository.setFavorite(p.tilesetId(), p.rollGroup(), true);
    }
}
