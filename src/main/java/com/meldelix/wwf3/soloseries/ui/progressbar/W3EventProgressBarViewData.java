/*
 * View data for the progress bar: ordered reward levels, the current progress fraction, and fill
 * and background colours, obtained through builder(). from() copies the same fields, level by
 * level, out of the soloseries.ui type of the same name into this package's type.
 */
package com.meldelix.wwf3.soloseries.ui.progressbar;

import com.meldelix.wwf2.free.ProgressBarViewDataBuilder;

import java.util.List;

public abstract class W3EventProgressBarViewData {
    public abstract List<W3EventProgressBarViewData$W3EventProgressBarViewLevel> levels();
    public abstract float progress();
    public abstract int fillColor();
    public abstract int backgroundColor();

    public static W3EventProgressBarViewData$Builder builder() {
        return new ProgressBarViewDataBuilder();
    }

    /**
     * The bar's part of the fuller soloseries.ui view data that SoloSeriesUIStateManager builds.
     */
    public static W3EventProgressBarViewData from(com.meldelix.wwf3.soloseries.ui.W3EventProgressBarViewData data) {
        // A fresh list is filled so each level becomes this package's level type; an empty source
        // list gives an empty list and so no reward icons.
        List<W3EventProgressBarViewData$W3EventProgressBarViewLevel> levels = new java.util.ArrayList<>();
        for (com.meldelix.wwf3.soloseries.ui.W3EventProgressBarViewData$W3EventProgressBarViewLevel level : data.levels()) {
            levels.add(W3EventProgressBarViewData$W3EventProgressBarViewLevel.builder()
                    .mysteryBoxDrawable(level.mysteryBoxDrawable())
                    .progressRequired(level.progressRequired())
                    .build());
        }
        // Only the four fields are copied, with values passed through unchanged, so a colour of 0
        // still means no tint in the view.
        return builder().levels(levels).progress(data.progress()).fillColor(data.fillColor()).backgroundColor(data.backgroundColor()).build();
    }
}
