package com.meldelix.wwf2.free;

import com.meldelix.wwf3.user.data.User;
import com.meldelix.words3.R;
import com.meldelix.wwf3.ui.ftue.W3FTUECellPresenter;

/**
 * Tutorial cell for one suggested or found user; its button starts a game against that user.
 */
public class W3FTUEUserCellPresenter extends W3FTUECellPresenter {

    public W3FTUEUserCellPresenter(User user) {
        super(user);
        // mContext is read during construction, so it must already be set by then.
        this.buttonString = mContext.getString(R.string.dialog_play);
        this.buttonDrawable = R.drawable.button_blank_blue;
    }
}
