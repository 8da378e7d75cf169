package com.meldelix.wwf3.common.recyclerview;

import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;

/**
 * Row presenter for the static divider line; it carries no data.
 */
public class W3DividerPresenter extends RecyclerViewPresenter<Void> {

    public W3DividerPresenter() {
        super(W3DividerViewHolder.class);
    }
}
