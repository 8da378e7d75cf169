/*
 * Turns one goal of a ChallengeController, picked by index, into the data a
 * WeeklyChallengeGoalViewHolder draws: title color, progress fraction and text, image and
 * description. The constructor looks up the goal once and resolves the localized description and
 * image URL through readCustomData, so those two strings stay fixed for the presenter's life. The
 * progress getters read the goal again on each call. The animate flag is set afterwards by the
 * factory, and a cell tap opens the weekly challenge dialog through the application's current
 * activity.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;

import android.app.Activity;
import android.text.TextUtils;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.badge.domain.W2BadgeEOSConfig;
import com.meldelix.words2.badge.ui.W2BadgeUtils;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.challenge.domain.ChallengeController;
import com.meldelix.words2.challenge.domain.ChallengeGoalController;
import com.meldelix.words2.challenge.domain.ChallengeManagerUtils;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.ui.main.gamelist.viewholders.WeeklyChallengeGoalViewHolder;
import com.meldelix.words2.ui.main.gamelist.viewholders.WeeklyChallengeGoalViewHolder$Presenter;
import com.meldelix.words2.weeklychallenge.ui.WeeklyChallengeDialogNavigatorFactory;
import com.meldelix.words3.R;

import java.util.Map;

/**
 * One goal of the weekly challenge, shown as a game list cell or in the weekly challenge dialog.
 * A tap on the cell opens the weekly challenge dialog.
 */
public class WeeklyChallengeGoalPresenter extends RecyclerViewPresenter<Void> implements WeeklyChallengeGoalViewHolder$Presenter {

    private final ChallengeController controller;
    private final ChallengeGoalController goal;
    /**
     * Expected to index into controller.getGoals(); the goal at that index is looked up once, in
     * the constructor.
     */
    private final int goalIndex;
    private final W2BadgeEOSConfig badgeEOSConfig;
    private final WeeklyChallengeDialogNavigatorFactory dialogNavigatorFactory;
    private final EventBus eventBus;
    private final Words2Application application;

    /**
     * Stays false unless setShouldAnimate is called; the factory's two-argument create turns it
     * on.
     */
    private boolean animate = false;
    /**
     * Stays null when the localized data has no entry for the chosen key or reading it failed.
     * getDefaultGoalDescriptionResId offers a string resource chosen by the same subtype and
     * plural rule.
     */
    private String goalDescription;
    /**
     * May stay null. It is set from the localized data first, then from the badge when that left
     * it empty.
     */
    private String imageUrl;

    public WeeklyChallengeGoalPresenter(ChallengeController controller, int goalIndex, W2BadgeEOSConfig badgeEOSConfig,
                                        WeeklyChallengeDialogNavigatorFactory dialogNavigatorFactory, EventBus eventBus,
                                        Words2Application application) {
        super(WeeklyChallengeGoalViewHolder.class);
        this.controller = controller;
        this.goalIndex = goalIndex;
        // The goal object is captured once here, but its progress values are still read on each
        // getter call.
        this.goal = controller.getGoals().get(goalIndex);
        this.badgeEOSConfig = badgeEOSConfig;
        this.dialogNavigatorFactory = dialogNavigatorFactory;
        this.eventBus = eventBus;
        this.application = application;
        // Must run after goal, badgeEOSConfig and application are assigned, because readCustomData
        // uses all three.
        readCustomData();
    }

    private void readCustomData() {
        // Any exception while reading the localized map is reported to the application, such as a
        // ClassCastException when the entry is not a Map. Fields already set before the failure
        // keep their values.
        try {
            Map<String, Object> localized = goal.getLocalizedCustomData(LocalizationManager.getDefaultLanguageStringForLocalUser());
            Map goalData = localized != null ? (Map) localized.get("weekly_challenge_goal") : null;
            if (goalData != null) {
                String key;
                // The key follows two choices: subtype or not, then plural or singular. Example: a
                // goal with a subtype that wants plural copy reads
                // weekly_challenge_goal_description_subtype_plural.
                if (goal.hasSubtype()) {
                    key = goal.shouldUsePluralCopy() ? "weekly_challenge_goal_description_subtype_plural" : "weekly_challenge_goal_description_subtype";
                } else {
                    key = goal.shouldUsePluralCopy() ? "weekly_challenge_goal_description_plural" : "weekly_challenge_goal_description";
                }
                goalDescription = ChallengeManagerUtils.extractField(goalData, key, null, String.class);
                imageUrl = ChallengeManagerUtils.extractField(goalData, "weekly_challenge_goal_image_url", null, String.class);
            }
        } catch (Exception e) {
            application.caughtException(e);
        }
        // The badge image is a fallback used only when all of these hold: no URL came from the
        // localized data, the badge config exists and is enabled, and the controller has a badge.
        // The badge URL also depends on whether ads are shown.
        if (TextUtils.isEmpty(imageUrl) && badgeEOSConfig != null && badgeEOSConfig.isFeatureEnabled() && controller.getBadge() != null) {
            imageUrl = W2BadgeUtils.getImageUrl(controller.getBadge(), application.shouldShowAds());
        }
    }

    public void setShouldAnimate(boolean animate) {
        this.animate = animate;
    }

    @Override
    public boolean shouldAnimate() {
        return animate;
    }

    @Override
    public int getTitleTextColor() {
        // Returns color resource ids, not color ints. Completed goals use the completed color and
        // all others the default primary color.
        return goal.getCompleted() ? R.color.weekly_challenge_goal_widget_completed_color : R.color.weekly_challenge_default_primary_color;
    }

    @Override
    public float getProgress() {
        return goal.getProgressPercentage();
    }

    @Override
    public String getProgressBarText() {
        // Formatted as current/target, for example 3/5 when three of five steps are done.
        return goal.getCurrentProgress() + "/" + goal.getTargetProgress();
    }

    @Override
    public int getDefaultImageResId() {
        return R.drawable.icon_weekly_challenge;
    }

    @Override
    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public String getGoalDescription() {
        return goalDescription;
    }

    @Override
    public int getDefaultGoalDescriptionResId() {
        // Makes the same four-way choice as the custom-data keys, but here it picks string
        // resources from the goal's type.
        if (goal.hasSubtype()) {
            return goal.shouldUsePluralCopy() ? goal.getType().getGoalStringPluralSubtypeResId() : goal.getType().getGoalStringSubtypeResId();
        }
        return goal.shouldUsePluralCopy() ? goal.getType().getGoalStringPluralResId() : goal.getType().getGoalStringResId();
    }

    @Override
    public int getGoalIndex() {
        return goalIndex;
    }

    @Override
    public int getNumGoals() {
        // Counts the controller's goals on each call instead of using a value cached at
        // construction.
        return controller.getGoals().size();
    }

    @Override
    public long getCurrentProgress() {
        return goal.getCurrentProgress();
    }

    @Override
    public long getTargetProgress() {
        return goal.getTargetProgress();
    }

    @Override
    public String getGoalSubtype() {
        return goal.getSubtype();
    }

    @Override
    public void handleCellClicked() {
        // Without a current activity the tap does nothing. With one, a new dialog navigator is
        // built for that activity and executed with true.
        Activity activity = application.getCurrentActivity();
        if (activity != null) {
            dialogNavigatorFactory.create(activity).execute(true);
        }
    }
}
