/*
 * Dagger members injector that fills the three use-case fields of a CoinBalanceView: coin cap
 * reached, coin balance and setting the coin cap FTUE as seen. injectMembers pulls one value from
 * each provider and writes it straight into the view's fields. Those fields must therefore be
 * non-private and visible in this package. The static inject methods make the same writes one
 * field at a time, so a single field can be set without touching the others.
 */
package com.meldelix.words2.inventory.ui.view;

import com.meldelix.words2.economy.usecase.CoinCapReachedUseCase;
import com.meldelix.words2.inventory.usecase.GetCoinBalanceUseCase;
import com.meldelix.words2.inventory.usecase.SetCoinCapFtueSeenUseCase;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class CoinBalanceView_MembersInjector implements MembersInjector<CoinBalanceView> {
  /**
   * Providers are read on every injectMembers call, so each injected view gets whatever its
   * bindings yield at that moment.
   */
  private final Provider<CoinCapReachedUseCase> coinCapReachedUseCaseProvider;
  private final Provider<GetCoinBalanceUseCase> coinBalanceUseCaseProvider;
  private final Provider<SetCoinCapFtueSeenUseCase> setCoinCapFtueSeenUseCaseProvider;

  public CoinBalanceView_MembersInjector(Provider<CoinCapReachedUseCase> coinCapReachedUseCaseProvider, Provider<GetCoinBalanceUseCase> coinBalanceUseCaseProvider, Provider<SetCoinCapFtueSeenUseCase> setCoinCapFtueSeenUseCaseProvider) {
    this.coinCapReachedUseCaseProvider = coinCapReachedUseCaseProvider;
    this.coinBalanceUseCaseProvider = coinBalanceUseCaseProvider;
    this.setCoinCapFtueSeenUseCaseProvider = setCoinCapFtueSeenUseCaseProvider;
  }

  public static MembersInjector<CoinBalanceView> create(Provider<CoinCapReachedUseCase> coinCapReachedUseCaseProvider, Provider<GetCoinBalanceUseCase> coinBalanceUseCaseProvider, Provider<SetCoinCapFtueSeenUseCase> setCoinCapFtueSeenUseCaseProvider) {
    return new CoinBalanceView_MembersInjector(coinCapReachedUseCaseProvider, coinBalanceUseCaseProvider, setCoinCapFtueSeenUseCaseProvider);
  }

  @Override
  public void injectMembers(CoinBalanceView instance) {
    // The three writes are independent plain assignments, so their order carries no dependency.
    injectCoinCapReachedUseCase(instance, coinCapReachedUseCaseProvider.get());
    injectCoinBalanceUseCase(instance, coinBalanceUseCaseProvider.get());
    injectSetCoinCapFtueSeenUseCase(instance, setCoinCapFtueSeenUseCaseProvider.get());
  }

  public static void injectCoinCapReachedUseCase(CoinBalanceView instance, CoinCapReachedUseCase coinCapReachedUseCase) {
    // A plain field assignment. It does not subscribe to or start the use case.
    instance.coinCapReachedUseCase = coinCapReachedUseCase;
  }

  public static void injectCoinBalanceUseCase(CoinBalanceView instance, GetCoinBalanceUseCase coinBalanceUseCase) {
    instance.coinBalanceUseCase = coinBalanceUseCase;
  }

  public static void injectSetCoinCapFtueSeenUseCase(CoinBalanceView instance, SetCoinCapFtueSeenUseCase setCoinCapFtueSeenUseCase) {
    instance.setCoinCapFtueSeenUseCase = setCoinCapFtueSeenUseCase;
  }
}
