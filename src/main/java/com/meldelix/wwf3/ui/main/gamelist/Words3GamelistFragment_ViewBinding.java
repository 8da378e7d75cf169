/*
 * Butter Knife binding that looks up the fragment's views in an inflated layout and writes them
 * into its fields, then clears those fields on unbind. It must be constructed after the layout
 * exists, and unbind may run only once per binding.
 */
package com.meldelix.wwf3.ui.main.gamelist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.words3.R;
import com.meldelix.wwf3.ui.fabmenu.FABMenu;

public class Words3GamelistFragment_ViewBinding<T extends Words3GamelistFragment> implements Unbinder {
  protected T target;

  @UiThread
  public Words3GamelistFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Required lookups throw if the id is absent or the view has a different type; the quoted
    // field name is used only in that error message.
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.game_list_container, "field 'mContainer'", RelativeLayout.class);
    target.mHUDRecyclerView = Utils.findRequiredViewAsType(source, R.id.game_list_hud_recycler_view, "field 'mHUDRecyclerView'", RecyclerView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.game_list_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.game_list_swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    // This is the only optional lookup: mContentContainer stays null when the layout has no
    // gamelist_content_container, so fragment code using it must handle null.
    target.mContentContainer = Utils.findOptionalViewAsType(source, R.id.gamelist_content_container, "field 'mContentContainer'", ViewGroup.class);
    target.mFABMenu = Utils.findRequiredViewAsType(source, R.id.game_list_fab_menu_button, "field 'mFABMenu'", FABMenu.class);
    // Bound as a plain View with no type check, unlike the other fields.
    target.mRewardOverlayFabImage = Utils.findRequiredView(source, R.id.game_list_reward_overlay_fab_image, "field 'mRewardOverlayFabImage'");
    target.mGameListRewardDrawerOverlay = Utils.findRequiredViewAsType(source, R.id.game_list_reward_overlay, "field 'mGameListRewardDrawerOverlay'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mContainer = null;
    target.mHUDRecyclerView = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.mContentContainer = null;
    target.mFABMenu = null;
    target.mRewardOverlayFabImage = null;
    target.mGameListRewardDrawerOverlay = null;

    // Cleared last, so the check above sees null only after every view field has been released.
    this.target = null;
  }
}
