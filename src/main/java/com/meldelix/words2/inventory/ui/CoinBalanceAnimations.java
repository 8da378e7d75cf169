/*
 * Plays coin-related view animations and counts a quantity label from one value to another. The
 * shake-and-update path bounces the coin icon, then calls animateQuantityText through
 * CoinBalanceAnimations$1. animateQuantityText drives a ValueAnimator with the
 * CoinBalanceAnimations$2 evaluator, and updateQuantityText rewrites the label on each frame.
 * Values above 9999 coins, or above 99 for other types, are shown as a placeholder string.
 * playCoinCapShake is a separate horizontal shake.
 */
package com.meldelix.words2.inventory.ui;

import android.animation.ValueAnimator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationSet;
import android.view.animation.BounceInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldelix.wfframework.inventory.InventoryItemType;
import com.meldelix.wwf2.free.R;

/**
 * Animations for coin balance, including a shake-and-bounce animation which references a Long for
 * the old quantity, and the new long quantity.  When the animation ends, the quantity updates.
 */
public class CoinBalanceAnimations {

    public static void playCoinBalanceShakeAndQuantityUpdate(ImageView view, final TextView quantityContainer,
                                                             final Long quantity, final long targetValue) {
        // If either view is missing, the method returns and the label is left unchanged.
        if (view == null || quantityContainer == null) {
            return;
        }

        // When the value is unchanged, the label is set directly with no animation; e.g. 12000
        // shows the coin placeholder, while 500 shows 500.
        if (quantity.longValue() == targetValue) {
            if (targetValue > 9999) {
                quantityContainer.setText(R.string.coin_overflow_display_value);
            } else {
                quantityContainer.setText(String.valueOf(targetValue));
            }
            return;
        }

        // Rises by half the icon height in 150 ms, with integer division; e.g. a height of 41
        // gives -20. The down leg is offset by 150 ms so that it follows.
        TranslateAnimation upAnimation = new TranslateAnimation(0, 0, 0, -(view.getHeight()) / 2);
        upAnimation.setInterpolator(new OvershootInterpolator());
        upAnimation.setDuration(150);
        upAnimation.setFillAfter(false);

        TranslateAnimation downAnimation = new TranslateAnimation(0, 0, 0, view.getHeight() / 2);
        downAnimation.setInterpolator(new BounceInterpolator());
        downAnimation.setDuration(350);
        downAnimation.setStartOffset(150);
        downAnimation.setFillAfter(false);

        // Passing false lets each child keep its own overshoot or bounce interpolator instead of
        // sharing one.
        AnimationSet set = new AnimationSet(false);
        set.addAnimation(upAnimation);
        set.addAnimation(downAnimation);

        // The label only starts counting once the bounce has finished.
        set.setAnimationListener(new CoinBalanceAnimations$1(quantityContainer, quantity, targetValue));

        view.startAnimation(set);
    }

    /**
     * Animates text to new value given a start and end value.
     * @param quantityContainer Widget to animate.
     * @param lastValue Start value.
     * @param target End value.
     * @param useOverflow 'true' to use overflow feature, 'false' to show the full number instead of placeholder.
     * @param inventoryItemType The type of inventory which we are expecting.  (Use InventoryItemType.COIN to support larger values)
     */
    public static void animateQuantityText(final TextView quantityContainer, long lastValue,
                                           long target, boolean useOverflow, InventoryItemType inventoryItemType) {

        if (quantityContainer == null) {
            return;
        }

        // Capacities are four digits for coins and two for every other type.
        final long maxDisplayableSpaceCoinCapacity = 9999;
        final long maxDisplayableSpaceBoxCapacity = 99;
        // Overflow needs useOverflow true and a target above the type's capacity. isOverflow also
        // needs the start value above it; e.g. coins counting from 10000 to 12000.
        final boolean isTargetOverflow = (inventoryItemType == InventoryItemType.COIN)
                ? useOverflow && target > maxDisplayableSpaceCoinCapacity
                : useOverflow && target > maxDisplayableSpaceBoxCapacity;
        final boolean isOverflow = (inventoryItemType == InventoryItemType.COIN)
                ? isTargetOverflow && lastValue > maxDisplayableSpaceCoinCapacity
                : isTargetOverflow && lastValue > maxDisplayableSpaceBoxCapacity;

        final String overflowText;
        if (inventoryItemType == InventoryItemType.COIN) {
            overflowText = quantityContainer.getResources().getString(R.string.coin_overflow_display_value);
        } else {
            overflowText = quantityContainer.getResources().getString(R.string.inventory_overflow_display_value);
        }

        // When both ends are beyond capacity, every frame would be hidden, so the placeholder is
        // set at once.
        if (isOverflow) {
            quantityContainer.setText(overflowText);
            return;
        }

        // When the target overflows, count up to the capacity for the type and then show the placeholder
        final long targetValue = isTargetOverflow
                ? ((inventoryItemType == InventoryItemType.COIN) ? maxDisplayableSpaceCoinCapacity : maxDisplayableSpaceBoxCapacity)
                : target;

        // Counting coins from 9000 to 15000 animates 9000 to 9999, then shows the placeholder. The
        // boxed object values need the custom evaluator set below, and the count always lasts 500
        // ms whatever the distance.
        ValueAnimator animator = new ValueAnimator();
        animator.setObjectValues(lastValue, targetValue);
        animator.addUpdateListener(animation -> updateQuantityText(quantityContainer, isTargetOverflow, targetValue, overflowText, animation));
        animator.setEvaluator(new CoinBalanceAnimations$2());
        animator.setDuration(500L);
        animator.start();
    }

    private static void updateQuantityText(TextView quantityContainer, boolean useOverflow, long targetValue, String overflowText, ValueAnimator animation) {
        // This is the rounded Long produced by CoinBalanceAnimations$2.
        long currentScore = (long) animation.getAnimatedValue();
        quantityContainer.setText(String.valueOf(currentScore));

        // The number is written on every frame. On the frame that reaches the capped target with
        // overflow on, it is replaced by the placeholder.
        if (useOverflow && currentScore == targetValue) {
            quantityContainer.setText(overflowText);
        }
    }

    /**
     * Shakes the coin cap view horizontally.
     *
     * @param view        View to shake.
     */
    public static void playCoinCapShake(ImageView view) {
        if (view == null) {
            return;
        }

        // Three legs run in sequence: 10 px left for 50 ms, 20 px right from 50 to 150 ms, then 10
        // px left from 150 to 200 ms. fillAfter is false so the view does not stay moved.
        TranslateAnimation leftAnimation = new TranslateAnimation(0, -10, 0, 0);
        leftAnimation.setInterpolator(new AccelerateInterpolator());
        leftAnimation.setDuration(50);
        leftAnimation.setFillAfter(false);

        TranslateAnimation rightAnimation = new TranslateAnimation(0, 20, 0, 0);
        rightAnimation.setInterpolator(new AccelerateInterpolator());
        rightAnimation.setDuration(100);
        rightAnimation.setStartOffset(50);
        rightAnimation.setFillAfter(false);

        TranslateAnimation leftAnimation2 = new TranslateAnimation(0, -10, 0, 0);
        leftAnimation2.setInterpolator(new AccelerateInterpolator());
        leftAnimation2.setDuration(50);
        leftAnimation2.setStartOffset(150);
        leftAnimation2.setFillAfter(false);

        AnimationSet set = new AnimationSet(false);
        set.addAnimation(leftAnimation);
        set.addAnimation(rightAnimation);
        set.addAnimation(leftAnimation2);

        view.startAnimation(set);
    }
}
