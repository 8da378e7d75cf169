/*
 * Row holding a single button. Its text is set from the presenter's getTitle on each bind, so a
 * changed title shows only after the row is bound again. A tap goes to onFacebookConnectClicked
 * when a presenter is bound.
 */
package com.meldelix.words2.ui.friendslist;

import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.words2.ui.main.gamelist.viewholders.ViewHolder;
import com.meldelix.words3.R;

public class FriendsListInviteFriendsViewHolder extends ViewHolder<FriendsListInviteFriendsViewHolder$Presenter>
 {
    @BindView(R.id.button_security_menu_dialog_cancel) Button mFacebookButton;

    public FriendsListInviteFriendsViewHolder(ViewGroup viewGroup)
    {
        super(viewGroup, R.layout.friends_list_invite_friends_view);
    }

    @Override
    public void bindPresenterData(FriendsListInviteFriendsViewHolder$Presenter presenter)
    {
        super.bindPresenterData(presenter);
        setButtonString(mPresenter.getTitle());
    }

    public void setButtonString(String s) {
        mFacebookButton.setText(s);
    }

    @OnClick(R.id.button_security_menu_dialog_cancel)
    void onFacebookClicked() {
        // Clicks that arrive before a presenter is bound are ignored.
        if (mPresenter != null) {
            mPresenter.onFacebookConnectClicked();
        }
    }
}
