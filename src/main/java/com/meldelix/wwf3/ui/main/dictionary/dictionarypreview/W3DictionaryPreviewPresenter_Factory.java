/*
 * Builds a W3DictionaryPreviewPresenter for Dagger by taking the view, connectivity manager and
 * remote service from their providers and passing them to the constructor. Each get call creates a
 * new presenter, then runs membersInjector over it for field or method injection. create is a
 * static shorthand for the constructor.
 */
package com.meldelix.wwf3.ui.main.dictionary.dictionarypreview;

import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.remoteservice.IWords2RemoteService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class W3DictionaryPreviewPresenter_Factory
    implements Factory<W3DictionaryPreviewPresenter> {
  private final MembersInjector<W3DictionaryPreviewPresenter> membersInjector;
  private final Provider<W3DictionaryPreviewView> viewProvider;
  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;
  private final Provider<IWords2RemoteService> remoteServiceProvider;

  public W3DictionaryPreviewPresenter_Factory(
      MembersInjector<W3DictionaryPreviewPresenter> membersInjector,
      Provider<W3DictionaryPreviewView> viewProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<IWords2RemoteService> remoteServiceProvider) {
    // These null checks apply only when assertions are enabled; otherwise a null provider surfaces
    // later, in get.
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
  public W3DictionaryPreviewPresenter get() {
    // The providers are queried on every call, so the dependencies' lifetimes follow those
    // providers' scopes. Members are injected after construction, so the constructor cannot use
    // injected fields.
    return MembersInjectors.injectMembers(
        membersInjector,
        new W3DictionaryPreviewPresenter(
            viewProvider.get(),
            connectivityManagerProvider.get(),
            remoteServiceProvider.get()));
  }

  public static Factory<W3DictionaryPreviewPresenter> create(
      MembersInjector<W3DictionaryPreviewPresenter> membersInjector,
      Provider<W3DictionaryPreviewView> viewProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<IWords2RemoteService> remoteServiceProvider) {
    return new W3DictionaryPreviewPresenter_Factory(
        membersInjector, viewProvider, connectivityManagerProvider, remoteServiceProvider);
  }
}
