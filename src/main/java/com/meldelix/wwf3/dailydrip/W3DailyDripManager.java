/*
 * Tracks the daily drip reward state: the pending package name, the claimed flag, the unclaimed
 * streak and whether the claim animation was seen. It writes each change to DailyDripRepository
 * and restores the state from it on construction, and it publishes claim status and the start and
 * finish of a claim flow through relays. As an event handler it takes new package names and
 * re-arms a claimed drip when a new one arrives. As a popup receiver it asks to open the reward
 * drawer at a daily, weekly or monthly frequency chosen by comparing the streak with the EOS
 * thresholds. As a drawer provider it supplies the section use case and the badge rule, and a
 * completed grant, or one refused with 412, marks the drip claimed.
 */
package com.meldelix.wwf3.dailydrip;

import com.meldelix.wfframework.popups.PopupManager$IPopupReceiver;

import android.content.Context;
import android.support.annotation.Nullable;

import com.helpshift.util.TextUtils;
import com.jakewharton.rxrelay.PublishRelay;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.eventbus.ParametizedEvent;
import com.meldelix.wfframework.dailydrip.DailyDripRepository;
import com.meldelix.wfframework.economy.Product;
import com.meldelix.wfframework.network.WFNetworkException;
import com.meldelix.wfframework.popups.PopupManager;
import com.meldelix.wfframework.popups.PopupManager$QueryState;
import com.meldelix.wwf3.dailydrip.usecase.GetDailyDripRewardDrawerSectionUseCaseFactory;
import com.meldelix.wwf3.mysterybox.MysteryBoxManager;
import com.meldelix.wwf3.ui.drawer.RewardDrawerManager;
import com.meldelix.wwf3.ui.drawer.usecase.BaseDrawerRewardSectionProviderUseCase;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Action1;

@Singleton
public class W3DailyDripManager implements
        EventBus.IEventHandler,
        PopupManager$IPopupReceiver,
        RewardDrawerManager.PresenterUseCaseProvider {

    private final DailyDripRepository dailyDripRepository;
    private final W3DailyDripEosConfig eosConfig;
    private final PopupManager popupManager;
    private final MysteryBoxManager mysteryBoxManager;
    private final EventBus eventBus;
    private final RewardDrawerManager rewardDrawerManager;
    private final GetDailyDripRewardDrawerSectionUseCaseFactory sectionUseCaseFactory;

    private String packageName;
    private boolean claimed;
    private int unclaimedStreak;
    private boolean hasSeenClaimAnim;
    /**
     * The frequency whose EOS variable name is currently registered with PopupManager; changing it
     * requires deregistering the old name first, as onLogout and onShowPopup do.
     */
    private DailyDripAutoPopFrequency autoPopFrequency;

    /**
     * PublishRelay only passes values to current subscribers and never errors or completes, so a
     * late subscriber misses every earlier value.
     */
    private PublishRelay<Boolean> claimedStatusRelay;
    private PublishRelay<Boolean> flowStartedRelay;
    private PublishRelay<Boolean> flowFinishedRelay;

    @Inject
    public W3DailyDripManager(DailyDripRepository dailyDripRepository,
                              W3DailyDripEosConfig eosConfig,
                              PopupManager popupManager,
                              MysteryBoxManager mysteryBoxManager,
                              EventBus eventBus,
                              RewardDrawerManager rewardDrawerManager,
                              GetDailyDripRewardDrawerSectionUseCaseFactory sectionUseCaseFactory) {
        this.dailyDripRepository = dailyDripRepository;
        this.eosConfig = eosConfig;
        this.popupManager = popupManager;
        this.mysteryBoxManager = mysteryBoxManager;
        this.eventBus = eventBus;
        this.rewardDrawerManager = rewardDrawerManager;
        this.sectionUseCaseFactory = sectionUseCaseFactory;

        this.claimedStatusRelay = PublishRelay.create();
        this.flowFinishedRelay = PublishRelay.create();
        this.flowStartedRelay = PublishRelay.create();

        this.packageName = dailyDripRepository.getDailyDripPackageName();
        // The streak must be loaded before computeAutoPopFrequency reads it, and autoPopFrequency
        // must be set before registerAutoPopQuery uses its variable name.
        this.unclaimedStreak = dailyDripRepository.getUnclaimedStreak();
        this.autoPopFrequency = computeAutoPopFrequency();
        this.claimed = dailyDripRepository.isClaimed();
        this.hasSeenClaimAnim = dailyDripRepository.hasSeenOnClaimAnim();

        this.rewardDrawerManager.registerPresenterProvider(this);
        this.eventBus.registerEvent(Event.Type.DAILY_DRIP_PACKAGE_NAME_UPDATED, this);
        registerAutoPopQuery();
    }

    public boolean isEnabled() {
        // Read live from the config, so it follows each EOS reload.
        return this.eosConfig.isEnabled();
    }

    public boolean isClaimed() {
        return this.claimed;
    }

    public boolean hasSeenOnClaimAnim() {
        return this.hasSeenClaimAnim;
    }

    /**
    * @return package name for daily drip product, or null if there is none to claim
    */
    @Nullable
    public String getDailyDripPackageName() {
        return this.packageName;
    }

    /***** Relay-Based Architectural Elements ********
    *
    * These publish the daily drip claimed status and the start and end of a claim flow
     */

    /**
    * Used to communicate when the daily drip has been marked claimed
    */
    public Observable<Boolean> GetClaimedStatusObservable() {
        return this.claimedStatusRelay.asObservable();
    }

    /**
    * Used to inform when a daily drip claim flow has been started
    */
    public Observable<Boolean> getFlowStartedObservable() {
        return this.flowStartedRelay.asObservable();
    }

    /**
    * For communicating when an attempt to claim has been finished
    */
    public Observable<Boolean> getFlowFinishedObservable() {
        // The emitted value is errorExists, so true means the attempt ended with an error.
        return this.flowFinishedRelay.asObservable();
    }

    /**
     * After clearData the fields are read back from the repository instead of being set directly,
     * and the popup query is re-registered only if the recomputed frequency differs. For example,
     * with thresholds 3 and 6 a streak of 7 (MONTHLY) that reads back as 0 moves the query to
     * DAILY. None of the relays emit here.
     */
    public void onLogout() {
        this.dailyDripRepository.clearData();
        this.packageName = this.dailyDripRepository.getDailyDripPackageName();
        this.unclaimedStreak = this.dailyDripRepository.getUnclaimedStreak();
        this.claimed = this.dailyDripRepository.isClaimed();
        this.hasSeenClaimAnim = this.dailyDripRepository.hasSeenOnClaimAnim();
        DailyDripAutoPopFrequency newFrequency = computeAutoPopFrequency();
        if (newFrequency != this.autoPopFrequency) {
            this.popupManager.deregisterPopUpQuery(this.autoPopFrequency.getEosVariableName());
            this.autoPopFrequency = newFrequency;
            registerAutoPopQuery();
        }
    }

    /******* Daily Drip Usecase Relevant Methods ********/
    // clears the pending package name, marks the daily drip claimed and resets the unclaimed streak
    private void markClaimed() {
        // With no pending package nothing is stored, so getLastClaimedMysteryBox keeps returning
        // the previous value.
        if (this.packageName != null) {
            this.dailyDripRepository.storeLastClaimedMysteryBox(this.packageName);
        }
        this.packageName = null;
        // An empty package name makes the badge rule and onQuery return false, and together with
        // claimed being true it arms the reset path in onEventDispatched.
        this.dailyDripRepository.storeDailyDripPackageName(this.packageName);
        this.claimed = true;
        this.dailyDripRepository.setIsClaimed(this.claimed);
        this.claimedStatusRelay.call(this.claimed);
        // The registered popup frequency is left as is here; it changes only when onShowPopup or
        // onLogout next recomputes it.
        setUnclaimedStreak(0);
        // Runs after claimed is set, so the badge update sees
        // shouldShowRewardDrawerNotificationBadge return false.
        this.rewardDrawerManager.forceNotificationBadgeUpdate();
    }

    private void setUnclaimedStreak(int streak) {
        this.unclaimedStreak = streak;
        this.dailyDripRepository.setUnclaimedStreak(this.unclaimedStreak);
    }

    /**
     * Writes the flag to the repository at once, so the section built next reads the new value
     * through hasSeenOnClaimAnim.
     */
    public void setOnClaimAnimSeen(boolean seen) {
        setHasSeenOnClaimAnim(seen);
    }

    public void onFlowStarted() {
        this.flowStartedRelay.call(true);
    }

    public void onFlowFinished(boolean errorExists) {
        this.flowFinishedRelay.call(errorExists);
    }

    /**
     * @return the grant of a daily drip reward
     */
    public Observable<Product> grant() {
        // The side effects run once per subscription. A completed grant marks the drip claimed. An
        // error whose response code is 412 also marks it claimed, and that error still reaches the
        // subscriber afterwards. Any other error leaves the state unchanged.
        return this.mysteryBoxManager.grant()
                .doOnError(new Action1<Throwable>(){
                    @Override
                    public void call(Throwable throwable) {
                        if (throwable instanceof WFNetworkException
                                && ((WFNetworkException) throwable).getResponse().code() == 412 /*PRECONDITION_FAILED*/) {
                            markClaimed();
                        }
                    }
                })
                .doOnCompleted(new Action0() {
                    @Override
                    public void call() {
                        markClaimed();
                    }
                });
    }


    /**** Popup Manager-Related Elements ******/
    /**
     * Determine what time interval characterizes when to pop the daily drip popup based off the
     * current unclaimed streak
     * @return DailyDripAutoPopFrequency corresponding to the unclaimed streak
     */
    private DailyDripAutoPopFrequency computeAutoPopFrequency() {
        // Both bounds are inclusive. With thresholds 3 and 6, a streak of 0 to 3 gives DAILY, 4 to
        // 6 gives WEEKLY and 7 or more gives MONTHLY.
        if (this.unclaimedStreak <= this.eosConfig.getWeeklyThreshold()) {
            return DailyDripAutoPopFrequency.DAILY;
        } else if (this.unclaimedStreak <= this.eosConfig.getMonthlyThreshold()) {
            return DailyDripAutoPopFrequency.WEEKLY;
        } else {
            return DailyDripAutoPopFrequency.MONTHLY;
        }
    }

    private void setHasSeenOnClaimAnim(boolean seen) {
        this.hasSeenClaimAnim = seen;
        this.dailyDripRepository.setHasSeenOnClaimAnim(this.hasSeenClaimAnim);
    }

    @Override
    public void onEventDispatched(Event evt) {
        switch (evt.getEventType()) {
            case DAILY_DRIP_PACKAGE_NAME_UPDATED:
                if (evt instanceof ParametizedEvent) {
                    String originalPackageName = ((String) ((ParametizedEvent) evt).getParamObject());
                    // The text "null", in any letter case, is treated as having no package.
                    String localPackageName = (originalPackageName.equalsIgnoreCase("null")) ? null : originalPackageName;
                    // Computed before the overwrite. Only a drip that is claimed with no pending
                    // name and then receives a non-empty name is reset: claimed and the
                    // seen-animation flag go back to false and the badge is refreshed. An
                    // unclaimed drip, or a "null" name, only updates the stored name.
                    final boolean isReset = this.claimed && TextUtils.isEmpty(this.packageName);
                    this.packageName = localPackageName;
                    this.dailyDripRepository.storeDailyDripPackageName(this.packageName);
                    if (isReset && !TextUtils.isEmpty(this.packageName)) {
                        this.claimed = false;
                        this.dailyDripRepository.setIsClaimed(this.claimed);
                        setHasSeenOnClaimAnim(false);
                        rewardDrawerManager.forceNotificationBadgeUpdate();
                    }
                }
                break;
        }
    }

    private void registerAutoPopQuery() {
        this.popupManager.registerPopupQuery(this.autoPopFrequency.getEosVariableName(), this);
    }

    @Override
    public void onShowPopup(String popupName, Context context) {
        // Each auto-pop counts as one more unclaimed step before the frequency is recomputed. For
        // example, with a weekly threshold of 3, a streak of 3 becomes 4 and the query moves from
        // DAILY to WEEKLY.
        setUnclaimedStreak(this.unclaimedStreak + 1);
        // we are about to pop the drawer, so let's make sure the setup for the next one is correct
        DailyDripAutoPopFrequency newFrequency = computeAutoPopFrequency();
        if (newFrequency != this.autoPopFrequency) {
            this.popupManager.deregisterPopUpQuery(this.autoPopFrequency.getEosVariableName());
            this.autoPopFrequency = newFrequency;
            registerAutoPopQuery();
        }
        this.rewardDrawerManager.setRewardDrawerState(RewardDrawerManager.RewardDrawerState.OPENED);
    }

    @Override
    public boolean isPopupImmediate() {
        return false;
    }

    @Override
    public PopupManager$QueryState onQuery(String popupName, boolean forceDuringLoad) {
        // The checks run in order: the queried name must match the currently registered frequency,
        // auto-surface must be on, and the drip must be enabled with a non-empty pending name.
        // Claimed is not checked directly, but markClaimed clears the name, which blocks the
        // popup.
        if (!android.text.TextUtils.equals(popupName, this.autoPopFrequency.getEosVariableName())) {
            return PopupManager$QueryState.DOESNT_WANT_TO_SHOW;
        }

        if (!eosConfig.canAutoSurface()) {
            return PopupManager$QueryState.DOESNT_WANT_TO_SHOW;
        }

        if (eosConfig.isEnabled() && !TextUtils.isEmpty(this.packageName)) {
            return PopupManager$QueryState.WANT_TO_SHOW;
        } else {
            return PopupManager$QueryState.DOESNT_WANT_TO_SHOW;
        }
    }

    @Override
    public boolean isShowingPopup() {
        // Tied to the drawer state, so a drawer opened by any means counts as this popup showing.
        return this.rewardDrawerManager.getState() == RewardDrawerManager.RewardDrawerState.OPENED;
    }

    /***** Use Case Provider Elements ************/
    @Override
    public BaseDrawerRewardSectionProviderUseCase getSectionUseCase() {
        // Returns a new use case on each call.
        return this.sectionUseCaseFactory.create();
    }

    /***** Reward Drawer Elements ****/
    @Override
    public boolean shouldShowRewardDrawerNotificationBadge() {
        // A badge shows only while a package name is pending and not yet claimed, the same name
        // condition that onQuery uses.
        return !this.claimed && !TextUtils.isEmpty(this.packageName);
    }

    /**
     * The package name of the mystery box claimed last, or null if none was claimed.
     */
    public String getLastClaimedMysteryBox() {
        // Read from the repository on each call, not from a field; markClaimed writes this value.
        return this.dailyDripRepository.getLastClaimedMysteryBox();
    }
}
