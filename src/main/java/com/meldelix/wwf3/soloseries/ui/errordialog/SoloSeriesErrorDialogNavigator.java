/*
 * Shows a confirmation dialog with the solo series error title and subtitle, and can send the
 * player back to the game list through Words3Bindings. If the navigator's activity is gone,
 * execute() shows nothing.
 */
package com.meldelix.wwf3.soloseries.ui.errordialog;

import com.google.auto.factory.AutoFactory;
import com.meldelix.words2.navigators.BaseNavigator;
import com.meldelix.wwf3.common.dialogs.confirmation.ConfirmationDialogNavigator;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;
import com.meldelix.words3.R;
import com.meldelix.wwf3.jni.Words3Bindings;

import javax.inject.Inject;

@AutoFactory
public class SoloSeriesErrorDialogNavigator extends BaseNavigator<Boolean> {

    @Inject
    public SoloSeriesErrorDialogNavigator(Words2UXBaseActivity activity) {
        super(activity);
    }

    @Override
    public void execute(Boolean data) {
        Words2UXBaseActivity activity = getActivity();
        if (activity != null) {
            ConfirmationDialogNavigator.Data dialogData = ConfirmationDialogNavigator.Data.builder()
                    .setTitle(R.string.solo_series_error_dialog_title)
                    .setSubtitle(R.string.solo_series_error_dialog_subtitle)
                    .setCallback(result -> onConfirmed(this, data))
                    .build();

            // ConfirmationDialogNavigator takes the wwf3 common Words2UXBaseActivity type, so the
            // activity is cast to that type.
            ConfirmationDialogNavigator navigator = new ConfirmationDialogNavigator((com.meldelix.wwf3.common.Words2UXBaseActivity) activity);
            navigator.execute(dialogData);
        }
    }

    /**
     * Returns to the game list only when the flag is true and the activity still exists at
     * callback time.
     */
    private static void onConfirmed(SoloSeriesErrorDialogNavigator self, Boolean isConfirmed) {
        if (isConfirmed && self.getActivity() != null) {
            Words3Bindings.returnToGameList();
        }
    }
}
