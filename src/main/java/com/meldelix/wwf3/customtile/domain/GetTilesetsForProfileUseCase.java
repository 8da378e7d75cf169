/*
 * Builds the profile screen model from five repository streams: the catalog, completed tilesets,
 * in-progress common and rare tilesets, and the current user's metadata. buildProfileTilesets
 * turns each user-data map into rows through buildProfileTilesetList and sorts the three lists. It
 * then appends the shared default tileset to the owned list, with its equipped flag recomputed.
 * The user id for the metadata stream is read once, when the observable is built.
 */
package com.meldelix.wwf3.customtile.domain;

import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.toybox.utils.MapUtils;
import com.meldelix.words2.customtile.data.CustomTilesetDatabaseModel;
import com.meldelix.words2.customtile.data.CustomTilesetMetaDataDatabaseModel;
import com.meldelix.words2.customtile.data.CustomTilesetUserDataDatabaseModel;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.customtile.data.CustomTileRepository;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetTilesetsForProfileUseCase extends UseCase<ProfileTilesets, Void> {
    private final CustomTileRepository customTileRepository;
    private final CustomTileManager customTileManager;
    private final ExceptionLogger exceptionLogger;
    private Words2UserCenter userCenter;

    @Inject
    GetTilesetsForProfileUseCase(final MemoryLeakMonitor memoryLeakMonitor,
                                 final @Named("scheduler_subscriber") Scheduler subscriber,
                                 final @Named("scheduler_observer") Scheduler observer,
                                 final CustomTileRepository customTileRepository,
                                 final CustomTileManager customTileManager,
                                 final ExceptionLogger exceptionLogger,
                                 final Words2UserCenter userCenter) {
        super(memoryLeakMonitor, subscriber, observer);
        this.customTileRepository = customTileRepository;
        this.customTileManager = customTileManager;
        this.exceptionLogger = exceptionLogger;
        this.userCenter = userCenter;
    }

    @Override
    public Observable<ProfileTilesets> buildUseCaseObservable(Void t) {
        // combineLatest emits only after all five sources have emitted. It then rebuilds the whole
        // ProfileTilesets whenever any one of them changes.
        return Observable.combineLatest(customTileRepository.getTilesetData(),
                customTileRepository.getCompletedTilesets(),
                customTileRepository.getInProgressTilesets(TilesetRollGroup.COMMON),
                customTileRepository.getInProgressTilesets(TilesetRollGroup.RARE),
                this.customTileRepository.getMetaDataForUserObservable(this.userCenter.getCurrentUserId()), this::buildProfileTilesets);
    }

    private List<ProfileTilesets$ProfileTileset> buildProfileTilesetList(Map<String, CustomTilesetUserDataDatabaseModel> userDataMap, Map<String, CustomTilesetDatabaseModel> tilesetMap, CustomTilesetMetaDataDatabaseModel metaData) {
        List<ProfileTilesets$ProfileTileset> profileTilesetList = new ArrayList<>();

        // An empty user-data map produces an empty list.
        if (!MapUtils.isEmpty(userDataMap)) {
            for (Map.Entry<String, CustomTilesetUserDataDatabaseModel> item : userDataMap.entrySet()) {
                CustomTilesetDatabaseModel tileset = tilesetMap.get(item.getKey());
                // User data with no catalog model is reported to the exception logger and skipped,
                // so one missing model does not fail the whole profile.
                if (tileset == null) {
                    exceptionLogger.caughtException(new Exception("No CustomTilesetDatabaseModel found for id: " + item.getKey()));
                    continue;
                }

                CustomTilesetUserDataDatabaseModel data = item.getValue();

                // progress is a float ratio; for example, 3 collected of a target of 4 gives 0.75,
                // and a target of 0 yields Infinity or NaN rather than an exception. A row is
                // owned when completedAt is positive, and equipped when its id matches the
                // metadata's equipped id.
                ProfileTilesets$ProfileTileset profileTileset = ProfileTilesets$ProfileTileset.builder()
                        .name(tileset.getDisplayName())
                        .tilesetId(tileset.tilesetId())
                    .rollGroup(TilesetRollGroup.fromId(tileset.tileRollGroup()))
                    .rarity(TilesetRarity.fromId(tileset.rarity()))
                    .collectedValue(data.collectionProgress())
                    .collectionTarget(tileset.collectionTarget())
                    .progress((float) data.collectionProgress() / tileset.collectionTarget())
                    .owned(data.completedAt() > 0)
                    .completedAt(data.completedAt())
                    .equipped(tileset.tilesetId().equals(metaData.equippedTilesetId()))
                    .build();

                profileTilesetList.add(profileTileset);
            }
        }

        return profileTilesetList;
    }

    private ProfileTilesets buildProfileTilesets(Map<String, CustomTilesetDatabaseModel> tilesetMap,
                                                 Map<String, CustomTilesetUserDataDatabaseModel> completedMap,
                                                 Map<String, CustomTilesetUserDataDatabaseModel> inProgressCommonMap,
                                                 Map<String, CustomTilesetUserDataDatabaseModel> inProgressRareMap,
                                                 CustomTilesetMetaDataDatabaseModel metaData) {
        // All three groups are resolved against the same catalog map and metadata, so equipped
        // flags agree across lists.
        List<ProfileTilesets$ProfileTileset> ownedTilesets = buildProfileTilesetList(completedMap, tilesetMap, metaData);
        List<ProfileTilesets$ProfileTileset> commonTilesets = buildProfileTilesetList(inProgressCommonMap, tilesetMap, metaData);
        List<ProfileTilesets$ProfileTileset> rareTilesets = buildProfileTilesetList(inProgressRareMap, tilesetMap, metaData);

        // Owned rows sort newest completion first. Both in-progress lists sort highest progress
        // first, so 0.8 comes before 0.5.
        Collections.sort(ownedTilesets, GetTilesetsForProfileUseCase::compareByCompletedAt);
        Collections.sort(commonTilesets, GetTilesetsForProfileUseCase::compareCommonByProgress);
        Collections.sort(rareTilesets, GetTilesetsForProfileUseCase::compareRareByProgress);

        String equippedId = metaData.equippedTilesetId();
        // Appended after sorting, so the default always sits last in the owned list. Its equipped
        // flag is computed here because the shared instance always carries false. A null
        // equippedId compares as not equipped.
        boolean equipped = ProfileTilesets$ProfileTileset.defaultTileset.tilesetId().equals(equippedId);
        ownedTilesets.add(ProfileTilesets$ProfileTileset.defaultTileset.toBuilder()
                .equipped(equipped)
                .build());

        // The display toggle is read synchronously on each rebuild. A toggle change alone
        // therefore triggers no new emission.
        return ProfileTilesets.builder()
                .displayToggleOn(customTileManager.getDisplayToggleForCurrentUser())
                .ownedTilesets(ownedTilesets)
                .inProgressCommonTilesets(commonTilesets)
                .inProgressRareTilesets(rareTilesets)
                .build();
    }

    private static int compareByCompletedAt(ProfileTilesets$ProfileTileset a, ProfileTilesets$ProfileTileset b) {
        return Long.compare(b.completedAt(), a.completedAt());
    }

    /**
     * Descending by progress. Float.compare ranks NaN above every value, so a NaN progress sorts
     * to the front.
     */
    private static int compareCommonByProgress(ProfileTilesets$ProfileTileset a, ProfileTilesets$ProfileTileset b) {
        return Float.compare(b.progress(), a.progress());
    }

    private static int compareRareByProgress(ProfileTilesets$ProfileTileset a, ProfileTilesets$ProfileTileset b) {
        return Float.compare(b.progress(), a.progress());
    }
}
