/*
 * Builder contract for CoopOfflineDialogNavigatorData: onClickListener sets the handler attached
 * to the offline dialog, coopGameType sets the type sent with the tracking event, and build yields
 * the value CoopOfflineDialogNavigator.execute consumes.
 */
package com.meldelix.wwf3.coop.ui;

import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder;
import com.meldelix.wwf3.coop.data.CoopGameType;

public abstract class CoopOfflineDialogNavigator$CoopOfflineDialogNavigatorData$Builder {
    public abstract CoopOfflineDialogNavigator$CoopOfflineDialogNavigatorData$Builder onClickListener(ConfirmationDialogBuilder.FragmentDialogOnClickListener onClickListener);
    public abstract CoopOfflineDialogNavigator$CoopOfflineDialogNavigatorData$Builder coopGameType(CoopGameType coopGameType);
    public abstract CoopOfflineDialogNavigator$CoopOfflineDialogNavigatorData build();
}
