/*
 * Runs a mini store dialog for one inventory item type and reports through its result callback
 * whether a purchase happened. buildDialogView creates the view and keeps it in the view field.
 * onShow then uses that view to set the title and description, records a store view and shows a
 * spacer plus a loading cell. Next it subscribes to a use case that returns store item presenters
 * for packages holding exactly one product; each is wired back to this class as its interactor,
 * and together they replace the list. onPurchase reports true, notifyDialogCancelled reports
 * false, and onClose drops the subscription and records the close.
 */
package com.meldelix.words2.store.ministore;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.util.Log;

import com.meldelix.wfframework.inventory.InventoryItemType;
import com.meldelix.wwf3.economy.CurrencyTaxonomyHelper;
import com.meldelix.words2.economy.usecase.GetPackagesContainingExactlyOneProductUseCase;
import com.meldelix.words2.economy.usecase.GetPackagesContainingExactlyOneProductUseCase$Data;
import com.meldelix.words2.store.navigator.MiniStoreDialogNavigationData;
import com.meldelix.words2.store.navigator.MiniStoreInfoDialogNavigator;
import com.meldelix.words2.store.presenter.CoinPurchasableStoreItemPresenter$Interactor;
import com.meldelix.words2.store.presenter.StoreItemPresenter;
import com.meldelix.words2.store.view.StoreView$StoreViewContext;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.ui.dialog.mvp.DialogMvpModel;
import com.meldelix.words2.ui.dialog.mvp.DialogMvpModel;
import com.meldelix.words2.ui.dialog.mvp.DialogMvpPresenter;

import com.meldelix.words2.ui.friendslist.FullScreenLoadingPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.HorizontalSpacerPresenter;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class MiniStoreDialogPresenter extends DialogMvpPresenter<DialogMvpModel,
    MiniStoreDialogView, DialogMvpModel.DialogMvpData, Boolean> implements
    CoinPurchasableStoreItemPresenter$Interactor {
  static String logTag = MiniStoreDialogPresenter.class.getSimpleName();
  /**
   * Set in buildDialogView and dereferenced by onShow and the subscriber, so the view must be
   * built before onShow runs.
   */
  MiniStoreDialogView view;
  /**
   * Once onClose unsubscribes this composite, RxJava unsubscribes anything added to it afterwards
   * at once, so a load started by a later onShow would never deliver.
   */
  private CompositeSubscription subscriptions = new CompositeSubscription();
  private final InventoryItemType inventoryItemType;
  /**
   * Handed to every item presenter and to the info dialog, alongside the displayed type.
   */
  final InventoryItemType fromInventoryItemType;
  private final StoreView$StoreViewContext storeViewContext = StoreView$StoreViewContext.CURRENCY_MINI_STORE;

  private final GetPackagesContainingExactlyOneProductUseCase
      getPackagesContainingExactlyOneProductUseCase;
  private final CurrencyTaxonomyHelper currencyTaxonomyHelper;
  private final MiniStoreInfoDialogNavigator miniStoreInfoDialogNavigator;

  public MiniStoreDialogPresenter(InventoryItemType inventoryItemType,
                                  InventoryItemType fromInventoryItemType,
                                  GetPackagesContainingExactlyOneProductUseCase
                                      getPackagesContainingExactlyOneProductUseCase,
                                  CurrencyTaxonomyHelper currencyTaxonomyHelper,
                                  MiniStoreInfoDialogNavigator miniStoreInfoDialogNavigator,
                                  DialogMvpPresenter.DialogResultCallback<Boolean> callback) {
    super(callback);

    this.getPackagesContainingExactlyOneProductUseCase =
        getPackagesContainingExactlyOneProductUseCase;
    this.currencyTaxonomyHelper = currencyTaxonomyHelper;
    this.miniStoreInfoDialogNavigator = miniStoreInfoDialogNavigator;

    this.inventoryItemType = inventoryItemType;
    this.fromInventoryItemType = fromInventoryItemType;
  }

  @NonNull
  @Override
  protected MiniStoreDialogView buildDialogView() {
    Activity activity = mActivity.get();
    if (activity == null) {
      // mActivity may no longer hold an activity, and the dialog cannot be built without one.
      throw new NullPointerException("Current Activity is null");
    }

    view = new MiniStoreDialogView(this, activity);
    return view;
  }

  @Override
  public void onShow() {
    super.onShow();
    view.setTitle(inventoryItemType.getDisplayNameResource());
    view.setDescription(inventoryItemType.getDescriptionResource());

    currencyTaxonomyHelper.trackStoreViewed(storeViewContext, inventoryItemType);

    // A raw list lets the spacer and loading presenters, which have different types, share one
    // list; the loading cell stays until packages arrive.
    List elements = new ArrayList<>();
    elements.add(new HorizontalSpacerPresenter(Words2UXMetrics.miniStoreLeadingSpacerWidth));
    elements.add(new FullScreenLoadingPresenter());
    view.updatePresenters(elements);

    GetPackagesContainingExactlyOneProductUseCase$Data data =
        GetPackagesContainingExactlyOneProductUseCase$Data.create(inventoryItemType,
            StoreView$StoreViewContext.CURRENCY_MINI_STORE);

    subscriptions.add(getPackagesContainingExactlyOneProductUseCase.execute(data, new Subscriber<List<StoreItemPresenter>>() {
      @Override
      public final void onCompleted() {
      }

      @Override
      public final void onError(Throwable e) {
        // Errors are only logged, which leaves the loading cell in place; String.valueOf turns a
        // null message into the text null.
        Log.e(logTag, String.valueOf(e.getMessage()), e);
      }

      @Override
      public final void onNext(List<StoreItemPresenter> storeItemPresenterList) {
        for (final StoreItemPresenter presenter : storeItemPresenterList) {
          // Each item gets this presenter as its interactor, so it can call back into onPurchase.
          // It is also marked as shown in the mini store with the currency context.
          presenter.setInteractor(MiniStoreDialogPresenter.this);
          presenter.setInMiniStore(true);
          presenter.setFromInventoryItemType(fromInventoryItemType);
          presenter.setStoreViewContext(StoreView$StoreViewContext.CURRENCY_MINI_STORE);
        }
        // Replaces the whole list, so the spacer and loading cell go away; with three packages the
        // list becomes exactly those three cells.
        view.updatePresenters(storeItemPresenterList);
      }
    }));
  }

  /**
   * This dialog closes first, then the info dialog opens for the same pair of item types.
   */
  public void onInfoPressed() {
    close();
    miniStoreInfoDialogNavigator.execute(
        MiniStoreDialogNavigationData.create(
            inventoryItemType,
            fromInventoryItemType)
        );
  }

  @Override
  public void onClose() {
    super.onClose();

    // Stops delivery to the subscriber, so onNext cannot update a closed view.
    subscriptions.unsubscribe();
    currencyTaxonomyHelper.trackStoreClosed(true, inventoryItemType);
  }

  /**
   * Called from the view's negative button; the callback is optional, so a null one is skipped.
   */
  final void notifyDialogCancelled() {
    if (mCallback != null) {
      mCallback.onComplete(false);
    }
  }

  /**
   * Interactor entry point: the dialog closes before the callback is told true.
   */
  @Override
  public void onPurchase() {
    close();
    if (mCallback != null) {
      mCallback.onComplete(true);
    }
  }
}
