/*
 * Phone layout of the announcements section. It decides whether the comms channel cell and the
 * word-of-the-day cell appear, then returns the presenters in display order: the header first,
 * then the channel, then the word of the day.
 */
package com.meldelix.words2.commschannel.ui;

import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.commschannel.domain.CommsChannelEOSConfig;
import com.meldelix.words2.commschannel.domain.CommsChannelManager;
import com.meldelix.words2.wordoftheday.ui.WordOfTheDayPresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AnnouncementsPhoneSection extends AnnouncementsSection {

    private CommsChannelEOSConfig commsChannelEOSConfig;

    @Inject
    public AnnouncementsPhoneSection(AnnouncementsHeaderPresenter headerPresenter,
                                     CommsChannelPresenter commsChannelPresenter,
                                     WordOfTheDayPresenter wordOfTheDayPresenter,
                                     CommsChannelManager commsChannelManager,
                                     CommsChannelEOSConfig commsChannelEOSConfig) {
        super(headerPresenter, commsChannelPresenter, wordOfTheDayPresenter, commsChannelManager);
        this.commsChannelEOSConfig = commsChannelEOSConfig;
    }

    @Override
    protected boolean shouldShowCommsChannel() {
        // Both conditions are required, so an active channel stays hidden on phones unless the
        // optimization variant is exactly 3.
        return commsChannelManager.hasActiveCommChannel() && commsChannelEOSConfig.getOptimizationVariant() == 3;
    }

    @Override
    public List<RecyclerViewPresenter> getPresenters() {
        // Update the text label and right side button appropriately
        setupAnnouncementsHeader();

        boolean showCommsChannel = shouldShowCommsChannel();
        boolean showWOTD = shouldShowWordOfTheDay();

        // The header appears whenever at least one content cell does; when neither shows, the
        // method returns an empty list.
        boolean showHeader = showCommsChannel || showWOTD;

        List<RecyclerViewPresenter> presenters = new ArrayList<>();
        if (showHeader) {
            presenters.add(headerPresenter);
            // Tags the header with this section's class; the tablet section does the same in its
            // constructor.
            headerPresenter.setGameListSection(this.getClass());
        }

        if (showCommsChannel) {
            // Data is refreshed before the presenter is added, so the cell binds to the channel
            // that is active now rather than one cached from an earlier build.
            commsChannelPresenter.updateData();
            presenters.add(commsChannelPresenter);
        }

        if (showWOTD) {
            wordOfTheDayPresenter.updateWordOfTheDayData();
            presenters.add(wordOfTheDayPresenter);
        }

        return presenters;
    }
}
