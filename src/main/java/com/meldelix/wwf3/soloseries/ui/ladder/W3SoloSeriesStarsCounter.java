package com.meldelix.wwf3.soloseries.ui.ladder;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The ladder's counter of mastery stars earned; the UI state manager holds it while the ladder
 * shows.
 */
public class W3SoloSeriesStarsCounter extends TextView {

    public W3SoloSeriesStarsCounter(Context context) {
        super(context);
    }

    public W3SoloSeriesStarsCounter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
