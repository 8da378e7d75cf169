/*
 * Caches five cross-promotion settings read from the "wwf2_xpromo" optimization. initialize()
 * fills them, clearData() puts back the values the fields start with, and the getters only return
 * the cached values.
 */
package com.meldelix.words2.xpromo.domain;

import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.wfframework.eos.Optimization;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.wwf3.eos.EOSConfig;

import javax.inject.Inject;

/**
 * EOS settings of the cross-promotion: whether it runs, where its cell stands, whether it shows
 * as a carousel and in the no-turn screen, and the cell's header. Read again on each EOS
 * assignment.
 */
public class XPromoEOSConfig extends EOSConfig {
    private final Words2Application application;

    private boolean enabled;
    private boolean carouselEnabled;
    private boolean noTurnCellEnabled;
    /**
     * INVALID is both the starting value and the value after clearData.
     */
    private XPromoNetworkCellLocation networkCellLocation = XPromoNetworkCellLocation.INVALID;
    private String headerTitle = "";

    @Inject
    public XPromoEOSConfig(Words2Application application, EventBus eventBus) {
        super(eventBus);
        this.application = application;
    }

    @Override
    public void initialize() {
        super.initialize();
        // Looked up through the EOSManager singleton rather than an injected manager; all five
        // reads use this one optimization object.
        Optimization optimization = EOSManager.getInstance().getOptimization("wwf2_xpromo");
        enabled = EOSManager.getOptimizationVariable(optimization, "enabled", false);
        carouselEnabled = EOSManager.getOptimizationVariable(optimization, "carousel", false);
        noTurnCellEnabled = EOSManager.getOptimizationVariable(optimization, "noturn_cell", false);
        // null is the default passed for the name, and fromName turns whatever name comes back
        // into a location.
        networkCellLocation = XPromoNetworkCellLocation.fromName(
                EOSManager.getOptimizationVariable(optimization, "network_cell_location", (String) null));
        // The empty string is the default header.
        headerTitle = EOSManager.getOptimizationVariable(optimization, "header_title", "");
    }

    @Override
    public void clearData() {
        super.clearData();
        enabled = false;
        carouselEnabled = false;
        noTurnCellEnabled = false;
        networkCellLocation = XPromoNetworkCellLocation.INVALID;
        // Same values as the field initializers, so a cleared config matches a fresh one.
        headerTitle = "";
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isCarouselEnabled() {
        return carouselEnabled;
    }

    public boolean isNoTurnCellEnabled() {
        return noTurnCellEnabled;
    }

    public XPromoNetworkCellLocation getNetworkCellLocation() {
        return networkCellLocation;
    }

    public String getHeaderTitle() {
        return headerTitle;
    }
}
