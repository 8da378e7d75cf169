/*
 * Connects a StoreFragment's view fields to the views in an inflated layout and wires the header
 * back button to target.back(). The constructor looks up each view by id and throws when a
 * required one is absent. unbind reverses this: it clears every field, detaches the back-button
 * listener and drops the target, so a second unbind throws IllegalStateException.
 */
package com.meldelix.words2.store.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.words2.common.header.HeaderWithBack;
import com.meldelix.wwf2.free.R;

public class StoreFragment_ViewBinding<T extends StoreFragment> implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  protected T target;

  /**
   * Kept so unbind can remove the listener it attached; it stays null when the layout has no back
   * button.
   */
  private View backButtonView;

  @UiThread
  public StoreFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredView throws when the id is not found, naming the quoted field in the
    // message; findRequiredViewAsType additionally casts to the given class.
    target.mRootView = Utils.findRequiredView(source, R.id.relativelayout_mainactivity, "field 'mRootView'");
    target.mStoreRecyclerView = Utils.findRequiredViewAsType(source, R.id.store_recyclerview, "field 'mStoreRecyclerView'", RecyclerView.class);
    target.mInventoryRecyclerView = Utils.findRequiredViewAsType(source, R.id.inventory_recyclerview, "field 'mInventoryRecyclerView'", RecyclerView.class);
    target.mBannerRecyclerView = Utils.findRequiredViewAsType(source, R.id.store_banner_recyclerview, "field 'mBannerRecyclerView'", RecyclerView.class);
    target.mCoinBalanceTextView = Utils.findRequiredViewAsType(source, R.id.store_coin_balance_textview, "field 'mCoinBalanceTextView'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.store_tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mStoreContainer = Utils.findRequiredView(source, R.id.store_container, "field 'mStoreContainer'");
    // Uses plain findViewById, so this view is optional and the field is null when the layout
    // lacks it.
    target.mStoreDividerLine = source.findViewById(R.id.store_divider_line);
    target.mInventoryContainer = Utils.findRequiredView(source, R.id.store_inventory_container, "field 'mInventoryContainer'");
    target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.store_coordinator_layout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
    target.mStoreTabContainer = Utils.findRequiredViewAsType(source, R.id.store_tab_container, "field 'mStoreTabContainer'", AppBarLayout.class);
    target.mHeader = Utils.findRequiredViewAsType(source, R.id.header_store, "field 'mHeader'", HeaderWithBack.class);
    // The back button is optional too; the click listener is attached only when the view is
    // present.
    view = source.findViewById(R.id.button_headerwithback_back);
    if (view != null) {
      backButtonView = view;
      // DebouncingOnClickListener ignores a second click that arrives before the first has been
      // handled, so one rapid double tap calls back() once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.back();
        }
      });
    }
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise clear an already-cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRootView = null;
    target.mStoreRecyclerView = null;
    target.mInventoryRecyclerView = null;
    target.mBannerRecyclerView = null;
    target.mCoinBalanceTextView = null;
    target.mTabLayout = null;
    target.mStoreContainer = null;
    target.mStoreDividerLine = null;
    target.mInventoryContainer = null;
    target.mCoordinatorLayout = null;
    target.mStoreTabContainer = null;
    target.mHeader = null;

    // Removing the listener stops the button's click handler from calling back() on a fragment
    // whose bindings are gone.
    if (backButtonView != null) {
      backButtonView.setOnClickListener(null);
      backButtonView = null;
    }

    this.target = null;
  }
}
