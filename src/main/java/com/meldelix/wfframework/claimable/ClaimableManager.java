/*
 * Front end for claimable items: it reads and filters the in-memory items held by
 * ClaimableRepository and sends claims to the inventory provider. A claim first drops the items
 * from the repository, then returns an Observable that parses the server's answer with
 * ClaimableClaimSerializer. Lookups walk the repository's items in insertion order.
 */
package com.meldelix.wfframework.claimable;

import android.support.annotation.NonNull;

import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.wfframework.datamodel.ClaimableItem;
import com.meldelix.wfframework.datamodel.ClaimableItem$ClaimType;
import com.meldelix.wfframework.network.inventory.InventoryProvider;
import com.meldelix.wfframework.network.inventory.WFInventoryProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class ClaimableManager {

	private InventoryProvider inventoryProvider;
	private ClaimableRepository claimableRepository;

	@Inject
	public ClaimableManager(WFInventoryProvider inventoryProvider, ClaimableRepository claimableRepository) {
		this.inventoryProvider = inventoryProvider;
		this.claimableRepository = claimableRepository;
	}

	public void onLogout() {
		claimableRepository.clear();
	}

	public void updateClaimableItemInventory(@NonNull List<ClaimableItem> items) {
		claimableRepository.updateInventory(items);
	}

	public Observable<ClaimableItem> getClaimableItemReceivedObservable() {
		return claimableRepository.getClaimableItemReceivedObservable();
	}

	public Observable<ClaimableClaimResult> claim(@NonNull Long claimableItemId) {
		// Resolves to the list overload below. The map emits the first parsed result, or null when
		// the response held none.
		return claim(Collections.singletonList(claimableItemId))
				.map(results -> {
					return firstClaimResult(results);
				});
	}

	public static ClaimableClaimResult firstClaimResult(List<ClaimableClaimResult> results) {
		return results.size() > 0 ? results.get(0) : null;
	}

	public Observable<List<ClaimableClaimResult>> claim(@NonNull List<Long> claimableItemIds) {
		// A null or empty list returns an Observable of an empty list, with no server call and no
		// repository change.
		if (ListUtils.isEmpty(claimableItemIds)) {
			return Observable.just(Collections.<ClaimableClaimResult>emptyList());
		}

		// Items are removed locally as soon as this method runs, before any subscription or server
		// reply. A failed claim therefore still leaves them gone until the next updateInventory.
		for (Long id : claimableItemIds) {
			claimableRepository.remove(id);
		}
		return inventoryProvider.claimClaimableInventoryItems(claimableItemIds)
				.map((results) -> {
					return ClaimableClaimSerializer.parseClaimResponse(results);
				});
	}

	public List<Long> getClaimableItemInstanceIds(List<ClaimableItem$ClaimType> exempt) {
		Iterator<ClaimableItem> iterator = claimableRepository.getAllClaimableItemsIterator();
		List<Long> ids = new ArrayList<>();

		while (iterator.hasNext()) {
			ClaimableItem item = iterator.next();
			// Items whose claim type is in exempt are left out, and an empty exempt list returns
			// every id.
			if (!exempt.contains(item.claimType())){
				ids.add(item.id());
			}
		}

		return ids;
	}

	public ClaimableItem getFirstClaimableItemOfType(ClaimableItem$ClaimType claimType) {
		Iterator<ClaimableItem> iterator = claimableRepository.getAllClaimableItemsIterator();
		ClaimableItem item = null;

		while (iterator.hasNext()) {
			item = iterator.next();
			if (item.claimType() == claimType){
				break;
			} else {
				// Resetting to null on each mismatch makes the method return null when the loop
				// ends without a match. For example, with items of types A and B and a request for
				// C, the result is null.
				item = null;
			}
		}

		return item;
	}

	public List<ClaimableItem> getClaimableItemsOfType(@NonNull ClaimableItem$ClaimType type) {
		List<ClaimableItem> list = new ArrayList<>();
		Iterator<ClaimableItem> iterator = claimableRepository.getAllClaimableItemsIterator();
		while (iterator.hasNext()) {
			ClaimableItem item = iterator.next();
			if (item.claimType() == type) {
				list.add(item);
			}
		}
		return list;
	}

	public ClaimableItem getClaimableItem(long id) {
		return claimableRepository.getClaimableItem(id);
	}
}
