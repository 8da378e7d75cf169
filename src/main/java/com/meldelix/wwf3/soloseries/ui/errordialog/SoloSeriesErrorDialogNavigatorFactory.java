/*
 * Builds a SoloSeriesErrorDialogNavigator for whatever activity is passed, so injected code can
 * make one per activity on demand.
 */
package com.meldelix.wwf3.soloseries.ui.errordialog;

import com.meldelix.words2.ui.common.Words2UXBaseActivity;

import javax.inject.Inject;

public final class SoloSeriesErrorDialogNavigatorFactory {

    @Inject
    public SoloSeriesErrorDialogNavigatorFactory() {
    }

    public SoloSeriesErrorDialogNavigator create(Words2UXBaseActivity activity) {
        return new SoloSeriesErrorDialogNavigator(activity);
    }
}
