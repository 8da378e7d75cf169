/*
 * Builds W3DictionaryPresenter instances. Each get call pulls a view, a connectivity manager and a
 * remote service from the stored providers and passes them to the constructor. It then runs the
 * members injector on the new presenter before returning it. Because the constructor registers the
 * presenter with the connectivity manager, every presenter returned by get is already registered
 * as a listener.
 */
package com.meldelix.wwf3.ui.main.dictionary.W3Dictionary;

import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.remoteservice.IWords2RemoteService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class W3DictionaryPresenter_Factory implements Factory<W3DictionaryPresenter> {
  private final MembersInjector<W3DictionaryPresenter> membersInjector;

  private final Provider<W3DictionaryView> viewProvider;

  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;

  private final Provider<IWords2RemoteService> remoteServiceProvider;

  public W3DictionaryPresenter_Factory(
      MembersInjector<W3DictionaryPresenter> membersInjector,
      Provider<W3DictionaryView> viewProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<IWords2RemoteService> remoteServiceProvider) {  
    // These asserts only run when Java assertions are enabled; with assertions off, null arguments
    // are stored as given.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert connectivityManagerProvider != null;
    this.connectivityManagerProvider = connectivityManagerProvider;
    assert remoteServiceProvider != null;
    this.remoteServiceProvider = remoteServiceProvider;
  }

  @Override
  public W3DictionaryPresenter get() {  
    // MembersInjectors.injectMembers returns the same instance after injecting it, so the
    // constructed presenter is returned with its members filled.
    return MembersInjectors.injectMembers(membersInjector, new W3DictionaryPresenter(viewProvider.get(), connectivityManagerProvider.get(), remoteServiceProvider.get()));
  }

  /**
   * Static entry point that only wraps the constructor; it adds no checks beyond the constructor's
   * asserts.
   */
  public static Factory<W3DictionaryPresenter> create(MembersInjector<W3DictionaryPresenter> membersInjector, Provider<W3DictionaryView> viewProvider, Provider<Words2ConnectivityManager> connectivityManagerProvider, Provider<IWords2RemoteService> remoteServiceProvider) {  
    return new W3DictionaryPresenter_Factory(membersInjector, viewProvider, connectivityManagerProvider, remoteServiceProvider);
  }
}
