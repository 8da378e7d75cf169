package com.meldelix.words2.ui.friendslist;

import com.meldelix.words2.friendslist.ui.AlphaHeaderViewHolder;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;

/**
 * A header row of the friends lists: its label, and a count badge shown while the count is above
 * zero.
 */
public class AlphaHeaderPresenter extends RecyclerViewPresenter<Void> implements AlphaHeaderViewHolder.Presenter
{
    private final String headerText;
    private final int badgeNumber;

    public AlphaHeaderPresenter(String headerText)
    {
        this(headerText, 0);
    }

    public AlphaHeaderPresenter(String headerText, int badgeNumber)
    {
        super(AlphaHeaderViewHolder.class);
        this.headerText = headerText;
        this.badgeNumber = badgeNumber;
        setShowOverlayWhenOffline(false);
    }

    @Override
    public String getHeaderText()
    {
        return headerText;
    }

    @Override
    public boolean getBadgeVisible()
    {
        return badgeNumber > 0;
    }

    @Override
    public int getBadgeNumber()
    {
        return badgeNumber;
    }
}
