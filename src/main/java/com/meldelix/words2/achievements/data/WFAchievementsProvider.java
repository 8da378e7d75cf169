/*
 * Wraps the achievements Retrofit service for injection as one shared instance. The constructor
 * passes the OkHttp client, game type, base URL and converter factory up to the base class.
 * getServiceClass returns the interface that matches the type argument. Each fetch method forwards
 * to the inherited `service` and returns its Observable unchanged.
 */
package com.meldelix.words2.achievements.data;

import com.meldelix.words2.achievements.data.responses.AchievementLevels;
import com.meldelix.words2.achievements.data.responses.AchievementsResponse;
import com.meldelix.words2.common.network.WFBaseProvider;
import com.meldelix.words2.common.network.WFServiceConverterFactory;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import rx.Observable;

@Singleton
public class WFAchievementsProvider extends WFBaseProvider<WFAchievementsService> {
  @Inject
  public WFAchievementsProvider(
      @Named("wf_okhttp_client") OkHttpClient client,
      @Named("game_type") String gameType,
      @Named("base_url") String baseUrl,
      WFServiceConverterFactory wfServiceConverterFactory) {
    super(client, gameType, baseUrl, wfServiceConverterFactory);
  }

  @Override
  public Class<WFAchievementsService> getServiceClass() {
    return WFAchievementsService.class;
  }

  /**
   * Definitions and progress share one response type. Progress also fills in the user's XP and
   * level.
   */
  public Observable<AchievementsResponse> fetchAchievementDefinitions() {
    return service.fetchAchievementDefinitions();
  }

  public Observable<AchievementsResponse> fetchAchievementProgress() {
    return service.fetchAchievementProgress();
  }

  public Observable<AchievementLevels> fetchAchievementLevels() {
    return service.fetchAchievementLevels();
  }
}
