/*
 * Singleton that coordinates the mystery box flow. onMysteryBoxFlowFinished pushes the claimed
 * flag through a relay to anyone subscribed via onMysteryBoxFlowFinishedObservable. It also keeps
 * a registry of SpecialRewardHandler objects keyed by item type, which callers fill with
 * registerSpecialReward and read with getSpecialRewardHandler. Exposes the current claimable id.
 */
package com.meldelix.wwf3.mysterybox.domain;

import com.meldelix.wfframework.datamodel.ClaimableItem$ClaimType;

import android.graphics.Bitmap;

import com.airbnb.lottie.LottieComposition;
import com.jakewharton.rxrelay.PublishRelay;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogPresenter$DialogResultCallback;
import com.meldelix.wwf3.mysterybox.ui.SpecialRewardViewModel;
import com.meldelix.wwf3.soloseries.ui.W3EventProgressBarViewData;
import com.meldelix.wfframework.datamodel.ClaimableItem;
import com.meldelix.wfframework.claimable.ClaimableManager;
import com.meldelix.words2.economy.domain.EconomyManager;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.mysterybox.data.MysteryBoxRepository;
import com.meldelix.words2.reactnative.RNHelper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.Single;

@Singleton
public class MysteryBoxManager
{
    private static final String logTag = MysteryBoxManager.class.getSimpleName();
    /**
     * -1 is the initial value, and getClaimableId returns it while the field is unchanged.
     */
    private long claimableId = -1;
    /**
     * Starts false, the default of a no-argument AtomicBoolean.
     */
    private AtomicBoolean flowActive = new AtomicBoolean();
    /**
     * A PublishRelay delivers only to subscribers present at emit time and never terminates. A
     * listener that subscribes after a flow has finished misses that result.
     */
    private PublishRelay<Boolean> flowFinishedRelay;
    private PublishRelay<ClaimableItem$ClaimType> claimTypeRelay;
    private PublishRelay<Void> completionRelay;
    /**
     * One handler per item type. A later registration for the same type replaces the earlier one.
     */
    private Map<String, SpecialRewardHandler> specialRewardHandlers;

    EconomyManager economyManager;
    private ClaimableManager claimableManager;
    private ExceptionLogger exceptionLogger;
    private final MysteryBoxRepository repository;

    private RNHelper rnHelper;

    @Inject
    public MysteryBoxManager(
            ClaimableManager claimableManager,
            EconomyManager economyManager,
            ExceptionLogger exceptionLogger,
            final MysteryBoxRepository repository,
            RNHelper rnHelper)
    {
        this.claimableManager = claimableManager;
        this.economyManager = economyManager;
        this.exceptionLogger = exceptionLogger;
        this.repository = repository;
        this.rnHelper = rnHelper;

        // The relays are created once and live as long as this singleton, so subscribers must
        // unsubscribe themselves to stop receiving values.
        this.flowFinishedRelay = PublishRelay.create();
        this.claimTypeRelay = PublishRelay.create();
        this.completionRelay = PublishRelay.create();

        this.specialRewardHandlers = new HashMap<>();
    }

    public void onMysteryBoxFlowFinished(boolean claimed)
    {
        // call() hands the value synchronously to current subscribers on the calling thread. With
        // no subscribers the value is dropped.
        this.flowFinishedRelay.call(claimed);
    }

    public Observable<Boolean> onMysteryBoxFlowFinishedObservable()
    {
        // asObservable hides the relay, so callers can subscribe but cannot emit. It emits the
        // claimed flag passed to onMysteryBoxFlowFinished.
        return this.flowFinishedRelay.asObservable();
    }

    public long getClaimableId()
    {
        return claimableId;
    }

    public void registerSpecialReward(String itemType, SpecialRewardHandler handler)
    {
        // Registering an item type that is already present overwrites its handler. HashMap also
        // accepts a null item type as a key.
        specialRewardHandlers.put(itemType, handler);
    }

    /**
     * Null when no handler is registered for the item type.
     */
    public SpecialRewardHandler getSpecialRewardHandler(String itemType)
    {
        return specialRewardHandlers.get(itemType);
    }

    /**
     * Shows a reward type of its own in the mystery box results: its image, background, progress
     * and texts, and whether it appears in the results at all.
     */
    public interface SpecialRewardHandler
    {
        /**
         * Returning false keeps this reward out of the mystery box results.
         */
        boolean shouldIncludeRewardInResults();

        /**
         * The progress data is delivered asynchronously as a Single, not computed on the calling
         * thread.
         */
        Single<W3EventProgressBarViewData> getProgressBarViewData();

        int getScoreToWin();

        Single<Bitmap> getImage();

        Single<LottieComposition> getBackgroundLottie();

        /**
         * Takes the awarded quantity so the displayed name can depend on the amount.
         */
        String getDisplayName(int quantity);

        String getDescription();

        /**
         * The reward dialog's result arrives through this callback as a SpecialRewardViewModel.
         */
        BaseDialogPresenter$DialogResultCallback<SpecialRewardViewModel> callback();
    }
}
