package com.meldelix.words2.inventory.ui;

/**
 * Protocol the game board uses for the hindsight item: whether its result shows by itself per table.
 */
public interface HindsightProtocol {
    String getProtocolName();

    void detach();

    void setAutoShowEnabled(long tableId, boolean enabled);

    boolean isAutoShowEnabled(long tableId);
}
