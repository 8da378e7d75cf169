/*
 * Caches custom tileset catalogue data, per-user tileset progress and per-user meta data in
 * memory, backed by database storage objects, and publishes them through relays for observers.
 * hydrate() fills the caches and relays from local storage, while fileTilesetData() and
 * fetchCurrentUserData() refresh them from the network. Purchase, claimable and product grants add
 * tileset progress locally and can trigger a user data refetch. setActive and setFavorite either
 * update local state after the server accepts the change, or update it first and roll it back on
 * failure. A badge count is recomputed from two inventory flags plus unseen completed tilesets
 * after each change that can affect it.
 */
package com.meldelix.wwf3.customtile.data;

import android.text.TextUtils;

import com.jakewharton.rxrelay.BehaviorRelay;
import com.jakewharton.rxrelay.Relay;
import com.meldelix.wwf3.base.localstorage.ModelObjectNotFoundException;
import com.meldelix.wfframework.claimable.ClaimableClaimResult;
import com.meldelix.words2.common.network.WFNetworkException;
import com.meldelix.wfframework.network.utils.RetryExponentialBackoff;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.toybox.utils.MapUtils;
import com.meldelix.words2.customtile.data.CustomTilesetDatabaseModel;
import com.meldelix.words2.customtile.data.CustomTilesetDatabaseStorage;
import com.meldelix.words2.customtile.data.CustomTilesetMetaDataDatabaseModel;
import com.meldelix.words2.customtile.data.CustomTilesetMetaDataDatabaseStorage;
import com.meldelix.words2.customtile.data.CustomTilesetUserDataDatabaseModel;
import com.meldelix.words2.customtile.data.CustomTilesetUserDataDatabaseStorage;
import com.meldelix.words2.customtile.data.W2CustomTilesRepository;
import com.meldelix.wfframework.economy.Product;
import com.meldelix.words2.reactnative.RNObservableInt;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf2.free.TileInventoryUpdateResult;
import com.meldelix.wwf3.customtile.data.mappers.CustomTilesetResponseToDBMapper;
import com.meldelix.wwf3.customtile.data.mappers.CustomTilesetUserDataResponseToMetaDataDBMapper;
import com.meldelix.wwf3.customtile.data.mappers.CustomTilesetUserDataResponseToUserDataDBMapper;
import com.meldelix.wwf3.customtile.data.responses.CustomTilesetUserDataFavoritesResponse;
import com.meldelix.wwf3.customtile.data.responses.CustomTilesetUserDataResponse;
import com.meldelix.wwf3.customtile.domain.TilesetRollGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.Response;

import rx.Observable;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

@Singleton
public class CustomTileRepository extends W2CustomTilesRepository {
    private static final String logTag = CustomTileRepository.class.getSimpleName();

    private CustomTileStorageService storageService;
    private CustomTileNetworkProvider networkProvider;
    private Words2UserCenter userCenter;
    private ServerTimeProvider serverTimeProvider;

    // Database Storage objects
    private CustomTilesetDatabaseStorage tilesetStorage;
    private CustomTilesetUserDataDatabaseStorage userDataStorage;
    private CustomTilesetMetaDataDatabaseStorage metaDataStorage;

    // Database Mapper objects
    private CustomTilesetResponseToDBMapper tilesetMapper;
    private CustomTilesetUserDataResponseToUserDataDBMapper userDataMapper;
    private CustomTilesetUserDataResponseToMetaDataDBMapper metaDataMapper;

    private CompositeSubscription subscriptions;

    /**
     * BehaviorRelays replay their latest value to each new subscriber; these three carry no value
     * until hydrate() or a later update calls them.
     */
    private Relay<String, String> activeTileset = BehaviorRelay.create();
    private Relay<String, String> favoriteCommonTileset = BehaviorRelay.create();
    private Relay<String, String> favoriteRareTileset = BehaviorRelay.create();

    /**
     * Mirrors the last value pushed to badgeCount and badgeCountObservable, so callers can read it
     * synchronously.
     */
    private int cachedBadgeCount = 0;
    /**
     * Starts at 0 so subscribers get a count before the first updateBadgeCount().
     */
    private Relay<Integer, Integer> badgeCount = BehaviorRelay.create(0);

    /**
     * This contains up-to-date data for all the tilesets
     */
    private Map<String, CustomTilesetDatabaseModel> tilesetsById = new HashMap<>();
    /**
     * Receives the tilesetsById map object itself each time cacheTilesets replaces it; in-place
     * seen/unseen edits change that map without a new emission.
     */
    private Relay<Map<String, CustomTilesetDatabaseModel>, Map<String, CustomTilesetDatabaseModel>> tilesetData = BehaviorRelay.create();

    /**
     * This contains up-to-date data for user inventory as it pertains to the tileset itself
     */
    private Map<String, CustomTilesetUserDataDatabaseModel> completedUserDatas = new HashMap<>(0);
    /**
     * Keyed by tileset id; rebuilt wholesale by categorizeUserDatas along with the two in-progress
     * maps below.
     */
    private Relay<Map<String, CustomTilesetUserDataDatabaseModel>, Map<String, CustomTilesetUserDataDatabaseModel>> completedTilesets = BehaviorRelay.create();

    private Map<String, CustomTilesetUserDataDatabaseModel> inProgressCommonUserDatas = new HashMap<>(0);
    private Relay<Map<String, CustomTilesetUserDataDatabaseModel>, Map<String, CustomTilesetUserDataDatabaseModel>> inProgressCommonTilesets = BehaviorRelay.create();

    private Map<String, CustomTilesetUserDataDatabaseModel> inProgressRareUserDatas = new HashMap<>(0);
    private Relay<Map<String, CustomTilesetUserDataDatabaseModel>, Map<String, CustomTilesetUserDataDatabaseModel>> inProgressRareTilesets = BehaviorRelay.create();

    /**
     * This contains up-to-date meta data per user
     */
    private Map<Long, CustomTilesetMetaDataDatabaseModel> metaDataByUserId = new HashMap<>();

    /**
     * Emits the tileset model for a reward that completed exactly one tileset; the model comes
     * from tilesetsById, so an id missing from the cache yields null.
     */
    private Relay<CustomTilesetDatabaseModel, CustomTilesetDatabaseModel> claimableCompletedTileset = BehaviorRelay.create();

    /**
     * Feeds the badge count to the React Native side under the key it is created with.
     */
    private RNObservableInt badgeCountObservable;

    @Inject
    public CustomTileRepository(CustomTileNetworkProvider networkProvider,
                                CustomTileStorageService storageService,
                                Words2UserCenter userCenter,
                                ServerTimeProvider serverTimeProvider,
                                CustomTilesetDatabaseStorage tilesetStorage,
                                CustomTilesetUserDataDatabaseStorage userDataStorage,
                                CustomTilesetMetaDataDatabaseStorage metaDataStorage,
                                CustomTilesetResponseToDBMapper tilesetMapper,
                                CustomTilesetUserDataResponseToUserDataDBMapper userDataMapper,
                                CustomTilesetUserDataResponseToMetaDataDBMapper metaDataMapper) {
        this.storageService = storageService;
        this.networkProvider = networkProvider;
        this.userCenter = userCenter;
        this.serverTimeProvider = serverTimeProvider;
        this.tilesetStorage = tilesetStorage;
        this.userDataStorage = userDataStorage;
        this.metaDataStorage = metaDataStorage;
        this.tilesetMapper = tilesetMapper;
        this.userDataMapper = userDataMapper;
        this.metaDataMapper = metaDataMapper;

        // At construction the caches are still empty, so this initial value counts only the two
        // storage flags.
        badgeCountObservable = new RNObservableInt("customTiles.badgeCount", computeBadgeCount());
    }

    /**
     * Loads every cached piece of state from local storage and pushes it into the relays; it makes
     * no network calls.
     */
    public void hydrate() {
        // Tilesets are cached first because the badge count looks them up in tilesetsById.
        loadTilesetsFromStorage();
        updateBadgeCount();

        String favoriteCommonTilesetId = storageService.getFavoriteForRollGroup(TilesetRollGroup.COMMON);
        if (!TextUtils.isEmpty(favoriteCommonTilesetId)) {
            favoriteCommonTileset.call(favoriteCommonTilesetId);
        }

        String favoriteRareTilesetId = storageService.getFavoriteForRollGroup(TilesetRollGroup.RARE);
        if (!TextUtils.isEmpty(favoriteRareTilesetId)) {
            favoriteRareTileset.call(favoriteRareTilesetId);
        }

        CustomTilesetMetaDataDatabaseModel metaData = getMetaDataForUser(userCenter.getCurrentUserId());
        if (metaData != null) {
            // The active tileset comes from the current user's meta data, falling back to
            // "default" when none is cached or stored.
            activeTileset.call(metaData.equippedTilesetId());
        } else {
            activeTileset.call("default");
        }

        // categorizeUserDatas reads tilesets from tilesetStorage directly, so it does not depend
        // on the cache loaded above.
        loadUserDatas();
    }

    /**
     * An empty or missing result leaves the existing cache and relay untouched rather than
     * clearing them.
     */
    private void loadTilesetsFromStorage() {
        List<CustomTilesetDatabaseModel> tilesets = tilesetStorage.find();
        if (!ListUtils.isEmpty(tilesets)) {
            cacheTilesets(tilesets);
        }
    }

    /**
     * Counts one per enabled inventory flag plus one per completed tileset whose model is not
     * marked seen (isSeen null or false). Example: inventory flag true, favoriting flag therefore
     * false, two completed tilesets with isSeen null and true gives 1 + 0 + 1 = 2. Completed ids
     * with no cached model are not counted.
     */
    private int computeBadgeCount() {
        int count = 0;
        if (shouldShowInventoryFTUE()) {
            count++;
        }

        if (shouldShowInventoryFavoritingFTUE()) {
            count++;
        }

        // Iterates over a copy of the key set, so the map being replaced during the loop does not
        // disturb it.
        Iterator<String> iterator = new ArrayList<>(completedUserDatas.keySet()).iterator();
        while (iterator.hasNext()) {
            String tilesetId = iterator.next();
            CustomTilesetDatabaseModel model = tilesetsById.get(tilesetId);
            if (model != null && (model.isSeen() == null || !model.isSeen())) {
                count++;
            }
        }

        return count;
    }

    /**
     * Updates the cached int and both observers together, so all three always hold the same value.
     */
    private void updateBadgeCount() {
        cachedBadgeCount = computeBadgeCount();
        badgeCount.call(cachedBadgeCount);
        badgeCountObservable.set(cachedBadgeCount);
    }

    /**
     * Builds a fresh map rather than editing the old one; a duplicate tileset id keeps the last
     * model in the list.
     */
    private void cacheTilesets(List<CustomTilesetDatabaseModel> tilesets) {
        Map<String, CustomTilesetDatabaseModel> tilesetMap = new HashMap<>();
        for (CustomTilesetDatabaseModel tileset : tilesets) {
            tilesetMap.put(tileset.tilesetId(), tileset);
        }
        tilesetsById = tilesetMap;
        tilesetData.call(tilesetsById);
    }

    /**
     * With no stored user datas the categorized maps keep their previous contents and nothing is
     * emitted.
     */
    private void loadUserDatas() {
        long currentUserId = userCenter.getCurrentUserId();

        List<CustomTilesetUserDataDatabaseModel> userDatas = userDataStorage.getCustomTilesetUserDatasForUser(currentUserId);
        if (!ListUtils.isEmpty(userDatas)) {
            categorizeUserDatas(userDatas);
        }
    }

    /**
     * Sorts user datas into completed (completedAt greater than 0) or in progress by the tileset's
     * roll group; in-progress entries whose roll group is neither COMMON nor RARE go into no map.
     * Entries whose tileset is missing from storage are collected and removed by their unique id.
     * The three maps are replaced, not merged, so they hold only the entries of the list passed
     * in.
     */
    private void categorizeUserDatas(List<CustomTilesetUserDataDatabaseModel> userDatas) {
        Map<String, CustomTilesetUserDataDatabaseModel> completed = new HashMap<>();
        Map<String, CustomTilesetUserDataDatabaseModel> inProgressCommon = new HashMap<>();
        Map<String, CustomTilesetUserDataDatabaseModel> inProgressRare = new HashMap<>();
        List<String> invalidUserDatas = new ArrayList<>();

        for (CustomTilesetUserDataDatabaseModel userData : userDatas) {
            try {
                // Throws ModelObjectNotFoundException when the tileset is unknown, which routes
                // the entry to the invalid list below.
                CustomTilesetDatabaseModel tileset = tilesetStorage.get(userData.tilesetId());
                if (userData.completedAt() > 0) {
                    completed.put(userData.tilesetId(), userData);
                } else {
                    if (TilesetRollGroup.COMMON.id().matches(tileset.tileRollGroup())) {
                        inProgressCommon.put(userData.tilesetId(), userData);
                    } else if (TilesetRollGroup.RARE.id().matches(tileset.tileRollGroup())) {
                        inProgressRare.put(userData.tilesetId(), userData);
                    }
                }
            } catch (ModelObjectNotFoundException e) {
                invalidUserDatas.add(CustomTilesetUserDataDatabaseModel.getUniqueId(userData));
            }
        }

        if (!invalidUserDatas.isEmpty()) {
            userDataStorage.removeUnsyncedTilesetUserDatas(invalidUserDatas);
        }

        // All three maps are swapped in before any relay emits, so a subscriber to one relay never
        // sees the others half-updated.
        completedUserDatas = completed;
        inProgressCommonUserDatas = inProgressCommon;
        inProgressRareUserDatas = inProgressRare;

        completedTilesets.call(completedUserDatas);
        inProgressCommonTilesets.call(inProgressCommonUserDatas);
        inProgressRareTilesets.call(inProgressRareUserDatas);
    }

    // region tileset response handling

    public Observable<Map<String, CustomTilesetDatabaseModel>> getTilesetData() {
        return tilesetData.asObservable();
    }

    /**
     * Fetches static tileset data, retrying failed requests with exponential backoff, maps the
     * responses to database models and persists them as a side effect before the list is emitted
     * downstream.
     */
    public Observable<List<CustomTilesetDatabaseModel>> fileTilesetData() {
        return networkProvider.fetchStaticData()
                .retryWhen(new RetryExponentialBackoff())
                .map(tilesetResponses -> {
                    return mapTilesetResponses(tilesetResponses);
                })
                .doOnNext(tilesets -> {
                    persistTilesets(tilesets);
                });
    }

    private List<CustomTilesetDatabaseModel> mapTilesetResponses(List tilesetRepsonses) {
        return tilesetMapper.map(tilesetRepsonses);
    }

    /**
     * Saves each fetched tileset and passes the fetched ids to removeUnsyncedTilesets, then
     * reloads the cache from storage so tilesetsById reflects the database rather than the raw
     * list. The badge is recomputed because the seen state of cached models may have changed.
     */
    private void persistTilesets(List<CustomTilesetDatabaseModel> tilesets) {
        List<String> validTilesetIds = new ArrayList<>();
        for (CustomTilesetDatabaseModel tileset : tilesets) {
            validTilesetIds.add(tileset.tilesetId());
            tilesetStorage.save(tileset);
        }

        tilesetStorage.removeUnsyncedTilesets(validTilesetIds);

        loadTilesetsFromStorage();

        updateBadgeCount();
    }

    // endregion

    // region user data response handling

    public Observable<Boolean> fetchCurrentUserData() {
        // Emits true once the response has been mapped and stored; errors from the network call
        // pass through unchanged.
        return networkProvider.fetchCurrentUserData()
                .map(userDataResponse -> {
                    return applyUserDataResponse(userDataResponse);
                });
    }

    /**
     * Persists user datas, then meta data, then favorites; the favorite relays are pushed the
     * server's values even when they are null or empty.
     */
    private Boolean applyUserDataResponse(CustomTilesetUserDataResponse response) {
        List<CustomTilesetUserDataDatabaseModel> userDatas = userDataMapper.map(response);
        persistUserDatas(userDatas);

        CustomTilesetMetaDataDatabaseModel metaData = metaDataMapper.map(response);
        persistMetaData(metaData);

        CustomTilesetUserDataFavoritesResponse favoritesResponse = response.favorites();
        storageService.setFavorites(favoritesResponse.commonRollGroup(), favoritesResponse.rareRollGroup());

        favoriteCommonTileset.call(favoritesResponse.commonRollGroup());
        favoriteRareTileset.call(favoritesResponse.rareRollGroup());

        return true;
    }

    /**
     * Recategorizes from the saved list only, so the in-memory maps end up matching the server
     * response rather than everything in storage.
     */
    private void persistUserDatas(List<CustomTilesetUserDataDatabaseModel> userDatas) {
        for (CustomTilesetUserDataDatabaseModel userData : userDatas) {
            userDataStorage.save(userData);
        }

        categorizeUserDatas(userDatas);
    }

    @Override
    public void persistMetaDatas(List<CustomTilesetMetaDataDatabaseModel> metaDatas) {
        for (CustomTilesetMetaDataDatabaseModel metaData : metaDatas) {
            persistMetaData(metaData);
        }
    }

    /**
     * Every user's meta data is cached, but only the current user's equipped tileset is pushed to
     * activeTileset.
     */
    private void persistMetaData(CustomTilesetMetaDataDatabaseModel metaData) {
        metaDataStorage.save(metaData);

        metaDataByUserId.put(metaData.userId(), metaData);

        if (metaData.userId() == userCenter.getCurrentUserId()) {
            activeTileset.call(metaData.equippedTilesetId());
        }
    }

    // endregion

    // region iap / product response handling

    @Override
    public Map<String, Integer> updateTileInventoryFromPurchaseResult(Map<String, Integer> rewardables) {
        TileInventoryUpdateResult tileInventoryUpdateResult = buildInventoryResult(rewardables);
        applyInventoryResult(tileInventoryUpdateResult);

        return tileInventoryUpdateResult.getFiltered();
    }

    @Override
    public void updateTileInventoryFromClaimableResult(ClaimableClaimResult result) {
        TileInventoryUpdateResult tileInventoryUpdateResult = buildInventoryResult(result.grantedProducts());
        applyInventoryResult(tileInventoryUpdateResult);
    }

    /**
     * A single completion publishes the completed tileset and marks it unseen so the badge counts
     * it again. Any completion schedules a user data refetch on the executor scheduler; its
     * subscription is tracked so logout() can cancel it.
     */
    private void applyInventoryResult(TileInventoryUpdateResult tileInventoryUpdateResult) {
        if (tileInventoryUpdateResult.getHasSingularCompletion()) {
            CustomTilesetDatabaseModel completedTileset = tilesetsById.get(tileInventoryUpdateResult.getCompletedTilesetId());
            claimableCompletedTileset.call(completedTileset);

            markTilesetUnseen(tileInventoryUpdateResult.getCompletedTilesetId());

            updateBadgeCount();
        }

        if (tileInventoryUpdateResult.getHasCompletion()) {
            addSubscription(fetchCurrentUserData()
                    .subscribeOn(W2Schedulers.executorScheduler())
                    .subscribe());
        }
    }

    /**
     * Splits the granted rewards into tileset rewards, which update the local user datas,
     * and all other rewards, which are returned as the filtered result
     */
    private TileInventoryUpdateResult buildInventoryResult(Map<String, Integer> rewardData) {
        if (MapUtils.isEmpty(rewardData)) {
            // Null or empty input is passed back as the filtered result with no completion flags.
            return new TileInventoryUpdateResult(this, false, false, null, rewardData);
        }

        Map<String, Integer> tileRewards = new HashMap<>();
        Map<String, Integer> tilesetRewards = new HashMap<>();

        String singularityCompletionKey = null;
        boolean hasCompletion = false;

        for (Map.Entry<String, Integer> entry : rewardData.entrySet()) {
            if (entry.getKey().equals("tileset_completed")) {
                hasCompletion = true;
            } else if (entry.getKey().startsWith("tileset_")) {
                tilesetRewards.put(entry.getKey(), entry.getValue());
                // Holds the last tileset key seen; it is only used when exactly one tileset key
                // exists, so which key comes last does not matter.
                singularityCompletionKey = entry.getKey();
            } else {
                tileRewards.put(entry.getKey(), entry.getValue());
            }
        }

        // A completion flag with two or more tileset rewards cannot tell which tileset finished,
        // so none is stamped as completed locally.
        boolean hasSingularCompletion = hasCompletion && tilesetRewards.size() == 1;
        Iterator<Map.Entry<String, Integer>> iterator = tilesetRewards.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, Integer> entry = iterator.next();
            // The full reward key, prefix included, is used as the tileset id, so rewards whose
            // key is not a cached tileset id are skipped inside addTilesetProgress.
            addTilesetProgress(entry.getKey(), entry.getValue(), hasSingularCompletion);
        }

        TileInventoryUpdateResult tileInventoryUpdateResult = new TileInventoryUpdateResult(
                this,
                hasCompletion,
                hasSingularCompletion,
                hasSingularCompletion ? singularityCompletionKey : null,
                tileRewards);

        return tileInventoryUpdateResult;
    }

    @Override
    public void updateTileInventoryFromProductGrant(Product product) {
        // Product grants never mark a tileset completed here.
        addTilesetProgress(product.productIdentifier(), product.quantity(), false);
    }

    public CustomTilesetUserDataDatabaseModel getUserDataForUserAndTileset(long user_id, String tileset_id) {
        return userDataStorage.getUserDataForUserAndTileset(user_id, tileset_id);
    }

    /**
     * Adds progress to the current user's record for a cached tileset, creating one with serverId
     * 0 when none exists, then saves it and reloads all user datas so the categorized maps and
     * relays reflect the change.
     */
    private void addTilesetProgress(String tilesetId, int progress, boolean completed) {
        if (!tilesetsById.containsKey(tilesetId)) {
            return;
        }

        // Update local database
        long user_id = userCenter.getCurrentUserId();
        CustomTilesetUserDataDatabaseModel model = userDataStorage.getUserDataForUserAndTileset(user_id, tilesetId);
        // A completed tileset is stamped with the current server-adjusted time
        long completedAt = completed ? serverTimeProvider.getClientServerAdjustedTimeInSeconds() : 0;
        CustomTilesetUserDataDatabaseModel updatedModel;
        if (model != null) {
            updatedModel = CustomTilesetUserDataDatabaseModel.builder()
                    .serverId(model.serverId())
                    .userId(model.userId())
                    .tilesetId(model.tilesetId())
                    .collectionProgress(model.collectionProgress() + progress)
                    .completedAt(!completed && model.completedAt() > 0 ? model.completedAt() : completedAt)
                    .build();
        } else {
            updatedModel = CustomTilesetUserDataDatabaseModel.builder()
                    .serverId(0)
                    .userId(user_id)
                    .tilesetId(tilesetId)
                    .collectionProgress(progress)
                    .completedAt(completedAt)
                    .build();
        }

        userDataStorage.save(updatedModel);

        loadUserDatas();
    }

    // endregion

    // region setActive, setFavorite, and setDisplayToggle network requests

    /**
     * Overrides the equipped tileset id in the meta data for the current user and marks the
     * tileset as seen
     */
    private void equipTileset(String tilesetId) {
        long currentUserId = userCenter.getCurrentUserId();
        CustomTilesetMetaDataDatabaseModel metaDataModel = getMetaDataForUser(currentUserId);
        if (metaDataModel != null) {
            // Equipping also sets the display toggle to true.
            CustomTilesetMetaDataDatabaseModel updatedModel = metaDataModel.withEquippedTilesetIdAndToggle(tilesetId, true);
            metaDataByUserId.put(currentUserId, updatedModel);
            metaDataStorage.save(updatedModel);

            // The badge is only recomputed when the seen flag actually changed.
            if (markTilesetSeen(tilesetId)) {
                updateBadgeCount();
            }
        }
    }

    public Observable<Boolean> setActive(String tilesetId) {
        return setActive(tilesetId, false);
    }

    /**
     * With avoidPendingDelay the new tileset is equipped and emitted before the request and
     * restored to the previous one if the server rejects it; without it, local state changes only
     * after a successful response.
     */
    public Observable<Boolean> setActive(String tilesetId, boolean avoidPendingDelay) {
        if (avoidPendingDelay) {
            // Used as the rollback target when the current user has no meta data.
            String previousTilesetId = "default";
            CustomTilesetMetaDataDatabaseModel metaData = getMetaDataForCurrentUser();
            if (metaData != null) {
                previousTilesetId = metaData.equippedTilesetId();
            }

            equipTileset(tilesetId);
            activeTileset.call(tilesetId);

            final String pendingTilesetId = previousTilesetId;
            return networkProvider.setActive(tilesetId)
                    .flatMap(response -> {
                        return handleSetActiveResponse(avoidPendingDelay, tilesetId, pendingTilesetId, response);
                    });
        }

        return networkProvider.setActive(tilesetId)
                .flatMap(response -> {
                    return handleSetActiveResponse(avoidPendingDelay, tilesetId, null, response);
                });
    }

    /**
     * A failed response becomes an error carrying the response; network exceptions from the
     * request itself bypass this method and so trigger no rollback.
     */
    private Observable handleSetActiveResponse(boolean avoidPendingDelay, String tilesetId, String previousTilesetId, Response response) {
        if (response.isSuccessful()) {
            if (!avoidPendingDelay) {
                equipTileset(tilesetId);
                activeTileset.call(tilesetId);
            }

            return Observable.just(true);
        } else {
            // Roll back the optimistic update
            if (avoidPendingDelay) {
                equipTileset(previousTilesetId);
                activeTileset.call(previousTilesetId);
            }

            return Observable.error(new WFNetworkException(response));
        }
    }

    public Observable<Boolean> setFavorite(String tilesetId, TilesetRollGroup rollGroup) {
        return setFavorite(tilesetId, rollGroup, false);
    }

    /**
     * Mirrors setActive: with avoidPendingDelay the favorite is applied locally first and the
     * previous stored favorite for that roll group is restored on a server rejection.
     */
    public Observable<Boolean> setFavorite(String tilesetId, TilesetRollGroup rollGroup, boolean avoidPendingDelay) {
        String pendingTilesetId = null;
        if (avoidPendingDelay) {
            // Read before the optimistic write below so it still holds the old favorite.
            pendingTilesetId = storageService.getFavoriteForRollGroup(rollGroup);

            switch(rollGroup) {
                case COMMON:
                    favoriteCommonTileset.call(tilesetId);
                    // Only the slot for the chosen roll group is passed a value; the other slot is
                    // passed null.
                    storageService.setFavorites(tilesetId, null);
                    break;
                case RARE:
                    favoriteRareTileset.call(tilesetId);
                    storageService.setFavorites(null, tilesetId);
                    break;
            }
        }

        final String pendingFavoriteTilesetId = pendingTilesetId;
        return networkProvider.setFavorite(tilesetId, rollGroup.id())
                .flatMap(response -> {
                    return handleSetFavoriteResponse(avoidPendingDelay, rollGroup, tilesetId, pendingFavoriteTilesetId, response);
                });
    }

    /**
     * Success applies the favorite only when it was not already applied optimistically; failure
     * restores previousTilesetId, which can be null or empty if none was stored.
     */
    private Observable handleSetFavoriteResponse(boolean avoidPendingDelay, TilesetRollGroup rollGroup, String tilesetId, String previousTilesetId, Response response) {
        if (response.isSuccessful()) {
            if (!avoidPendingDelay) {
                switch(rollGroup) {
                    case COMMON:
                        favoriteCommonTileset.call(tilesetId);
                        storageService.setFavorites(tilesetId, null);
                        break;
                    case RARE:
                        favoriteRareTileset.call(tilesetId);
                        storageService.setFavorites(null, tilesetId);
                        break;
                }
            }

            return Observable.just(true);
        } else {
            // Roll back the optimistic update
            if (avoidPendingDelay) {
                switch (rollGroup) {
                    case COMMON:
                        favoriteCommonTileset.call(previousTilesetId);
                        storageService.setFavorites(previousTilesetId, null);
                        break;
                    case RARE:
                        favoriteRareTileset.call(previousTilesetId);
                        storageService.setFavorites(null, previousTilesetId);
                        break;
                }
            }

            return Observable.error(new WFNetworkException(response));
        }
    }

    @Override
    public void updateDisplayToggleForCurrentUser(boolean toggle) {
        long currentUserId = userCenter.getCurrentUserId();
        CustomTilesetMetaDataDatabaseModel metaDataModel = getMetaDataForUser(currentUserId);
        if (metaDataModel != null) {
            CustomTilesetMetaDataDatabaseModel updatedModel = metaDataModel.withDisplayToggle(toggle);
            metaDataByUserId.put(currentUserId, updatedModel);
            metaDataStorage.save(updatedModel);
        }
    }

    /**
     * Local state changes only after the server accepts the toggle, and the emitted value is the
     * toggle itself rather than true.
     */
    public Observable<Boolean> setDisplayToggle(final boolean toggle) {
        return networkProvider.setDisplayToggle(toggle)
                .flatMap(response -> {
                    return handleDisplayToggleResponse(toggle, response);
                });
    }

    private Observable handleDisplayToggleResponse(boolean toggle, Response response) {
        if (response.isSuccessful()) {
            updateDisplayToggleForCurrentUser(toggle);

            return Observable.just(toggle);
        } else {
            return Observable.error(new WFNetworkException(response));
        }
    }

    // endregion

    // region getters

    public Observable<String> getActiveTileset() {
        return activeTileset.asObservable();
    }

    public Observable<String> getFavoriteCommonTileset() {
        return favoriteCommonTileset.asObservable();
    }

    public Observable<String> getFavoriteRareTileset() {
        return favoriteRareTileset.asObservable();
    }

    public Observable<CustomTilesetDatabaseModel> getClaimableCompletedTileset() {
        return claimableCompletedTileset.asObservable();
    }

    /**
     * Checks only the in-memory cache, so it returns false before tilesets are loaded.
     */
    public boolean hasDataForTileset(String tilesetId) {
        return tilesetsById.containsKey(tilesetId);
    }


    // endregion

    // region Badge/Seen methods

    /**
     * Marks a tileset as unseen so that it counts towards the badge again
     *
     * Failure cases
     *      - Tileset doesn't exist
     *      - Tileset is not seen yet
     *
     * @return - true if the tileset was changed, false otherwise
     */
    private boolean markTilesetUnseen(String tilesetId) {
        CustomTilesetDatabaseModel model = tilesetsById.get(tilesetId);

        if (model == null) {
            return false;
        } else {
            Boolean isSeen = model.isSeen();
            if (isSeen != null && isSeen) {
                CustomTilesetDatabaseModel updatedModel = model.withSeen(false);

                tilesetsById.put(tilesetId, updatedModel);
                tilesetStorage.save(updatedModel);

                return true;
            }

            return false;
        }
    }

    /**
     * Marks a tileset as seen so that it no longer counts towards the badge
     *
     * Failure cases
     *      - Tileset doesn't exist
     *      - Tileset is already seen and doesn't need to be acknowledged
     *
     * @return - true if the tileset was changed, false otherwise
     */
    private boolean markTilesetSeen(String tilesetId) {
        CustomTilesetDatabaseModel model = tilesetsById.get(tilesetId);

        if (model == null) {
            return false;
        } else {
            Boolean isSeen = model.isSeen();
            if (isSeen != null && isSeen) {
                return false;
            } else {
                CustomTilesetDatabaseModel updatedModel = model.withSeen(true);

                tilesetsById.put(tilesetId, updatedModel);
                tilesetStorage.save(updatedModel);

                return true;
            }
        }
    }

    /**
     * Deferred so the marking runs on subscription, on the subscriber's thread, and again on each
     * subscription.
     */
    public Observable<Boolean> acknowledgeAllCompletedTilesets() {
        final Observable<Boolean> acknowledgeObservable = Observable
                .defer(() -> markAllCompletedSeen());

        return acknowledgeObservable;
    }

    /**
     * Marks every completed tileset seen, then recomputes the badge once after the loop rather
     * than per tileset.
     */
    private Observable markAllCompletedSeen() {
        Iterator<String> iterator = new ArrayList<>(completedUserDatas.keySet()).iterator();
        while (iterator.hasNext()) {
            String tilesetId = iterator.next();
            markTilesetSeen(tilesetId);
        }

        updateBadgeCount();

        return Observable.just(true);
    }

    public Observable<Integer> getBadgeCount() {
        return badgeCount.asObservable();
    }

    /**
     * Reflects the last updateBadgeCount() call, which is 0 until the first one.
     */
    public int getCachedBadgeCount() {
        return cachedBadgeCount;
    }

    // endregion

    // region observable accessors

    public Observable<Map<String, CustomTilesetUserDataDatabaseModel>> getCompletedTilesets() {
        return completedTilesets.asObservable();
    }

    /**
     * Any roll group other than COMMON, including null, returns the rare relay.
     */
    public Observable<Map<String, CustomTilesetUserDataDatabaseModel>> getInProgressTilesets(TilesetRollGroup tilesetRollGroup) {
        if (tilesetRollGroup == TilesetRollGroup.COMMON) {
            return inProgressCommonTilesets.asObservable();
        }
        return inProgressRareTilesets.asObservable();
    }

    // endregion

    // region meta data

    public CustomTilesetMetaDataDatabaseModel getMetaDataForCurrentUser() {
        return getMetaDataForUser(userCenter.getCurrentUserId());
    }

    /**
     * Looks in the cache first, then storage, caching a stored hit. A missing record returns null
     * and is not cached, so later lookups query storage again.
     */
    public CustomTilesetMetaDataDatabaseModel getMetaDataForUser(long userId) {
        CustomTilesetMetaDataDatabaseModel metaData = metaDataByUserId.get(userId);

        if (metaData == null) {
            try {
                metaData = metaDataStorage.get(userId);

                metaDataByUserId.put(userId, metaData);
            } catch (ModelObjectNotFoundException e) {
                // Intentionally ignored
            }
        }

        return metaData;
    }

    public Observable<CustomTilesetMetaDataDatabaseModel> getMetaDataForUserObservable(long userId) {
        // Deferred so the lookup happens at subscription time; completes without emitting when the
        // user has no meta data.
        return Observable.defer(() -> metaDataForUserOrEmpty(userId));
    }

    private Observable metaDataForUserOrEmpty(long userId) {
        CustomTilesetMetaDataDatabaseModel metaData = getMetaDataForUser(userId);
        if (metaData == null) {
            return Observable.empty();
        }

        return Observable.just(metaData);
    }

    // endregion


    // region FTUE checking

    public void setShouldShowInventoryFTUE(boolean shouldShowInventoryFTUE) {
        storageService.setShouldShowInventoryFTUE(shouldShowInventoryFTUE);
        // The badge depends on this flag, so it is recomputed right away; the setter below does
        // the same.
        updateBadgeCount();
    }

    public boolean shouldShowInventoryFTUE() {
        return storageService.getShouldShowInventoryFTUE();
    }

    public void setShouldShowInventoryFavoritingFTUE(boolean shouldShowInventoryFavoritingFTUE) {
        storageService.setShouldShowInventoryFavoritingFTUE(shouldShowInventoryFavoritingFTUE);
        updateBadgeCount();
    }

    public boolean shouldShowInventoryFavoritingFTUE() {
        // True only while the inventory flag is false, so the two flags never both add to the
        // badge.
        return storageService.getShouldShowInventoryFavoritingFTUE() && !shouldShowInventoryFTUE();
    }

    // endregion

    // region logout

    private synchronized void addSubscription(Subscription subscription) {
        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
        }

        subscriptions.add(subscription);
    }

    /**
     * The composite is discarded after unsubscribing so the next addSubscription starts a new one;
     * an unsubscribed CompositeSubscription would immediately unsubscribe anything added to it.
     */
    public void logout() {
        if (subscriptions != null) {
            subscriptions.unsubscribe();
        }
        subscriptions = null;

        // Only subscriptions and storageService state are cleared; the in-memory caches and relay
        // values are left as they were.
        storageService.logout();
    }

    // endregion
}
