/*
 * Builds the network-required Section by pulling four dependencies from their providers and
 * passing them to the module's provideNetworkRequiredSection. The providers are resolved anew on
 * every get, in argument order, so each call yields whatever those bindings supply at that moment
 * rather than a cached section. A null result from the module becomes a NullPointerException.
 */
package com.meldelix.wwf3.socialscreen.ui;

import com.meldelix.words2.base.recyclerview.Section;
import com.meldelix.words2.common.recyclerview.NetworkRequiredPresenter;
import com.meldelix.words2.common.recyclerview.W2SpacerPresenterFactory;
import com.meldelix.words2.soloplay.ui.SoloPlayPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class W3SocialListViewDxModule_ProvideNetworkRequiredSectionFactory
    implements Factory<Section> {
  private final W3SocialListViewDxModule module;

  private final Provider<SoloPlayPresenter> soloPlayPresenterProvider;

  private final Provider<NetworkRequiredPresenter> networkRequiredPresenterProvider;

  /**
   * Typed as W2SpacerPresenterFactory while the module's parameter is
   * RecyclerViewPresenterFactory; passing it compiles because the narrower type is assignable to
   * the wider one.
   */
  private final Provider<W2SpacerPresenterFactory> spacerFactoryProvider;

  /**
   * Supplies the boxed span size; unboxing it into the module's int parameter throws
   * NullPointerException if it yields null.
   */
  private final Provider<Integer> spanSizeProvider;

  public W3SocialListViewDxModule_ProvideNetworkRequiredSectionFactory(
      W3SocialListViewDxModule module,
      Provider<SoloPlayPresenter> soloPlayPresenterProvider,
      Provider<NetworkRequiredPresenter> networkRequiredPresenterProvider,
      Provider<W2SpacerPresenterFactory> spacerFactoryProvider,
      Provider<Integer> spanSizeProvider) {
    this.module = module;
    this.soloPlayPresenterProvider = soloPlayPresenterProvider;
    this.networkRequiredPresenterProvider = networkRequiredPresenterProvider;
    this.spacerFactoryProvider = spacerFactoryProvider;
    this.spanSizeProvider = spanSizeProvider;
  }

  @Override
  public Section get() {
    return Preconditions.checkNotNull(
        module.provideNetworkRequiredSection(
            soloPlayPresenterProvider.get(),
            networkRequiredPresenterProvider.get(),
            spacerFactoryProvider.get(),
            spanSizeProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that takes the same arguments as the constructor.
   */
  public static Factory<Section> create(
      W3SocialListViewDxModule module,
      Provider<SoloPlayPresenter> soloPlayPresenterProvider,
      Provider<NetworkRequiredPresenter> networkRequiredPresenterProvider,
      Provider<W2SpacerPresenterFactory> spacerFactoryProvider,
      Provider<Integer> spanSizeProvider) {
    return new W3SocialListViewDxModule_ProvideNetworkRequiredSectionFactory(
        module,
        soloPlayPresenterProvider,
        networkRequiredPresenterProvider,
        spacerFactoryProvider,
        spanSizeProvider);
  }
}
