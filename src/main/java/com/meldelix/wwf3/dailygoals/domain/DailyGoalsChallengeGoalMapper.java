/*
 * Converts a ChallengeGoalController into the UI-facing DailyGoalsChallengeGoalController, with
 * texts resolved in the device's UI game language. map() reads the goal's localized custom data
 * once and picks the description through a chain of fallbacks. First it tries a weekly override
 * string chosen by the subtype and plural flags, then a plain challenge_text entry, then a string
 * resource with progress and subtype tokens filled in, and last a fixed placeholder. The other
 * texts come from the same localized map with a resource or empty default, and the mystery box
 * fields come from the first claimable reward identifier. The injected application context
 * supplies every string resource.
 */
package com.meldelix.wwf3.dailygoals.domain;

import android.content.Context;
import android.text.TextUtils;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wfframework.challenge.datamodel.ChallengeGoalState;
import com.meldelix.words2.challenge.domain.ChallengeGoalController;
import com.meldelix.words2.challenge.domain.ChallengeManagerUtils;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.mapper.Mapper;
import com.meldelix.words3.R;
import com.meldelix.wwf3.mysterybox.MysteryBoxType;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

/***
 * This takes a ChallengeGoalController and translates its data into a DailyGoalsChallengeGoalController
 * which can be consumed by the UI.  The two interfaces are not exactly the same.
 */
@Singleton
public class DailyGoalsChallengeGoalMapper implements Mapper<ChallengeGoalController, DailyGoalsChallengeGoalController> {

    /**
     * Stays null unless the static initializer calls initClassName(), and map() never reads it.
     */
    private static String className = null;

    private Context context;
    private ExceptionLogger exceptionLogger;

    // The class name is only set when the Adjust SDK is enabled, with its start time measured.
    static {
        // Runs once when the class loads, and the timing start and stop bracket only the name
        // assignment.
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/dailygoals/domain/DailyGoalsChallengeGoalMapper;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.adjust",
                    "Lcom/meldelix/wwf3/dailygoals/domain/DailyGoalsChallengeGoalMapper;-><clinit>()V");
            initClassName();
            instance.stopMeasure("Lcom/meldelix/wwf3/dailygoals/domain/DailyGoalsChallengeGoalMapper;-><clinit>()V");
        }
    }

    static void initClassName() {
        className = DailyGoalsChallengeGoalMapper.class.getSimpleName();
    }

    /**
     * The context is the one bound under the application_context name, and map() uses it for each
     * string resource lookup.
     */
    @Inject
    DailyGoalsChallengeGoalMapper(@Named("application_context") Context context,
                                  ExceptionLogger exceptionLogger) {
        this.context = context;
        this.exceptionLogger = exceptionLogger;
    }

    @Override
    public DailyGoalsChallengeGoalController map(ChallengeGoalController challengeGoalController) {
        // Every override text below is read from this one map for the current device language.
        Map<String, Object> localizations = challengeGoalController.getLocalizedCustomData(LocalizationManager.getDeviceUIGameLanguageCode());

        // Get the MysteryBoxType, and type identifier
        MysteryBoxType mysteryBoxType = MysteryBoxType.NONE;
        // A null or empty identifier keeps the type at NONE, but the raw identifier is still
        // passed to the builder unchanged.
        String mysteryBoxIdentifier = challengeGoalController.getFirstClaimableIdFromRewardsData();
        if (!TextUtils.isEmpty(mysteryBoxIdentifier)) {
            mysteryBoxType = MysteryBoxType.fromIdentifier(mysteryBoxIdentifier);
        }

        // These two flags pick one of four text variants, both for the override keys and for the
        // resource ids below. For example, a goal with a subtype and a single completion criterion
        // uses the _subtype key and getGoalStringSubtypeResId().
        boolean hasSubtype = challengeGoalController.hasSubtype();
        boolean multiCompletionCriteria = challengeGoalController.shouldUsePluralCopy();
        // Zero means that no resource has been chosen yet, and it is assigned only when no
        // override text was found.
        int goalStringResId = 0;
        String goalString = null;

        // First try the override strings from the goal's localized custom data, if they exist.

        @SuppressWarnings("unchecked")
        Map<String, Object> weeklyData = (Map<String, Object>) localizations.get("weekly_challenge_goal");
        // If the weekly block is missing, the code moves straight to the challenge_text fallback.
        // If the block is present but the chosen key is absent, the null default leaves goalString
        // null with the same effect.
        if (weeklyData != null) {
            if (hasSubtype && multiCompletionCriteria) {
                goalString = ChallengeManagerUtils.extractField(
                        weeklyData,
                        "weekly_challenge_goal_description_subtype_plural",
                        null,
                        String.class);
            } else if (hasSubtype && !multiCompletionCriteria) {
                goalString = ChallengeManagerUtils.extractField(
                        weeklyData,
                        "weekly_challenge_goal_description_subtype",
                        null,
                        String.class);
            } else if (!hasSubtype && multiCompletionCriteria) {
                goalString = ChallengeManagerUtils.extractField(
                        weeklyData,
                        "weekly_challenge_goal_description_plural",
                        null,
                        String.class);
            } else if (!hasSubtype && !multiCompletionCriteria) {
                goalString = ChallengeManagerUtils.extractField(
                        weeklyData,
                        "weekly_challenge_goal_description",
                        null,
                        String.class);
            }
        }

        // This second source is the goal's generic challenge_text entry, and it is used only when
        // no weekly override matched.
        if (goalString == null) {
            String challengeText = (String) localizations.get("challenge_text");
            if (challengeText != null) {
                goalString = challengeText;
            }
        }

        // If there is no custom text to use, go with the defaults.
        if (goalString == null) {
            if (hasSubtype && multiCompletionCriteria) {
                goalStringResId = challengeGoalController.getType().getGoalStringPluralSubtypeResId();
            } else if (hasSubtype && !multiCompletionCriteria) {
                goalStringResId = challengeGoalController.getType().getGoalStringSubtypeResId();
            } else if (!hasSubtype && multiCompletionCriteria) {
                goalStringResId = challengeGoalController.getType().getGoalStringPluralResId();
            } else if (!hasSubtype && !multiCompletionCriteria) {
                goalStringResId = challengeGoalController.getType().getGoalStringResId();
            }


            // Fall back to the default goal string.
            if (goalStringResId == R.string.challenge_goal_invalid) {
                // A variant that resolves to the invalid placeholder resource is replaced by the
                // type's plain goal string, so a type with no plural or subtype wording still
                // shows its base text.
                goalStringResId = challengeGoalController.getType().getGoalStringResId();
            }

            // The resource template's tokens are filled with the current progress, the target
            // progress and the subtype, so a goal at 2 of 5 gets both numbers substituted into its
            // text.
            goalString = ChallengeManagerUtils.replaceTokens(context.getString(goalStringResId),
                    challengeGoalController.getCurrentProgress(),
                    challengeGoalController.getTargetProgress(),
                    challengeGoalController.getSubtype());
        }

        // This placeholder is the last resort, used if the token replacement returns null.
        if (goalString == null) {
            goalString = "No text set!";
        }

        // A single header resource is the default for completed_text and for both notification
        // texts, so a goal missing those entries shows the same header in all three places.
        String completedDefault = context.getResources().getString(R.string.dg_complete_header);

        // Progress and completion are copied straight from the source goal. The check mark image
        // and the deep link default to empty strings rather than null.
        return DailyGoalsChallengeGoalController.builder()
            .goalController(challengeGoalController)
            .description(goalString)
            .completedText(ChallengeManagerUtils.extractField(localizations, "completed_text", completedDefault, String.class))
            .notifTitle(ChallengeManagerUtils.extractField(localizations, "goal_completed_notification_title", completedDefault, String.class))
            .notifSubtitle(ChallengeManagerUtils.extractField(localizations, "goal_completed_notification_subtitle", completedDefault, String.class))
            .notifImage(ChallengeManagerUtils.extractField(localizations, "check_mark", "", String.class))
            .currentProgress(challengeGoalController.getCurrentProgress())
            .targetProgress(challengeGoalController.getTargetProgress())
            .newlyCompleted(challengeGoalController.getState() == ChallengeGoalState.NEWLY_COMPLETED)
            .completed(challengeGoalController.getCompleted())
            .hasMysteryBoxReward(mysteryBoxType != MysteryBoxType.NONE)
            .mysteryBoxPackageIdentifier(mysteryBoxIdentifier)
            .mysteryBoxType(mysteryBoxType)
            .deepLinkUrl(ChallengeManagerUtils.extractField(localizations, "challenge_link", "", String.class))
            .build();
    }
}
