/*
 * Referral screen view that adds a button container to the base fragment. The container is hidden
 * for senders. For recipients it shows either Play and No thanks buttons or the thanks view, as
 * the presenter decides. Button clicks go back to the presenter.
 */
package com.meldelix.wwf3.referrals.ui;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.meldelix.words2.common.widget.TwoButton;
import com.meldelix.words2.referrals.ui.W2ReferralsFragment;
import com.meldelix.words3.R;
import com.meldelix.wwf3.W3ComponentProvider;

public class W3ReferralsFragment extends W2ReferralsFragment {

    @BindView(R.id.referrals_buttons_container)
    protected FrameLayout mButtonsContainer;

    @BindView(R.id.referrals_two_button)
    protected TwoButton mTwoButtons;

    @Override
    public void buildObjectGraph() {
        // Builds a subcomponent whose module wraps this fragment as the view, then injects the
        // fragment's fields, including the presenter.
        W3ComponentProvider.get()
                .newReferralsViewDxComponent(new W3ReferralsViewDxModule(this))
                .inject(this);
    }

    @Override
    public void setupSenderDialog(CharSequence title, CharSequence subtitle) {
        super.setupSenderDialog(title, subtitle);
        //Button Container is not needed in the sender view
        mButtonsContainer.setVisibility(View.GONE);
    }

    @Override
    public void setupRecipientDialog(CharSequence title , CharSequence subtitle) {
        super.setupRecipientDialog(title, subtitle);

        mButtonsContainer.setVisibility(View.VISIBLE);
        // When the presenter would auto-create a game, the recipient chooses with the two buttons;
        // otherwise only the thanks view shows.
        if (mPresenter.shouldAutoCreateGame()) {
            mThanks.setVisibility(View.GONE);
            mTwoButtons.setVisibility(View.VISIBLE);
            mTwoButtons.initClickListeners(this::onPlayClicked, this::onNoThanksClicked);
        } else {
            mThanks.setVisibility(View.VISIBLE);
            mTwoButtons.setVisibility(View.GONE);
        }
    }

    private void onNoThanksClicked(View view) {
        mPresenter.onNoThanksButtonClicked();
    }

    private void onPlayClicked(View view) {
        mPresenter.onPlayButtonClicked();
    }
}
