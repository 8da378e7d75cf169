/*
 * Drives one weekly challenge goal cell in a recycler list. The constructor registers for
 * challenge and goal update events, then calls refreshChallenge(), which reads the current
 * challenge from the manager, picks the goal at goalIndex and fills the fields through
 * initWithModel. Each update event runs that refresh again, and onDetachedFromAdapter deregisters
 * the handler. initWithModel runs four steps in a fixed order: load server progress numbers, set
 * resource-based defaults, override them from localized server data, then replace tokens in the
 * title. The view holder reads the results through the Presenter getters and reports clicks
 * through onCellClicked.
 */
package com.meldelix.wwf3.weeklychallenge.ui;

import android.content.res.Resources;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.WFApplication;
import com.meldelix.words2.Words2Application;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.badge.domain.W2BadgeEOSConfig;
import com.meldelix.words2.badge.ui.W2BadgeUtils;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.challenge.domain.ChallengeController;
import com.meldelix.words2.challenge.domain.ChallengeGoalController;
import com.meldelix.words2.challenge.domain.ChallengeManagerUtils;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.weeklychallenge.WeeklyChallengeConstants;
import com.meldelix.words2.weeklychallenge.WeeklyChallengeManager;
import com.meldelix.words2.navigators.WeeklyChallengeDialogNavigator;
import com.meldelix.words2.weeklychallenge.ui.WeeklyChallengeProgressBarViewModel;
import com.meldelix.wwf3.R;

import java.util.Map;

import javax.inject.Inject;

@AutoFactory
public class W3WeeklyChallengePresenter extends RecyclerViewPresenter<Void>
        implements EventBus.IEventHandler, WeeklyChallengeConstants, W3WeeklyChallengeViewHolder.Presenter {

    private WeeklyChallengeDialogNavigator dialogNavigator;

    private boolean completed;

    @DrawableRes
    private int imageResId;

    /**
     * Package-private and set once in the constructor to the weekly challenge cell group color.
     */
    @ColorRes
    int cellGroupColor;

    private String imageUrl;

    private String goalSubtype;

    private String goalDescription;

    private long currentProgress;

    private long targetProgress;

    /**
     * Server-driven progress value used only for title tokens; -1 is passed as the fallback when
     * the "progress" entry is not read.
     */
    private long customProgress;

    /**
     * Server-driven goal value used only for title tokens, with -1 passed as the fallback for
     * "goal_value".
     */
    private long goalValue;

    /**
     * Captured once from the badge config at construction; processCustomViewData uses it to choose
     * the badge image and the widget data key.
     */
    private boolean featureEnabled;

    /**
     * Stays null until the first successful refresh; isDataAvailable and getProgress check it, but
     * the progress and text getters dereference it directly.
     */
    private WeeklyChallengeProgressBarViewModel progressBarModel;

    private int goalIndex;

    private int defaultGoalDescriptionResId;

    private int numberGoals;

    private WeeklyChallengeManager weeklyChallengeManager;

    private EventBus eventBus;

    protected Words2ZTrackHelper trackHelper;

    @Inject
    public W3WeeklyChallengePresenter(@Provided WeeklyChallengeDialogNavigator dialogNavigator,
                                      @Provided WeeklyChallengeManager weeklyChallengeManager,
                                      @Provided W2BadgeEOSConfig badgeConfig,
                                      @Provided Words2ZTrackHelper trackHelper,
                                      @Provided EventBus eventBus,
                                      int goalIndex) {
        // Chains to the general constructor using W3WeeklyChallengeViewHolder as the view holder
        // class.
        this(W3WeeklyChallengeViewHolder.class,
                dialogNavigator,
                weeklyChallengeManager,
                badgeConfig,
                trackHelper,
                eventBus,
                goalIndex);
    }

    public W3WeeklyChallengePresenter(
            Class<? extends ViewHolder> viewHolderClass,
            WeeklyChallengeDialogNavigator dialogNavigator,
            WeeklyChallengeManager weeklyChallengeManager,
            W2BadgeEOSConfig badgeConfig,
            Words2ZTrackHelper trackHelper,
            EventBus eventBus,
            int goalIndex) {
        // The base presenter receives the view holder class the list adapter should use to bind
        // this cell.
        super(viewHolderClass);

        this.dialogNavigator = dialogNavigator;
        this.weeklyChallengeManager = weeklyChallengeManager;
        this.cellGroupColor = R.color.cell_group_weekly_challenge_color;
        this.trackHelper = trackHelper;

        this.eventBus = eventBus;
        // Read here rather than on every refresh, so the cell keeps the value the config had when
        // the presenter was built.
        this.featureEnabled = badgeConfig.isFeatureEnabled();

        // Both registrations lead to refreshChallenge via onEventDispatched; they are removed only
        // in onDetachedFromAdapter.
        this.eventBus.registerEvent(Event.Type.WEEKLY_CHALLENGE_UPDATED, this);
        this.eventBus.registerEvent(Event.Type.WEEKLY_CHALLENGE_GOAL_UPDATED, this);

        // Must be set before refreshChallenge below, which uses it to index the challenge's goal
        // list.
        this.goalIndex = goalIndex;

        // Runs last so every dependency field is already set; if the cell should not show or no
        // challenge exists, the fields keep their defaults and isDataAvailable stays false.
        refreshChallenge();
    }

    public void initWithModel(@NonNull ChallengeController challengeController,
                              @NonNull ChallengeGoalController goalController) {
        // Runs first so customProgress and goalValue are ready when injectTokens replaces tokens
        // in the title.
        loadCustomViewData(challengeController);
        // Defaults must come before processCustomViewData, which passes the current mTitle and
        // imageUrl as fallbacks when server entries are missing.
        setDefaultValues(challengeController, goalController);
        processCustomViewData(challengeController, goalController);
        // Runs last so tokens are replaced in the final title, whether that title came from
        // resources or from server data.
        injectTokens(challengeController, goalController);

        // Counted on each refresh, so a change in the number of goals is reflected after the next
        // update event.
        this.numberGoals = challengeController.getGoals().size();
    }

    private void loadCustomViewData(@NonNull ChallengeController challengeController) {
        Map<String, Object> customData = challengeController.getCustomViewData();

        // for server-side driven tokens
        customProgress = ChallengeManagerUtils.extractLong(customData, "progress", -1L);
        // The fallback is -1, the same as for progress.
        goalValue = ChallengeManagerUtils.extractLong(customData, "goal_value", -1L);
    }

    public void setDefaultValues(@NonNull ChallengeController challengeController,
                                 @NonNull ChallengeGoalController goalManager) {
        Resources resources = mContext.getResources();
        // default values - overridden from server
        this.goalSubtype = goalManager.getSubtype();
        // isEmpty covers both null and "", so only a real subtype is upper-cased; otherwise the
        // value is stored as returned.
        if (!TextUtils.isEmpty(goalSubtype)) {
            this.goalSubtype = goalSubtype.toUpperCase();
        }

        this.imageResId = R.drawable.icon_weekly_challenge;

        // These raw values feed token replacement; the progress getters read from progressBarModel
        // instead.
        this.currentProgress = goalManager.getCurrentProgress();
        this.targetProgress = goalManager.getTargetProgress();
        // A new model is built on every call, so the retry in processCustomViewData's catch block
        // also gets a fresh model.
        this.progressBarModel = new WeeklyChallengeProgressBarViewModel();
        this.progressBarModel.initWithModel(challengeController, goalManager);

        switch (challengeController.getState()) {
            case ACTIVE:
            case IN_PROGRESS:
                this.completed = false;
                this.mTitle = resources.getString(R.string.weekly_challenge_widget_text_progress);
                break;
            case COMPLETED:
            case CLAIMED:
                this.completed = true;
                this.mTitle = resources.getString(R.string.weekly_challenge_widget_text_complete);
                break;
            // For any other state, completed and mTitle keep whatever an earlier refresh set, or
            // false and the base default on first use.
            default:
                break;
        }

        boolean hasSubtype = goalManager.hasSubtype();
        boolean usePluralCopy = goalManager.shouldUsePluralCopy();

        // Picks one of four string resources from two flags. For example, a goal with a subtype
        // but no plural copy takes the branch that uses getGoalStringSubtypeResId.
        if (hasSubtype && usePluralCopy) {
            defaultGoalDescriptionResId = goalManager.getType().getGoalStringPluralSubtypeResId();
        } else if (hasSubtype && !usePluralCopy) {
            defaultGoalDescriptionResId = goalManager.getType().getGoalStringSubtypeResId();
        } else if (!hasSubtype && usePluralCopy) {
            defaultGoalDescriptionResId = goalManager.getType().getGoalStringPluralResId();
        } else if (!hasSubtype && !usePluralCopy) {
            defaultGoalDescriptionResId = goalManager.getType().getGoalStringResId();
        }
    }

    public void processCustomViewData(@NonNull ChallengeController challengeController,
                                      @NonNull ChallengeGoalController goalManager) {
        try {
            // Goal copy comes in the device UI game language, while the widget data further down
            // uses the local user's default language string.
            Map<String, Object> customViewData = goalManager.getLocalizedCustomData(LocalizationManager.getDeviceUIGameLanguageCode());

            Map<String, Object> goalMap = null;
            // When ads are shown, the PROMO variant of the goal copy is tried first.
            if (Words2Application.getInstance().shouldShowAds()) {
                goalMap = (Map<String, Object>) customViewData.get("weekly_challenge_goal_PROMO");
            }

            // Falls back to the standard goal copy if ads are not shown or the PROMO entry is
            // absent.
            if (goalMap == null) {
                goalMap = (Map<String, Object>) customViewData.get("weekly_challenge_goal");
            }

            if (goalMap != null) {
                boolean hasSubtype = goalManager.hasSubtype();
                boolean usePluralCopy = goalManager.shouldUsePluralCopy();

                // The same four-way choice as the default resource id, so the server description
                // and the fallback resource always match in subtype and plural form.
                if (hasSubtype && usePluralCopy) {
                    goalDescription = ChallengeManagerUtils.extractField(goalMap, "weekly_challenge_goal_description_subtype_plural", null, String.class);
                } else if (hasSubtype && !usePluralCopy) {
                    goalDescription = ChallengeManagerUtils.extractField(goalMap, "weekly_challenge_goal_description_subtype", null, String.class);
                } else if (!hasSubtype && usePluralCopy) {
                    goalDescription = ChallengeManagerUtils.extractField(goalMap, "weekly_challenge_goal_description_plural", null, String.class);
                } else if (!hasSubtype && !usePluralCopy) {
                    goalDescription = ChallengeManagerUtils.extractField(goalMap, "weekly_challenge_goal_description", null, String.class);
                }
            }

            // Sets the badge image first, so widget data can still override it on the next step.
            if (this.featureEnabled && challengeController.getBadge() != null) {
                imageUrl = W2BadgeUtils.getImageUrl(challengeController.getBadge(), WFApplication.getInstance().shouldShowAds());
            }

            Map<String, Object> widgetData = null;
            Map<String, Object> customData = challengeController.getLocalizedCustomData(LocalizationManager.getDefaultLanguageStringForLocalUser());
            if (featureEnabled) {
                // Reads the v2 widget data only when the badge feature is on; otherwise it reads
                // the original widget key.
                widgetData = ChallengeManagerUtils.tryGetDataWithOverrideKey(customData,
                        "weekly_challenge_widget_v2");
            } else {
                widgetData = ChallengeManagerUtils.tryGetDataWithOverrideKey(customData,
                        "weekly_challenge_widget");
            }

            if (widgetData != null) {
                // The current imageUrl, either the badge URL or null, is passed as the fallback,
                // so a missing entry keeps it.
                imageUrl = ChallengeManagerUtils.extractField(widgetData,
                        "weekly_challenge_widget_image_url",
                        imageUrl, String.class);

                // The title override follows the same state grouping as setDefaultValues, with the
                // resource title as the fallback.
                switch (challengeController.getState()) {
                    case ACTIVE:
                    case IN_PROGRESS:
                        mTitle = ChallengeManagerUtils.extractField(widgetData,
                                "weekly_challenge_widget_text_progress",
                                mTitle, String.class);
                        break;
                    case COMPLETED:
                    case CLAIMED:
                        mTitle = ChallengeManagerUtils.extractField(widgetData,
                                "weekly_challenge_widget_text_complete",
                                mTitle, String.class);
                        break;
                    default:
                        break;
                }
            }
        } catch (Exception e) {
            Words2Application.getInstance().caughtException(e);
            setDefaultValues(challengeController, goalManager);
        }
    }

    public void injectTokens(@NonNull ChallengeController challengeController,
                             @NonNull ChallengeGoalController goalManager) {
        // Only the title has its tokens replaced; the goal description is returned unchanged.
        mTitle = ChallengeManagerUtils.replaceTokens(mTitle,
                currentProgress,
                targetProgress,
                customProgress,
                goalValue);
    }

    private void refreshChallenge() {
        // When the cell should not show, nothing is updated and the previous values remain.
        if (weeklyChallengeManager.shouldShowGamelistCell()) {
            ChallengeController challengeController = weeklyChallengeManager.getWeeklyChallenge();
            if (challengeController != null) {
                // goalIndex is used as a position in the goal list, so it has to be below the
                // challenge's goal count.
                ChallengeGoalController goalController = challengeController.getGoals().get(goalIndex);
                if (goalController != null) {
                    initWithModel(challengeController, goalController);
                    // Asks the base presenter to rebind the cell with the newly loaded values.
                    updateCellSafe();
                }
            }
        }
    }

    @Override
    public void onDetachedFromAdapter() {
        super.onDetachedFromAdapter();
        // Without this the event bus would keep the presenter and go on refreshing a cell that is
        // no longer in the list.
        this.eventBus.deregisterHandler(this);
    }

    @Override
    public void onEventDispatched(Event event) {
        // Both update types cause the same full reload; other event types are ignored.
        switch (event.getEventType()) {
            case WEEKLY_CHALLENGE_GOAL_UPDATED:
            case WEEKLY_CHALLENGE_UPDATED:
                refreshChallenge();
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
        // Reports 0 before any data has loaded instead of dereferencing a null model.
        return (progressBarModel == null) ? 0F : progressBarModel.getPercentage();
    }

    @Override
    public String getImageUrl() { return imageUrl; }

    @Override
    @DrawableRes
    public int getImageResId() {
        return imageResId;
    }

    @Override
    public int getCellGroupColor() { return cellGroupColor; }

    @Override
    public void onCellClicked() {
        // Opens the weekly challenge dialog, then records a carousel click under the
        // "weekly_challenge" feature name.
        this.dialogNavigator.execute(true);
        trackHelper.countFeatureCarouselClicked("weekly_challenge");
    }

    @Override
    public boolean isDataAvailable() {
        // True once any refresh has completed initWithModel; the view holder should check it
        // before calling the progress getters.
        return this.progressBarModel != null;
    }

    @Override
    public int getNumberGoals() {
        // Stays 0 until the first successful refresh.
        return this.numberGoals;
    }

    @Override
    public String getGoalDescription() {
        return this.goalDescription;
    }

    @Override
    public int getDefaultGoalDescriptionResId() {
        return this.defaultGoalDescriptionResId;
    }

    /**
     * Reads from the progress bar model, not from currentProgress, and throws if called before
     * data is available.
     */
    @Override
    public long getCurrentProgress() {
        return this.progressBarModel.getCurrentProgress();
    }

    @Override
    public long getTargetProgress() {
        return this.progressBarModel.getTargetProgress();
    }

    @Override
    public String getGoalSubtype() {
        return this.goalSubtype;
    }

    @Override
    public String getProgressBarText() {
        return this.progressBarModel.getText();
    }

    /**
     * Converts the zero-based list index into the number shown to the user, so index 0 becomes
     * goal 1.
     */
    @Override
    public int getGoalNumber() {
        // goal numbers start at 1
        return this.goalIndex + 1;
    }
}
