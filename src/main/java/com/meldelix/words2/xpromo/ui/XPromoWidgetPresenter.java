/*
 * Presents one milestone as a cross-promo cell. The text and icon getters read straight from the
 * XPromoMilestone the presenter was built with, and a tap hands that milestone to
 * XPromoManager.activateMilestone. XPromoWidgetPresenterFactory creates it from the manager, the
 * milestone and the milestone's place in the carousel.
 */
package com.meldelix.words2.xpromo.ui;

import com.meldelix.wfframework.xpromo.datamodel.XPromoFacepileData;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.ui.main.gamelist.viewholders.XPromoWidgetViewHolder;
import com.meldelix.words2.xpromo.domain.XPromoManager;
import com.meldelix.words2.xpromo.domain.XPromoMilestone;

import java.util.Collections;
import java.util.List;

/**
 * One cross-promo cell: the milestone's title, caption and icon. A tap (cell or call to action)
 * activates the milestone. Milestones carry no friends, so no facepile is shown.
 */
public class XPromoWidgetPresenter extends RecyclerViewPresenter<Void> implements XPromoWidgetViewHolder.Presenter {
    private final XPromoManager promoManager;
    private final XPromoMilestone milestone;
    private final int position;

    public XPromoWidgetPresenter(XPromoManager promoManager, XPromoMilestone milestone, int position) {
        super(XPromoWidgetViewHolder.class);
        this.promoManager = promoManager;
        this.milestone = milestone;
        this.position = position;
    }

    public String getTitleText() {
        return milestone.title();
    }

    public String getBodyText() {
        return milestone.caption();
    }

    public String getIconUrl() {
        return milestone.iconUrl();
    }

    /**
     * These three methods agree that there is no facepile: false, an empty list and a count of 0.
     * Changing one without the others would give the view holder answers that disagree.
     */
    public boolean shouldShowFacepile() {
        return false;
    }

    public List<XPromoFacepileData> getFacepileUsers() {
        return Collections.emptyList();
    }

    public int getTotalFacepileCount() {
        return 0;
    }

    public void onCellClicked() {
        promoManager.activateMilestone(milestone);
    }
}
