/*
 * Turns the outcome of a batch send into work for the cache thread. Each key and event array in
 * the result becomes a CacheEntry, marked sent on success and unsent on error, and is added to the
 * owner's pendingEntries. One pendingPermits permit is released per entry so the cache thread
 * wakes once for each.
 */
package com.meldelix.words2.analytics.domain;

import com.meldelix.wwf3.analytics.data.LegacyZTrackRemoteServiceCommandCallback;
import com.meldelix.wwf2.free.CacheEntry;

import java.util.Map;

import org.json.JSONArray;

final class LegacyZTrackManager$1 implements LegacyZTrackRemoteServiceCommandCallback {
    final LegacyZTrackManager owner;

    LegacyZTrackManager$1(LegacyZTrackManager owner) {
        this.owner = owner;
    }

    @Override
    public final void onJSONSuccess(Map<String, JSONArray> datas) {
        // add the now sent batches to the pending queue so their cache files get deleted
        synchronized (owner.pendingEntries) {
            for (Map.Entry<String, JSONArray> entry : datas.entrySet()) {
                owner.pendingEntries.add(new CacheEntry(owner, entry.getKey(), entry.getValue(), true));
                // One permit per entry: the cache thread's acquire matches each permit to one
                // polled entry.
                owner.pendingPermits.release();
            }
        }
    }

    @Override
    public final void onJSONError(Map<String, JSONArray> datas) {
        // When sendBatchSize is zero or less, failed batches are dropped here and never cached for
        // a retry.
        if (owner.sendBatchSize > 0) {
            synchronized (owner.pendingEntries) {
                for (Map.Entry<String, JSONArray> entry : datas.entrySet()) {
                    // The false flag makes the cache thread write the batch to a file, if none
                    // exists, and keep it for the next flush.
                    owner.pendingEntries.add(new CacheEntry(owner, entry.getKey(), entry.getValue(), false));
                    owner.pendingPermits.release();
                }
            }
        }
    }
}
