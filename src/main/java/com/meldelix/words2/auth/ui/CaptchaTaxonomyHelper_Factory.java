/*
 * Dagger factory for the CaptchaTaxonomyHelper of the wwf3 auth package, built around the Words2
 * tracking helper; each get call builds a new helper from what the provider returns at that
 * moment.
 */
package com.meldelix.words2.auth.ui;

import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.wwf3.auth.ui.CaptchaTaxonomyHelper;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CaptchaTaxonomyHelper_Factory implements Factory<CaptchaTaxonomyHelper> {
  private final Provider<Words2ZTrackHelper> trackHelperProvider;

  public CaptchaTaxonomyHelper_Factory(Provider<Words2ZTrackHelper> trackHelperProvider) {
    this.trackHelperProvider = trackHelperProvider;
  }

  @Override
  public CaptchaTaxonomyHelper get() {
    return new CaptchaTaxonomyHelper(trackHelperProvider.get());
  }

  public static Factory<CaptchaTaxonomyHelper> create(Provider<Words2ZTrackHelper> trackHelperProvider) {
    return new CaptchaTaxonomyHelper_Factory(trackHelperProvider);
  }
}
