/*
 * Shows a single button that takes its label from the presenter on each bind and forwards its
 * clicks to the presenter.
 */
package com.meldelix.words2.ui.main.gamelist.viewholders;

import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.words3.R;

public class FacebookButtonViewHolder extends ViewHolder<FacebookButtonViewHolder$Presenter> {
    @BindView(R.id.button_security_menu_dialog_cancel) Button mFacebookButton;

    public FacebookButtonViewHolder(ViewGroup parent) {
        super(parent, R.layout.facebook_button_cell);

    }

    @Override
    public void bindPresenterData(FacebookButtonViewHolder$Presenter presenter) {
        super.bindPresenterData(presenter);

        setTitle(presenter.getTitleString());
    }

    /**
     * Sets only the button text; the presenter's title is unchanged, so the next bind restores it.
     */
    public void setTitle(String title) {
        mFacebookButton.setText(title);
    }

    @OnClick(R.id.button_security_menu_dialog_cancel)
    void onFacebookButtonClicked() {
        mPresenter.onFacebookButtonClicked();
    }

}
