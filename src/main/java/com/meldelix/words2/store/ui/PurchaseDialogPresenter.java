/*
 * Runs a package purchase as soon as its dialog is shown and reports a PurchaseResult through the
 * callback passed to the constructor. onShow starts PurchasePackageUseCase. An error dismisses the
 * dialog, maps the failure to a result, reports it and tracks it. A grant fills the view with the
 * package's details. The user's later confirmation in the view then reports SUCCESS through
 * onUserConfirmation. The view field is set in buildDialogView and read by the subscriber, so a
 * view must be built before the purchase returns.
 */
package com.meldelix.words2.store.ui;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.wwf3.economy.CurrencyTaxonomyHelper;
import com.meldelix.words2.economy.domain.ForceGetPackagesUseCase;
import com.meldelix.wfframework.economy.Package;
import com.meldelix.wfframework.economy.Product;
import com.meldelix.words2.economy.usecase.PurchasePackageUseCase;
import com.meldelix.words2.inventory.data.InsufficientInventoryException;
import com.meldelix.wfframework.inventory.InventoryItemType;
import com.meldelix.wwf3.user.data.User;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;
import retrofit2.Response;

import rx.Subscriber;

public class PurchaseDialogPresenter extends BasePurchaseDialogPresenter {

    private Package purchasePackage;
    private final EventBus eventBus;
    private PurchasePackageUseCase purchasePackageUseCase;
    private Words2ConnectivityManager connectivityManager;
    private CurrencyTaxonomyHelper currencyTaxonomyHelper;
    private final ForceGetPackagesUseCase forceGetPackagesUseCase;

    private boolean miniStoreItem;
    private User user;
    /**
     * The view is kept so that the asynchronous purchase callbacks can update it or dismiss it.
     */
    private PurchaseDialogView view;

    public PurchaseDialogPresenter(Package purchasePackage,
                                   PurchasePackageUseCase purchasePackageUseCase,
                                   Words2ConnectivityManager connectivityManager,
                                   CurrencyTaxonomyHelper currencyTaxonomyHelper,
                                   ForceGetPackagesUseCase forceGetPackagesUseCase,
                                   EventBus eventBus,
                                   boolean miniStoreItem,
                                   User user,
                                   DialogMvpPresenter.DialogResultCallback<PurchaseResult> callback) {
        super(callback);
        this.purchasePackage = purchasePackage;
        this.purchasePackageUseCase = purchasePackageUseCase;
        this.connectivityManager = connectivityManager;
        this.currencyTaxonomyHelper = currencyTaxonomyHelper;
        this.miniStoreItem = miniStoreItem;
        this.user = user;
        this.eventBus = eventBus;
        this.forceGetPackagesUseCase = forceGetPackagesUseCase;
    }

    @NonNull
    @Override
    protected PurchaseDialogView buildDialogView() {
        // The activity is held through a reference that may already be cleared, in which case
        // building the view throws instead of returning null.
        final Activity activity = mActivity.get();
        if (activity == null) {
            throw new NullPointerException("Current Activity is null");
        }
        view = new PurchaseDialogView(this, activity);
        return view;
    }

    @Override
    public void onShow() {
        super.onShow();

        // onCompleted is left empty, so all of the handling happens in onError or onNext.
        purchasePackageUseCase.execute(purchasePackage, new Subscriber<Package>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // The dialog is closed before any result is reported, so the navigator's follow-up
                // dialog does not open on top of it.
                view.dismiss();
                PurchaseResult purchaseResult;

                // This check runs before the connectivity check, so an inventory shortage is
                // reported as INSUFFICIENT_FUNDS even when the device is offline.
                if (e instanceof InsufficientInventoryException) {
                    purchaseResult = PurchaseResult.INSUFFICIENT_FUNDS;
                    mCallback.onComplete(purchaseResult);
                    currencyTaxonomyHelper.trackPurchaseResult(miniStoreItem,purchasePackage, purchaseResult.getZTrackString());

                } else if (!connectivityManager.isConnected()) {
                    // An offline failure is tracked as an offline purchase attempt, not through
                    // trackPurchaseResult like the other outcomes.
                    purchaseResult = PurchaseResult.OFFLINE;
                    mCallback.onComplete(purchaseResult);
                    currencyTaxonomyHelper.trackOfflinePurchaseAttempt();

                } else {
                    // This is the default for any other error. Only an HTTP error whose body
                    // matches the check below changes it.
                    purchaseResult = PurchaseResult.PURCHASE_FAILED;
                    //determine if this is the specific error we are looking for
                    if (e instanceof HttpException) {
                        HttpException body = (HttpException) e;
                        try {
                            // The error body is parsed as JSON. If reading or parsing fails, the
                            // exception is swallowed and the result stays PURCHASE_FAILED.
                            JSONObject jsonObject = new JSONObject(readResponseBodyString(getErrorBody(body.response())));
                            // When the "error" field is missing, it defaults to "unknown", which
                            // never matches. The match itself ignores case.
                            if (jsonObject.optString("error", "unknown").equalsIgnoreCase("package products do not match")) {
                                purchaseResult = PurchaseResult.PACKAGE_PRODUCTS_MISMATCH;
                                // refresh the packages
                                forceGetPackagesUseCase.execute(null);
                            }
                        } catch (IOException | JSONException each) { }
                    }
                    // In each branch the callback runs before tracking, so the navigator reacts
                    // first.
                    mCallback.onComplete(purchaseResult);
                    currencyTaxonomyHelper.trackPurchaseResult(miniStoreItem,purchasePackage, purchaseResult.getZTrackString());
                }
            }

            @Override
            public void onNext(Package result) {
                // Name, image and quantity are shown only for single-product packages. Packages
                // with several products are passed straight to onPackageGranted.
                if (purchasePackage.products().size() == 1) {
                    InventoryItemType inventoryItemType = purchasePackage.type();
                    view.setDisplayName(inventoryItemType.getDisplayNameResource());
                    // Check if the item is a profile frame
                    if (ProfileFrameUtils.isProfileFrame(purchasePackage)) {
                        String avatarUrl = "";
                        String letterText = "";
                        // If there is no user, the avatar URL and letter stay empty strings.
                        if (user != null) {
                            avatarUrl = user.getProfilePictureURL();
                            letterText = user.getTileDisplayLetter();
                        }
                        // The profile frame id is the first product's identifier. Because of the
                        // size check, that is the only product.
                        String profileFrameId = ((Product) purchasePackage.products().get(0)).productIdentifier();
                        // The avatar view takes the place of the icon for profile frames.
                        view.mIcon.setVisibility(View.GONE);
                        view.mAvatarView.setVisibility(View.VISIBLE);
                        AvatarViewData avatarViewData = AvatarViewData.builder()
                                .avatarUrl(avatarUrl)
                                .avatarResource(com.meldelix.wwf2.free.R.drawable.icon_profile_tile)
                                .avatarDefaultLoadingResource(com.meldelix.wwf2.free.R.drawable.icon_profile_tile)
                                .avatarWidth(Words2UXMetrics.PURCHASE_DIALOG_AVATAR_WIDTH)
                                .avatarHeight(Words2UXMetrics.PURCHASE_DIALOG_AVATAR_HEIGHT)
                                .avatarCornerRadius(Words2UXMetrics.AVATAR_CORNER_RADIUS)
                                .profileFrameId(profileFrameId)
                                .forceSmallProfileFrameImage(true)
                                .letterText(letterText)
                                .build();
                        view.mAvatarView.loadAvatar(avatarViewData);
                    } else {
                        view.setThumbnailImage(purchasePackage.thumbnailImage());
                    }
                    // The quantity comes from the single product, so the store name can reflect
                    // how many were bought.
                    view.setStoreDisplayName(inventoryItemType.getStoreDisplayNameResource(), ((Product) purchasePackage.products().get(0)).quantity());
                }

                // This runs for every granted package, whatever its number of products.
                view.onPackageGranted(purchasePackage);

                // Tracking uses the package returned by the use case, not the one that was
                // requested.
                currencyTaxonomyHelper.trackPurchaseResult(miniStoreItem, result, PurchaseResult.SUCCESS.getZTrackString());
                eventBus.dispatchEvent(new Event(Event.Type.PACKAGE_PURCHASED));
            }
        });
    }

    /**
     * The user confirms the granted package, and that confirmation is what reports SUCCESS. A null
     * callback is skipped.
     */
    @Override
    public void onUserConfirmation() {
        if (mCallback != null) {
            mCallback.onComplete(PurchaseResult.SUCCESS);
        }
    }

    @Override
    public void onClose() {
        super.onClose();
    }

    // SafeDK-instrumented ResponseBody.string call; returns an empty string when the SDK is disabled
    public static String readResponseBodyString(ResponseBody responseBody) throws IOException {
        Logger.d("OkHttp|SafeDK: Call> Lokhttp3/ResponseBody;->string()Ljava/lang/String;");
        if (!DexBridge.isSDKEnabled("okhttp3")) {
            return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
        }
        // The string read is timed under the "okhttp3" key. An IOException from string() reaches
        // the caller, and in onError it is swallowed.
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("okhttp3", "Lokhttp3/ResponseBody;->string()Ljava/lang/String;");
        String string = responseBody.string();
        instance.stopMeasure("Lokhttp3/ResponseBody;->string()Ljava/lang/String;");
        return string;
    }

    // SafeDK-instrumented Response.errorBody call; returns null when the SDK is disabled
    public static ResponseBody getErrorBody(Response<?> response) {
        Logger.d("Retrofit|SafeDK: Call> Lretrofit2/Response;->errorBody()Lokhttp3/ResponseBody;");
        if (!DexBridge.isSDKEnabled("retrofit2")) {
            return null;
        }
        // The errorBody call is timed under the "retrofit2" key.
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("retrofit2", "Lretrofit2/Response;->errorBody()Lokhttp3/ResponseBody;");
        ResponseBody errorBody = response.errorBody();
        instance.stopMeasure("Lretrofit2/Response;->errorBody()Lokhttp3/ResponseBody;");
        return errorBody;
    }
}
