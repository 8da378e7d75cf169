/*
 * Dagger Factory for NetworkLogManager that needs no inputs, so create always returns the one
 * shared factory object.
 */
package com.meldelix.wwf3.debuggingtools;

import dagger.internal.Factory;

public final class NetworkLogManager_Factory implements Factory<NetworkLogManager> {
  private static final NetworkLogManager_Factory instance = new NetworkLogManager_Factory();

  @Override
  public NetworkLogManager get() {
    return provideInstance();
  }

  public static NetworkLogManager provideInstance() {
    // Each call constructs a new manager, and each manager starts its own 30-second timer.
    return new NetworkLogManager();
  }

  public static NetworkLogManager_Factory create() {
    return instance;
  }

  public static NetworkLogManager newNetworkLogManager() {
    return new NetworkLogManager();
  }
}
