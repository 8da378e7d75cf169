/*
 * Binds a settings row from its Presenter. It sets the background, title and color, disables the
 * row while offline if the presenter asks for that, and forwards clicks to the presenter.
 */
package com.meldelix.wwf3.settings.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.common.recyclerview.ViewHolder;

import javax.inject.Inject;

public class SettingsOptionWithLinkViewHolder extends ViewHolder<SettingsOptionWithLinkViewHolder.Presenter> implements View.OnClickListener {

    public interface Presenter {
        String getTitleString();

        boolean isOffLine();

        boolean isDisabledWhenOffline();

        void onCellClicked();

        int getTextColor();

        int getBackgroundResource();
    }

    @BindView(R.id.settings_toggle_title_chevron)
    TextView mChevronCellTitle;

    @BindView(R.id.settings_section_entry_no_padding)
    FrameLayout mFrameLayout;

    @Inject
    public SettingsOptionWithLinkViewHolder(ViewGroup viewGroup) {
        super(viewGroup, R.layout.game_settings_manage_block);
    }

    @Override
    public void bindPresenterData(Presenter presenter) {
        super.bindPresenterData(presenter);
        // Tablets take the presenter's background, and phones always use the same drawable.
        if (Words2Application.getInstance().isTablet()) {
            mFrameLayout.setBackgroundResource(presenter.getBackgroundResource());
        } else {
            mFrameLayout.setBackgroundResource(R.drawable.cell_bg_white_middle_states);
        }

        mChevronCellTitle.setText(presenter.getTitleString());
        mFrameLayout.setOnClickListener(this);
        // Enabled state and text color are reset on every bind because holders are reused; without
        // this, a row disabled by a click or by being offline would stay disabled.
        mFrameLayout.setEnabled(true);
        mChevronCellTitle.setTextColor(mPresenter.getTextColor());

        // Both conditions must hold: an offline row stays enabled unless its presenter reports
        // isDisabledWhenOffline.
        if (mPresenter.isOffLine() && mPresenter.isDisabledWhenOffline()) {
            mChevronCellTitle.setTextColor(mChevronCellTitle.getResources().getColor(R.color.light_grey_full_opacity));
            this.mFrameLayout.setEnabled(false);
        }
    }

    @Override
    public void onClick(View v) {
        // Disabling the row before the presenter runs blocks repeat taps; it becomes clickable
        // again only on the next bind.
        this.mFrameLayout.setEnabled(false);
        mPresenter.onCellClicked();
    }

}
