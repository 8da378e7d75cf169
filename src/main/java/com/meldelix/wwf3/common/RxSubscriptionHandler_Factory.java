/*
 * Supplies RxSubscriptionHandler instances; the factory holds no state, so create() returns one
 * shared factory, while get() and both static methods build a new handler on every call.
 */
package com.meldelix.wwf3.common;

import dagger.internal.Factory;

public final class RxSubscriptionHandler_Factory implements Factory<RxSubscriptionHandler> {
  private static final RxSubscriptionHandler_Factory instance = new RxSubscriptionHandler_Factory();
  @Override
  public RxSubscriptionHandler get() {  
    return provideInstance();
  }

  public static RxSubscriptionHandler provideInstance() {  
    return new RxSubscriptionHandler();
  }

  public static RxSubscriptionHandler_Factory create() {    return instance;  }

  public static RxSubscriptionHandler newRxSubscriptionHandler() {    return new RxSubscriptionHandler();  }
}
