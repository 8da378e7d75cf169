/*
 * Writes pending item-use JSON straight into the "inventory" preferences under
 * pending_inventory_item_uses, then checks that PendingInventoryStorage reads the same uses back.
 * The second test covers a missing key and a stored empty array, and both read as an empty list
 * rather than null. setUp registers the named Gson instance and builds the storage over the same
 * preferences object, so writes made by a test are visible to the storage.
 */
package com.meldelix.words2.inventory.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.meldelix.words2.common.gson.GsonProvider;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Item uses the server has not confirmed are kept as JSON in the inventory preferences, in the
 * shape InventoryRepository writes and clears, and come back for the retry.
 */
@RunWith(RobolectricTestRunner.class)
public class PendingInventoryStorageTest {
    private SharedPreferences preferences;
    private PendingInventoryStorage storage;

    @Before
    public void setUp() {
        // Registers a Gson under the name that the test looks up below, which must happen before
        // any JSON is produced or parsed with that name.
        GsonProvider.registerInstance("service_converter_gson_instance", new Gson());
        preferences = RuntimeEnvironment.getApplication().getSharedPreferences("inventory", Context.MODE_PRIVATE);
        storage = new PendingInventoryStorage(preferences);
    }

    @Test
    public void storedUsesComeBackForRetry() {
        List<UseInventoryItemDatas.UseInventoryItemData> uses = Arrays.asList(
                UseInventoryItemDatas.UseInventoryItemData.create("tile_swap_plus", 1, 42L, true),
                UseInventoryItemDatas.UseInventoryItemData.create("hindsight_product", 2, 7L, false));
        // Serializing the AutoValue class as UseInventoryItemDatas gives an object whose
        // useInventoryItemDatas array holds each use, the shape the storage parses.
        String json = GsonProvider.getInstance("service_converter_gson_instance")
                .toJson(new AutoValue_UseInventoryItemDatas(uses), UseInventoryItemDatas.class);
        preferences.edit().putString("pending_inventory_item_uses", json).apply();

        // The two uses come back equal and in the same order, including the flag difference
        // between them.
        assertEquals(uses, storage.getUseInventoryItemDatas().useInventoryItemDatas());
    }

    @Test
    public void clearedOrMissingUsesReadAsEmpty() {
        // With the key not yet written, the storage returns an empty list, not null.
        assertTrue(storage.getUseInventoryItemDatas().useInventoryItemDatas().isEmpty());

        // A hand-written object holding an empty array, the shape left after pending uses are
        // cleared.
        preferences.edit().putString("pending_inventory_item_uses", "{ \"useInventoryItemDatas\": [] }").apply();

        assertTrue(storage.getUseInventoryItemDatas().useInventoryItemDatas().isEmpty());
    }
}
