/*
 * Implements FindMoreGamesDialogFactory by wrapping each given FindMoreGamesDialogData in a new
 * W3FindMoreGamesDialogPresenter; it holds no state, so one instance can serve every request.
 */
package com.meldelix.wwf3.ui.findmoregames;

import com.meldelix.words2.ui.react.FindMoreGamesDialogData;
import com.meldelix.words2.ui.react.FindMoreGamesDialogFactory;
import com.meldelix.words2.ui.react.FindMoreGamesDialogPresenter;

public class W3FindMoreGamesDialogFactory implements FindMoreGamesDialogFactory {
  @Override
  public FindMoreGamesDialogPresenter create(FindMoreGamesDialogData data) {
    return new W3FindMoreGamesDialogPresenter(data);
  }
}
