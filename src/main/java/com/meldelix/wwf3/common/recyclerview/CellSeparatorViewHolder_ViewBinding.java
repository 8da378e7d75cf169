/*
 * Binds the separator container into CellSeparatorViewHolder.mView, and nulls it on unbind. The
 * lookup goes through a static wrapper that logs the call. It returns an empty ViewGroup from
 * DexBridge when the "butterknife" SDK is disabled. Otherwise it runs Butterknife's required-view
 * lookup between StartTimeStats start and stop calls. A second unbind on the same binding throws.
 */
package com.meldelix.wwf3.common.recyclerview;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words3.R;

/**
 * <pre>
 * This is the Butterknife view binding class for {@link CellSeparatorViewHolder}.
 * It instantiates views with IDs in the layout file and assigns them to the given
 * fields.
 * </pre>
 */
public class CellSeparatorViewHolder_ViewBinding implements Unbinder {
    private CellSeparatorViewHolder target;

    public CellSeparatorViewHolder_ViewBinding(CellSeparatorViewHolder target, View source) {
        this.target = target;

        // The field name in the description is what Butterknife's error message shows if
        // cell_seperator_layout is missing from source.
        target.mView = (ViewGroup) safedk_Utils_findRequiredViewAsType_0ebcb514960b13433d6038a1c456efaa(source, R.id.cell_seperator_layout, "field 'mView'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        CellSeparatorViewHolder target = this.target;
        // A null target means unbind has already run, so the second call throws instead of
        // clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mView = null;
    }

    // SafeDK wrapper: returns an empty ViewGroup while the SDK is disabled
    public static Object safedk_Utils_findRequiredViewAsType_0ebcb514960b13433d6038a1c456efaa(View source, int id,
            String description, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            // The disabled path skips both the timing and the Butterknife call, so no lookup or
            // type check against cls happens.
            return (ViewGroup) DexBridge.generateEmptyObject("Landroid/view/ViewGroup;");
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
