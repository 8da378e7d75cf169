package com.meldelix.words2.inventory.ui.view;

import android.content.Context;
import android.support.annotation.AnimRes;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.meldelix.words2.economy.exception.CoinCapException;
import com.meldelix.words2.common.animations.W2AnimationUtils;
import com.meldelix.wwf2.free.CoinBalanceLambdas;
import com.meldelix.wwf2.free.CoinCapLambdas;

/**
 * When using this view be sure to call updateCoinBalance() whenever you want it to update.
 * <p>
 * This view is manual: received balances are stored, but apart from the first one they are only shown
 * once an external component tells the view to update.
 */
public class ManualCoinBalanceView extends CoinBalanceView
{
    /**
     * Set by the first balance, which is the only one shown without an outside call to
     * updateCoinBalance().
     */
    private boolean balanceReceived;
    /**
     * Set to true when the cap is hit and cleared once updateCoinBalance() has shown it, so only the
     * next update takes the cap branch.
     */
    private boolean coinCapReached;
    /**
     * Latest received balance, not yet on screen. The inherited coinBalance holds the value last
     * shown.
     */
    private long coinBalance2 = 0;
    private CoinCapException coinCapException;

    public ManualCoinBalanceView(@NonNull Context context)
    {
        super(context);
    }

    public ManualCoinBalanceView(@NonNull Context context, @NonNull AttributeSet attrs)
    {
        super(context, attrs);
    }

    public ManualCoinBalanceView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void setupCoinSubscriptions()
    {
        subscriptions.add(coinBalanceUseCase.execute(null, CoinBalanceLambdas.lambdaFactory$(this)));
        subscriptions.add(coinCapReachedUseCase.execute(null, CoinCapLambdas.lambdaFactory$(this)));
    }

    /**
     * Stores the capped balance and the exception. Nothing changes on screen until
     * updateCoinBalance() runs.
     */
    public static void onCoinCapException(ManualCoinBalanceView receiver, CoinCapException e)
    {
        receiver.coinCapReached = true;
        receiver.coinBalance2 = e.getCoinBalance();
        receiver.coinCapException = e;
    }

    /**
     * Only the first balance is shown right away. Later ones just replace the pending value. The
     * value must not be null, since unboxing it into the long field throws.
     */
    public static void onBalanceUpdate(ManualCoinBalanceView receiver, Long integer)
    {
        receiver.coinBalance2 = integer;
        if (!receiver.balanceReceived)
        {
            receiver.balanceReceived = true;
            receiver.updateCoinBalance();
        }
    }

    public void updateCoinBalance()
    {
        // Both checks are needed. The exception supplies the first-time-explanation flag used
        // below.
        if (coinCapReached && coinCapException != null)
        {
            playCoinBalanceAnimations(coinBalance, coinBalance2);
            if (coinCapException.shouldShowFtue())
            {
                mCoinCapExplanation.setVisibility(View.VISIBLE);
                mCoinCapExplanationDivider.setVisibility(View.VISIBLE);
                // Marked as seen as soon as the explanation is made visible.
                setCoinCapFtueSeenUseCase.execute(true);
            }
            else
            {
                mCoinCapExplanation.setVisibility(View.GONE);
                mCoinCapExplanationDivider.setVisibility(View.GONE);
            }
            mCoinCapContainer.setVisibility(View.VISIBLE);
            animateCoinCapIn();
            coinCapReached = false;
        }
        else if (balanceShown.get())
        {
            playCoinBalanceAnimations(coinBalance, coinBalance2);
        }
        else
        {
            mCoinBalanceTextView.setText(String.valueOf(coinBalance2));
            balanceShown.set(true);
        }

        // The next animation starts from here. For example, with 100 shown and 150 then 180
        // received, one update animates 100 to 180.
        coinBalance = coinBalance2;
    }

    /**
     * Plays the given animation on this view and marks the balance as shown once it ends.
     */
    public void animateIn(@AnimRes int startResource, final Animation.AnimationListener listener)
    {
        // Cleared here and set again in onAnimationEnd, so balance updates during the animation
        // skip the count animation.
        balanceShown.set(false);
        final Animation anim = AnimationUtils.loadAnimation(getContext(), startResource);
        anim.setAnimationListener(new W2AnimationUtils.SimpleAnimationListener()
        {
            @Override
            public void onAnimationEnd(Animation animation)
            {
                balanceShown.set(true);
                if (listener != null)
                {
                    listener.onAnimationEnd(animation);
                }
            }
        });
        startAnimation(anim);
    }
}
