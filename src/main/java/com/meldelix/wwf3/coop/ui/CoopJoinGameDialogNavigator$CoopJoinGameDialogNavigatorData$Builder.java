/*
 * Builder contract for CoopJoinGameDialogNavigatorData: sourceType and coopGameType each return
 * the builder so calls chain, and build yields the value that CoopJoinGameDialogNavigator.execute
 * reads.
 */
package com.meldelix.wwf3.coop.ui;

import com.meldelix.wwf3.coop.data.CoopGameType;

public abstract class CoopJoinGameDialogNavigator$CoopJoinGameDialogNavigatorData$Builder {
    public abstract CoopJoinGameDialogNavigator$CoopJoinGameDialogNavigatorData$Builder sourceType(com.meldelix.wwf3.coop.ui.dialog.CoopJoinGameDialogNavigator.SourceType sourceType);
    public abstract CoopJoinGameDialogNavigator$CoopJoinGameDialogNavigatorData$Builder coopGameType(CoopGameType coopGameType);
    public abstract CoopJoinGameDialogNavigator$CoopJoinGameDialogNavigatorData build();
}
