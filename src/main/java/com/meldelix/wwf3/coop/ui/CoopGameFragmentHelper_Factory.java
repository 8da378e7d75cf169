/*
 * Builds CoopGameFragmentHelper instances for Dagger from nine providers, one for each constructor
 * parameter. The providers are stored once. Each get call then asks every provider again and
 * constructs a new helper, so the factory itself caches nothing. Whether a provider returns a
 * shared instance depends on its own binding. The create method gives the same result as calling
 * the constructor.
 */
package com.meldelix.wwf3.coop.ui;

import com.meldelix.wwf3.coop.ui.dialog.CoopErrorDialogNavigator;
import com.meldelix.wwf3.coop.protocol.CoopProtocol;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.wwf3.coop.data.CoopUtils;
import com.meldelix.wwf3.coop.domain.CoopManager;
import com.meldelix.wwf3.coop.domain.CoopTaxonomyHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoopGameFragmentHelper_Factory implements Factory<CoopGameFragmentHelper> {
  /**
   * The fields follow the helper's constructor parameter order, and get passes them in that same
   * order.
   */
  private final Provider<CoopOfflineDialogNavigator> offlineDialogNavigatorProvider;
  private final Provider<CoopErrorDialogNavigator> coopErrorDialogNavigatorProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<CoopUtils> coopUtilsProvider;
  private final Provider<CoopManager> coopManagerProvider;
  /**
   * This provider supplies the constructor's game parameter.
   */
  private final Provider<GameCenter> words2GameCenterProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;
  private final Provider<CoopProtocol> coopProtocolProvider;
  private final Provider<CoopTaxonomyHelper> coopTaxonomyHelperProvider;

  public CoopGameFragmentHelper_Factory(
      Provider<CoopOfflineDialogNavigator> offlineDialogNavigatorProvider,
      Provider<CoopErrorDialogNavigator> coopErrorDialogNavigatorProvider,
      Provider<EventBus> eventBusProvider,
      Provider<CoopUtils> coopUtilsProvider,
      Provider<CoopManager> coopManagerProvider,
      Provider<GameCenter> words2GameCenterProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<CoopProtocol> coopProtocolProvider,
      Provider<CoopTaxonomyHelper> coopTaxonomyHelperProvider) {  
    this.offlineDialogNavigatorProvider = offlineDialogNavigatorProvider;
    this.coopErrorDialogNavigatorProvider = coopErrorDialogNavigatorProvider;
    this.eventBusProvider = eventBusProvider;
    this.coopUtilsProvider = coopUtilsProvider;
    this.coopManagerProvider = coopManagerProvider;
    this.words2GameCenterProvider = words2GameCenterProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.coopProtocolProvider = coopProtocolProvider;
    this.coopTaxonomyHelperProvider = coopTaxonomyHelperProvider;
  }

  @Override
  public CoopGameFragmentHelper get() {  
    // Returns a new helper on every call, and each helper's constructor registers it on the event
    // bus.
    return new CoopGameFragmentHelper(
        offlineDialogNavigatorProvider.get(),
        coopErrorDialogNavigatorProvider.get(),
        eventBusProvider.get(),
        coopUtilsProvider.get(),
        coopManagerProvider.get(),
        words2GameCenterProvider.get(),
        exceptionLoggerProvider.get(),
        coopProtocolProvider.get(),
        coopTaxonomyHelperProvider.get());
  }

  /**
   * A static entry point equal to the constructor. It stores the providers and does not call any
   * of them.
   */
  public static Factory<CoopGameFragmentHelper> create(
      Provider<CoopOfflineDialogNavigator> offlineDialogNavigatorProvider,
      Provider<CoopErrorDialogNavigator> coopErrorDialogNavigatorProvider,
      Provider<EventBus> eventBusProvider,
      Provider<CoopUtils> coopUtilsProvider,
      Provider<CoopManager> coopManagerProvider,
      Provider<GameCenter> words2GameCenterProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<CoopProtocol> coopProtocolProvider,
      Provider<CoopTaxonomyHelper> coopTaxonomyHelperProvider) {  
    return new CoopGameFragmentHelper_Factory(
          offlineDialogNavigatorProvider,
          coopErrorDialogNavigatorProvider,
          eventBusProvider,
          coopUtilsProvider,
          coopManagerProvider,
          words2GameCenterProvider,
          exceptionLoggerProvider,
          coopProtocolProvider,
          coopTaxonomyHelperProvider);
  }
}
