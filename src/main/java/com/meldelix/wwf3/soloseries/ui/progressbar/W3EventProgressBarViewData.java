package com.meldelix.wwf3.soloseries.ui.progressbar;

import com.meldelix.wwf2.free.ProgressBarViewDataBuilder;

import java.util.List;

public abstract class W3EventProgressBarViewData {
    public abstract List<W3EventProgressBarViewData$W3EventProgressBarViewLevel> levels();
    public abstract float progress();
    public abstract int fillColor();
    public abstract int backgroundColor();

    /**
     * Creates a fresh builder on every call, so builders are never shared between callers.
     */
    public static W3EventProgressBarViewData$Builder builder() {
        return new ProgressBarViewDataBuilder();
    }
}
