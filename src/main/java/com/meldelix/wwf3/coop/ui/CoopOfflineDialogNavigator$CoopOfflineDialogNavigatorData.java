/*
 * Value passed to CoopOfflineDialogNavigator.execute: the co-op game type used for the
 * no-connection tracking event and the click listener put on the dialog; builder() starts a fresh
 * AutoValue builder.
 */
package com.meldelix.wwf3.coop.ui;

import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder;
import com.meldelix.wwf3.coop.data.CoopGameType;

public abstract class CoopOfflineDialogNavigator$CoopOfflineDialogNavigatorData {
    public abstract CoopGameType coopGameType();
    public abstract ConfirmationDialogBuilder.FragmentDialogOnClickListener onClickListener();

    public static CoopOfflineDialogNavigator$CoopOfflineDialogNavigatorData$Builder builder() {
        return new AutoValue_CoopOfflineDialogNavigator_CoopOfflineDialogNavigatorData.Builder();
    }
}
