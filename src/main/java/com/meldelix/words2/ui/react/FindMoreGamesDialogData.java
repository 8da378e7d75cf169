/*
 * Immutable holder passed to the find-more-games dialog presenter, carrying which dialog variant
 * to show and the suggested friends used to build its cells.
 */
package com.meldelix.words2.ui.react;

import com.meldelix.wfframework.datamodel.ReactNoTurnSuggestedFriend;
import com.meldelix.words2.ui.dialog.mvp.DialogMvpModel;

import java.util.List;

public class FindMoreGamesDialogData extends DialogMvpModel.DialogMvpData {
    private FindMoreGamesDialogPresenter$FindMoreGamesDialogType dialogType;
    private List<ReactNoTurnSuggestedFriend> cellData;

    /**
     * Keeps the given list as is; the presenter later trims it to at most three entries.
     */
    public FindMoreGamesDialogData(FindMoreGamesDialogPresenter$FindMoreGamesDialogType dialogType, List<ReactNoTurnSuggestedFriend> cellData) {
        this.dialogType = dialogType;
        this.cellData = cellData;
    }

    public FindMoreGamesDialogPresenter$FindMoreGamesDialogType getDialogType() {
        return dialogType;
    }

    public List<ReactNoTurnSuggestedFriend> getCellData() {
        return cellData;
    }
}
