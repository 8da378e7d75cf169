/*
 * Carries no data of its own; its only job is to select W3NoConnectionViewHolder as the view
 * holder type.
 */
package com.meldelix.wwf3.ui.main.gamelist.celldata;

import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.wwf3.ui.main.gamelist.viewholders.W3NoConnectionViewHolder;

public class W3NoConnectionPresenter extends RecyclerViewPresenter<Void> {
    public W3NoConnectionPresenter() {
        super(W3NoConnectionViewHolder.class);
    }
}
