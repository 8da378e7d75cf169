/*
 * Builds one DebugLogsCategoryPresenter per category string on demand, so the injected section can
 * create as many as it needs.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.logs;

import javax.inject.Inject;

public final class DebugLogsCategoryPresenterFactory {
  @Inject
  public DebugLogsCategoryPresenterFactory() {
  }

  public final DebugLogsCategoryPresenter create(String category) {
    // A null category fails fast with a NullPointerException that names argument 1.
    if (category == null) {
      throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + 1);
    }
    return new DebugLogsCategoryPresenter(category);
  }
}
