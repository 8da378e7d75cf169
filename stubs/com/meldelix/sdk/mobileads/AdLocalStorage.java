// Stands in for the ad engine's AdLocalStorage: keeps ad events on the device until they are uploaded.
package com.meldelix.sdk.mobileads;

import com.meldelix.sdk.mobileads.model.AdEvent;

import java.util.List;

public interface AdLocalStorage extends AdService {
    void addEvent(AdEvent event);

    void deleteEvents(List<AdEvent> adEvents);

    List<AdEvent> getNonPendingEvents();

    void setEventsPending(List<AdEvent> adEvents);

    void resetEvents(List<AdEvent> adEvents);

    void resetAllEvents();

    void updateEventAttemptCount(List<AdEvent> adEvents);
}
