/*
 * Carries the particle timing, looping and center-matching options that SoloSeriesLottieDialogView
 * reads when it schedules and plays particles.
 */
package com.meldelix.wwf3.soloseries.ui;

import com.meldelix.words2.ui.dialog.mvp.DialogMvpModel.DialogMvpData;
import com.meldelix.wwf2.free.SoloSeriesLottieDialogViewDataBuilderImpl;

public abstract class SoloSeriesLottieDialogViewData extends DialogMvpData {

    /**
     * Milliseconds that scheduleAnimations adds after the center element's delay before playing
     * the particles.
     */
    public abstract long particlesDelay();
    public abstract boolean particlesMatchCenter();
    public abstract boolean loopParticles();

    // A negative particles delay means the view uses its default delay
    public static SoloSeriesLottieDialogViewData$Builder builder() {
        return new SoloSeriesLottieDialogViewDataBuilderImpl()
            .particlesDelay(-1)
            .particlesMatchCenter(false)
            .loopParticles(false);
    }
}
