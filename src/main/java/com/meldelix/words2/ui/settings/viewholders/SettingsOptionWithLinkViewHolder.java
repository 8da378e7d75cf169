/*
 * Binds a settings row that leads elsewhere. The whole frame is clickable and forwards the tap to
 * the presenter's onCellClicked. The frame is disabled as soon as it is clicked and re-enabled on
 * the next bind, so each bound row accepts one tap. Offline, rows whose presenter reports they are
 * disabled when offline are greyed and left disabled.
 */
package com.meldelix.words2.ui.settings.viewholders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.ui.main.gamelist.viewholders.ViewHolder;
import com.meldelix.words3.R;

import javax.inject.Inject;

public class SettingsOptionWithLinkViewHolder extends ViewHolder<SettingsOptionWithLinkViewHolder$Presenter> implements
        View.OnClickListener {
    @Override
    public void onClick(View v) {
        // Disabled before calling the presenter, so a second tap is ignored until
        // bindPresenterData runs again.
        this.mFrameLayout.setEnabled(false);
        mPresenter.onCellClicked();
    }

    @BindView(R.id.drawer_content_shadow_top)
    FrameLayout mFrameLayout;

    @BindView(R.id.friends_header_content)
    TextView mChevronCellTitle;

    @Inject
    public SettingsOptionWithLinkViewHolder(ViewGroup parent) {
        super(parent, R.layout.game_settings_manage_block);
    }

    @Override
    public void bindPresenterData(SettingsOptionWithLinkViewHolder$Presenter presenter) {
        super.bindPresenterData(presenter);

        // Tablets use the presenter's background. Phones get the same white middle-cell background
        // every time.
        if (Words2Application.getInstance().isTablet()) {
            this.mFrameLayout.setBackgroundResource(presenter.getBackgroundResource());
        } else {
            this.mFrameLayout.setBackgroundResource(R.drawable.cell_bg_white_middle_states);
        }

        this.mChevronCellTitle.setText(presenter.getTitleString());
        this.mFrameLayout.setOnClickListener(this);
        // Re-enabled on every bind to undo the disabling done by a previous click.
        this.mFrameLayout.setEnabled(true);
        // The presenter's colour is set first and replaced with light grey only in the
        // offline-and-disabled case, so recycled rows get their normal colour back.
        this.mChevronCellTitle.setTextColor(mPresenter.getTextColor());
        if (mPresenter.isOffLine() && mPresenter.isDisabledWhenOffLine()) {
            this.mChevronCellTitle.setTextColor(
                    this.mChevronCellTitle.getResources().getColor(R.color.light_grey_full_opacity));
            this.mFrameLayout.setEnabled(false);
        }
    }
}
