/*
 * Interpolates Long animation values linearly and rounds to the nearest whole number; e.g. 0 to 10
 * at fraction 0.25 gives 3.
 */
package com.meldelix.words2.inventory.ui;

import android.animation.TypeEvaluator;

final class CoinBalanceAnimations$2 implements TypeEvaluator<Long> {
    @Override
    public final Long evaluate(float fraction, Long startValue, Long endValue) {
        return Math.round(startValue + (double) (endValue - startValue) * fraction);
    }
}
