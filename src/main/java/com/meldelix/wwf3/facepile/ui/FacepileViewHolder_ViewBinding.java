/*
 * Connects FacepileViewHolder's widget field to the facepile_widget view inside a source view, and
 * clears that field on unbind. The lookup goes through a wrapper that logs the call. When
 * DexBridge reports "butterknife" enabled, the wrapper runs ButterKnife's required, typed lookup
 * timed by StartTimeStats. Otherwise it returns an object from DexBridge.generateEmptyObject
 * without reading the source view.
 */
package com.meldelix.wwf3.facepile.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf3.R;

public class FacepileViewHolder_ViewBinding implements Unbinder {
  private FacepileViewHolder target;

  @UiThread
  public FacepileViewHolder_ViewBinding(FacepileViewHolder target, View source) {
    this.target = target;

    // The field label is passed to ButterKnife for the error it raises when the id is missing or
    // the view is not a FacepileWidget.
    target.mFacepileWidget = (FacepileWidget) safedk_Utils_findRequiredViewAsType_99d884d6c9a0520a88161d105159d291(source, R.id.facepile_widget, "field 'mFacepileWidget'", FacepileWidget.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FacepileViewHolder target = this.target;
    // unbind works only once: the first call sets target to null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFacepileWidget = null;
  }

    public static Object safedk_Utils_findRequiredViewAsType_99d884d6c9a0520a88161d105159d291(View view, int id, String who, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        // When this branch is taken, the widget field gets an object that was not found in the
        // source view.
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (FacepileWidget) DexBridge.generateEmptyObject("Lcom/meldelix/wwf3/facepile/ui/FacepileWidget;");
        }
        // If Utils.findRequiredViewAsType throws, stopMeasure is never reached for this
        // measurement.
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object findRequiredViewAsType = Utils.findRequiredViewAsType(view, id, who, cls);
        startTimeStats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return findRequiredViewAsType;
    }
}
