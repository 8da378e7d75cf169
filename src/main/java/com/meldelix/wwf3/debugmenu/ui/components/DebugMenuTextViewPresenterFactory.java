/*
 * Creates DebugMenuTextViewPresenter instances from text that must not be null; a null text throws
 * NullPointerException citing argument index 1.
 */
package com.meldelix.wwf3.debugmenu.ui.components;

import javax.inject.Inject;

public final class DebugMenuTextViewPresenterFactory {
  @Inject
  public DebugMenuTextViewPresenterFactory() {
  }

  public final DebugMenuTextViewPresenter create(String text) {
    if (text == null) {
      throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + 1);
    }
    return new DebugMenuTextViewPresenter(text);
  }
}
