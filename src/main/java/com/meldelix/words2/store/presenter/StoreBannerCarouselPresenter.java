/*
 * Cycles the configured store banners in one row: refresh() loads the list and shows the first
 * banner, then a delayed callback on the main thread moves to the next one and schedules itself
 * again. The clicks and the image name always follow the banner at currentIndex.
 */
package com.meldelix.words2.store.presenter;

import android.os.Handler;
import android.os.Looper;

import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.words2.store.StoreBannerEOSConfig;

import java.util.List;

import javax.inject.Inject;

/**
 * Shows the configured store banners one after the other, moving on every scroll-speed
 * milliseconds while the row is shown.
 */
public class StoreBannerCarouselPresenter extends StoreBannerPresenter {

    private final StoreBannerEOSConfig config;
    /**
     * Tied to the main looper, so the advance callback always runs on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One fixed Runnable, so removeCallbacks in refresh() cancels exactly the pending advance.
     */
    private final Runnable advance = this::showNextBanner;
    private List<StoreBannerDataResult$StoreBannerData> banners;
    private int currentIndex;

    @Inject
    public StoreBannerCarouselPresenter(StoreBannerEOSConfig config) {
        this.config = config;
        // The banners are loaded and the cycle starts as soon as the presenter is built.
        refresh();
    }

    /**
     * Re-reads the banners and starts again from the first.
     */
    public void refresh() {
        // Cancels any pending advance first, so a refresh never leaves two timers running.
        handler.removeCallbacks(advance);
        banners = config.getBanners();
        currentIndex = 0;
        updateCellSafe();
        scheduleNext();
    }

    private void scheduleNext() {
        // With one banner or none, or a scroll speed of zero or less, nothing is scheduled and the
        // first banner stays.
        if (banners != null && banners.size() > 1 && config.getScrollSpeed() > 0) {
            handler.postDelayed(advance, config.getScrollSpeed());
        }
    }

    private void showNextBanner() {
        // Wraps around: with three banners, index 2 goes back to 0.
        currentIndex = (currentIndex + 1) % banners.size();
        updateCellSafe();
        scheduleNext();
    }

    private StoreBannerDataResult$StoreBannerData getCurrentBanner() {
        // Null when the list is empty, so callers need no size check.
        return ListUtils.isEmpty(banners) ? null : banners.get(currentIndex);
    }

    @Override
    public String getBannerImageName() {
        StoreBannerDataResult$StoreBannerData banner = getCurrentBanner();
        return banner == null || banner.languageData() == null ? null : banner.languageData().imageName();
    }

    @Override
    public void onBannerClicked() {
        StoreBannerDataResult$StoreBannerData banner = getCurrentBanner();
        Interactor interactor = getInteractor();
        if (banner != null && interactor != null) {
            interactor.onClick(BannerAction.ACTION_CLICK, banner);
        }
    }
}
