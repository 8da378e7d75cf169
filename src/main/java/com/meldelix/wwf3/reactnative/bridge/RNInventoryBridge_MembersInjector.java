/*
 * Members injector for the inventory bridge that supplies five dependencies: the inventory
 * manager, a React Native utility helper, the exception logger, the user center and a Gson
 * instance. injectMembers takes one value from each provider in declaration order and passes it to
 * a matching static setter, which assigns the bridge field directly.
 */
package com.meldelix.wwf3.reactnative.bridge;

import com.google.gson.Gson;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.inventory.domain.InventoryManager;
import com.meldelix.words2.reactnative.RNUtilityHelper;
import com.meldelix.words2.user.domain.Words2UserCenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RNInventoryBridge_MembersInjector implements MembersInjector<RNInventoryBridge> {
  private final Provider<InventoryManager> inventoryManagerProvider;

  private final Provider<RNUtilityHelper> rnUtilityHelperProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * The constructor stores the providers without calling them; no dependency is resolved until
   * injectMembers runs.
   */
  public RNInventoryBridge_MembersInjector(Provider<InventoryManager> inventoryManagerProvider, Provider<RNUtilityHelper> rnUtilityHelperProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<Words2UserCenter> userCenterProvider, Provider<Gson> gsonProvider) {
    this.inventoryManagerProvider = inventoryManagerProvider;
    this.rnUtilityHelperProvider = rnUtilityHelperProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.userCenterProvider = userCenterProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<RNInventoryBridge> create(Provider<InventoryManager> inventoryManagerProvider, Provider<RNUtilityHelper> rnUtilityHelperProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<Words2UserCenter> userCenterProvider, Provider<Gson> gsonProvider) {
    return new RNInventoryBridge_MembersInjector(inventoryManagerProvider, rnUtilityHelperProvider, exceptionLoggerProvider, userCenterProvider, gsonProvider);
  }

  @Override
  public void injectMembers(RNInventoryBridge instance) {
    // Providers are called in this fixed order, so a provider that throws leaves the later fields
    // unset while the earlier ones are already written.
    injectMInventoryManager(instance, inventoryManagerProvider.get());
    injectMRNUtilityHelper(instance, rnUtilityHelperProvider.get());
    injectMExceptionLogger(instance, exceptionLoggerProvider.get());
    injectMUserCenter(instance, userCenterProvider.get());
    injectMGson(instance, gsonProvider.get());
  }

  /**
   * The static setters can be called one at a time to set a single field without touching the
   * others; each needs the matching bridge field reachable from this package.
   */
  public static void injectMInventoryManager(RNInventoryBridge instance, InventoryManager mInventoryManager) {
    instance.mInventoryManager = mInventoryManager;
  }

  public static void injectMRNUtilityHelper(RNInventoryBridge instance, RNUtilityHelper mRNUtilityHelper) {
    instance.mRNUtilityHelper = mRNUtilityHelper;
  }

  public static void injectMExceptionLogger(RNInventoryBridge instance, ExceptionLogger mExceptionLogger) {
    instance.mExceptionLogger = mExceptionLogger;
  }

  public static void injectMUserCenter(RNInventoryBridge instance, Words2UserCenter mUserCenter) {
    instance.mUserCenter = mUserCenter;
  }

  public static void injectMGson(RNInventoryBridge instance, Gson mGson) {
    // The Gson instance comes from the graph rather than being created here, so its configuration
    // is whatever the binding provides.
    instance.mGson = mGson;
  }
}
