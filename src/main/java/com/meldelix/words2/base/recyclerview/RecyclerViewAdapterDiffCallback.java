package com.meldelix.words2.base.recyclerview;

import android.support.v7.util.DiffUtil;

import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;

import java.util.List;

/**
 * Compares the adapter's current presenters with a new list: a row stays the same row when it holds
 * the same presenter instance, and its contents are unchanged when the presenters are equal.
 */
public class RecyclerViewAdapterDiffCallback extends DiffUtil.Callback {
    private final List<RecyclerViewPresenter> oldPresenters;
    private final List<RecyclerViewPresenter> newPresenters;

    public RecyclerViewAdapterDiffCallback(List<RecyclerViewPresenter> oldPresenters, List<RecyclerViewPresenter> newPresenters) {
        this.oldPresenters = oldPresenters;
        this.newPresenters = newPresenters;
    }

    @Override
    public int getOldListSize() {
        return oldPresenters.size();
    }

    @Override
    public int getNewListSize() {
        return newPresenters.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return oldPresenters.get(oldItemPosition) == newPresenters.get(newItemPosition);
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return oldPresenters.get(oldItemPosition).equals(newPresenters.get(newItemPosition));
    }
}
