/*
 * Dagger Factory that builds a new W3WordOfTheDayPresenter on each get call. It takes one value
 * from the taxonomy helper provider and one from the navigator provider. The static create method
 * builds the same factory.
 */
package com.meldelix.wwf3.wordoftheday.ui;

import com.meldelix.wwf3.featurecarousel.W3FeatureCarouselTaxonomyHelper;
import com.meldelix.wwf3.navigators.W3WordOfTheDayNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3WordOfTheDayPresenter_Factory implements Factory<W3WordOfTheDayPresenter> {
  private final Provider<W3FeatureCarouselTaxonomyHelper> taxonomyHelperProvider;

  private final Provider<W3WordOfTheDayNavigator> navigatorProvider;

  public W3WordOfTheDayPresenter_Factory(
      Provider<W3FeatureCarouselTaxonomyHelper> taxonomyHelperProvider,
      Provider<W3WordOfTheDayNavigator> navigatorProvider) {
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public W3WordOfTheDayPresenter get() {
    // Both providers are asked again on every call, so each presenter gets whatever instances the
    // providers' scopes give.
    return new W3WordOfTheDayPresenter(taxonomyHelperProvider.get(), navigatorProvider.get());
  }

  public static Factory<W3WordOfTheDayPresenter> create(
      Provider<W3FeatureCarouselTaxonomyHelper> taxonomyHelperProvider,
      Provider<W3WordOfTheDayNavigator> navigatorProvider) {
    return new W3WordOfTheDayPresenter_Factory(taxonomyHelperProvider, navigatorProvider);
  }
}
