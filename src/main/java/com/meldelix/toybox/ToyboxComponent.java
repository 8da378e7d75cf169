package com.meldelix.toybox;

import com.meldelix.toybox.EventBus.EventBus;

/**
 * What the toybox classes take from the application's object graph.
 */
public interface ToyboxComponent {
    EventBus provideEventBus();
}
