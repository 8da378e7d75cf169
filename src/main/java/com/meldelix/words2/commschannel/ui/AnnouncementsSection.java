/*
 * Base class shared by the phone and tablet announcement sections. It holds the header, comms
 * channel and word-of-the-day presenters and the channel manager, and it implements the
 * word-of-the-day visibility rule along with the header's title and button choice. Each subclass
 * supplies its own comms channel rule and builds the presenter list; the phone subclass refreshes
 * the header through setupAnnouncementsHeader before building.
 */
package com.meldelix.words2.commschannel.ui;

import android.content.Context;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.recyclerview.Section;
import com.meldelix.words2.commschannel.domain.CommsChannelManager;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.wordoftheday.domain.WordOfTheDayController;
import com.meldelix.words2.wordoftheday.ui.WordOfTheDayPresenter;
import com.meldelix.wwf2.free.R;

public abstract class AnnouncementsSection implements Section {

    protected AnnouncementsHeaderPresenter headerPresenter;
    protected CommsChannelPresenter commsChannelPresenter;
    protected WordOfTheDayPresenter wordOfTheDayPresenter;
    protected CommsChannelManager commsChannelManager;

    public AnnouncementsSection(AnnouncementsHeaderPresenter headerPresenter,
                                CommsChannelPresenter commsChannelPresenter,
                                WordOfTheDayPresenter wordOfTheDayPresenter,
                                CommsChannelManager commsChannelManager) {
        this.headerPresenter = headerPresenter;
        this.commsChannelPresenter = commsChannelPresenter;
        this.wordOfTheDayPresenter = wordOfTheDayPresenter;
        this.commsChannelManager = commsChannelManager;
    }

    // When true, the word of the day cell is shown regardless of its other conditions
    protected boolean showAllCells() {
        return false;
    }

    protected boolean shouldShowWordOfTheDay() {
        // Apart from the override, all three checks must pass: the feature is enabled, a word
        // exists for the application context, and it has not been dismissed today. The config
        // check comes first, so when the feature is disabled no word lookup happens.
        return showAllCells() ||
                (Words2Config.isWordOfTheDayEnabled() &&
                 WordOfTheDayController.getWordOfTheDay(Words2Application.getInstance()) != null &&
                 !WordOfTheDayController.wasWOTDSuppressedToday());
    }

    protected abstract boolean shouldShowCommsChannel();

    protected String getAnnouncementsHeaderTitle() {
        Context context = Words2Application.getInstance();
        // The comms channel title takes priority: when a channel shows, its header string is used
        // even if the word of the day also shows. The word-of-the-day string is used only when no
        // channel shows.
        return context.getString(shouldShowCommsChannel() ? R.string.comm_channel_below_game_list_header
                        : R.string.gamelist_wotd);
    }

    // Update the text label and right side button appropriately
    protected void setupAnnouncementsHeader() {
        boolean showCommsChannel = shouldShowCommsChannel();
        // When neither cell shows, nothing is updated, so the header keeps its previous title and
        // buttons until a later call shows a cell again.
        if (showCommsChannel || shouldShowWordOfTheDay()) {
            headerPresenter.setTitle(getAnnouncementsHeaderTitle());
            // Only a header over the word of the day alone gets a close button. With a channel
            // present, the buttons are cleared so a close button set by an earlier call does not
            // stay on screen.
            if (!showCommsChannel) {
                headerPresenter.showCloseButton();
            } else {
                headerPresenter.clearHeaderButtons();
            }
        }
    }

}
