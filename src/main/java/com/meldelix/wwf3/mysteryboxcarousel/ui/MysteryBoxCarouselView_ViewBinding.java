/*
 * Binds and clears the mRecyclerView field of a MysteryBoxCarouselView by id lookup in a source
 * view, as a ButterKnife Unbinder. The constructor fills the field through
 * measuredFindRequiredViewAsType. unbind nulls both that field and the stored target, so each
 * binding can be cleared only once.
 */
package com.meldelix.wwf3.mysteryboxcarousel.ui;

import android.view.View;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words3.R;

public class MysteryBoxCarouselView_ViewBinding implements Unbinder {
  private MysteryBoxCarouselView target;

  /**
   * Uses the target itself as the root to search, since the RecyclerView is inflated into it.
   */
  public MysteryBoxCarouselView_ViewBinding(MysteryBoxCarouselView target) {
    this(target, target);
  }

  public MysteryBoxCarouselView_ViewBinding(MysteryBoxCarouselView target, View source) {
    this.target = target;

    target.mRecyclerView = (RecyclerView) measuredFindRequiredViewAsType(source, R.id.mystery_box_carousel_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MysteryBoxCarouselView target = this.target;
    // A null target means unbind has already run, so a second call throws rather than passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }

  /**
   * Wraps Utils.findRequiredViewAsType, which throws when the id is missing or has the wrong type,
   * in timing. When the butterknife check fails it instead returns a DexBridge-generated empty
   * object cast to RecyclerView, whatever cls asks for.
   */
  public static Object measuredFindRequiredViewAsType(View source, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (RecyclerView) DexBridge.generateEmptyObject("Landroid/support/v7/widget/RecyclerView;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object view = Utils.findRequiredViewAsType(source, id, who, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return view;
  }
}
