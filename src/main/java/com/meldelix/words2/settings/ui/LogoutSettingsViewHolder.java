/*
 * Shows the logout row in settings, dims and disables it while the device has no active network,
 * and forwards taps on the row to the presenter. Each bindPresenterData call checks connectivity
 * again, so the enabled state reflects the network at bind time and not later changes.
 */
package com.meldelix.words2.settings.ui;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.words2.common.utils.CurrentDevice;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class LogoutSettingsViewHolder extends ViewHolder<LogoutSettingsViewHolder$Presenter> {
    /**
     * Alpha for the offline state: 0.5 draws the text at half opacity, while TRANSPARENCY_OFF's 1
     * restores it fully.
     */
    private static final float TRANSPARENCY_ON = 0.5f;
    private static final float TRANSPARENCY_OFF = 1f;

    @BindView(R.id.account_logout)
    TextView mLogoutText;

    @BindView(R.id.logout_layout)
    LinearLayout mLinearLayout;

    @Inject
    public LogoutSettingsViewHolder(ViewGroup parent) {
        super(parent, R.layout.settings_logout_button);
    }

    @Override
    public void bindPresenterData(LogoutSettingsViewHolder$Presenter presenter) {
        super.bindPresenterData(presenter);

        // The text and its layout are toggled together because the click handler is bound on the
        // layout, not the text.
        if (!CurrentDevice.hasActiveNetwork(getContext())) {
            mLogoutText.setEnabled(false);
            mLinearLayout.setEnabled(false);
            UIUtils.setViewAlpha(mLogoutText, TRANSPARENCY_ON);
        } else {
            mLogoutText.setEnabled(true);
            mLinearLayout.setEnabled(true);
            UIUtils.setViewAlpha(mLogoutText, TRANSPARENCY_OFF);
        }

        mLogoutText.setText(presenter.getTitle());
    }

    /**
     * The click is bound on the layout, which is disabled with mLogoutText while offline.
     */
    @OnClick(R.id.logout_layout)
    void onLogoutClick() {
        mPresenter.onLogoutClick();
    }
}
