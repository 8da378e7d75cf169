/*
 * Builds a MysteryBoxPresenter for a given MysteryBoxView. The constructor stores the nine
 * injected providers without calling them, and each provider is called once per create(). Every
 * presenter therefore receives the collaborators and configuration the graph yields at that
 * moment, with the view appended as the last argument.
 */
package com.meldelix.wwf3.mysterybox;

import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.wfframework.datamodel.ClaimableItem;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.economy.EconomyManager;
import com.meldelix.words2.economy.usecase.ClaimClaimableItemUseCase;
import com.meldelix.words2.presenter.BaseFragmentPresenter;
import com.meldelix.words3.R;
import com.meldelix.wwf3.mysterybox.usecase.MysteryBoxFlowFinishedUseCase;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;
import rx.functions.Actions;

/**
 * Makes MysteryBoxPresenter objects: what the graph supplies comes from its providers at each
 * create(), the rest from the caller (the factory AutoFactory generates for it).
 */
public final class MysteryBoxPresenterFactory {
  /**
   * Like the other eight fields, this is read only inside create(), never in the constructor.
   */
  private final Provider<MysteryBoxManager> mysteryBoxManagerProvider;
  private final Provider<ClaimClaimableItemUseCase> claimItemUseCaseProvider;
  private final Provider<EconomyManager> economyManagerProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;
  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;
  private final Provider<MysteryBoxTaxonomyHelper> taxonomyHelperProvider;
  /**
   * The box type comes from the graph rather than from create(), so changing which type a
   * presenter handles means changing the binding, not the call.
   */
  private final Provider<MysteryBoxType> mysteryBoxTypeProvider;
  private final Provider<MysteryBoxFlowFinishedUseCase> flowFinishedUseCaseProvider;
  /**
   * Selected by the confirmation_button_text_override_resource qualifier. That exact string must
   * match the qualifier on the binding that supplies this Integer.
   */
  private final Provider<Integer> confirmationButtonTextResourceProvider;

  /**
   * Calls none of the providers, so building the factory constructs nothing.
   */
  @Inject
  public MysteryBoxPresenterFactory(Provider<MysteryBoxManager> mysteryBoxManagerProvider, Provider<ClaimClaimableItemUseCase> claimItemUseCaseProvider, Provider<EconomyManager> economyManagerProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<Words2ConnectivityManager> connectivityManagerProvider, Provider<MysteryBoxTaxonomyHelper> taxonomyHelperProvider, Provider<MysteryBoxType> mysteryBoxTypeProvider, Provider<MysteryBoxFlowFinishedUseCase> flowFinishedUseCaseProvider, @Named("confirmation_button_text_override_resource") Provider<Integer> confirmationButtonTextResourceProvider) {
    this.mysteryBoxManagerProvider = mysteryBoxManagerProvider;
    this.claimItemUseCaseProvider = claimItemUseCaseProvider;
    this.economyManagerProvider = economyManagerProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    this.mysteryBoxTypeProvider = mysteryBoxTypeProvider;
    this.flowFinishedUseCaseProvider = flowFinishedUseCaseProvider;
    this.confirmationButtonTextResourceProvider = confirmationButtonTextResourceProvider;
  }

  /**
   * The call is positional: the nine resolved values in field order, then the view, which is
   * forwarded unchecked even if null. A new presenter is returned every time, and nothing is
   * cached.
   */
  public MysteryBoxPresenter create(MysteryBoxView mysteryBoxView) {
    return new MysteryBoxPresenter(mysteryBoxManagerProvider.get(), claimItemUseCaseProvider.get(), economyManagerProvider.get(), exceptionLoggerProvider.get(), connectivityManagerProvider.get(), taxonomyHelperProvider.get(), mysteryBoxTypeProvider.get(), flowFinishedUseCaseProvider.get(), confirmationButtonTextResourceProvider.get(), mysteryBoxView);
  }
}
