/*
 * Fills one profile header row from its presenter each time the row is bound: the avatar entry,
 * the name text and whether the name and create button show. Clicks on the create button go back
 * to the bound presenter.
 */
package com.meldelix.words2.ui.theirprofile.header;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.wwf3.user.data.User;
import com.meldelix.words2.ui.main.gamelist.viewholders.ViewHolder;
import com.meldelix.words2.ui.main.myprofile.SectionEntryYourProfile;
import com.meldelix.words3.R;

public class TheirProfileHeaderViewHolder extends ViewHolder<TheirProfileHeaderViewHolder$Presenter> {
    @BindView(R.id.their_profile_header_entry) SectionEntryYourProfile mSectionEntry;
    @BindView(R.id.their_profile_header_username) TextView mUserName;
    @BindView(R.id.their_profile_header_create) View mCreateButton;

    public TheirProfileHeaderViewHolder(ViewGroup parent) {
        super(parent, R.layout.their_profile_header);
    }

    @Override
    public void bindPresenterData(TheirProfileHeaderViewHolder$Presenter data) {
        super.bindPresenterData(data);
        User opponent = data.getOpponent();
        // The opponent is passed on even when null. Only the name text below guards against null.
        mSectionEntry.initWithUser(opponent, true);
        // A null opponent leaves the name empty instead of failing on getName.
        mUserName.setText(opponent != null ? opponent.getName() : "");
        // GONE takes the view out of the layout, so no blank gap is left where it was.
        mUserName.setVisibility(data.shouldHideUserName() ? View.GONE : View.VISIBLE);
        mCreateButton.setVisibility(data.shouldHideCreateButton() ? View.GONE : View.VISIBLE);
    }

    /**
     * ButterKnife attaches this handler to the create button through the binding class.
     */
    @OnClick(R.id.their_profile_header_create)
    void onCreateClicked() {
        // Clicks that arrive before a presenter is bound are ignored.
        if (mPresenter != null) {
            mPresenter.onCreateClicked();
        }
    }
}
