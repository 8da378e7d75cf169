/*
 * Every spacer is the same empty presenter, and the position is ignored. The span-size overload
 * builds its spacer through the one-argument create and then sets the span. The no-argument form
 * passes BETWEEN.
 */
package com.meldelix.words2.common.recyclerview;

import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.SpacerPresenter;

/**
 * Makes the empty spacer cells placed between the sections of a list.
 */
public class W2SpacerPresenterFactory implements RecyclerViewPresenterFactory
{
    public RecyclerViewPresenter create(SpacerPosition position)
    {
        return new SpacerPresenter();
    }

    public RecyclerViewPresenter create(SpacerPosition position, int spanSize)
    {
        RecyclerViewPresenter spacerPresenter = create(position);
        spacerPresenter.setSpanSize(spanSize);
        return spacerPresenter;
    }

    public RecyclerViewPresenter create()
    {
        return create(SpacerPosition.BETWEEN);
    }
}
