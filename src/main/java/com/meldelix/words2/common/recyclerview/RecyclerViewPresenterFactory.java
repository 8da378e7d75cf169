package com.meldelix.words2.common.recyclerview;

import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;

/**
 * Makes the filler cells (spacers) of a presenter-driven list.
 */
public interface RecyclerViewPresenterFactory
{
    RecyclerViewPresenter create(SpacerPosition position);

    RecyclerViewPresenter create(SpacerPosition position, int spanSize);

    RecyclerViewPresenter create();
}
