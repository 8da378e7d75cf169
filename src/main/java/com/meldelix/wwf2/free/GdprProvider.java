/*
 * Binds the GdprService interface to the base provider and forwards GDPR PIN requests to that
 * service.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.gdpr.data.GdprPinResponse;
import com.meldelix.words2.gdpr.data.GdprService;
import com.meldelix.wwf3.network.MeldelixApiBaseProvider;
import com.meldelix.wwf3.networkaccount.data.MeldelixApiConverterFactory;

import rx.Observable;

/**
 * Calls the GDPR service at the DAPI base URL.
 */
public class GdprProvider extends MeldelixApiBaseProvider<GdprService> {

  public GdprProvider(String baseUrl, MeldelixApiConverterFactory converterFactory) {
    super(baseUrl, converterFactory);
  }

  @Override
  protected Class<GdprService> getServiceClass() {
    return GdprService.class;
  }

  /**
   * Returns the service's Observable as is, with no scheduling or mapping added here.
   */
  public Observable<GdprPinResponse> getGdprPin(int appId, long meldelixAccountId) {
    return service.getGdprPin(appId, meldelixAccountId);
  }
}
