/*
 * Presenter for the comms-channel cell in the game list. When updateData is called it takes the
 * active channel from CommsChannelManager, and W3CommsChannelViewHolder reads the image URL, id
 * and redirect check from that snapshot. A click hands the channel to CommsChannelNavigator and
 * then records the click. The header title and group color are fixed when the presenter is built.
 */
package com.meldelix.wwf3.ui.main.gamelist.celldata;

import com.meldelix.wwf3.ui.main.gamelist.viewholders.W3CommsChannelViewHolder$Presenter;
import android.support.annotation.ColorRes;
import android.text.TextUtils;

import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.commschannel.domain.CommsChannelData;
import com.meldelix.words2.commschannel.domain.CommsChannelManager;
import com.meldelix.words2.commschannel.ui.CommsChannelNavigator;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words3.R;
import com.meldelix.wwf3.ui.main.gamelist.viewholders.W3CommsChannelViewHolder;

import javax.inject.Inject;

public class W3CommsChannelPresenter extends RecyclerViewPresenter<Void> implements W3CommsChannelViewHolder$Presenter {

    private CommsChannelManager commsChannelManager;
    private CommsChannelNavigator commsChannelNavigator;
    /**
     * Null until updateData runs, then whatever the manager returned; every getter below treats
     * null as no channel.
     */
    private CommsChannelData commsChannelData;
    String headerTitle;
    @ColorRes
    int cellGroupColor;
    private final Words2ZTrackHelper trackHelper;

    @Inject
    public W3CommsChannelPresenter(CommsChannelManager commsChannelManager,
                                   CommsChannelNavigator commsChannelNavigator) {
        super(W3CommsChannelViewHolder.class);
        // Taken from the shared instance rather than from the injected arguments.
        this.trackHelper = Words2ZTrackHelper.getInstance();
        this.commsChannelManager = commsChannelManager;
        this.commsChannelNavigator = commsChannelNavigator;
        // Resolved once through the inherited mContext, so the title stays fixed for the
        // presenter's lifetime.
        this.headerTitle = mContext.getString(R.string.cell_header_title_comms_channel);
        this.cellGroupColor = R.color.cell_group_comms_channel_color;
    }

    @Override
    public String getHeaderTitle() {
        return headerTitle;
    }

    @Override
    public int getCellGroupColor() {
        return cellGroupColor;
    }

    /**
     * Must be called before the view reads data; calling it again replaces the snapshot, with null
     * if no channel is active.
     */
    public void updateData() {
        commsChannelData = commsChannelManager.getActiveCommChannel();
    }

    @Override
    public String getCommsChannelImageUrl() {
        return commsChannelData != null ? commsChannelData.imageUrl : null;
    }

    @Override
    public String getCommsChannelId() {
        return commsChannelData != null ? commsChannelData.commChannelId : null;
    }

    @Override
    public boolean hasRedirectUrl() {
        // Returns false both when there is no channel and when the redirect URL is null or empty.
        return commsChannelData != null && !TextUtils.isEmpty(commsChannelData.redirectUrl);
    }

    @Override
    public void onCellClicked() {
        // A click before updateData, or while no channel is active, does nothing and is not
        // tracked.
        if (commsChannelData == null) {
            return;
        }
        commsChannelNavigator.execute(commsChannelData);
        // Tracked after navigation, using the id from the same snapshot that was navigated to.
        trackHelper.countFeatureCarouselCommsChannelClicked(commsChannelData.commChannelId);
    }
}
