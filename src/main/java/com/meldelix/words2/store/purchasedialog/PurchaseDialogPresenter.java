/*
 * Runs the purchase dialog for a package paid from the player's inventory. On show, it executes
 * the purchase use case for the package and reacts to its outcome. On success, it fills the header
 * (single-product packages only), switches the view to its completed state, tracks SUCCESS and
 * broadcasts a store refresh. A profile frame shows the user's avatar inside the frame instead of
 * a plain icon. The callback gets SUCCESS only once the user confirms in the view. Each failure
 * dismisses the dialog and reports INSUFFICIENT_COIN_BALANCE, OFFLINE or UNKNOWN to the callback,
 * and each is tracked through currencyTaxonomyHelper.
 */
package com.meldelix.words2.store.purchasedialog;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.View;

import com.meldelix.toybox.EventBus.Event;
import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.wwf3.user.data.User;
import com.meldelix.wfframework.economy.Package;
import com.meldelix.wfframework.inventory.InventoryItemType;
import com.meldelix.words2.inventory.data.InsufficientInventoryException;
import com.meldelix.wwf3.economy.CurrencyTaxonomyHelper;
import com.meldelix.words2.economy.usecase.PurchasePackageUseCase;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.store.ProfileFrameUtils;
import com.meldelix.words2.store.PurchaseResult;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.ui.dialog.mvp.DialogMvpPresenter;
import com.meldelix.wwf2.free.R;

import rx.Subscriber;

public class PurchaseDialogPresenter extends BasePurchaseDialogPresenter {

    Words2ConnectivityManager connectivityManager;

    /**
     * Records each purchase outcome; trackingFlag is handed unchanged to every trackPurchaseResult
     * call.
     */
    CurrencyTaxonomyHelper currencyTaxonomyHelper;

    /**
     * May be null; the profile-frame preview then falls back to an empty picture URL and letter.
     */
    User user;

    final EventBus eventBus;

    private PurchasePackageUseCase purchasePackageUseCase;

    PurchaseDialogView dialogView;
    Package purchasePackage;
    /**
     * Not read here except as the first argument to trackPurchaseResult.
     */
    boolean trackingFlag;

    public PurchaseDialogPresenter(Package purchasePackage,
                                   PurchasePackageUseCase purchasePackageUseCase,
                                   Words2ConnectivityManager connectivityManager,
                                   CurrencyTaxonomyHelper currencyTaxonomyHelper,
                                   EventBus eventBus,
                                   boolean trackingFlag,
                                   User user,
                                   DialogMvpPresenter.DialogResultCallback<PurchaseResult> callback) {
        super(callback);
        this.purchasePackage = purchasePackage;
        this.purchasePackageUseCase = purchasePackageUseCase;
        this.connectivityManager = connectivityManager;
        this.currencyTaxonomyHelper = currencyTaxonomyHelper;
        this.trackingFlag = trackingFlag;
        this.user = user;
        this.eventBus = eventBus;
    }

    @NonNull
    @Override
    protected PurchaseDialogView buildDialogView() {
        // Fails fast when the activity reference no longer yields an activity, because the view
        // needs one as its context.
        Activity activity = mActivity.get();
        if (activity == null) {
            throw new NullPointerException("Current Activity is null");
        }
        dialogView = new PurchaseDialogView(this, activity);
        return dialogView;
    }

    @Override
    public void onShow() {
        super.onShow();

        // The header is filled only after this use case emits, so while the purchase runs the
        // dialog shows just its loading state.
        purchasePackageUseCase.execute(this.purchasePackage, new Subscriber<Package>() {

            @Override
            public final void onCompleted() {
            }

            @Override
            public final void onError(Throwable e) {
                // Every failure closes the dialog before reporting, so the callback can show its
                // own follow-up.
                dialogView.dismiss();

                // Insufficient inventory is tested before connectivity, so it wins even when the
                // device is also offline.
                if (e instanceof InsufficientInventoryException) {
                    mCallback.onComplete(PurchaseResult.INSUFFICIENT_COIN_BALANCE);
                    currencyTaxonomyHelper.trackPurchaseResult(trackingFlag,
                            purchasePackage,
                            PurchaseResult.INSUFFICIENT_COIN_BALANCE.getZTrackString());
                } else {
                    // For other errors, offline reports OFFLINE with a tracking call that carries
                    // no package. Online reports UNKNOWN, tracked against the requested package.
                    if (!connectivityManager.isConnected()) {
                        mCallback.onComplete(PurchaseResult.OFFLINE);
                        currencyTaxonomyHelper.trackOfflinePurchaseAttempt();
                    } else {
                        mCallback.onComplete(PurchaseResult.UNKNOWN);
                        currencyTaxonomyHelper.trackPurchaseResult(trackingFlag,
                                purchasePackage,
                                PurchaseResult.UNKNOWN.getZTrackString());
                    }
                }
            }

            @Override
            public final void onNext(Package aPackage) {
                // Header details apply only to single-product packages, since both the frame id
                // and the quantity come from product 0.
                if (PurchaseDialogPresenter.this.purchasePackage.products().size() == 1) {

                    InventoryItemType type = PurchaseDialogPresenter.this.purchasePackage.type();
                    dialogView.showTitle(type.getDisplayNameResource());

                    if (ProfileFrameUtils.isProfileFrame(PurchaseDialogPresenter.this.purchasePackage)) {
                        // The empty defaults keep the avatar builder supplied when no user was
                        // given.
                        String profilePictureURL = "";
                        String profileLetterText = "";
                        if (user != null) {
                            profilePictureURL = user.getProfilePictureURL();
                            profileLetterText = user.getTileDisplayLetter();
                        }

                        // show the user's avatar inside the purchased profile frame
                        String profileFrameId = purchasePackage.products().get(0).productIdentifier();
                        // The plain icon and the avatar view share the icon area, so one is hidden
                        // when the other is shown.
                        dialogView.mIcon.setVisibility(View.GONE);
                        dialogView.mAvatarView.setVisibility(View.VISIBLE);

                        // Uses the Words2UXMetrics avatar size and corner radius, and passes
                        // icon_profile_tile as both the avatar resource and the loading resource.
                        AvatarViewData data = AvatarViewData.builder()
                                .avatarUrl(profilePictureURL)
                                .avatarResource(R.drawable.icon_profile_tile)
                                .avatarDefaultLoadingResource(R.drawable.icon_profile_tile)
                                .avatarWidth(Words2UXMetrics.avatarWidth)
                                .avatarHeight(Words2UXMetrics.avatarHeight)
                                .avatarCornerRadius(Words2UXMetrics.avatarCornerRadius)
                                .profileFrameId(profileFrameId)
                                .forceSmallProfileFrameImage(true)
                                .letterText(profileLetterText)
                                .build();

                        dialogView.mAvatarView.loadAvatar(data);
                    } else {
                        dialogView.showIcon(purchasePackage.thumbnailImage());
                    }

                    // The product quantity is widened to long for showQuantity; for example, a
                    // product quantity of 3 shows 3.
                    dialogView.showQuantity((long) purchasePackage.products().get(0).quantity());
                }

                // Runs for every package, so multi-product packages still get the completed state,
                // just without a header.
                dialogView.onPackageGranted(purchasePackage);
                // Success is tracked with the emitted package, while the failure paths track the
                // package that was requested.
                currencyTaxonomyHelper.trackPurchaseResult(trackingFlag,
                        aPackage,
                        PurchaseResult.SUCCESS.getZTrackString());
                // The store is told to refresh so balances and listings reflect the purchase.
                eventBus.dispatchEvent(new Event(Event.Type.REFRESH_STORE));
            }
        });
    }

    @Override
    public void onUserConfirmation() {
        // Reached after the view's exit animation; the null check lets the presenter be built
        // without a callback here.
        if (null != mCallback) {
            mCallback.onComplete(PurchaseResult.SUCCESS);
        }
    }

    @Override
    public void onClose() {
        super.onClose();
    }
}
