/*
 * Runs on the analytics cache thread as a loop driven by the owner's pendingPermits semaphore,
 * where each permit stands for one CacheEntry. Entries come from files found at startup, or from
 * owner.pendingEntries, which the send callback fills. Unsent entries get a file written and join
 * unsentEntries, and sent entries have their file deleted. After each entry the queue may be
 * trimmed, and the flush alarm is reset or rescheduled with backoff. flushBatches may then regroup
 * unsent entries and hand them to LegacyZTrackManager.sendBatches, whose callback feeds the
 * results back into pendingEntries.
 */
package com.meldelix.words2.analytics.domain;

import android.app.PendingIntent;
import android.os.SystemClock;

import com.safedk.android.internal.partials.AdjustFilesBridge;
import com.meldelix.words2.common.utils.CurrentDevice;
import com.meldelix.words2.common.utils.backoff.ExponentialBackOff;
import com.meldelix.wwf2.free.CacheEntry;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.PriorityQueue;

import org.json.JSONArray;

/**
 * writes a cache file for each unsent event batch, deletes the files of sent batches and sends the cached batches
 */
final class LegacyZTrackManager$CacheRunnable implements Runnable {
    /**
     * Wall-clock time of the last flushBatches run; it drives the 60 s flush rule.
     */
    private long lastFlushMillis;
    private LinkedList<CacheEntry> unsentEntries;
    /**
     * Counts processed entries; every fifth one triggers a trim.
     */
    int writeCount;
    /**
     * Elapsed-realtime target of the scheduled flush alarm, used to tell whether that alarm is
     * still ahead.
     */
    private long nextAttemptMillis;
    private ExponentialBackOff backOff;
    private PriorityQueue<CacheEntry> queue;
    /**
     * True after a sent entry, which resets the backoff; false after an unsent entry was written
     * to disk.
     */
    private boolean backingOff;
    private final Object lock;
    private boolean flushRequested;
    final LegacyZTrackManager owner;

    private LegacyZTrackManager$CacheRunnable(LegacyZTrackManager owner) {
        this.owner = owner;
        // Entries are ordered by comparing their keys as strings. flushCache keys are millisecond
        // timestamps of equal length, so older batches are polled first.
        this.queue = new PriorityQueue<>(12, (first, second) -> first.key.compareTo(second.key));
        this.unsentEntries = new LinkedList<>();
        this.lastFlushMillis = 0;
        this.writeCount = 0;
        this.backingOff = false;
        this.lock = new Object();
    }

    LegacyZTrackManager$CacheRunnable(LegacyZTrackManager owner, byte unused) {
        this(owner);
    }

    @Override
    public final void run() {
        // Set up the backoff
        this.backOff = new ExponentialBackOff();
        // Settings: first wait 5 s, multiplier 4, at most 6 h between tries, 24 h overall
        // (86,400,000 ms, which fits in an int).
        this.backOff.setRandomizationFactor(0.0);
        this.backOff.setMultiplier(4.0);
        this.backOff.setMaxIntervalMillis(6 * 60 * 60 * 1000);  // 6hrs
        this.backOff.setMaxElapsedTimeMillis(4 * 6 * 60 * 60 * 1000); // 24hrs
        this.backOff.setInitialIntervalMillis(5 * 1000);  // 5 sec

        // Add any cache files that exist at time of startup regardless of size or age
        File[] files = AdjustFilesBridge.fileListFiles(LegacyZTrackManager.getCacheDir(this.owner));
        // Each file found at startup gets a permit, so the loop handles it like an entry from
        // pendingEntries.
        for (File file : files) {
            this.queue.add(new CacheEntry(this.owner, file));
            this.owner.pendingPermits.release();
        }

        while (true) {
            try {
                while (true) {
                    try {
                        // An interrupt is ignored; if no entry is then available, the poll below
                        // returns null and the loop waits again.
                        this.owner.pendingPermits.acquire();
                    } catch (InterruptedException e) {
                    }

                    if (LegacyZTrackManager.getCacheDir(this.owner) == null) {
                        this.owner.cacheDir = new File(this.owner.context.getCacheDir(), "analytics_cache");
                    }

                    // If the directory is missing and cannot be made, the error is reported and
                    // run returns, which ends the cache thread.
                    if (!AdjustFilesBridge.fileExists(LegacyZTrackManager.getCacheDir(this.owner)) && !AdjustFilesBridge.fileMkdirs(LegacyZTrackManager.getCacheDir(this.owner))) {
                        LegacyZTrackManager.getExceptionLogger(this.owner).caughtException(new IllegalStateException("Cache directory: " + LegacyZTrackManager.getCacheDir(this.owner).getAbsolutePath() + ", was deleted and could not created again."));
                        return;
                    }

                    // Grab pending entries
                    synchronized (this.owner.pendingEntries) {
                        this.queue.addAll(this.owner.pendingEntries);
                        this.owner.pendingEntries.clear();
                    }

                    // A null poll means the permit's entry was already taken, for example by a
                    // trim, so the loop just waits again.
                    CacheEntry entry = this.queue.poll();
                    if (entry == null) {
                        continue;
                    }

                    File file = entry.getFile();
                    // A successful send sets backingOff true, which below resets the backoff and
                    // cancels the retry alarm.
                    if (entry.sent) {
                        this.backingOff = true;
                        // if data was sent successfully, delete the file
                        if (AdjustFilesBridge.fileExists(file)) {
                            AdjustFilesBridge.fileDelete(file);
                        }
                    } else {
                        // An existing file, such as one found at startup, is not rewritten; only a
                        // new unsent batch with data is written to disk.
                        if (!AdjustFilesBridge.fileExists(file)) {
                            this.backingOff = false;
                            entry.resetFile();
                            if (entry.data.length() > 0) {
                                try {
                                    if (AdjustFilesBridge.fileCreateNewFile(file)) {
                                        try (FileOutputStream fs = AdjustFilesBridge.fileOutputStreamCtor(file)) {
                                            AdjustFilesBridge.fileOutputStreamWrite(fs, entry.data.toString().getBytes());
                                        }
                                    }
                                } catch (IOException e) {
                                    LegacyZTrackManager$CacheRunnable$CacheException exception = new LegacyZTrackManager$CacheRunnable$CacheException(this, "Caching Event: " + entry.toString() + " failed.", e);
                                    LegacyZTrackManager.getExceptionLogger(this.owner).caughtException(exception);
                                }
                            }
                        }

                        // update the unsent queue
                        if (entry.data.length() > 0) {
                            this.unsentEntries.add(entry);
                        }
                    }

                    ++this.writeCount;
                    if (this.writeCount % 5 == 0) {
                        // trim the queue every fifth entry
                        int trimLength = this.queue.size();
                        // The wifi size is used when CurrentDevice.hasActiveNetwork is true,
                        // otherwise the cell size.
                        int batchSize = CurrentDevice.hasActiveNetwork(this.owner.context) ? this.owner.wifiBatchSize : this.owner.cellBatchSize;

                        while (true) {
                            trimLength -= batchSize;
                            // Trace: 12 queued entries and a batch size of 5 give a trimLength of
                            // 7. If the head entry holds 3 events, it is dropped, batchSize
                            // becomes 3 and trimLength becomes 4; the loop stops once trimLength
                            // is 0 or less, or the head is larger.
                            if (trimLength <= 0 || this.queue.peek() == null || this.queue.peek().data.length() > trimLength) {
                                break;
                            }
                            CacheEntry trim = this.queue.poll();
                            File trimFile = trim.getFile();
                            if (AdjustFilesBridge.fileExists(trimFile)) {
                                AdjustFilesBridge.fileDelete(trimFile);
                            }

                            // Takes back the dropped entry's permit if one is free, without
                            // blocking, so permits keep roughly matching the entries left.
                            if (this.owner.pendingPermits.availablePermits() > 0) {
                                this.owner.pendingPermits.acquireUninterruptibly();
                            }

                            batchSize = trim.data.length();
                        }
                    }

                    // sending back off logic
                    synchronized (this.lock) {
                        if (this.backingOff) {
                            // reset the back off state
                            this.backOff.reset();
                            LegacyZTrackManager.cancelFlushAlarm(this.owner.context);
                        } else {
                            // FLAG_NO_CREATE returns null when no flush alarm intent exists. If
                            // one exists and its time has not yet come, the current alarm is kept
                            // and the backoff is not advanced.
                            boolean isReschedule = PendingIntent.getBroadcast(this.owner.context, 0, LegacyZTrackManager.createFlushIntent(), PendingIntent.FLAG_NO_CREATE) != null
                                    && SystemClock.elapsedRealtime() < this.nextAttemptMillis;
                            if (!isReschedule) {
                                long duration = this.backOff.nextBackOffMillis();
                                // A value of -1 means the backoff has given up, so no further
                                // alarm is set.
                                if (duration == -1) {
                                    // stop the alarm
                                    LegacyZTrackManager.cancelFlushAlarm(this.owner.context);
                                } else {
                                    // Uses the elapsed-realtime clock to match the
                                    // ELAPSED_REALTIME alarm that scheduleFlushAlarm sets.
                                    this.nextAttemptMillis = SystemClock.elapsedRealtime() + duration;
                                    LegacyZTrackManager.cancelFlushAlarm(this.owner.context);
                                    LegacyZTrackManager.scheduleFlushAlarm(this.owner.context, this.nextAttemptMillis);
                                }
                            }
                        }

                        // A flush runs on request, or after a success when more than 3 entries are
                        // unsent or over 60 s have passed since the last flush.
                        if (this.flushRequested || (this.backingOff && (this.unsentEntries.size() > 3 || System.currentTimeMillis() - this.lastFlushMillis > 60 * 1000))) {
                            flushBatches();
                        }
                    }
                }
            } catch (Exception e) {
                // Any exception is reported and the outer loop restarts the inner one, so the
                // thread keeps running.
                LegacyZTrackManager.getExceptionLogger(this.owner).caughtException(e);
            }
        }
    }

    /**
     * Groups unsent entries into maps of at least sendBatchSize events each. For example, with
     * sendBatchSize 50 and entries of 30, 30 and 10 events, the first map takes 30+30 (50→20→−10)
     * and the second takes 10. Each taken entry consumes a free permit.
     */
    private void flushBatches() {
        this.flushRequested = false;

        while (this.unsentEntries.size() != 0) {
            int trimLength = this.owner.sendBatchSize;
            HashMap<String, JSONArray> datas = new HashMap<>();
            CacheEntry unsentEntry;

            while (trimLength > 0 && this.unsentEntries.peek() != null) {
                unsentEntry = this.unsentEntries.poll();
                datas.put(unsentEntry.key, unsentEntry.data);
                trimLength -= unsentEntry.data.length();
                if (this.owner.pendingPermits.availablePermits() > 0) {
                    this.owner.pendingPermits.acquireUninterruptibly();
                }
            }

            // The send is skipped when nothing was taken, or when the taken entries held no
            // events, leaving trimLength unchanged.
            if (datas.size() > 0 && trimLength != this.owner.sendBatchSize) {
                LegacyZTrackManager.sendBatches(this.owner, datas);
            }
        }

        // Recorded after every flush so the 60 s rule in run measures from this point.
        this.lastFlushMillis = System.currentTimeMillis();
    }
}
