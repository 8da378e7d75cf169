package com.meldelix.words2.achievements.data;

import com.meldelix.words2.achievements.data.responses.AchievementLevels;
import com.meldelix.words2.achievements.data.responses.AchievementsResponse;

import retrofit2.http.GET;

import rx.Observable;

/**
 * Retrofit service of the achievements calls; paths are relative to the injected base URL and
 * answer for the signed-in user.
 */
public interface WFAchievementsService {

    @GET("achievements/definitions")
    Observable<AchievementsResponse> fetchAchievementDefinitions();

    @GET("achievements/progress")
    Observable<AchievementsResponse> fetchAchievementProgress();

    @GET("achievements/levels")
    Observable<AchievementLevels> fetchAchievementLevels();
}
