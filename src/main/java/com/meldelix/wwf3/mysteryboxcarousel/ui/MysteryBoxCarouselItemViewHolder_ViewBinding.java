/*
 * Connects a carousel view holder to its layout: it sets the image field and attaches a debounced
 * click listener to the item container. unbind reverses both steps. The two static lookup helpers
 * wrap the ButterKnife Utils lookups with logging, an SDK-enabled check and start-time
 * measurement. When the check fails, they return a newly created object instead of the view from
 * source.
 */
package com.meldelix.wwf3.mysteryboxcarousel.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.safedk.android.SafeDK;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words3.R;

public class MysteryBoxCarouselItemViewHolder_ViewBinding implements Unbinder {
    private MysteryBoxCarouselItemViewHolder target;

    /**
     * The container is kept so unbind can remove the listener it was given.
     */
    private View itemContainer;

    public MysteryBoxCarouselItemViewHolder_ViewBinding(final MysteryBoxCarouselItemViewHolder target, View source) {
        this.target = target;

        // The label string names the field so that a failed lookup can report which binding was
        // missing.
        target.mMysteryBox = (ImageView) findRequiredViewAsTypeWithSafeDk(source, R.id.mystery_box_carousel_image, "field 'mMysteryBox'", ImageView.class);
        itemContainer = findRequiredViewWithSafeDk(source, R.id.mystery_box_carousel_item_container, "method 'openMysteryBox'");
        // DebouncingOnClickListener calls doClick, which forwards the tap to the holder's
        // openMysteryBox.
        itemContainer.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.openMysteryBox();
            }
        });
    }

    @Override
    public void unbind() {
        MysteryBoxCarouselItemViewHolder target = this.target;
        // A second unbind call throws, because target was cleared by the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Target is cleared first, which marks this binding as released before its views are
        // cleared.
        this.target = null;

        target.mMysteryBox = null;

        // The listener is removed before the reference is dropped, so the container no longer
        // calls back into the holder.
        itemContainer.setOnClickListener(null);
        itemContainer = null;
    }

    // SafeDK Wrappers

    public static Object findRequiredViewAsTypeWithSafeDk(View source, int id, String who, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        // When the butterknife SDK is disabled, DexBridge supplies an empty ImageView object, and
        // no lookup or timing takes place.
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (ImageView) DexBridge.generateEmptyObject("Landroid/widget/ImageView;");
        }
        // Timing wraps only the Utils call, and the stop uses the same method descriptor as the
        // start.
        StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object result = Utils.findRequiredViewAsType(source, id,who,cls);
        StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return result;
    }


    public static View findRequiredViewWithSafeDk(View source, int id, String who) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
        // When disabled, the result is a new View on the application context, so the click
        // listener is set on a view that is not part of source.
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return new View(SafeDK.getInstance().getApplicationContext());
        }
        StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
        View result = Utils.findRequiredView(source, id,who);
        StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
        return result;
    }

}
