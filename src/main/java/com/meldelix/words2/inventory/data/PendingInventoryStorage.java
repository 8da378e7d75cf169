package com.meldelix.words2.inventory.data;

import android.content.SharedPreferences;

import com.meldelix.words2.common.gson.GsonProvider;

import java.util.ArrayList;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Inventory changes not yet confirmed by the server: item uses to send again and the pending coin
 * balance, kept in the inventory shared preferences.
 */
public class PendingInventoryStorage {
    final SharedPreferences sharedPreferences;

    @Inject
    public PendingInventoryStorage(@Named("inventory_shared_preferences") SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    /**
     * The stored uses; an empty list when none were stored.
     */
    public UseInventoryItemDatas getUseInventoryItemDatas() {
        String serialized = sharedPreferences.getString("pending_inventory_item_uses", null);
        UseInventoryItemDatas datas = null;
        if (serialized != null) {
            datas = GsonProvider.getInstance("service_converter_gson_instance").fromJson(serialized, UseInventoryItemDatas.class);
        }
        if (datas == null || datas.useInventoryItemDatas() == null) {
            datas = new AutoValue_UseInventoryItemDatas(new ArrayList<UseInventoryItemDatas.UseInventoryItemData>());
        }
        return datas;
    }
}
