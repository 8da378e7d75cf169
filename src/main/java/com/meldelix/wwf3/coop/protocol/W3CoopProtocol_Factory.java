/*
 * Dagger Factory that builds a W3CoopProtocol from five providers, binding the concrete class
 * rather than the CoopProtocol interface. The constructor stores the providers. get() pulls one
 * instance from each and calls the W3CoopProtocol constructor, and create() is a static shortcut
 * to this constructor. Every get() call builds a new protocol object.
 */
package com.meldelix.wwf3.coop.protocol;

import com.google.gson.Gson;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.wwf3.coop.domain.CoopManager;
import com.meldelix.wwf3.coop.domain.SendCoopGameMoveUseCase;
import com.meldelix.wwf3.coop.ui.profilecard.CoopProfileBrowserNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3CoopProtocol_Factory implements Factory<W3CoopProtocol> {
  private final Provider<Gson> gsonProvider;

  private final Provider<CoopManager> coopManagerProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<CoopProfileBrowserNavigator> profileBrowserNavigatorProvider;

  private final Provider<SendCoopGameMoveUseCase> sendCoopGameMoveUseCaseProvider;

  public W3CoopProtocol_Factory(
      Provider<Gson> gsonProvider,
      Provider<CoopManager> coopManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<CoopProfileBrowserNavigator> profileBrowserNavigatorProvider,
      Provider<SendCoopGameMoveUseCase> sendCoopGameMoveUseCaseProvider) {
    // These asserts run only when Java assertions are enabled. Otherwise a null provider is stored
    // and fails with NullPointerException on the first get().
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert coopManagerProvider != null;
    this.coopManagerProvider = coopManagerProvider;
    assert exceptionLoggerProvider != null;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    assert profileBrowserNavigatorProvider != null;
    this.profileBrowserNavigatorProvider = profileBrowserNavigatorProvider;
    assert sendCoopGameMoveUseCaseProvider != null;
    this.sendCoopGameMoveUseCaseProvider = sendCoopGameMoveUseCaseProvider;
  }

  @Override
  public W3CoopProtocol get() {
    // Arguments follow the W3CoopProtocol constructor order: gson, manager, logger, navigator, use
    // case. Each provider is queried on every call, so the dependencies' own scoping decides
    // whether instances are shared.
    return new W3CoopProtocol(
        gsonProvider.get(),
        coopManagerProvider.get(),
        exceptionLoggerProvider.get(),
        profileBrowserNavigatorProvider.get(),
        sendCoopGameMoveUseCaseProvider.get());
  }

  public static Factory<W3CoopProtocol> create(
      Provider<Gson> gsonProvider,
      Provider<CoopManager> coopManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<CoopProfileBrowserNavigator> profileBrowserNavigatorProvider,
      Provider<SendCoopGameMoveUseCase> sendCoopGameMoveUseCaseProvider) {
    // create() returns the instance typed as Factory, so callers never depend on the concrete
    // class.
    return new W3CoopProtocol_Factory(
        gsonProvider,
        coopManagerProvider,
        exceptionLoggerProvider,
        profileBrowserNavigatorProvider,
        sendCoopGameMoveUseCaseProvider);
  }
}
