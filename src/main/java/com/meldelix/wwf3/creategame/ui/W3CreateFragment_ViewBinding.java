/*
 * Binds the create-game fragment's views by hand in ButterKnife's style. The constructor stores
 * the target and writes its three view fields through lookup helpers. unbind later nulls both the
 * fields and the stored target. Each helper first asks DexBridge whether ButterKnife is enabled.
 * If it is not, the helper returns an empty object of the view type; if it is, it times a call to
 * Utils.findRequiredViewAsType. The three helpers differ only in the type of empty object they
 * return.
 */
package com.meldelix.wwf3.creategame.ui;

import android.view.View;
import android.widget.FrameLayout;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.common.header.HeaderWithBack;
import com.meldelix.words3.R;

public class W3CreateFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private W3CreateFragment target;

  public W3CreateFragment_ViewBinding(W3CreateFragment target, View source) {
    this.target = target;

    // The who strings name the fields; findRequiredViewAsType uses them in its exception when an
    // id is missing or has the wrong type.
    target.mRootView = (FrameLayout) findRequiredFrameLayout(source, R.id.create_fragment_root, "field 'mRootView'", FrameLayout.class);
    target.mRecyclerView = (RecyclerView) findRequiredRecyclerView(source, R.id.create_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mHeaderWithBack = (HeaderWithBack) findRequiredHeaderWithBack(source, R.id.create_game_header_back, "field 'mHeaderWithBack'", HeaderWithBack.class);
  }

  @Override
  public void unbind() {
    W3CreateFragment target = this.target;
    // A second unbind throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is released before its fields are cleared, so this binding no longer
    // holds the fragment.
    this.target = null;

    target.mRootView = null;
    target.mRecyclerView = null;
    target.mHeaderWithBack = null;
  }

  // Each lookup below falls back to an empty view when SafeDK has disabled ButterKnife.
  public static Object findRequiredRecyclerView(View source, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      // The empty object never comes from the source view, so id and who are ignored on this path.
      return (RecyclerView) DexBridge.generateEmptyObject("Landroid/support/v7/widget/RecyclerView;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // The result is typed as Object, and the caller casts it to the field's type.
    Object o = Utils.findRequiredViewAsType(source, id, who, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return o;
  }

  public static Object findRequiredHeaderWithBack(View source, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (HeaderWithBack) DexBridge.generateEmptyObject("Lcom/meldelix/words2/common/header/HeaderWithBack;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object o = Utils.findRequiredViewAsType(source, id, who, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return o;
  }

  public static Object findRequiredFrameLayout(View source, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (FrameLayout) DexBridge.generateEmptyObject("Landroid/widget/FrameLayout;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object o = Utils.findRequiredViewAsType(source, id, who, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return o;
  }
}
