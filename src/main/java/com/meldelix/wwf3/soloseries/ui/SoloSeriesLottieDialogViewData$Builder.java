/*
 * Abstract chaining builder for SoloSeriesLottieDialogViewData. Each setter returns the builder,
 * and build produces the finished data.
 */
package com.meldelix.wwf3.soloseries.ui;

public abstract class SoloSeriesLottieDialogViewData$Builder {
    public abstract SoloSeriesLottieDialogViewData$Builder particlesDelay(long val);
    public abstract SoloSeriesLottieDialogViewData$Builder particlesMatchCenter(boolean val);
    public abstract SoloSeriesLottieDialogViewData$Builder loopParticles(boolean val);

    public abstract SoloSeriesLottieDialogViewData build();
}
