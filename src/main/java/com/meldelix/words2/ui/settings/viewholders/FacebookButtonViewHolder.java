/*
 * Shows the settings button for attaching a Facebook login and forwards its clicks to the
 * presenter's onFacebookButtonClicked. On each bind it sets the button label from the presenter
 * and checks for an active network. Online, it enables the button at full opacity; offline, it
 * disables the button and dims the surrounding layout to half opacity.
 */
package com.meldelix.words2.ui.settings.viewholders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.meldelix.words2.common.utils.CurrentDevice;
import com.meldelix.words2.auth.ui.AuthWidgetFacebookAttachButton;
import com.meldelix.words2.ui.main.gamelist.viewholders.ViewHolder;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.words3.R;

import javax.inject.Inject;

public class FacebookButtonViewHolder extends ViewHolder<FacebookButtonViewHolder$Presenter> implements
        View.OnClickListener {
    /**
     * Alpha values for UIUtils.setViewAlpha: 1 leaves the layout opaque, and 0.5 dims it while
     * offline.
     */
    private static final float TRANSPARENCY_OFF = 1.f;
    private static final float TRANSPARENCY_ON = 0.5f;
    @Override
    public void onClick(View v) {
        mPresenter.onFacebookButtonClicked();
    }

    @BindView(R.id.textview_subtitle_reward_coins)
    LinearLayout mLinearLayout;

    @BindView(R.id.messenger_send_button)
    AuthWidgetFacebookAttachButton mAuthWidgetFacebookAttachButton;

    @Inject
    public FacebookButtonViewHolder(ViewGroup parent) {
        super(parent, R.layout.settings_facebook_auth);
    }

    @Override
    public void bindPresenterData(FacebookButtonViewHolder$Presenter presenter) {
        super.bindPresenterData(presenter);

        this.mAuthWidgetFacebookAttachButton.setText(presenter.getString());
        this.mAuthWidgetFacebookAttachButton.setOnClickListener(this);
        // Both branches set the enabled state and the alpha explicitly, so a recycled holder
        // cannot keep the offline look after the network returns.
        if (!CurrentDevice.hasActiveNetwork(getContext())) {
            this.mAuthWidgetFacebookAttachButton.setEnabled(false);
            UIUtils.setViewAlpha(this.mLinearLayout, TRANSPARENCY_ON);
        } else {
            this.mAuthWidgetFacebookAttachButton.setEnabled(true);
            UIUtils.setViewAlpha(this.mLinearLayout, TRANSPARENCY_OFF);
        }
    }
}
