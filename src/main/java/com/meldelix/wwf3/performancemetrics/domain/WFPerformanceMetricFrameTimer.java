package com.meldelix.wwf3.performancemetrics.domain;

/**
 * Collects frame render times into 1 ms buckets and sums them up as percentiles, an average and a
 * maximum.
 */
public class WFPerformanceMetricFrameTimer {

    // We'll store our histogram data into a long array with the index representing the time in ms for this frame.
    // Ex. a frame time of 16.7ms will be inserted into [17] and a frame time of 33.4 ms will be [34]
    // Frame times of 249 ms or more all go into the last bucket.
    private long[] frameTimeHistogram = new long[250];
    /**
     * Raw maximum, kept apart from the histogram and never reset by this class.
     */
    private float maxFrameTimeMs;


    /**
     * Returns null when no frame has been recorded. The average uses bucket indices, so 3 frames
     * in bucket 17 and 1 in bucket 34 give (51 + 34) / 4 = 21.
     */
    public WFPerformanceMetricFrameTimeFindings calculateFrameTimes() {
        long p50 = -1;
        long p90 = -1;
        long p95 = -1;
        long p99 = -1;
        long totalFrameTime = 0;
        long totalSamples = 0;

        // Calculate how many samples were saved and total frame time
        for (int i = 0; i < 250; i++) {
            totalSamples += frameTimeHistogram[i];
            totalFrameTime += i * frameTimeHistogram[i];
        }

        if (totalSamples == 0) {
            return null;
        }

        // Target ranks, truncated. With 10 samples p50calc is 5 and p90calc, p95calc and p99calc
        // are all 9.
        long p50calc = totalSamples / 2;
        long p90calc = 9 * totalSamples / 10;
        long p95calc = 95 * totalSamples / 100;
        long p99calc = 99 * totalSamples / 100;
        long averageFrameTime = totalFrameTime / totalSamples;
        // Rounds half up, so a maximum of 33.4 ms gives 33 and 33.5 ms gives 34.
        int p100inMS = (int) (maxFrameTimeMs + 0.5);
        // Ranks start at 1. Bucket i holds ranks from sampleStart to sampleEnd - 1.
        long sampleStart = 1;
        long sampleEnd;

        // If we only have one sample in total
        if (totalSamples == 1) {
            // This branch is needed because with one sample every target rank is 0. That is below
            // the first rank 1, so the loop below would never match.
            for (int i = 0; i < 250; i++) {
                if (frameTimeHistogram[i] != 0) {
                    p50 = i;
                    break;
                }
            }
            p90 = p50;
            p95 = p50;
            p99 = p50;
        } else {
            // Example: bucket 16 holds 3 and bucket 17 holds 1. Ranks 1 to 3 fall in 16, so p50
            // (rank 2) and p99 (rank 3) are both 16.
            for (int i = 0; i < 250; i++) {
                sampleEnd = sampleStart + frameTimeHistogram[i];
                // Each percentile is set once, at the first bucket whose rank range holds its
                // target. Empty buckets have an empty range and are passed over.
                if (p50 == -1 && sampleStart <= p50calc && p50calc < sampleEnd) {
                    p50 = i;
                }
                if (p90 == -1 && sampleStart <= p90calc && p90calc < sampleEnd) {
                    p90 = i;
                }
                if (p95 == -1 && sampleStart <= p95calc && p95calc < sampleEnd) {
                    p95 = i;
                }
                if (p99 == -1 && sampleStart <= p99calc && p99calc < sampleEnd) {
                    p99 = i;
                }
                sampleStart = sampleEnd;
            }
        }

        return WFPerformanceMetricFrameTimeFindings.builder()
                .p50(p50)
                .p90(p90)
                .p95(p95)
                .p99(p99)
                .averageFrameTime(averageFrameTime)
                .p100(p100inMS)
                .numberOfSamples(totalSamples)
                .build();
    }

    /**
     * Add the frame that was just rendered to this current frame time histogram.
     */
    public void addFrameTimeInMs(float frameTimeInMs) {
        // This will be the index where our frame time is saved.
        int frameTimeIndex = (int) Math.ceil(frameTimeInMs);

        // Check to see if we're on an edge case in our histogram (just below the 60, 30 and 15 FPS frame times).
        // 16.5 ms -> 17 ms -> bucket 16 instead of 17! But 16.7ms will output correctly to the correct bucket
        // 33.4 ms -> 34 ms -> bucket 33 instead of 34!
        long bucket = (long) Math.ceil(frameTimeInMs);
        // The constants are 1000/60, 1000/30 and 1000/15 ms. For example, 66.5 ms rounds up to 67
        // but lands in bucket 66.
        if ((bucket == (long) Math.ceil(16.666666666666668) && frameTimeInMs < 16.666666666666668) ||
            (bucket == (long) Math.ceil(33.333333333333336) && frameTimeInMs < 33.333333333333336) ||
            (bucket == (long) Math.ceil(66.66666666666667) && frameTimeInMs < 66.66666666666667)) {
            frameTimeIndex--;
        } else if (frameTimeIndex >= 250) {
            // Only reached when no lowering applied. The lowered indices are at most 66, so they
            // never need the cap.
            frameTimeIndex = 249;
        }

        // Someone spent a very long time at this level. We can divide the data for all buckets by 2 to keep our frame
        // time averages accurate instead of letting the value roll over and become negative
        if (frameTimeHistogram[frameTimeIndex] == Long.MAX_VALUE) {
            // Halving every bucket keeps their proportions, so percentiles stay close while the
            // total shrinks. It runs before the increment, so the full bucket ends at half plus
            // one.
            for (int i = 0; i < 250; i++) {
                frameTimeHistogram[i] = frameTimeHistogram[i] >> 1;
            }
        }

        // Log the amount of time it took to render
        frameTimeHistogram[frameTimeIndex] += 1;

        // Keep track of the max frame time during this session
        if (frameTimeInMs > maxFrameTimeMs) {
            // Uses the raw time before bucketing or capping. A 400 ms frame goes into bucket 249,
            // but p100 reports 400.
            maxFrameTimeMs = frameTimeInMs;
        }
    }

}
