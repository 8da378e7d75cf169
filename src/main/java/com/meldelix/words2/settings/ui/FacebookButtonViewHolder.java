/*
 * Settings row holding a Facebook attach button, inflated from settings_facebook_auth. The button
 * label comes from the presenter and clicks go to onFacebookButtonClicked. Network state is
 * checked only at bind time: with no active network the button is disabled and the row drawn at
 * half opacity, otherwise it is enabled at full opacity.
 */
package com.meldelix.words2.settings.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.meldelix.words2.auth.ui.AuthWidgetFacebookAttachButton;
import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.words2.common.utils.CurrentDevice;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class FacebookButtonViewHolder extends ViewHolder<FacebookButtonViewHolder$Presenter>
                                      implements View.OnClickListener {

    /**
     * Alpha for the row while offline; 1f restores full opacity.
     */
    private final static float TRANSPARENCY_ON = 0.5f;
    private final static float TRANSPARENCY_OFF = 1f;

    @BindView(R.id.layout_facebook_auth)
    LinearLayout mLinearLayout;

    @BindView(R.id.account_facebook_button)
    AuthWidgetFacebookAttachButton mAuthWidgetFacebookAttachButton;

    @Inject
    public FacebookButtonViewHolder(ViewGroup parent) {
        super(parent, R.layout.settings_facebook_auth);
    }

    @Override
    public void bindPresenterData(FacebookButtonViewHolder$Presenter presenter) {
        super.bindPresenterData(presenter);

        mAuthWidgetFacebookAttachButton.setText(presenter.getString());
        // The holder itself is the listener, so onClick reaches whichever presenter is bound when
        // the tap happens.
        mAuthWidgetFacebookAttachButton.setOnClickListener(this);
        // Evaluated on each bind, so a later change in connectivity shows only after the row is
        // bound again.
        if (!CurrentDevice.hasActiveNetwork(getContext())) {
            mAuthWidgetFacebookAttachButton.setEnabled(false);
            UIUtils.setViewAlpha(mLinearLayout, TRANSPARENCY_ON);
        } else {
            mAuthWidgetFacebookAttachButton.setEnabled(true);
            UIUtils.setViewAlpha(mLinearLayout, TRANSPARENCY_OFF);
        }
    }

    @Override
    public void onClick(View v) {
        mPresenter.onFacebookButtonClicked();
    }
}
