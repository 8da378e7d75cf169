/*
 * Shows the player's coin balance with a bouncing coin icon and a coin cap banner. On attach,
 * outside edit mode, it subscribes to the balance and coin cap use cases. The static
 * onCoinBalanceChanged and onCoinCapException take the view explicitly and compare against the
 * stored coinBalance. They either set the text directly or run a bounce followed by a counting
 * animation. balanceShown decides between the two, and animateIn resets it for the length of an
 * entrance animation. Detaching cancels the icon animation and clears the subscriptions, so the
 * next attach starts fresh.
 */
package com.meldelix.words2.inventory.ui.view;

import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.annotation.AnimRes;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.BounceInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.economy.exception.CoinCapException;
import com.meldelix.words2.economy.usecase.CoinCapReachedUseCase;
import com.meldelix.words2.inventory.usecase.GetCoinBalanceUseCase;
import com.meldelix.words2.inventory.usecase.SetCoinCapFtueSeenUseCase;
import com.meldelix.words2.utils.W2AnimationUtils$SimpleAnimationListener;
import com.meldelix.words3.R;
import com.meldelix.wwf2.free.AnimatorUpdateHandler;
import com.meldelix.wwf2.free.CoinBalanceHandler;
import com.meldelix.wwf2.free.CoinCapHandler;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

import rx.subscriptions.CompositeSubscription;

/**
 * Coin balance view with coin and coin cap animations.
 */
public class CoinBalanceView extends FrameLayout {

    @BindView(R.id.coin_balance_textview)
    TextView mCoinBalanceTextView;
    @BindView(R.id.coin_balance_coin_imageview)
    ImageView mCoinImageView;

    @BindView(R.id.coin_balance_coin_cap_container)
    ViewGroup mCoinCapContainer;
    @BindView(R.id.coin_balance_coin_cap_explanation)
    TextView mCoinCapExplanation;
    @BindView(R.id.coin_balance_coin_cap_divider)
    View mCoinCapExplanationDivider;

    @Inject
    CoinCapReachedUseCase coinCapReachedUseCase;
    @Inject
    GetCoinBalanceUseCase coinBalanceUseCase;
    @Inject
    SetCoinCapFtueSeenUseCase setCoinCapFtueSeenUseCase;

    protected CompositeSubscription subscriptions; // Subscriptions to use case changes
    protected long coinBalance = 0; // Only used to keep track of coin balances and calculate the view from there
    /**
     * False until a balance is first written without animation or an animateIn ends; while false,
     * a balance update sets the text directly instead of animating.
     */
    protected AtomicBoolean balanceShown = new AtomicBoolean(false);

    public CoinBalanceView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public CoinBalanceView(@NonNull Context context, @NonNull AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context);
    }

    public CoinBalanceView(Context context, AttributeSet set, int defStyle) {
        super(context, set, defStyle);
        init(context);
    }

    // Inflates the layout; outside edit mode also binds views and injects dependencies.
    protected void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.coin_balance_view, this, true);
        // In edit mode the view only inflates; views stay unbound and nothing is injected, which
        // is why attach and detach guard against it.
        if (!isInEditMode()) {
            ButterKnife.bind(this);
            buildObjectGraph();
            // This runs in the constructor, before this view has a parent, so the walk goes from
            // the coin icon up to this view; turning clipping off lets the bounce, which lifts the
            // icon by half its height, draw outside its containers.
            setAllParentsClip(mCoinImageView, false);
        }
        subscriptions = new CompositeSubscription();
    }

    protected void buildObjectGraph() {
        W2ComponentProvider
                .get()
                .newCoinBalanceDxComponent()
                .inject(this);
    }

    // Sets child and padding clipping on every ancestor ViewGroup of the given view.
    public void setAllParentsClip(View view, boolean enabled) {
        while (view.getParent() != null && view.getParent() instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup ) view.getParent();
            viewGroup.setClipChildren(enabled);
            viewGroup.setClipToPadding(enabled);
            view = viewGroup;
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!isInEditMode()) {
            // Subscribes on every attach; onDetachedFromWindow clears them, so repeated attach and
            // detach cycles do not stack subscriptions.
            setupCoinSubscriptions();
        }
    }

    // Use UseCases to get subscript to coin balance and coin cap updates
    protected void setupCoinSubscriptions() {
        subscriptions.add(coinBalanceUseCase.execute(null, CoinBalanceHandler.lambdaFactory$(this)));
        subscriptions.add(coinCapReachedUseCase.execute(null, CoinCapHandler.lambdaFactory$(this)));
    }

    public static void onCoinBalanceChanged(CoinBalanceView coinBalanceView, Long balance) {
        if (coinBalanceView.balanceShown.get()) {
            // If our coin balance view is already being shown, play the coin animation.
            coinBalanceView.playCoinBalanceAnimations(coinBalanceView.coinBalance, balance);
        } else {
            // If on first load of the view, just show the coin balance without animations.
            coinBalanceView.mCoinBalanceTextView.setText(String.valueOf(balance));
            coinBalanceView.balanceShown.set(true);
        }
        // Stored after either branch so the next animation starts from this value.
        coinBalanceView.coinBalance = balance;
    }

    public static void onCoinCapException(CoinBalanceView coinBalanceView, CoinCapException exception) {
        // Counts from the last stored balance to the balance carried by the exception, then stores
        // that balance.
        coinBalanceView.playCoinBalanceAnimations(coinBalanceView.coinBalance, exception.getCoinBalance());
        coinBalanceView.coinBalance = exception.getCoinBalance();

        // Show or hide the coin cap buy FTUE.
        if (exception.shouldShowFtue()) {
            coinBalanceView.mCoinCapExplanation.setVisibility(VISIBLE);
            coinBalanceView.mCoinCapExplanationDivider.setVisibility(VISIBLE);
            // The FTUE is marked seen only when its explanation is actually made visible.
            coinBalanceView.setCoinCapFtueSeenUseCase.execute(true);
        } else {
            coinBalanceView.mCoinCapExplanation.setVisibility(GONE);
            coinBalanceView.mCoinCapExplanationDivider.setVisibility(GONE);
        }
        // The banner is made visible before it slides in from the right.
        coinBalanceView.mCoinCapContainer.setVisibility(VISIBLE);
        coinBalanceView.animateCoinCapIn();
    }

    // Plays the given animation; the balance counts as shown once it ends.
    public void animateIn(@AnimRes int animRes) {
        // Cleared first so balance updates arriving during the entrance set the text directly
        // instead of animating.
        balanceShown.set(false);
        Animation animation = AnimationUtils.loadAnimation(getContext(), animRes);
        animation.setAnimationListener(new W2AnimationUtils$SimpleAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                balanceShown.set(true);
            }
        });
        startAnimation(animation);
    }

    protected void animateCoinCapIn() {
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_from_right);
        mCoinCapContainer.startAnimation(animation);
    }

    // Bounces the coin icon up and down, then counts the balance text from the previous to the new balance.
    protected void playCoinBalanceAnimations(final Long previousBalance, final long newBalance) {
        // Both translations move by half the icon height using integer division, for example 20 px
        // for a 40 or 41 px icon; AnimationSet(false) keeps each child's own interpolator.
        TranslateAnimation translateAnimationUp = new TranslateAnimation(0, 0, 0, -mCoinImageView.getHeight() / 2);
        translateAnimationUp.setInterpolator(new OvershootInterpolator());
        translateAnimationUp.setDuration(150);
        translateAnimationUp.setFillAfter(false);
        TranslateAnimation translateAnimationDown = new TranslateAnimation(0, 0, 0, mCoinImageView.getHeight() / 2);
        translateAnimationDown.setInterpolator(new BounceInterpolator());
        translateAnimationDown.setDuration(350);
        // The downward bounce starts at 150 ms, when the overshooting rise ends, and runs 350 ms,
        // so the whole bounce lasts 500 ms.
        translateAnimationDown.setStartOffset(150);
        translateAnimationDown.setFillAfter(false);
        AnimationSet animationSet = new AnimationSet(false);
        animationSet.addAnimation(translateAnimationUp);
        animationSet.addAnimation(translateAnimationDown);
        animationSet.setAnimationListener(new W2AnimationUtils$SimpleAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                // The count starts only after the bounce ends and lasts 500 ms; each frame's value
                // goes to the update listener built for this view.
                ValueAnimator valueAnimator = new ValueAnimator();
                valueAnimator.setObjectValues(previousBalance, newBalance);
                valueAnimator.addUpdateListener(AnimatorUpdateHandler.lambdaFactory$(CoinBalanceView.this));
                valueAnimator.setEvaluator(new TypeEvaluator<Long>() {
                    @Override
                    public Long evaluate(float fraction, Long startValue, Long endValue) {
                        // Linear interpolation rounded to the nearest coin: from 100 to 150 at
                        // fraction 0.33 gives 116.5, which rounds to 117; a falling balance counts
                        // down the same way.
                        return Math.round(startValue + (endValue - startValue) * (double) fraction);
                    }
                });
                valueAnimator.setDuration(500);
                valueAnimator.start();
            }
        });
        mCoinImageView.startAnimation(animationSet);
    }

    public static void updateBalanceText(CoinBalanceView coinBalanceView, ValueAnimator valueAnimator) {
        // Writes the animator's current value as text; with the rounding evaluator it is a whole
        // number.
        coinBalanceView.mCoinBalanceTextView.setText(String.valueOf(valueAnimator.getAnimatedValue()));
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The null check covers edit mode, where views are never bound.
        Animation anim = mCoinImageView != null ? mCoinImageView.getAnimation() : null;
        if (anim != null) {
            anim.cancel();
        }
        // clear, unlike unsubscribe, leaves the CompositeSubscription usable for the next attach.
        subscriptions.clear();
    }
}
