/*
 * Sends achievement analytics. Each public method assembles one Words2ZTrackEvent through its
 * builder, filling slots with fixed labels, enum strings, ids turned into text and config values,
 * then hands it to the injected taxonomy use case. The methods share no state beyond that use case
 * and can be called in any order. Lists of ids are flattened with TextUtils.join into
 * comma-separated strings. Two debug events read their value from Words2Config at the moment of
 * the call.
 */
package com.meldelix.wwf3.achievements.ui;

import android.text.TextUtils;

import com.meldelix.wwf3.analytics.Words2AnalyticsConstants;
import com.meldelix.wwf3.analytics.domain.TaxonomyUseCase;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackEvent;
import com.meldelix.words2.config.domain.Words2Config;

import java.util.List;

import javax.inject.Inject;

public class AchievementTaxonomyHelper implements Words2AnalyticsConstants {
    /**
     * The only dependency; every track method ends by passing its finished event to it.
     */
    TaxonomyUseCase taxonomyUseCase;

    @Inject
    AchievementTaxonomyHelper(TaxonomyUseCase taxonomyUseCase) {
        this.taxonomyUseCase = taxonomyUseCase;
    }

    /**
     * @param gameId                id of game achievement was completed in e.g. 123456
     * @param boardId               id of board achievement was completed in  e.g. 987654
     * @param achievementInstanceId id of instance of achievement e.g. 123
     * @param achievementStageId    id of achievement stage in the set e.g. 1
     * @param achievementSetId      id of the achievements set e.g. 12
     */
    public void trackAchievementCompleted(long gameId, long boardId, long achievementInstanceId, long achievementStageId, long achievementSetId) {
        // Set id first, then stage: set 12 with stage 1 gives milestone "12,1".
        String milestone = achievementSetId + "," + achievementStageId;
        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                                                   .counter("achievement")
                                                   .kingdom("achievement")
                                                   .phylum("completion")
                                                   .clazz("view")
                                                   .family(Long.toString(gameId))
                                                   .genus(Long.toString(boardId))
                                                   .value(Long.toString(achievementInstanceId))
                                                   .milestone(milestone)
                                                   .build();
        this.taxonomyUseCase.execute(event);
    }

    /**
     * Differs from trackOldHUDClicked only in genus, "achievements_on" here against
     * "achievements_off" there.
     */
    public void trackAchievementsHUDClicked() {
        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                                                   .counter("flows")
                                                   .kingdom("hud")
                                                   .phylum("profile")
                                                   .clazz("clicked")
                                                   .genus("achievements_on")
                                                   .build();
        this.taxonomyUseCase.execute(event);
    }

    public void trackOldHUDClicked() {
        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                                                   .counter("flows")
                                                   .kingdom("hud")
                                                   .phylum("profile")
                                                   .clazz("clicked")
                                                   .genus("achievements_off")
                                                   .build();
        this.taxonomyUseCase.execute(event);
    }

    /**
     * View and click events share every slot except class. Phylum comes from the FTUE type, so
     * GAMES_LIST gives "games_list", and set id 12 gives family "12".
     */
    public void trackAchievementFTUEView(FTUEType ftueType, long achievementSetId) {
        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                                                   .counter("achievement")
                                                   .kingdom("ftue")
                                                   .phylum(ftueType.getZTrackString())
                                                   .clazz("view")
                                                   .family(Long.toString(achievementSetId))
                                                   .build();
        this.taxonomyUseCase.execute(event);
    }

    public void trackAchievementFTUEClick(FTUEType ftueType, long achievementSetId) {
        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                                                   .counter("achievement")
                                                   .kingdom("ftue")
                                                   .phylum(ftueType.getZTrackString())
                                                   .clazz("click")
                                                   .family(Long.toString(achievementSetId))
                                                   .build();
        this.taxonomyUseCase.execute(event);
    }

    /**
     * Both profile card events differ only in class and carry no ids.
     */
    public void trackProfileCardBrowserFullProfileClick() {
        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                                                   .counter("flows")
                                                   .kingdom("achievement_facepile")
                                                   .phylum("mini_profile")
                                                   .clazz("full_profile_click")
                                                   .build();
        this.taxonomyUseCase.execute(event);
    }

    public void trackProfileCardBrowserCreateGame() {
        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                                                   .counter("flows")
                                                   .kingdom("achievement_facepile")
                                                   .phylum("mini_profile")
                                                   .clazz("create_game")
                                                   .build();
        this.taxonomyUseCase.execute(event);
    }

    /**
     * The value carries the configured achievements surfacing window in seconds.
     */
    public void trackMissedZoomMessage(long achievementId, long gameboardId) {
        // Here the achievement id goes in the class slot, not in value as in the completion event;
        // value is read from config when the method runs.
        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                                                   .counter("achievement")
                                                   .kingdom("debug")
                                                   .phylum("missed_zoom")
                                                   .clazz(Long.toString(achievementId))
                                                   .family(Long.toString(gameboardId))
                                                   .value(Integer.toString(Words2Config.getAchievementsSurfacingWindowSeconds()))
                                                   .build();
        this.taxonomyUseCase.execute(event);
    }

    public void trackBackgroundClaimedAchievement(List<Long> claimedSetIds, List<Long> claimedStageIds) {
        // Joins in list order, so sets [12, 15] give "12,15" and an empty list gives an empty
        // string. Nothing checks that the two lists have the same length, so pairing a set with
        // its stage relies on position alone.
        String setIdsStr = TextUtils.join(",", claimedSetIds);
        String stageIdsStr = TextUtils.join(",", claimedStageIds);

        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                                                   .counter("achievement")
                                                   .kingdom("debug")
                                                   .phylum("background_claim")
                                                   .clazz(setIdsStr)
                                                   .family(stageIdsStr)
                                                   .value(Integer.toString(Words2Config.getAchievementsCompletedPopupLimit()))
                                                   .build();
        this.taxonomyUseCase.execute(event);
    }

    public void trackClaimAchievementError(List<Long> claimedAchievementSetIds, List<Long> claimedAchievementStageIds, ClaimAchievementContext claimContext, String errorMessage) {
        String setIdsStr = TextUtils.join(",", claimedAchievementSetIds);
        String stageIdsStr = TextUtils.join(",", claimedAchievementStageIds);

        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                                                   .counter("achievement")
                                                   .kingdom("debug")
                                                   .phylum("achievement_claim_error")
                                                   .clazz(setIdsStr)
                                                   .family(stageIdsStr)
                                                   .genus(claimContext.getZTrackString())
                                                   .value(errorMessage)
                                                   .build();
        this.taxonomyUseCase.execute(event);
    }

    public void trackClaimLevelUpErrorWithClaimIds(long currentLevelId, List<Long> achievementClaimIds, String errorMessage) {
        // Claim ids are joined the same way, e.g. [7, 9] gives "7,9".
        String achievementClaimIdsStr = TextUtils.join(",", achievementClaimIds);

        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                                                   .counter("achievement")
                                                   .kingdom("debug")
                                                   .phylum("levelup_claim_error")
                                                   .clazz(Long.toString(currentLevelId))
                                                   .family(achievementClaimIdsStr)
                                                   .genus("levelup")
                                                   .value(errorMessage)
                                                   .build();

        this.taxonomyUseCase.execute(event);
    }

    /** Where an achievement FTUE is shown; its ztrack string fills the phylum. */
    public enum FTUEType {
        /**
         * The only constant; it puts "games_list" into the phylum of both FTUE events.
         */
        GAMES_LIST("games_list");

        /**
         * Fixed per constant by its constructor and never changed afterwards.
         */
        private final String zTrackString;

        FTUEType(String zTrackString) {
            this.zTrackString = zTrackString;
        }

        public String getZTrackString() {
            return this.zTrackString;
        }
    }

    /**
     * Where a claim of achievements was sent; its ztrack string fills the genus. The constant keeps
     * the name its caller uses (a: the background claim of completed achievements).
     */
    public enum ClaimAchievementContext {
        /**
         * The only constant; passed to trackClaimAchievementError, it puts "background" in genus.
         */
        a("background");

        private final String zTrackString;

        ClaimAchievementContext(String zTrackString) {
            this.zTrackString = zTrackString;
        }

        public String getZTrackString() {
            return this.zTrackString;
        }
    }
}
