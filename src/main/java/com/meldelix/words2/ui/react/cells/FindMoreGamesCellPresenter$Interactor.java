/*
 * Callback through which cell presenters report checkbox changes with their adapter position and
 * CTA clicks with their cell type, and read the dialog type.
 */
package com.meldelix.words2.ui.react.cells;

import com.meldelix.words2.ui.react.FindMoreGamesDialogPresenter$FindMoreGamesDialogType;

public interface FindMoreGamesCellPresenter$Interactor {
    void onChecked(boolean checked, int position);

    void onCTAClicked(FindMoreGamesCellPresenter$FindMoreGamesCellType type);

    FindMoreGamesDialogPresenter$FindMoreGamesDialogType getDialogType();
}
