/*
 * Runs the in-app-purchase version of the purchase dialog. On show, it fills the header for
 * single-product packages. It then subscribes to two use cases at the same time: one reports the
 * purchase flow's outcome and the other starts the purchase for the package. Both subscriptions
 * live in one CompositeSubscription, so whichever callback reaches a final outcome unsubscribes
 * both. Failures dismiss the dialog and hand a PurchaseResult to the callback. A granted package
 * switches the view to its completed state and broadcasts a store refresh, and SUCCESS reaches the
 * callback only when the view later calls onUserConfirmation. onShow relies on dialogView having
 * been set by buildDialogView.
 */
package com.meldelix.words2.store.purchasedialog;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.meldelix.toybox.EventBus.Event;
import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.wfframework.economy.Package;
import com.meldelix.wfframework.inventory.InventoryItemType;
import com.meldelix.wfframework.network.economy.EconomyException;
import com.meldelix.words2.economy.usecase.GetIAPPurchaseFlowUseCase;
import com.meldelix.words2.economy.usecase.IAPStartPurchaseUseCase;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.store.PurchaseResult;
import com.meldelix.words2.ui.dialog.mvp.DialogMvpPresenter;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class IAPPurchaseDialogPresenter extends BasePurchaseDialogPresenter {

    Words2ConnectivityManager connectivityManager;

    final EventBus eventBus;

    private final GetIAPPurchaseFlowUseCase getPurchaseFlowUseCase;
    private final IAPStartPurchaseUseCase startPurchaseUseCase;
    /**
     * Shared by both purchase subscriptions, so a single unsubscribe() from any callback or from
     * onClose cancels both. In RxJava 1 a CompositeSubscription stays unsubscribed afterwards and
     * immediately unsubscribes anything added to it later.
     */
    CompositeSubscription subscriptions = new CompositeSubscription();

    /**
     * Assigned only in buildDialogView, and dereferenced by every callback below.
     */
    PurchaseDialogView dialogView;
    Package purchasePackage;

    public IAPPurchaseDialogPresenter(Package purchasePackage,
                                      Words2ConnectivityManager connectivityManager,
                                      EventBus eventBus,
                                      GetIAPPurchaseFlowUseCase getPurchaseFlowUseCase,
                                      IAPStartPurchaseUseCase startPurchaseUseCase,
                                      DialogMvpPresenter.DialogResultCallback<PurchaseResult> callback) {
        super(callback);
        this.purchasePackage = purchasePackage;
        this.connectivityManager = connectivityManager;
        this.eventBus = eventBus;
        this.getPurchaseFlowUseCase = getPurchaseFlowUseCase;
        this.startPurchaseUseCase = startPurchaseUseCase;
    }

    @Override
    public void onShow() {
        super.onShow();
        // The header is filled only for a package with exactly one product, because the quantity
        // is read from product 0.
        if (purchasePackage.products().size() == 1) {
            InventoryItemType type = this.purchasePackage.type();
            dialogView.showTitle(type.getDisplayNameResource());
            dialogView.showIcon(this.purchasePackage.thumbnailImage());
            dialogView.showQuantity((long) this.purchasePackage.products().get(0).quantity());
        }

        // Flow subscriber: a true value is treated as a granted package and false as a failure.
        subscriptions.add(getPurchaseFlowUseCase.execute(getActivity(),
                new Subscriber<Boolean>() {

                    @Override
                    public final void onCompleted() {

                    }

                    @Override
                    public final void onError(Throwable e) {
                        // Dismissing first means the dialog is gone whichever result the callback
                        // then handles.
                        dialogView.dismiss();
                        if (e instanceof EconomyException) {
                            // Economy response codes 1, 4 and 6 map to CANCELED, UNAVAILABLE and
                            // TOKEN_FAIL, and any other code falls to UNKNOWN; for example, code 4
                            // gives UNAVAILABLE.
                            switch (((EconomyException) e).getResponseCode()) {
                                case 1:
                                    mCallback.onComplete(PurchaseResult.CANCELED);
                                    break;
                                case 4:
                                    mCallback.onComplete(PurchaseResult.UNAVAILABLE);
                                    break;
                                case 6:
                                    mCallback.onComplete(PurchaseResult.TOKEN_FAIL);
                                    break;
                                default:
                                    mCallback.onComplete(PurchaseResult.UNKNOWN);
                                    break;
                            }
                        } else if (e instanceof HttpException) {
                            // HTTP status 412 reports TOKEN_FAIL, the same result as economy code
                            // 6; every other status gives UNKNOWN.
                            switch (((HttpException) e).code()) {
                                case 412:
                                    mCallback.onComplete(PurchaseResult.TOKEN_FAIL);
                                    break;
                                default:
                                    mCallback.onComplete(PurchaseResult.UNKNOWN);
                                    break;
                            }
                        } else if (!connectivityManager.isConnected()) {
                            mCallback.onComplete(PurchaseResult.OFFLINE);
                        } else {
                            mCallback.onComplete(PurchaseResult.UNKNOWN);
                        }
                        // Ending both subscriptions stops the start-purchase subscriber from
                        // dismissing again or reporting a second result.
                        subscriptions.unsubscribe();
                    }

                    @Override
                    public final void onNext(Boolean aBoolean) {
                        // On true, no result is sent yet; the view's confirmation later produces
                        // SUCCESS through onUserConfirmation.
                        if (aBoolean) {
                            dialogView.onPackageGranted(IAPPurchaseDialogPresenter.this.purchasePackage);
                            eventBus.dispatchEvent(new Event(Event.Type.REFRESH_STORE));
                        } else {
                            dialogView.dismiss();
                            mCallback.onComplete(PurchaseResult.UNKNOWN);
                        }
                        subscriptions.unsubscribe();
                    }
                }));

        // Starts the purchase in parallel with the flow subscription; this subscriber only acts on
        // failure.
        subscriptions.add(startPurchaseUseCase.execute(purchasePackage, new Subscriber<Boolean>() {
            @Override
            public final void onCompleted() {
            }

            @Override
            public final void onError(Throwable e) {
                dialogView.dismiss();
                mCallback.onComplete(PurchaseResult.UNKNOWN);
                subscriptions.unsubscribe();
            }

            @Override
            public final void onNext(Boolean result) {
                // A true result is ignored here because the flow subscriber handles the grant.
                if (!result) {
                    dialogView.dismiss();
                    mCallback.onComplete(PurchaseResult.UNKNOWN);
                    subscriptions.unsubscribe();
                }
            }
        }));
    }

    @Override
    public void onClose() {
        super.onClose();
        // Cancels whatever is still pending so no callback touches the closed dialog.
        subscriptions.unsubscribe();
    }

    @NonNull
    @Override
    protected PurchaseDialogView buildDialogView() {
        Activity activity = mActivity.get();
        if (activity == null) {
            // Fails fast when the activity reference no longer yields an activity, because the
            // view needs one as its context.
            throw new NullPointerException("Current Activity is null");
        }
        dialogView = new PurchaseDialogView(this, activity);
        return dialogView;
    }

    @Override
    public void onUserConfirmation() {
        // Reached from the view after its exit animation, whether from a tap, the back key or the
        // auto-dismiss timer.
        if (null != mCallback) {
            mCallback.onComplete(PurchaseResult.SUCCESS);
        }
    }
}
