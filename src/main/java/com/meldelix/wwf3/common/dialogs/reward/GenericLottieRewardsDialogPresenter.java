/*
 * Drives a reward dialog that can show up to two Lottie animations. On show, it fades the view in
 * and picks which animation JSON files to fetch. A center animation is fetched unless a badge is
 * shown, and a particle animation only when particles are enabled. Each fetch runs on an executor
 * and reports back on the main thread. Once every started fetch has reported, by success or error,
 * it fills the view and passes the readers to it. Subclasses supply URLs, flags and button
 * behaviour through hook methods, which here default to nothing. The mystery-box path hands off to
 * a navigator and closes the dialog when that flow finishes.
 */
package com.meldelix.wwf3.common.dialogs.reward;

import android.text.TextUtils;
import android.util.JsonReader;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.badge.domain.BadgeController;
import com.meldelix.words2.badge.ui.W2BadgeUtils;
import com.meldelix.words2.ui.dialog.mvp.DialogMvpModel;
import com.meldelix.words2.ui.dialog.mvp.DialogMvpPresenter;
import com.meldelix.words2.challenge.domain.ChallengeManagerUtils;
import com.meldelix.wfframework.datamodel.ClaimableItem$ClaimType;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.toybox.utils.MapUtils;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.words3.R;
import com.meldelix.wwf3.customtile.domain.CustomTileEOSConfig;
import com.meldelix.wwf3.mysterybox.usecase.OnMysteryBoxFlowFinishedUseCase;
import com.meldelix.wwf3.mysterybox.OnMysteryBoxOpenedUseCase;
import com.meldelix.wwf3.mysterybox.ClaimableMysteryBoxNavigatorData;
import com.meldelix.wwf3.mysterybox.ClaimableMysteryBoxNavigatorFactory;
import com.meldelix.wwf3.soloseries.data.SoloSeriesRequestProvider;
import com.meldelix.wwf3.soloseries.ui.W3EventProgressBarViewData;

import java.util.Map;

import rx.Observer;
import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

public class GenericLottieRewardsDialogPresenter extends DialogMvpPresenter<DialogMvpModel, GenericLottieRewardsDialogView, DialogMvpModel.DialogMvpData, Object>
{
    /**
     * Set by buildDialogView; onShow, onAnimationReady and showMysteryBox dereference it, so the
     * view must be built first.
     */
    protected GenericLottieRewardsDialogView rewardsDialogView;
    protected CustomTileEOSConfig customTileEOSConfig;

    protected String primaryText;
    protected String secondaryText;
    protected String badgeImageUrl;
    protected Words2Application app;
    /**
     * Not assigned in the constructor, so it must be set before parseCustomConfigs runs, which
     * dereferences it.
     */
    protected BadgeController badgeController;
    /**
     * Either reader stays null when its animation is skipped or its download fails; the view
     * treats null as "no animation".
     */
    JsonReader centerAnimationReader;
    JsonReader particleAnimationReader;

    private ClaimableMysteryBoxNavigatorFactory mysteryBoxNavigatorFactory;
    private ImageLoaderManager imageLoaderManager;
    private OnMysteryBoxFlowFinishedUseCase flowFinishedUseCase;
    private OnMysteryBoxOpenedUseCase mysteryBoxOpenedUseCase;
    /**
     * Number of downloads started in onShow; onAnimationReady compares loadedAnimationCount, the
     * number of callbacks received so far, against it.
     */
    private int animationCount = 0;
    private int loadedAnimationCount = 0;
    /**
     * Holds both download subscriptions so onClose can cancel them together.
     */
    private CompositeSubscription subscriptions;
    private SoloSeriesRequestProvider requestProvider;

    public GenericLottieRewardsDialogPresenter(final Words2Application app, final CustomTileEOSConfig customTileEOSConfig,
                                               final ClaimableMysteryBoxNavigatorFactory mysteryBoxNavigatorFactory, final SoloSeriesRequestProvider requestProvider,
                                               final OnMysteryBoxFlowFinishedUseCase flowFinishedUseCase,
                                               final OnMysteryBoxOpenedUseCase mysteryBoxOpenedUseCase,
                                               final ImageLoaderManager imageLoaderManager)
    {
        this.subscriptions = new CompositeSubscription();
        this.app = app;
        this.customTileEOSConfig = customTileEOSConfig;
        this.mysteryBoxNavigatorFactory = mysteryBoxNavigatorFactory;
        this.flowFinishedUseCase = flowFinishedUseCase;
        this.mysteryBoxOpenedUseCase = mysteryBoxOpenedUseCase;
        this.imageLoaderManager = imageLoaderManager;
        this.requestProvider = requestProvider;
    }

    @Override
    protected GenericLottieRewardsDialogView buildDialogView()
    {
        // The view needs a live Activity, so building with none throws instead of creating a
        // dialog without a context.
        if (mActivity.get() == null) {
            throw new NullPointerException("Current Activity is null");
        }
        this.rewardsDialogView = new GenericLottieRewardsDialogView(this, mActivity.get());
        // init inflates and binds the layout, which must happen before onShow calls fadeIn on it.
        this.rewardsDialogView.init();
        return this.rewardsDialogView;
    }

    @Override
    public void onShow()
    {
        super.onShow();
        this.rewardsDialogView.fadeIn();

        String centerAnimationUrl = getCenterAnimUrl();
        String particleAnimationUrl = getParticleAnimUrl();
        // Discarding the URL here means no download is started or counted; for example, both URLs
        // set with a badge shown and particles off gives animationCount 0.
        if (!shouldShowParticles()) {
            particleAnimationUrl = null;
        }
        if (shouldShowBadge()) {
            centerAnimationUrl = null;
        }

        // The counts are taken for both downloads before either starts, so an early callback
        // compares against the full total.
        if (!TextUtils.isEmpty(centerAnimationUrl)) {
            this.animationCount++;
        }
        if (!TextUtils.isEmpty(particleAnimationUrl)) {
            this.animationCount++;
        }
        // With nothing to fetch, one call here makes loadedAnimationCount 1, which is at least 0,
        // so the view is filled and played straight away with null readers.
        if (this.animationCount == 0) {
            onAnimationReady();
        }

        if (!TextUtils.isEmpty(centerAnimationUrl)) {
            // The JSON is downloaded off the main thread, and the result is delivered on the main
            // thread because onAnimationReady touches views.
            this.subscriptions.add(
                    requestProvider.downloadJsonFromUrl(centerAnimationUrl)
                            .subscribeOn(W2Schedulers.executorScheduler())
                            .observeOn(safeDkAndroidSchedulersMainThread())
                            .subscribe(new Observer<JsonReader>()
                            {
                                @Override
                                public void onCompleted()
                                {
                                }

                                @Override
                                public void onError(Throwable e)
                                {
                                    // A failure still counts as a report, so the dialog does not
                                    // wait forever; the center animation is simply left out.
                                    centerAnimationReader = null;
                                    onAnimationReady();
                                }

                                @Override
                                public void onNext(JsonReader res)
                                {
                                    centerAnimationReader = res;
                                    onAnimationReady();
                                }
                            }));
        }

        if (!TextUtils.isEmpty(particleAnimationUrl)) {
            this.subscriptions.add(
                    requestProvider.downloadJsonFromUrl(particleAnimationUrl)
                            .subscribeOn(W2Schedulers.executorScheduler())
                            .observeOn(safeDkAndroidSchedulersMainThread())
                            .subscribe(new Observer<JsonReader>()
                            {
                                @Override
                                public void onCompleted()
                                {
                                }

                                @Override
                                public void onError(Throwable e)
                                {
                                    // As with the center download, an error counts as done and
                                    // leaves the particle reader null.
                                    particleAnimationReader = null;
                                    onAnimationReady();
                                }

                                @Override
                                public void onNext(JsonReader res)
                                {
                                    particleAnimationReader = res;
                                    onAnimationReady();
                                }
                            }));
        }
    }

    @Override
    public void onClose() {
        super.onClose();
        // Unsubscribing stops pending download callbacks from reaching the view after the dialog
        // has closed.
        this.subscriptions.unsubscribe();
    }

    /**
     * Views are filled once the callback count reaches the started count; for example, with two
     * downloads the first call raises the count to 1 and returns, and the second raises it to 2
     * and triggers populateDialogView and setAndPlayAnimations.
     */
    final void onAnimationReady()
    {
        this.loadedAnimationCount++;
        if (this.loadedAnimationCount >= this.animationCount) {
            populateDialogView();
            rewardsDialogView.setAndPlayAnimations(this.centerAnimationReader, this.particleAnimationReader);
        }
    }

    protected void showMysteryBox(ClaimableMysteryBoxNavigatorData navigatorData)
    {
        Words2UXBaseActivity activity = this.app.getCurrentActivity();
        // A claimable id of zero or less, or no current activity, means there is nothing to open,
        // so the dialog just closes.
        if (navigatorData.claimableId() <= 0 || activity == null) {
            close();
            return;
        }

        // Starts fading out the dialog content before the navigator takes over the screen.
        rewardsDialogView.prepareToShowMysteryBox();

        // Close the dialog if the rewards flow is enabled.
        // Otherwise keep the dialog open on top of the mystery box.
        if (customTileEOSConfig.isRewardsFlowEnabled()) {
            close();
        }
        // The callbacks are registered after the navigator runs; onFlowFinished closes the dialog
        // whatever the success flag is.
        mysteryBoxNavigatorFactory.create(activity).execute(navigatorData);
        this.flowFinishedUseCase.execute(null, this::onFlowFinished);
        this.mysteryBoxOpenedUseCase.execute(null, this::onMysteryBoxOpened);
    }

    protected void onMysteryBoxOpened(ClaimableItem$ClaimType type)
    {
    }

    private void onFlowFinished(Boolean success)
    {
        close();
    }

    protected void parseCustomConfigs(final Map<String, Object> customConfigs)
    {
        // With null configs, primaryText, secondaryText and badgeImageUrl keep their current
        // values.
        if (customConfigs == null) {
            return;
        }

        String imageName = this.badgeController.imageName();
        // Chooses the dialog-data block that matches the ads status reported by shouldShowAds.
        Map<String, Object> dialogData = W2BadgeUtils.getDialogDataForShowAdsStatus(customConfigs, shouldShowAds());

        String badgeImageName = imageName;
        if (!MapUtils.isEmpty(dialogData)) {
            this.primaryText = ChallengeManagerUtils.extractField(dialogData, "badge_dialog_primary_text", null, String.class);
            this.secondaryText = ChallengeManagerUtils.extractField(dialogData, "badge_dialog_secondary_text", null, String.class);
            // If the chosen block has no badge image name, the controller's image name is used; if
            // the block is empty, all three lookups are skipped and the controller's name is kept.
            badgeImageName = ChallengeManagerUtils.extractField(dialogData, "badge_image_name", null, String.class);

            if (badgeImageName == null) {
                badgeImageName = imageName;
            }
        }

        this.badgeImageUrl = W2BadgeUtils.getUrlForImageName(badgeImageName);
    }

    /**
     * Progress-bar hooks return null here; subclasses that use a progress bar override them.
     */
    public W3EventProgressBarViewData getEventProgressBarViewData(boolean useSmallProgressBar) { return null; }

    public W3EventProgressBarViewData applyNewProgressBarLayout(W3EventProgressBarViewData baseViewData) { return null; }

    public ImageLoaderManager getImageLoader()
    {
        return this.imageLoaderManager;
    }

    public void onDialogButtonClicked()
    {

    }

    public void onBackPressed()
    {
        
    }

    public void onProgressButtonClicked() {}

    /**
     * The four URL and flag hooks below default to none or false, so the base presenter downloads
     * nothing and starts the view at once.
     */
    protected String getCenterAnimUrl() {
        return null;
    }

    protected String getParticleAnimUrl() {
        return null;
    }

    protected boolean shouldShowAds() {
        return false;
    }

    protected boolean shouldShowBadge() {
        return false;
    }

    protected boolean shouldShowParticles() {
        return false;
    }

    protected boolean hasReward() {
        return false;
    }

    /**
     * -1 is the default when a subclass defines no target score.
     */
    public int getScoreToWin() { return -1; }

    /** Called to populate the fields of the GenericLottieRewardsDialogView with data stored in the presenter */
    protected void populateDialogView()
    {
        // The button label depends on hasReward: one string when there is a reward to see, another
        // otherwise.
        this.rewardsDialogView.setButtonText(this.app.getString(this.hasReward() ? R.string.generic_lottie_dialog_see_reward : R.string.generic_lottie_dialog_great));
    }

    public void openMysteryBox()
    {
    }

    /** Main-thread scheduler behind SafeDK instrumentation; unmeasured when rx.android is disabled. */
    public static Scheduler safeDkAndroidSchedulersMainThread()
    {
        Logger.d("RxAndroid|SafeDK: Call> Lrx/android/schedulers/AndroidSchedulers;->mainThread()Lrx/Scheduler;");
        if (!DexBridge.isSDKEnabled("rx.android")) {
            return AndroidSchedulers.mainThread();
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("rx.android", "Lrx/android/schedulers/AndroidSchedulers;->mainThread()Lrx/Scheduler;");
        Scheduler scheduler = AndroidSchedulers.mainThread();
        instance.stopMeasure("Lrx/android/schedulers/AndroidSchedulers;->mainThread()Lrx/Scheduler;");
        return scheduler;
    }
}
