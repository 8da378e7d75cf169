package com.meldelix.words2.inventory.ui;

import com.meldelix.words2.protocol.IProtocol;

/**
 * Protocol the game board uses for the hindsight item: whether its result shows by itself per table.
 */
public interface HindsightProtocol extends IProtocol {
    String getProtocolName();

    void detach();

    /** Nothing to start: the protocol reads the inventory when asked. */
    @Override
    default void attach() {
    }

    void setAutoShowEnabled(long tableId, boolean enabled);

    boolean isAutoShowEnabled(long tableId);
}
