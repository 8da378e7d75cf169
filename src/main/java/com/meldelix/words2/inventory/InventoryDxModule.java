package com.meldelix.words2.inventory;

import android.content.SharedPreferences;

import com.jakewharton.rxrelay.PublishRelay;
import com.jakewharton.rxrelay.Relay;
import com.meldelix.words2.base.localstorage.ILocalStorage;
import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.words2.inventory.data.InventoryDatabaseStorage;
import com.meldelix.words2.inventory.ui.InventoryItemViewHolder;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

/**
 * Inventory bindings: the preferences pending inventory changes live in, the relay that carries
 * the key of each changed item, the inventory table and the inventory row view holder.
 */
@Module
public class InventoryDxModule {
    private final SharedPreferences sharedPreferences;

    public InventoryDxModule(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    @Provides
    @Named("inventory_shared_preferences")
    public SharedPreferences provideSharedPref() {
        return sharedPreferences;
    }

    /**
     * Serialized, since items change from the executor thread as well as the main thread.
     */
    @Provides
    @Singleton
    @Named("inventory_persistence_relay")
    public Relay<String, String> providePersistenceRelay() {
        return PublishRelay.<String>create().toSerialized();
    }

    @Provides
    @Singleton
    public InventoryDatabaseStorage provideInventoryDatabaseStorage(ILocalStorage localStorage) {
        return localStorage.getInventoryStorage();
    }

    @Provides
    @Named("inventory_item_viewholder_class")
    static Class<? extends ViewHolder> provideInventoryItemViewHolderClass() {
        return InventoryItemViewHolder.class;
    }
}
