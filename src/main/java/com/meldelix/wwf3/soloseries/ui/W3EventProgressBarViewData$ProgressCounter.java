package com.meldelix.wwf3.soloseries.ui;

/**
 * Where the progress counter sits on the progress bar.
 */
public enum W3EventProgressBarViewData$ProgressCounter {
    DEFAULT
}
