/*
 * Header cell for the word-of-the-day block; once showCloseButton makes button one the close
 * button, a click logs a "closed" analytics event, marks today's word of the day as suppressed and
 * has the adapter remove the header.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;

import com.meldelix.wwf3.analytics.domain.Words2ZTrackEvent;
import com.meldelix.wwf3.analytics.domain.TaxonomyUseCase;
import com.meldelix.words2.wordoftheday.domain.WordOfTheDayController;

import javax.inject.Inject;

public class AnnouncementsHeaderPresenter extends HeaderPresenter<Void> {
  private TaxonomyUseCase taxonomyUseCase;

  @Inject
  public AnnouncementsHeaderPresenter(TaxonomyUseCase taxonomyUseCase) {
    this.taxonomyUseCase = taxonomyUseCase;
  }

  public void showCloseButton() {
    this.setHeaderButtonOne(HeaderPresenter$HeaderCellButton.CLOSE);
  }

  @Override
  public void handleButtonOneClick() {
    // The taxonomy fields are fixed, so every close records the same flows/gameslist/wotd/closed
    // count.
    Words2ZTrackEvent event = Words2ZTrackEvent.builder()
        .counter("flows").kingdom("gameslist").phylum("wotd")
        .clazz("closed").build();
    this.taxonomyUseCase.execute(event);

    WordOfTheDayController.markDayWOTDSuppressed();

    mAdapter.removeItem(this, 2);
  }
}
