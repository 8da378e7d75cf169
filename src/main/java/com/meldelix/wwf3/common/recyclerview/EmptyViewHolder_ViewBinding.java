/*
 * Binds the spacer's FrameLayout into EmptyViewHolder.mContainer, and nulls it on unbind. The
 * lookup goes through a static wrapper that logs the call. It returns an empty FrameLayout from
 * DexBridge when the "butterknife" SDK is disabled. Otherwise it runs Butterknife's required-view
 * lookup between StartTimeStats start and stop calls. A second unbind on the same binding throws.
 */
package com.meldelix.wwf3.common.recyclerview;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words3.R;

/**
 * <pre>
 * This is the Butterknife view binding class for {@link EmptyViewHolder}.
 * It instantiates views with IDs in the layout file and assigns them to the given
 * fields.
 * </pre>
 */
public class EmptyViewHolder_ViewBinding implements Unbinder {
    private EmptyViewHolder target;

    public EmptyViewHolder_ViewBinding(EmptyViewHolder target, View source) {
        this.target = target;

        // The field name in the description is what Butterknife's error message shows if
        // empty_view_container is missing from source.
        target.mContainer = (FrameLayout) safedk_Utils_findRequiredViewAsType_6cb2df05fca25096d4b73392a54cf4b9(source, R.id.empty_view_container, "field 'mContainer'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        EmptyViewHolder target = this.target;
        // A null target means unbind has already run, so the second call throws instead of
        // clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mContainer = null;
    }

    // SafeDK wrapper: returns an empty FrameLayout while the SDK is disabled
    public static Object safedk_Utils_findRequiredViewAsType_6cb2df05fca25096d4b73392a54cf4b9(View source, int id,
            String description, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            // The disabled path skips both the timing and the Butterknife call, so no lookup or
            // type check against cls happens.
            return (FrameLayout) DexBridge.generateEmptyObject("Landroid/widget/FrameLayout;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("butterknife",
                "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        // The start and stop calls share the same signature string, so the timing covers only this
        // lookup.
        Object result = Utils.findRequiredViewAsType(source, id, description, cls);
        instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return result;
    }
}
