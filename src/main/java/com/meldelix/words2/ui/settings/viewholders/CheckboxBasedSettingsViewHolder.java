/*
 * Binds a settings row made of a title, a checkbox and a subtitle to its presenter. Taps on the
 * row and on the checkbox go to separate presenter methods. Each bind hides the subtitle first and
 * shows it again only for the optimize-app presenter while a network is active. Because of this,
 * rows reused by the list never keep a subtitle from an earlier bind.
 */
package com.meldelix.words2.ui.settings.viewholders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.words2.common.utils.CurrentDevice;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.ui.main.gamelist.viewholders.ViewHolder;
import com.meldelix.words2.ui.settings.presenter.Privacy.OptimizeAppSettingsPresenter;
import com.meldelix.words3.R;

public class CheckboxBasedSettingsViewHolder extends ViewHolder<CheckboxBasedSettingsViewHolder$Presenter> {

    public CheckboxBasedSettingsViewHolder(ViewGroup parent) {
        super(parent, R.layout.settings_notification_item_row);
    }

    @Override
    public void bindPresenterData(final CheckboxBasedSettingsViewHolder$Presenter presenter) {
        super.bindPresenterData(presenter);

        // Only tablets take the presenter's background. On phones the layout's own background
        // stays.
        if (Words2Application.getInstance().isTablet()) {
            mFrameLayout.setBackgroundResource(presenter.getBackgroundResource());
        }

        mToggleSubtitle.setVisibility(View.INVISIBLE);
        mToggleTitle.setText(mPresenter.getTitleString());
        mCheckbox.setChecked(presenter.isChecked());

        // Presenters are matched by simple class name. The outer test passes for any other
        // presenter or whenever a network is active, and the inner test then limits the effect to
        // OptimizeAppSettingsPresenter. Together they show the subtitle only for that presenter
        // with an active network.
        if (CurrentDevice.hasActiveNetwork(getContext())
                || !(presenter.getClass().getSimpleName().equals(OptimizeAppSettingsPresenter.class.getSimpleName()))) {
            if (presenter.getClass().getSimpleName().equals(OptimizeAppSettingsPresenter.class.getSimpleName())) {
                mToggleSubtitle.setVisibility(View.VISIBLE);
            }
        }
    }

    @OnClick(R.id.chat_view_list_item_message)
    public void onCellClicked() {
        // Skips the tap when no presenter is set.
        if (mPresenter != null) {
            mPresenter.onCellClicked();
        }
    }

    @OnClick(R.id.button_checkall)
    public void onCheckBoxClicked() {
        // Checkbox taps are forwarded separately from row taps, so the presenter can treat them
        // differently.
        if (mPresenter != null) {
            mPresenter.onCheckBoxClicked();
        }
    }

    @BindView(R.id.image_icon)
    TextView mToggleSubtitle;

    @BindView(R.id.layout_subheader_mfs)
    TextView mToggleTitle;

    @BindView(R.id.button_checkall)
    CheckBox mCheckbox;

    @BindView(R.id.chat_view_list_item_message)
    FrameLayout mFrameLayout;
}
