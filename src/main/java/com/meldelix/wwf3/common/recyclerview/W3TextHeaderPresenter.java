/*
 * A header presenter whose row identity comes from its title: two presenters count as the same
 * list item when their titles are equal.
 */
package com.meldelix.wwf3.common.recyclerview;

import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;

import androidx.annotation.StringRes;

public class W3TextHeaderPresenter extends W3HeaderPresenter
{
    public W3TextHeaderPresenter(@StringRes int headerTitleResId)
    {
        super(headerTitleResId);
    }

    public W3TextHeaderPresenter(W3HeaderStyle style, String title)
    {
        super(style, title);
    }

    @Override
    public boolean isItemTheSame(RecyclerViewPresenter recyclerViewPresenter)
    {
        if (recyclerViewPresenter == this)
        {
            return true;
        }
        else
        {
            // An item is the same when it is this exact instance, or another W3TextHeaderPresenter
            // whose title equals this one's. The other presenter's title is the receiver of
            // equals.
            return (recyclerViewPresenter instanceof W3TextHeaderPresenter ? ((W3TextHeaderPresenter) recyclerViewPresenter).getTitle().equals(getTitle()) : false);
        }
    }
}
