/*
 * Presents a cross-promotion cell for one XPromoMilestone. Title, description and icon URL all
 * come from the milestone, and the cell takes its own background and CTA colors from resources. On
 * a click it navigates to the milestone, marks it active with the XPromoManager and records a
 * tracking event. Only then does it report the click to the interactor, if one is present.
 */
package com.meldelix.words2.ui.react.cells;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.xpromo.domain.XPromoMilestone;
import com.meldelix.words2.navigators.XPromoNavigator;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.words2.ui.react.FindMoreGamesTaxonomyHelper;
import com.meldelix.words2.xpromo.domain.XPromoManager;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

@AutoFactory
public class FindMoreGamesXPromoCellPresenter extends FindMoreGamesCellPresenter {
    private XPromoNavigator xPromoNavigator;
    private XPromoManager xPromoManager;
    private XPromoMilestone milestone;
    private FindMoreGamesTaxonomyHelper taxonomyHelper;

    @Inject
    public FindMoreGamesXPromoCellPresenter(@Provided XPromoNavigator xPromoNavigator,
                                            @Provided XPromoManager xPromoManager,
                                            @Provided FindMoreGamesTaxonomyHelper taxonomyHelper,
                                            XPromoMilestone milestone) {
        // Passes false to the base constructor, where the smart-match cell passes its caller's
        // isCTAEnabled value instead.
        super(false);
        this.xPromoNavigator = xPromoNavigator;
        this.xPromoManager = xPromoManager;
        this.milestone = milestone;
        // Both colors, cellType and taxonomyHelper are all assigned before setValues runs below,
        // so that call sees them set.
        backgroundColor = mContext.getResources().getColor(R.color.xpromo_cell_bg_color);
        ctaColor = mContext.getResources().getColor(R.color.xpromo_cta_color);

        cellType = FindMoreGamesCellPresenter$FindMoreGamesCellType.XPROMO;
        this.taxonomyHelper = taxonomyHelper;
        setValues();
    }

    @Override
    public String getTitle() {
        return milestone.title();
    }

    @Override
    public String getDescription() {
        return milestone.caption();
    }

    @Override
    public AvatarViewData getAvatarData() {
        // Unlike the smart-match cell's resource icon, the avatar is loaded from the milestone's
        // URL and shown without a profile frame.
        return AvatarViewData.builder()
                .avatarUrl(milestone.iconUrl())
                .shouldShowProfileFrame(false)
                .build();
    }

    @Override
    public void onCTAClicked() {
        // Unlike the smart-match cell, navigation, activation and tracking run even when no
        // interactor is present; only the final notification depends on it.
        xPromoNavigator.execute(milestone);
        xPromoManager.activateMilestone(milestone);

        // Event fields in order: "noturn_ux", "click", "network_cell", the milestone name, null,
        // and the milestone's game id turned into a string.
        taxonomyHelper.trackFlowsXPromo(
                "noturn_ux",
                "click",
                "network_cell",
                milestone.milestoneName(),
                null,
                String.valueOf(milestone.gameId())
        );

        FindMoreGamesCellPresenter$Interactor i = mInteractor.get();
        if (i != null) {
            i.onCTAClicked(cellType);
        }
    }
}
