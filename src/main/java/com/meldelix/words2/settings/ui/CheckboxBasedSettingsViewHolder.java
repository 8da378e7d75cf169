/*
 * Settings row made of a title and a checkbox, inflated from settings_notification_item_row and
 * filled from a CheckboxBasedSettingsViewHolder$Presenter. bindPresenterData sets the title and
 * check state from the presenter and hides the subtitle. Taps on the checkbox or the title are
 * forwarded to the presenter and are ignored while no presenter is set.
 */
package com.meldelix.words2.settings.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.wwf2.free.R;

public class CheckboxBasedSettingsViewHolder extends ViewHolder<CheckboxBasedSettingsViewHolder$Presenter> {

    @BindView(R.id.settings_toggle_title)  TextView mToggleTitle;
    @BindView(R.id.settings_checkbox) CheckBox mCheckbox;
    @BindView(R.id.settings_toggle_subtitle) TextView mToggleSubtitle;
    @BindView(R.id.toggle_layout) ViewGroup mRootLayout;

    public CheckboxBasedSettingsViewHolder(ViewGroup parent) {
        super(parent, R.layout.settings_notification_item_row);
    }

    @Override
    public void bindPresenterData(CheckboxBasedSettingsViewHolder$Presenter presenter) {
        super.bindPresenterData(presenter);
        // The presenter's background is applied only on tablets; on phones this method leaves the
        // root background untouched.
        if (Words2Application.getInstance().isTablet()) {
            mRootLayout.setBackgroundResource(presenter.getBackgroundResource());
        }

        // The subtitle view is hidden on every bind, so this row never shows one.
        mToggleSubtitle.setVisibility(View.GONE);
        mToggleTitle.setText(mPresenter.getTitleString());
        mCheckbox.setChecked(presenter.isChecked());
    }

    @OnClick(R.id.settings_checkbox)
    public void onCheckBoxClicked() {
        if (mPresenter != null) {
            mPresenter.onCheckBoxClicked();
        }
    }

    @OnClick(R.id.settings_toggle_title)
    public void onCellClicked() {
        if (mPresenter != null) {
            mPresenter.onCellClicked();
        }
    }
}
