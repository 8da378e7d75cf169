/*
 * Dagger factory for the drawer EOS config. Each get() builds a new instance, which loads the
 * optimization again; whether one instance is reused is decided by scoping outside this class.
 */
package com.meldelix.wwf3.common.drawer;

import com.meldelix.wfframework.eos.EOSManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DrawerFragmentEOSConfig_Factory implements Factory<DrawerFragmentEOSConfig> {
  private final Provider<EOSManager> eosManagerProvider;

  public DrawerFragmentEOSConfig_Factory(Provider<EOSManager> eosManagerProvider) {  
    this.eosManagerProvider = eosManagerProvider;
  }

  @Override
  public DrawerFragmentEOSConfig get() {  
    return new DrawerFragmentEOSConfig(eosManagerProvider.get());
  }

  public static Factory<DrawerFragmentEOSConfig> create(Provider<EOSManager> eosManagerProvider) {  
    return new DrawerFragmentEOSConfig_Factory(eosManagerProvider);
  }

  /** 
   * Proxies {@link DrawerFragmentEOSConfig#DrawerFragmentEOSConfig}. 
   */
  public static DrawerFragmentEOSConfig newDrawerFragmentEOSConfig(EOSManager eosManager) {  
    return new DrawerFragmentEOSConfig(eosManager);
  }
}
