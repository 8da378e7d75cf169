/*
 * Fills a PurchaseFlowFragment's injectable fields from four providers. The presenter, view
 * lifecycle relay and exception logger belong to the MvpFragment base class and are set through
 * MvpFragment_MembersInjector's static helpers. The event bus is assigned directly to the
 * fragment's package-visible field. create is a factory equal to the constructor, and
 * injectMEventBus sets only the bus.
 */
package com.meldelix.words2.store.view;

import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.words2.presenter.MvpFragment_MembersInjector;
import com.meldelix.words2.presenter.ViewLifecycleRelay;
import com.meldelix.words2.store.presenter.PurchaseFlowPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PurchaseFlowFragment_MembersInjector implements MembersInjector<PurchaseFlowFragment> {
  /**
   * Each provider's get is called once per injection, so the provider's scoping decides whether
   * fragments share instances.
   */
  private final Provider<PurchaseFlowPresenter> presenterProvider;

  private final Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<EventBus> eventBusProvider;

  public PurchaseFlowFragment_MembersInjector(
      Provider<PurchaseFlowPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<EventBus> eventBusProvider) {  
    // These null checks run only when Java assertions are enabled. Otherwise a null provider is
    // stored, and a null eventBusProvider surfaces as a NullPointerException at injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;  
    assert viewLifecycleRelayProvider != null;
    this.viewLifecycleRelayProvider = viewLifecycleRelayProvider;  
    assert exceptionLoggerProvider != null;
    this.exceptionLoggerProvider = exceptionLoggerProvider;  
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<PurchaseFlowFragment> create(
      Provider<PurchaseFlowPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<EventBus> eventBusProvider) {  
      return new PurchaseFlowFragment_MembersInjector(
          presenterProvider, viewLifecycleRelayProvider, exceptionLoggerProvider, eventBusProvider);
  }

  @Override
  public final void injectMembers(PurchaseFlowFragment instance) {  
    // A null target is rejected up front with an explicit message rather than failing partway
    // through.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled before the subclass's own field, so the fragment receives the
    // base-class fields first and then eventBus.
    MvpFragment_MembersInjector.injectMPresenter(instance, presenterProvider);
    MvpFragment_MembersInjector.injectMViewLifecycleRelay(instance, viewLifecycleRelayProvider);
    MvpFragment_MembersInjector.injectMExceptionLogger(instance, exceptionLoggerProvider);
    instance.eventBus = eventBusProvider.get();
  }

  /**
   * Sets only eventBus and leaves the base-class fields as they are; it calls the provider's get
   * once.
   */
  public static void injectMEventBus(PurchaseFlowFragment instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }
}
