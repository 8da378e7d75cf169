package com.meldelix.words2.events;

import android.os.Looper;

import com.meldelix.toybox.EventBus.Event;

/**
 * Event (toybox bus) that may only be made on the main thread; made elsewhere it throws.
 */
public class MainThreadEvent extends Event {

    public MainThreadEvent(Event.Type type) throws MainThreadEvent$WrongThreadException {
        super(type);
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            throw new MainThreadEvent$WrongThreadException(this);
        }
    }
}
