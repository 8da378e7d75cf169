/*
 * Holds a map of mystery boxes keyed by claimable id, filled from storage at construction and kept
 * in line with the claimable inventory and claim streams. An inventory update deletes boxes that
 * are missing from it and adds new ones as uncollected. A claim result deletes the claimed box.
 * Changes write storage first, then the map, and most then push the map through the relay, while
 * setIsCollected and logout change state without pushing.
 */
package com.meldelix.words2.mysterybox.data;

import com.google.common.base.Function;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Maps;
import com.jakewharton.rxrelay.BehaviorRelay;
import com.meldelix.wfframework.claimable.ClaimableClaimResult;
import com.meldelix.wfframework.datamodel.ClaimableItem;
import com.meldelix.words2.claimable.domain.ClaimableManager;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class MysteryBoxRepository {
  private final MysteryBoxDatabaseStorage storage;
  private final ExceptionLogger exceptionLogger;
  private Map<Long, MysteryBoxModel> mysteryBoxes;
  private BehaviorRelay<Map<Long, MysteryBoxModel>> mysteryBoxRelay;

  @Inject
  MysteryBoxRepository(MysteryBoxDatabaseStorage storage, ExceptionLogger exceptionLogger, ClaimableManager claimableManager) {
    this.storage = storage;
    this.exceptionLogger = exceptionLogger;
    // Sorted by id, descending
    this.mysteryBoxes = new TreeMap<>(Collections.reverseOrder());
    this.mysteryBoxRelay = BehaviorRelay.create();


    for(MysteryBoxModel mysteryBoxModel : this.storage.find()) {
      this.mysteryBoxes.put(mysteryBoxModel.serverId(), mysteryBoxModel);
    }

    // Errors from the inventory stream go to exceptionLogger.
    claimableManager.getClaimableInventoryObservable()
      .subscribeOn(W2Schedulers.executorScheduler())
        .subscribe(this::syncInventory, this.exceptionLogger::caughtException);

    claimableManager.getClaimedItemObservable()
      .subscribeOn(W2Schedulers.executorScheduler())
        .subscribe(this::removeClaimedItem);
  }

  private void syncInventory(Map<Long, ClaimableItem> claimableItems) {
    // Removing through the iterator lets entries be dropped while the key set is being walked, and
    // each dropped box is also deleted from storage.
    Iterator<Long> mysteryBoxIterator = mysteryBoxes.keySet().iterator();
    while(mysteryBoxIterator.hasNext()) {
      long id = mysteryBoxIterator.next();

      if(!claimableItems.containsKey(id)) {
        this.storage.delete(id);
        mysteryBoxIterator.remove();
      }
    }

    for(ClaimableItem claimableItem : claimableItems.values()) {
      // Boxes already in the map are left alone, so a resync keeps their collected flag and
      // overrides. New boxes get the builder defaults, with isCollected false.
      if(!this.mysteryBoxes.containsKey(claimableItem.id())) {
        MysteryBoxModel mysteryBoxModel = MysteryBoxModel.builder()
          .serverId(claimableItem.id())
          .packageId(claimableItem.packageIdentifier())
          .build();

        this.storage.save(mysteryBoxModel);
        this.mysteryBoxes.put(claimableItem.id(), mysteryBoxModel);
      }
    }

    // The relay receives the same map object, so subscribers share the repository's live map.
    this.mysteryBoxRelay.call(this.mysteryBoxes);
  }

  private void removeClaimedItem(ClaimableClaimResult claimableClaimResult) {
    // The claimed id is boxed to Long so it matches the map's key type for remove.
    Long id = Long.valueOf(claimableClaimResult.claimableId());

    this.storage.delete(id);
    this.mysteryBoxes.remove(id);

    this.mysteryBoxRelay.call(this.mysteryBoxes);
  }

  public Observable<Map<Long, MysteryBoxModel>> getObservable() {
    // The map is rebuilt from storage rather than from memory, keyed by serverId, and it follows
    // storage order instead of the descending order. Guava's uniqueIndex throws if two distinct
    // stored models share a serverId.
    ImmutableMap<Long, MysteryBoxModel> boxes = Maps.uniqueIndex(ImmutableSet.copyOf(this.storage.find()), new Function<MysteryBoxModel, Long>() {
      @Override
      public Long apply(MysteryBoxModel mysteryBoxModel) {
        return mysteryBoxModel.serverId();
      }
    });
    // Pushing before returning gives subscribers the stored state straight away.
    this.mysteryBoxRelay.call(boxes);
    return mysteryBoxRelay.asObservable();
  }

  public Map<Long, MysteryBoxModel> getMysteryBoxes() {
    return mysteryBoxes;
  }

  public void save(MysteryBoxModel mysteryBoxModel) {
    this.storage.save(mysteryBoxModel);
    this.mysteryBoxes.put(mysteryBoxModel.serverId(), mysteryBoxModel);
    this.mysteryBoxRelay.call(this.mysteryBoxes);
  }

  public Set<Long> getUncollectedIds(Set<Long> ids) {
    Set<Long> uncollectedIds = new HashSet<>();

    for (long id : ids) {
      if (isUncollected(id)) {
        uncollectedIds.add(id);
      }
    }

    return uncollectedIds;
  }

  public List<ClaimableItem> getUncollectedItems(List<ClaimableItem> items) {
    List<ClaimableItem> uncollectedItems = new ArrayList<>();

    for (ClaimableItem item : items) {
      if (isUncollected(item.id())) {
        uncollectedItems.add(item);
      }
    }

    return uncollectedItems;
  }

  private boolean isUncollected(long boxId) {
    // An id missing from the map counts as not uncollected. For example, id 9 with no entry gives
    // false, while an entry with isCollected false gives true.
    MysteryBoxModel boxModel = this.mysteryBoxes.get(boxId);
    return (boxModel != null && !boxModel.isCollected());
  }

  public void setIsCollected(long boxId) {
    // Unknown ids are ignored, and a known box is replaced by a copy whose flag is set, in both
    // storage and the map.
    MysteryBoxModel boxModel = this.mysteryBoxes.get(boxId);

    if (boxModel != null) {
      MysteryBoxModel updatedBox = boxModel.toBuilder()
              .isCollected(true)
              .build();
      this.storage.save(updatedBox);
      this.mysteryBoxes.put(boxId, updatedBox);
    }
  }

  public void logout() {
    // Only the in-memory map is cleared, so stored rows stay in place.
    this.mysteryBoxes.clear();
  }
}
