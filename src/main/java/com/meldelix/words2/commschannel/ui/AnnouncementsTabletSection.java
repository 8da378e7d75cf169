/*
 * Tablet layout of the announcements section. The header and up to two content cells are placed in
 * one grid row, so the cells split the column span and their margins shift depending on whether
 * they share the row. The header's title, offline overlay setting and section tag are fixed once
 * in the constructor.
 */
package com.meldelix.words2.commschannel.ui;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.commschannel.domain.CommsChannelManager;
import com.meldelix.words2.gameslist.ui.W2TabletGameListBuilder;
import com.meldelix.words2.wordoftheday.ui.WordOfTheDayPresenter;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AnnouncementsTabletSection extends AnnouncementsSection {

    // Count of columns in the grid
    private int columnCount = 4;

    @Inject
    public AnnouncementsTabletSection(AnnouncementsHeaderPresenter headerPresenter,
                                      CommsChannelPresenter commsChannelPresenter,
                                      WordOfTheDayPresenter wordOfTheDayPresenter,
                                      CommsChannelManager commsChannelManager) {
        super(headerPresenter, commsChannelPresenter, wordOfTheDayPresenter, commsChannelManager);
        // The title is set once to the comms channel string and never updated, since this class
        // never calls setupAnnouncementsHeader. A header over the word of the day alone therefore
        // still carries the channel title.
        headerPresenter.setTitle(Words2Application.getInstance().getString(R.string.comm_channel_below_game_list_header));
        headerPresenter.setShowOverlayWhenOffline(false);
        headerPresenter.setGameListSection(this.getClass());
    }

    @Override
    protected boolean shouldShowCommsChannel() {
        // Unlike the phone rule, this checks no optimization variant; an active channel is enough.
        return commsChannelManager.hasActiveCommChannel();
    }

    @Override
    public List<RecyclerViewPresenter> getPresenters() {
        List<RecyclerViewPresenter> presenters = new ArrayList<>();

        boolean showCommsChannel = shouldShowCommsChannel();
        boolean showWOTD = shouldShowWordOfTheDay();

        // Return an empty list if neither Wotd nor Comms Channel should be shown.
        if(!showCommsChannel && !showWOTD) {
            return presenters;
        }
        // Add header.
        presenters.add(headerPresenter);

        // Example: with both cells, 4 / 2 gives 2 columns each; with only one cell, it spans all
        // 4.
        int cellWidth = (showCommsChannel && showWOTD) ? columnCount/2 : columnCount;

        if (showWOTD) {
            wordOfTheDayPresenter.setSpanSize(cellWidth);
            presenters.add(wordOfTheDayPresenter);
            // The data refresh comes after the add call, but the presenter is not rendered until
            // the list is returned, so the order of these two calls does not change the outcome.
            wordOfTheDayPresenter.updateWordOfTheDayData();

            // The first and third margin arguments use the header height on outer edges. The side
            // that faces the comms channel cell drops to CELL_SPACING when both cells are present.
            wordOfTheDayPresenter.setMargins(W2TabletGameListBuilder.SECTION_HEADER_HEIGHT, 0, (showCommsChannel)? W2TabletGameListBuilder.CELL_SPACING : W2TabletGameListBuilder.SECTION_HEADER_HEIGHT, 0);
        }

        if (showCommsChannel) {
            commsChannelPresenter.setSpanSize(cellWidth);
            commsChannelPresenter.updateData();
            presenters.add(commsChannelPresenter);

            // This mirrors the word-of-the-day margins: the side facing the word-of-the-day cell
            // uses CELL_SPACING when both are present, and the outer side keeps
            // SECTION_HEADER_HEIGHT.
            commsChannelPresenter.setMargins((showWOTD)? W2TabletGameListBuilder.CELL_SPACING : W2TabletGameListBuilder.SECTION_HEADER_HEIGHT, 0, W2TabletGameListBuilder.SECTION_HEADER_HEIGHT, 0);
        }

        return presenters;
    }
}
