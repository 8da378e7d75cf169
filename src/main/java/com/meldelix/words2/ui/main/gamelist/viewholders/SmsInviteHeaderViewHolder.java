package com.meldelix.words2.ui.main.gamelist.viewholders;

import android.view.ViewGroup;

/**
 * Header cell of the SMS invite list; it shows the header title and buttons like any list header.
 */
public class SmsInviteHeaderViewHolder extends HeaderViewHolder<HeaderViewHolder.Presenter> {

    public SmsInviteHeaderViewHolder(ViewGroup parent) {
        super(parent);
    }
}
