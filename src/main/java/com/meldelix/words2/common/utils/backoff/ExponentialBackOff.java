package com.meldelix.words2.common.utils.backoff;

import java.util.Random;

/**
 * Back-off whose interval grows by the multiplier after each attempt, up to the maximum interval,
 * randomized by +/- the randomization factor. Once the time since the last reset passes the
 * maximum elapsed time, nextBackOffMillis returns STOP.
 */
public class ExponentialBackOff {

    public static final long STOP = -1L;

    private int initialIntervalMillis = 500;
    private double randomizationFactor = 0.5;
    private double multiplier = 1.5;
    private int maxIntervalMillis = 60 * 1000;
    private int maxElapsedTimeMillis = 15 * 60 * 1000;

    private int currentIntervalMillis;
    private long startTimeNanos;
    private final Random random = new Random();

    public ExponentialBackOff() {
        reset();
    }

    public final void reset() {
        this.currentIntervalMillis = this.initialIntervalMillis;
        this.startTimeNanos = System.nanoTime();
    }

    /**
     * Example with initial 5 s, multiplier 4 and no randomization: 5 s, 20 s, 80 s, ... capped at
     * the maximum interval.
     */
    public long nextBackOffMillis() {
        if (getElapsedTimeMillis() > this.maxElapsedTimeMillis) {
            return STOP;
        }
        double delta = this.randomizationFactor * this.currentIntervalMillis;
        double minInterval = this.currentIntervalMillis - delta;
        double maxInterval = this.currentIntervalMillis + delta;
        long interval = (long) (minInterval + this.random.nextDouble() * (maxInterval - minInterval + 1));
        if (this.currentIntervalMillis >= this.maxIntervalMillis / this.multiplier) {
            this.currentIntervalMillis = this.maxIntervalMillis;
        } else {
            this.currentIntervalMillis = (int) (this.currentIntervalMillis * this.multiplier);
        }
        return interval;
    }

    public long getElapsedTimeMillis() {
        return (System.nanoTime() - this.startTimeNanos) / 1000000L;
    }

    public void setInitialIntervalMillis(int initialIntervalMillis) {
        this.initialIntervalMillis = initialIntervalMillis;
        this.currentIntervalMillis = initialIntervalMillis;
    }

    public void setRandomizationFactor(double randomizationFactor) {
        this.randomizationFactor = randomizationFactor;
    }

    public void setMultiplier(double multiplier) {
        this.multiplier = multiplier;
    }

    public void setMaxIntervalMillis(int maxIntervalMillis) {
        this.maxIntervalMillis = maxIntervalMillis;
    }

    public void setMaxElapsedTimeMillis(int maxElapsedTimeMillis) {
        this.maxElapsedTimeMillis = maxElapsedTimeMillis;
    }
}
