/*
 * Social-list cell inflated from the referral layout. A tap on its invite text view is forwarded
 * to the bound presenter's onInviteClick.
 */
package com.meldelix.wwf3.ui.social.viewholders;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.words2.ui.main.gamelist.viewholders.ViewHolder;
import com.meldelix.words3.R;

public class W3ReferralsCellSocialViewHolder extends ViewHolder<W3ReferralsCellSocialViewHolder$Presenter> {
    @BindView(R.id.textview_invite) TextView mInvite;

    public W3ReferralsCellSocialViewHolder(ViewGroup parent) {
        super(parent, R.layout.referral_cell_social);
    }

    @Override
    public void bindPresenterData(W3ReferralsCellSocialViewHolder$Presenter presenter) {
        super.bindPresenterData(presenter);
    }

    /**
     * Reached through the binding class's debounced listener. It relies on mPresenter in the base
     * class holding the presenter passed to bindPresenterData.
     */
    @OnClick(R.id.textview_invite)
    public void inviteClick() {
        mPresenter.onInviteClick();
    }
}
