/*
 * Drives the screen that opens a mystery box. On first entry it claims the box's claimable item,
 * sets the title and subtitle, and starts the box animation, while startOpeningAnimation plays
 * sounds and repeating flash bursts. A successful claim turns the granted products into reward
 * view models, sorts them and queues an animation fragment, one fragment per special reward and a
 * summary fragment with the activity's FragmentQueueManager. resultRelay then reports true, and a
 * failed claim or a missing queue reports false. finishPresentation, also run from onDestroy, ends
 * the flow only once and passes isFlowSuccessful to the flow-finished use case.
 */
package com.meldelix.wwf3.mysterybox.ui;

import com.meldelix.wwf3.mysterybox.MysteryBoxRewardDisplayData;
import com.meldelix.wwf3.mysterybox.MysteryBoxRewardViewModel;
import android.text.TextUtils;

import com.jakewharton.rxrelay.BehaviorRelay;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.base.audio.AudioManager;
import com.meldelix.words2.presenter.BaseFragmentPresenter;
import com.meldelix.wfframework.claimable.ClaimableClaimResult;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.economy.usecase.ClaimClaimableItemUseCase;
import com.meldelix.words2.economy.domain.EconomyManager;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.inventory.domain.InventoryManager;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words3.R;
import com.meldelix.wwf3.mysterybox.MysteryBoxTaxonomyHelper;
import com.meldelix.wwf3.mysterybox.usecase.MysteryBoxFlowFinishedUseCase;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxManager;
import com.meldelix.wwf3.mysterybox.MysteryBoxType;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Actions;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class OpenMysteryBoxPresenter extends BaseFragmentPresenter<OpenMysteryBoxFragment> {

    /**
     * Of this interface's methods, this presenter calls only add, once per queued fragment.
     */
    public interface FragmentQueueManager {
        RewardFragment$FragmentData getFragmentData();
        void add(RewardFragment rewardFragment);
        void showNext();
    }

    private long claimableId;
    private MysteryBoxType mysteryBoxType;
    private String taxonomyClass;
    private String taxonomyGenus;
    private String titleOverride;
    private String subtitleOverride;
    private String packageId;
    /**
     * False after even flash ticks and true after odd ones; it is written on the main thread by
     * each flash burst.
     */
    boolean flashOn;
    /**
     * Starts true; a claim error or markFlowUnsuccessful clears it, and the value it holds when
     * finishPresentation runs is what the flow-finished use case receives.
     */
    protected boolean isFlowSuccessful;

    /**
     * Held weakly so the presenter doesn't keep the activity reachable. It stays null when the
     * activity doesn't implement the interface, and then claimMysteryBox reports failure without
     * claiming.
     */
    private WeakReference<FragmentQueueManager> fragmentQueueManager;
    /**
     * Holds the flash bursts. Once stopAnimations unsubscribes it, RxJava's CompositeSubscription
     * unsubscribes anything added later at once, so a burst scheduled afterwards never runs.
     */
    CompositeSubscription subscriptions;
    /**
     * Carries the claim outcome; as a BehaviorRelay it replays the latest value to subscribers of
     * getResultObservable that arrive after the emission.
     */
    protected BehaviorRelay<Boolean> resultRelay;

    private MysteryBoxManager mysteryBoxManager;
    private ClaimClaimableItemUseCase claimItemUseCase;
    AudioManager audioManager;
    private PopupManager popupManager;
    protected ExceptionLogger exceptionLogger;
    private MysteryBoxFlowFinishedUseCase flowFinishedUseCase;
    private EconomyManager economyManager;
    protected MysteryBoxTaxonomyHelper taxonomyHelper;
    private Words2ConnectivityManager connectivityManager;
    private InventoryManager inventoryManager;
    private Words2UserCenter userCenter;

    /**
     * Kept only so each claim callback can unsubscribe it and drop the reference.
     */
    private Subscription claimSubscription;
    private boolean soundSuppressed;
    private boolean fragmentEntered;
    private boolean isDismissed;

    OpenMysteryBoxPresenter(@Named("intent_claimable_id") long claimableId,
                            @Named("intent_package_id") String packageId,
                            MysteryBoxType mysteryBoxType,
                            @Named("intent_taxonomy_class") String taxonomyClass,
                            @Named("intent_taxonomy_genus") String taxonomyGenus,
                            @Named("intent_title_override") String titleOverride,
                            @Named("intent_subtitle_override") String subtitleOverride,
                            MysteryBoxManager mysteryBoxManager,
                            ClaimClaimableItemUseCase claimItemUseCase,
                            AudioManager audioManager,
                            PopupManager popupManager,
                            ExceptionLogger exceptionLogger,
                            MysteryBoxFlowFinishedUseCase flowFinishedUseCase,
                            EconomyManager economyManager,
                            MysteryBoxTaxonomyHelper taxonomyHelper,
                            Words2ConnectivityManager connectivityManager,
                            InventoryManager inventoryManager,
                            Words2UserCenter userCenter,
                            OpenMysteryBoxFragment fragment) {
        super(fragment);

        this.claimableId = claimableId;
        this.packageId = packageId;
        this.mysteryBoxType = mysteryBoxType;
        this.taxonomyClass = taxonomyClass;
        this.taxonomyGenus = taxonomyGenus;
        this.titleOverride = titleOverride;
        this.subtitleOverride = subtitleOverride;
        this.mysteryBoxManager = mysteryBoxManager;
        this.claimItemUseCase = claimItemUseCase;
        this.audioManager = audioManager;
        this.popupManager = popupManager;
        this.exceptionLogger = exceptionLogger;
        this.flowFinishedUseCase = flowFinishedUseCase;
        this.economyManager = economyManager;
        this.taxonomyHelper = taxonomyHelper;
        this.connectivityManager = connectivityManager;
        this.inventoryManager = inventoryManager;
        this.userCenter = userCenter;

        subscriptions = new CompositeSubscription();
        isFlowSuccessful = true;
        fragmentEntered = false;
        isDismissed = false;
        resultRelay = BehaviorRelay.create();

        // The host activity is captured here, at construction, not looked up again later.
        if (getActivity() instanceof FragmentQueueManager) {
            fragmentQueueManager = new WeakReference<>((FragmentQueueManager) getActivity());
        }
    }

    final String getAnimationName(MysteryBoxUiUtils.AnimationType animationType) {
        return MysteryBoxUiUtils.getAnimationName(animationType, mysteryBoxType);
    }

    @Override
    public void onEnterFragment() {
        super.onEnterFragment();

        // Guards the one-time work, so re-entering the fragment neither claims again nor restarts
        // the animation; only the audio resume below runs on every entry.
        if (!fragmentEntered) {
            fragmentEntered = true;
            claimMysteryBox();
            // TextUtils.isEmpty treats null and "" alike, so either falls back to the default
            // title resource; the subtitle below becomes "" in the same cases.
            mFragmentView.setTitleText(TextUtils.isEmpty(titleOverride) ?
                            getActivity().getString(R.string.mystery_box_reward_screen_title) :
                            titleOverride
            );

            mFragmentView.setSubtitleText(TextUtils.isEmpty(subtitleOverride) ? "" : subtitleOverride);
            mFragmentView.startBoxAnimation();
            mysteryBoxManager.setIsShowingMysteryBoxScreen(true);
        }
        audioManager.onResume();
    }

    @Override
    public void onLeaveFragment() {
        super.onLeaveFragment();
        audioManager.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        finishPresentation();
    }

    /**
     * Plays the spawn sound, starts the looping sound shortly after and repeats the flash sequence every 2.5 seconds.
     */
    final void startOpeningAnimation() {
        audioManager.playSound(10001);

        // The loop sound starts 100 ms after the spawn sound, on the main thread; the timer's
        // value is ignored.
        registerSubscription(Observable.timer(100L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(mainThreadScheduler())
                .subscribe(this::playLoopSound, Actions.empty()));

        subscriptions.add(startFlashInterval());
        // This outer interval has no observeOn, so it ticks on RxJava's default computation
        // scheduler. Worked timing: the first burst ticks at 700, 1400, 2100 and 2800 ms; the
        // interval fires at 2500 ms and that burst first ticks at 3200 ms, so bursts don't
        // overlap.
        subscriptions.add(Observable.interval(2500L, TimeUnit.MILLISECONDS)
                .subscribe(this::scheduleFlashTimer, Actions.empty()));
    }

    private void playLoopSound(Long ignored) {
        if (!soundSuppressed) {
            audioManager.loopSound(10000);
        }
    }

    /**
     * The tick value is ignored; each tick only adds a fresh burst to subscriptions.
     */
    private void scheduleFlashTimer(Long duration) {
        subscriptions.add(startFlashInterval());
    }

    /**
     * Each burst alternates the flash off and on with a different sound per phase. Ticks 0, 1, 2
     * and 3 give off, on, off, on. The burst then cancels itself.
     */
    private Subscription startFlashInterval() {
        return Observable.interval(700L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(mainThreadScheduler())
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        exceptionLogger.caughtException(e);
                    }

                    @Override
                    public void onNext(Long aLong) {
                        if ((aLong % 2) == 0) {
                            flashOn = false;
                            audioManager.playSound(10002);
                        } else {
                            flashOn = true;
                            audioManager.playSound(10003);
                        }
                        // Tick 3 is the fourth and last. Removing the burst from the composite
                        // keeps finished bursts from piling up across the repeating schedule.
                        if (aLong >= 3) {
                            unsubscribe();
                            subscriptions.remove(this);
                        }
                    }
                });
    }

    /**
     * isDismissed makes this run once, so onDestroy after an earlier call does nothing. Animations
     * and the loop sound stop before audio is resumed, and the flow-end listeners run before the
     * popup manager is told of the dismissal.
     */
    final void finishPresentation() {
        if (!isDismissed) {
            isDismissed = true;
            stopAnimations();
            audioManager.onResume();
            updateEndOfFlowListeners();
            popupManager.popupDismissed();
        }
    }

    protected void updateEndOfFlowListeners() {
        mysteryBoxManager.setIsShowingMysteryBoxScreen(false);
        // Both callbacks are empty, so the use case's result and any error are ignored here.
        flowFinishedUseCase.execute(isFlowSuccessful, Actions.empty(), Actions.empty());
    }

    void stopAnimations() {
        audioManager.stopLoopSound(10000);
        subscriptions.unsubscribe();
    }

    protected void claimMysteryBox() {
        // A non-positive id or a missing queue manager means nothing can be claimed or shown. For
        // example, an id of 0 emits false at once and the use case is never called.
        if (claimableId <= 0L || fragmentQueueManager == null) {
            resultRelay.call(false);
        } else {
            // The outcome comes back through onClaimSuccess or onClaimError, which both release
            // this subscription first.
            claimSubscription = claimItemUseCase.execute(claimableId,
                    this::onClaimSuccess,
                    this::onClaimError);
        }
    }

    private void onClaimSuccess(ClaimableClaimResult result) {
        if (claimSubscription != null) {
            claimSubscription.unsubscribe();
            claimSubscription = null;
        }

        // The summary list receives every shown reward. The animation list receives only ordinary
        // ones, and the special list receives one entry per included special reward.
        List<MysteryBoxRewardViewModel> rewardsSummaryViewModelList = new ArrayList<>();
        List<MysteryBoxRewardViewModel> rewardsAnimationViewModelList = new ArrayList<>();
        List<SpecialRewardViewModel> specialRewardViewModelList = new ArrayList<>();
        collectRewardViewModels(result, rewardsSummaryViewModelList, rewardsAnimationViewModelList, specialRewardViewModelList);
        mysteryBoxManager.sortRewards(rewardsSummaryViewModelList);
        mysteryBoxManager.sortRewards(rewardsAnimationViewModelList);
        // Unlike the two lists above, which the manager sorts, special rewards are ordered here by
        // their display-order position.
        Collections.sort(specialRewardViewModelList, OpenMysteryBoxPresenter::compareSpecialRewards);
        queueFragments(rewardsSummaryViewModelList, rewardsAnimationViewModelList, specialRewardViewModelList);

        // The manager learns of the opening only after the fragments are queued and resultRelay
        // has emitted.
        mysteryBoxManager.onMysteryBoxOpened(result);
    }

    private void onClaimError(Throwable throwable) {
        if (claimSubscription != null) {
            claimSubscription.unsubscribe();
            claimSubscription = null;
        }
        exceptionLogger.caughtException(throwable);

        // Set before the relay emits, so anything reacting to the false result already sees the
        // flow as failed.
        isFlowSuccessful = false;
        resultRelay.call(false);

        // The claim failed, so refresh the inventory.
        if (userCenter.hasLoggedInUser() && connectivityManager.isConnected()) {
            // The refresh is fire-and-forget: it runs on the executor scheduler with its result
            // and errors ignored, and only with a logged-in user and a connection.
            inventoryManager.refreshInventoryItems()
                    .subscribeOn(W2Schedulers.executorScheduler())
                    .subscribe(Actions.empty(), Actions.empty());
        }
    }

    protected void queueFragments(List<MysteryBoxRewardViewModel> rewardsSummaryViewModelList,
                                  List<MysteryBoxRewardViewModel> rewardsAnimationViewModelList,
                                  List<SpecialRewardViewModel> specialRewardViewModelList) {
        // The adds follow display order: the animation fragment first, even when its list is
        // empty, then each special reward in sorted order, then the summary. For example, two
        // special rewards give four fragments. If the weak reference was cleared, nothing is
        // queued and false is emitted.
        if (fragmentQueueManager != null) {
            FragmentQueueManager fragmentQueueManagerInstance = fragmentQueueManager.get();
            if (fragmentQueueManagerInstance != null) {
                fragmentQueueManagerInstance.add(RewardFragment.builder()
                        .fragment(new RewardsAnimationFragment())
                        .fragmentData(createFragmentData(rewardsAnimationViewModelList, null)).build());
                for (SpecialRewardViewModel specialRewardViewModel : specialRewardViewModelList) {
                    fragmentQueueManagerInstance.add(RewardFragment.builder()
                            .fragment(new SpecialRewardFragment())
                            .fragmentData(createFragmentData(null, specialRewardViewModel)).build());
                }
                fragmentQueueManagerInstance.add(RewardFragment.builder()
                        .fragment(new RewardsSummaryFragment())
                        .fragmentData(createFragmentData(rewardsSummaryViewModelList, null)).build());
                resultRelay.call(true);
                return;
            }
        }
        resultRelay.call(false);
    }

    /**
     * Callers pass either a reward list or a single special reward, leaving the other null.
     */
    protected RewardFragment$FragmentData createFragmentData(List<MysteryBoxRewardViewModel> rewardViewModelList,
                                                             SpecialRewardViewModel specialRewardViewModel) {
        return RewardFragment$FragmentData.builder()
                .mysteryBoxRewardViewModelList(rewardViewModelList)
                .specialRewardViewModel(specialRewardViewModel)
                .build();
    }

    /**
     * Orders by position in the display-order list. indexOf gives -1 for a product not found
     * there, so such products sort ahead of all listed ones; for example, positions 2 and -1 put
     * the unlisted product first. Collections.sort is stable, so equal positions keep the map's
     * iteration order.
     */
    private static int compareSpecialRewards(SpecialRewardViewModel a, SpecialRewardViewModel b) {
        return Integer.compare(MysteryBoxRewardDisplayData.getMysteryBoxDisplayOrder()
                        .indexOf(MysteryBoxRewardDisplayData.fromKey(a.productId())),
                MysteryBoxRewardDisplayData.getMysteryBoxDisplayOrder()
                        .indexOf(MysteryBoxRewardDisplayData.fromKey(b.productId())));
    }

    private void collectRewardViewModels(ClaimableClaimResult result,
                                         List<MysteryBoxRewardViewModel> rewardsSummaryViewModelList,
                                         List<MysteryBoxRewardViewModel> rewardsAnimationViewModelList,
                                         List<SpecialRewardViewModel> specialRewardViewModelList) {
        // Granted products mapped to their quantities.
        Map<String, Integer> r = result.grantedProducts();

        String finalKey;
        int finalVal;
        // Each granted entry is handled on its own. A null quantity would throw a
        // NullPointerException when unboxed into finalVal.
        for (Map.Entry<String, Integer> stringIntegerEntry : r.entrySet()) {
            finalKey = stringIntegerEntry.getKey();
            finalVal = stringIntegerEntry.getValue();
            createAndAddViewModels(
                    rewardsSummaryViewModelList,
                    rewardsAnimationViewModelList,
                    specialRewardViewModelList,
                    finalKey,
                    finalVal);
        }
    }

    /**
     * Each product has one of four outcomes. A special handler that includes the reward adds it to
     * the special and summary lists only, and a handler that excludes it adds nothing. Without a
     * handler, an enabled product with known display data adds one view model to the animation and
     * summary lists. Any other product is dropped.
     */
    protected void createAndAddViewModels(List<MysteryBoxRewardViewModel> rewardsSummaryViewModelList,
                                          List<MysteryBoxRewardViewModel> rewardsAnimationViewModelList,
                                          List<SpecialRewardViewModel> specialRewardViewModelList,
                                          String productKey,
                                          int quantity) {
            MysteryBoxRewardDisplayData item = MysteryBoxRewardDisplayData.fromKey(productKey);
            MysteryBoxManager.SpecialRewardHandler specialRewardHandler =
                    mysteryBoxManager.getSpecialRewardHandler(productKey);
            if (specialRewardHandler != null) {
                if (specialRewardHandler.shouldIncludeRewardInResults()) {
                    // The handler's getImage and getDisplayName are called again for the summary
                    // entry below, so each list gets its own values from the handler.
                    specialRewardViewModelList.add(SpecialRewardViewModel.builder()
                            .productId(productKey)
                            .progressBarViewDataObservable(specialRewardHandler.getProgressBarViewData())
                            .scoreToWin(specialRewardHandler.getScoreToWin())
                            .bitmapObservable(specialRewardHandler.getImage())
                            .backgroundLottieObservable(specialRewardHandler.getBackgroundLottie())
                            .quantity(quantity)
                            .displayName(specialRewardHandler.getDisplayName(quantity))
                            .description(specialRewardHandler.getDescription())
                            .packageId(packageId)
                            .callback(specialRewardHandler.callback())
                            .build());
                    rewardsSummaryViewModelList.add(MysteryBoxRewardViewModel.builder()
                            .imageResId(item.getIconResource())
                            .bitmapObservable(specialRewardHandler.getImage())
                            .descriptionResId(item.getNameAndQuantityStringResource())
                            .displayName(specialRewardHandler.getDisplayName(quantity))
                            .quantity(quantity)
                            .build());
                    // Special rewards that should be included in the reward summary should never
                    // continue to the code below after this process completes.
                    return;
                }
            } else if (economyManager.isProductEnabled(productKey) && item != MysteryBoxRewardDisplayData.NONE) {
                // Non-special rewards are shown only if they are enabled in the product catalog
                // and found in MysteryBoxRewardDisplayData.
                MysteryBoxRewardViewModel viewModel = MysteryBoxRewardViewModel.builder()
                        .imageResId(item.getIconResource())
                        .descriptionResId(item.getNameAndQuantityStringResource())
                        .quantity(quantity)
                        .build();

                // The same instance goes into both lists, so the animation and summary entries for
                // an ordinary reward share one object.
                rewardsAnimationViewModelList.add(viewModel);
                rewardsSummaryViewModelList.add(viewModel);
            }
    }

    /**
     * A late subscriber still receives the latest outcome, because the relay replays it.
     */
    final Observable<Boolean> getResultObservable() {return resultRelay.asObservable();}

    /**
     * This only changes the flow result if called before finishPresentation, which reads the flag
     * once.
     */
    final void markFlowUnsuccessful() { isFlowSuccessful = false; }

    final void trackClaimError() {
        taxonomyHelper.trackRewardsGrantOverlayClaimError(packageId, taxonomyClass, taxonomyGenus);
    }

    // Main-thread scheduler measured by SafeDK; unmeasured while rx.android is disabled.
    public static Scheduler mainThreadScheduler() {
        Logger.d("RxAndroid|SafeDK: Call> Lrx/android/schedulers/AndroidSchedulers;->mainThread()Lrx/Scheduler;");
        // The log line is written on every call. Only the measurement is skipped when
        // rx.android is disabled.
        if (!DexBridge.isSDKEnabled("rx.android")) {
            return AndroidSchedulers.mainThread();
        }
        // The measurement brackets only the scheduler lookup, and the same signature string is
        // used to start and stop it.
        StartTimeStats tracer = StartTimeStats.getInstance();
        tracer.startMeasure("rx.android", "Lrx/android/schedulers/AndroidSchedulers;->mainThread()Lrx/Scheduler;");
        Scheduler scheduler = AndroidSchedulers.mainThread();
        tracer.stopMeasure("Lrx/android/schedulers/AndroidSchedulers;->mainThread()Lrx/Scheduler;");
        return scheduler;
    }
}
