/*
 * Butter Knife binding for CoinBalanceView: the constructor finds five views under source and
 * assigns them to the target's fields, and unbind nulls those fields. The required-view lookups
 * throw when a view is missing or has the wrong type, so the layout must contain all five ids.
 */
package com.meldelix.words2.inventory.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf2.free.R;

public class CoinBalanceView_ViewBinding<T extends CoinBalanceView> implements Unbinder {
  protected T target;

  @UiThread
  public CoinBalanceView_ViewBinding(T target, View source) {
    this.target = target;

    target.mCoinImageView = Utils.findRequiredViewAsType(source, R.id.coin_balance_coin_imageview, "field 'mCoinImageView'", ImageView.class);
    target.mCoinBalanceTextView = Utils.findRequiredViewAsType(source, R.id.coin_balance_textview, "field 'mCoinBalanceTextView'", TextView.class);
    target.mCoinCapContainer = Utils.findRequiredViewAsType(source, R.id.coin_balance_coin_cap_container, "field 'mCoinCapContainer'", ViewGroup.class);
    target.mCoinCapExplanation = Utils.findRequiredViewAsType(source, R.id.coin_balance_coin_cap_explanation, "field 'mCoinCapExplanation'", TextView.class);
    // The divider is typed as a plain View, so it needs no type check.
    target.mCoinCapExplanationDivider = Utils.findRequiredView(source, R.id.coin_balance_coin_cap_divider, "field 'mCoinCapExplanationDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCoinImageView = null;
    target.mCoinBalanceTextView = null;
    target.mCoinCapContainer = null;
    target.mCoinCapExplanation = null;
    target.mCoinCapExplanationDivider = null;

    this.target = null;
  }
}
