/*
 * Decides whether the current user should see ads, keeps one interstitial ad loaded and shown, and
 * holds back UI actions until a shown ad ends. Actions passed to
 * performActionAfterAdFinishesIfNeeded are queued while ads apply on the gameboard or an
 * interstitial is showing. They run when the event bus reports the interstitial finished or closed
 * while ads still apply, or a no-ads purchase or grant once ads no longer apply. A 10-second
 * fallback also runs them if no interstitial is showing by then. The ad is created lazily under
 * adLock and shown on the UI thread. It is replaced or re-precached after a skip, a dismissal or a
 * display failure the SDK won't retry, while its delegate reports each stage to tracking and
 * settles the callback from the last showInterstitialAd call.
 */
package com.meldelix.words2.economy.domain;

import android.app.Activity;

import com.meldelix.sdk.mobileads.InterstitialAd;
import com.meldelix.sdk.mobileads.InterstitialAdDelegate;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.ui.ads.ZADEAdManager;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.base.appmodel.SimpleAppModelCallback;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.wfframework.inventory.InventoryItemType;
import com.meldelix.wwf3.inventory.domain.InventoryManager;
import com.meldelix.words2.user.domain.Words2UserCenter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AdsManager implements EventBus.IEventHandler
{
    final Words2Application application;
    final Words2ZTrackHelper trackHelper;
    private final Words2UserCenter userCenter;
    private final InventoryManager inventoryManager;
    private final ZADEAdManager adManager;
    /**
     * Runnables waiting for the current interstitial to end; queueAction, runPendingActions and
     * logout change it under this object's monitor.
     */
    private final List<Runnable> pendingActions;

    /**
     * Callback from the most recent showInterstitialAd call, overwritten by each call and possibly
     * null; the delegate completes it on skip or dismiss and fails it on display failure or the
     * memory threshold.
     */
    SimpleAppModelCallback adCallback;
    /**
     * Volatile because the ad may be created on a background thread and read on the UI thread;
     * creation through createInterstitialAdIfMissing is guarded by adLock.
     */
    volatile InterstitialAd interstitialAd;
    private final Object adLock = new Object();

    @Inject
    public AdsManager(InventoryManager manager, EventBus eventBus, Words2Application application, Words2UserCenter userCenter, ZADEAdManager zadeAdManager, Words2ZTrackHelper trackHelper)
    {
        this.inventoryManager = manager;
        this.application = application;
        this.pendingActions = new ArrayList<Runnable>();
        this.userCenter = userCenter;
        this.adManager = zadeAdManager;
        this.trackHelper = trackHelper;
        // Only these four event types reach onEventDispatched; registering in the constructor
        // means events flow from the moment the instance exists.
        eventBus.registerEvent(new Event.Type[]{Event.Type.INTERSTITIAL_FINISHED, Event.Type.INTERSTITIAL_CLOSED, Event.Type.NO_ADS_PURCHASED, Event.Type.NO_ADS_GRANTED}, this);
    }

    /**
     * All three conditions must hold, so a non-temp user holding only THIRD_PAID_SKU gets false,
     * as does any temp user.
     */
    public boolean shouldShowAds()
    {
        return !this.userCenter.isCurrentUserTempUser() && !this.hasPaidSKU() && !this.isNoAdsTempEnabled();
    }

    public boolean isNoAdsTempEnabled()
    {
        return inventoryManager.hasItem(InventoryItemType.NO_ADS_TEMP);
    }

    public boolean hasPaidSKU()
    {
        // Owning any one of the four paid SKUs is enough to count as paid.
        return inventoryManager.hasItem(InventoryItemType.FIRST_PAID_SKU)
                || inventoryManager.hasItem(InventoryItemType.SECOND_PAID_SKU)
                || inventoryManager.hasItem(InventoryItemType.THIRD_PAID_SKU)
                || inventoryManager.hasItem(InventoryItemType.FOURTH_PAID_SKU);
    }

    public Activity getActivity()
    {
        return W2ComponentProvider.get().provideActivityLifecycleListener().getSingleUXActivity();
    }

    /**
     * The action runs on the UI thread at once unless ads apply while on the gameboard or an
     * interstitial is already up; then it is queued. Each queued call schedules its own 10-second
     * check, so three calls schedule three checks, and each check flushes the whole queue if no
     * interstitial is showing at that moment.
     */
    public void performActionAfterAdFinishesIfNeeded(Runnable run)
    {
        if ((shouldShowAds() && application.isOnGameboard()) || application.isShowingInterstitial())
        {
            queueAction(run);
            // Fallback in case no ad ends up being shown
            UIUtils.runOnUIThreadDelayed(() -> runPendingActionsIfAdClosed(), 10000L);
        }
        else
        {
            UIUtils.runOnUIThread(run);
        }
    }

    private void runPendingActionsIfAdClosed()
    {
        // If the interstitial is still up after 10 seconds this does nothing, and the queue waits
        // for a finished, closed or no-ads event.
        if (!application.isShowingInterstitial())
        {
            if (pendingActions.size() > 0)
            {
                runPendingActions();
            }
        }
    }

    @Override
    public void onEventDispatched(final Event event)
    {
        switch (event.getEventType())
        {
            case INTERSTITIAL_FINISHED:
            case INTERSTITIAL_CLOSED:
                // Finished or closed events flush the queue only while ads still apply; if ads
                // stopped applying in between, the no-ads branch is the one expected to flush it.
                if (shouldShowAds())
                {
                    UIUtils.runOnUIThread(() -> runPendingActions());
                }
                break;
            case NO_ADS_PURCHASED:
            case NO_ADS_GRANTED:
                // Flushes only once the inventory already reflects the no-ads item, so that
                // shouldShowAds returns false.
                if (!shouldShowAds())
                {
                    UIUtils.runOnUIThread(() -> runPendingActions());
                }
                break;
            default:
                break;
        }
    }

    private synchronized void queueAction(Runnable runnable)
    {
        pendingActions.add(runnable);
    }

    /**
     * Actions run on the calling thread while the lock is held, each removed only after it
     * returns; if one throws, it and every action after it stay queued.
     */
    private synchronized void runPendingActions()
    {
        final Iterator<Runnable> iterator = pendingActions.iterator();
        while (iterator.hasNext())
        {
            iterator.next().run();
            iterator.remove();
        }
    }

    /**
     * The callback may be null. It gets an error when the app says no ads or no ad could be
     * created. Otherwise it is stored, completed on skip or dismiss, and failed on a display
     * failure or the memory threshold.
     */
    public void showInterstitialAd(SimpleAppModelCallback<Void> callback)
    {
        // Gated by the application's own shouldShowAds, not this class's method of the same name.
        if (!application.shouldShowAds())
        {
            if (null != callback)
            {
                callback.onError(AppModelErrorCode.AD_ERROR, "Should not show ad to this user");
            }
            return;
        }

        createInterstitialAdIfMissing();

        if (interstitialAd == null)
        {
            if (null != callback)
            {
                callback.onError(AppModelErrorCode.AD_ERROR, "show interstitial ad failed");
            }
            return;
        }

        // Stored before the show is posted so delegate callbacks triggered by this show reach this
        // caller.
        adCallback = callback;
        UIUtils.runOnUIThread(() -> showLoadedAd());

    }

    private void createInterstitialAdIfMissing()
    {
        // Check and create happen under one lock, so two callers going through this method do not
        // both build an ad.
        synchronized (adLock)
        {
            if (interstitialAd == null)
            {
                createInterstitialAd();
            }
        }
    }

    private void showLoadedAd()
    {
        // Re-reads the field on the UI thread because precacheNextAd may have cleared it after
        // showInterstitialAd checked it.
        final InterstitialAd ad = interstitialAd;
        if (ad == null)
        {
            if (adCallback != null)
            {
                adCallback.onError(AppModelErrorCode.AD_ERROR, "show interstitial ad failed");
            }
            return;
        }
        // Set before show() so that performActionAfterAdFinishesIfNeeded queues actions for the
        // whole display; the delegate clears it on every ending path.
        application.setIsShowingInterstitial(true);
        ad.show();
    }

    /**
     * Builds the ad ahead of time, under the same application gating as showInterstitialAd, so a
     * later show needs no creation.
     */
    public void precacheAd()
    {
        if (!application.shouldShowAds())
        {
            return;
        }

        createInterstitialAdIfMissing();
    }

    public void precacheNextAd()
    {
        // With PAL interstitials the existing ad object is asked to precache again on a background
        // thread; otherwise the old ad is destroyed, the field cleared, and a new ad built on a
        // background thread.
        if (ZADEAdManager.sharedInstance().isUsingPALForInterstitial())
        {
            UIUtils.runOnBackgroundThread(interstitialAd::precache);
            return;
        }
        if (interstitialAd != null)
        {
            interstitialAd.destroy();
        }
        interstitialAd = null;
        UIUtils.runOnBackgroundThread(()->createInterstitialAdIfMissing());
    }

    public void createInterstitialAd()
    {
        // Delegate methods read the interstitialAd field when they fire, so request ids come from
        // whichever ad is current then; the ad is built with a null second argument and the
        // current single UX activity.
        interstitialAd = adManager.createInterstitialAd(new InterstitialAdDelegate()
        {
            @Override
            public final void onLoadedAd(final String slotId)
            {
                ZADEAdManager.sharedInstance().logAdImpressionDataToBugsnag(
                        getActivity(), ZADEAdManager.AdType.INTERSTITIAL, ZADEAdManager.AdStatus.LOADED);
            }

            @Override
            public final void onFailedToLoadAd(final String slotId)
            {
                if (interstitialAd != null)
                {
                    trackHelper.countAdFailedToLoadInterstitial(interstitialAd.getRequestId(), slotId);
                }
            }

            @Override
            public final void onDisplayedAd(final String slotId, final String impressionId)
            {
                if (interstitialAd != null)
                {
                    ZADEAdManager.sharedInstance().logAdImpressionDataToBugsnag(
                            getActivity(), ZADEAdManager.AdType.INTERSTITIAL, ZADEAdManager.AdStatus.DISPLAYED);

                    trackHelper.countAdDisplayedInterstitial(interstitialAd.getRequestId(), slotId);
                }
            }

            @Override
            public final void onFailedToDisplayAd(final String slotId, final boolean willRetry, final String errorMessage)
            {
                if (interstitialAd != null)
                {
                    trackHelper.countAdFailedInterstitial(interstitialAd.getRequestId(), slotId);
                }

                // Clears the showing flag on every display failure, but builds a new ad only when
                // the SDK will not retry this one.
                application.setIsShowingInterstitial(false);
                if (!willRetry)
                {
                    precacheNextAd();
                }
                if (adCallback != null)
                {
                    adCallback.onError(AppModelErrorCode.AD_ERROR, "show interstitial ad failed");
                }
            }

            @Override
            public final void onSkippedAd(final String slotId)
            {
                if (interstitialAd != null)
                {
                    trackHelper.countAdSkippedInterstitial(interstitialAd.getRequestId(), slotId);
                }
                application.setIsShowingInterstitial(false);
                // Skip and dismiss are both treated as completion: flag cleared, next ad prepared,
                // callback completed with null.
                precacheNextAd();

                if (adCallback != null)
                {
                    adCallback.onComplete(null);
                }
            }

            @Override
            public final void onDismissedAd(final String slotId, final boolean completed, final String extra)
            {
                if (interstitialAd != null)
                {
                    trackHelper.countAdDismissedInterstitial(interstitialAd.getRequestId(), slotId);
                }
                application.setIsShowingInterstitial(false);
                precacheNextAd();

                if (adCallback != null)
                {
                    adCallback.onComplete(null);
                }
            }

            @Override
            public final void onClickedAd(final String slotId, final String impressionId)
            {
                if (interstitialAd != null)
                {
                    trackHelper.countAdClickedInterstitial(interstitialAd.getRequestId(), slotId);
                }
            }

            @Override
            public final void onFailedMemoryThreshold(final String slotId, final String location, final String agentName)
            {
                if (interstitialAd != null)
                {
                    trackHelper.countAdFailedMemoryThresholdInterstitial(interstitialAd.getRequestId(), location);
                }

                // Unlike a display failure, this path clears the flag and fails the callback
                // without preparing a next ad.
                application.setIsShowingInterstitial(false);
                if (adCallback != null)
                {
                    adCallback.onError(AppModelErrorCode.AD_ERROR, "Failed memory threshold");
                }
            }

            @Override
            public final float getVolumeForAd(final String slotId)
            {
                // Ads play at full volume when game sound is on and muted otherwise.
                if (W2ComponentProvider.get().provideSettingsManager().isGameSoundEnabled())
                {
                    return 1.0f;
                }
                return 0.0f;
            }
        }, null, getActivity());
    }

    public synchronized void logout()
    {
        // Drops queued actions without running them; the loaded ad and stored callback are kept.
        this.pendingActions.clear();
    }
}
