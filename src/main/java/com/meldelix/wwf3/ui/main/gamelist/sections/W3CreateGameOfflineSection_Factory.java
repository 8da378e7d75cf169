/*
 * Builds W3CreateGameOfflineSection instances for dependency injection by taking one value from
 * each of three providers per get call. The providers are stored at construction and read only
 * inside get, so every get asks each provider again and returns a new section. Whether the
 * dependencies themselves are shared between sections depends on how those providers are scoped.
 */
package com.meldelix.wwf3.ui.main.gamelist.sections;

import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.common.recyclerview.W2SpacerPresenterFactory;
import com.meldelix.words2.ui.main.gamelist.celldata.SoloPlayPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3CreateGameOfflineSection_Factory
  implements Factory<W3CreateGameOfflineSection>
{
  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;
  private final Provider<W2SpacerPresenterFactory> spacerPresenterFactoryProvider;
  private final Provider<SoloPlayPresenter> soloPlayPresenterProvider;
  
  public W3CreateGameOfflineSection_Factory(Provider<Words2ConnectivityManager> paramProvider, Provider<W2SpacerPresenterFactory> paramProvider1, Provider<SoloPlayPresenter> paramProvider2)
  {
    // These asserts run only when Java assertions are enabled; otherwise a null provider is stored
    // and fails later, inside get.
    assert (paramProvider != null);
    this.connectivityManagerProvider = paramProvider;
    assert (paramProvider1 != null);
    this.spacerPresenterFactoryProvider = paramProvider1;
    assert (paramProvider2 != null);
    this.soloPlayPresenterProvider = paramProvider2;
  }
  
  @Override
  public final W3CreateGameOfflineSection get()
  {
    // Argument order must match the section constructor: connectivity manager, spacer factory,
    // then solo-play presenter.
    return new W3CreateGameOfflineSection(this.connectivityManagerProvider.get(), this.spacerPresenterFactoryProvider.get(), this.soloPlayPresenterProvider.get());
  }
  
  /**
   * Static entry point with the same argument order as the constructor; it returns a new factory
   * each time.
   */
  public static Factory<W3CreateGameOfflineSection> create(Provider<Words2ConnectivityManager> paramProvider, Provider<W2SpacerPresenterFactory> paramProvider1, Provider<SoloPlayPresenter> paramProvider2)
  {
    return new W3CreateGameOfflineSection_Factory(paramProvider, paramProvider1, paramProvider2);
  }
}
