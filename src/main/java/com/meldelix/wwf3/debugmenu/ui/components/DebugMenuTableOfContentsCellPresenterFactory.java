/*
 * Builds table-of-contents cell presenters by pairing a section supplied by the caller with a
 * navigator taken from the injected provider on every create call. A null provider, navigator or
 * section throws NullPointerException, and the message gives the argument index.
 */
package com.meldelix.wwf3.debugmenu.ui.components;

import com.meldelix.wwf3.debugmenu.ui.DebugMenuNavigator;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuSection;

import javax.inject.Inject;
import javax.inject.Provider;

public final class DebugMenuTableOfContentsCellPresenterFactory {
  private final Provider<DebugMenuNavigator> navigatorProvider;

  @Inject
  public DebugMenuTableOfContentsCellPresenterFactory(Provider<DebugMenuNavigator> navigatorProvider) {
    this.navigatorProvider = requireNonNullArgument(navigatorProvider, 1);
  }

  public final DebugMenuTableOfContentsCellPresenter create(DebugMenuSection section) {
    // Index 1 marks the navigator and index 2 the section; navigatorProvider.get() runs once for
    // each presenter created.
    return new DebugMenuTableOfContentsCellPresenter(requireNonNullArgument(navigatorProvider.get(), 1), requireNonNullArgument(section, 2));
  }

  /**
   * Returns the argument unchanged, so the check can sit inline inside a constructor call.
   */
  private static <T> T requireNonNullArgument(T argument, int index) {
    if (argument == null) {
      throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + index);
    }
    return argument;
  }
}
