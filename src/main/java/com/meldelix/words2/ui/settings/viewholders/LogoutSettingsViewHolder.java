/*
 * Shows the logout entry in settings and forwards taps on its text to the presenter's
 * onLogoutClick. Each bind reads the network state before setting the title from the presenter.
 * Offline, the text is disabled and drawn at half opacity; online, it is re-enabled at full
 * opacity.
 */
package com.meldelix.words2.ui.settings.viewholders;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.words2.common.utils.CurrentDevice;
import com.meldelix.words2.ui.main.gamelist.viewholders.ViewHolder;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.words3.R;

import javax.inject.Inject;

public class LogoutSettingsViewHolder extends ViewHolder<LogoutSettingsViewHolder$Presenter> {
    private static final float TRANSPARENCY_OFF = 1.f;
    private static final float TRANSPARENCY_ON = 0.5f;
    @BindView(R.id.text_header_mfs_done)
    TextView mLogoutText;

    @BindView(R.id.layout_header_mfs)
    LinearLayout mLinearLayout;

    @Inject
    public LogoutSettingsViewHolder(ViewGroup parent) {
        super(parent, R.layout.settings_logout_button);
    }

    @Override
    public void bindPresenterData(LogoutSettingsViewHolder$Presenter presenter) {
        super.bindPresenterData(presenter);

        // The alpha is applied to the text view itself. Because a disabled view does not perform
        // clicks, onLogoutClick cannot fire while offline.
        if (!CurrentDevice.hasActiveNetwork(getContext())) {
            this.mLogoutText.setEnabled(false);
            UIUtils.setViewAlpha(this.mLogoutText, TRANSPARENCY_ON);
        } else {
            this.mLogoutText.setEnabled(true);
            UIUtils.setViewAlpha(this.mLogoutText, TRANSPARENCY_OFF);
        }
        this.mLogoutText.setText(presenter.getTitle());
    }

    @OnClick(R.id.text_header_mfs_done)
    void onLogoutClick() {
        mPresenter.onLogoutClick();
    }
}
