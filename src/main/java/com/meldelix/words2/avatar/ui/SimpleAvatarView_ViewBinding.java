/*
 * Connects a SimpleAvatarView to its avatar: the constructor looks up R.id.avatarview, stores it
 * as mAvatarView and installs a click listener that forwards to onAvatarClicked, and unbind undoes
 * both. The two static helpers wrap ButterKnife's Utils lookups with logging and timing; with the
 * butterknife flag off they return fresh placeholder objects, so the field and the listener then
 * belong to views outside the inflated layout.
 */
package com.meldelix.words2.avatar.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.safedk.android.SafeDK;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf2.free.R;

public class SimpleAvatarView_ViewBinding implements Unbinder {
  private SimpleAvatarView target;
  private View sourceView;

  public SimpleAvatarView_ViewBinding(SimpleAvatarView view) {
    // The target is also the root that the lookup searches.
    this(view, view);
  }

  public SimpleAvatarView_ViewBinding(final SimpleAvatarView target, View source) {
    this.target = target;

    View view;
    view = findRequiredViewMeasured(source, R.id.avatarview, "field 'mAvatarView' and method 'onAvatarClicked'");
    target.mAvatarView = (AvatarView) castViewMeasured(view, R.id.avatarview, "field 'mAvatarView'", AvatarView.class);
    // Kept only so unbind can remove the click listener from the same view.
    sourceView = view;
    view.setOnClickListener(new SimpleAvatarView_ViewBinding$1(this, target));
  }

  @Override
  public void unbind() {
    SimpleAvatarView target = this.target;
    // A second call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAvatarView = null;

    // Removing the listener drops this binding's reference to the target through the click
    // handler.
    sourceView.setOnClickListener(null);
    sourceView = null;
  }

  public static Object castViewMeasured(View view, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // With the flag off this returns a placeholder AvatarView whatever cls asks for, without
    // looking at view.
    if (!DexBridge.isSDKEnabled("butterknife")) return (AvatarView)DexBridge.generateEmptyObject("Lcom/meldelix/words2/avatar/ui/AvatarView;");
    StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object ret = Utils.castView(view, id, who, cls);
    StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return ret;
    
}

public static View findRequiredViewMeasured(View view, int id, String who) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    // The placeholder is created on the application context and attached to nothing, so the click
    // listener set on it is not on the inflated avatar.
    if (!DexBridge.isSDKEnabled("butterknife")) return new View(SafeDK.getInstance().getApplicationContext());
    StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    View ret = Utils.findRequiredView(view, id, who);
    StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    return ret;
    
}
}
