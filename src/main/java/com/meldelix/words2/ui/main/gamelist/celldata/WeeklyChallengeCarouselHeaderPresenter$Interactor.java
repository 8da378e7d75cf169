package com.meldelix.words2.ui.main.gamelist.celldata;

import com.meldelix.words2.ui.main.gamelist.RecyclerViewAdapter;

/**
 * Told when the weekly challenge header's close button is tapped, so the header can be removed
 * from the list.
 */
public interface WeeklyChallengeCarouselHeaderPresenter$Interactor {
    void onWeeklyChallengeHeaderCloseClicked(WeeklyChallengeCarouselHeaderPresenter presenter, RecyclerViewAdapter adapter);
}
