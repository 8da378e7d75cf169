/*
 * Shows the HUD row: an avatar, a primary and a secondary line of text, and a coin count with a
 * store button, all read from a Presenter in bindPresenter. Each bind reloads every value, routes
 * clicks back to the presenter, and hides the primary text. It then either schedules a delayed
 * pop-in of the primary text or shows both lines at once, and finally calls onFinishBinding. The
 * Handler is kept across binds so that an animation still pending from the previous bind can be
 * cancelled.
 */
package com.meldelix.wwf3.ui.hud;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.meldelix.words2.avatar.ui.AvatarView;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.words2.ui.main.gamelist.viewholders.ViewHolder;
import com.meldelix.words3.R;

public class W3HUDViewHolder extends ViewHolder<W3HUDViewHolder.Presenter> {

    @BindView(R.id.hud_container)
    View mContainer;

    @BindView(R.id.hud_avatar_background)
    FrameLayout mAvatarBackground;

    @BindView(R.id.hud_avatar)
    AvatarView mAvatarView;

    @BindView(R.id.hud_primary_text)
    TextView mPrimaryText;

    @BindView(R.id.hud_secondary_text)
    TextView mSecondaryText;

    @BindView(R.id.hud_store_container)
    View mStoreContainer;

    @BindView(R.id.hud_store_linearlayout)
    View mStoreLinearLayout;

    @BindView(R.id.hud_coin_amount)
    TextView mCoinAmount;

    /**
     * Null until the first bind that plays the animation, and replaced by a new Handler on every
     * later bind that plays it.
     */
    private Handler mAnimationHandler;

    /**
     * The same Runnable instance is posted and removed, which is what lets removeCallbacks find
     * the pending post.
     */
    private final Runnable mAnimatePrimaryTextRunnable = () -> animatePrimaryText();

    public W3HUDViewHolder(ViewGroup parent) {
        super(parent, R.layout.words3_hud);
    }

    @Override
    public void bindPresenter(Presenter presenter) {
        // Later lines use mPresenter rather than the parameter, so this call must stay ahead of
        // them.
        super.bindPresenter(presenter);

        mAvatarView.loadAvatar(mPresenter.getAvatarData());
        mPrimaryText.setText(mPresenter.getPrimaryText());
        mSecondaryText.setText(mPresenter.getSecondaryText());
        mCoinAmount.setText(mPresenter.getCoinAmount());
        setCoinVisibility(mPresenter.shouldShowCoinAmount());
        setAvatarBackgroundDrawable();

        mContainer.setOnClickListener(view -> mPresenter.onHUDClick());
        mStoreLinearLayout.setOnClickListener(view -> mPresenter.onStoreClick());

        // Cancels a pop-in left over from an earlier bind, so it cannot reveal text for the new
        // presenter too early.
        if (mAnimationHandler != null) {
            mAnimationHandler.removeCallbacks(mAnimatePrimaryTextRunnable);
        }
        // There are three outcomes. With the animation on, the primary text appears after
        // getAnimationDelay() milliseconds (for example, 500 means half a second after the bind).
        // With data fetched or visibility forced, both lines show at once. Otherwise the primary
        // text stays gone and the secondary text keeps its previous visibility.
        mPrimaryText.setVisibility(View.GONE);
        if (mPresenter.shouldPlayAnimation()) {
            // new Handler() uses the Looper of the calling thread, so the runnable later runs on
            // the thread that did the binding.
            mAnimationHandler = new Handler();
            mAnimationHandler.postDelayed(mAnimatePrimaryTextRunnable, mPresenter.getAnimationDelay());
        } else if (mPresenter.hasFetchedData() || mPresenter.shouldForceTextVisible()) {
            mPrimaryText.setVisibility(View.VISIBLE);
            mSecondaryText.setVisibility(View.VISIBLE);
        }

        mPresenter.onFinishBinding();
    }

    private void setCoinVisibility(boolean shouldShowCoinVisibility) {
        mStoreContainer.setVisibility(shouldShowCoinVisibility ? View.VISIBLE : View.GONE);
    }

    private void animatePrimaryText() {
        Animation popIn = AnimationUtils.loadAnimation(getContext(), R.anim.pop_in_slow);
        mPrimaryText.setVisibility(View.VISIBLE);
        mPrimaryText.startAnimation(popIn);
    }

    private void setAvatarBackgroundDrawable() {
        // With a profile frame the background is cleared, and without one the circle drawable is
        // set behind the avatar.
        Drawable background = mPresenter.getAvatarData().shouldShowProfileFrame() ? null
                : getContext().getResources().getDrawable(R.drawable.avatar_circle);
        mAvatarBackground.setBackground(background);
    }

    public interface Presenter {
        void onFinishBinding();

        void onHUDClick();

        void onStoreClick();

        boolean hasFetchedData();

        boolean shouldForceTextVisible();

        boolean shouldShowCoinAmount();

        String getPrimaryText();

        String getSecondaryText();

        String getCoinAmount();

        AvatarViewData getAvatarData();

        int getAnimationDelay();

        boolean shouldPlayAnimation();
    }
}
