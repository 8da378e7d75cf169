/*
 * Binds eight view fields of FacepileWidget to child views by id, and sets all eight to null on
 * unbind. Each lookup goes through one of four wrappers chosen by expected type: three typed
 * wrappers for LinearLayout, TextView and ImageView, and an untyped one for the spacer. Each
 * wrapper logs the call. Only when DexBridge reports "butterknife" enabled does it run the
 * ButterKnife lookup between StartTimeStats start and stop calls. Otherwise it returns a fresh
 * object of the expected type and never reads the source view.
 */
package com.meldelix.wwf3.facepile.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.safedk.android.SafeDK;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf3.R;

public class FacepileWidget_ViewBinding implements Unbinder {
  private FacepileWidget target;

  @UiThread
  public FacepileWidget_ViewBinding(FacepileWidget target) {
    // Passing the widget as the source makes every id below resolve among the widget's own
    // descendants.
    this(target, target);
  }

  @UiThread
  public FacepileWidget_ViewBinding(FacepileWidget target, View source) {
    this.target = target;

    // A field's wrapper must match the field's declared type. When butterknife is disabled, the
    // wrapper's own object type is what gets cast here, so a TextView field sent through the
    // LinearLayout wrapper would throw ClassCastException.
    target.mFacepileLayoutContainer = (LinearLayout) safedk_Utils_findRequiredViewAsType_c1280234450073ad59a6ed025e07ed7c(source, R.id.facepile_layout_container, "field 'mFacepileLayoutContainer'", LinearLayout.class);
    target.mFacepileContentContainer = (LinearLayout) safedk_Utils_findRequiredViewAsType_c1280234450073ad59a6ed025e07ed7c(source, R.id.facepile_content_container, "field 'mFacepileContentContainer'", LinearLayout.class);
    target.mAvatarContainer = (LinearLayout) safedk_Utils_findRequiredViewAsType_c1280234450073ad59a6ed025e07ed7c(source, R.id.facepile_avatars, "field 'mAvatarContainer'", LinearLayout.class);
    // TextView fields go through the TextView wrapper, so a disabled lookup still yields something
    // castable to TextView.
    target.mUsersCompletedCaption = (TextView) safedk_Utils_findRequiredViewAsType_615cbbcfb6509612f8e238bb5e3c6638(source, R.id.users_completed_caption, "field 'mUsersCompletedCaption'", TextView.class);
    // The spacer is stored as a plain View, so it uses the untyped findRequiredView wrapper and
    // needs no cast.
    target.mSpacer = safedk_Utils_findRequiredView_101d882bd5a3f3e343c555ff8e42cce3(source, R.id.spacer, "field 'mSpacer'");
    target.mRewardCaption = (TextView) safedk_Utils_findRequiredViewAsType_615cbbcfb6509612f8e238bb5e3c6638(source, R.id.reward_caption, "field 'mRewardCaption'", TextView.class);
    target.mAdditionalRewardCaption = (TextView) safedk_Utils_findRequiredViewAsType_615cbbcfb6509612f8e238bb5e3c6638(source, R.id.reward_caption_additional, "field 'mAdditionalRewardCaption'", TextView.class);
    // The single ImageView field has its own wrapper so that a disabled lookup still yields an
    // ImageView.
    target.mRewardImage = (ImageView) safedk_Utils_findRequiredViewAsType_b84be09083c7b452c1ba81c955e1ce93(source, R.id.reward_image, "field 'mRewardImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FacepileWidget target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each of the eight bound fields is reset to null, and they stay null until a new binding sets
    // them again.
    target.mFacepileLayoutContainer = null;
    target.mFacepileContentContainer = null;
    target.mAvatarContainer = null;
    target.mUsersCompletedCaption = null;
    target.mSpacer = null;
    target.mRewardCaption = null;
    target.mAdditionalRewardCaption = null;
    target.mRewardImage = null;
  }

    /**
     * Wrapper for the TextView fields. The who string names the field in ButterKnife's error when
     * the id is missing or the view has another type.
     */
    public static Object safedk_Utils_findRequiredViewAsType_615cbbcfb6509612f8e238bb5e3c6638(View view, int id, String who, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            // The returned object comes from DexBridge.generateEmptyObject for the TextView type
            // and is not looked up in the source view.
            return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
        }
        // The start call takes the SDK name and the call descriptor, while the stop call takes the
        // descriptor alone. If the lookup throws, the stop call is skipped.
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object findRequiredViewAsType = Utils.findRequiredViewAsType(view, id, who, cls);
        startTimeStats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return findRequiredViewAsType;
    }

    /**
     * Same flow as the TextView wrapper, but a disabled lookup returns an ImageView-typed object.
     */
    public static Object safedk_Utils_findRequiredViewAsType_b84be09083c7b452c1ba81c955e1ce93(View view, int id, String who, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (ImageView) DexBridge.generateEmptyObject("Landroid/widget/ImageView;");
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object findRequiredViewAsType = Utils.findRequiredViewAsType(view, id, who, cls);
        startTimeStats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return findRequiredViewAsType;
    }

    /**
     * Used for the three LinearLayout containers; a disabled lookup returns a LinearLayout-typed
     * object.
     */
    public static Object safedk_Utils_findRequiredViewAsType_c1280234450073ad59a6ed025e07ed7c(View view, int id, String who, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (LinearLayout) DexBridge.generateEmptyObject("Landroid/widget/LinearLayout;");
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object findRequiredViewAsType = Utils.findRequiredViewAsType(view, id, who, cls);
        startTimeStats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return findRequiredViewAsType;
    }

    /**
     * Untyped wrapper for the spacer. It returns a View directly, so the caller needs no cast.
     */
    public static View safedk_Utils_findRequiredView_101d882bd5a3f3e343c555ff8e42cce3(View view, int id, String who) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            // Unlike the typed wrappers, this builds a bare View from SafeDK's application context
            // instead of calling DexBridge.generateEmptyObject.
            return new View(SafeDK.getInstance().getApplicationContext());
        }
        // The measured call is Utils.findRequiredView, which checks only that the id exists, not
        // the view's type.
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
        View findRequiredView = Utils.findRequiredView(view, id, who);
        startTimeStats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
        return findRequiredView;
    }
}
