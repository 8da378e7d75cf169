/*
 * Holds the current claimable items in memory, keyed by id in insertion order, and announces items
 * through a relay as an inventory refresh adds them. updateInventoryFromResults maps raw inventory
 * results with ClaimableItemMapper and passes them to updateInventory, which replaces the map's
 * whole contents.
 */
package com.meldelix.wfframework.claimable;

import com.jakewharton.rxrelay.PublishRelay;
import com.meldelix.wfframework.datamodel.ClaimableItem;
import com.meldelix.wfframework.network.inventory.InventoryItemsResult$ClaimableItemResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class ClaimableRepository {

	private final ClaimableItemMapper claimableItemMapper;
	private Map<Long, ClaimableItem> itemsById;
	private PublishRelay<ClaimableItem> receivedRelay;

	@Inject
	public ClaimableRepository(ClaimableItemMapper claimableItemMapper) {
		this.claimableItemMapper = claimableItemMapper;
		// Collections.synchronizedMap locks each single call. Iterating values() still requires
		// the caller to hold the map's lock.
		itemsById = Collections.synchronizedMap(new LinkedHashMap<Long, ClaimableItem>());
		// A PublishRelay passes each item only to the subscribers present at that moment; it keeps
		// no history and never completes.
		receivedRelay = PublishRelay.create();
	}

	public void clear() {
		// Swaps in a new empty map instead of clearing the old one. Iterators already taken keep
		// reading the old map, and the relay and its subscribers are left as they are.
		itemsById = Collections.synchronizedMap(new LinkedHashMap<Long, ClaimableItem>());
	}

	public Observable<ClaimableItem> getClaimableItemReceivedObservable() {
		return receivedRelay.asObservable();
	}

	public void insert(ClaimableItem item) {
		itemsById.put(item.id(), item);
	}

	public void remove(long id) {
		itemsById.remove(id);
	}

	public ClaimableItem getClaimableItem(long id) {
		return itemsById.get(id);
	}

	public Iterator<ClaimableItem> getAllClaimableItemsIterator() {
		return itemsById.values().iterator();
	}

	public void updateInventoryFromResults(List<InventoryItemsResult$ClaimableItemResult> items) {
		List<ClaimableItem> claimableItems = new ArrayList<>();
		for (InventoryItemsResult$ClaimableItemResult item : items) {
			claimableItems.add(claimableItemMapper.tranform(item));
		}

		updateInventory(claimableItems);
	}

	public void updateInventory(List<ClaimableItem> claimableItems) {
		itemsById.clear();
		for (ClaimableItem item : claimableItems) {
			insert(item);
			// Every item in a refresh is emitted, not just new ones. For example, with ids 4, 7, 4
			// the map ends with 4 then 7, holding the second item for 4, and three items are
			// emitted.
			receivedRelay.call(item);
		}
	}

}
