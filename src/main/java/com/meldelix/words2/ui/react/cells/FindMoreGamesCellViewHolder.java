/*
 * Binds one Find More Games cell: on bind it copies title, description and avatar from the
 * presenter's view model and shows either the checkbox or the CTA, never both. Checkbox changes
 * and CTA clicks go straight back to the presenter.
 */
package com.meldelix.words2.ui.react.cells;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.meldelix.words2.avatar.ui.AvatarView;
import com.meldelix.words2.common.widget.RoundedButton;
import com.meldelix.words2.ui.main.gamelist.viewholders.ViewHolder;
import com.meldelix.words3.R;

public class FindMoreGamesCellViewHolder extends ViewHolder<FindMoreGamesCellViewHolder$Presenter> {
    @BindView(R.id.dialog_locale_container)
    View mContainer;

    @BindView(R.id.textview_fast_mode_english_only)
    AvatarView mAvatarView;

    @BindView(R.id.imageview_confirmation_dialog_image_four)
    TextView mTextViewTitle;

    @BindView(R.id.imageview_confirmation_dialog_image_five)
    TextView mTextViewDescription;

    @BindView(R.id.imageview_confirmation_dialog_image_two)
    CheckBox mCheckBox;

    @BindView(R.id.imageview_confirmation_dialog_image_three)
    View mCTA;

    public FindMoreGamesCellViewHolder(ViewGroup parent) {
        super(parent, R.layout.find_more_games_cell);
    }

    @Override
    public void bindPresenter(FindMoreGamesCellViewHolder$Presenter Presenter) {
        // The following lines read mPresenter rather than the parameter, so they depend on this
        // call having stored it.
        super.bindPresenter(Presenter);
        FindMoreGamesCellViewModel viewData = mPresenter.getViewData();
        mTextViewTitle.setText(viewData.getTitle());
        mTextViewDescription.setText(viewData.getDescription());
        mAvatarView.loadAvatar(viewData.getAvatarData());

        final boolean showCheckbox = mPresenter.shouldShowCheckbox();
        // Checkbox and CTA are mutually exclusive: a checkbox cell hides the CTA, and a CTA cell
        // hides the checkbox.
        mCheckBox.setVisibility(showCheckbox ? View.VISIBLE : View.GONE);
        mCTA.setVisibility(showCheckbox ? View.GONE : View.VISIBLE);
        this.mContainer.setBackgroundColor(mPresenter.getBackgroundColor());
        // Colors are applied only when the CTA view is a RoundedButton; any other view type gets
        // no color from the presenter.
        if (mCTA instanceof RoundedButton) {
            ((RoundedButton) mCTA).setTextColor(mPresenter.getCTAColor());
            ((RoundedButton) mCTA).setStrokeColor(mPresenter.getCTAColor());
        }
        // Re-applied on every bind, so a recycled holder picks up this presenter's enabled state,
        // for example false after disableCTA.
        mCTA.setClickable(mPresenter.isCTAEnabled());
    }

    @OnCheckedChanged(R.id.imageview_confirmation_dialog_image_two)
    void onCheckChanged(boolean checked) {
        mPresenter.onChecked(checked);
    }

    @OnClick(R.id.imageview_confirmation_dialog_image_three)
    void onCTAClicked() {
        mPresenter.onCTAClicked();
    }
}
