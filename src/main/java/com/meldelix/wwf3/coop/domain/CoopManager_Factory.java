/*
 * Supplies a CoopManager to dependency injection. It keeps one provider per constructor argument,
 * and on each get it asks every provider for a value and passes the ten values to the CoopManager
 * constructor. The factory caches nothing itself, so whether two gets share a manager's
 * dependencies depends on how the given providers scope their values. create and the public
 * constructor build the same factory.
 */
package com.meldelix.wwf3.coop.domain;

import com.jakewharton.rxrelay.PublishRelay;
import com.meldelix.wfframework.appmodel.user.IUserCenter;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.coop.CoopZLogHelper;
import com.meldelix.wwf3.coop.data.CoopEOSConfig;
import com.meldelix.wwf3.coop.data.CoopRepository;
import com.meldelix.wwf3.coop.data.CoopUtils;
import com.meldelix.wwf3.coop.data.models.messages.CoopMessage;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CoopManager_Factory implements Factory<CoopManager> {
  /**
   * Field order mirrors the CoopManager constructor's parameters, which get relies on because it
   * passes the values by position.
   */
  private final Provider<CoopRepository> coopRepositoryProvider;
  private final Provider<CoopUtils> coopUtilsProvider;
  private final Provider<IUserCenter> userCenterProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;
  private final Provider<CoopResultsGenerator> coopResultsGeneratorProvider;
  private final Provider<CoopEOSConfig> coopEOSConfigProvider;
  private final Provider<CoopTaxonomyHelper> coopTaxonomyHelperProvider;
  private final Provider<CoopZLogHelper> coopZLogHelperProvider;
  private final Provider<PublishRelay<CoopMessage>> relayProvider;
  /**
   * Written out in full because WordsSku comes from com.meldelix.wwf3.Words2Application, a
   * different class from the com.meldelix.words2.Words2Application imported above.
   */
  private final Provider<com.meldelix.wwf3.Words2Application.WordsSku> wordsSkuProvider;

  public CoopManager_Factory(Provider<CoopRepository> coopRepositoryProvider, Provider<CoopUtils> coopUtilsProvider, Provider<IUserCenter> userCenterProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<CoopResultsGenerator> coopResultsGeneratorProvider, Provider<CoopEOSConfig> coopEOSConfigProvider, Provider<CoopTaxonomyHelper> coopTaxonomyHelperProvider, Provider<CoopZLogHelper> coopZLogHelperProvider, Provider<PublishRelay<CoopMessage>> relayProvider, Provider<com.meldelix.wwf3.Words2Application.WordsSku> wordsSkuProvider) {
    this.coopRepositoryProvider = coopRepositoryProvider;
    this.coopUtilsProvider = coopUtilsProvider;
    this.userCenterProvider = userCenterProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.coopResultsGeneratorProvider = coopResultsGeneratorProvider;
    this.coopEOSConfigProvider = coopEOSConfigProvider;
    this.coopTaxonomyHelperProvider = coopTaxonomyHelperProvider;
    this.coopZLogHelperProvider = coopZLogHelperProvider;
    this.relayProvider = relayProvider;
    this.wordsSkuProvider = wordsSkuProvider;
  }

  @Override
  public CoopManager get() {
    // Calls each provider once per get, in argument order. A provider that throws stops
    // construction, and its exception reaches the caller of get.
    return new CoopManager(coopRepositoryProvider.get(), coopUtilsProvider.get(), userCenterProvider.get(), exceptionLoggerProvider.get(), coopResultsGeneratorProvider.get(), coopEOSConfigProvider.get(), coopTaxonomyHelperProvider.get(), coopZLogHelperProvider.get(), relayProvider.get(), wordsSkuProvider.get());
  }

  /**
   * Only wraps the providers and calls none of them, so creating the factory builds no
   * dependencies.
   */
  public static Factory<CoopManager> create(Provider<CoopRepository> coopRepositoryProvider, Provider<CoopUtils> coopUtilsProvider, Provider<IUserCenter> userCenterProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<CoopResultsGenerator> coopResultsGeneratorProvider, Provider<CoopEOSConfig> coopEOSConfigProvider, Provider<CoopTaxonomyHelper> coopTaxonomyHelperProvider, Provider<CoopZLogHelper> coopZLogHelperProvider, Provider<PublishRelay<CoopMessage>> relayProvider, Provider<com.meldelix.wwf3.Words2Application.WordsSku> wordsSkuProvider) {
    return new CoopManager_Factory(coopRepositoryProvider, coopUtilsProvider, userCenterProvider, exceptionLoggerProvider, coopResultsGeneratorProvider, coopEOSConfigProvider, coopTaxonomyHelperProvider, coopZLogHelperProvider, relayProvider, wordsSkuProvider);
  }
}
