/*
 * Connects UnclaimedMysteryBoxViewHolder to its inflated views. The constructor looks up the
 * Lottie view and the text view into the holder's fields and hooks clicks on the cell to
 * onRewardCellClicked, and unbind reverses each of those steps. Every lookup goes through a static
 * wrapper that logs the call. If DexBridge reports the butterknife SDK disabled, the wrapper
 * returns an object built without a lookup; otherwise it times the real ButterKnife Utils call.
 * unbind may be called only once after construction.
 */
package com.meldelix.wwf3.mysterybox.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.safedk.android.SafeDK;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words3.R;

public class UnclaimedMysteryBoxViewHolder_ViewBinding implements Unbinder {
    /**
     * A null target marks this binding as already released.
     */
    private UnclaimedMysteryBoxViewHolder target;

    /**
     * This reference is kept only so unbind can detach the click listener set on it.
     */
    private View rewardCellView;

    @UiThread
    public UnclaimedMysteryBoxViewHolder_ViewBinding(final UnclaimedMysteryBoxViewHolder target, View source) {
        this.target = target;

        View view;
        // If the view is missing or has the wrong type, ButterKnife's lookup throws, and the
        // message names the field given in the who string.
        target.mRewardView = (LottieAnimationView) safedk_Utils_findRequiredViewAsType_03e3349a5587cadf1ad7efd57a10dc2d(source, R.id.reward_animation_view, "field 'mRewardView'", LottieAnimationView.class);
        target.mText = (TextView) safedk_Utils_findRequiredViewAsType_615cbbcfb6509612f8e238bb5e3c6638(source, R.id.reward_tv, "field 'mText'", TextView.class);
        view = safedk_Utils_findRequiredView_101d882bd5a3f3e343c555ff8e42cce3(source, R.id.reward_cell, "method 'onRewardCellClicked'");
        rewardCellView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, which adds to the presenter's own
        // guard against launching twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onRewardCellClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UnclaimedMysteryBoxViewHolder target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRewardView = null;
        target.mText = null;

        // Removing the listener drops the anonymous listener's reference to the holder.
        rewardCellView.setOnClickListener(null);
        rewardCellView = null;
    }

    public static Object safedk_Utils_findRequiredViewAsType_03e3349a5587cadf1ad7efd57a10dc2d(View source, int id, String who, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        // When the SDK is reported disabled, the lookup is skipped and the object from
        // DexBridge.generateEmptyObject is returned in its place.
        if(!DexBridge.isSDKEnabled("butterknife")) return (LottieAnimationView)DexBridge.generateEmptyObject("Lcom/airbnb/lottie/LottieAnimationView;");
        // The start and stop measurements bracket only the real call and are keyed by the same
        // signature string.
        StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object result = Utils.findRequiredViewAsType(source, id, who, cls);
        StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return result;
    }

    public static Object safedk_Utils_findRequiredViewAsType_615cbbcfb6509612f8e238bb5e3c6638(View source, int id, String who, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        // This works the same as the Lottie wrapper, except that the disabled-SDK result is a
        // TextView.
        if(!DexBridge.isSDKEnabled("butterknife")) return (TextView)DexBridge.generateEmptyObject("Landroid/widget/TextView;");
        StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object result = Utils.findRequiredViewAsType(source, id, who, cls);
        StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return result;
    }

    public static View safedk_Utils_findRequiredView_101d882bd5a3f3e343c555ff8e42cce3(View source, int id, String who) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
        // In the disabled case a new bare View on the application context is returned, so the
        // constructor still has a non-null view to attach its listener to.
        if(!DexBridge.isSDKEnabled("butterknife")) return new View(SafeDK.getInstance().getApplicationContext());
        StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
        View result = Utils.findRequiredView(source, id, who);
        StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
        return result;
    }
}
