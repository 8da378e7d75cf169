// Stands in for the obfuscated holder of the bitrate estimator SafeAdjustTrackselectionBridge reads: the library's default.
package com.meldelix.wwf2.free;

import androidx.media2.exoplayer.external.trackselection.TrackBitrateEstimator;

public class DefaultTrackBitrateEstimator {
    public static final TrackBitrateEstimator INSTANCE = TrackBitrateEstimator.DEFAULT;
}
