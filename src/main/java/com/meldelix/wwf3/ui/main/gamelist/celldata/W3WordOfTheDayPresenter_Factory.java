/*
 * Creates W3WordOfTheDayPresenter instances for injection: each get() resolves the taxonomy helper
 * and navigator providers, constructs a new presenter with them and then applies membersInjector
 * to it.
 */
package com.meldelix.wwf3.ui.main.gamelist.celldata;

import com.meldelix.wwf3.navigators.W3WordOfTheDayNavigator;
import com.meldelix.wwf3.ui.main.gamelist.W3FeatureCarouselTaxonomyHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class W3WordOfTheDayPresenter_Factory implements Factory<W3WordOfTheDayPresenter> {
  private final MembersInjector<W3WordOfTheDayPresenter> membersInjector;

  private final Provider<W3FeatureCarouselTaxonomyHelper> taxonomyHelperProvider;

  private final Provider<W3WordOfTheDayNavigator> navigatorProvider;

  public W3WordOfTheDayPresenter_Factory(
      MembersInjector<W3WordOfTheDayPresenter> membersInjector,
      Provider<W3FeatureCarouselTaxonomyHelper> taxonomyHelperProvider,
      Provider<W3WordOfTheDayNavigator> navigatorProvider) {
    // These null checks run only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert taxonomyHelperProvider != null;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public W3WordOfTheDayPresenter get() {
    // Nothing is cached, so each call gives a new presenter with its own placeholder text.
    return MembersInjectors.injectMembers(
        membersInjector,
        new W3WordOfTheDayPresenter(taxonomyHelperProvider.get(), navigatorProvider.get()));
  }

  /**
   * Static shortcut equal to the constructor with the same three arguments in the same order.
   */
  public static Factory<W3WordOfTheDayPresenter> create(
      MembersInjector<W3WordOfTheDayPresenter> membersInjector,
      Provider<W3FeatureCarouselTaxonomyHelper> taxonomyHelperProvider,
      Provider<W3WordOfTheDayNavigator> navigatorProvider) {
    return new W3WordOfTheDayPresenter_Factory(
        membersInjector, taxonomyHelperProvider, navigatorProvider);
  }
}
