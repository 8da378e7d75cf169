package com.meldelix.wwf2.free;

import com.meldelix.words2.ui.main.gamelist.RecyclerViewAdapter;

/**
 * Where a presenter was found: the adapter that searched, the adapter holding it (the same one,
 * or a nested carousel's), and its index there.
 */
public final class PresenterLocation {
    public final RecyclerViewAdapter searchedAdapter;
    public final RecyclerViewAdapter adapter;
    public final int index;

    public PresenterLocation(RecyclerViewAdapter searchedAdapter, RecyclerViewAdapter adapter, int index) {
        this.searchedAdapter = searchedAdapter;
        this.adapter = adapter;
        this.index = index;
    }
}
