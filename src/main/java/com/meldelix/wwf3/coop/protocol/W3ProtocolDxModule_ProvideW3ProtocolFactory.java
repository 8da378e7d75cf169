/*
 * Dagger Factory for the CoopProtocol binding declared in W3ProtocolDxModule. It keeps the module
 * instance and one provider per @Provides parameter. Each get() resolves the five dependencies and
 * calls module.provideW3Protocol again, so the module method decides the concrete type. create()
 * is a static wrapper around the constructor.
 */
package com.meldelix.wwf3.coop.protocol;

import com.google.gson.Gson;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.wwf3.coop.domain.CoopManager;
import com.meldelix.wwf3.coop.domain.SendCoopGameMoveUseCase;
import com.meldelix.wwf3.coop.ui.profilecard.CoopProfileBrowserNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class W3ProtocolDxModule_ProvideW3ProtocolFactory implements Factory<CoopProtocol> {
  /**
   * Module whose provideW3Protocol method does the actual construction; the factory holds no
   * protocol instance itself.
   */
  private final W3ProtocolDxModule module;

  private final Provider<CoopManager> managerProvider;

  private final Provider<CoopProfileBrowserNavigator> coopProfileBrowserNavigatorProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<SendCoopGameMoveUseCase> sendCoopGameMoveUseCaseProvider;

  public W3ProtocolDxModule_ProvideW3ProtocolFactory(
      W3ProtocolDxModule module,
      Provider<CoopManager> managerProvider,
      Provider<CoopProfileBrowserNavigator> coopProfileBrowserNavigatorProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<Gson> gsonProvider,
      Provider<SendCoopGameMoveUseCase> sendCoopGameMoveUseCaseProvider) {
    // As in W3CoopProtocol_Factory, these asserts execute only with assertions enabled. Otherwise
    // a null shows up as NullPointerException when get() dereferences it.
    assert module != null;
    this.module = module;
    assert managerProvider != null;
    this.managerProvider = managerProvider;
    assert coopProfileBrowserNavigatorProvider != null;
    this.coopProfileBrowserNavigatorProvider = coopProfileBrowserNavigatorProvider;
    assert exceptionLoggerProvider != null;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert sendCoopGameMoveUseCaseProvider != null;
    this.sendCoopGameMoveUseCaseProvider = sendCoopGameMoveUseCaseProvider;
  }

  @Override
  public CoopProtocol get() {
    // Dependencies are passed in the module method's parameter order: manager, navigator, logger,
    // gson, use case. A null result throws NullPointerException with the given message, because
    // the method is not marked @Nullable.
    return Preconditions.checkNotNull(
        module.provideW3Protocol(
            managerProvider.get(),
            coopProfileBrowserNavigatorProvider.get(),
            exceptionLoggerProvider.get(),
            gsonProvider.get(),
            sendCoopGameMoveUseCaseProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that forwards all six arguments unchanged to the constructor.
   */
  public static Factory<CoopProtocol> create(
      W3ProtocolDxModule module,
      Provider<CoopManager> managerProvider,
      Provider<CoopProfileBrowserNavigator> coopProfileBrowserNavigatorProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<Gson> gsonProvider,
      Provider<SendCoopGameMoveUseCase> sendCoopGameMoveUseCaseProvider) {
    return new W3ProtocolDxModule_ProvideW3ProtocolFactory(
        module,
        managerProvider,
        coopProfileBrowserNavigatorProvider,
        exceptionLoggerProvider,
        gsonProvider,
        sendCoopGameMoveUseCaseProvider);
  }
}
