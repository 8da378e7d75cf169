package com.meldelix.words2.ui.main.gamelist.viewholders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldelix.words3.R;

/**
 * Contact row of the SMS invite list. The contact's name is the title, its number the subtitle,
 * and the right icon shows while the contact is selected.
 */
public class SmsInviteContactViewHolder extends ClickableViewHolder<SmsInviteContactViewHolder$Presenter> {

    public SmsInviteContactViewHolder(ViewGroup parent) {
        super(parent, R.layout.new_common_section_entry_normal);
    }

    @Override
    public void bindPresenterData(SmsInviteContactViewHolder$Presenter presenter) {
        super.bindPresenterData(presenter);
        ((TextView) itemView.findViewById(R.id.cell_title_text)).setText(presenter.getName());
        ((TextView) itemView.findViewById(R.id.cell_subtitle_text)).setText(presenter.getNumber());
        itemView.findViewById(R.id.icon_right).setVisibility(presenter.isSelected() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onContainerClicked() {
        mPresenter.onCellClicked();
    }
}
