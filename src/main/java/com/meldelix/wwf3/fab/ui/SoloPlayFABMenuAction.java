/*
 * Menu action that opens a solo game through CreateSoloPlayNavigator when clicked and then records
 * the click under the key solo_play. The icon and title are fixed resources set in the
 * constructor.
 */
package com.meldelix.wwf3.fab.ui;

import android.support.annotation.NonNull;

import com.meldelix.words2.game.ui.CreateSoloPlayNavigator;
import com.meldelix.wwf3.R;

import javax.inject.Inject;

public class SoloPlayFABMenuAction extends FABMenuActionItem {

    private CreateSoloPlayNavigator createSoloPlayNavigator;

    private FABTaxonomyHelper taxonomyHelper;

    @Inject
    public SoloPlayFABMenuAction(@NonNull CreateSoloPlayNavigator createSoloPlayNavigator,
                                 FABTaxonomyHelper taxonomyHelper) {
        super(5);
        iconResourceId = R.drawable.icon_fab_soloplay;
        titleId = R.string.fab_solo_play;
        this.createSoloPlayNavigator = createSoloPlayNavigator;
        this.taxonomyHelper = taxonomyHelper;
        trackingId = "solo_play";
    }

    @Override
    public void onClick() {
        // The navigator gets type 18 and no game data. Tracking runs after navigation, so an
        // exception from execute skips it.
        createSoloPlayNavigator.execute(CreateSoloPlayNavigator.NavigatorData.builder().type(18).gameData(null).build());
        taxonomyHelper.trackFABMenuItemClick(trackingId);
    }

}
