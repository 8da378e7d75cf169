/*
 * Connects a NewGamelistFragment to views in its inflated layout and routes clicks on them to the
 * fragment. The constructor treats the recycler view and swipe refresh layout as required. The
 * content container, the tablet header and the three tablet widgets may be absent. Debouncing
 * click listeners are attached only to clickable views that exist, and each such view is kept in a
 * field here so unbind can detach it. unbind clears the fragment's view fields and these
 * listeners, and a second call throws.
 */
package com.meldelix.words2.gameslist.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.wwf2.free.R;

public class NewGamelistFragment_ViewBinding implements Unbinder {
    private NewGamelistFragment target;
    private View createGameContainerView;
    private View leaderboardView;
    private View profileView;
    private View createView;

    @UiThread
    public NewGamelistFragment_ViewBinding(final NewGamelistFragment fragment, View view) {
        this.target = fragment;
        // findRequiredViewAsType throws an exception naming the field if the id is missing or the
        // view has the wrong type, so these two views must be present in every layout variant.
        fragment.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.game_list_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        fragment.mSwipeRefreshLayout = Utils.findRequiredViewAsType(view, R.id.game_list_swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        // The optional lookup leaves the field null when the layout lacks this container.
        fragment.mContentContainer = Utils.findOptionalViewAsType(view, R.id.gamelist_content_container, "field 'mContentContainer'", ViewGroup.class);
        fragment.mTabletHeaderContainer = view.findViewById(R.id.linearlayout_tablet_widgets);
        View tabletWidget = view.findViewById(R.id.framelayout_tablet_left_container);
        // castView accepts a null view, so on a layout without the tablet header the widget field
        // ends up null and no listener is attached.
        fragment.mTabletHeaderWidgetLeaderboard = Utils.castView(tabletWidget, R.id.framelayout_tablet_left_container, "field 'mTabletHeaderWidgetLeaderboard'", TabletHeaderWidget.class);
        if (tabletWidget != null) {
            // Kept so unbind can remove the listener. When the view is absent this field stays
            // null and unbind skips it.
            this.leaderboardView = tabletWidget;
            tabletWidget.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public final void doClick(View view) {
                    fragment.onLeaderboardTabletWidgetClicked();
                }
            });
        }
        // The local variable is reused for the centre widget; its earlier value is already saved
        // in leaderboardView.
        tabletWidget = view.findViewById(R.id.framelayout_tablet_center_container);
        fragment.mTabletHeaderWidgetProfile = Utils.castView(tabletWidget, R.id.framelayout_tablet_center_container, "field 'mTabletHeaderWidgetProfile'", TabletHeaderWidget.class);
        if (tabletWidget != null) {
            this.profileView = tabletWidget;
            tabletWidget.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public final void doClick(View view) {
                    fragment.onProfileTabletWidgetClicked();
                }
            });
        }
        View rightTabletWidget = view.findViewById(R.id.framelayout_tablet_right_container);
        fragment.mTabletHeaderWidgetCreate = Utils.castView(rightTabletWidget, R.id.framelayout_tablet_right_container, "field 'mTabletHeaderWidgetCreate'", TabletHeaderWidget.class);
        if (rightTabletWidget != null) {
            this.createView = rightTabletWidget;
            rightTabletWidget.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public final void doClick(View view) {
                    fragment.onCreateGameTabletWidgetClicked();
                }
            });
        }
        // This view only gets a click handler; no fragment field holds it.
        View createGameContainer = view.findViewById(R.id.create_game_container);
        if (createGameContainer != null) {
            this.createGameContainerView = createGameContainer;
            createGameContainer.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public final void doClick(View view) {
                    fragment.onCreateGameClicked();
                }
            });
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        // A null target means unbind already ran, so the clearing below happens at most once.
        NewGamelistFragment newGamelistFragment = this.target;
        if (newGamelistFragment != null) {
            this.target = null;
            newGamelistFragment.mRecyclerView = null;
            newGamelistFragment.mSwipeRefreshLayout = null;
            newGamelistFragment.mContentContainer = null;
            newGamelistFragment.mTabletHeaderContainer = null;
            newGamelistFragment.mTabletHeaderWidgetLeaderboard = null;
            newGamelistFragment.mTabletHeaderWidgetProfile = null;
            newGamelistFragment.mTabletHeaderWidgetCreate = null;
            // Each listener captures the fragment, so clearing it stops the view from holding and
            // calling the fragment after unbind.
            if (this.leaderboardView != null) {
                this.leaderboardView.setOnClickListener(null);
                this.leaderboardView = null;
            }
            if (this.profileView != null) {
                this.profileView.setOnClickListener(null);
                this.profileView = null;
            }
            if (this.createView != null) {
                this.createView.setOnClickListener(null);
                this.createView = null;
            }
            if (this.createGameContainerView != null) {
                this.createGameContainerView.setOnClickListener(null);
                this.createGameContainerView = null;
            }
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
