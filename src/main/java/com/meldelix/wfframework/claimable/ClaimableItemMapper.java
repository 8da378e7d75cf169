/*
 * Converts one inventory claimable result into a ClaimableItem, replacing absent ids and coin
 * products with fixed defaults.
 */
package com.meldelix.wfframework.claimable;

import com.meldelix.wfframework.datamodel.ClaimableItem;
import com.meldelix.wfframework.datamodel.ClaimableItem$ClaimType;
import com.meldelix.wfframework.network.inventory.InventoryItemsResult$ClaimableItemResult;
import com.meldelix.wfframework.network.inventory.InventoryItemsResult$ClaimableItemResult$Data;

import java.util.Collections;

import javax.inject.Inject;

public class ClaimableItemMapper {

	@Inject
	public ClaimableItemMapper() {}

	/**
	 * Missing recipient or sender ids are mapped to -1.
	 */
	public ClaimableItem tranform(InventoryItemsResult$ClaimableItemResult item) {
		InventoryItemsResult$ClaimableItemResult$Data data = item.data();
		// Null coin products become an empty map, and toClaimType converts the raw claim type. The
		// package identifier is copied as is, so it may be null. item.data() must not be null.
		return ClaimableItem.builder()
				.id(item.id())
				.recipientId(data.recipientId() == null ? -1L : data.recipientId())
				.senderId(data.senderId() == null ? -1L : data.senderId())
				.coinProducts(data.coinProducts() == null ? Collections.<String, Long>emptyMap() : data.coinProducts())
				.claimType(ClaimableItem$ClaimType.toClaimType(item.data().claimType()))
				.packageIdentifier(item.data().packageIdentifier())
				.build();
	}
}
