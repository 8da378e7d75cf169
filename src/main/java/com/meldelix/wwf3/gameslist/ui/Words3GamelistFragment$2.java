package com.meldelix.wwf3.gameslist.ui;

import android.support.v7.widget.GridLayoutManager;

/**
 * Lets each row of the grid take as many spans as its own presenter reports.
 */
class Words3GamelistFragment$2 extends GridLayoutManager.SpanSizeLookup {
    final Words3GamelistFragment fragment;

    Words3GamelistFragment$2(Words3GamelistFragment words3GamelistFragment) {
        super();
        this.fragment = words3GamelistFragment;
    }

    /**
     * Depends on mRecyclerViewAdapter already being injected and on i being a valid adapter position.
     * GridLayoutManager rejects a returned size larger than its span count.
     */
    @Override
    public int getSpanSize(int i) {
        return fragment.mRecyclerViewAdapter.getPresenter(i).getSpanSize();
    }
}
