/*
 * Ends a session once the timer scheduled by onStop runs out without another start. It dispatches
 * SESSION_ENDED and counts the end with the same seconds timestamp. It then sends and clears the
 * session stats, flushes buffered events and drops the timer reference, so the next onStart counts
 * as a real session start.
 */
package com.meldelix.words2.analytics.domain;

import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.Event.Type;
import com.meldelix.words2.base.eventbus.ParametizedEvent;

import java.util.TimerTask;

final class LegacyZTrackManager$2 extends TimerTask {
    final LegacyZTrackManager owner;

    LegacyZTrackManager$2(LegacyZTrackManager owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // session has ended, send the session end and the session stats
        long timestampSeconds = System.currentTimeMillis() / 1000L;
        owner.eventBus.dispatchEvent(new ParametizedEvent<Long>(Event.Type.SESSION_ENDED, timestampSeconds));
        owner.ztCount("session", "ended", null, W2ComponentProvider.get().provideConfigManager().getSoftwareVersion(), null, null, Long.toString(timestampSeconds), null, true);
        // Stats must be sent before they are cleared on the next line, or the session's counts and
        // timings are lost.
        LegacyZTrackManager.sendSessionStats(owner);
        LegacyZTrackManager.clearSessionStats(owner);
        owner.flushCache();
        // With sessionEndTimer null, the next onStart takes its new-session branch instead of just
        // cancelling a timer.
        LegacyZTrackManager.clearSessionEndTimer(owner, null);
    }
}
