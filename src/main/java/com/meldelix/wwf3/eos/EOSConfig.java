/*
 * Drives a config object through an event-bus cycle: it listens for a successful assignment and
 * calls initialize(), then, if canDeregisterEOSAssignEvent() allows, listens for a reset instead,
 * and a reset calls clearData(), which listens for assignment again.
 */
package com.meldelix.wwf3.eos;

import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;

public class EOSConfig implements EventBus.IEventHandler {

    private EventBus eventBus;

    public EOSConfig(EventBus eventBus) {
        this.eventBus = eventBus;

        this.eventBus.registerEvent(Event.Type.EOS_ASSIGN_SUCCEEDED, this);
    }

    public void clearData() {
        // Re-registering here is what restarts the cycle after a reset; an override that skips it
        // leaves later assignments unheard.
        this.eventBus.registerEvent(Event.Type.EOS_ASSIGN_SUCCEEDED, this);
    }

    public void initialize() {
        // Implemented by subclasses
    }

    @Override
    public void onEventDispatched(Event event) {
        switch (event.getEventType() ) {
            case EOS_ASSIGN_SUCCEEDED:
                initialize();
                // Returning false keeps the object on the assignment event, so each assignment
                // re-runs initialize() and no reset is ever heard.
                if (canDeregisterEOSAssignEvent()) {
                    eventBus.deregisterEvent(Event.Type.EOS_ASSIGN_SUCCEEDED, this);
                    eventBus.registerEvent(Event.Type.EOS_RESET_CONFIGS, this);
                }
                break;
            case EOS_RESET_CONFIGS:
                eventBus.deregisterEvent(Event.Type.EOS_RESET_CONFIGS, this);
                clearData();
                break;
            default:
                break;
        }
    }

    protected boolean canDeregisterEOSAssignEvent() {
        return true;
    }

}
