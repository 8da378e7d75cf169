/*
 * Builds the network-required section on each get call by taking one value from each of four
 * providers and passing them to the module method. The providers are stored at construction and
 * resolved only when a section is requested, and they are resolved again on every call. A null
 * section from the module is rejected with a NullPointerException.
 */
package com.meldelix.words2.leaderboard;

import com.meldelix.words2.base.recyclerview.Section;
import com.meldelix.words2.common.recyclerview.NetworkRequiredPresenter;
import com.meldelix.words2.common.recyclerview.W2SpacerPresenterFactory;
import com.meldelix.words2.soloplay.ui.SoloPlayPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LeaderboardDxModule_ProvideNetworkRequiredSectionFactory implements Factory<Section> {
  private final LeaderboardDxModule module;

  private final Provider<SoloPlayPresenter> presenterProvider;

  private final Provider<NetworkRequiredPresenter> requiredPresenterProvider;

  private final Provider<W2SpacerPresenterFactory> spacerFactoryProvider;

  /**
   * Provider needs an object type, so the span size is boxed here. The get call unboxes it with
   * intValue, so a null value from this provider would throw NullPointerException.
   */
  private final Provider<Integer> spanSizeProvider;

  public LeaderboardDxModule_ProvideNetworkRequiredSectionFactory(LeaderboardDxModule module,
      Provider<SoloPlayPresenter> presenterProvider,
      Provider<NetworkRequiredPresenter> requiredPresenterProvider,
      Provider<W2SpacerPresenterFactory> spacerFactoryProvider,
      Provider<Integer> spanSizeProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
    this.requiredPresenterProvider = requiredPresenterProvider;
    this.spacerFactoryProvider = spacerFactoryProvider;
    this.spanSizeProvider = spanSizeProvider;
  }

  @Override
  public final Section get() {
    // Java evaluates the arguments left to right: presenter, network presenter, spacer factory,
    // then span size. An exception from any provider stops the section from being built.
    return Preconditions.checkNotNull(module.provideNetworkRequiredSection(presenterProvider.get(), requiredPresenterProvider.get(), spacerFactoryProvider.get(), spanSizeProvider.get().intValue()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creator with the same result as the constructor, typed as the Factory interface.
   */
  public static Factory<Section> create(LeaderboardDxModule module,
      Provider<SoloPlayPresenter> presenterProvider,
      Provider<NetworkRequiredPresenter> requiredPresenterProvider,
      Provider<W2SpacerPresenterFactory> spacerFactoryProvider,
      Provider<Integer> spanSizeProvider) {
    return new LeaderboardDxModule_ProvideNetworkRequiredSectionFactory(module, presenterProvider, requiredPresenterProvider, spacerFactoryProvider, spanSizeProvider);
  }
}
