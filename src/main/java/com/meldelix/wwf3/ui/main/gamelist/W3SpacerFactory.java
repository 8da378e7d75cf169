package com.meldelix.wwf3.ui.main.gamelist;

import com.meldelix.words2.common.recyclerview.SpacerPosition;
import com.meldelix.words2.common.recyclerview.W2SpacerPresenterFactory;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.wwf3.ui.main.gamelist.celldata.W3SpacerPresenter;

/**
 * Every overload passes false as the second W3SpacerPresenter argument, while
 * Words3GameListBuilder passes true. Swapping one for the other changes that argument.
 */
public class W3SpacerFactory extends W2SpacerPresenterFactory {
    /**
     * Creates a {@link W3SpacerPresenter} for the given position.
     *
     * @param position SpacerPosition of the spacer
     * @return a {@link W3SpacerPresenter} for the given position
     */
    @Override
    public RecyclerViewPresenter create(SpacerPosition position){
        return new W3SpacerPresenter(position, false);
    }

    /**
     * Creates a {@link W3SpacerPresenter} for the given position with the
     * given span size.
     *
     * @param position SpacerPosition of the spacer
     * @param spanSize int number of grid columns spanned
     *
     * @return a {@link W3SpacerPresenter} for the given position
     */
    @Override
    public RecyclerViewPresenter create(SpacerPosition position, int spanSize) {
        // Span size is set after construction; the other overloads leave the presenter's default
        // span.
        RecyclerViewPresenter<Void> spacerPresenter = new W3SpacerPresenter(position, false);
        spacerPresenter.setSpanSize(spanSize);
        return spacerPresenter;
    }

    /**
     * Creates a {@link W3SpacerPresenter} positioned SpacerPosition.BETWEEN.
     *
     * @return a {@link W3SpacerPresenter} for the BETWEEN position
     */
    @Override
    public RecyclerViewPresenter create(){
        return new W3SpacerPresenter(SpacerPosition.BETWEEN, false);
    }
}
