/*
 * Builds a W3CommsChannelPresenter for one cell of the comms channel list by pairing that cell's
 * data, given on each call, with five injected dependencies. The constructor only stores the
 * providers, and nothing is resolved until create runs. Each create call asks every provider once,
 * so whether two presenters share a navigator or a config depends on how those providers are
 * bound.
 */
package com.meldelix.wwf3.commschannel.ui;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.dictionary.domain.DictionaryManager;
import com.meldelix.wwf3.commschannel.W3CommsChannelTaxonomyHelper;
import com.meldelix.wwf3.commschannel.domain.W3CommsChannelEOSConfig;
import javax.inject.Inject;
import javax.inject.Provider;

public final class W3CommsChannelPresenterFactory {
  private final Provider<W3CommsChannelNavigator> navigatorProvider;
  private final Provider<Words2Application> applicationProvider;
  private final Provider<DictionaryManager> dictionaryManagerProvider;
  private final Provider<W3CommsChannelEOSConfig> eosConfigProvider;
  private final Provider<W3CommsChannelTaxonomyHelper> taxonomyHelperProvider;

  @Inject
  public W3CommsChannelPresenterFactory(Provider<W3CommsChannelNavigator> navigatorProvider, Provider<Words2Application> applicationProvider, Provider<DictionaryManager> dictionaryManagerProvider, Provider<W3CommsChannelEOSConfig> eosConfigProvider, Provider<W3CommsChannelTaxonomyHelper> taxonomyHelperProvider) {
    this.navigatorProvider = navigatorProvider;
    this.applicationProvider = applicationProvider;
    this.dictionaryManagerProvider = dictionaryManagerProvider;
    this.eosConfigProvider = eosConfigProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
  }

  /**
   * The arguments follow the order of the presenter's constructor: the cell data first, then the
   * navigator, application, dictionary manager, config and taxonomy helper.
   */
  public W3CommsChannelPresenter create(W3CommsChannelCellData cellData) {
    return new W3CommsChannelPresenter(cellData, navigatorProvider.get(), applicationProvider.get(), dictionaryManagerProvider.get(), eosConfigProvider.get(), taxonomyHelperProvider.get());
  }
}
