/*
 * Checked exception with a fixed message that carries the MainThreadEvent dispatched off the main
 * thread, so a handler in this package can inspect that event.
 */
package com.meldelix.words2.events;

public class MainThreadEvent$WrongThreadException extends Exception {
    final MainThreadEvent mainThreadEvent;
    
    public MainThreadEvent$WrongThreadException(final MainThreadEvent mainThreadEvent) {
        super("Event was not dispatched from the main thread. This may cause initialization issues.");
        this.mainThreadEvent = mainThreadEvent;
    }
}
