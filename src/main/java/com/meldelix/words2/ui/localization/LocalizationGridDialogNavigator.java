/*
 * Opens the language grid dialog from navigator data: execute takes the activity held by
 * BaseNavigator, builds a LocalizationGridDialog, shows it with the data's experience, user,
 * subtype and fast-play flag, then attaches the data's event handler.
 */
package com.meldelix.words2.ui.localization;

import com.meldelix.words2.navigators.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.localization.ui.LocalizationGridDialog;

public class LocalizationGridDialogNavigator extends BaseNavigator<LocalizationGridDialogNavigatorData>
{

    public LocalizationGridDialogNavigator(Words2UXBaseActivity activity) {
        super(activity);
    }
    @Override
    public void execute(LocalizationGridDialogNavigatorData data) {
        Words2UXBaseActivity activity = getActivity();
        // With no activity, execute does nothing and no dialog is created.
        if (activity != null) {
            LocalizationGridDialog localizationGridDialog = new LocalizationGridDialog();
            localizationGridDialog.onLanguageGridShow(activity, data.dialogExperience(), data.user(), data.localizationEventSubtype(), data.gbFTUEDefaultToFastPlay());
            localizationGridDialog.setEventHandler(data.eventHandler());
        }
    }
}
