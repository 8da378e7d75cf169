/*
 * Binds the carousel holder's root layout, recycler view and page radio group from the inflated
 * view, and clears them on unbind. Each lookup goes through its own static wrapper around
 * ButterKnife's findRequiredViewAsType. A wrapper logs the call and, when the butterknife SDK is
 * reported disabled, returns a DexBridge-generated empty object of the expected view type;
 * otherwise it times the real lookup with StartTimeStats. unbind may run once, and a second call
 * throws IllegalStateException.
 */
package com.meldelix.words2.common.recyclerview;


import com.meldelix.words2.ui.discover.SnappingRecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf2.free.R;

public class HorizontalCarouselPagingViewHolder_ViewBinding implements Unbinder {
  private HorizontalCarouselPagingViewHolder target;

  public HorizontalCarouselPagingViewHolder_ViewBinding(HorizontalCarouselPagingViewHolder target,
      View source) {
    this.target = target;

    // All three views are required: with the SDK enabled, a missing id or wrong type makes
    // ButterKnife throw during construction.
    target.mRootLayout = (ViewGroup) safedk_Utils_findRequiredViewAsType_0ebcb514960b13433d6038a1c456efaa(source, R.id.carousel_relative_layout, "field 'mRootLayout'", ViewGroup.class);
    target.mRecyclerView = (SnappingRecyclerView) safedk_Utils_findRequiredViewAsType_34cfd6a06b4f66447eba6a23c142eff6(source, R.id.carousel_recycler_view, "field 'mRecyclerView'", SnappingRecyclerView.class);
    target.mRadioGroup = (RadioGroup) safedk_Utils_findRequiredViewAsType_ef254c9d58893ae400c5c9e03464e833(source, R.id.carousel_page_radio_group, "field 'mRadioGroup'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    HorizontalCarouselPagingViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind fail fast instead of clearing the fields twice.
    this.target = null;

    // After this, the holder must not run setViewLifecycleListener, setupPageIndicator or
    // updatePagerIndicator, because they dereference mRecyclerView and mRadioGroup.
    target.mRootLayout = null;
    target.mRecyclerView = null;
    target.mRadioGroup = null;
  }

    /**
     * Lookup wrapper for the root layout; its disabled fallback is an empty ViewGroup.
     */
    public static Object safedk_Utils_findRequiredViewAsType_0ebcb514960b13433d6038a1c456efaa(View view, int id, String who, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (ViewGroup) DexBridge.generateEmptyObject("Landroid/view/ViewGroup;");
        }
        // The measure brackets only the Utils call, so the logging is not timed.
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object findRequiredViewAsType = Utils.findRequiredViewAsType(view, id, who, cls);
        instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return findRequiredViewAsType;
    }

    /**
     * Lookup wrapper for the recycler view; its disabled fallback is an empty
     * SnappingRecyclerView, which the holder then configures as if it were real.
     */
    public static Object safedk_Utils_findRequiredViewAsType_34cfd6a06b4f66447eba6a23c142eff6(View view, int id, String who, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (SnappingRecyclerView) DexBridge.generateEmptyObject("Lcom/meldelix/words2/ui/discover/SnappingRecyclerView;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object findRequiredViewAsType = Utils.findRequiredViewAsType(view, id, who, cls);
        instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return findRequiredViewAsType;
    }

    /**
     * Lookup wrapper for the page radio group; its disabled fallback is an empty RadioGroup.
     */
    public static Object safedk_Utils_findRequiredViewAsType_ef254c9d58893ae400c5c9e03464e833(View view, int id, String who, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (RadioGroup) DexBridge.generateEmptyObject("Landroid/widget/RadioGroup;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object findRequiredViewAsType = Utils.findRequiredViewAsType(view, id, who, cls);
        instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return findRequiredViewAsType;
    }
}
