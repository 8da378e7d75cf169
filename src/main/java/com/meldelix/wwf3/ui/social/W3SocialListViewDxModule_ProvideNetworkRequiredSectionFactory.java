/*
 * Builds a network-required Section for Dagger. Each get() reads four providers, for a solo play
 * presenter, a network-required presenter, a spacer factory and a span size, and passes the
 * results to the module's provideNetworkRequiredSection. The providers are only stored at
 * construction, so none of them is touched until get() runs, and nothing is cached between calls.
 */
package com.meldelix.wwf3.ui.social;

import com.meldelix.words2.common.recyclerview.W2SpacerPresenterFactory;
import com.meldelix.words2.common.recyclerview.NetworkRequiredPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.SoloPlayPresenter;
import com.meldelix.words2.base.recyclerview.Section;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class W3SocialListViewDxModule_ProvideNetworkRequiredSectionFactory implements Factory<Section> {
  private final W3SocialListViewDxModule module;

  private final Provider<SoloPlayPresenter> soloPlayPresenterProvider;

  private final Provider<NetworkRequiredPresenter> networkRequiredPresenterProvider;

  private final Provider<W2SpacerPresenterFactory> spacerFactoryProvider;

  /**
   * Typed Integer while the module method takes an int, so the value is unboxed when passed. A
   * null from this provider would throw NullPointerException before the module method is even
   * entered.
   */
  private final Provider<Integer> spanSizeProvider;

  public W3SocialListViewDxModule_ProvideNetworkRequiredSectionFactory(W3SocialListViewDxModule module, Provider<SoloPlayPresenter> soloPlayPresenterProvider, Provider<NetworkRequiredPresenter> networkRequiredPresenterProvider, Provider<W2SpacerPresenterFactory> spacerFactoryProvider, Provider<Integer> spanSizeProvider) {  
    assert module != null;
    this.module = module;
    assert soloPlayPresenterProvider != null;
    this.soloPlayPresenterProvider = soloPlayPresenterProvider;
    assert networkRequiredPresenterProvider != null;
    this.networkRequiredPresenterProvider = networkRequiredPresenterProvider;
    assert spacerFactoryProvider != null;
    this.spacerFactoryProvider = spacerFactoryProvider;
    assert spanSizeProvider != null;
    this.spanSizeProvider = spanSizeProvider;
  }

  @Override
  public Section get() {  
    // Each call asks all four providers again, in argument order, and returns a new
    // NetworkConnectionRequiredSection. The module creates it with new, which never yields null,
    // so the null check does not fire for the shown module.
    return Preconditions.checkNotNull(
        module.provideNetworkRequiredSection(soloPlayPresenterProvider.get(), networkRequiredPresenterProvider.get(), spacerFactoryProvider.get(), spanSizeProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Takes the same arguments in the same order as the constructor and forwards them unchanged.
   */
  public static Factory<Section> create(W3SocialListViewDxModule module, Provider<SoloPlayPresenter> soloPlayPresenterProvider, Provider<NetworkRequiredPresenter> networkRequiredPresenterProvider, Provider<W2SpacerPresenterFactory> spacerFactoryProvider, Provider<Integer> spanSizeProvider) {
    return new W3SocialListViewDxModule_ProvideNetworkRequiredSectionFactory(module, soloPlayPresenterProvider, networkRequiredPresenterProvider, spacerFactoryProvider, spanSizeProvider);
  }
}
