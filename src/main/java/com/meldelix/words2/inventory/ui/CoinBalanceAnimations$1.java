/*
 * Listener for the coin icon's bounce. When the bounce ends, the quantity label starts counting
 * from the old quantity to the target, with overflow on and coin capacities. It holds the label
 * and both values captured when playCoinBalanceShakeAndQuantityUpdate builds it.
 */
package com.meldelix.words2.inventory.ui;

import android.view.animation.Animation;
import android.widget.TextView;

import com.meldelix.words2.utils.W2AnimationUtils$SimpleAnimationListener;
import com.meldelix.wfframework.inventory.InventoryItemType;

final class CoinBalanceAnimations$1 extends W2AnimationUtils$SimpleAnimationListener {
    final TextView view;
    final Long quantity;
    final long targetValue;

    CoinBalanceAnimations$1(TextView view, Long quantity, long targetValue) {
        super();
        this.view = view;
        this.quantity = quantity;
        this.targetValue = targetValue;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        CoinBalanceAnimations.animateQuantityText(this.view, this.quantity, this.targetValue, true,
                InventoryItemType.COIN);
    }
}
