/*
 * Binds the views of DailyGoalsDrawerCellViewHolder to its fields, wires the container click, and
 * clears all of these again in unbind. Each view lookup goes through a static wrapper that always
 * logs the call. When DexBridge reports the butterknife SDK as enabled, the wrapper times and
 * performs the ButterKnife lookup; otherwise it returns an object built without searching the
 * layout. The constructor must run once for each view holder before any bind, and unbind may be
 * called only once.
 */
package com.meldelix.wwf3.dailygoals.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.safedk.android.SafeDK;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf3.R;

public class DailyGoalsDrawerCellViewHolder_ViewBinding implements Unbinder {
    private DailyGoalsDrawerCellViewHolder target;
    /**
     * The container view that carries the click listener, kept so unbind can detach it.
     */
    private View view2131296782;

    @UiThread
    public DailyGoalsDrawerCellViewHolder_ViewBinding(DailyGoalsDrawerCellViewHolder target, View source) {
        this.target = target;
        // ImageView fields go through the b84be09083c7b452c1ba81c955e1ce93 wrapper and TextView
        // fields through the 615cbbcfb6509612f8e238bb5e3c6638 wrapper, matching the type each
        // wrapper returns when the SDK is disabled.
        target.checkbox = (ImageView) safedk_Utils_findRequiredViewAsType_b84be09083c7b452c1ba81c955e1ce93(source, R.id.checkbox_imageview, "field 'checkbox'", ImageView.class);
        target.title = (TextView) safedk_Utils_findRequiredViewAsType_615cbbcfb6509612f8e238bb5e3c6638(source, R.id.title_textview, "field 'title'", TextView.class);
        target.subtitle = (TextView) safedk_Utils_findRequiredViewAsType_615cbbcfb6509612f8e238bb5e3c6638(source, R.id.subtitle_textview, "field 'subtitle'", TextView.class);
        target.reward = (ImageView) safedk_Utils_findRequiredViewAsType_b84be09083c7b452c1ba81c955e1ce93(source, R.id.reward_imageview, "field 'reward'", ImageView.class);
        target.divider = safedk_Utils_findRequiredView_101d882bd5a3f3e343c555ff8e42cce3(source, R.id.divider_view, "field 'divider'");
        // The description string names the target method, so a failed required-view lookup reports
        // what the view was needed for.
        view2131296782 = safedk_Utils_findRequiredView_101d882bd5a3f3e343c555ff8e42cce3(source, R.id.container, "method 'OnClick'");
        // ButterKnife's DebouncingOnClickListener drops clicks that arrive right after a previous
        // one, so a quick double tap reaches OnClick once.
        view2131296782.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DailyGoalsDrawerCellViewHolder target = this.target;
        // A null target means unbind already ran, so a second call fails fast instead of clearing
        // twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.checkbox = null;
        target.title = null;
        target.subtitle = null;
        target.reward = null;
        target.divider = null;
        // Detaching the listener drops the view's reference to the anonymous listener, which
        // captures the view holder.
        view2131296782.setOnClickListener(null);
        view2131296782 = null;
    }

    /**
     * When the SDK is enabled, this returns what Utils.findRequiredViewAsType finds and times the
     * call between startMeasure and stopMeasure. When the SDK is disabled, it returns a TextView
     * object built by DexBridge.generateEmptyObject.
     */
    public static Object safedk_Utils_findRequiredViewAsType_615cbbcfb6509612f8e238bb5e3c6638(View view, int id, String who, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (DexBridge.isSDKEnabled("butterknife")) {
            StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
            Object result = Utils.findRequiredViewAsType(view, id, who, cls);
            StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
            return result;
        }
        return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
    }

    /**
     * Same flow as the wrapper above, except that the disabled path yields an ImageView object.
     */
    public static Object safedk_Utils_findRequiredViewAsType_b84be09083c7b452c1ba81c955e1ce93(View view, int id, String who, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (DexBridge.isSDKEnabled("butterknife")) {
            StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
            Object result = Utils.findRequiredViewAsType(view, id, who, cls);
            StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
            return result;
        }
        return (ImageView) DexBridge.generateEmptyObject("Landroid/widget/ImageView;");
    }

    /**
     * Untyped lookup used for the divider and the container. When the SDK is disabled, it returns
     * a new bare View created from SafeDK's application context instead of a view found in the
     * layout.
     */
    public static View safedk_Utils_findRequiredView_101d882bd5a3f3e343c555ff8e42cce3(View view, int id, String who) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
        if (DexBridge.isSDKEnabled("butterknife")) {
            StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
            View findRequiredView = Utils.findRequiredView(view, id, who);
            StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
            return findRequiredView;
        }
        return new View(SafeDK.getInstance().getApplicationContext());
    }
}
