/*
 * Builds a new FindMoreGamesDialogPresenter around the given data on every create call.
 */
package com.meldelix.words2.ui.react;

public class W2FindMoreGamesDialogFactory implements FindMoreGamesDialogFactory {

    @Override
    public FindMoreGamesDialogPresenter create(FindMoreGamesDialogData data) {
        return new FindMoreGamesDialogPresenter(data);
    }
}
