/*
 * Holds ZTrack settings as public mutable fields on one eagerly created instance. The private
 * constructor leaves getInstance as the only way to reach it.
 */
package com.meldelix.wwf3.analytics.domain;

public class ZTrackConfig extends AnalyticsConfig
{
    public String mZTrackServerUrl;
    public boolean mZTrackOverrideTimestamp;
    /**
     * The only field with a non-default starting value; the others begin at 0, false or null until
     * assigned.
     */
    public int mZTrackSessionTimeoutSecs = 30;
    public int mZTrackClientId;
    public int mZTrackGameId;
    public int mZTrackCacheLength;
    public int mZTrackQueueLength;
    public int mZTrackCacheLengthOffline;
    public int mZTrackQueueLengthOffline;
    /** Batching settings the legacy manager reads: send at once, buffer size, and per-network batch sizes. */
    public boolean sendImmediately;
    public int batchSize;
    public int wifiBatchSize;
    public int sendBatchSize;
    public int cellBatchSize;

    private static final ZTrackConfig sharedInstance = new ZTrackConfig();

    private ZTrackConfig()
    {

    }

    public static ZTrackConfig getInstance()
    {
        return sharedInstance;
    }
}
