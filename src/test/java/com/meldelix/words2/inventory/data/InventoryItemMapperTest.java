/*
 * Checks both transforms of InventoryItemMapper between InventoryItem and
 * InventoryItemDatabaseEntity. An item turned into a row and back equals the original, and the row
 * keeps its quantity. A row with an empty expiry string and an unknown key maps to a null expiry
 * and the INVALID type.
 */
package com.meldelix.words2.inventory.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.meldelix.wfframework.inventory.InventoryItemType;

import java.util.Date;

import org.junit.Test;

/**
 * Inventory rows keep the count and the expiry (as ISO text) of an item; the type follows the key.
 */
public class InventoryItemMapperTest {
    private final InventoryItemMapper mapper = new InventoryItemMapper();

    @Test
    public void itemSurvivesTheRowRoundTrip() {
        // The key passed here is separate from the type passed explicitly; the round trip checks
        // that the key comes back as the same type.
        InventoryItem item = InventoryItem.create("tile_swap_plus", 3, new Date(1700000000000L), InventoryItemType.SWAP_PLUS);

        InventoryItemDatabaseEntity row = mapper.transform(item);

        assertEquals(3, row.getQuantity());
        assertEquals(item, mapper.transform(row));
    }

    @Test
    public void rowWithoutExpiryNeverExpiresAndUnknownKeyIsInvalid() {
        // An empty expiry string reads as no expiry, and a key that matches no item type yields
        // INVALID rather than an exception.
        InventoryItem item = mapper.transform(new InventoryItemDatabaseEntity("no_such_item", 0L, ""));

        assertNull(item.expiry());
        assertEquals(InventoryItemType.INVALID, item.type());
    }
}
