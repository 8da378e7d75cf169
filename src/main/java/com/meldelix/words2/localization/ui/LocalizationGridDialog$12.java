/*
 * Deferred call that onLanguageGridShow posts through UIUtils.runOnUIThread, so the grid dialog is
 * built and shown on the UI thread with the prepared text data, experience and flags.
 */
package com.meldelix.words2.localization.ui;

import com.meldelix.words2.confirmationdialog.ui.BasicConfirmationDialogData;
import com.meldelix.wwf3.user.data.User;

final class LocalizationGridDialog$12 implements Runnable
{
    final LocalizationGridDialog outerDialog;
    final User user;
    final LocalizationGridDialog$DialogExperience experience;
    final BasicConfirmationDialogData data;
    final boolean showToolTip;
    final boolean forceFastMode;
    
    LocalizationGridDialog$12(final LocalizationGridDialog outerDialog, final User user, final LocalizationGridDialog$DialogExperience experience, final BasicConfirmationDialogData data, final boolean showToolTip, final boolean forceFastMode) {
        this.outerDialog = outerDialog;
        this.user = user;
        this.experience = experience;
        this.data = data;
        this.showToolTip = showToolTip;
        this.forceFastMode = forceFastMode;
    }
    
    @Override
    public final void run() {
        // The result type is always LANGUAGE_SELECTION and dismissal is always allowed. The user
        // id is 0 when there is no user, and both language lists are passed as null.
        this.outerDialog.showConfirmationDialog(this.user, 77, this.experience, (this.user == null) ? 0L : this.user.getUserId(), null, null, this.data, true, LocalizationGridDialog$ResultType.LANGUAGE_SELECTION, this.showToolTip, this.forceFastMode);
    }
}
