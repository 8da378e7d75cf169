/*
 * Creates Words2UserPreferences objects from the named application-context provider. Null is
 * rejected both when the factory is built and each time create() obtains a context.
 */
package com.meldelix.wwf3.userpreferences.data;

import android.content.Context;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

public final class Words2UserPreferencesFactory {
  private final Provider<Context> contextProvider;

  @Inject
  public Words2UserPreferencesFactory(
      @Named("application_context") Provider<Context> contextProvider) {
    // The error message reports argument index 1 for both checks.
    this.contextProvider = checkNotNull(contextProvider, 1);
  }

  public final Words2UserPreferences create() {
    // Fetches a context and builds a new preferences object on every call, so instances are not
    // shared.
    return new Words2UserPreferences(checkNotNull(contextProvider.get(), 1));
  }

  private static <T> T checkNotNull(T reference, int argumentIndex) {
    if (reference == null) {
      throw new NullPointerException(
          "@AutoFactory method argument is null but is not marked @Nullable. Argument index: "
              + argumentIndex);
    }
    return reference;
  }
}
