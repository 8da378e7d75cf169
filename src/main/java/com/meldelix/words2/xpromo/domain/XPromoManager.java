/*
 * Answers the game list's questions about the cross-promotion. It reads the switches, cell
 * placement and header title from XPromoEOSConfig, takes milestones from XPromoRepository, and
 * passes milestone activation and logout on to that repository. The only state it writes is the
 * storage flag recording that the cell stood on top. getNetworkCellLocation sets that flag as a
 * side effect whenever the config returns TOP, so getNetworkCellDetails(location) can set it too.
 * XPromoWidgetPresenter calls activateMilestone when a cell is tapped.
 */
package com.meldelix.words2.xpromo.domain;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.xpromo.data.XPromoRepository;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

/**
 * The cross-promotion of the game list: whether and where its cell shows, the milestones it
 * offers, and taking one up.
 */
@Singleton
public class XPromoManager {
    private final Words2Application application;
    private final XPromoRepository xPromoRepository;
    private final Words2ZTrackHelper trackHelper;
    private final EventBus eventBus;
    private final PopupManager popupManager;
    /**
     * Every switch, the placement and the header title are read from here again on each call; this
     * class keeps no copy of a config value.
     */
    private final XPromoEOSConfig eosConfig;
    private final ExceptionLogger exceptionLogger;
    private final boolean shouldShowAds;

    @Inject
    public XPromoManager(Words2Application application, XPromoRepository xPromoRepository, Words2ZTrackHelper trackHelper,
                         EventBus eventBus, PopupManager popupManager, XPromoEOSConfig eosConfig,
                         ExceptionLogger exceptionLogger, @Named("should_show_ads") boolean shouldShowAds) {
        this.application = application;
        this.xPromoRepository = xPromoRepository;
        this.trackHelper = trackHelper;
        this.eventBus = eventBus;
        this.popupManager = popupManager;
        this.eosConfig = eosConfig;
        this.exceptionLogger = exceptionLogger;
        this.shouldShowAds = shouldShowAds;
    }

    public boolean isXPromoEnabled() {
        return eosConfig.isEnabled();
    }

    public boolean isCarouselEnabled() {
        return eosConfig.isCarouselEnabled();
    }

    public boolean isNoTurnCellEnabled() {
        return eosConfig.isNoTurnCellEnabled();
    }

    public boolean isWaitingForDataSync() {
        return !xPromoRepository.isDataSynced();
    }

    /**
     * INVALID while the promotion is off. Once the cell has stood on top, that is remembered.
     */
    public XPromoNetworkCellLocation getNetworkCellLocation() {
        if (!isXPromoEnabled()) {
            return XPromoNetworkCellLocation.INVALID;
        }
        XPromoNetworkCellLocation location = eosConfig.getNetworkCellLocation();
        if (location == XPromoNetworkCellLocation.TOP) {
            // This class only ever sets the flag to true and no method here resets it, so it stays
            // true even after later calls return BOTTOM or YOUR_MOVES.
            xPromoRepository.getStorageService().setNetworkCellPreviouslyOnTop(true);
        }
        return location;
    }

    public boolean isNetworkCellPreviouslyOnTop() {
        return xPromoRepository.getStorageService().isNetworkCellPreviouslyOnTop();
    }

    public String getWidgetHeaderTitleString() {
        return eosConfig.getHeaderTitle();
    }

    public List<XPromoMilestone> getNetworkCellDetails() {
        return xPromoRepository.getMilestones();
    }

    /**
     * The milestones for the cell at the given place; none when the cell stands elsewhere.
     */
    public List<XPromoMilestone> getNetworkCellDetails(XPromoNetworkCellLocation location) {
        // This compares against a fresh lookup, which may itself set the on-top flag. Example: the
        // config says BOTTOM and the caller asks for TOP, so the result is an empty list. With the
        // promotion off the lookup gives INVALID, so a caller passing INVALID gets the full
        // milestone list.
        if (location != getNetworkCellLocation()) {
            // A new list on each call, so a caller may change the empty result.
            return new ArrayList<>();
        }
        return getNetworkCellDetails();
    }

    /**
     * The milestone the no-turn screen offers: the first one, or null when there is none.
     */
    public XPromoMilestone getNoTurnCellDetail() {
        List<XPromoMilestone> milestones = xPromoRepository.getMilestones();
        // Neither isXPromoEnabled nor isNoTurnCellEnabled is checked here, and an empty repository
        // list yields null.
        return milestones.isEmpty() ? null : milestones.get(0);
    }

    public void activateMilestone(XPromoMilestone milestone) {
        xPromoRepository.activateMilestone(milestone);
    }

    public void onLogout() {
        xPromoRepository.clear();
    }
}
