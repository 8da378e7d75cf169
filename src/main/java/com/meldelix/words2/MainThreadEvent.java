/*
 * An Event that must be constructed on the main thread. On any other thread, the constructor
 * throws WrongThreadException with this event, after the Event constructor has already run.
 */
package com.meldelix.words2;

import android.os.Looper;

import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.Event.Type;

public class MainThreadEvent extends Event {

    public MainThreadEvent(Event.Type type) throws MainThreadEvent$WrongThreadException {
        super(type);
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            throw new MainThreadEvent$WrongThreadException(this);
        }
    }
}
