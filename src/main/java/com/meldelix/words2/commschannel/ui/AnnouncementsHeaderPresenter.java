/*
 * Drives the announcements header cell in the game list; its only button, once set to close,
 * handles the dismissal. Pressing it records an analytics event, marks the word of the day as
 * suppressed for the day, and removes the cell from its adapter.
 */
package com.meldelix.words2.commschannel.ui;

import com.meldelix.wwf3.analytics.domain.TaxonomyUseCase;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackEvent;
import com.meldelix.words2.ui.main.gamelist.celldata.HeaderPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.HeaderPresenter$HeaderCellButton;
import com.meldelix.words2.wordoftheday.domain.WordOfTheDayController;

import javax.inject.Inject;

public class AnnouncementsHeaderPresenter extends HeaderPresenter<Void> {

    private TaxonomyUseCase taxonomyUseCase;

    @Inject
    public AnnouncementsHeaderPresenter(TaxonomyUseCase taxonomyUseCase) {
        this.taxonomyUseCase = taxonomyUseCase;
    }

    /**
     * AnnouncementsSection.setupAnnouncementsHeader calls this only when the word of the day is
     * the sole cell shown.
     */
    public void showCloseButton() {
        setHeaderButtonOne(HeaderPresenter$HeaderCellButton.CLOSE);
    }

    @Override
    public void handleButtonOneClick() {
        // The counter, kingdom, phylum and class fields form the analytics path that records a
        // close of the word-of-the-day header.
        Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom("gameslist")
                .phylum("wotd")
                .clazz("closed")
                .build();
        taxonomyUseCase.execute(event);
        // Suppression is recorded before the cell is removed, so the next rebuild of the section
        // finds wasWOTDSuppressedToday true and leaves the word-of-the-day cell out.
        WordOfTheDayController.markDayWOTDSuppressed();
        mAdapter.removeItem(this, 2);
    }
}
