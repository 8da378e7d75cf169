package com.meldelix.wwf2.free;

import com.meldelix.wwf3.soloseries.ui.dialog.SoloSeriesLottieDialogPresenter;

import rx.functions.Action1;

/**
 * Lambda class of the solo series dialog chain: once the mystery box flow has finished, shows the
 * event reward dialog.
 */
public final class MysteryBoxFinishedActionFactory implements Action1<Object> {
    private final SoloSeriesLottieDialogPresenter presenter;

    private MysteryBoxFinishedActionFactory(SoloSeriesLottieDialogPresenter presenter) {
        this.presenter = presenter;
    }

    @SuppressWarnings("rawtypes")
    public static Action1 lambdaFactory$(SoloSeriesLottieDialogPresenter presenter) {
        return new MysteryBoxFinishedActionFactory(presenter);
    }

    @Override
    public void call(Object result) {
        SoloSeriesLottieDialogPresenter.showRewardDialog(presenter);
    }
}
