/*
 * Sets the two injected fields of a profile card browser dialog: the remote service and the card
 * cell factory. The dialog is created elsewhere. Then injectMembers, or the two static inject
 * methods called directly, fills its fields from the providers. Each call asks each provider anew,
 * so whether the dialog gets a shared or a fresh object rests on how the providers are bound.
 */
package com.meldelix.words2.discover.ui;

import com.meldelix.words2.ui.discover.DiscoverProfileCardBrowserDialog;
import com.meldelix.words2.userstats.data.Words2ZLMCHttpRemoteService;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class DiscoverProfileCardBrowserDialog_MembersInjector implements MembersInjector<DiscoverProfileCardBrowserDialog> {
  private final Provider<Words2ZLMCHttpRemoteService> zlmcHttpRemoteServiceProvider;
  private final Provider<DiscoverProfileCardCellFactory> mDiscoverProfileCardCellFactoryProvider;

  public DiscoverProfileCardBrowserDialog_MembersInjector(Provider<Words2ZLMCHttpRemoteService> zlmcHttpRemoteServiceProvider, Provider<DiscoverProfileCardCellFactory> mDiscoverProfileCardCellFactoryProvider) {
    this.zlmcHttpRemoteServiceProvider = zlmcHttpRemoteServiceProvider;
    this.mDiscoverProfileCardCellFactoryProvider = mDiscoverProfileCardCellFactoryProvider;
  }

  public static MembersInjector<DiscoverProfileCardBrowserDialog> create(Provider<Words2ZLMCHttpRemoteService> zlmcHttpRemoteServiceProvider, Provider<DiscoverProfileCardCellFactory> mDiscoverProfileCardCellFactoryProvider) {
    return new DiscoverProfileCardBrowserDialog_MembersInjector(zlmcHttpRemoteServiceProvider, mDiscoverProfileCardCellFactoryProvider);
  }

  @Override
  public void injectMembers(DiscoverProfileCardBrowserDialog instance) {
    // The service is set before the cell factory, but neither setter reads the other's field, so
    // the order carries no dependency.
    injectZlmcHttpRemoteService(instance, zlmcHttpRemoteServiceProvider.get());
    injectMDiscoverProfileCardCellFactory(instance, mDiscoverProfileCardCellFactoryProvider.get());
  }

  /**
   * Writes the dialog's field directly, so that field must be reachable from this class in another
   * package; any value already there is overwritten.
   */
  public static void injectZlmcHttpRemoteService(DiscoverProfileCardBrowserDialog instance, Words2ZLMCHttpRemoteService zlmcHttpRemoteService) {
    instance.zlmcHttpRemoteService = zlmcHttpRemoteService;
  }

  public static void injectMDiscoverProfileCardCellFactory(DiscoverProfileCardBrowserDialog instance, DiscoverProfileCardCellFactory mDiscoverProfileCardCellFactory) {
    instance.mDiscoverProfileCardCellFactory = mDiscoverProfileCardCellFactory;
  }
}
