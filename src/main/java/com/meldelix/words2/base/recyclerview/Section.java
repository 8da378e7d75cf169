package com.meldelix.words2.base.recyclerview;

import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;

import java.util.List;

/**
 * A part of a presenter-driven list: supplies the presenters (cells) it currently shows.
 */
public interface Section {

    List<RecyclerViewPresenter> getPresenters();
}
