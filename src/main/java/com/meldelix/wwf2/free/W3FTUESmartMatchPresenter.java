package com.meldelix.wwf2.free;

import com.meldelix.words3.R;
import com.meldelix.wwf3.ui.ftue.W3FTUECellPresenter;
import com.meldelix.wwf3.ui.ftue.W3FTUECellPresenter$Interactor;

/**
 * Tutorial cell with no user whose button starts a smart match game.
 */
public class W3FTUESmartMatchPresenter extends W3FTUECellPresenter {

    public W3FTUESmartMatchPresenter() {
        super();
        // mContext is read during construction, so it must already be set by then.
        this.buttonString = mContext.getString(R.string.dialog_play);
        this.buttonDrawable = R.drawable.button_blank_blue;
    }

    @Override
    public void onRightButtonClicked() {
        W3FTUECellPresenter$Interactor interactor = getInteractor();
        if (interactor != null) {
            interactor.onSmartMatchClicked();
        }
    }
}
