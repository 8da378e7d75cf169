package com.meldelix.wwf2.free;

import com.meldelix.wwf3.user.data.User;
import com.meldelix.wwf3.ui.ftue.W3FTUECellPresenter;

/**
 * Tutorial cell shown while a username search runs: a spinner and no button.
 */
public class W3FTUESearchingCellPresenter extends W3FTUECellPresenter {

    public W3FTUESearchingCellPresenter(User user) {
        super(user);
        this.searching = true;
    }
}
