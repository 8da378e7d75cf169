/*
 * Shows the unclaimed-mystery-box cell. It inflates the reward cell layout and, when bound, fills
 * the icon, the plural label and the text colour from its Presenter. Taps on the cell are passed
 * to the presenter's onClaimClicked. The companion binding class assigns the two view fields and
 * the click listener.
 */
package com.meldelix.wwf3.mysterybox.ui;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.words3.R;

public class UnclaimedMysteryBoxViewHolder extends ViewHolder<UnclaimedMysteryBoxViewHolder.Presenter> {
    @BindView(R.id.reward_animation_view)
    LottieAnimationView mRewardView;
    @BindView(R.id.reward_tv)
    TextView mText;

    /**
     * Every int returned here is an Android resource id, except getNumUnclaimedMysteryBoxes, which
     * is a plain count.
     */
    public interface Presenter {
        int getText();
        int getNumUnclaimedMysteryBoxes();
        void onClaimClicked();
        int getIconResId();
        int getTextColor();
    }

    public UnclaimedMysteryBoxViewHolder(ViewGroup parent) {
        super(parent, R.layout.mystery_box_reward_cell);
    }

    @OnClick(R.id.reward_cell)
    void onRewardCellClicked() {
        mPresenter.onClaimClicked();
    }

    @Override
    public void bindPresenterData(Presenter presenter) {
        super.bindPresenterData(presenter);
        mRewardView.setImageResource(presenter.getIconResId());
        int numUnclaimedMysteryBoxes = presenter.getNumUnclaimedMysteryBoxes();
        // The count is passed twice: once to pick the plural form and once as the format argument.
        // For example, 3 selects the "other" form in English and fills it with 3.
        mText.setText(getContext().getResources().getQuantityString(presenter.getText(), numUnclaimedMysteryBoxes, numUnclaimedMysteryBoxes));
        mText.setTextColor(ContextCompat.getColor(getContext(), presenter.getTextColor()));
    }
}
