package com.meldelix.wwf2.free;

import com.meldelix.wwf3.soloseries.ui.dialog.SoloSeriesLottieDialogPresenter;

/**
 * Lambda class of the solo series dialog chain: closes the current dialog once the next one is up.
 */
public final class DelayedDialogAdvanceFactory implements Runnable {
    private final SoloSeriesLottieDialogPresenter presenter;

    private DelayedDialogAdvanceFactory(SoloSeriesLottieDialogPresenter presenter) {
        this.presenter = presenter;
    }

    public static Runnable lambdaFactory$(SoloSeriesLottieDialogPresenter presenter) {
        return new DelayedDialogAdvanceFactory(presenter);
    }

    @Override
    public void run() {
        presenter.close();
    }
}
