/*
 * Extends the framework claimable manager so that each inventory update and each claim result is
 * also published on a relay. After the superclass update has run, updateClaimableItemInventory
 * reads every item back from the repository, not from its argument, and emits a map keyed by id.
 * claim passes on each result of a batch, and extendedClaim builds on claim to pair the requested
 * ids with those results.
 */
package com.meldelix.words2.claimable.domain;

import android.support.annotation.NonNull;

import com.jakewharton.rxrelay.BehaviorRelay;
import com.jakewharton.rxrelay.PublishRelay;
import com.meldelix.words2.claimable.data.ExtendedClaimResult;
import com.meldelix.wfframework.claimable.ClaimableClaimResult;
import com.meldelix.wfframework.claimable.ClaimableRepository;
import com.meldelix.wfframework.datamodel.ClaimableItem;
import com.meldelix.wfframework.network.inventory.WFInventoryProvider;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

/**
 * The framework claimable manager, plus streams of the claimable inventory (as a map by id, sent
 * after every inventory update) and of each claim result, and claims that keep the claimed ids
 * beside their results.
 */
@Singleton
public class ClaimableManager extends com.meldelix.wfframework.claimable.ClaimableManager {

    private final ClaimableRepository claimableRepository;
    /**
     * Replays its latest map to each new subscriber; before the first inventory update it has
     * nothing to give.
     */
    private final BehaviorRelay<Map<Long, ClaimableItem>> inventoryRelay = BehaviorRelay.create();
    /**
     * Sends each claim result only to those subscribed at that moment and keeps nothing for later
     * ones.
     */
    private final PublishRelay<ClaimableClaimResult> claimedRelay = PublishRelay.create();

    @Inject
    public ClaimableManager(WFInventoryProvider inventoryProvider, ClaimableRepository claimableRepository) {
        super(inventoryProvider, claimableRepository);
        this.claimableRepository = claimableRepository;
    }

    @Override
    public void updateClaimableItemInventory(@NonNull List<ClaimableItem> items) {
        super.updateClaimableItemInventory(items);
        // LinkedHashMap keeps the iterator's order; an id seen twice keeps its first position but
        // holds the later item.
        Map<Long, ClaimableItem> inventory = new LinkedHashMap<>();
        Iterator<ClaimableItem> iterator = claimableRepository.getAllClaimableItemsIterator();
        while (iterator.hasNext()) {
            ClaimableItem item = iterator.next();
            inventory.put(item.id(), item);
        }
        inventoryRelay.call(Collections.unmodifiableMap(inventory));
    }

    public Observable<Map<Long, ClaimableItem>> getClaimableInventoryObservable() {
        return inventoryRelay.asObservable();
    }

    public Observable<ClaimableClaimResult> getClaimedItemObservable() {
        return claimedRelay.asObservable();
    }

    @Override
    public Observable<List<ClaimableClaimResult>> claim(@NonNull List<Long> claimableItemIds) {
        // doOnNext runs only while the returned observable is subscribed, so a claim nobody
        // subscribes to emits nothing on claimedRelay.
        return super.claim(claimableItemIds).doOnNext(results -> {
            for (ClaimableClaimResult result : results) {
                claimedRelay.call(result);
            }
        });
    }

    public Observable<ExtendedClaimResult> extendedClaim(long claimableItemId) {
        return extendedClaim(Collections.singletonList(claimableItemId));
    }

    public Observable<ExtendedClaimResult> extendedClaim(@NonNull List<Long> claimableItemIds) {
        // Goes through this class's claim, so the results also reach claimedRelay; for ids [7, 9]
        // the caller gets [7, 9] beside the results list.
        return claim(claimableItemIds).map(results -> new ExtendedClaimResult(claimableItemIds, results));
    }
}
