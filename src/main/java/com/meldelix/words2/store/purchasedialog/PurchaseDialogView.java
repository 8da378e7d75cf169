/*
 * A dialog view shared by both purchase presenters. It opens in a loading state, and
 * onPackageGranted swaps in the completed layout, plays glow, rotating-graphic and icon entrance
 * animations, and schedules an automatic confirmation. Confirmation, whether from the button, the
 * back key or the timer, runs at most once per dialog. It fades and shrinks the completed layout,
 * then dismisses and calls the presenter's onUserConfirmation. Presenters fill the header through
 * showTitle, showQuantity and showIcon, and also reach mIcon and mAvatarView directly. Every other
 * method relies on the views and handler created in init.
 */
package com.meldelix.words2.store.purchasedialog;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Handler;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meldelix.wfframework.economy.Package;
import com.meldelix.words2.avatar.ui.AvatarView;
import com.meldelix.words2.ui.dialog.mvp.DialogMvpModel;
import com.meldelix.words2.ui.dialog.mvp.DialogMvpView;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.words2.common.animations.W2AnimationUtils;
import com.meldelix.words3.R;

public class PurchaseDialogView
        extends DialogMvpView<BasePurchaseDialogPresenter, DialogMvpModel.DialogMvpData> {

    /**
     * Milliseconds between the grant and the automatic confirmation, so the reward stays on screen
     * for 2.8 seconds unless the user confirms sooner.
     */
    private static final int DISMISS_DELAY = 2800;

    @BindView(R.id.claim_reward_info)
    ViewGroup mCompletedLayout;

    @BindView(R.id.claim_reward_cta_button)
    ViewGroup mLoadingLayout;

    @BindView(R.id.claim_reward_profile_avatar_view)
    ViewGroup mIconLayout;

    @BindView(R.id.claim_reward_gift_imageview)
    ImageView mIcon;

    @BindView(R.id.claim_reward_recyclerview)
    TextView mTitleTextView;

    @BindView(R.id.claim_reward_icon_header_textview)
    TextView mQuantityTextView;

    @BindView(R.id.claim_reward_title)
    ImageView mGlowEffect;

    @BindView(R.id.claim_reward_subheader)
    ImageView mGraphicsEffect;

    @BindView(R.id.claim_reward_divider)
    AvatarView mAvatarView;

    /**
     * Set on the first confirmation, so a second tap, a back press or the timer cannot start the
     * exit animation or notify the presenter twice.
     */
    private boolean confirmationStarted;
    private Handler handler;
    private Runnable autoDismissTask;

    public PurchaseDialogView(BasePurchaseDialogPresenter presenter, Activity activity) {
        super(presenter, activity, com.meldelix.wwf2.free.R.style.Theme_BaseDialog);
    }

    @Override
    public void init() {
        super.init();
        // While the purchase is pending, outside taps cannot close the dialog; onPackageGranted
        // lifts this.
        setCanceledOnTouchOutside(false);
        keepStatusBar();
        this.setContentView(com.meldelix.wwf2.free.R.layout.dialog_purchase);
        ButterKnife.bind(this);

        // INVISIBLE keeps the completed layout's space, so swapping it in later does not resize
        // the dialog.
        mLoadingLayout.setVisibility(View.VISIBLE);
        mCompletedLayout.setVisibility(View.INVISIBLE);

        handler = new Handler();
        // The timer goes through the same confirmation path as the button, so it shares its
        // once-only guard.
        autoDismissTask = () -> onConfirmationClicked();
        // The icon area starts fully transparent until the grant's icon animation fades it in.
        mIconLayout.setAlpha(0);

        // Both effect images get the same colour, multiplied over their own pixels.
        int filterColor = getContext().getResources().getColor(com.meldelix.wwf2.free.R.color.glow_effect_color);
        mGlowEffect.setColorFilter(new PorterDuffColorFilter(filterColor, PorterDuff.Mode.MULTIPLY));
        mGraphicsEffect.setColorFilter(new PorterDuffColorFilter(filterColor, PorterDuff.Mode.MULTIPLY));
    }

    final void showTitle(@StringRes int titleResId) {
        // Passing 1 as the count picks the singular form when the resource is a plural.
        mTitleTextView.setText(UIUtils.getStringFromPluralOrStringRes(this.getContext(), titleResId, 1));
    }

    final void showQuantity(long quantity) {
        // The quantity fills the format string's placeholder; for example, 5 produces the quantity
        // string formatted with 5.
        mQuantityTextView.setText(this.getContext().getString(com.meldelix.wwf2.free.R.string.store_purchase_dialog_quantity, Long.valueOf(quantity)));
    }

    final void showIcon(@DrawableRes int iconResId) {
        mIcon.setImageResource(iconResId);
    }

    @OnClick(R.id.claim_reward_cta_button)
    void onConfirmationClicked() {
        if (!confirmationStarted) {
            confirmationStarted = true;
            // Cancels the pending auto-confirmation so the timer cannot fire after a manual
            // confirm.
            handler.removeCallbacks(autoDismissTask);
            // Fades 1 to 0 and shrinks 1 to 0.8. Dismissal and the presenter call wait for the
            // animation's end, so the layout visibly leaves first.
            playCompletionAnimation(1.0f, 0f, 1.0f, 0.8f, 200, new W2AnimationUtils.SimpleAnimationListener(){
                @Override
                public final void onAnimationEnd(Animation animation) {
                    super.onAnimationEnd(animation);
                    PurchaseDialogView.this.dismiss();
                    mPresenter.onUserConfirmation();
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        // Back is routed to confirmation instead of a plain cancel, so the presenter still
        // receives onUserConfirmation.
        onConfirmationClicked();
    }

    public void onPackageGranted(Package aPackage) {
        mLoadingLayout.setVisibility(View.GONE);
        mCompletedLayout.setVisibility(View.VISIBLE);
        // Once granted, outside taps may close the dialog.
        setCanceledOnTouchOutside(true);
        {
            // The glow fades in over 200 ms and scales from 0 over 400 ms with overshoot tension
            // 5, so it briefly grows past full size before settling.
            ObjectAnimator opacity = ObjectAnimator.ofFloat(mGlowEffect, View.ALPHA, 0f, 1f)
                    .setDuration(200);
            Animator scaleX = ObjectAnimator.ofFloat(mGlowEffect, View.SCALE_X, 0.00f, 1.00f)
                    .setDuration(400);
            scaleX.setInterpolator(new OvershootInterpolator(5));
            Animator scaleY = ObjectAnimator.ofFloat(mGlowEffect, View.SCALE_Y, 0.00f, 1.00f)
                    .setDuration(400);
            scaleY.setInterpolator(new OvershootInterpolator(5));

            AnimatorSet set = new AnimatorSet();
            set.playTogether(opacity, scaleX, scaleY);
            set.start();
        }
        {
            ObjectAnimator opacity = ObjectAnimator.ofFloat(mGraphicsEffect, View.ALPHA, 0f, 1f)
                    .setDuration(400);
            // Turns a full 360 degrees over 20 s while doubling in size over 10 s; the set's
            // linear interpolator gives every child a constant speed.
            ObjectAnimator rotation = ObjectAnimator.ofFloat(mGraphicsEffect, View.ROTATION, 0f, 360.00f)
                    .setDuration(20000);
            ObjectAnimator zoomXAnim = ObjectAnimator.ofFloat(mGraphicsEffect, View.SCALE_X, 1f, 2.00f)
                    .setDuration(10000);
            ObjectAnimator zoomYAnim = ObjectAnimator.ofFloat(mGraphicsEffect, View.SCALE_Y, 1f, 2.00f)
                    .setDuration(10000);

            AnimatorSet set = new AnimatorSet();
            set.playTogether(opacity, rotation, zoomXAnim, zoomYAnim);
            set.setInterpolator(new LinearInterpolator());
            set.start();
        }
        {
            // The icon area fades in over 150 ms and pops in scale over 300 ms. A 300 ms start
            // delay makes it appear after the glow has begun.
            Animator opacity = ObjectAnimator.ofFloat(mIconLayout, View.ALPHA, 0f, 1f)
                    .setDuration(150);
            Animator scaleX = ObjectAnimator.ofFloat(mIconLayout, View.SCALE_X, 0.00f, 1.00f)
                    .setDuration(300);
            scaleX.setInterpolator(new OvershootInterpolator(5));
            Animator scaleY = ObjectAnimator.ofFloat(mIconLayout, View.SCALE_Y, 0.00f, 1.00f)
                    .setDuration(300);
            scaleY.setInterpolator(new OvershootInterpolator(5));

            AnimatorSet set = new AnimatorSet();
            set.playTogether(opacity, scaleX, scaleY);
            set.setStartDelay(300);
            set.start();
        }
        // The entrance runs the exit motion in reverse, fading 0 to 1 and scaling 0.8 to 1, and
        // needs no listener.
        playCompletionAnimation(0.00f, 1.00f, .8f, 1.00f, 200, null);
        // Arms the auto-confirmation DISMISS_DELAY ms after the grant; onConfirmationClicked
        // removes it if the user confirms first.
        handler.postDelayed(autoDismissTask, DISMISS_DELAY);
    }

    private void playCompletionAnimation(float fromAlpha, float toAlpha,
                                         float fromScale, float toScale,
                                         long duration, Animation.AnimationListener animationListener) {
        Animation opacityAnimation = new AlphaAnimation(fromAlpha, toAlpha);
        opacityAnimation.setInterpolator(new LinearInterpolator());
        opacityAnimation.setDuration(200);

        // Pivots at half the view's width and height, so the layout shrinks and grows about its
        // centre rather than its corner.
        Animation scaleAnimation = new ScaleAnimation(fromScale, toScale,
                fromScale, toScale,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setInterpolator(new LinearInterpolator());
        scaleAnimation.setDuration(200);

        // Passing true makes the set share its interpolator with both child animations.
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(opacityAnimation);
        animationSet.addAnimation(scaleAnimation);
        // The listener is optional; only the exit call passes one, to dismiss when it ends.
        if (animationListener != null) {
            animationSet.setAnimationListener(animationListener);
        }

        mCompletedLayout.startAnimation(animationSet);
    }
}
