/*
 * Keeps a running summary of memory samples. addMemorySample updates first, last, minimum,
 * maximum, sum and count in one step, and calculateAverage divides the sum by the count.
 */
package com.meldelix.wwf3.performancemetrics.domain;

public class WFPerformanceMetricMemorySamples {

    private long firstSample;
    private long lastSample;
    /**
     * Starts at Long.MAX_VALUE so the first sample always becomes the minimum; before any sample
     * is added, minMemorySample returns Long.MAX_VALUE.
     */
    private long minSample = Long.MAX_VALUE;
    /**
     * Starts at 0, so if every sample is negative the maximum stays 0.
     */
    private long maxSample = 0;
    private long sampleSum = 0;
    private long sampleCount = 0;
    /**
     * A separate flag is needed because firstSample's initial 0 could also be a real sample.
     */
    private boolean hasFirstSample = false;

    public long firstMemorySample() {
        return firstSample;
    }

    public long lastMemorySample() {
        return lastSample;
    }

    public long minMemorySample() {
        return minSample;
    }

    public long maxMemorySample() {
        return maxSample;
    }

    public long numberOfSamples() {
        return sampleCount;
    }

    public void addMemorySample(long memorySample) {
       if (!hasFirstSample) {
           firstSample = memorySample;
           hasFirstSample = true;
       }
       lastSample = memorySample;
       minSample = Math.min(minSample, memorySample);
       maxSample = Math.max(maxSample, memorySample);
       sampleSum += memorySample;
       sampleCount++;
    }

    /**
     * Integer division truncates; for example, samples 100, 101 and 101 give 302 / 3 = 100. With
     * no samples, it returns 0 rather than dividing by zero.
     */
    public long calculateAverage() {
        if (sampleCount > 0) {
            return sampleSum / sampleCount;
        }
        return 0;
    }

}
