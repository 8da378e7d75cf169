/*
 * Builds the game-list presenters for a cross-promotion widget: one text header plus one carousel,
 * shown only while XPromoManager reports cell details. The constructor makes the header from the
 * manager's title string and stores header and carousel, in that order, in a fixed list.
 * getPresenters rebuilds the carousel's cell presenters from the manager's current milestones on
 * each call and returns that same list. The placement queries read the manager's network cell
 * location so callers can decide where the section goes.
 */
package com.meldelix.words2.xpromo.ui;

import com.meldelix.words2.base.recyclerview.Section;
import com.meldelix.words2.ui.main.gamelist.celldata.HeaderPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.HeaderPresenter$HeaderStyle;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.common.recyclerview.TextHeaderPresenter;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.words2.xpromo.domain.XPromoManager;
import com.meldelix.words2.xpromo.domain.XPromoMilestone;
import com.meldelix.words2.xpromo.domain.XPromoNetworkCellLocation;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class XPromoSection implements Section
{
    /**
     * Fixed as header then carousel and never rebuilt; each non-empty getPresenters call returns
     * this same instance.
     */
    private List<RecyclerViewPresenter> presenters = new ArrayList<>();
    private XPromoManager promoManager;
    private XPromoWidgetCarouselPresenter carouselPresenter;

    private XPromoWidgetPresenterFactory presenterFactory;

    @Inject
    public XPromoSection(XPromoManager promoManager, XPromoWidgetPresenterFactory presenterFactory, XPromoWidgetCarouselPresenter carouselPresenter) {
        this.promoManager = promoManager;

        // The title is read once here, so later changes to the manager's header string do not
        // reach this header.
        TextHeaderPresenter headerPresenter = new TextHeaderPresenter(HeaderPresenter$HeaderStyle.DEFAULT, this.promoManager.getWidgetHeaderTitleString());
        headerPresenter.setGameListSection(this.getClass());

        this.presenters.add(headerPresenter);
        this.presenters.add(carouselPresenter);
        this.carouselPresenter = carouselPresenter;

        this.presenterFactory = presenterFactory;
    }

    public boolean shouldShowAboveYourMoves() {
        // True for TOP, and for any location at all when the cell was previously on top.
        return promoManager.getNetworkCellLocation() == XPromoNetworkCellLocation.TOP || (promoManager.isNetworkCellPreviouslyOnTop());
    }

    public boolean shouldShowBelowYourMoves() {
        return promoManager.getNetworkCellLocation() == XPromoNetworkCellLocation.BOTTOM;
    }

    public boolean showShowInYourMove() {
        return promoManager.getNetworkCellLocation() == XPromoNetworkCellLocation.YOUR_MOVES;
    }

    public boolean isEnabled() {
        // Needs xpromo enabled plus a non-INVALID location or the previously-on-top flag; for
        // example, enabled with INVALID but previously on top still returns true.
        return promoManager.isXPromoEnabled() && (promoManager.getNetworkCellLocation() != XPromoNetworkCellLocation.INVALID || promoManager.isNetworkCellPreviouslyOnTop());
    }

    @Override
    public List<RecyclerViewPresenter> getPresenters() {
        List<XPromoMilestone> cellDetails = promoManager.getNetworkCellDetails();
        if (!ListUtils.isEmpty(cellDetails)) {
            List<RecyclerViewPresenter> cellDetailsPresenters = new ArrayList<>();
            for (int i = 0; i < cellDetails.size(); i++) {
                cellDetailsPresenters.add(presenterFactory.create(cellDetails.get(i), i));
                // With the carousel off the loop stops after the first milestone, so three
                // milestones give one cell presenter, at index 0.
                if (!promoManager.isCarouselEnabled()) {
                    break;
                }
            }

            carouselPresenter.setPresenters(cellDetailsPresenters);

            return this.presenters;
        }

        // With no details the carousel keeps whatever presenters it was last given.
        return new ArrayList<>();
    }
}
