/*
 * Binds the game-list fragment's layout views into its fields and clears them again on unbind. The
 * constructor looks up each view by resource id in the given source view, using static wrappers in
 * place of direct ButterKnife `Utils` calls. Each wrapper logs the call, then checks whether the
 * "butterknife" SDK is enabled through `DexBridge`. When it is disabled, the wrapper returns an
 * empty placeholder of the expected type and skips the lookup. Otherwise it times the real lookup
 * between `StartTimeStats` start and stop calls. The `target` field links the constructor and
 * `unbind`, so `unbind` can succeed only once per binding.
 */
package com.meldelix.wwf3.gameslist.ui;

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

import com.safedk.android.SafeDK;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.fab.ui.FABMenu;

public class Words3GamelistFragment_ViewBinding implements Unbinder {
    /**
     * Holds the bound fragment from construction until `unbind`. Its null state is what marks the
     * bindings as cleared.
     */
    private Words3GamelistFragment target;

    /**
     * Must run on the UI thread, and `source` must be the inflated layout holding these ids. With
     * the SDK enabled, each required lookup goes through ButterKnife's find-required helpers,
     * which fail if the id is missing from `source`. The quoted "field '...'" string is passed
     * through for that failure message.
     */
    @UiThread
    public Words3GamelistFragment_ViewBinding(Words3GamelistFragment target, View source) {
        this.target = target;
        target.mContainer = (RelativeLayout) safedkFindRequiredRelativeLayout(source, R.id.game_list_container, "field 'mContainer'", RelativeLayout.class);
        target.mHUDRecyclerView = (RecyclerView) safedkFindRequiredRecyclerView(source, R.id.game_list_hud_recycler_view, "field 'mHUDRecyclerView'", RecyclerView.class);
        target.mRecyclerView = (RecyclerView) safedkFindRequiredRecyclerView(source, R.id.game_list_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeRefreshLayout = (SwipeRefreshLayout) safedkFindRequiredSwipeRefreshLayout(source, R.id.game_list_swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        // This is the only optional lookup, so `mContentContainer` can be null when the layout
        // lacks this id. Code that uses the field must check for that.
        target.mContentContainer = (ViewGroup) safedkFindOptionalViewGroup(source, R.id.gamelist_content_container, "field 'mContentContainer'", ViewGroup.class);
        target.mFABMenu = (FABMenu) safedkFindRequiredFabMenu(source, R.id.game_list_fab_menu_button, "field 'mFABMenu'", FABMenu.class);
        // Uses the untyped `findRequiredView`, so no cast is applied and the field only needs to
        // accept a plain `View`.
        target.mRewardOverlayFabImage = safedkFindRequiredView(source, R.id.game_list_reward_overlay_fab_image, "field 'mRewardOverlayFabImage'");
        target.mGameListRewardDrawerOverlay = (ImageView) safedkFindRequiredImageView(source, R.id.game_list_reward_overlay, "field 'mGameListRewardDrawerOverlay'", ImageView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        // Copied to a local so the fields can still be cleared after `this.target` is set to null.
        Words3GamelistFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling `target` before clearing the fields makes any later `unbind` call hit the
        // `IllegalStateException` above.
        this.target = null;
        target.mContainer = null;
        target.mHUDRecyclerView = null;
        target.mRecyclerView = null;
        target.mSwipeRefreshLayout = null;
        target.mContentContainer = null;
        target.mFABMenu = null;
        target.mRewardOverlayFabImage = null;
        target.mGameListRewardDrawerOverlay = null;
    }

    // SafeDK-measured lookup; yields an empty placeholder when the butterknife SDK is disabled.
    public static Object safedkFindOptionalViewGroup(View source, int id, String who, Class cls) {
        // The log line and the measure keys below name the ButterKnife method being wrapped. Only
        // the logging runs in both the enabled and disabled cases.
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findOptionalViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            // When disabled, the caller gets a generated empty `ViewGroup` rather than null, so
            // the optional field ends up non-null even though no lookup ran.
            return (ViewGroup) DexBridge.generateEmptyObject("Landroid/view/ViewGroup;");
        }
        // `startMeasure` takes the SDK name plus a key, while `stopMeasure` takes the key alone.
        // Both strings must stay identical so the two calls pair up. If the lookup throws, the
        // exception propagates before `stopMeasure` runs.
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findOptionalViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object result = Utils.findOptionalViewAsType(source, id, who, cls);
        instance.stopMeasure("Lbutterknife/internal/Utils;->findOptionalViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return result;
    }

    /**
     * Same log, check and measure pattern as the optional wrapper, but it calls
     * `findRequiredViewAsType`. It returns `Object`, so the constructor casts the result to
     * `RelativeLayout` again.
     */
    public static Object safedkFindRequiredRelativeLayout(View source, int id, String who, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (RelativeLayout) DexBridge.generateEmptyObject("Landroid/widget/RelativeLayout;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object result = Utils.findRequiredViewAsType(source, id, who, cls);
        instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return result;
    }

    /**
     * Same pattern for the swipe-refresh layout. The disabled-path placeholder is created from the
     * support-library `SwipeRefreshLayout` type so the constructor's cast succeeds.
     */
    public static Object safedkFindRequiredSwipeRefreshLayout(View source, int id, String who, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (SwipeRefreshLayout) DexBridge.generateEmptyObject("Landroid/support/v4/widget/SwipeRefreshLayout;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object result = Utils.findRequiredViewAsType(source, id, who, cls);
        instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return result;
    }

    /**
     * Same pattern for the app's own `FABMenu` view. The placeholder type string has to match the
     * `FABMenu` class the constructor casts to.
     */
    public static Object safedkFindRequiredFabMenu(View source, int id, String who, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (FABMenu) DexBridge.generateEmptyObject("Lcom/meldelix/wwf3/fab/ui/FABMenu;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object result = Utils.findRequiredViewAsType(source, id, who, cls);
        instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return result;
    }

    /**
     * Same pattern for the reward drawer overlay image, returning an `ImageView` placeholder when
     * disabled.
     */
    public static Object safedkFindRequiredImageView(View source, int id, String who, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (ImageView) DexBridge.generateEmptyObject("Landroid/widget/ImageView;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object result = Utils.findRequiredViewAsType(source, id, who, cls);
        instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return result;
    }

    /**
     * Shared by both `RecyclerView` fields. The constructor calls it twice, once for each id.
     */
    public static Object safedkFindRequiredRecyclerView(View source, int id, String who, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (RecyclerView) DexBridge.generateEmptyObject("Landroid/support/v7/widget/RecyclerView;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object result = Utils.findRequiredViewAsType(source, id, who, cls);
        instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return result;
    }

    /**
     * Unlike the typed wrappers, the disabled path builds a new plain `View` on the SafeDK
     * application context instead of calling `generateEmptyObject`.
     */
    public static View safedkFindRequiredView(View source, int id, String who) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return new View(SafeDK.getInstance().getApplicationContext());
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
        View view = Utils.findRequiredView(source, id, who);
        instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
        return view;
    }
}
