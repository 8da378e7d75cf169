package com.meldelix.words2.ui.main.gamelist.viewholders;

import android.view.ViewGroup;
import android.widget.TextView;

import com.meldelix.words2.avatar.ui.AvatarView;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.words3.R;

/**
 * Cell suggesting a new game against a friend: the friend's picture and name, a line about them
 * and the call to action. A tap starts the game.
 */
public class ReactNewGameViewHolder extends ClickableViewHolder<ReactNewGameViewHolder$Presenter> {

    public ReactNewGameViewHolder(ViewGroup parent) {
        super(parent, R.layout.new_common_section_entry_normal);
    }

    @Override
    public void bindPresenterData(ReactNewGameViewHolder$Presenter presenter) {
        super.bindPresenterData(presenter);
        ((TextView) itemView.findViewById(R.id.cell_title_text)).setText(presenter.getName());
        ((TextView) itemView.findViewById(R.id.cell_subtitle_text)).setText(presenter.getDescription());
        ((TextView) itemView.findViewById(R.id.cell_title_right_tag)).setText(presenter.getMessageCallToAction());
        ((AvatarView) itemView.findViewById(R.id.cell_icon)).loadAvatar(AvatarViewData.builder()
                .avatarUrl(presenter.getProfilePicUrl())
                .avatarDefaultLoadingResource(R.drawable.icon_default_45)
                .build());
    }

    @Override
    public void onContainerClicked() {
        mPresenter.onCellClicked();
    }
}
