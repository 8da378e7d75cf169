/*
 * Opens the store FTUE dialog. execute takes no input and stops early when the activity is missing
 * or finishing. Otherwise it adds a PurchaseFlowFragment to the main activity layout, builds a
 * StoreFtueDialogPresenter from the injected collaborators and shows it on that activity. The
 * constructor only stores dependencies, so each execute call builds a fresh presenter and a fresh
 * fragment. Nothing carries over between calls except the shared injected objects.
 */
package com.meldelix.words2.store.ftuedialog;

import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;

import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.words2.Words2Application;
import com.meldelix.wwf3.economy.CurrencyTaxonomyHelper;
import com.meldelix.words2.economy.domain.GetStoreCoinFtuePayoutUseCase;
import com.meldelix.words2.economy.usecase.GrantPackageUseCase;
import com.meldelix.words2.economy.usecase.MarkStoreFtueAsSeenUseCase;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.navigators.BaseNavigator;
import com.meldelix.wwf3.common.dialogs.confirmation.ConfirmationDialogNavigator;
import com.meldelix.words2.store.view.PurchaseFlowFragment;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.StoreFtueDialogPresenter;

import javax.inject.Inject;

public class StoreFtueDialogNavigator extends BaseNavigator<Void> {

  private final Words2ConnectivityManager connectivityManager;
  private final MarkStoreFtueAsSeenUseCase markStoreFtueAsSeenUseCase;
  private final EventBus eventBus;
  private final ConfirmationDialogNavigator confirmationDialogNavigator;
  private final CurrencyTaxonomyHelper currencyTaxonomyHelper;
  private Words2Application application;
  private final GrantPackageUseCase grantPackageUseCase;
  private GetStoreCoinFtuePayoutUseCase getStoreCoinFtuePayoutUseCase;

  /**
   * The hosting activity goes to BaseNavigator; every other argument is kept only to be handed to
   * the presenter in execute.
   */
  @Inject
  public StoreFtueDialogNavigator(Words2UXBaseActivity activity,
                                  Words2Application application,
                                  GrantPackageUseCase grantPackageUseCase,
                                  GetStoreCoinFtuePayoutUseCase getStoreCoinFtuePayoutUseCase,
                                  MarkStoreFtueAsSeenUseCase markStoreFtueAsSeenUseCase,
                                  Words2ConnectivityManager connectivityManager,
                                  ConfirmationDialogNavigator confirmationDialogNavigator,
                                  CurrencyTaxonomyHelper currencyTaxonomyHelper,
                                  EventBus eventBus) {
    super(activity);

    this.application = application;
    this.grantPackageUseCase = grantPackageUseCase;
    this.getStoreCoinFtuePayoutUseCase = getStoreCoinFtuePayoutUseCase;
    this.markStoreFtueAsSeenUseCase = markStoreFtueAsSeenUseCase;
    this.connectivityManager = connectivityManager;
    this.confirmationDialogNavigator = confirmationDialogNavigator;
    this.currencyTaxonomyHelper = currencyTaxonomyHelper;
    this.eventBus = eventBus;
  }

  @Override
  public void execute(Void v) {
    FragmentActivity activity = getActivity();
    // getActivity can return null, so both the fragment transaction and the dialog are skipped
    // when there is no activity or it is finishing and its window is going away.
    if (activity == null || activity.isFinishing()) {
      return;
    }

    // Attach a PurchaseFlowFragment to the main layout before showing the dialog.
    FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
    transaction.add(R.id.relativelayout_mainactivity, new PurchaseFlowFragment());
    // commit only schedules the transaction, so the fragment may not be attached yet when the
    // dialog is shown just below.
    transaction.commit();

    // A new presenter is built on each call from the same injected objects, so no presenter state
    // is shared between calls.
    StoreFtueDialogPresenter presenter = new StoreFtueDialogPresenter(application, grantPackageUseCase,
      getStoreCoinFtuePayoutUseCase, markStoreFtueAsSeenUseCase, connectivityManager,
      confirmationDialogNavigator, currencyTaxonomyHelper, eventBus);

    presenter.show(activity);
  }

}
