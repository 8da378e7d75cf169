/*
 * Value object carrying the source type and co-op game type read by
 * CoopJoinGameDialogNavigator.execute; builder() returns a fresh AutoValue builder for filling
 * both properties.
 */
package com.meldelix.wwf3.coop.ui;

import com.meldelix.wwf3.coop.data.CoopGameType;

public abstract class CoopJoinGameDialogNavigator$CoopJoinGameDialogNavigatorData {
    public abstract com.meldelix.wwf3.coop.ui.dialog.CoopJoinGameDialogNavigator.SourceType sourceType();
    public abstract CoopGameType coopGameType();

    public static CoopJoinGameDialogNavigator$CoopJoinGameDialogNavigatorData$Builder builder() {
        return new AutoValue_CoopJoinGameDialogNavigator_CoopJoinGameDialogNavigatorData.Builder();
    }
}
