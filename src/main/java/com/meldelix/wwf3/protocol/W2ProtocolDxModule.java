/*
 * Binds protocol interfaces to their W2 implementations for the activity subcomponent. Move and
 * inventory requests are answered with the injected implementation itself. Hindsight gets a new
 * W2HindsightProtocol, built around the injected InventoryManager, on each request.
 */
package com.meldelix.wwf3.protocol;

import com.meldelix.wwf3.common.Words2UXBaseActivity;
import com.meldelix.wwf3.inventory.domain.InventoryManager;
import com.meldelix.words2.inventory.ui.HindsightProtocol;
import com.meldelix.words2.inventory.ui.InventoryProtocol;
import com.meldelix.words2.inventory.ui.W2HindsightProtocol;
import com.meldelix.words2.inventory.ui.W2InventoryProtocol;
import com.meldelix.words2.move.ui.MoveProtocol;
import com.meldelix.words2.move.ui.W2MoveProtocol;

import dagger.Provides;

@dagger.Module
public class W2ProtocolDxModule {
    /**
     * Read directly by the activity factory, which rejects a null value when the activity is
     * requested.
     */
    Words2UXBaseActivity activity;

    public W2ProtocolDxModule(Words2UXBaseActivity activity) {
        this.activity = activity;
    }

    @Provides
    static MoveProtocol provideMoveProtocol(W2MoveProtocol protocol) {
        return protocol;
    }

    @Provides
    public static InventoryProtocol provideInventoryProtocol(W2InventoryProtocol protocol) {
        return protocol;
    }

    @Provides
    public static HindsightProtocol provideHindsightProtocol(InventoryManager inventoryManager) {
        return new W2HindsightProtocol(inventoryManager);
    }
}
