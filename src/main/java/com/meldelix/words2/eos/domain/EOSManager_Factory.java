/*
 * Creates a new EOSManager with its no-argument constructor on each get(); create() returns a new
 * factory, which holds no state.
 */
package com.meldelix.words2.eos.domain;

import com.meldelix.wfframework.eos.EOSManager;
import dagger.internal.Factory;

public final class EOSManager_Factory implements Factory<EOSManager> {
  public EOSManager_Factory() {
  }

  @Override
  public EOSManager get() {
    return new EOSManager();
  }

  public static Factory<EOSManager> create() {
    return new EOSManager_Factory();
  }
}
