/*
 * Backs the create-game cell of a list: at construction it sets the icon, title, subtitle and
 * subtitle color inherited from DefaultPresenter, and on a tap it records an analytics event and
 * then starts navigation.
 */
package com.meldelix.wwf3.socialscreen.ui;

import com.meldelix.wwf3.analytics.Words2AnalyticsConstants;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.common.recyclerview.DefaultPresenter;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.navigators.W3CreateGameNavigator;

import javax.inject.Inject;

public class W3CreateGamePresenter extends DefaultPresenter<Void>{

    private Words2ZTrackHelper trackHelper;
    private W3CreateGameNavigator navigator;

    @Inject
    public W3CreateGamePresenter(Words2ZTrackHelper trackHelper, W3CreateGameNavigator navigator) {
        this.navigator = navigator;
        mIconResource = R.drawable.icon_create;
        // mContext is inherited, so it must already be usable when this constructor runs.
        mTitle = mContext.getString(R.string.social_create_game_section_title);
        mSubtitle = mContext.getString(R.string.social_create_game_section_subtitle);
        setSubtitleTextColor(R.color.social_cell_subtitle);
        this.trackHelper = trackHelper;
    }

    @Override
    public void onCellClicked() {
        // The event is logged before navigating, so it is recorded first; "social" and the
        // flow-values array entry at index 2 tag the tap on this cell.
        trackHelper.countFlowsCreateGame("social", null, "clicked", Words2AnalyticsConstants.CREATE_GAME_FLOW_VALUES[2], null, null, null);
        navigator.execute(null);
    }
}
