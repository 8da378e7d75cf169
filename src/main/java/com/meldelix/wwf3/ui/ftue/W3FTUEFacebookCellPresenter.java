/*
 * A row with no user whose button uses the ftue_connect label and blue styling, and whose presses
 * are reported as onFacebookClicked instead of onPlayClicked.
 */
package com.meldelix.wwf3.ui.ftue;

import com.meldelix.words3.R;

public class W3FTUEFacebookCellPresenter extends W3FTUECellPresenter {

    public W3FTUEFacebookCellPresenter() {
        super();
        // These fields are set after the base constructor, which leaves them at their defaults.
        this.buttonString = mContext.getString(R.string.ftue_connect);
        this.buttonTextColor = R.color.auth_button_facebook_text_color;
        this.buttonDrawable = R.drawable.button_blank_blue;
    }

    @Override
    public void onRightButtonClicked() {
        W3FTUECellPresenter$Interactor interactor = getInteractor();
        if (interactor != null) {
            interactor.onFacebookClicked();
        }
    }
}
