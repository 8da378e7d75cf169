/*
 * Creates a find-more-games presenter from its request data.
 */
package com.meldelix.words2.ui.react;

public interface FindMoreGamesDialogFactory {
    FindMoreGamesDialogPresenter create(FindMoreGamesDialogData data);
}
