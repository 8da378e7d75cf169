/*
 * Wraps the Play Billing client for the app's economy layer, exposing connection state, owned
 * in-app purchases, product details, purchase launches and consumption as RxJava observables. The
 * injected instance builds one BillingClient in its constructor, registers itself as the purchase
 * listener and starts the connection, so the setup and disconnect callbacks drive
 * billingSupportedRelay. Product-detail queries and consumption are asynchronous library calls
 * bridged into Observables that emit one value and then complete. A purchase flow's outcome
 * arrives later through onPurchasesUpdated and is pushed to purchasesRelay. Every billing-library
 * call in the class goes through a static wrapper that logs it, skips it when the billing SDK flag
 * is off, and times it with StartTimeStats.
 */
package com.meldelix.words2.economy.data;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.jakewharton.rxrelay.BehaviorRelay;
import com.jakewharton.rxrelay.PublishRelay;
import com.jakewharton.rxrelay.Relay;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.Words2Application;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Emitter;
import rx.Observable;

/**
 * Singleton scope means the injector hands out one instance, so one BillingClient and one pair of
 * relays serve every caller that injects this provider.
 */
@Singleton
public class WFEconomyGooglePlayProvider implements BillingClientStateListener, PurchasesUpdatedListener, EconomyGooglePlayProvider {

    /**
     * Assigned only by safedkInitTag, which the static block calls only when the "com.adjust" flag
     * is enabled; otherwise it stays null.
     */
    private static String TAG;

    private final Words2Application application;

    /**
     * Built once in the constructor and passed to every wrapper call; it is null when the billing
     * SDK flag is off, because the builder wrappers then return null.
     */
    private BillingClient billingClient;

    /**
     * BehaviorRelay replays its latest value to each new subscriber and starts at false, so a
     * caller that subscribes before setup finishes sees false first and then true once
     * onBillingSetupFinished runs.
     */
    private Relay<Boolean, Boolean> billingSupportedRelay = BehaviorRelay.create(false);

    /**
     * PublishRelay keeps no value, so a purchase update only reaches subscribers that are attached
     * at the moment onPurchasesUpdated fires.
     */
    private Relay<PurchasesResponse, PurchasesResponse> purchasesRelay = PublishRelay.create();

    static {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/economy/data/WFEconomyGooglePlayProvider;-><clinit>()V");
        // The tag setup is timed under the "com.adjust" key, and it only runs when that flag is
        // enabled.
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.adjust", "Lcom/meldelix/words2/economy/data/WFEconomyGooglePlayProvider;-><clinit>()V");
            safedkInitTag();
            instance.stopMeasure("Lcom/meldelix/words2/economy/data/WFEconomyGooglePlayProvider;-><clinit>()V");
        }
    }

    /**
     * Kept static and non-private so the static initializer can run it between startMeasure and
     * stopMeasure.
     */
    static void safedkInitTag() {
        TAG = WFEconomyGooglePlayProvider.class.getSimpleName();
    }

    @Inject
    public WFEconomyGooglePlayProvider(Words2Application application) {
        this.application = application;
        // The nested wrappers run from the inside out: create a builder from the application
        // context, register this instance as the PurchasesUpdatedListener, then build. The
        // application context lives as long as the process, so the client does not depend on any
        // single activity.
        billingClient = safedkBuildBillingClient(safedkSetListener(safedkNewBillingClientBuilder(this.application.getApplicationContext()),this));

        // The connection is started asynchronously, and the result comes back through
        // onBillingSetupFinished or onBillingServiceDisconnected on this instance. Nothing in this
        // class calls safedkStartConnection again after a disconnect.
        safedkStartConnection(billingClient,this);
    }

    @Override
    public Observable<Boolean> isBillingSupported() {
        // asObservable hides the relay, so callers can read the state but cannot push values into
        // it.
        return billingSupportedRelay.asObservable();
    }

    @Override
    public Observable<Purchase.PurchasesResult> getPurchasesResult() {
        // Observable.just evaluates its argument right away, so queryPurchases runs when this
        // method is called, not when someone subscribes. Every subscriber to the returned
        // Observable receives that same result object.
        return Observable.just(safedkQueryPurchases(billingClient, BillingClient.SkuType.INAPP));
    }

    @Override
    public Observable<List<SkuDetails>> validatePackages(String... packages) {
        // Observable.create defers the query until subscription, and each subscription issues a
        // fresh request. The LATEST backpressure mode keeps only the newest pending item, and at
        // most one item is ever emitted here.
        return Observable.create(emitter -> WFEconomyGooglePlayProvider.this.querySkuDetails(packages, emitter), Emitter.BackpressureMode.LATEST);
    }

    private void querySkuDetails(String[] packages, Emitter emitter) {
        // Builds in-app query parameters from the given ids. For example, validatePackages("a",
        // "b") becomes the list ["a", "b"] with type INAPP.
        SkuDetailsParams params = safedkBuildSkuDetailsParams(safedkSetSkuDetailsType(safedkSetSkusList(safedkNewSkuDetailsParamsBuilder(), Arrays.asList(packages)),BillingClient.SkuType.INAPP));
        // The callback lambda captures this subscription's emitter, so each response is delivered
        // to the subscriber that triggered it.
        safedkQuerySkuDetailsAsync(billingClient, params, (responseCode, skuDetailsList) -> onSkuDetailsResponse(emitter, responseCode, skuDetailsList));
    }

    /**
     * Emits the library's list exactly as received and then completes, so each subscription yields
     * a single list.
     */
    private static void onSkuDetailsResponse(Emitter emitter, @BillingClient.BillingResponse int responseCode, List<SkuDetails> skuDetails) {
        emitter.onNext(skuDetails);
        emitter.onCompleted();
    }

    @Override
    public Observable<PurchasesResponse> getPurchaseFlowObservable(Context context) {
        // Outcomes of flows started by startPurchase arrive here. Subscribe before calling
        // startPurchase, because the relay does not replay earlier updates.
        return purchasesRelay.asObservable();
    }

    @Override
    public Observable<Integer> startPurchase(String skuId) {
        // The purchase UI is launched from an activity, so the application's current foreground
        // activity is needed.
        Activity activity = application.getCurrentActivity();
        // A null activity or one that is finishing cannot host the billing flow, so the launch is
        // skipped.
        if (activity != null && !activity.isFinishing()) {
            final BillingFlowParams billingFlowParams = safedkBuildBillingFlowParams(safedkSetBillingFlowType(safedkSetSku(safedkNewBillingFlowParamsBuilder(),skuId),BillingClient.SkuType.INAPP));
            // The emitted int is the immediate launch response code, not the purchase outcome; the
            // outcome comes later through onPurchasesUpdated and purchasesRelay.
            return Observable.just(safedkLaunchBillingFlow(billingClient,activity, billingFlowParams));
        }
        // When no usable activity exists, the ERROR code is emitted without contacting the billing
        // library.
        return Observable.just(BillingClient.BillingResponse.ERROR);
    }

    @Override
    public Observable<Integer> consume(String purchaseToken) {
        // Uses the same deferred pattern as validatePackages: each subscription sends one consume
        // request and receives one response code.
        return Observable.create(emitter -> WFEconomyGooglePlayProvider.this.consumeProduct(purchaseToken, emitter), Emitter.BackpressureMode.LATEST);
    }

    private void consumeProduct(String purchaseToken, Emitter emitter) {
        // The purchase token identifies the owned purchase to consume, typically taken from a
        // Purchase delivered by onPurchasesUpdated or getPurchasesResult.
        safedkConsumeAsync(billingClient, purchaseToken, (responseCode, token) -> onConsumeResponse(emitter, responseCode, token));
    }

    /**
     * Only the response code is emitted, followed by completion; the returned token is not passed
     * on.
     */
    private static void onConsumeResponse(Emitter emitter, @BillingClient.BillingResponse int responseCode, String token) {
        emitter.onNext(responseCode);
        emitter.onCompleted();
    }

    @Override
    public void onPurchasesUpdated(@BillingClient.BillingResponse int responseCode, List<Purchase> purchases) {
        new StringBuilder("onPurchasesUpdated: ").append(responseCode).append(" purchases size: ").append(purchases == null ? "0" : purchases.size());
        // Packs the response code and the purchase list into one PurchasesResponse and pushes it
        // to the current subscribers. The list may be null, as the null check above allows.
        purchasesRelay.call(PurchasesResponse.builder()
                .purchases(purchases)
                .billingResponse(responseCode)
                .build());
    }

    @Override
    public void onBillingSetupFinished(@BillingClient.BillingResponse int billingResponseCode) {
        // Setup callback from startConnection. The pushed true is then replayed by the
        // BehaviorRelay to later subscribers of isBillingSupported.
        billingSupportedRelay.call(true);
    }

    @Override
    public void onBillingServiceDisconnected() {
        // The connection was lost, so billing is reported as unsupported.
        billingSupportedRelay.call(false);
    }

    // SafeDK wrappers: each call goes through only when the SDK is enabled and is timed.
    public static BillingClient safedkBuildBillingClient(com.android.billingclient.api.BillingClient.Builder builder) {
        // Logging happens before the flag check, so every call is logged even when it is then
        // skipped.
        Logger.d("PlayBillingLibrary|SafeDK: Call> Lcom/android/billingclient/api/BillingClient$Builder;->build()Lcom/android/billingclient/api/BillingClient;");
        // When the billing SDK flag is off, no client is built and null is returned.
        if (!DexBridge.isSDKEnabled("com.android.billingclient")) {
            return null;
        }
        // The timing wraps only the library call itself, keyed by the billing library name and the
        // call signature.
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.android.billingclient", "Lcom/android/billingclient/api/BillingClient$Builder;->build()Lcom/android/billingclient/api/BillingClient;");
        BillingClient result = builder.build();
        instance.stopMeasure("Lcom/android/billingclient/api/BillingClient$Builder;->build()Lcom/android/billingclient/api/BillingClient;");
        return result;
    }

    /**
     * Returns the builder produced by setListener, so the constructor can feed it straight into
     * safedkBuildBillingClient.
     */
    public static BillingClient.Builder safedkSetListener(BillingClient.Builder builder, PurchasesUpdatedListener purchasesUpdatedListener) {
        Logger.d("PlayBillingLibrary|SafeDK: Call> Lcom/android/billingclient/api/BillingClient$Builder;->setListener(Lcom/android/billingclient/api/PurchasesUpdatedListener;)Lcom/android/billingclient/api/BillingClient$Builder;");
        if (!DexBridge.isSDKEnabled("com.android.billingclient")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.android.billingclient", "Lcom/android/billingclient/api/BillingClient$Builder;->setListener(Lcom/android/billingclient/api/PurchasesUpdatedListener;)Lcom/android/billingclient/api/BillingClient$Builder;");
        BillingClient.Builder result = builder.setListener(purchasesUpdatedListener);
        instance.stopMeasure("Lcom/android/billingclient/api/BillingClient$Builder;->setListener(Lcom/android/billingclient/api/PurchasesUpdatedListener;)Lcom/android/billingclient/api/BillingClient$Builder;");
        return result;
    }

    /**
     * The listener is invoked later by the library. When the flag is off the method returns
     * without calling it, so the Observable from consume never emits.
     */
    public static void safedkConsumeAsync(BillingClient billingClient, String purchaseToken, ConsumeResponseListener consumeResponseListener) {
        Logger.d("PlayBillingLibrary|SafeDK: Call> Lcom/android/billingclient/api/BillingClient;->consumeAsync(Ljava/lang/String;Lcom/android/billingclient/api/ConsumeResponseListener;)V");
        if (!DexBridge.isSDKEnabled("com.android.billingclient")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.android.billingclient", "Lcom/android/billingclient/api/BillingClient;->consumeAsync(Ljava/lang/String;Lcom/android/billingclient/api/ConsumeResponseListener;)V");
        // The measured time covers only dispatching the asynchronous request, not its completion.
        billingClient.consumeAsync(purchaseToken, consumeResponseListener);
        instance.stopMeasure("Lcom/android/billingclient/api/BillingClient;->consumeAsync(Ljava/lang/String;Lcom/android/billingclient/api/ConsumeResponseListener;)V");
    }

    /**
     * When the flag is off, this returns 0 in place of the library's response code, and
     * startPurchase emits that value.
     */
    public static int safedkLaunchBillingFlow(BillingClient billingClient, Activity activity, BillingFlowParams billingFlowParams) {
        Logger.d("PlayBillingLibrary|SafeDK: Call> Lcom/android/billingclient/api/BillingClient;->launchBillingFlow(Landroid/app/Activity;Lcom/android/billingclient/api/BillingFlowParams;)I");
        if (!DexBridge.isSDKEnabled("com.android.billingclient")) {
            return 0;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.android.billingclient", "Lcom/android/billingclient/api/BillingClient;->launchBillingFlow(Landroid/app/Activity;Lcom/android/billingclient/api/BillingFlowParams;)I");
        int result = billingClient.launchBillingFlow(activity, billingFlowParams);
        instance.stopMeasure("Lcom/android/billingclient/api/BillingClient;->launchBillingFlow(Landroid/app/Activity;Lcom/android/billingclient/api/BillingFlowParams;)I");
        return result;
    }

    /**
     * First step of the client-building chain in the constructor; it receives the application
     * context.
     */
    public static BillingClient.Builder safedkNewBillingClientBuilder(Context context) {
        Logger.d("PlayBillingLibrary|SafeDK: Call> Lcom/android/billingclient/api/BillingClient;->newBuilder(Landroid/content/Context;)Lcom/android/billingclient/api/BillingClient$Builder;");
        if (!DexBridge.isSDKEnabled("com.android.billingclient")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.android.billingclient", "Lcom/android/billingclient/api/BillingClient;->newBuilder(Landroid/content/Context;)Lcom/android/billingclient/api/BillingClient$Builder;");
        BillingClient.Builder result = BillingClient.newBuilder(context);
        instance.stopMeasure("Lcom/android/billingclient/api/BillingClient;->newBuilder(Landroid/content/Context;)Lcom/android/billingclient/api/BillingClient$Builder;");
        return result;
    }

    /**
     * A synchronous library query for purchases of the given type. getPurchasesResult always
     * passes INAPP.
     */
    public static Purchase.PurchasesResult safedkQueryPurchases(BillingClient billingClient, String skuType) {
        Logger.d("PlayBillingLibrary|SafeDK: Call> Lcom/android/billingclient/api/BillingClient;->queryPurchases(Ljava/lang/String;)Lcom/android/billingclient/api/Purchase$PurchasesResult;");
        if (!DexBridge.isSDKEnabled("com.android.billingclient")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.android.billingclient", "Lcom/android/billingclient/api/BillingClient;->queryPurchases(Ljava/lang/String;)Lcom/android/billingclient/api/Purchase$PurchasesResult;");
        Purchase.PurchasesResult result = billingClient.queryPurchases(skuType);
        instance.stopMeasure("Lcom/android/billingclient/api/BillingClient;->queryPurchases(Ljava/lang/String;)Lcom/android/billingclient/api/Purchase$PurchasesResult;");
        return result;
    }

    /**
     * As with consume, the response listener only runs when the flag is on, and the timing covers
     * only the dispatch of the request.
     */
    public static void safedkQuerySkuDetailsAsync(BillingClient billingClient, SkuDetailsParams skuDetailsParams, SkuDetailsResponseListener skuDetailsResponseListener) {
        Logger.d("PlayBillingLibrary|SafeDK: Call> Lcom/android/billingclient/api/BillingClient;->querySkuDetailsAsync(Lcom/android/billingclient/api/SkuDetailsParams;Lcom/android/billingclient/api/SkuDetailsResponseListener;)V");
        if (!DexBridge.isSDKEnabled("com.android.billingclient")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.android.billingclient", "Lcom/android/billingclient/api/BillingClient;->querySkuDetailsAsync(Lcom/android/billingclient/api/SkuDetailsParams;Lcom/android/billingclient/api/SkuDetailsResponseListener;)V");
        billingClient.querySkuDetailsAsync(skuDetailsParams, skuDetailsResponseListener);
        instance.stopMeasure("Lcom/android/billingclient/api/BillingClient;->querySkuDetailsAsync(Lcom/android/billingclient/api/SkuDetailsParams;Lcom/android/billingclient/api/SkuDetailsResponseListener;)V");
    }

    /**
     * When the flag is off, no connection is attempted, so neither state callback runs and
     * billingSupportedRelay stays at its initial false.
     */
    public static void safedkStartConnection(BillingClient billingClient, BillingClientStateListener billingClientStateListener) {
        Logger.d("PlayBillingLibrary|SafeDK: Call> Lcom/android/billingclient/api/BillingClient;->startConnection(Lcom/android/billingclient/api/BillingClientStateListener;)V");
        if (!DexBridge.isSDKEnabled("com.android.billingclient")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.android.billingclient", "Lcom/android/billingclient/api/BillingClient;->startConnection(Lcom/android/billingclient/api/BillingClientStateListener;)V");
        billingClient.startConnection(billingClientStateListener);
        instance.stopMeasure("Lcom/android/billingclient/api/BillingClient;->startConnection(Lcom/android/billingclient/api/BillingClientStateListener;)V");
    }

    /**
     * Last step of the flow-parameter chain in startPurchase, which runs in this order: new
     * builder, set SKU, set type, then build.
     */
    public static BillingFlowParams safedkBuildBillingFlowParams(com.android.billingclient.api.BillingFlowParams.Builder builder) {
        Logger.d("PlayBillingLibrary|SafeDK: Call> Lcom/android/billingclient/api/BillingFlowParams$Builder;->build()Lcom/android/billingclient/api/BillingFlowParams;");
        if (!DexBridge.isSDKEnabled("com.android.billingclient")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.android.billingclient", "Lcom/android/billingclient/api/BillingFlowParams$Builder;->build()Lcom/android/billingclient/api/BillingFlowParams;");
        BillingFlowParams result = builder.build();
        instance.stopMeasure("Lcom/android/billingclient/api/BillingFlowParams$Builder;->build()Lcom/android/billingclient/api/BillingFlowParams;");
        return result;
    }

    /**
     * Sets the product id the purchase flow is launched for; it receives the skuId passed to
     * startPurchase.
     */
    public static BillingFlowParams.Builder safedkSetSku(BillingFlowParams.Builder builder, String sku) {
        Logger.d("PlayBillingLibrary|SafeDK: Call> Lcom/android/billingclient/api/BillingFlowParams$Builder;->setSku(Ljava/lang/String;)Lcom/android/billingclient/api/BillingFlowParams$Builder;");
        if (!DexBridge.isSDKEnabled("com.android.billingclient")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.android.billingclient", "Lcom/android/billingclient/api/BillingFlowParams$Builder;->setSku(Ljava/lang/String;)Lcom/android/billingclient/api/BillingFlowParams$Builder;");
        BillingFlowParams.Builder result = builder.setSku(sku);
        instance.stopMeasure("Lcom/android/billingclient/api/BillingFlowParams$Builder;->setSku(Ljava/lang/String;)Lcom/android/billingclient/api/BillingFlowParams$Builder;");
        return result;
    }

    /**
     * Sets the product type for the flow; startPurchase always passes INAPP.
     */
    public static BillingFlowParams.Builder safedkSetBillingFlowType(BillingFlowParams.Builder builder, String skuType) {
        Logger.d("PlayBillingLibrary|SafeDK: Call> Lcom/android/billingclient/api/BillingFlowParams$Builder;->setType(Ljava/lang/String;)Lcom/android/billingclient/api/BillingFlowParams$Builder;");
        if (!DexBridge.isSDKEnabled("com.android.billingclient")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.android.billingclient", "Lcom/android/billingclient/api/BillingFlowParams$Builder;->setType(Ljava/lang/String;)Lcom/android/billingclient/api/BillingFlowParams$Builder;");
        BillingFlowParams.Builder result = builder.setType(skuType);
        instance.stopMeasure("Lcom/android/billingclient/api/BillingFlowParams$Builder;->setType(Ljava/lang/String;)Lcom/android/billingclient/api/BillingFlowParams$Builder;");
        return result;
    }

    /**
     * First step of the flow-parameter chain; it creates an empty builder for the SKU and type
     * setters.
     */
    public static BillingFlowParams.Builder safedkNewBillingFlowParamsBuilder() {
        Logger.d("PlayBillingLibrary|SafeDK: Call> Lcom/android/billingclient/api/BillingFlowParams;->newBuilder()Lcom/android/billingclient/api/BillingFlowParams$Builder;");
        if (!DexBridge.isSDKEnabled("com.android.billingclient")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.android.billingclient", "Lcom/android/billingclient/api/BillingFlowParams;->newBuilder()Lcom/android/billingclient/api/BillingFlowParams$Builder;");
        BillingFlowParams.Builder result = BillingFlowParams.newBuilder();
        instance.stopMeasure("Lcom/android/billingclient/api/BillingFlowParams;->newBuilder()Lcom/android/billingclient/api/BillingFlowParams$Builder;");
        return result;
    }

    /**
     * Last step of the product-details chain in querySkuDetails, which runs in this order: new
     * builder, set id list, set type, then build.
     */
    public static SkuDetailsParams safedkBuildSkuDetailsParams(com.android.billingclient.api.SkuDetailsParams.Builder builder) {
        Logger.d("PlayBillingLibrary|SafeDK: Call> Lcom/android/billingclient/api/SkuDetailsParams$Builder;->build()Lcom/android/billingclient/api/SkuDetailsParams;");
        if (!DexBridge.isSDKEnabled("com.android.billingclient")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.android.billingclient", "Lcom/android/billingclient/api/SkuDetailsParams$Builder;->build()Lcom/android/billingclient/api/SkuDetailsParams;");
        SkuDetailsParams result = builder.build();
        instance.stopMeasure("Lcom/android/billingclient/api/SkuDetailsParams$Builder;->build()Lcom/android/billingclient/api/SkuDetailsParams;");
        return result;
    }

    /**
     * Takes a raw List; querySkuDetails passes the Arrays.asList view over the varargs array given
     * to validatePackages.
     */
    public static com.android.billingclient.api.SkuDetailsParams.Builder safedkSetSkusList(com.android.billingclient.api.SkuDetailsParams.Builder builder, List skusList) {
        Logger.d("PlayBillingLibrary|SafeDK: Call> Lcom/android/billingclient/api/SkuDetailsParams$Builder;->setSkusList(Ljava/util/List;)Lcom/android/billingclient/api/SkuDetailsParams$Builder;");
        if (!DexBridge.isSDKEnabled("com.android.billingclient")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.android.billingclient", "Lcom/android/billingclient/api/SkuDetailsParams$Builder;->setSkusList(Ljava/util/List;)Lcom/android/billingclient/api/SkuDetailsParams$Builder;");
        com.android.billingclient.api.SkuDetailsParams.Builder result = builder.setSkusList(skusList);
        instance.stopMeasure("Lcom/android/billingclient/api/SkuDetailsParams$Builder;->setSkusList(Ljava/util/List;)Lcom/android/billingclient/api/SkuDetailsParams$Builder;");
        return result;
    }

    /**
     * Sets the product type for the details query; querySkuDetails always passes INAPP.
     */
    public static com.android.billingclient.api.SkuDetailsParams.Builder safedkSetSkuDetailsType(com.android.billingclient.api.SkuDetailsParams.Builder builder, String skuType) {
        Logger.d("PlayBillingLibrary|SafeDK: Call> Lcom/android/billingclient/api/SkuDetailsParams$Builder;->setType(Ljava/lang/String;)Lcom/android/billingclient/api/SkuDetailsParams$Builder;");
        if (!DexBridge.isSDKEnabled("com.android.billingclient")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.android.billingclient", "Lcom/android/billingclient/api/SkuDetailsParams$Builder;->setType(Ljava/lang/String;)Lcom/android/billingclient/api/SkuDetailsParams$Builder;");
        com.android.billingclient.api.SkuDetailsParams.Builder result = builder.setType(skuType);
        instance.stopMeasure("Lcom/android/billingclient/api/SkuDetailsParams$Builder;->setType(Ljava/lang/String;)Lcom/android/billingclient/api/SkuDetailsParams$Builder;");
        return result;
    }

    /**
     * First step of the product-details chain, returning an empty parameter builder.
     */
    public static SkuDetailsParams.Builder safedkNewSkuDetailsParamsBuilder() {
        Logger.d("PlayBillingLibrary|SafeDK: Call> Lcom/android/billingclient/api/SkuDetailsParams;->newBuilder()Lcom/android/billingclient/api/SkuDetailsParams$Builder;");
        if (!DexBridge.isSDKEnabled("com.android.billingclient")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.android.billingclient", "Lcom/android/billingclient/api/SkuDetailsParams;->newBuilder()Lcom/android/billingclient/api/SkuDetailsParams$Builder;");
        SkuDetailsParams.Builder result = SkuDetailsParams.newBuilder();
        instance.stopMeasure("Lcom/android/billingclient/api/SkuDetailsParams;->newBuilder()Lcom/android/billingclient/api/SkuDetailsParams$Builder;");
        return result;
    }
}
