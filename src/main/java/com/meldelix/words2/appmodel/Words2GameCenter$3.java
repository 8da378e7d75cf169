package com.meldelix.words2.appmodel;

import com.meldelix.wfframework.datamodel.Move;

import java.util.Comparator;

/**
 * Orders moves ascending by botResponseDelayFor, which is computed against the current time.
 */
final class Words2GameCenter$3 implements Comparator<Move> {
    final Words2GameCenter gameCenter;
    
    Words2GameCenter$3(final Words2GameCenter gameCenter) {
        super();
        this.gameCenter = gameCenter;
    }
    
    @Override
    public final int compare(final Move lhs, final Move rhs) {
        // Both sides read the same clock value, so the two values use the same time.
        final long now = System.currentTimeMillis();
        if (Words2GameCenter.botResponseDelayFor(this.gameCenter, lhs, now) < Words2GameCenter.botResponseDelayFor(this.gameCenter, rhs, now)) {
            return -1;
        }
        if (Words2GameCenter.botResponseDelayFor(this.gameCenter, lhs, now) > Words2GameCenter.botResponseDelayFor(this.gameCenter, rhs, now)) {
            return 1;
        }
        return 0;
    }
}
