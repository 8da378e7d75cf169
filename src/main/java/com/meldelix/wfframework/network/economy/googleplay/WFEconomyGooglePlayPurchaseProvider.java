/*
 * Builds request bodies for two server calls about in-app purchases and returns each call as an Rx
 * observable from the inherited service. verifyPurchase packs a billing purchase and its signature
 * into an "mtx_transaction" map, which includes a JSON rebuild of the signed purchase data.
 * validatePurchaseRisk wraps a small transaction object as Base64 text under "msg". Both methods
 * turn a failure while building the body into an error observable instead of throwing, but each
 * catches a different exception type.
 */
package com.meldelix.wfframework.network.economy.googleplay;

import android.text.TextUtils;

import com.github.lukaspili.reactivebilling.model.Purchase;
import com.google.gson.JsonObject;
import com.meldelix.toybox.utils.Base64;
import com.meldelix.toybox.utils.DateUtils;
import com.meldelix.words2.economy.EconomyUtils;
import com.meldelix.wfframework.economy.PackagePurchaseResult;
import com.meldelix.wfframework.network.WFBaseProvider;
import com.meldelix.words2.common.network.WFServiceConverterFactory;
import com.meldelix.wfframework.network.utils.RetryPolicy;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import org.json.JSONException;

import rx.Observable;

/**
 * One instance is shared through the injection graph, and the constructor only forwards its named
 * dependencies to the base provider.
 */
@Singleton
public class WFEconomyGooglePlayPurchaseProvider extends WFBaseProvider<WFEconomyGooglePlayPurchaseService>
    implements EconomyGooglePlayPurchaseProvider {

  @Inject
  public WFEconomyGooglePlayPurchaseProvider(@Named("wf_okhttp_client") OkHttpClient okHttpClient,
                                             @Named("game_type") String gameType,
                                             @Named("base_url") String baseURL,
                                             WFServiceConverterFactory wfServiceConverterFactory) {
    super(okHttpClient, gameType, baseURL, wfServiceConverterFactory);
  }

  /**
   * Names the service type the base provider works with; mService, used below, is typed by this
   * class through the generic parameter.
   */
  @Override
  protected Class<WFEconomyGooglePlayPurchaseService> getServiceClass() {
    return WFEconomyGooglePlayPurchaseService.class;
  }

  @Override
  public Observable<PackagePurchaseResult> verifyPurchase(Purchase purchase, String signature,
                                                          RetryPolicy retryPolicy) {
    Observable<PackagePurchaseResult> observable;
    try {
      Map<String,Object> transactionBodyMap = new HashMap<>();
      transactionBodyMap.put("product_identifier", purchase.getProductId());
      // Each verification reports exactly one unit of the product.
      transactionBodyMap.put("quantity", 1);
      String transactionIdentifier = purchase.getOrderId();
      // When the order id is null or empty, a value computed from the purchase token is used as
      // the identifier instead.
      if (TextUtils.isEmpty(transactionIdentifier)) {
        transactionIdentifier = EconomyUtils.computeHash(purchase.getPurchaseToken());
      }
      transactionBodyMap.put("transaction_identifier", transactionIdentifier);
      // The receipt field carries the same value as the identifier, not the signed data.
      transactionBodyMap.put("transaction_receipt", transactionIdentifier);
      // The purchase time is turned from a long into a date and sent as ISO 8601 text.
      transactionBodyMap.put("transaction_date",
          DateUtils.dateToISO8601(DateUtils.dateFromLong(purchase.getPurchaseTime())));

      // Create Google inapp_signed_data
      JsonObject inappData = new JsonObject();
      // orderId and developerPayload are added only when non-empty, so a purchase with no order id
      // gives rebuilt JSON with no orderId key, while the identifier above comes from the token.
      if (purchase.getOrderId() != null && !purchase.getOrderId().isEmpty()) {
        inappData.addProperty("orderId", purchase.getOrderId());
      }
      inappData.addProperty("packageName", purchase.getPackageName());
      inappData.addProperty("productId", purchase.getProductId());
      inappData.addProperty("purchaseTime", purchase.getPurchaseTime());
      // The state is sent in its value form; if getPurchaseState() returned null, the
      // NullPointerException would be caught below and delivered as an error.
      inappData.addProperty("purchaseState", purchase.getPurchaseState().getValue());
      if (purchase.getDeveloperPayload() != null && !purchase.getDeveloperPayload().isEmpty()) {
        inappData.addProperty("developerPayload", purchase.getDeveloperPayload());
      }
      inappData.addProperty("purchaseToken", purchase.getPurchaseToken());
      // The JSON is stored as a string, so it travels as escaped text inside the body rather than
      // as a nested object.
      transactionBodyMap.put("inapp_signed_data", inappData.toString());
      transactionBodyMap.put("inapp_signature", signature);

      Map<String,Object> bodyDataMap = new HashMap<>();
      bodyDataMap.put("mtx_transaction", transactionBodyMap);

      // retryWhen lets the policy decide whether to resubscribe after errors, and the same body
      // map is sent on every attempt.
      observable = mService.verifyPurchase(bodyDataMap).retryWhen(retryPolicy);
    } catch (RuntimeException ex) {
      // Any runtime failure while building the body reaches the subscriber through onError, not
      // the caller.
      observable = Observable.error(ex);
    }
    return observable;
  }

  @Override
  public Observable<ResponseBody> validatePurchaseRisk(String packageId, String totalPriceUsd,
                                                       String snId, String uid,
                                                       String afiliId) {
    Observable<ResponseBody> observable;
    try {
      JsonObject transactionBody = new JsonObject();
      transactionBody.addProperty("sn_id", snId);
      transactionBody.addProperty("uid", uid);
      // totalPriceUsd is already a String, and String.valueOf turns a null price into the text
      // "null" rather than a JSON null.
      transactionBody.addProperty("amount_usd", String.valueOf(totalPriceUsd));
      transactionBody.addProperty("pkg_id", packageId);
      JsonObject bodyData = new JsonObject();
      bodyData.add("transaction", transactionBody);
      // The object {"transaction":{"sn_id":…,"uid":…,"amount_usd":…,"pkg_id":…}} is serialized,
      // taken as UTF-8 bytes and Base64-encoded by the helper, and only that text is sent under
      // "msg".
      String encodedString = Base64.encodeBytes(bodyData.toString().getBytes("UTF-8"));

      Map<String,Object> bodyDataMap = new HashMap<>();
      bodyDataMap.put("msg", encodedString);

      observable = mService.validatePurchaseRisk(bodyDataMap);
    } catch (UnsupportedEncodingException ex) {
      observable = Observable.error(ex);
    }
    return observable;
  }

}
