/*
 * Assigns NewCreateFragment's root view and recycler view from an inflated layout, and clears them
 * again on unbind. Each lookup goes through a static wrapper. With the butterknife SDK enabled,
 * the wrapper times ButterKnife's Utils lookup by id; with it disabled, it returns a fresh
 * placeholder object instead of a view from source. unbind succeeds once per binding.
 */
package com.meldelix.words2.creategame.ui;

import android.view.View;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.safedk.android.SafeDK;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf2.free.R;

public class NewCreateFragment_ViewBinding implements Unbinder {
  private NewCreateFragment target;

  public NewCreateFragment_ViewBinding(NewCreateFragment target, View source) {
    // The target is kept so that unbind clears the fields of the same fragment.
    this.target = target;

    target.mRootView = findRequiredViewTracked(source, R.id.create_fragment_root, "field 'mRootView'");
    target.mRecyclerView = (RecyclerView) findRequiredViewAsTypeTracked(source, R.id.create_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NewCreateFragment target = this.target;
    // Because target is nulled on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootView = null;
    target.mRecyclerView = null;
  }

  public static Object findRequiredViewAsTypeTracked(View source, int id, String who, Class type) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      // The disabled branch ignores id, who and type and returns an empty RecyclerView object from
      // DexBridge.
      return (RecyclerView) DexBridge.generateEmptyObject("Landroid/support/v7/widget/RecyclerView;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // ButterKnife's lookup throws when source has no view with this id or the view is not of the
    // given type, naming the field from who in its message.
    Object view = Utils.findRequiredViewAsType(source, id, who, type);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return view;
  }

  public static View findRequiredViewTracked(View source, int id, String who) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      // The placeholder is a new blank View on the application context and is not attached to
      // source.
      return new View(SafeDK.getInstance().getApplicationContext());
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    View view = Utils.findRequiredView(source, id, who);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    return view;
  }
}
