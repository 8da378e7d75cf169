/*
 * Supplies a second Integer app id worked out from a Words2Application. Unlike the sibling
 * factories, it also holds a Provider for that application. On each get(), provideInstance first
 * asks that Provider for the application and then hands it to
 * Words2AppDxModule.provideMeldelixWordsAppId.
 */
package com.meldelix.wwf3;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Words2AppDxModule_ProvidesMeldelixWordsAppIdFactory implements Factory<Integer> {
  private final Words2AppDxModule module;

  private final Provider<Words2Application> applicationProvider;

  public Words2AppDxModule_ProvidesMeldelixWordsAppIdFactory(
      Words2AppDxModule module, Provider<Words2Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Integer get() {
    return provideInstance(module, applicationProvider);
  }

  public static Integer provideInstance(
      Words2AppDxModule module, Provider<Words2Application> applicationProvider) {
    // The Provider's get() is called on every request, so the id reflects whichever application
    // object the Provider yields at that time.
    return proxyProvidesMeldelixWordsAppId(module, applicationProvider.get());
  }

  public static Words2AppDxModule_ProvidesMeldelixWordsAppIdFactory create(
      Words2AppDxModule module, Provider<Words2Application> applicationProvider) {
    return new Words2AppDxModule_ProvidesMeldelixWordsAppIdFactory(module, applicationProvider);
  }

  public static int proxyProvidesMeldelixWordsAppId(
      Words2AppDxModule instance, Words2Application application) {
    // The int result is boxed to Integer by provideInstance.
    return Words2AppDxModule.provideMeldelixWordsAppId(application);
  }
}
