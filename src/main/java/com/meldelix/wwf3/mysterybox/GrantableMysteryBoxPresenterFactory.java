/*
 * Builds a GrantableMysteryBoxPresenter for a given MysteryBoxView. Twelve providers are injected
 * and stored, two of them plain values picked by @Named qualifiers: an Integer and a Boolean. On
 * each create() every provider is called once, in field order, and the results go to the presenter
 * constructor followed by the view. As a result, the Integer and the Boolean are read fresh for
 * each presenter rather than fixed when the factory was built.
 */
package com.meldelix.wwf3.mysterybox;

import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.wfframework.economy.Product;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.economy.EconomyManager;
import com.meldelix.words2.economy.usecase.ClaimClaimableItemUseCase;
import com.meldelix.words3.R;
import com.meldelix.wwf3.dailydrip.usecase.DailyDripFlowFinishedUseCase;
import com.meldelix.wwf3.dailydrip.usecase.GrantDailyDripMysteryBoxUseCase;
import com.meldelix.wwf3.mysterybox.usecase.MysteryBoxFlowFinishedUseCase;
import java.util.ArrayList;
import java.util.List;
import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;
import rx.Subscriber;
import rx.functions.Actions;

/**
 * Makes GrantableMysteryBoxPresenter objects: what the graph supplies comes from its providers at each
 * create(), the rest from the caller (the factory AutoFactory generates for it).
 */
public final class GrantableMysteryBoxPresenterFactory {
  private final Provider<MysteryBoxManager> mysteryBoxManagerProvider;
  private final Provider<ClaimClaimableItemUseCase> claimClaimableItemUseCaseProvider;
  private final Provider<EconomyManager> economyManagerProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;
  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;
  private final Provider<MysteryBoxTaxonomyHelper> taxonomyHelperProvider;
  /**
   * This is one of three bindings this factory takes on top of the nine that the plain and debug
   * mystery box factories share. The other two are the is_daily_drip Boolean and
   * DailyDripFlowFinishedUseCase.
   */
  private final Provider<GrantDailyDripMysteryBoxUseCase> grantDailyDripMysteryBoxUseCaseProvider;
  private final Provider<MysteryBoxType> mysteryBoxTypeProvider;
  private final Provider<MysteryBoxFlowFinishedUseCase> mysteryBoxFlowFinishedUseCaseProvider;
  /**
   * Qualified by the confirmation_button_text_override_resource name. That string, not the field
   * name, decides which Integer is injected, and it is the same key the other two mystery box
   * factories ask for.
   */
  private final Provider<Integer> confirmationButtonTextResourceProvider;
  /**
   * A Boolean picked by the is_daily_drip qualifier. Like every other provider here it is called
   * per create(), so its value is taken when each presenter is built.
   */
  private final Provider<Boolean> isDailyDripProvider;
  private final Provider<DailyDripFlowFinishedUseCase> dailyDripFlowFinishedUseCaseProvider;

  /**
   * Stores all twelve providers and calls none of them.
   */
  @Inject
  public GrantableMysteryBoxPresenterFactory(Provider<MysteryBoxManager> mysteryBoxManagerProvider, Provider<ClaimClaimableItemUseCase> claimClaimableItemUseCaseProvider, Provider<EconomyManager> economyManagerProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<Words2ConnectivityManager> connectivityManagerProvider, Provider<MysteryBoxTaxonomyHelper> taxonomyHelperProvider, Provider<GrantDailyDripMysteryBoxUseCase> grantDailyDripMysteryBoxUseCaseProvider, Provider<MysteryBoxType> mysteryBoxTypeProvider, Provider<MysteryBoxFlowFinishedUseCase> mysteryBoxFlowFinishedUseCaseProvider, @Named("confirmation_button_text_override_resource") Provider<Integer> confirmationButtonTextResourceProvider, @Named("is_daily_drip") Provider<Boolean> isDailyDripProvider, Provider<DailyDripFlowFinishedUseCase> dailyDripFlowFinishedUseCaseProvider) {
    this.mysteryBoxManagerProvider = mysteryBoxManagerProvider;
    this.claimClaimableItemUseCaseProvider = claimClaimableItemUseCaseProvider;
    this.economyManagerProvider = economyManagerProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    this.grantDailyDripMysteryBoxUseCaseProvider = grantDailyDripMysteryBoxUseCaseProvider;
    this.mysteryBoxTypeProvider = mysteryBoxTypeProvider;
    this.mysteryBoxFlowFinishedUseCaseProvider = mysteryBoxFlowFinishedUseCaseProvider;
    this.confirmationButtonTextResourceProvider = confirmationButtonTextResourceProvider;
    this.isDailyDripProvider = isDailyDripProvider;
    this.dailyDripFlowFinishedUseCaseProvider = dailyDripFlowFinishedUseCaseProvider;
  }

  /**
   * The argument order is positional: the twelve resolved values in field order, then the caller's
   * view. A null view is passed through unchecked, and each call returns a new presenter.
   */
  public GrantableMysteryBoxPresenter create(MysteryBoxView mysteryBoxView) {
    return new GrantableMysteryBoxPresenter(mysteryBoxManagerProvider.get(), claimClaimableItemUseCaseProvider.get(), economyManagerProvider.get(), exceptionLoggerProvider.get(), connectivityManagerProvider.get(), taxonomyHelperProvider.get(), grantDailyDripMysteryBoxUseCaseProvider.get(), mysteryBoxTypeProvider.get(), mysteryBoxFlowFinishedUseCaseProvider.get(), confirmationButtonTextResourceProvider.get(), isDailyDripProvider.get(), dailyDripFlowFinishedUseCaseProvider.get(), mysteryBoxView);
  }
}
