/*
 * Fetches a user's badges through the WFBadgeService held in the inherited service field.
 * getServiceClass tells the base class which interface that is, and the constructor passes the
 * named client, game type, base URL and converter factory straight up to the base class.
 */
package com.meldelix.words2.badge.data;

import com.meldelix.words2.common.network.WFBaseProvider;
import com.meldelix.words2.common.network.WFServiceConverterFactory;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

@Singleton
public class WFBadgeProvider extends WFBaseProvider<WFBadgeService> implements BadgeProvider {
  @Inject
  public WFBadgeProvider(
      @Named("wf_okhttp_client") OkHttpClient client,
      @Named("game_type") String gameType,
      @Named("base_url") String baseUrl,
      WFServiceConverterFactory wfServiceConverterFactory) {
    super(client, gameType, baseUrl, wfServiceConverterFactory);
  }

  @Override
  public Class<WFBadgeService> getServiceClass() {
    return WFBadgeService.class;
  }

  @Override
  public rx.Observable<com.meldelix.wfframework.network.badge.BadgesSyncResult> fetchBadgesForUser(long userId) {
    return service.fetchBadgesForUser(userId);
  }
}
