/*
 * Builds ServerTimeProvider instances from a provider of the application Context. get() asks the
 * provider for the context and constructs a new ServerTimeProvider on every call. The static
 * helpers create either a factory or an instance directly.
 */
package com.meldelix.wwf3.servertime.domain;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServerTimeProvider_Factory implements Factory<ServerTimeProvider> {
  private final Provider<Context> contextProvider;

  public ServerTimeProvider_Factory(Provider<Context> contextProvider) {  
    this.contextProvider = contextProvider;
  }

  @Override
  public final ServerTimeProvider get() {  
      return provideInstance(contextProvider);
  }
  
  public static ServerTimeProvider provideInstance(Provider<Context> contextProvider) {
    return new ServerTimeProvider(contextProvider.get());
  }
  
  public static ServerTimeProvider_Factory create(Provider<Context> contextProvider) {  
    return new ServerTimeProvider_Factory(contextProvider);
  }

  public static ServerTimeProvider newServerTimeProvider(Context context) {  
    return new ServerTimeProvider(context);
  }
}
