/*
 * Smart match menu item. It sets its icon, title and tracking id "smart_match". On click it starts
 * a random game through CreateRandomGameNavigator with the FABSmartMatchButton creation type, then
 * logs the click.
 */
package com.meldelix.wwf3.ui.fabmenu;

import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.words2.game.ui.CreateRandomGameNavigator;
import com.meldelix.words3.R;

import javax.inject.Inject;

public class SmartMatchFABMenuAction extends FABMenuActionItem
{
    private CreateRandomGameNavigator navigator = null;
    private FABTaxonomyHelper         taxonomyHelper = null;

    @Inject
    public SmartMatchFABMenuAction(CreateRandomGameNavigator navigator,
            FABTaxonomyHelper taxonomyHelper)
    {
        super(1);

        this.iconResourceId = R.drawable.icon_fab_smartmatch;
        this.titleId = R.string.fab_smart_match;

        this.navigator = navigator;
        this.taxonomyHelper = taxonomyHelper;
        this.trackingId = "smart_match";
    }

    @Override
    public void onClick()
    {
        // Without a navigator the click is ignored and no event is tracked.
        if (this.navigator != null)
        {
            this.navigator.execute(com.meldelix.words2.game.data.GameCreateType.FABSmartMatchButton);
            this.taxonomyHelper.trackFABMenuItemClick(trackingId);
        }
    }
}
