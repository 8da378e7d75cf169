/*
 * Renders a settings cell with a title and chevron that notifies the presenter when tapped. Each
 * bind first picks the background: the presenter's resource on tablets, a fixed white middle-cell
 * drawable otherwise. It then resets the cell to enabled with the presenter's text colour. Finally
 * it greys the cell out and disables it when the presenter reports being offline and the option is
 * disabled offline.
 */
package com.meldelix.words2.settings.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class SettingsOptionWithLinkViewHolder extends ViewHolder<SettingsOptionWithLinkViewHolder$Presenter> implements View.OnClickListener {
    @BindView(R.id.settings_toggle_title_chevron)
    TextView mChevronCellTitle;

    @BindView(R.id.settings_section_entry_no_padding)
    FrameLayout mFrameLayout;

    @Inject
    public SettingsOptionWithLinkViewHolder(ViewGroup parent) {
        super(parent, R.layout.game_settings_manage_block);
    }

    @Override
    public void bindPresenterData(SettingsOptionWithLinkViewHolder$Presenter presenter) {
        super.bindPresenterData(presenter);

        if (Words2Application.getInstance().isTablet()) {
            mFrameLayout.setBackgroundResource(presenter.getBackgroundResource());
        } else {
            mFrameLayout.setBackgroundResource(R.drawable.cell_bg_white_middle_states);
        }

        mChevronCellTitle.setText(presenter.getTitleString());
        mFrameLayout.setOnClickListener(this);
        // Re-enabling on every bind is needed because onClick disables the cell, and a reused
        // holder would otherwise keep that state from its previous bind.
        mFrameLayout.setEnabled(true);
        mChevronCellTitle.setTextColor(mPresenter.getTextColor());

        // Both conditions must hold; an option not marked disabled-offline stays active with the
        // presenter's colour even without a network.
        if (mPresenter.isOffLine()  && mPresenter.isDisabledWhenOffline()) {
            mChevronCellTitle.setTextColor(getContext().getResources().getColor(R.color.light_grey_full_opacity));
            mFrameLayout.setEnabled(false);
        }
    }


    @Override
    public void onClick(View v) {
        // Disabling before notifying the presenter blocks repeated taps; the cell stays disabled
        // until the next bindPresenterData.
        mFrameLayout.setEnabled(false);
        mPresenter.onCellClicked();
    }
}
