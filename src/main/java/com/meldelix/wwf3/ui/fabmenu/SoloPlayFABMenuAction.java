/*
 * Solo play menu item. It sets its icon, title and tracking id "solo_play". On click it executes
 * CreateSoloPlayNavigator with data built with type 18 and no game data, then logs the click.
 */
package com.meldelix.wwf3.ui.fabmenu;

import android.support.annotation.NonNull;

import com.meldelix.words2.game.ui.CreateSoloPlayNavigator;
import com.meldelix.words3.R;

import javax.inject.Inject;

public class SoloPlayFABMenuAction extends FABMenuActionItem
{
    private CreateSoloPlayNavigator navigator = null;
    private FABTaxonomyHelper taxonomyHelper = null;

    @Inject
    public SoloPlayFABMenuAction(@NonNull CreateSoloPlayNavigator navigator,
            FABTaxonomyHelper taxonomyHelper)
    {
        super(5);

        this.iconResourceId = R.drawable.icon_fab_soloplay;
        this.titleId = R.string.fab_solo_play;

        this.navigator = navigator;
        this.taxonomyHelper = taxonomyHelper;
        this.trackingId = "solo_play";
    }

    @Override
    public void onClick()
    {
        // The navigator is used without a null check; the constructor marks that parameter
        // @NonNull, so the click relies on callers always supplying one.
        this.navigator.execute(CreateSoloPlayNavigator.NavigatorData.builder().type(18).gameData(null).build());
        this.taxonomyHelper.trackFABMenuItemClick(trackingId);
    }
}
