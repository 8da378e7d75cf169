/*
 * Reads the "wwf2_economy_banner" optimization once, in the constructor, and exposes the results:
 * whether store banners are on, their scroll speed in milliseconds, and the banner list. The steps
 * run in order. The server flag is read first, then a non-English game language turns it off. Only
 * while still enabled are the speed read and the banner data parsed, filtered by ad status and
 * sorted by priority. An empty result turns the feature off. Because the class is a singleton,
 * these values stay fixed after construction.
 */
package com.meldelix.words2.store;

import android.text.TextUtils;

import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.wfframework.eos.Optimization;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.store.presenter.StoreBannerDataResult;
import com.meldelix.words2.store.presenter.StoreBannerDataResult$StoreBannerData;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.common.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
public class StoreBannerEOSConfig {
    private final EOSManager eosManager;
    private final Words2UserCenter userCenter;
    private final ExceptionLogger exceptionLogger;

    private final Gson gson;

    /**
     * True only if the optimization exists, its "enabled" flag is true, the game language is
     * English and at least one banner survives parsing and filtering.
     */
    private boolean enabled;
    /**
     * Milliseconds. Stays 0 unless the feature is enabled.
     */
    private long scrollSpeed;

    /**
     * Null when the optimization is missing or disabled before parsing, and an empty list when
     * parsing produced nothing. Check isEnabled() before using getBanners().
     */
    private List<StoreBannerDataResult$StoreBannerData> banners;

    @Inject
    public StoreBannerEOSConfig(EOSManager eosManager,
                                @Named("wf_autovalue_gson") Gson gson,
                                Words2UserCenter userCenter,
                                ExceptionLogger exceptionLogger) {
        this.eosManager = eosManager;
        this.gson = gson;
        this.userCenter = userCenter;
        this.exceptionLogger = exceptionLogger;

        Optimization optimization = this.eosManager.getOptimization("wwf2_economy_banner");
        if (optimization != null) {
            this.enabled = optimization.getVariable("enabled", false);
            // A non-English game language overrides the server flag and also skips parsing, so
            // banners stays null.
            if(!LocalizationManager.isDeviceGameLanguageEnglish()) {
                this.enabled = false;
            }
            if (this.enabled) {
                // The server value is in seconds. The default of 5 gives 5 * 1000 = 5000 ms.
                this.scrollSpeed = optimization.getVariable("scroll_speed", 5l) * 1000l;
                this.banners = parseBanners(optimization.getVariable("data"));
                if (ListUtils.isEmpty(this.banners)) {
                    this.enabled = false;
                }
            }
        }
    }

    public boolean isEnabled() {
        return enabled;
    }

    public long getScrollSpeed() {
        return scrollSpeed;
    }

    public List<StoreBannerDataResult$StoreBannerData> getBanners() {
        return banners;
    }

    private List<StoreBannerDataResult$StoreBannerData> parseBanners(String var) {
        List<StoreBannerDataResult$StoreBannerData> banners = new ArrayList<>();
        // Returns an empty list, without touching Gson, when the data is empty or the device is
        // below Lollipop. The constructor then disables the feature.
        if(!TextUtils.isEmpty(var) && !Utils.isLowerThanLollipop()) {
            try {
                // Malformed JSON, or a null container, list or item (NullPointerException), is
                // logged and leaves banners as the empty list, which disables the feature.
                StoreBannerDataResult container = gson.fromJson(var, StoreBannerDataResult.class);
                List<StoreBannerDataResult$StoreBannerData> parsed = container.storeBannerData();
                // Read once, so every item in the list is filtered against the same ad setting.
                final boolean shouldShowAds = userCenter.getUserPreferences().getShouldShowAds();
                // Guava's filter returns a lazy view, so it is copied into a new list before the
                // in-place sort below.
                List<StoreBannerDataResult$StoreBannerData> filtered = Lists.newArrayList(Iterables.filter(parsed, item -> shouldShowBanner(shouldShowAds, item)));
                // Collections.sort is stable, so banners with equal priority keep their JSON
                // order.
                Collections.sort(filtered, StoreBannerEOSConfig::compareByPriority);
                banners = filtered;
            } catch (JsonSyntaxException | NullPointerException npe) {
                exceptionLogger.caughtException(npe);
            }
        }

        return banners;
    }

    /**
     * Filters out banners that users without ads should not see.
     * @param canSeeAllItems If the user sees ads and therefore all banners.
     * @param item The item to filter.
     * @return True if the banner may be shown to the user.
     */
    public static boolean shouldShowBanner(final boolean canSeeAllItems,
                                         StoreBannerDataResult$StoreBannerData item) {
        // Example: a user who sees ads gets every banner. A user without ads gets only items whose
        // showToNoAds() is true.
        return canSeeAllItems || item.showToNoAds();
    }

    /**
     * Orders banners by ascending priority.
     *
     * @param lhs  first banner
     * @param rhs second banner
     * @return compare the two
     */
    public static int compareByPriority(StoreBannerDataResult$StoreBannerData lhs, StoreBannerDataResult$StoreBannerData rhs) {
        // Integer.compare avoids the overflow that subtracting priorities could cause. Lower
        // numbers sort first, e.g. priority 1 before 3.
        return Integer.compare(lhs.priority(), rhs.priority());
    }
}
