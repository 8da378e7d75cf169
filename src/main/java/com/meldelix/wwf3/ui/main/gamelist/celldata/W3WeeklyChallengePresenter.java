/*
 * Presents the weekly challenge goal cell in the game list. It pulls the current challenge and one
 * goal, chosen by goalIndex, from WeeklyChallengeManager and turns them into title, description,
 * image, progress and completion state, which W3WeeklyChallengeViewHolder reads through the
 * Presenter getters. The constructor registers for challenge-modified and new-challenge events and
 * loads data at once. Each such event reruns refreshChallengeCell, which calls initWithModel and
 * then updateCellSafe to redraw. initWithModel runs a fixed pipeline: built-in defaults first,
 * then overrides from server-supplied custom view data, then token replacement on the final title,
 * while onDestroy stops event delivery.
 */
package com.meldelix.wwf3.ui.main.gamelist.celldata;

import android.content.res.Resources;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.words2.challenge.domain.ChallengeController;
import com.meldelix.words2.challenge.domain.ChallengeGoalController;
import com.meldelix.words2.Words2Application;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.badge.W2BadgeManager;
import com.meldelix.words2.challenge.domain.ChallengeManagerUtils;
import com.meldelix.words2.navigators.WeeklyChallengeDialogNavigator;
import com.meldelix.words2.badge.ui.W2BadgeUtils;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.WeeklyChallengeGoalPresenterFactory;
import com.meldelix.words2.weeklychallenge.ui.WeeklyChallengeProgressBarViewModel;
import com.meldelix.words2.weeklychallenge.WeeklyChallengeConstants;
import com.meldelix.words2.weeklychallenge.WeeklyChallengeManager;
import com.meldelix.words3.R;
import com.meldelix.wwf3.weeklychallenge.ui.W3WeeklyChallengeViewHolder;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

@AutoFactory
public class W3WeeklyChallengePresenter extends RecyclerViewPresenter<Void> implements EventBus.IEventHandler, WeeklyChallengeConstants, W3WeeklyChallengeViewHolder.Presenter {

    /**
     * Stays null until initWithModel has run; getProgress and isDataAvailable test it to tell
     * whether any challenge data has been loaded.
     */
    private WeeklyChallengeProgressBarViewModel progressBarViewModel;
    private String imageUrl;
    @ColorRes int cellGroupColor;
    @DrawableRes private int iconResId;
    private String goalDescription;
    private String goalSubtype;
    /**
     * currentProgress and targetProgress come from the goal; customProgress and customGoalValue
     * come from the challenge's custom view data with -1 passed as the fallback, and all four are
     * substituted into the title tokens.
     */
    private long currentProgress, targetProgress, customProgress, customGoalValue;
    private boolean completed;
    private final Words2ZTrackHelper trackHelper = Words2ZTrackHelper.getInstance();
    private EventBus eventBus;

    private WeeklyChallengeDialogNavigator dialogNavigator;
    private WeeklyChallengeManager challengeManager;

    /**
     * Total number of goals in the challenge, not the position of this cell's goal.
     */
    private int numberGoals;

    private boolean hasBadgeFeature;

    private int defaultGoalDescriptionResId;

    /**
     * Zero-based position of this cell's goal in the challenge's goal list; getGoalNumber reports
     * it one-based.
     */
    private int goalIndex;

    private boolean shouldShowAds;

    @Inject
    public W3WeeklyChallengePresenter(@Provided WeeklyChallengeDialogNavigator dialogNavigator,
                                          @Provided WeeklyChallengeManager challengeManager,
                                          @Provided W2BadgeManager w2BadgeManager,
                                          @Provided WeeklyChallengeGoalPresenterFactory goalPresenterFactory,
                                          @Provided EventBus eventBus,
                                          @Provided @Named("should_show_ads") boolean shouldShowAds,
                                          int goalIndex) {
        super(W3WeeklyChallengeViewHolder.class);

        this.dialogNavigator = dialogNavigator;
        this.challengeManager = challengeManager;

        cellGroupColor = R.color.cell_group_weekly_challenge_color;

        this.eventBus = eventBus;

        // A missing badge manager counts as the badge feature being off; the flag selects the v2
        // widget data key and permits the badge image in processCustomViewData.
        hasBadgeFeature = w2BadgeManager != null && w2BadgeManager.isFeatureEnabled();
        this.shouldShowAds = shouldShowAds;

        // Registration happens before the first refresh and is undone only in onDestroy, so a
        // presenter that is never destroyed keeps receiving both event types.
        eventBus.registerEvent(Event.Type.WEEKLY_CHALLENGE_MODIFIED, this);
        eventBus.registerEvent(Event.Type.NEW_WEEKLY_CHALLENGE_RECEIVED, this);

        this.goalIndex = goalIndex;

        // Populates the cell right away; if the manager hides the cell or no challenge exists, the
        // fields keep their initial values and isDataAvailable returns false.
        refreshChallengeCell();
    }

    public void initWithModel(@NonNull ChallengeController challengeController, @NonNull ChallengeGoalController currentGoalController) {
        Map customViewData = challengeController.getCustomViewData();
        customProgress = ChallengeManagerUtils.extractLong(customViewData, "progress", -1L);
        customGoalValue = ChallengeManagerUtils.extractLong(customViewData, "goal_value", -1L);

        // Order matters: setDefaultValues sets the resource title, processCustomViewData may
        // replace it with server text, and injectTokens runs last so whichever title survives gets
        // its tokens filled.
        setDefaultValues(challengeController, currentGoalController);
        processCustomViewData(challengeController, currentGoalController);
        injectTokens(challengeController, currentGoalController);

        numberGoals = challengeController.getGoals().size();
    }

    /**
     * Fills the display fields from local resources and the goal model; it is also the recovery
     * path when processCustomViewData throws.
     */
    public void setDefaultValues(@NonNull ChallengeController challengeController, @NonNull ChallengeGoalController currentGoalController) {
        Resources res = mContext.getResources();

        goalSubtype = currentGoalController.getSubtype();
        // A null or empty subtype is left as is; any other is upper-cased, e.g. "noun" becomes
        // "NOUN".
        if (!TextUtils.isEmpty(goalSubtype)) {
            goalSubtype = goalSubtype.toUpperCase();
        }

        iconResId = R.drawable.icon_weekly_challenge;

        currentProgress = currentGoalController.getCurrentProgress();
        targetProgress = currentGoalController.getTargetProgress();

        // A new view model is built on each call, so percentage and progress text follow the goal
        // passed in.
        progressBarViewModel = new WeeklyChallengeProgressBarViewModel();
        progressBarViewModel.initWithModel(challengeController, currentGoalController);

        // NEW and IN_PROGRESS give the progress title, NEWLY_COMPLETED and COMPLETED give the
        // completion title; a state not listed here leaves completed and mTitle as they were.
        switch (challengeController.getState()) {
            case NEW:
            case IN_PROGRESS:
                completed = false;
                mTitle = res.getString(R.string.weekly_challenge_widget_text_progress);
                break;
            case NEWLY_COMPLETED:
            case COMPLETED:
                completed = true;
                mTitle = res.getString(R.string.weekly_challenge_widget_text_complete);
                break;
        }

        boolean hasSubtype = currentGoalController.hasSubtype();
        boolean shouldUsePluralCopy = currentGoalController.shouldUsePluralCopy();

        // Picks one of four string resources from the goal type by the subtype and plural flags,
        // e.g. a goal with a subtype and plural copy gets getGoalStringPluralSubtypeResId().
        if (hasSubtype && shouldUsePluralCopy) {
            defaultGoalDescriptionResId = currentGoalController.getType().getGoalStringPluralSubtypeResId();
        } else if (hasSubtype && !shouldUsePluralCopy) {
            defaultGoalDescriptionResId = currentGoalController.getType().getGoalStringSubtypeResId();
        } else if (!hasSubtype && shouldUsePluralCopy) {
            defaultGoalDescriptionResId = currentGoalController.getType().getGoalStringPluralResId();
        } else if (!hasSubtype && !shouldUsePluralCopy) {
            defaultGoalDescriptionResId = currentGoalController.getType().getGoalStringResId();
        }
    }

    /**
     * Overrides the defaults with localized text and images from custom data; goal text is looked
     * up in the device's default game language, widget text in the local user's default language.
     */
    public void processCustomViewData(@NonNull ChallengeController challengeController, @NonNull ChallengeGoalController currentGoalController) {
        try {
            String defaultLanguageString = LocalizationManager.getDeviceDefaultGameLanguageCode();

            Map localizedCustomViewData = currentGoalController.getLocalizedCustomData(defaultLanguageString);

            Map goalData = null;

            // When the application reports that ads show, the PROMO goal entry is tried first; if
            // it is missing, or ads are off, the plain entry is used.
            if (Words2Application.getInstance().shouldShowAds()) {
                goalData = (Map)localizedCustomViewData.get("weekly_challenge_goal_PROMO");
            }

            if (goalData == null) {
                goalData = (Map)localizedCustomViewData.get("weekly_challenge_goal");
            }

            // With no goal data, goalDescription is left untouched, so it keeps whatever an
            // earlier refresh set, or null.
            if (goalData != null) {
                boolean hasSubtype = currentGoalController.hasSubtype();
                boolean shouldUsePluralCopy = currentGoalController.shouldUsePluralCopy();

                // Same four-way choice as in setDefaultValues, each lookup passing null as the
                // fallback for a missing key.
                if (hasSubtype && shouldUsePluralCopy) {
                    goalDescription = ChallengeManagerUtils.extractField(goalData, "weekly_challenge_goal_description_subtype_plural", null, String.class);
                } else if (hasSubtype && !shouldUsePluralCopy) {
                    goalDescription = ChallengeManagerUtils.extractField(goalData, "weekly_challenge_goal_description_subtype", null, String.class);
                } else if (!hasSubtype && shouldUsePluralCopy) {
                    goalDescription = ChallengeManagerUtils.extractField(goalData, "weekly_challenge_goal_description_plural", null, String.class);
                } else if (!hasSubtype && !shouldUsePluralCopy) {
                    goalDescription = ChallengeManagerUtils.extractField(goalData, "weekly_challenge_goal_description", null, String.class);
                }
            }

            // The badge image is the first candidate for imageUrl; the widget image URL below
            // replaces it when present.
            if (hasBadgeFeature && challengeController.getBadge() != null) {
                imageUrl = W2BadgeUtils.getImageUrl(challengeController.getBadge(), WFApplication.getInstance().shouldShowAds());
            }

            String useDefaultLanguage = LocalizationManager.getDefaultLanguageStringForLocalUser();
            Map localizedChallengeCustomViewData = challengeController.getLocalizedCustomData(useDefaultLanguage);

            Map widgetData = null;
            // With the badge feature on, the v2 widget entry is read, otherwise the original
            // entry.
            if (hasBadgeFeature) {
                widgetData = ChallengeManagerUtils.tryGetDataWithOverrideKey(localizedChallengeCustomViewData, "weekly_challenge_widget_v2");
            } else {
                widgetData = ChallengeManagerUtils.tryGetDataWithOverrideKey(localizedChallengeCustomViewData, "weekly_challenge_widget");
            }

            if (widgetData != null) {
                // Each extractField call passes the current value as the fallback, so a missing
                // key keeps the badge URL or the resource title.
                imageUrl = ChallengeManagerUtils.extractField(widgetData, "weekly_challenge_widget_image_url", imageUrl, String.class);

                switch (challengeController.getState()) {
                    case NEW:
                    case IN_PROGRESS:
                        mTitle = ChallengeManagerUtils.extractField(widgetData, "weekly_challenge_widget_text_progress", mTitle, String.class);
                        break;
                    case NEWLY_COMPLETED:
                    case COMPLETED:
                        mTitle = ChallengeManagerUtils.extractField(widgetData, "weekly_challenge_widget_text_complete", mTitle, String.class);
                        break;
                }
            }
        } catch (Exception e) {
            // Any failure is reported and setDefaultValues runs again, restoring title,
            // completion, icon, progress and the description resource id; it does not reset
            // goalDescription or imageUrl, which may hold values set before the failure.
            Words2Application.getInstance().caughtException(e);
            setDefaultValues(challengeController, currentGoalController);
        }
    }

    public void injectTokens(@NonNull ChallengeController challengeController, @NonNull ChallengeGoalController currentGoalController) {
        // Only the title gets tokens replaced, using the two goal progress values and the two
        // custom values read in initWithModel.
        mTitle = ChallengeManagerUtils.replaceTokens(mTitle, currentProgress, targetProgress, customProgress, customGoalValue);
    }

    private void refreshChallengeCell() {
        // Three guards must pass before anything changes: the manager allows the cell, a challenge
        // exists, and the goal at goalIndex is non-null; if any guard fails, the previous data
        // stays and no redraw happens.
        if (challengeManager.shouldShowGamelistCell()) {
            ChallengeController challenge = challengeManager.getWeeklyChallenge();

            if (challenge != null) {
                ChallengeGoalController currentGoal = challenge.getGoals().get(goalIndex);

                if (currentGoal != null) {
                    initWithModel(challenge, currentGoal);
                    updateCellSafe();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without deregistering, the event bus would keep calling refreshChallengeCell on this
        // presenter after it is destroyed.
        eventBus.deregisterHandler(this);
    }

    @Override
    public void onEventDispatched(Event aEvent) {

        // Both challenge events trigger the same full reload; other event types are ignored.
        switch(aEvent.getEventType()) {
            case NEW_WEEKLY_CHALLENGE_RECEIVED:
            case WEEKLY_CHALLENGE_MODIFIED:
                refreshChallengeCell();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean isCompleted() {
        return completed;
    }

    @Override
    public String getTitle() {
        return mTitle;
    }

    @Override
    public float getProgress() {
        // Before any data has loaded this returns 0 instead of failing.
        if (progressBarViewModel == null) {
            return 0;
        }

        return progressBarViewModel.getPercentage();
    }

    @Override
    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    @DrawableRes
    public int getImageResId() {
        return iconResId;
    }

    @Override
    public int getCellGroupColor() {
        return cellGroupColor;
    }

    @Override
    public void onCellClicked() {
        // Opens the weekly challenge dialog, passing true, then records a feature carousel click
        // under "weekly_challenge".
        dialogNavigator.execute(true);

        trackHelper.countFeatureCarouselClicked("weekly_challenge");
    }

    @Override
    public boolean isDataAvailable() {
        // True once setDefaultValues has run; the getters that read progressBarViewModel without a
        // guard rely on this.
        return progressBarViewModel != null;
    }

    @Override
    public int getNumberGoals() {
        return numberGoals;
    }

    @Override
    public String getGoalDescription() {
        return goalDescription;
    }

    @Override
    public int getDefaultGoalDescriptionResId() {
        return defaultGoalDescriptionResId;
    }

    @Override
    public long getCurrentProgress() {
        // Reads from the progress bar model, not the currentProgress field, and has no null guard,
        // so isDataAvailable() must be true first.
        return progressBarViewModel.getCurrentProgress();
    }

    @Override
    public long getTargetProgress() {
        return progressBarViewModel.getTargetProgress();
    }

    @Override
    public String getGoalSubtype() {
        return goalSubtype;
    }

    @Override
    public String getProgressBarText() {
        return progressBarViewModel.getText();
    }

    @Override
    public int getGoalNumber() {
        // Converts the zero-based index to a one-based label, e.g. goalIndex 0 gives 1.
        return goalIndex + 1;
    }
}
